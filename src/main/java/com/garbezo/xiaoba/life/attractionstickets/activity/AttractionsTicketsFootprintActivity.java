/*
 * Shows the user's scenic spot browse history and lets them clear it. onCreate subscribes to
 * CommonEvent, binds the layout, sets up the title bar and a vertical RecyclerView, and loads the
 * history from FootprintApi into a list adapter whose item clicks open the scenic spot details
 * page. The title bar's clear button asks for confirmation and calls ClearFootprintApi. On a zero
 * result code it reloads the history through the same load method. The event subscription is
 * removed in onDestroy, and received events are not acted on.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsticketsFootprintListAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsticketsFootprintListChildAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.ClearFootprintApi;
import com.garbezo.xiaoba.life.attractionstickets.api.FootprintApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.FootprintBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintActivityBinding;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsFootprintActivity extends BaseActivity implements EventListener<CommonEvent> {

    private AttractionsticketsFootprintActivityBinding mAttractionsticketsFootprintActivityBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);

        // Subscribed before the layout is bound; the matching unsubscribe is in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // The layout comes from this data binding call rather than from getLayoutRes, which
        // returns 0.
        mAttractionsticketsFootprintActivityBinding = DataBindingUtil.setContentView(AttractionsTicketsFootprintActivity.this, R.layout.attractionstickets_footprint_activity);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.tvTitle.setText("浏览历史");
        // The title bar's operate button is relabelled as the clear action and shown; onClick
        // handles it by its id.
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.tvOperate.setText("清空");
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsFootprintActivityBinding.recyclerView);
    }

    private void initListener() {
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mAttractionsticketsFootprintActivityBinding.titleBarLayout.tvOperate.setOnClickListener(this);
    }

    private void initData() {
        FootprintApi mFootprintApi = new FootprintApi();
        mFootprintApi.setUseProgressWrapStyle(true);
        mFootprintApi.setShowProgress(true);
        mFootprintApi.setCache(true);
        HttpUtils.doHttp(activity, mFootprintApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBody) {
                // The whole response JSON is parsed, not only its data field, and FootprintBean
                // exposes the list through getData.
                FootprintBean mList = JsonUtils.fromJson(responseBody.getJson(), FootprintBean.class);
                // Three outcomes: a null parse shows a not-found message, an empty list shows the
                // empty-history message, and otherwise a new adapter is built and attached.
                if (mList != null) {
                    if (mList.getData().size() > 0) {
                        AttractionsticketsFootprintListAdapter mAttractionsticketsScenicspotListAdapter = new AttractionsticketsFootprintListAdapter(activity, mList.getData());
                        mAttractionsticketsScenicspotListAdapter.setListener(new AttractionsticketsFootprintListChildAdapter.ManageItemClickListener() {
                            @Override
                            public void onItemClick(String scenic_id) {
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", scenic_id);
                                // Each item opens the details page through the router URI, passing
                                // the scenic spot id under "scenic_id".
                                UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        mAttractionsticketsFootprintActivityBinding.recyclerView.setAdapter(mAttractionsticketsScenicspotListAdapter);
                    } else {
                        mAttractionsticketsFootprintActivityBinding.multipleStateLayout.showFailure(R.mipmap.attractionstickets_empty_view, "暂无浏览纪录，快去看看吧~");
                    }
                } else {
                    mAttractionsticketsFootprintActivityBinding.multipleStateLayout.showFailure(R.mipmap.attractionstickets_empty_view, "未查询到相应历史记录");
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Any request error shows a generic load-failure state.
                mAttractionsticketsFootprintActivityBinding.multipleStateLayout.showFailure("数据加载失败");
            }
        });
    }


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Rapid repeat taps are dropped before the id checks.
        if (MyCommonUtils.isFastDoubleClick(view))
            return;

        int id1 = view.getId();
        if (id1 == R.id.iv_back) {
            finish();
        } else if (id1 == R.id.tv_operate) {
            // Clearing starts only from the dialog's confirm button; its cancel callback does
            // nothing here.
            CommonTipsDialog.show(this)
                    .setTitle("温馨提示")
                    .setLeftButtonText("取消")
                    .setRightButtonText("确认")
                    .setDialogContent("确认清空浏览记录?")
                    .setDialogBackground(R.drawable.attractionstickets_entire_background)
                    .setLeftButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_cancel_bg_shape, Color.parseColor("#333333"))
                    .setRightButtonBackgroundAndTextColor(R.drawable.attractionstickets_dialog_confirm_bg_shape, Color.parseColor("#FFFFFF"))
                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            clearFootprint();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .contentCenter();
        }
    }

    public void clearFootprint() {
        ClearFootprintApi mClearFootprintApi = new ClearFootprintApi();
        mClearFootprintApi.setUseProgressWrapStyle(true);
        mClearFootprintApi.setShowProgress(true);
        HttpUtils.doHttp(activity, mClearFootprintApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean responseBody) {
                // Only a zero code counts as success; it shows a toast and calls initData so the
                // list is fetched from the server again. Other codes and request errors give no
                // feedback here.
                if (responseBody.getCode() == 0) {
                    ToastUtils.showToast("清空浏览历史成功");
                    initData();
                }
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in onCreate.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent message) {
    }
}
