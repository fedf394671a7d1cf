/*
 * Shows the user's browsing footprints under the title 足迹 in a list with header decorations, or an
 * empty panel with a go-home button when there are none. onCreate binds the layout, initView sets
 * up a vertical list, initListener wires the back and go-home buttons, and initData fills in the
 * empty panel before calling getFootprintData. A successful load either builds a new adapter and
 * decoration over the returned list and reveals the delete button, or hides the list and the
 * delete button and shows the empty panel. Deleting asks for confirmation, calls the delete API,
 * and on success reloads through getFootprintData so the screen reflects the result.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallMyBrowsingHistoryAdapter;
import com.garbezo.xiaoba.life.threemall.api.DeleteFootprintApi;
import com.garbezo.xiaoba.life.threemall.api.FootprintApi;
import com.garbezo.xiaoba.life.threemall.beans.FootprintBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityIntegralDetailBinding;
import com.garbezo.xiaoba.life.threemall.widget.ItemHeaderDecoration;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

import org.github.jimu.msg.EventManager;

/**
 * 历史记录页
 */
public class ThreeMallHistoryActivity extends BaseActivity {

    private ThreeMallActivityIntegralDetailBinding mThreeMallActivityIntegralDetailBinding;

    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreate sets the content view through DataBindingUtil instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivityIntegralDetailBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_integral_detail);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityIntegralDetailBinding.recyclerview);
    }

    private void initListener() {
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityIntegralDetailBinding.noDataLayout.tvGoHome.setOnClickListener(this);
    }

    private void initData() {
        mThreeMallActivityIntegralDetailBinding.titleBarLayout.tvTitle.setText("足迹");
        // The empty panel is filled in before the request, so it is ready whenever a load returns
        // no footprints.
        mThreeMallActivityIntegralDetailBinding.noDataLayout.ivNoData.setImageResource(R.mipmap.three_mall_no_history_icon);
        mThreeMallActivityIntegralDetailBinding.noDataLayout.tvNoData.setText("暂时没有足迹");
        mThreeMallActivityIntegralDetailBinding.noDataLayout.contentLayout.setBackgroundColor(Color.WHITE);
        mThreeMallActivityIntegralDetailBinding.noDataLayout.tvGoHome.setVisibility(View.VISIBLE);
        getFootprintData();
    }

    public void getFootprintData() {
        FootprintApi api = new FootprintApi();
        api.setCache(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(final CommonBean data) {
                // The data is parsed as a list of FootprintBean; a null list and an empty list
                // both lead to the empty panel.
                List<FootprintBean> list = JsonUtils.fromJsons(data.getData(), FootprintBean.class);
                if (list != null && list.size() > 0) {
                    mThreeMallActivityIntegralDetailBinding.titleBarLayout.delete.setVisibility(View.VISIBLE);
                    // The delete button is shown and wired only when there are footprints to
                    // delete.
                    mThreeMallActivityIntegralDetailBinding.titleBarLayout.delete.setOnClickListener(ThreeMallHistoryActivity.this);
                    mThreeMallActivityIntegralDetailBinding.recyclerview.setVisibility(View.VISIBLE);
                    mThreeMallActivityIntegralDetailBinding.noDataLayout.contentLayout.setVisibility(View.GONE);
                    // The decoration is built from the same list the adapter shows.
                    mThreeMallActivityIntegralDetailBinding.recyclerview.addItemDecoration(new ItemHeaderDecoration(activity, list));
                    ThreeMallMyBrowsingHistoryAdapter adapter = new ThreeMallMyBrowsingHistoryAdapter(activity, list);
                    mThreeMallActivityIntegralDetailBinding.recyclerview.setAdapter(adapter);
                } else {
                    // The no-data branch hides the delete button and the list, so a reload after
                    // deleting everything switches to the empty panel.
                    mThreeMallActivityIntegralDetailBinding.titleBarLayout.delete.setVisibility(View.GONE);
                    mThreeMallActivityIntegralDetailBinding.recyclerview.setVisibility(View.GONE);
                    mThreeMallActivityIntegralDetailBinding.noDataLayout.contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == (R.id.iv_back)) {
            finish();
        } else if (id == (R.id.tv_go_home)) {
            //首页
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
            // The home-switch event carrying "1" is posted before the activity closes.
            finish();
        } else if (id == (R.id.delete)) {//删除
            // A confirmation dialog with Cancel and Confirm buttons; only onConfirm starts the
            // deletion, and onCancel does nothing.
            CommonTipsDialog.show(activity)
                    .setTitle("")
                    .setLinearLayoutVisble()
                    .setLeftButtonText("取消")
                    .setRightButtonText("确认")
                    .setDialogContent("确认删除所有历史足迹？")
                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            deleteFootprint();
                        }
                    }).contentCenter();
        }
    }

    /**
     * Calls the delete API and, on success, reloads through getFootprintData so the empty panel
     * appears if nothing remains. On error nothing changes.
     */
    public void deleteFootprint() {
        final DeleteFootprintApi api = new DeleteFootprintApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(final CommonBean data) {
                getFootprintData();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

}
