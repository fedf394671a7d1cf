/*
 * Shows a banner of share pictures. initData fills a list with picture entries, passes it to the
 * XBanner, and registers an adapter that loads each entry's URL into its page view through
 * NetImageUtils.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.SharePicBean;
import com.garbezo.xiaoba.life.mine.widget.xbanner.entity.XBanner;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class ShareActivity extends AbstractTitleBarActivity {
    private XBanner mXBanner;
    /**
     * Must hold only SharePicBean entries, because the adapter casts each model to that type.
     */
    private List<SharePicBean> images = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_share;
    }

    @Override
    protected void initView() {
        mXBanner = (XBanner) findViewById(R.id.xbanner);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("分享");
        // The same URL is added three times, so the banner has three pages showing one image.
        images.add(new SharePicBean("https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"));
        images.add(new SharePicBean("https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"));
        images.add(new SharePicBean("https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=92afee66fd36afc3110c39658318eb85/908fa0ec08fa513db777cf78376d55fbb3fbd9b3.jpg"));

        mXBanner.setBannerData(images);

        // Called for each page with the list entry at that position as the model and the page's
        // view, which must be an ImageView for the cast to work.
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String url = ((SharePicBean) model).getXBannerUrl();
                NetImageUtils.display(((ImageView) view), url);
            }
        });


    }
}
