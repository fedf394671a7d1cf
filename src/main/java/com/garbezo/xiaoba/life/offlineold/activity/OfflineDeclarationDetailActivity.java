/*
 * Shows the details of one offline declaration order identified by the id_2 router extra. The
 * autowire step fills id_2 first. initView binds the views and a horizontal photo list. initData
 * requests the order with that id, and on success showDataInfo fills every view from the returned
 * bean. Tapping a photo opens the picture preview with the same URL list and the tapped position.
 * A failed request only shows a toast with the error's display message.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.DeclarationPhotosAdapter;
import com.garbezo.xiaoba.life.offlineold.api.OfflineDicalOrderDetailsApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineDeclarationDetailBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

public class OfflineDeclarationDetailActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener {

    private TextView tvStatus;
    private TextView tvName;
    private TextView tvDeclarationMoney;
    private TextView tvDeclarationDes;
    private TextView tvDeclarationApplyTime;
    private TextView tvDeclarationEndTime;
    private TextView tvDeclarationEndStatus;
    private ImageView ivEndStatus;
    private View viewProgress;
    private TextView tvOrderCreateTime;
    private TextView tvOrderSn;

    private RecyclerView rvPhotos;

    /**
     * Created in initView and given the click listener in initEvent, so initView must run before
     * initEvent.
     */
    private DeclarationPhotosAdapter declarationPhotosAdapter = null;

    /**
     * Backs both the adapter's data and the preview call, so an item position in the list is also
     * an index into these URLs.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    // injected from the "order_id" intent extra
    int id_2;

    private OfflineDeclarationDetailBean detailBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_declaration_details;
    }

    @Override
    protected void onCreateViewBefore() {
        // id_2 is read when initData builds the request, so it is filled from the intent here,
        // before any data loading.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("报单详情");
        showLeftIcon(R.mipmap.common_title_bar_back_icon);
        tvStatus = findViewById(R.id.tv_status);
        tvName = findViewById(R.id.tv_name_and_phone);
        tvDeclarationMoney = findViewById(R.id.tv_declaration_money);
        tvDeclarationDes = findViewById(R.id.tv_declaration_des);
        tvDeclarationApplyTime = findViewById(R.id.tv_declaration_apply_time);
        tvDeclarationEndTime = findViewById(R.id.tv_declaration_end_time);
        tvDeclarationEndStatus = findViewById(R.id.tv_declaration_status_des);
        ivEndStatus = findViewById(R.id.iv_end_time);
        viewProgress = findViewById(R.id.view_create_progress);
        tvOrderCreateTime = findViewById(R.id.tv_declaration_create_time);
        tvOrderSn = findViewById(R.id.tv_declaration_order_sn);
        rvPhotos = findViewById(R.id.rec_declaration_photos);
        // The photo list scrolls horizontally, and SpaceItemDecoration gets 10dp and 12dp
        // converted to pixels for item spacing.
        LinearLayoutManager rvPhotosManager = new LinearLayoutManager(this);
        rvPhotosManager.setOrientation(RecyclerView.HORIZONTAL);
        rvPhotos.setLayoutManager(rvPhotosManager);
        declarationPhotosAdapter = new DeclarationPhotosAdapter();
        rvPhotos.setAdapter(declarationPhotosAdapter);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(12));
        rvPhotos.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        declarationPhotosAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The request carries id_2. If the extra was missing, it carries the default 0.
        HttpUtils.doHttp(this, new OfflineDicalOrderDetailsApi(id_2), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The parsed bean is kept in a field so showDataInfo can read it. showDataInfo
                // ignores a null result.
                detailBean = bean.getDataAsBean(OfflineDeclarationDetailBean.class);
                showDataInfo();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    private void showDataInfo() {
        if (detailBean != null) {
            // Cleared first so that a second call to showDataInfo replaces the old URLs instead of
            // appending duplicates.
            imageUrls.clear();
            if (detailBean.getTrade_certificates() != null && detailBean.getTrade_certificates().size() > 0) {
                imageUrls.addAll(detailBean.getTrade_certificates());

                // The adapter receives the same list instance that onItemClick later passes to the
                // preview.
                declarationPhotosAdapter.setNewData(imageUrls);
            } else {
                // With a null or empty certificate list, the photo row is hidden and the adapter
                // gets no data.
                rvPhotos.setVisibility(View.GONE);
            }
            // Status 1 maps to the first label, 2 to the second, and any other value (for example
            // 0 or 3) to the third. The same mapping is applied to the end-status text below.
            tvStatus.setText((detailBean.getStatus() == 1 ?
                    "审核中" : detailBean.getStatus() == 2 ? "审核成功" : "审核失败"));
            tvDeclarationEndStatus.setText(detailBean.getStatus() == 1 ?
                    "审核中" : detailBean.getStatus() == 2 ? "审核成功" : "审核失败");
            // Nickname and username are joined with two spaces. Each part goes through
            // StringUtils.isEmptyStr with its own fallback text, an empty string for the nickname
            // and a placeholder for the username.
            tvName.setText(String.format("%s  %s", StringUtils.isEmptyStr(detailBean.getMember().getNickname(), ""),
                    StringUtils.isEmptyStr(detailBean.getMember().getUsername(), "未知")));
            tvDeclarationMoney.setText(StringUtils.strToTwoPointsDouble(detailBean.getAmount()));
            tvDeclarationDes.setText(StringUtils.isEmptyStr(detailBean.getRemark(), "暂无"));
            tvDeclarationApplyTime.setText(StringUtils.isEmptyStr(detailBean.getCreated_at(), ""));
            tvDeclarationEndTime.setText(StringUtils.isEmptyStr(detailBean.getUpdated_at(), ""));
            // Statuses 1 and 2 both count as progress reached, so they get the selected icon and
            // the first colour. Every other status gets the unselected icon and the second colour.
            ivEndStatus.setImageResource(detailBean.getStatus() == 1 || detailBean.getStatus() == 2 ?
                    R.mipmap.offline_order_status_sel : R.mipmap.offline_order_status_unsel);
            viewProgress.setBackgroundColor(detailBean.getStatus() == 1 || detailBean.getStatus() == 2 ?
                    0xFFFD615D : 0xFFDFDEDE);
            // The create time appears twice: bare in the apply-time row above, and here with a
            // label prefix and a different fallback.
            tvOrderCreateTime.setText(String.format("创建时间 : %s",
                    StringUtils.isEmptyStr(detailBean.getCreated_at(), "未知")));
            tvOrderSn.setText(String.format("订单编号 : %s",
                    StringUtils.isEmptyStr(detailBean.getOrdersn(), "--")));
        }
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without navigating when no adapter is given.
        if (adapter == null) return;
        // Passes the whole URL list and the tapped index, so the preview can start on the chosen
        // photo and page through the rest.
        UIRouterUtils.goToPreviewPic(activity,imageUrls,position,"");
    }



}
