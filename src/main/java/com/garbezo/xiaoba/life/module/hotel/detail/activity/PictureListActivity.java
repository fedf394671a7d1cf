/*
 * Shows a hotel's pictures in up to three four-column grids (rooms, exterior, restaurant), built
 * once in init from the ImagesBean passed in the "images" extra. A group whose list is null is
 * hidden and never gets an adapter, and the tab handler later uses that missing adapter to keep it
 * hidden. Tapping a picture reads the whole list back from the tapped grid's adapter, turns it
 * into URLs and opens RoomDetailActivity at the tapped position with a type tag. Switching tabs
 * toggles each group's header and grid visibility, then scrolls back to the top.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.hotel.detail.adapter.PictureListAdapter;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.ExteriorBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.ImagesBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RestaurantBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomImageBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

import java.util.ArrayList;
import java.util.List;

public class PictureListActivity extends BaseActivity implements OnItemClickListener, TabBarGroup.OnCheckedChangeListener {
    /** 一行数量4个*/
    public static final int GRID_ITEM_NUMBER = 4;
    /** 滑动页面*/
    private ScrollView scrollView;
    /** 室外数量*/
    private TextView exteriorNumberView;
    /** 室外布局*/
    private RecyclerView exteriorListView;
    /** 房间数量*/
    private TextView roomNumberView;
    /** 房间布局*/
    private RecyclerView roomListView;
    /** 餐厅数量*/
    private TextView restaurantNumberView;
    /** 餐厅布局*/
    private RecyclerView restaurantListView;
    /** 分类标签栏*/
    private TabBarGroup tabBarGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotel_picture_list);

        // The content view must be set before init, because init looks up every view by id.
        init();
    }

    /**
     * 功能：设置及初始化
     */
    private void init() {
        // 设置标题
        TextView titleView = (TextView) findViewById(R.id.top_bar_title);
        titleView.setText("酒店图片");


        scrollView = (ScrollView) findViewById(R.id.hotel_pictures_scroll);

        // 室外观
        exteriorNumberView = (TextView) findViewById(R.id.hotel_pictures_exterior_number);
        exteriorListView = (RecyclerView) findViewById(R.id.hotel_pictures_exterior_list);

        // 房间图片
        roomNumberView = (TextView) findViewById(R.id.hotel_pictures_room_number);
        roomListView = (RecyclerView) findViewById(R.id.hotel_pictures_room_list);

        // 餐厅图片
        restaurantNumberView = (TextView) findViewById(R.id.hotel_pictures_restaurant_number);
        restaurantListView = (RecyclerView) findViewById(R.id.hotel_pictures_restaurant_list);

        // 获取酒店图片详情
        ImagesBean image = (ImagesBean) getIntent().getSerializableExtra("images");
        LogUtils.d(getClass().getSimpleName() + ": " + image);

        // Each of the three lists is checked for null on its own, so any subset of the groups can
        // appear.
        List<RoomImageBean> room = image.getRoom();
        if (room != null) {
            // 设置数量及内容
            roomNumberView.setText(String.format("客房 (%s)", room.size()));

            GridLayoutManager roomGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_NUMBER);
            roomListView.setLayoutManager(roomGridLayoutManager);
            // 禁止嵌套滑动
            roomListView.setNestedScrollingEnabled(false);
            // Passing this makes onItemClick below the click handler for every grid; onItemClick
            // later reads the items back through the adapter's getData.
            PictureListAdapter<RoomImageBean> roomAdapter = new PictureListAdapter<RoomImageBean>(room, this);
            roomListView.setAdapter(roomAdapter);

        } else {
            // 隐藏
            roomNumberView.setVisibility(View.GONE);
            roomListView.setVisibility(View.GONE);
        }

        List<ExteriorBean> exterior = image.getExterior();
        if (exterior != null) {
            // 设置数量及内容
            exteriorNumberView.setText(String.format("外观 (%s)", exterior.size()));

            GridLayoutManager exteriorGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_NUMBER);
            exteriorListView.setLayoutManager(exteriorGridLayoutManager);
            // 禁止嵌套滑动
            exteriorListView.setNestedScrollingEnabled(false);
            PictureListAdapter<ExteriorBean> exteriorAdapter = new PictureListAdapter<ExteriorBean>(exterior, this);
            exteriorListView.setAdapter(exteriorAdapter);

        } else {
            // 隐藏
            exteriorNumberView.setVisibility(View.GONE);
            exteriorListView.setVisibility(View.GONE);
        }

        List<RestaurantBean> restaurant = image.getRestaurant();
        if (restaurant != null) {
            // 设置数量及内容
            restaurantNumberView.setText(String.format("餐厅 (%s)", restaurant.size()));

            GridLayoutManager restaurantGridLayoutManager = new GridLayoutManager(this, GRID_ITEM_NUMBER);
            restaurantListView.setLayoutManager(restaurantGridLayoutManager);
            // 禁止嵌套滑动
            restaurantListView.setNestedScrollingEnabled(false);
            PictureListAdapter<RestaurantBean> restaurantAdapter = new PictureListAdapter<RestaurantBean>(restaurant, this);
            restaurantListView.setAdapter(restaurantAdapter);

        } else {
            // 隐藏
            restaurantNumberView.setVisibility(View.GONE);
            restaurantListView.setVisibility(View.GONE);
        }

        tabBarGroup = (TabBarGroup) findViewById(R.id.hotel_pictures_tabbar);
        // The tab handler relies on the adapters set above to tell which groups have data.
        tabBarGroup.setOnCheckedChangeListener(this);

    }

    /**
     * 功能：图片条目点击
     * @param view 条目
     * @param position 位置
     */
    @Override
    public void onItemClick(View view, int position) {
        // Works for any of the three grids: the clicked item's parent RecyclerView tells which
        // grid was tapped, so the item view must be a direct child of the RecyclerView.
        Intent intent = new Intent(this, RoomDetailActivity.class);
        // 条目父布局
        RecyclerView parent = (RecyclerView) view.getParent();
        // 适配器
        PictureListAdapter<?> adapter = (PictureListAdapter<?>) parent.getAdapter();
        // bean集合
        List<?> list = adapter.getData();

        // 放入imageView需要数据
        ArrayList<String> urls = new ArrayList<String>();

        // Each element sets "type" again from its own class; one grid holds one bean type, so all
        // writes agree, e.g. a tap in the exterior grid gives type exterior and one URL per
        // exterior picture in list order.
        for (Object o : list) {
            if (o instanceof RoomImageBean) {
                urls.add(((RoomImageBean)o).getUrl());
                intent.putExtra("type", "room");

            } else if (o instanceof ExteriorBean) {
                urls.add(((ExteriorBean)o).getUrl());
                intent.putExtra("type", "exterior");

            } else if (o instanceof RestaurantBean) {
                urls.add(((RestaurantBean)o).getUrl());
                intent.putExtra("type", "restaurant");
            }
        }

        // position indexes urls, which keep the adapter's order, so the detail pager opens on the
        // tapped picture.
        intent.putExtra("position", position);
        intent.putExtra("urls", urls);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        // Each tab shows its own header and grid and hides the other two; "all" shows every
        // group. A group whose list was null stays hidden.
        switch (checkedId) {
            case R.id.hotel_pictures_all:
                roomNumberView.setVisibility(View.VISIBLE);
                roomListView.setVisibility(View.VISIBLE);

                exteriorNumberView.setVisibility(View.VISIBLE);
                exteriorListView.setVisibility(View.VISIBLE);

                restaurantNumberView.setVisibility(View.VISIBLE);
                restaurantListView.setVisibility(View.VISIBLE);
                break;

            case R.id.hotel_pictures_room:
                roomNumberView.setVisibility(View.VISIBLE);
                roomListView.setVisibility(View.VISIBLE);

                exteriorNumberView.setVisibility(View.GONE);
                exteriorListView.setVisibility(View.GONE);

                restaurantNumberView.setVisibility(View.GONE);
                restaurantListView.setVisibility(View.GONE);
                break;
            case R.id.hotel_pictures_exterior:
                roomNumberView.setVisibility(View.GONE);
                roomListView.setVisibility(View.GONE);

                exteriorNumberView.setVisibility(View.VISIBLE);
                exteriorListView.setVisibility(View.VISIBLE);

                restaurantNumberView.setVisibility(View.GONE);
                restaurantListView.setVisibility(View.GONE);
                break;
            case R.id.hotel_pictures_restaurant:
                roomNumberView.setVisibility(View.GONE);
                roomListView.setVisibility(View.GONE);

                exteriorNumberView.setVisibility(View.GONE);
                exteriorListView.setVisibility(View.GONE);

                restaurantNumberView.setVisibility(View.VISIBLE);
                restaurantListView.setVisibility(View.VISIBLE);
                break;

        }
        // The switch sets groups VISIBLE without looking at data; these calls hide again any group
        // that init left without an adapter, so choosing all when the restaurant list was null
        // still shows only rooms and exterior.
        hideIfMissing(roomNumberView, roomListView);
        hideIfMissing(exteriorNumberView, exteriorListView);
        hideIfMissing(restaurantNumberView, restaurantListView);
        // Jumps back to the top so the newly shown group starts in view instead of at the old
        // scroll offset.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * An adapter is set only in init and only for a non-null list, so a null adapter marks a group
     * with no data; both its header and grid are hidden.
     */
    private void hideIfMissing(TextView numberView, RecyclerView listView) {
        if (listView.getAdapter() == null) {
            numberView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }
    }
}
