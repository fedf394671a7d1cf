/*
 * Drives the payment account management screen: getManageList fetches the account list, fills the
 * bound RecyclerView through PaymentManageAdapter, and routes each row's edit and delete taps.
 * Editing picks one of two edit routes, "living/payment/edit" or "living/new/payment/edit". For
 * electricity rows the choice depends on static flags on PaymentMainActivity, the row's unit_type,
 * and the country and south status flags parsed once from a JSON string given to the constructor.
 * Deleting first asks for confirmation, then calls deleteUnit, which posts a unit-update event on
 * success.
 */
package com.garbezo.xiaoba.life.payment.vm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.activity.PaymentMainActivity;
import com.garbezo.xiaoba.life.payment.adapter.PaymentManageAdapter;
import com.garbezo.xiaoba.life.payment.adapter.PaymentManageChildAdapter;
import com.garbezo.xiaoba.life.payment.api.DeleteUnitApi;
import com.garbezo.xiaoba.life.payment.api.ManageListApi;
import com.garbezo.xiaoba.life.payment.beans.UnitManageListBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityManageBindingImpl;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class PaymentManageViewModelImpl extends BaseVM<PaymentMainActivity> implements PaymentManageViewModel {
    /**
     * Used as the Context for dialogs, HTTP calls, routing and alerts.
     */
    private BaseActivity mActivity;
    private LivingPaymentActivityManageBindingImpl mLivingPaymentActivityManageBindingImpl;
    /**
     * Kept as the raw JSON string so it can be forwarded unchanged in the bundle of every
     * new-style edit route.
     */
    private String country_and_south_status;
    /**
     * Derived in the constructor; a value of "1" blocks editing of unit_type 1 (country_status) or
     * unit_type 2 (south_status) rows on the new edit route, and any other value, including null,
     * lets it through.
     */
    private String country_status,south_status;

    public PaymentManageViewModelImpl(BaseActivity mActivity,
                                      LivingPaymentActivityManageBindingImpl livingPaymentActivityManageBindingImpl,
                                      String country_and_south_status) {
        this.mActivity = mActivity;
        this.mLivingPaymentActivityManageBindingImpl = livingPaymentActivityManageBindingImpl;
        this.country_and_south_status = country_and_south_status;
        // Both flags are read once here, so later changes to the JSON are not seen by this
        // instance.
        country_status = JsonUtils.getJsonObject(country_and_south_status, "country_status");
        south_status = JsonUtils.getJsonObject(country_and_south_status, "south_status");
    }

    /**
     * 选择类型对话框
     */
    private void showChooseTypeDialog(String id, int type,int unit_type) {
        // Builds and shows the type-choice dialog, then wires each option's click listener; every
        // listener ends with dismissDialog, which closes the dialog.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.living_payment_select_electricity_payment_type_dialog, mActivity, true, false);
        RelativeLayout rl_new = (RelativeLayout)window.findViewById(R.id.rl_new);
        RelativeLayout rl_old = (RelativeLayout)window.findViewById(R.id.rl_old);
        RelativeLayout rl_entire = (RelativeLayout)window.findViewById(R.id.rl_entire);
        ImageView iv_close = (ImageView)window.findViewById(R.id.iv_close);
        TextView tv_byn_city_tips = (TextView)window.findViewById(R.id.tv_byn_city_tips);
        // The hint text comes from preferences under "byn_city_tips", so it shows whatever was
        // stored there earlier.
        tv_byn_city_tips.setText(SPUtils.getInstance().getString("byn_city_tips"));
        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same unit_type gate as the tariffType 2 branch in getManageList: 1 checks
                // country_status, 2 checks south_status, and any other value opens the new edit
                // route with no check.
                if (unit_type==1){
                    if ("1".equals(country_status)){
                        ToastUtils.showToast("国网户号暂不可编辑");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("type", type);
                        bundle.putString("country_and_south_status", country_and_south_status);
                        UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                    }
                }else if (unit_type==2){
                    if ("1".equals(south_status)){
                        ToastUtils.showToast("南网户号暂不可编辑");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putInt("type", type);
                        bundle.putString("country_and_south_status", country_and_south_status);
                        UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putInt("type", type);
                    bundle.putString("country_and_south_status", country_and_south_status);
                    UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                }
                // Runs after every branch, so the dialog closes even when a blocking toast was
                // shown instead of navigating.
                DialogFactory.getInstance().dismissDialog();
            }
        });
        rl_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old edit route gets only id and type; the status JSON is not passed on this
                // path.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putInt("type", type);
                UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/payment/edit", bundle);
                DialogFactory.getInstance().dismissDialog();
            }
        });
        rl_entire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking rl_entire only closes the dialog and opens no route.
                DialogFactory.getInstance().dismissDialog();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    /**
     * 获取管理的列表
     */
    @Override
    public void getManageList() {
        ManageListApi manageListApi = new ManageListApi();
        // The true flag and the callback are handed to HttpUtils.doHttp; onSuccess builds the
        // whole list, and onError only switches to the empty state.
        HttpUtils.doHttp(mActivity, manageListApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null or empty parse result falls to the else branch and shows "暂无数据" instead
                // of the list.
                List<UnitManageListBean> list = JsonUtils.fromJsons(bean.getData(), UnitManageListBean.class);
                if (list != null && list.size() > 0) {
                    mLivingPaymentActivityManageBindingImpl.multipleStateLayout.showSuccess();
                    // A new adapter and listener are built on every successful load, replacing any
                    // adapter set before.
                    PaymentManageAdapter adapter = new PaymentManageAdapter(mActivity, list);
                    adapter.setListener(new PaymentManageChildAdapter.ManageItemClickListener() {
                        @Override
                        public void onEditClick(String id,int type,int status,int is_show,int unit_type) {
                            //0 正常 1维修
                            if (status == 1 || is_show == -1) {
                                mActivity.showAlert("缴费项目正在维护中，户号不可编辑");
                            } else {
                                // Only type 20 goes through the tariff and unit_type checks; every
                                // other type opens the old edit route directly.
                                if (type==20){//电费
                                    // whetherToChooseType and tariffType are static fields read at
                                    // click time, not when the list loads, so their current values
                                    // decide the route.
                                    if (PaymentMainActivity.whetherToChooseType){//选择类型的情况
                                        showChooseTypeDialog(id,type,unit_type);
                                    }else {
                                        // If whetherToChooseType is false and tariffType is
                                        // neither 1 nor 2, neither branch matches and the tap does
                                        // nothing.
                                        if (PaymentMainActivity.tariffType==1){//旧电费
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", id);
                                            bundle.putInt("type", type);
                                            UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/payment/edit", bundle);
                                        }else if (PaymentMainActivity.tariffType==2){//新电费
                                            // Example: tariffType 2, unit_type 1 and
                                            // country_status "1" shows "国网户号暂不可编辑" and does not
                                            // navigate. The same row with country_status "0" opens
                                            // the new edit route with id, type and the status
                                            // JSON.
                                            if (unit_type==1){
                                                if ("1".equals(country_status)){
                                                    ToastUtils.showToast("国网户号暂不可编辑");
                                                }else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", id);
                                                    bundle.putInt("type", type);
                                                    bundle.putString("country_and_south_status", country_and_south_status);
                                                    UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                                                }
                                            }else if (unit_type==2){
                                                if ("1".equals(south_status)){
                                                    ToastUtils.showToast("南网户号暂不可编辑");
                                                }else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("id", id);
                                                    bundle.putInt("type", type);
                                                    bundle.putString("country_and_south_status", country_and_south_status);
                                                    UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                                                }
                                            }else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("id", id);
                                                bundle.putInt("type", type);
                                                bundle.putString("country_and_south_status", country_and_south_status);
                                                UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/new/payment/edit", bundle);
                                            }
                                        }
                                    }
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", id);
                                    bundle.putInt("type", type);
                                    UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/payment/edit", bundle);
                                }
                            }
                        }

                        @Override
                        public void onDeleteClick(String id) {
                            // The title is empty and the two buttons are cancel and confirm. Only
                            // onConfirm acts; onCancel leaves the row untouched.
                            CommonTipsDialog.show(mActivity).setTitle("")
                                    .setLinearLayoutVisble()
                                    .setLeftButtonText("取消")
                                    .setRightButtonText("确定")
                                    .setDialogContent("你确定要删除吗?")
                                    .setDialogBackground(R.drawable.living_pay_entire_background)
                                    .setLeftButtonBackgroundAndTextColor(R.drawable.living_pay_gray_cancel, Color.parseColor("#4F65FF"))
                                    .setRightButtonBackgroundAndTextColor(R.drawable.living_pay_confirm, Color.parseColor("#FFFFFF"))
                                    .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The row's id is captured from the click and passed
                                            // on to deleteUnit, so the delete runs only after the
                                            // user confirms.
                                            deleteUnit(id);
                                        }
                                        @Override
                                        public void onCancel() {
                                        }
                                    }).contentCenter();
                        }
                    });

                    // The adapter is attached only after showSuccess, so an empty result never
                    // replaces an adapter already on the RecyclerView.
                    mLivingPaymentActivityManageBindingImpl.recyclerView.setAdapter(adapter);
                } else {
                    mLivingPaymentActivityManageBindingImpl.multipleStateLayout.showFailure("暂无数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request shows the same "暂无数据" state as an empty list, so the two cases
                // look alike on screen.
                mLivingPaymentActivityManageBindingImpl.multipleStateLayout.showFailure("暂无数据");
            }
        });
    }

    /**
     * 删除缴费户号
     */
    @Override
    public void deleteUnit(String id) {
        // The id is the only request parameter; DeleteUnitApi receives it as a string map.
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        DeleteUnitApi deleteUnitApi = new DeleteUnitApi(param);
        HttpUtils.doHttp(mActivity, deleteUnitApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // This method does not reload the list itself. It shows a toast and posts
                // LIVING_PAYMENT_UNIT_UPDATE through EventManager, and any refresh is left to
                // whatever handles that event.
                mActivity.showToast("删除成功");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVING_PAYMENT_UNIT_UPDATE));
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
