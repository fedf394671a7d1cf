/*
 * Success passes a face id and a token; failure passes one tip string.
 */
package com.garbezo.xiaoba.life.component.callback;

public interface YinLianFaceCallBack {

    void success(String faceId,String token);
    void failed(String tip);
}
