package com.quatatix.vivask.base.models.config;

import java.io.Serializable;

/**
 * Texts of the "close the video?" dialog as configured by the ad service.
 */
public class SigmobDialogSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String body_text;
    public String cancel_button_text;
    public String close_button_text;
}
