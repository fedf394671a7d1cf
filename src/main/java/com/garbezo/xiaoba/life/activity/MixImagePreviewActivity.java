/*
 * Shows a swipeable full-screen gallery of preview images, which arrive as a JSON string, and
 * opens it at a given index. onViewCreated reads the intent first, then binds views, then
 * registers listeners, then fills the pager. This order ensures the list and views exist before
 * initData uses them. The one-based page counter is refreshed on every page selection. The close
 * icon, a tap on any photo, or the back key each end the activity.
 */
package com.garbezo.xiaoba.life.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.adapter.MixImageOptionAdapter;
import com.garbezo.xiaoba.life.bean.PreviewBean;
import com.garbezo.xiaoba.life.bean.PreviewListBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图预览（支持单击关闭功能）
 */
public class MixImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Raw "image_list" extra; only its presence is checked before it is parsed into a
     * PreviewListBean.
     */
    private String imagesJson;

    private TextView tv_pager, tv_label;
    private HackyViewPager viewPager;
    private ImageView ivClose;

    private String titleLabel;
    /**
     * Starts empty so size() works if it is never replaced, but getList() may replace it with
     * null, which initData guards against.
     */
    private List<PreviewBean> imagesBeanList = new ArrayList<>();
    /**
     * Zero-based index of the shown page, first taken from "image_index" (default 0) and then
     * updated in onPageSelected.
     */
    private int titleNumber;
    private MixImageOptionAdapter imageOptionAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_preview_photos;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getHasIntent();
        initView();
        initEvent();
        initData();
    }

    private void getHasIntent() {
        titleLabel = getIntent().getStringExtra("title_label");
        titleNumber = getIntent().getIntExtra("image_index", 0);
        imagesJson = getIntent().getStringExtra("image_list");
        // Without this extra the activity requests finish and skips parsing, so the list keeps its
        // initial empty value.
        if (imagesJson == null) {
            finish();
            return;
        }
        PreviewListBean listBean = JsonUtils.fromJson(imagesJson, PreviewListBean.class);
        imagesBeanList = listBean.getList();
    }

    private void initView() {
        // 状态栏黑色
        StatusBarUtil.setDarkMode(this);
        // 透明背景
        StatusBarUtil.setTransparentForImageView(this, null);
        viewPager = (HackyViewPager) findViewById(R.id.vp_preview_photos);
        tv_pager = (TextView) findViewById(R.id.tv_pager);
        tv_label = (TextView) findViewById(R.id.tv_label);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(this);
        addClickListener(R.id.iv_close);
    }

    private void initData() {
        if (imagesBeanList == null) {
            return;
        }
        // 设置标题序号
        showTitleImage(titleNumber + 1, imagesBeanList.size());
        // 设置图片标签
        tv_label.setText(!TextUtils.isEmpty(titleLabel) ? titleLabel : "");
        tv_label.setVisibility(!TextUtils.isEmpty(titleLabel) ? View.VISIBLE : View.GONE);
        // 图片内容适配器
        imageOptionAdapter = new MixImageOptionAdapter(this, imagesBeanList);
        viewPager.setAdapter(imageOptionAdapter);
        // Must come after setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(titleNumber);
        //照片点击
        imageOptionAdapter.setPhotoViewClickListener(new MixImageOptionAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, int position) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Checked after super.onClick, so the base handling still runs for rapid repeat taps and
        // only the close action is skipped.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageSelected(int position) {
        titleNumber = position;
        // 设置标题序号
        showTitleImage(position + 1, imagesBeanList.size());
    }

    private void showTitleImage(int changeNumber, int allNumber) {
        // Formats the current number as "n/" and appends the total through TextSpanBuilder with a
        // 0.6f proportion set on the built text.
        tv_pager.setText(TextSpanBuilder.create(String.format("%s/", changeNumber)).append(String.valueOf(allNumber)).proportion(0.6f).build());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
