/*
 * Shows full-size pictures in a ViewPager with an n/total counter, in one of two modes chosen by
 * whether the "urls" extra is present. With urls, as sent by PictureListActivity, it shows those
 * pictures from the given position, titles them by the type extra and hides the description.
 * Otherwise it reads a hotel name and a RoomsBean under RoomPriceActivity's keys, shows the room's
 * pictures from the first one and builds a description with the floor added. imagesSize, set in
 * init, is shared with onPageSelected, which rewrites the counter on each page change.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.hotel.detail.adapter.PictureDetailAdapter;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomImageBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomsBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private TextView picNumberView;
    /**
     * Total used by the counter; init replaces it whenever pictures are set up, and a value of 0
     * makes the counter read 0/0.
     */
    private int imagesSize = 1;
    // 传递过来的数据
    private RoomsBean roomsBean;
    private String hotelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_room_detail);
        StatusBar.setColor(RoomDetailActivity.this, 0xff141414, 51);
        viewPager = (ViewPager) findViewById(R.id.hotel_room_detail_pic_content);
        // Registered before init; pages are reported only after init sets an adapter, by which
        // time picNumberView is assigned.
        viewPager.addOnPageChangeListener(RoomDetailActivity.this);
        init();
    }

    /**
     * activity销毁时调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with addOnPageChangeListener in onCreate.
        viewPager.removeOnPageChangeListener(RoomDetailActivity.this);
    }

    /**
     * 功能：设置及初始化
     */
    private void init() {
        Intent intent = getIntent();

        // 标题
        TextView titleView = (TextView) findViewById(R.id.hotel_room_detail_title);
        // 页脚数字
        picNumberView = (TextView) findViewById(R.id.hotel_room_detail_pic_number);
        // 房间描述
        TextView descriptionView = (TextView) findViewById(R.id.hotel_room_detail_description);

        // 查看酒店详情图片获取数据
        ArrayList<String> urlList = null;
        // 标题
        String title = "大图片";
        // 页面
        int position = 0;
        Serializable urls = intent.getSerializableExtra("urls");
        if (urls != null) {
            // The cast assumes the extra is an ArrayList of strings, which is how
            // PictureListActivity puts it.
            urlList = (ArrayList<String>) urls;
            String type = intent.getStringExtra("type");
            // A missing or unknown type keeps the default title 大图片.
            if ("room".equals(type)) {
                title = "客房图片";

            } else if ("exterior".equals(type)) {
                title = "外观图片";

            } else if ("restaurant".equals(type)) {
                title = "餐厅图片";
            }
            // 酒店详情图片页面
            position = intent.getIntExtra("position", 0);
            LogUtils.d(getClass().getSimpleName() + ": urlList=" + urlList + ",type=" + type + ",position=" + position);

        } else {
            // 获取引用传递过来的对象
            hotelName = intent.getStringExtra(RoomPriceActivity.HOTEL_NAME);
            roomsBean = (RoomsBean) intent.getSerializableExtra(RoomPriceActivity.ROOM_DATA);
            LogUtils.d(getClass().getSimpleName() + ": hotelName=" + hotelName + ",roomsBean=" + roomsBean);
        }

        if (urlList != null) {
            // 酒店详情大图片
            imagesSize = urlList.size();
            // 设置标题文本
            titleView.setText(title);
            // 设置对象个数
            onPageSelected(position);
            // 设置适配器
            PictureDetailAdapter adapter = new PictureDetailAdapter(urlList);
            viewPager.setAdapter(adapter);
            // 默认图片位置
            viewPager.setCurrentItem(position);
            // 隐藏下方房间详情
            descriptionView.setVisibility(View.GONE);

        } else if (roomsBean == null) {
            // 房间详情获取数据失败
            ToastUtils.showToast("获取房型数据失败");

        } else {
            // 房间详情获取数据成功
            String roomName = roomsBean.getName();
            // 设置酒店名+房间名
            if (!TextUtils.isEmpty(hotelName)) {
                titleView.setText(String.format("%s\t%s", hotelName, roomName));
            } else {
                titleView.setText(roomName);
            }
            // 设置图片
            List<RoomImageBean> imageBeen = roomsBean.getRoom_images();
            ArrayList<String> imageList = new ArrayList<String>();
            // Falls back to the single imageUrl only when the list is null; an empty non-null list
            // gives no pictures.
            if (imageBeen != null) {
                imagesSize = imageBeen.size();
                if (imagesSize > 0) {
                    for (RoomImageBean o : imageBeen) {
                        imageList.add(o.getUrl());
                    }
                }
            } else {
                // 没有图片列表时使用单张图片
                String url = roomsBean.getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    imageList.add(url);
                }
            }

            // Recomputed from imageList so it covers both the list branch and the single-URL
            // fallback.
            imagesSize = imageList.size();
            // With no pictures the pager still gets a one-item list, giving it a single page, and
            // onPageSelected keeps 0/0 because imagesSize is 0.
            if (imagesSize == 0) {
                picNumberView.setText("0/0");

                List<String> listUrls = new ArrayList<String>();
                listUrls.add("");

                PictureDetailAdapter adapter = new PictureDetailAdapter(listUrls);
                viewPager.setAdapter(adapter);

            } else {
                // position is still 0 in this mode, so the counter starts at 1/N.
                picNumberView.setText(String.format("%s/%s", position + 1, imagesSize));
                PictureDetailAdapter adapter = new PictureDetailAdapter(imageList);
                viewPager.setAdapter(adapter);
                // 默认图片位置
                viewPager.setCurrentItem(position);
            }
            // 设置详情数据
            String description = roomsBean.getDescription();
            if (TextUtils.isEmpty(description)) {
                description = "";
            }
            // The floor is added unless the text already mentions 楼; e.g. description 大床、含早 with
            // floor 5 becomes 大床、含早、5层, and an empty description becomes just 5层.
            if (!TextUtils.isEmpty(roomsBean.getFloor()) && !description.contains("楼")) {
                if (!TextUtils.isEmpty(description)) {
                    description += "、";
                }
                description += roomsBean.getFloor() + "层";
            }
            // 分隔符替换
            description = description.replace("、", "\t\t\t");
            descriptionView.setText(description);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // imagesSize is 0 only when the room has no pictures, the case that gets the one-item
        // pager in init.
        if (imagesSize == 0) {
            picNumberView.setText("0/0");
        } else {
            picNumberView.setText(String.format("%s/%s", position + 1, imagesSize));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
