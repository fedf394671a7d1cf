/*
 * Web activity that switches to full screen once the base class has run its onCreate.
 */
package com.brivirix.advertisement;

import android.os.Bundle;

import com.ads.admob.h5.BaseWebActivity;
import com.blankj.utilcode.util.ScreenUtils;

public class GameH5Activity extends  BaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setFullScreen(this);//全屏
    }


}
