/*
 * Integer codes tagging the kind of image upload: most are multiples of ten from 10 to 130, with
 * ID_CARD_INFO_FRONT and ID_CARD_INFO_BACK at 140 and 141 and TRAIN_INFO_RETURN at 142.
 */
package com.garbezo.xiaoba.life.component.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ImagesUploadType {

    int TRAIN_INFO_RETURN = 142;
    int FEEDBACK = 10;
    int REFUND_CERTIFICATE = 20;
    int LOGISTICS_CERTIFICATE = 30;
    int DO_EVALUTE_IMAGES = 40;
    int MORE_EVALUTE_IMAGES = 50;
    int ID_CARD_IMAGES_FRONT = 60;
    int ID_CARD_IMAGES_BACK = 70;
    int WITHDRAWAL = 100;
    int POWER_APPEAL_RETURN = 120;
    int LIVE_STREAMING = 130;
    int CALL_PHONE_AVATAR = 80;
    int ID_CARD_INFO_FRONT = 140;
    int ID_CARD_INFO_BACK = 141;
}
