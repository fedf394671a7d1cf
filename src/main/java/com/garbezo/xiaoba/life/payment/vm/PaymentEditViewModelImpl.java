/*
 * Backs the payment edit page: it loads the payment units for a city, can prefill the form from a
 * saved record, tracks the chosen unit, group, door number and name, and submits an add or update
 * request. State is held in fields shared across callbacks. The unit list and the selected
 * positions feed the two picker dialogs, and each dialog's confirm handler writes the choice back
 * to the binding and reruns checkIsComplete. checkIsComplete also captures the door fields that
 * addUnit and updateUnit send, so it must return true before either is called. A successful submit
 * finishes the activity.
 */
package com.garbezo.xiaoba.life.payment.vm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.activity.EditPaymentPageActivity;
import com.garbezo.xiaoba.life.payment.adapter.PaymentGroupAdapter;
import com.garbezo.xiaoba.life.payment.adapter.PaymentUnitAdapter;
import com.garbezo.xiaoba.life.payment.api.AddUnitApi;
import com.garbezo.xiaoba.life.payment.api.PaymentUnitListApi;
import com.garbezo.xiaoba.life.payment.api.QueryUnitApi;
import com.garbezo.xiaoba.life.payment.api.UpdateUnitApi;
import com.garbezo.xiaoba.life.payment.beans.PaymentUnitBean;
import com.garbezo.xiaoba.life.payment.beans.UnitDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityEditPaymentBinding;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.GroupTypeUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class PaymentEditViewModelImpl extends BaseVM<EditPaymentPageActivity> implements PaymentEditViewModel {

    private BaseActivity mActivity;
    private LivingPaymentActivityEditPaymentBinding mLivingPaymentActivityEditPaymentBinding;
    private List<PaymentUnitBean> mPaymentUnitBeanList;
    /**
     * Index into mPaymentUnitBeanList last confirmed in the unit dialog; it is reset to 0 whenever
     * a new list loads.
     */
    private int mCurUnitPosition = 0;
    /**
     * Index into groups; it preselects the group dialog and is set from the loaded group name in
     * queryUnitDetail.
     */
    private int mCurGroupPosition = 0;
    public PaymentUnitBean mPaymentUnitBean;
    public String mGroupName;
    public String mDoorName;
    public String mDoorNumber;
    public boolean isAgree = false; // 是否同意协议
    /**
     * When false, a successful update opens the charges page with the same type and id instead of
     * showing a toast and posting the update event.
     */
    public boolean isCloseDirectly = true; // 是否直接关闭页面
    public String mCityName = "杭州";
    /**
     * Sent as the type parameter of every request and passed in the bundle to the charges page.
     */
    private int mType;

    public PaymentEditViewModelImpl(BaseActivity activity, LivingPaymentActivityEditPaymentBinding livingPaymentActivityEditPaymentBinding, int type) {
        mActivity = activity;
        mLivingPaymentActivityEditPaymentBinding = livingPaymentActivityEditPaymentBinding;
        mType = type;
    }

    /**
     * Requests the units for mCityName and replaces the cached list on success. The selection
     * resets to the first entry, so an old index cannot point past a shorter new list.
     */
    @Override
    public void queryPaymentUnit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", mCityName);
        map.put("short_name", "BM001");
        map.put("type", String.valueOf(mType));
        PaymentUnitListApi villageUnitListApi = new PaymentUnitListApi(map);
        villageUnitListApi.setUseProgressWrapStyle(true);
        villageUnitListApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, villageUnitListApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataInfo) {
                mPaymentUnitBeanList = JsonUtils.fromJsons(dataInfo.getData(), PaymentUnitBean.class);
                mCurUnitPosition = 0;
            }

            @Override
            public void onError(ApiException exception) {
                // Only this server message clears the cached list and resets the city label. With
                // the list empty, showPaymentUnitDialog shows a toast instead of opening. Any
                // other error keeps the previous list.
                if (exception.getDisplayMessage().equals("该城市暂不支持充值")) {
                    if (mPaymentUnitBeanList != null) {
                        mPaymentUnitBeanList.clear();
                    }
                    mLivingPaymentActivityEditPaymentBinding.tvCity.setText("请选择城市");
                }
            }
        });
    }

    /**
     * Loads a saved record by id and copies its city, unit, door number, name and group into the
     * form. It then re-evaluates the next-step button and fetches the units for that city.
     */
    @Override
    public void queryUnitDetail(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        QueryUnitApi queryUnitApi = new QueryUnitApi(map);
        queryUnitApi.setUseProgressWrapStyle(true);
        queryUnitApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, queryUnitApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataInfo) {
                UnitDetailBean bean = JsonUtils.fromJson(dataInfo.getData(), UnitDetailBean.class);
                if (bean != null) {
                    mCityName = bean.getCity();
                    mLivingPaymentActivityEditPaymentBinding.tvCity.setText(mCityName);
                    // The selected unit is built from the detail's name and number, not looked up
                    // in the list. So mCurUnitPosition still points at the first list entry after
                    // queryPaymentUnit resets it.
                    mPaymentUnitBean = new PaymentUnitBean(bean.getUnit(), bean.getUnit_num());
                    mLivingPaymentActivityEditPaymentBinding.tvUnitName.setText(bean.getUnit());
                    mLivingPaymentActivityEditPaymentBinding.etDoorNumber.setText(bean.getNumber());
                    mLivingPaymentActivityEditPaymentBinding.etDoorName.setText(bean.getName());
                    mGroupName = GroupTypeUtil.getGroupName(bean.getGroup_type());
                    // indexOf returns -1 when the mapped name is not in groups, and max clamps
                    // that to 0. For example, "亲戚" gives 4, while a null or unmatched name
                    // preselects "我家".
                    mCurGroupPosition = Math.max(0, Arrays.asList(groups).indexOf(mGroupName));
                    mLivingPaymentActivityEditPaymentBinding.tvChooseGroup.setText(mGroupName);
                    checkIsComplete();
                    // Chained here because mCityName has just changed. It runs after
                    // checkIsComplete, whose result does not depend on the unit list.
                    queryPaymentUnit();
                }
            }

            @Override
            public void onError(ApiException exception) {
            }
        });
    }

    /**
     * Sets the inactive drawable first, so every early return leaves the button inactive. Only
     * when all checks pass does it switch to the active drawable and return true. mDoorNumber and
     * mDoorName are refreshed only as far as the checks get, so with no unit chosen they keep
     * their older values.
     */
    @Override
    public boolean checkIsComplete() {
        mLivingPaymentActivityEditPaymentBinding.tvNextStep.setBackgroundResource(R.drawable.living_payment_gradual_bg_color_d2d6f9_to_b3bcfa);
        if (mPaymentUnitBean == null)
            return false;
        mDoorNumber = mLivingPaymentActivityEditPaymentBinding.etDoorNumber.getText().toString();
        if (TextUtils.isEmpty(mDoorNumber))
            return false;
        mDoorName = mLivingPaymentActivityEditPaymentBinding.etDoorName.getText().toString();
        if (TextUtils.isEmpty(mDoorName))
            return false;
        if (TextUtils.isEmpty(mGroupName))
            return false;
        if (!isAgree)
            return false;
        mLivingPaymentActivityEditPaymentBinding.tvNextStep.setBackgroundResource(R.drawable.living_payment_gradual_bg_color_9ca7fb_to_4f65ff_radius8);
        return true;
    }

    /**
     * Opens the unit picker only when a non-empty list has loaded, and preselects
     * mCurUnitPosition.
     */
    @Override
    public void showPaymentUnitDialog() {
        if (mPaymentUnitBeanList != null && mPaymentUnitBeanList.size() > 0) {
            Window window = DialogFactory.getInstance().createDialog(R.layout.living_payment_dialog_payment_unit, mActivity, true);
            RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.recyclerView);
            RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, recyclerView);
            PaymentUnitAdapter unitAdapter = new PaymentUnitAdapter(mActivity, mPaymentUnitBeanList);
            unitAdapter.setSelectedPosition(mCurUnitPosition);
            recyclerView.setAdapter(unitAdapter);
            window.findViewById(R.id.tv_ok).setOnClickListener(view -> {
                // The position is saved even when the status check below rejects the unit. The
                // next dialog then preselects the rejected entry, while mPaymentUnitBean keeps the
                // earlier choice.
                mCurUnitPosition = unitAdapter.getSelectedPosition();
                if ("1".equals(mPaymentUnitBeanList.get(mCurUnitPosition).getStatus())) {
                    // 仅状态为 "1" 的单位可被选中
                    mPaymentUnitBean = unitAdapter.getSelectedData();
                    mLivingPaymentActivityEditPaymentBinding.tvUnitName.setText(mPaymentUnitBean.getUnit());
                }
                DialogFactory.getInstance().dismissDialog();
                checkIsComplete();
            });
            // Tapping the background dismisses the dialog without changing any selection or
            // rechecking the form.
            window.findViewById(R.id.bg_layout).setOnClickListener(view -> DialogFactory.getInstance().dismissDialog());
        } else {
            mActivity.showToast("请重新选择城市");
        }
    }

    /**
     * Display names shown in the group dialog; their order defines mCurGroupPosition.
     */
    private String[] groups = new String[]{"我家", "父母", "房东", "朋友", "亲戚", "其他"};

    @Override
    public void showPaymentGroupDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < groups.length; i++) {
            list.add(groups[i]);
        }
        Window window = DialogFactory.getInstance().createDialog(R.layout.living_payment_dialog_payment_group, mActivity, true);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, recyclerView);
        PaymentGroupAdapter groupAdapter = new PaymentGroupAdapter(mActivity, list);
        groupAdapter.setSelectedPosition(mCurGroupPosition);
        recyclerView.setAdapter(groupAdapter);
        // Unlike the unit dialog, confirming always accepts the highlighted group.
        window.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            mCurGroupPosition = groupAdapter.getSelectedPosition();
            mGroupName = groupAdapter.getGroupName();
            mLivingPaymentActivityEditPaymentBinding.tvChooseGroup.setText(mGroupName);
            DialogFactory.getInstance().dismissDialog();
            checkIsComplete();
        });
        window.findViewById(R.id.bg_layout).setOnClickListener(view -> DialogFactory.getInstance().dismissDialog());
    }

    /**
     * Creates a record from the fields captured by checkIsComplete. Callers rely on it having
     * returned true, because mPaymentUnitBean is dereferenced directly.
     */
    @Override
    public void addUnit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "BM001");
        map.put("number", mDoorNumber);
        map.put("name", mDoorName);
        map.put("unit_num", mPaymentUnitBean.getUnit_num());
        map.put("unit", mPaymentUnitBean.getUnit());
        map.put("city", mCityName);
        // Maps the group display name back to the server's group_type code, the reverse of the
        // lookup in queryUnitDetail.
        map.put("group_type", GroupTypeUtil.getGroupType(mGroupName));
        map.put("type", String.valueOf(mType));
        AddUnitApi addUnitApi = new AddUnitApi(map);
        addUnitApi.setUseProgressWrapStyle(true);
        addUnitApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, addUnitApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataInfo) {
                // The new record's id from the response goes to the charges page together with
                // mType, after listeners are told the units changed.
                String id = JsonUtils.getJsonObject(dataInfo.getData(), "id");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVING_PAYMENT_UNIT_UPDATE));
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("id", id);
                UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/pay/water/charges", bundle);
                mActivity.finish();
            }

            @Override
            public void onError(ApiException exception) {
            }
        });
    }

    /**
     * Sends the same payload as addUnit plus the record id, with the same reliance on
     * checkIsComplete having passed.
     */
    @Override
    public void updateUnit(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "BM001");
        map.put("id", id);
        map.put("number", mDoorNumber);
        map.put("name", mDoorName);
        map.put("unit_num", mPaymentUnitBean.getUnit_num());
        map.put("unit", mPaymentUnitBean.getUnit());
        map.put("city", mCityName);
        map.put("group_type", GroupTypeUtil.getGroupType(mGroupName));
        map.put("type", String.valueOf(mType));
        UpdateUnitApi updateUnitApi = new UpdateUnitApi(map);
        updateUnitApi.setUseProgressWrapStyle(true);
        updateUnitApi.setShowProgress(true);
        HttpUtils.doHttp(mActivity, updateUnitApi, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataInfo) {
                // Both branches finish the activity; only the direct-close branch shows the toast
                // and posts the update event.
                if (isCloseDirectly) {
                    // 直接关闭
                    mActivity.showToast("更新成功");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVING_PAYMENT_UNIT_UPDATE));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", mType);
                    bundle.putString("id", id);
                    UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/pay/water/charges", bundle);
                }
                mActivity.finish();
            }

            // Nothing is done on failure here, so the page stays open with the values the user
            // entered.
            @Override
            public void onError(ApiException exception) {

            }
        });
    }
}
