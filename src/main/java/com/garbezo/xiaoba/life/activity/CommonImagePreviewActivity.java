/*
 * Full-screen pager that previews a list of image or video entries passed in the launching intent,
 * starting at a given index. A "current/total" counter and an optional title label are shown above
 * it. Playback is paused or resumed as pages change, and all videos are released on destroy.
 */
package com.garbezo.xiaoba.life.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.adapter.ImageOptionAdapter;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.HackyViewPager;
import com.youth.banner.view.MyJzvdStd;

import java.util.ArrayList;

public class CommonImagePreviewActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {

    private String titleLabel;//标题
    private int titleNumber;//下标
    /**
     * Replaced by the intent's list in getHasIntent, and becomes null when that extra is missing.
     */
    private ArrayList<String> imagesBeanList = new ArrayList<>();
    private HackyViewPager viewPager;
    private TextView tv_pager;
    private ImageOptionAdapter imageOptionAdapter;
    private TextView tv_label;
    private ImageView ivClose;
    private MyJzvdStd jzvStd;
    private View linearLayoutHeader;

    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_preview_photos;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // Extras must be read before initData, which depends on them.
        getHasIntent();

        initView();

        initEvent();

        initData();
    }

    private void getHasIntent() {
        // Missing extras give a null title, index 0 and a null list.
        titleLabel = getIntent().getStringExtra("title_label");
        titleNumber = getIntent().getIntExtra("image_index", 0);
        imagesBeanList = getIntent().getStringArrayListExtra("image_list");
    }

    private void initView() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        viewPager = (HackyViewPager) findViewById(R.id.vp_preview_photos);
        tv_pager = (TextView) findViewById(R.id.tv_pager);
        tv_label = (TextView) findViewById(R.id.tv_label);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        linearLayoutHeader = findViewById(R.id.ll_header);
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(this);
        addClickListener(R.id.iv_close);
    }

    private void initData() {
        // Without a list, the pager gets no adapter and the counter stays empty.
        if (imagesBeanList == null) {
            return;
        }
        // The counter is one-based: index 2 in a list of 5 shows 3/5.
        showTitleImage(titleNumber + 1, imagesBeanList.size());
        tv_label.setText(!TextUtils.isEmpty(titleLabel) ? titleLabel : "");
        tv_label.setVisibility(!TextUtils.isEmpty(titleLabel) ? View.VISIBLE : View.GONE);
        // Keeps every other page alive. With 4 entries the limit is 3, so swiping never recreates
        // a page.
        viewPager.setOffscreenPageLimit(imagesBeanList.size() - 1);
        imageOptionAdapter = new ImageOptionAdapter(this, imagesBeanList);
        viewPager.setAdapter(imageOptionAdapter);
        // Jumps to the requested index. Position 0 is the default.
        viewPager.setCurrentItem(titleNumber);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A rapid repeat tap is ignored before the id is checked.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The entry string decides the page type. A video page resumes Jzvd playback, and any
        // other page pauses it.
        if (ImageOptionAdapter.getItemTypeIsVideo(imagesBeanList.get(position)) && imageOptionAdapter != null) {
            Jzvd.goOnPlayOnResume();
        } else {
            Jzvd.goOnPlayOnPause();
        }
        // Keeps the index in step with the pager so the counter matches the visible page.
        titleNumber = position;
        showTitleImage(position + 1, imagesBeanList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showTitleImage(final int changeNumber, final int allNumber) {
        // Builds the counter as "n/" followed by the total, with a 0.6 proportion passed to the
        // span builder.
        CharSequence spanText = TextSpanBuilder.create(String.format("%s/", changeNumber)).append(String.valueOf(allNumber))
                .proportion(0.6f)
                .build();
        tv_pager.setText(spanText);
    }


    /**
     * 释放所有视频
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so players still held by pages are released when the
        // screen goes away.
        Jzvd.releaseAllVideos();
    }
}
