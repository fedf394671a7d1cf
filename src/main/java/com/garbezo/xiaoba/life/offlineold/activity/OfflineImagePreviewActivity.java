/*
 * Shows store photos full screen in a swipeable pager. It starts at the router-supplied
 * image_position and keeps a "current/total" counter and an optional type label above the pager.
 * The photo list arrives as the serializable "image_info" intent extra. onViewCreated runs
 * initView, initEvent and initData in that order: the list and views must be loaded before
 * initData sizes the counter and builds the adapter. Page changes update the counter, and tapping
 * any photo closes the screen.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.ImageOptionAdapter;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStorePhotoBean;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class OfflineImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager viewPager;
    private TextView tv_pager, tv_label;
    private LinearLayout linearLayoutHeader;
    int image_position;
    String image_type;
    private ImageOptionAdapter imageOptionAdapter;
    private List<OfflineStorePhotoBean.ImagesBean> imagesBeanList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_preview_photos;
    }

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        // Fills image_position and image_type before onViewCreated, where initData uses them.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The order matters: initView loads imagesBeanList and the views that initData reads.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        viewPager = findViewById(R.id.vp_preview_photos);
        tv_pager = findViewById(R.id.tv_pager);
        tv_label = findViewById(R.id.tv_label);
        linearLayoutHeader = findViewById(R.id.ll_header);
        // Top padding equal to the status-bar height keeps the header below the bar made
        // transparent just above.
        linearLayoutHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        imagesBeanList = (List<OfflineStorePhotoBean.ImagesBean>) getIntent().getSerializableExtra("image_info");
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(this);
    }

    private void initData() {
        // image_position is zero-based, so 1 is added for display. For example, position 0 among 5
        // images shows "1/5".
        showTitleImage(image_position + 1, imagesBeanList.size());
        // A null or empty image_type hides the label. The fallback text set below is then never
        // visible.
        tv_label.setVisibility(TextUtils.isEmpty(image_type) ? View.GONE : View.VISIBLE);
        tv_label.setText(TextUtils.isEmpty(image_type) ? "其他" : image_type);
        imageOptionAdapter = new ImageOptionAdapter(this, imagesBeanList);
        viewPager.setAdapter(imageOptionAdapter);
        // Moves the pager to the requested image after the adapter is attached.
        viewPager.setCurrentItem(image_position);
        imageOptionAdapter.setPhotoViewClickListener(new ImageOptionAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, int position) {
                // A tap on any photo, at any position, ends the activity.
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Kept in step with the pager so the field always holds the shown page.
        image_position = position;
        showTitleImage(position + 1, imagesBeanList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showTitleImage(int changeNumber, int AllNumber) {
        // Builds text such as "3/7" from changeNumber 3 and AllNumber 7. Only the appended total
        // has proportion 0.6f applied, so it is styled apart from the "3/" part.
        CharSequence position = TextSpanBuilder.create(String.format("%s/", changeNumber))
                .append(String.valueOf(AllNumber))
                .proportion(0.6f)
                .build();
        tv_pager.setText(position);
    }

}
