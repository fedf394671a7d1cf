/*
 * Weex component that hosts a JZVideo player created in initComponentHostView. The "url" property
 * sets up the player and starts playback at once. The "type" property, whatever its value,
 * releases all videos.
 */
package com.garbezo.xiaoba.life.house.component;

import android.content.Context;
import android.text.TextUtils;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garbezo.xiaoba.life.house.R;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexVideoView extends WXComponent<JzvdStd> {

    private JzvdStd videoView;

    public WeexVideoView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

    }

    @Override
    protected JzvdStd initComponentHostView(Context context) {
        videoView = new JzvdStd(context);
        videoView.setBackgroundResource(R.drawable.jz_back_normal);
        return videoView;
    }

    @WXComponentProp(name = "url")
    public void setVideoUrl(String url) {

        // A null or empty URL is ignored, leaving whatever is already loaded untouched.
        if (!TextUtils.isEmpty(url)) {

            // The video title is left empty.
            videoView.setUp(url, "", 0);
            videoView.startVideo();

        }
    }

    @WXComponentProp(name = "type")
    public void setVideoClose(String type) {

        if (videoView != null) {
            // releaseAllVideos is static and stops every player, not just this one. The value of
            // type is never read.
            Jzvd.releaseAllVideos();
        }
    }
}
