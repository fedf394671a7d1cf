/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the Intent. It starts at a given
 * position and shows a "current/total" counter. initView wires the ViewPager, and initData reads
 * the extras, installs the adapter and sets the first page. onPageSelected keeps the counter in
 * step as the user swipes. The back button and the adapter's onFinish callback both close the
 * activity.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.house.adapter.HousePictureViewerAdapter;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class HousePictureViewerActivity extends AbstractTitleBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, HousePictureViewerAdapter.onClickListener {

    private TextView picNumberView;

    /**
     * Replaced by the "urls" extra in initData. That extra may be null, in which case no adapter
     * is set.
     */
    private ArrayList<String> urlList = new ArrayList<>(); // 图片地址列表

    /**
     * Page count used for the counter. It stays 1 when no URL list arrives.
     */
    private int imagesSize = 1;

    private ViewPager viewPager;

    @Override
    protected int getLayoutRes() {
        return R.layout.house_activity_picture_viewer;
    }

    @Override
    protected void initView() {
        picNumberView = (TextView) findViewById(R.id.house_room_detail_pic_number);
        viewPager = (ViewPager) findViewById(R.id.hotel_room_detail_pic_content);

        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initEvent() {
        addClickListener(R.id.hotel_room_detail_back);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {

    }

    @Override
    protected void initData() {
        // The title bar is hidden because the layout supplies its own back control.
        hideTitleBar();

        Intent intent = getIntent();
        urlList = intent.getStringArrayListExtra("urls");
        String type = intent.getStringExtra("type");
        int position = intent.getIntExtra("position", 0);

        int selectPosition = position;

        // Every recognised type assigns position again, so the "type" extra does not change the
        // starting page.
        if (!TextUtils.isEmpty(type)) {
            if ("room".equals(type)) {
                selectPosition = position;
            } else if ("exterior".equals(type)) {
                selectPosition = position;
            } else if ("restaurant".equals(type)) {
                selectPosition = position;
            } else if ("fitness".equals(type)) {
                selectPosition = position;
            } else if ("other".equals(type)) {
                selectPosition = position;
            }
        }


        if (urlList != null) {
            imagesSize = urlList.size();
            // Set directly because setCurrentItem on the already-current page 0 may not fire
            // onPageSelected. For example, position 2 with 5 URLs shows "3/5".
            picNumberView.setText(String.format("%s/%s", selectPosition + 1, imagesSize));
            //设置适配器
            HousePictureViewerAdapter adapter = new HousePictureViewerAdapter(urlList, this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(selectPosition);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.hotel_room_detail_back) {
            finish();
        }
    }

    @Override
    public boolean enableFadeInOut() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An empty list shows "0/0" instead of "1/0".
        if (imagesSize == 0)
            picNumberView.setText("0/0");
        else
            picNumberView.setText(String.format("%s/%s", position + 1, imagesSize));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean enableFullScreen() {
        return true;
    }

    /**
     * Adapter callback, so tapping an image closes the viewer the same way the back button does.
     */
    @Override
    public void onFinish() {
        finish();
    }
}
