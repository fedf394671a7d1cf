/*
 * Shows car brands fetched from the server as a list grouped under initial-letter headers, with a
 * letter bar that jumps to a group and a right-hand drawer that shows a SelectCarFragment for the
 * tapped brand. onCreate binds views, registers a broadcast receiver, locks the drawer closed and
 * requests the brands. The response fills brandsData, and setBrandData derives the section
 * letters, their start rows and the adapter from it. List clicks open the drawer and list scrolls
 * close it. An "only_close" broadcast also closes it and, if the broadcast carries a car id and
 * title, finishes the activity with that intent as the result.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.SelectCarPKAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.BrandsDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment.SelectCarFragment;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CarBladeView;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomDrawerLayout;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib.StickyListHeadersListView;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectedCarForPkActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.mDrawerLayout)
    CustomDrawerLayout mDrawerLayout;
    @Bind(R.id.rl_drawlayout_content)
    RelativeLayout rlDrawlayoutContent;
    @Bind(R.id.mLetterListView)
    CarBladeView mLetterListView;
    @Bind(R.id.mPinnedHeaderListView)
    StickyListHeadersListView mPinnedHeaderListView;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    private ControlDrawLayoutReceiver receiver;

    /**
     * Parsed brands in server order; the adapter and the list's item click handler both index into
     * this list by row.
     */
    private List<BrandsDataBean.DataBean> brandsData;
    private List<String> mSections;//存放曾出现过的标题
    private Map<String, List<String>> mMap;//存放标题和条目名称
    private List<Integer> mPositions;//存放标题位置
    private Map<String, Integer> mIndexer;//字母和字母下标的对应
    private SelectCarPKAdapter mAdapter;
    private static final String FORMAT="^[a-z,A-Z].*$";

    /**
     * Only onScroll acts: scrolling the list while the drawer is open closes the drawer. Every
     * callback returns false, so these callbacks do not mark the touch as handled.
     */
    private GestureDetector.OnGestureListener listViewGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            if(mDrawerLayout.isDrawerOpen(rlDrawlayoutContent)){
                closeDrawLayout();
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }
    };
    GestureDetector listViewGesture = new GestureDetector(listViewGestureListener);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_model_pk);
        // Must follow setContentView so the binder's id lookups find this layout's views; every
        // later step uses the bound fields.
        ButterKnife.bind(this);
        initView();
        httpData();
        registerListener();
    }

    private void initView() {
        setActivityTitle();

        //动态注册广播接收器
        IntentFilter localFilter = new IntentFilter();
        // The receiver stays registered until onDestroy unregisters it.
        localFilter.addAction("only_close");
        receiver = new ControlDrawLayoutReceiver();
        registerReceiver(receiver, localFilter);

        // A transparent scrim leaves the list visible behind the open drawer. Locking it closed
        // stops the user from swiping it open, so it opens only through changeState's openDrawer
        // call.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void setActivityTitle() {
        tvTitle.setText("车型对比");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    private void httpData() {
        // Without a network, the drawer layout is hidden and the no-network panel with its retry
        // button is shown; the request below is sent in either case.
        boolean networkOk = NetworkUtils.isNetworkOk(this);
        if (networkOk) {
            mDrawerLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
        } else {
            mDrawerLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        }
        VolleyUtils.with(activity).postShowLoading("car/car/brands", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String hotCarBrands = jsonObject.toString();
                Gson gson = new Gson();
                BrandsDataBean brandsDataBean = gson.fromJson(hotCarBrands, BrandsDataBean.class);
                // The list is created once and then cleared and refilled, so a retry replaces the
                // brands instead of appending to them.
                if (brandsData == null) {
                    brandsData = new ArrayList<>();
                }
                brandsData.clear();
                brandsData.addAll(brandsDataBean.getData());
                setBrandData();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setBrandData() {

        mSections = new ArrayList<>();
        mMap = new HashMap<>();
        mPositions = new ArrayList<>();
        mIndexer = new HashMap<>();

        for (int i = 0; i < brandsData.size(); i++) {

            // 提取英语和拼音的首字母
            String brand_name = brandsData.get(i).getBrand_name();//品牌名称
            // The initial comes from the pinyin, not brand_name. A pinyin that is empty after
            // trimming makes substring throw.
            String firstName = brandsData.get(i).getBrand_name_pinyin().trim().substring(0, 1).toUpperCase();


            //存放出现过的首字母
            if (firstName.matches(FORMAT)){  // 只收字母A~Z' 或 a~z'
                // Brands whose initial fails FORMAT get no section. A repeated initial appends to
                // its list, so each list keeps server order.
                if (mSections.contains(firstName)) {
                    mMap.get(firstName).add(brand_name);
                } else {
                    mSections.add(firstName);
                    List<String> list = new ArrayList<>();
                    list.add(brand_name);
                    mMap.put(firstName, list);
                }
            }
        }

        //排序
        Collections.sort(mSections);

        //有了标题的情况下，找出相同内容的标题下的不同条目中相同项的位置
        int position = 0;
        // Each section's start row is the total brand count of the sections before it. With A
        // holding 3 brands, B 2 and C 4, A maps to 0, B to 3 and C to 5. These rows match adapter
        // rows only when brandsData arrives ordered by those same initials, because the adapter
        // gets brandsData itself.
        for (int i = 0; i < mSections.size(); i++) {

            //建立字母和首字母位置的对应
            mIndexer.put(mSections.get(i), position);
            //存放首字母位置
            mPositions.add(position);  //每个字母开头比前一个字母开头元素个数多mMap.get(mSections.get(i)).size()
            position += mMap.get(mSections.get(i)).size();
        }
        mLetterListView.setData(mSections);
        mLetterListView.setVisibility(View.VISIBLE);
        // A tapped letter that has no entry in mIndexer leaves the list where it is.
        mLetterListView.setOnItemClickListener(new CarBladeView.OnItemClickListener() {

            @Override
            public void onItemClick(String s) {

                //判断一下当前字母在不在里面，不在的话不定位
                if (mIndexer.get(s) != null) {
                    // 该字母首次出现的位置
                    mPinnedHeaderListView.setSelection(mIndexer.get(s));
                }
            }
        });
        // Rebuilt on every successful response, so the adapter's letters and rows always come from
        // the current brandsData.
        mAdapter = new SelectCarPKAdapter(this, brandsData, mSections, mPositions);
        mPinnedHeaderListView.setAdapter(mAdapter);
    }

    private void registerListener(){
        // The clicked position is used directly as an index into brandsData; that brand's name
        // opens the drawer, then the list is moved to the tapped row.
        mPinnedHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                changeState(brandsData.get(i).getBrand_name());
                mPinnedHeaderListView.setSelection(i);
            }
        });
        // Every touch passes through listViewGesture so that a scroll can close the drawer.
        mPinnedHeaderListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return listViewGesture.onTouchEvent(motionEvent);
            }
        });
    }

    @OnClick({ R.id.rl_back, R.id.rl_right_menu_icon,R.id.errorButton})
    @Override
    public void onClick(View v) {
        // Retrying reruns the whole load, including the network check and the panel visibility.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
            case R.id.errorButton:
                httpData();
                break;
        }
    }

    /**
     * Each call puts a new fragment carrying the brand under "brand" into the drawer container,
     * replacing any earlier one, and opens the drawer only if it is not already open on the right.
     */
    public void changeState(String checkedBrand) {
        SelectCarFragment fragment = new SelectCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brand", checkedBrand);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_drawlayout_content, fragment).commit();
        if (!mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.openDrawer(rlDrawlayoutContent);
        }
    }

    /**
     * onDestroy calls this after ButterKnife.unbind has nulled both fields, so this check turns
     * that call into a no-op instead of a throw.
     */
    public void closeDrawLayout() {
        if (mDrawerLayout != null && rlDrawlayoutContent != null){
            mDrawerLayout.closeDrawer(rlDrawlayoutContent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        //注销广播接收器
        if (receiver != null) {
            // Pairs with the registration in initView.
            unregisterReceiver(receiver);
        }
        closeDrawLayout();
    }

    /**
     * 接收器
     */
    private class ControlDrawLayoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            String action = paramIntent.getAction();
            String carId = paramIntent.getStringExtra("carId");
            String titleName = paramIntent.getStringExtra("titleName");
            paramIntent.getStringExtra("imageUrl");
            // A plain close only shuts the drawer. A broadcast that also has a non-empty carId and
            // titleName is returned to the caller with result code 20, and the activity finishes.
            if ((action != null) && (action.equals("only_close"))) {
                closeDrawLayout();
                if (carId != null && carId.length() > 0 && titleName != null && titleName.length() > 0){
                    SelectedCarForPkActivity.this.setResult(20,paramIntent);
                    finish();
                }
            }
        }
    }
}
