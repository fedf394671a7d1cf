/*
 * Builds banner pages and keeps video playback and auto-play from running at once. A string that
 * FileTypeUtil judges a video URL becomes a full-size player; any other path goes to the parent's
 * page building. The player's state callbacks stop auto-play while it prepares or plays, and
 * restart it on pause or when playback completes. Whenever a page is selected, and when the banner
 * is released, the player tracked in Jzvd's static CURRENT_JZVD is released unless it is the view
 * on the current page.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnVideoStateListener;
import com.youth.banner.view.MyJzvdStd;

import cn.jzvd.Jzvd;

/**
 * {@link CommonBanner} that shows video URLs as players and the rest as images. Auto-play pauses
 * while a video plays, and a video stops when its page is left.
 */
public class MixCommonBanner extends CommonBanner {

    public MixCommonBanner(Context context) {
        super(context);
    }

    public MixCommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixCommonBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createPageView(Object path, int realPosition) {
        if (!(path instanceof String) || !FileTypeUtil.isVideoUrl((String) path)) {
            return super.createPageView(path, realPosition);
        }
        MyJzvdStd player = new MyJzvdStd(getContext());
        player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.setUp((String) path, "");
        if (player.thumbImageView != null) {
            // The same URL is loaded into the player's poster view, using the application context.
            Glide.with(getContext().getApplicationContext()).load(path).into(player.thumbImageView);
        }
        player.setOnVideoStateListener(new OnVideoStateListener() {
            @Override
            public void onStatePreparing() {
                stopAutoPlay();
            }

            @Override
            public void onVideoPlaying() {
                stopAutoPlay();
            }

            @Override
            public void onVideoPause() {
                startAutoPlay();
            }

            @Override
            public void onVideoDetail() {
                startAutoPlay();
            }
        });
        return player;
    }

    @Override
    protected void onBannerPageSelected(int realPosition) {
        // A video left playing on another page is stopped.
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD instanceof MyJzvdStd) {
            boolean onThisPage = false;
            for (View page : pageViews) {
                // The player counts as on this page only if it is attached, shown, and its index
                // in pageViews matches the pager's current item.
                if (page == Jzvd.CURRENT_JZVD && page.getParent() != null && page.isShown()
                        && pageViews.indexOf(page) == viewPager.getCurrentItem()) {
                    onThisPage = true;
                }
            }
            if (!onThisPage) {
                // This releases every Jzvd player, not just this banner's.
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void releaseBanner() {
        super.releaseBanner();
        Jzvd.releaseAllVideos();
    }
}
