/*
 * Backs a page for adding or editing a payment account. It loads an existing account into the
 * bound views, collects input through two list dialogs and several text fields, checks it, and
 * sends it to the server as a create or an update. The form state lives in fields that three
 * places write: the load callback, the dialog OK handlers and checkIsComplete. addUnit and
 * updateUnit then read those fields to build their request maps. Two status flags, parsed from a
 * JSON string at construction, decide which of the two unit-type buttons is highlighted and which
 * unit type a loaded account falls back to. After a successful submit the activity is finished,
 * either after routing to the charges page or after posting an update event.
 */
package com.garbezo.xiaoba.life.payment.vm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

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
import com.garbezo.xiaoba.life.payment.api.AddUnitApi;
import com.garbezo.xiaoba.life.payment.api.QueryUnitApi;
import com.garbezo.xiaoba.life.payment.api.UpdateUnitApi;
import com.garbezo.xiaoba.life.payment.beans.UnitDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityNewEditPaymentBinding;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.GroupTypeUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventManager;

/**
 * Every view change and request goes through the binding and activity passed to the constructor,
 * not through anything taken from BaseVM.
 */
public class LivingPaymentEditViewModelImpl extends BaseVM<EditPaymentPageActivity> implements LivingPaymentEditViewModel {

    /**
     * Serves as the context for requests, dialogs and routing, and is the activity finished after
     * a successful add or update.
     */
    private BaseActivity mActivity;
    private LivingPaymentActivityNewEditPaymentBinding mLivingPaymentActivityNewEditPaymentBinding;
    /**
     * These five strings are the form state sent by addUnit and updateUnit. checkIsComplete
     * refreshes the door fields and mIdNumber from the edit texts. mTypeName and mGroupName change
     * only through the dialogs or a loaded unit, so an unchosen type or group stays null.
     */
    public String mDoorName;
    public String mDoorNumber;
    public String mTypeName;
    public String mIdNumber;
    public String mGroupName;
    /**
     * These are indexes into types and groups. They are kept from confirmed dialog choices and
     * from a loaded unit, so the dialog preselects the current row, or row 0.
     */
    private int mCurTypePosition = 0;
    private int mCurGroupPosition = 0;
    /**
     * checkIsComplete tests this last, so it blocks submit until something outside this class sets
     * it to true.
     */
    public boolean isAgree = false;
    /**
     * Passed through unchanged as the "type" request parameter and as the "type" bundle extra when
     * routing.
     */
    private int mType;
    /**
     * When true, a successful update shows a toast, posts the update event and finishes. When
     * false, it routes to the charges page with the same id instead.
     */
    public boolean isCloseDirectly = true;
    /**
     * Filled by queryUnitDetail and sent directly by both submit calls. The empty default keeps
     * the parameter non-null when no unit was loaded. checkIsComplete only looks at the tvCity
     * label, not at these values.
     */
    public String cityName = "";
    public String provinceName = "";
    public String setAddress;
    /**
     * The raw JSON is kept, while the two flags below are compared against "1" and "-1" when a
     * loaded unit's type is resolved.
     */
    private String country_and_south_status = "";
    private String country_status = "";
    private String south_status = "";
    /**
     * Selects which ID prompt checkIsComplete shows. It defaults to 1 and is updated by the type
     * dialog or a loaded unit, but the request's account_type comes from mTypeName instead.
     */
    private int account_type = 1;
    /**
     * Sent as unit_type. queryUnitDetail may replace a loaded value that is neither 1 nor 2, using
     * the status flags.
     */
    public int mUnitType = 1; // 1 国网 2 南网

    public LivingPaymentEditViewModelImpl(BaseActivity activity,
                                          LivingPaymentActivityNewEditPaymentBinding activityNewEditPaymentBinding,
                                          int type,
                                          String country_and_south_status) {
        mActivity = activity;
        mLivingPaymentActivityNewEditPaymentBinding = activityNewEditPaymentBinding;
        mType = type;
        this.country_and_south_status = country_and_south_status;
        // Both flags are extracted once here, so later changes to the source string have no effect
        // on this instance.
        country_status = JsonUtils.getJsonObject(country_and_south_status, "country_status");
        south_status = JsonUtils.getJsonObject(country_and_south_status, "south_status");
    }

