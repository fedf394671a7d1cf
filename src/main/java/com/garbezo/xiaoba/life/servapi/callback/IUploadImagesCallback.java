/*
 * Receives the list of URL strings once an image upload succeeds.
 */
package com.garbezo.xiaoba.life.servapi.callback;

import java.util.List;

public abstract class IUploadImagesCallback {
    public abstract void onUploadSuccess(List<String> strUrls);
}
