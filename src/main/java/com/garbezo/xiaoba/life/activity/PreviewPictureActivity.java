/*
 * Pages through image URLs taken from the "urls" intent extra, starting at "position", and shows a
 * "current/total" counter and a back button. initData fills the counter itself before
 * registerListener adds the page listener. After that, page changes keep the counter up to date.
 * PreviewPictureAdapter calls onFinish to close the screen.
 */
package com.garbezo.xiaoba.life.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.adapter.PreviewPictureAdapter;
import com.garbezo.xiaoba.life.common.R;

import java.util.ArrayList;

/**
 * 预览图片
 */
public class PreviewPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PreviewPictureAdapter.onClickListener {
    private TextView picNumberView;
    private TextView titleView;
    private ViewPager viewPager;
    /**
     * Total shown in the counter; it stays 1 when no "urls" extra arrives, and in that case no
     * adapter is set.
     */
    private int imagesSize = 1;
    private ArrayList<String> urlList = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_preview_picture;
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initViews();
        initData();
        registerListener();
    }


    private void initViews() {
        picNumberView = (TextView) findViewById(R.id.hotel_room_detail_pic_number);
        titleView = (TextView) findViewById(R.id.hotel_room_detail_title);
        viewPager = (ViewPager) findViewById(R.id.hotel_room_detail_pic_content);
    }

    private void initData() {
        urlList = getIntent().getStringArrayListExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        if (urlList != null) {
            imagesSize = urlList.size();
            // Called directly because the page listener is not registered yet, so position 2 of
            // five URLs reads "3/5" from the start.
            onPageSelected(position);
            viewPager.setAdapter(new PreviewPictureAdapter(urlList, this));
            viewPager.setCurrentItem(position);
        }
    }

    private void registerListener() {
        viewPager.addOnPageChangeListener(this);
        addClickListener(R.id.hotel_room_detail_back);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.hotel_room_detail_back) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }


    @Override
    public void onPageSelected(int position) {
        // An empty list shows "0/0" rather than "1/0".
        if (imagesSize == 0) {
            picNumberView.setText("0/0");
        } else {
            picNumberView.setText(String.format("%s/%s", (position + 1), imagesSize));
        }

    }

    @Override
    public void onFinish() {
        finish();
    }
}