    @Override
    public void queryUnitDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        QueryUnitApi api = new QueryUnitApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean res) {
                // If the data does not parse into a bean, nothing on the page or in the fields
                // changes.
                UnitDetailBean data = JsonUtils.fromJson(res.getData(), UnitDetailBean.class);
                if (data != null) {
                    provinceName = data.getProvince();
                    cityName = data.getCity();
                    // The placeholder text is the same string checkIsComplete compares tvCity
                    // against, so a unit missing either province or city cannot be resubmitted
                    // until one is picked.
                    if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                        setAddress = "请选择省市";
                    } else {
                        setAddress = provinceName + " " + cityName;
                    }
                    account_type = data.getAccount_type();
                    // Only values 1, 2 and 3 are mapped. Any other value leaves mTypeName at its
                    // previous value, null on a first load, and checkIsComplete then asks for a
                    // type.
                    if (1 == account_type) {
                        mTypeName = "住宅";
                        mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("户主身份证号码后6位");
                        mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入户主身份证号后6位");
                    } else if (2 == account_type) {
                        mTypeName = "店铺";
                        mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("营业执照/机构代码后6位");
                        mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入营业执照/机构代码后6位");
                    } else if (3 == account_type) {
                        mTypeName = "企事业";
                        mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("营业执照/机构代码后6位");
                        mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入营业执照/机构代码后6位");
                    }
                    mIdNumber = data.getId_card();
                    mUnitType = data.getUnit_type();
                    // In both known unit types the matching button gets the blue background and
                    // white text. The flag only changes the other button's text grey, darker when
                    // that flag is not "1".
                    if (mUnitType == 1) {
                        if ("1".equals(south_status)) {
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FFFFFFFF"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FF999999"));
                        } else {
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FFFFFFFF"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FF333333"));
                        }
                    } else if (mUnitType == 2) {
                        if ("1".equals(country_status)) {
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FF999999"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FFFFFFFF"));
                        } else {
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FF333333"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                    } else {
                        if ("1".equals(country_status)) {
                            mUnitType = 2;
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FF999999"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                        if ("1".equals(south_status)) {
                            mUnitType = 1;
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                            mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FFFFFFFF"));
                            mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FF999999"));
                        }
                        // With both flags "-1" the type becomes 1 with no restyling. If neither
                        // flag is "1" or both "-1", the loaded value is kept as is.
                        if ("-1".equals(country_status) && "-1".equals(south_status)) {
                            mUnitType = 1;
                        }
                    }
                    mLivingPaymentActivityNewEditPaymentBinding.tvChooseAccountType.setText(mTypeName);
                    mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setText(mIdNumber);
                    mLivingPaymentActivityNewEditPaymentBinding.tvCity.setText(setAddress);
                    mLivingPaymentActivityNewEditPaymentBinding.etDoorNumber.setText(data.getNumber());
                    mLivingPaymentActivityNewEditPaymentBinding.etDoorName.setText(data.getName());
                    mGroupName = GroupTypeUtil.getGroupName(data.getGroup_type());
                    // indexOf returns -1 for a name not in the arrays, so Math.max maps unknown or
                    // null names to row 0. For example, the last group name gives index 5.
                    mCurGroupPosition = Math.max(0, Arrays.asList(groups).indexOf(mGroupName));
                    mCurTypePosition = Math.max(0, Arrays.asList(types).indexOf(mTypeName));
                    mLivingPaymentActivityNewEditPaymentBinding.tvChooseGroup.setText(mGroupName);
                }
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public boolean checkIsComplete() {

        // Submit calls depend on this copy: it is the only place in this class that moves the door
        // number, ID and name from the edit texts into the fields sent.
        mDoorNumber = mLivingPaymentActivityNewEditPaymentBinding.etDoorNumber.getText().toString();
        mIdNumber = mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.getText().toString();
        mDoorName = mLivingPaymentActivityNewEditPaymentBinding.etDoorName.getText().toString();

        // Checks run in display order and stop at the first gap, so only one toast appears per
        // attempt.
        if ("请选择省市".equals(mLivingPaymentActivityNewEditPaymentBinding.tvCity.getText().toString().trim())) {
            ToastUtils.showToast("请选择省市");
            return false;
        } else if (TextUtils.isEmpty(mDoorNumber)) {
            ToastUtils.showToast("请输入缴费户号");
            return false;
        } else if (TextUtils.isEmpty(mTypeName)) {
            ToastUtils.showToast("请选择类型");
            return false;
        } else if (TextUtils.isEmpty(mIdNumber)) {
            // account_type picks the prompt, so a shop or enterprise account asks for the licence
            // code instead of the ID card.
            if (account_type == 1) {
                ToastUtils.showToast("请输入户主身份证号后6位");
            } else {
                ToastUtils.showToast("请输入营业执照/机构代码后6位");
            }
            return false;
        } else if (TextUtils.isEmpty(mDoorName)) {
            ToastUtils.showToast("请输入户主姓名");
            return false;
        } else if (TextUtils.isEmpty(mGroupName)) {
            ToastUtils.showToast("请选择分组");
            return false;
        } else if (!isAgree) {
            ToastUtils.showToast("请您阅读并勾选《生活缴费协议》");
            return false;
        }
        return true;
    }

    @Override
    public void showPaymentGroupDialog() {
        // The adapter receives a fresh list copied from groups, so whatever it does to its list
        // leaves the array untouched.
        List<String> groupList = new ArrayList<>();
        for (int i = 0; i < groups.length; i++) {
            groupList.add(groups[i]);
        }
        // Both dialogs share this layout and the DialogFactory singleton, so dismissDialog closes
        // whichever one is open.
        Window window = DialogFactory.getInstance().createDialog(R.layout.living_payment_dialog_payment_group, mActivity, true);

        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, recyclerView);
        PaymentGroupAdapter paymentGroupAdapter = new PaymentGroupAdapter(mActivity, groupList);
        // Preselects the last confirmed or loaded row, so reopening the dialog shows the current
        // choice.
        paymentGroupAdapter.setSelectedPosition(mCurGroupPosition);
        recyclerView.setAdapter(paymentGroupAdapter);

        // Position and name are stored only on OK. Tapping the background at 232 closes the dialog
        // without changing the group.
        window.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            mCurGroupPosition = paymentGroupAdapter.getSelectedPosition();
            mGroupName = paymentGroupAdapter.getGroupName();
            mLivingPaymentActivityNewEditPaymentBinding.tvChooseGroup.setText(mGroupName);
            DialogFactory.getInstance().dismissDialog();
        });

        window.findViewById(R.id.bg_layout).setOnClickListener(v -> DialogFactory.getInstance().dismissDialog());
    }

    /**
     * As instance field initializers these arrays are set before the constructor body runs, so
     * queryUnitDetail and both dialogs can use them despite their place below.
     */
    private String[] groups = {"我家", "父母", "房东", "朋友", "亲戚", "其他"};
    private String[] types = {"住宅", "店铺", "企事业"};

    @Override
    public void showChooseTypeDialog() {
        List<String> groupList = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            groupList.add(types[i]);
        }
        // Reuses the group dialog layout and only replaces its title, so the rows and selection
        // logic are the same as for groups.
        Window window = DialogFactory.getInstance().createDialog(R.layout.living_payment_dialog_payment_group, mActivity, true);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText("请选择类型");
        RecyclerView recyclerView = window.findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(mActivity, RecyclerViewHelper.VERTICAL, recyclerView);
        PaymentGroupAdapter paymentGroupAdapter = new PaymentGroupAdapter(mActivity, groupList);
        paymentGroupAdapter.setSelectedPosition(mCurTypePosition);
        recyclerView.setAdapter(paymentGroupAdapter);

        window.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            mCurTypePosition = paymentGroupAdapter.getSelectedPosition();
            mTypeName = paymentGroupAdapter.getGroupName();
            // Keeps account_type and the ID label and hint in step with the chosen row. Text
            // already typed in etIdNumber stays.
            if ("住宅".equals(mTypeName)) {
                account_type = 1;
                mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("户主身份证号码后6位");
                mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入户主身份证号后6位");
            } else if ("店铺".equals(mTypeName)) {
                account_type = 2;
                mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("营业执照/机构代码后6位");
                mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入营业执照/机构代码后6位");
            } else if ("企事业".equals(mTypeName)) {
                account_type = 3;
                mLivingPaymentActivityNewEditPaymentBinding.tvIdNumber.setText("营业执照/机构代码后6位");
                mLivingPaymentActivityNewEditPaymentBinding.etIdNumber.setHint("请输入营业执照/机构代码后6位");
            }
            mLivingPaymentActivityNewEditPaymentBinding.tvChooseAccountType.setText(mTypeName);
            DialogFactory.getInstance().dismissDialog();
        });

        window.findViewById(R.id.bg_layout).setOnClickListener(v -> DialogFactory.getInstance().dismissDialog());
    }

    @Override
    public void addUnit() {
        // The values come from fields, so the door number, name and ID are those captured by the
        // last checkIsComplete call.
        HashMap<String, String> params = new HashMap<>();
        params.put("number", mDoorNumber);
        params.put("name", mDoorName);
        params.put("city", cityName);
        params.put("short_name", "BynApi");
        params.put("province", provinceName);
        // account_type is derived from the type name here. If mTypeName matches none of the three
        // names, the key is left out of the request.
        if ("住宅".equals(mTypeName)) {
            params.put("account_type", String.valueOf(1));
        } else if ("店铺".equals(mTypeName)) {
            params.put("account_type", String.valueOf(2));
        } else if ("企事业".equals(mTypeName)) {
            params.put("account_type", String.valueOf(3));
        }
        params.put("unit_type", String.valueOf(mUnitType));
        params.put("id_card", mIdNumber);
        // Maps the group name back to the server's group code through GroupTypeUtil, the reverse
        // of the lookup used when loading.
        params.put("group_type", GroupTypeUtil.getGroupType(mGroupName));
        params.put("type", String.valueOf(mType));
        AddUnitApi api = new AddUnitApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean res) {
                // The new unit's id is read from the response data and passed on, so the charges
                // page opens for the account just created.
                String jsonObject = JsonUtils.getJsonObject(res.getData(), "id");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.LIVING_PAYMENT_UNIT_UPDATE));
                Bundle bundle = new Bundle();
                bundle.putInt("type", mType);
                bundle.putString("id", jsonObject);
                // Posts the update event first so other listeners refresh, then routes to the
                // charges page and finishes this page.
                UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/pay/water/charges", bundle);
                mActivity.finish();
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void updateUnit(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("number", mDoorNumber);
        params.put("name", mDoorName);
        params.put("city", cityName);
        params.put("short_name", "BynApi");
        params.put("province", provinceName);
        if ("住宅".equals(mTypeName)) {
            params.put("account_type", String.valueOf(1));
        } else if ("店铺".equals(mTypeName)) {
            params.put("account_type", String.valueOf(2));
        } else if ("企事业".equals(mTypeName)) {
            params.put("account_type", String.valueOf(3));
        }
        params.put("unit_type", String.valueOf(mUnitType));
        params.put("id_card", mIdNumber);
        params.put("group_type", GroupTypeUtil.getGroupType(mGroupName));
        params.put("type", String.valueOf(mType));
        UpdateUnitApi api = new UpdateUnitApi(params);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(mActivity, api, true, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean res) {
                // Only the direct-close path posts the update event. The routing path passes the
                // existing id instead of a new one.
                if (isCloseDirectly) {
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
            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
