/*
 * Shows a swipeable full-screen preview of image URLs passed in the intent. It opens at a given
 * index with an optional label. A counter reads current/total, and the total is drawn at 0.6
 * scale. The counter is refreshed on every page change. Tapping a photo closes the screen.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OfflineImageOptionAdapter;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * Description : 预览图片
 */
public class OfflinePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager viewPager;
    private TextView tv_pager, tv_label;
    private ImageView ivWatermark;
    private OfflineImageOptionAdapter imageOptionAdapter;

    //传递参数
    private String titleLabel;
    private int titleNumber;
    private ArrayList<String> imagesBeanList = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_preview_photos;
    }

    @Override
    public void onViewCreated(View pView) {
        super.onViewCreated(pView);
        getHasIntent();
        initView();
        initEvent();
        initData();
    }

    /**
     * A missing "image_index" defaults to 0. "image_list" can come back null, which initData
     * checks for.
     */
    private void getHasIntent() {
        titleLabel = getIntent().getStringExtra("title_label");
        titleNumber = getIntent().getIntExtra("image_index", 0);
        imagesBeanList = getIntent().getStringArrayListExtra("image_list");
    }

    private void initView() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        viewPager = findViewById(R.id.vp_preview_photos);
        tv_pager = findViewById(R.id.tv_pager);
        tv_label = findViewById(R.id.tv_label);
        ivWatermark = findViewById(R.id.iv_watermark);
    }

    private void initEvent() {
        // 绑定事件
        viewPager.addOnPageChangeListener(this);
    }

    private void initData() {
        // With no image list, nothing is set: no counter, no label and no adapter.
        if (imagesBeanList == null) return;
        // The counter is 1-based while the pager is 0-based. For example, image_index 2 with 5
        // images shows "3/5".
        showTitleImage(titleNumber + 1, imagesBeanList.size());//viewPager的当前位置：currentId+1

        tv_label.setText(!TextUtils.isEmpty(titleLabel) ? titleLabel : "");
        tv_label.setVisibility(!TextUtils.isEmpty(titleLabel) ? View.VISIBLE : View.GONE);
        ivWatermark.setVisibility(View.VISIBLE);

        // The adapter must be set before setCurrentItem, so that the starting index falls inside
        // the loaded pages.
        imageOptionAdapter = new OfflineImageOptionAdapter(this, imagesBeanList);
        viewPager.setAdapter(imageOptionAdapter);//给viewPager加载适配器
        viewPager.setCurrentItem(titleNumber);//显示初始位置

        //点击事件，退出预览
        imageOptionAdapter.setPhotoViewClickListener(new OfflineImageOptionAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, int position) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps titleNumber on the page being shown, and redraws the counter from the 0-based
        // position plus 1.
        titleNumber = position;
        showTitleImage(position + 1, imagesBeanList.size());//viewPager的当前位置：currentId+1
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * 标题数字
     */
    private void showTitleImage(int changeNumber, int AllNumber) {
        // The "n/" part keeps normal size, and the appended total is drawn at 0.6 of it.
        tv_pager.setText(TextSpanBuilder.create(String.format("%s/", changeNumber))
                .append(String.valueOf(AllNumber))
                .proportion(0.6f)
                .build());
    }

}
