/*
 * Shows one contact's details and lets the user dial them, edit them or add them as a contact. The
 * autowire call fills mId, mIsFriend and mIsFromRecord from the intent. initData then uses
 * mIsFromRecord to choose between two HTTP requests that share the same response shape. Each
 * success callback parses a ContactDetailBean, fills the views, and builds two pieces of shared
 * state: mCallAddressBookListBean and mPhoneNumberList. onClick reads that state later to dial a
 * number or to route to the add/edit contact screen, so clicks made before a response arrives see
 * empty data.
 */
package com.garbezo.xiaoba.life.call.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.InitBaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.ContactDetailCallRecordAdapter;
import com.garbezo.xiaoba.life.call.api.CallRecordDetailApi;
import com.garbezo.xiaoba.life.call.api.ContactDetailApi;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.bean.ContactDetailBean;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.call.dialog.NumberChoosePopup;
import com.garbezo.xiaoba.life.call.util.CallNumberUtil;
import com.garbezo.xiaoba.life.call.widget.CallContactDetailPhoneNumberView;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDetailActivity extends InitBaseActivity {

    private TextView tv_complete;
    private TextView tv_name;
    private TextView tv_area;
    private CircleImageView iv_avatar;
    private LinearLayout phone_number_layout;
    private LinearLayout phone_number_contain_layout;
    private RecyclerView call_record_recyclerView;
    private View add_contact_layout;

    /**
     * Sent as the "id" request parameter by both requests; it is null when the intent carries no
     * "id" extra.
     */
    String mId;
    /**
     * Chooses the layout: true shows the name, avatar, every number and the edit button, while
     * false shows the add-contact row with the first number as the title.
     */
    boolean mIsFriend;

    /**
     * Selects CallRecordDetailApi instead of ContactDetailApi in initData.
     */
    boolean mIsFromRecord = false;
    /**
     * Set to true only for a friend with two or more numbers, and handed to the call-record
     * adapter.
     */
    private boolean mIsMultiNumber = false;

    private ContactDetailCallRecordAdapter mContactDetailCallRecordAdapter;
    private ContactDetailBean mContactDetailBean;
    /**
     * Collects id, name, icon and the numbers joined by commas; onClick serializes it as the
     * "jsonStr" extra for the add/edit contact route.
     */
    private CallAddressBookListBean mCallAddressBookListBean = new CallAddressBookListBean();
    /**
     * Holds the numbers that can be dialled; its size decides between a direct call and the
     * choose-number popup.
     */
    private List<String> mPhoneNumberList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.call_activity_contact_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before initData, because the request choice and its id come from the autowired
        // fields.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        tv_complete = findViewById(R.id.tv_complete);
        tv_name = findViewById(R.id.tv_name);
        tv_area = findViewById(R.id.tv_area);
        iv_avatar = findViewById(R.id.iv_avatar);
        phone_number_layout = findViewById(R.id.phone_number_layout);
        phone_number_contain_layout = findViewById(R.id.phone_number_contain_layout);
        call_record_recyclerView = findViewById(R.id.call_record_recyclerView);
        add_contact_layout = findViewById(R.id.add_contact_layout);
        // The record list gets a vertical layout manager here, but its adapter is set only once a
        // response contains records.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, call_record_recyclerView);
    }

    @Override
    protected void initData() {
        // For example, an intent with isFromRecord=true and id "7" sends {"id":"7"} to
        // CallRecordDetailApi.
        if (mIsFromRecord) {
            getCallRecordDetail();
        } else {
            getContactDetail();
        }
    }

    @Override
    protected void initListener() {
        // All five ids go to onClick, where the dial button and the avatar share one branch.
        addClickListener(R.id.tv_back, R.id.tv_complete, R.id.iv_dial, R.id.tv_add_contact, R.id.iv_avatar);
    }

    /**
     * Loads the contact by mId and fills the header, phone rows, shared state and call records
     * from the parsed response.
     */
    private void getContactDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        ContactDetailApi api = new ContactDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                mContactDetailBean = JsonUtils.fromJson(response.getData(), ContactDetailBean.class);
                // If parsing fails, nothing is filled, mPhoneNumberList stays empty, and a dial
                // click falls through to the popup with an empty list.
                if (null == mContactDetailBean) {
                    return;
                }
                List<ContactDetailBean.MobileListBean> mobile_list = mContactDetailBean.getMobile_list();
                mCallAddressBookListBean.setId(mContactDetailBean.getId());
                if (mIsFriend) {
                    add_contact_layout.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                    phone_number_layout.setVisibility(View.VISIBLE);
                    tv_name.setText(mContactDetailBean.getName());
                    // The icon is loaded and stored only when it is non-empty; otherwise the
                    // bean's icon is never set.
                    if (!TextUtils.isEmpty(mContactDetailBean.getIcon())) {
                        GlideImageUtils.getInstance().showImage(activity, iv_avatar, mContactDetailBean.getIcon());
                        mCallAddressBookListBean.setIcon(mContactDetailBean.getIcon());
                    }
                    mCallAddressBookListBean.setName(mContactDetailBean.getName());
                    if (null != mobile_list && mobile_list.size() > 0) {
                        // With one number, the area goes in the header and the single row gets an
                        // empty area.
                        if (mobile_list.size() == 1) {
                            tv_area.setText(mobile_list.get(0).getArea());
                            ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(0);
                            CallContactDetailPhoneNumberView callContactDetailPhoneNumberView = new CallContactDetailPhoneNumberView(activity);
                            callContactDetailPhoneNumberView.setContent(mobileListBean.getMobile(), "");
                            phone_number_contain_layout.addView(callContactDetailPhoneNumberView);
                            mCallAddressBookListBean.setMobile_list(mobileListBean.getMobile());
                            mPhoneNumberList.add(mobileListBean.getMobile());
                        } else {
                            // With several numbers, each row shows its own area and the header
                            // area is not set.
                            mIsMultiNumber = true;
                            StringBuilder mobile = new StringBuilder();
                            for (int i = 0; i < mobile_list.size(); i++) {
                                ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(i);
                                CallContactDetailPhoneNumberView callContactDetailPhoneNumberView = new CallContactDetailPhoneNumberView(activity);
                                callContactDetailPhoneNumberView.setContent(mobileListBean.getMobile(), mobileListBean.getArea());
                                phone_number_contain_layout.addView(callContactDetailPhoneNumberView);
                                mPhoneNumberList.add(mobileListBean.getMobile());
                                // Only the last number is appended without a comma, so numbers
                                // "A", "B", "C" become "A,B,C".
                                if (i == mobile_list.size() - 1) {
                                    mobile.append(mobileListBean.getMobile());
                                } else {
                                    mobile.append(mobileListBean.getMobile()).append(",");
                                }

                            }
                            mCallAddressBookListBean.setMobile_list(mobile.toString());
                        }
                    }
                } else {
                    // For a non-friend, only the first number is used: it is formatted as the
                    // title and becomes the only dialable number.
                    add_contact_layout.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    phone_number_layout.setVisibility(View.GONE);
                    if (null != mobile_list && mobile_list.size() > 0) {
                        ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(0);
                        String mobile = mobileListBean.getMobile();
                        tv_name.setText(StringUtils.formatPhoneNumberSite(mobile));
                        mCallAddressBookListBean.setMobile_list(mobile);
                        mPhoneNumberList.add(mobile);
                        if (!TextUtils.isEmpty(mobileListBean.getArea())) {
                            tv_area.setText(mobileListBean.getArea());
                        }
                    }
                }

                // The adapter is created only when records exist, so an empty list leaves the
                // RecyclerView without an adapter.
                List<ContactDetailBean.RecordListBean> record_list = mContactDetailBean.getRecord_list();
                if (null != record_list && record_list.size() > 0) {
                    mContactDetailCallRecordAdapter = new ContactDetailCallRecordAdapter(record_list, mIsMultiNumber);
                    call_record_recyclerView.setAdapter(mContactDetailCallRecordAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Same steps as getContactDetail but against CallRecordDetailApi; the only difference is the
     * non-friend case, which can take its number from a call record.
     */
    private void getCallRecordDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        CallRecordDetailApi api = new CallRecordDetailApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                mContactDetailBean = JsonUtils.fromJson(response.getData(), ContactDetailBean.class);
                if (null == mContactDetailBean) {
                    return;
                }
                List<ContactDetailBean.MobileListBean> mobile_list = mContactDetailBean.getMobile_list();
                mCallAddressBookListBean.setId(mContactDetailBean.getId());
                if (mIsFriend) {
                    add_contact_layout.setVisibility(View.GONE);
                    tv_complete.setVisibility(View.VISIBLE);
                    phone_number_layout.setVisibility(View.VISIBLE);
                    tv_name.setText(mContactDetailBean.getName());
                    if (!TextUtils.isEmpty(mContactDetailBean.getIcon())) {
                        GlideImageUtils.getInstance().showImage(activity, iv_avatar, mContactDetailBean.getIcon());
                        mCallAddressBookListBean.setIcon(mContactDetailBean.getIcon());
                    }
                    mCallAddressBookListBean.setName(mContactDetailBean.getName());
                    if (null != mobile_list && mobile_list.size() > 0) {
                        if (mobile_list.size() == 1) {
                            tv_area.setText(mobile_list.get(0).getArea());
                            ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(0);
                            CallContactDetailPhoneNumberView callContactDetailPhoneNumberView = new CallContactDetailPhoneNumberView(activity);
                            callContactDetailPhoneNumberView.setContent(mobileListBean.getMobile(), "");
                            phone_number_contain_layout.addView(callContactDetailPhoneNumberView);
                            mCallAddressBookListBean.setMobile_list(mobileListBean.getMobile());
                            mPhoneNumberList.add(mobileListBean.getMobile());
                        } else {
                            mIsMultiNumber = true;
                            StringBuilder mobile = new StringBuilder();
                            for (int i = 0; i < mobile_list.size(); i++) {
                                ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(i);
                                CallContactDetailPhoneNumberView callContactDetailPhoneNumberView = new CallContactDetailPhoneNumberView(activity);
                                callContactDetailPhoneNumberView.setContent(mobileListBean.getMobile(), mobileListBean.getArea());
                                phone_number_contain_layout.addView(callContactDetailPhoneNumberView);
                                mPhoneNumberList.add(mobileListBean.getMobile());
                                if (i == mobile_list.size() - 1) {
                                    mobile.append(mobileListBean.getMobile());
                                } else {
                                    mobile.append(mobileListBean.getMobile()).append(",");
                                }
                            }
                            mCallAddressBookListBean.setMobile_list(mobile.toString());
                        }
                    }
                } else {
                    add_contact_layout.setVisibility(View.VISIBLE);
                    tv_complete.setVisibility(View.GONE);
                    phone_number_layout.setVisibility(View.GONE);
                    if (null == mobile_list || mobile_list.size() <= 0) {
                        // No stored number: fall back to the number of the latest call record
                        List<ContactDetailBean.RecordListBean> record_list = mContactDetailBean.getRecord_list();
                        if (null != record_list && record_list.size() > 0) {
                            ContactDetailBean.RecordListBean recordListBean = record_list.get(0);

                            // The record's number fills the title, the bean and the dial list,
                            // just as a stored number does in the other branch.
                            String call_mobile = recordListBean.getCall_mobile();
                            tv_name.setText(StringUtils.formatPhoneNumberSite(call_mobile));
                            mCallAddressBookListBean.setMobile_list(call_mobile);
                            mPhoneNumberList.add(call_mobile);
                            if (!TextUtils.isEmpty(recordListBean.getArea())) {
                                tv_area.setText(recordListBean.getArea());
                            }
                        }
                    } else {
                        ContactDetailBean.MobileListBean mobileListBean = mobile_list.get(0);
                        String mobile = mobileListBean.getMobile();
                        tv_name.setText(StringUtils.formatPhoneNumberSite(mobile));
                        mCallAddressBookListBean.setMobile_list(mobile);
                        mPhoneNumberList.add(mobile);
                        if (!TextUtils.isEmpty(mobileListBean.getArea())) {
                            tv_area.setText(mobileListBean.getArea());
                        }
                    }
                }

                // mIsMultiNumber can only be true here if the friend branch found two or more
                // numbers.
                List<ContactDetailBean.RecordListBean> record_list = mContactDetailBean.getRecord_list();
                if (null != record_list && record_list.size() > 0) {
                    mContactDetailCallRecordAdapter = new ContactDetailCallRecordAdapter(record_list, mIsMultiNumber);
                    call_record_recyclerView.setAdapter(mContactDetailCallRecordAdapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Handles back, edit, dial/avatar and add-contact clicks using the state built by the response
     * callbacks.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // A fast double click is dropped after the base handler has run, so the route or dial is
        // not started twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (i == R.id.tv_back) {
            finish();
        } else if (i == R.id.tv_complete) {
            Bundle bundle = new Bundle();
            // Edit mode: the collected bean goes out as JSON with isAdd=false.
            bundle.putString("jsonStr", JsonUtils.toJson(mCallAddressBookListBean));
            bundle.putBoolean("isAdd", false);
            UIRouterUtils.openRouterUri(activity, "xblife://call/add/contact", bundle);
            // Closes this screen after routing, so the contact editor replaces it in the back
            // stack.
            finish();
        } else if (i == R.id.iv_dial || i == R.id.iv_avatar) {
            // Exactly one number is dialled at once and, on a successful call, opens the make-call
            // screen with its request code; zero or several numbers open the popup instead.
            if (mPhoneNumberList.size() == 1) {
                CallNumberUtil.callNumber(activity, mPhoneNumberList.get(0), new CallNumberListener() {
                    @Override
                    public void onCallSuccess() {
                        UIRouterUtils.openRouterUri(activity, "xblife://call/makeCall", null, MakeCallActivity.REQUEST_CODE_MAKE_CALL);
                    }
                });
            } else {
                new NumberChoosePopup(activity, mPhoneNumberList).showAtBottom();
            }
        } else if (i == R.id.tv_add_contact) {
            Bundle bundle = new Bundle();
            bundle.putString("jsonStr", JsonUtils.toJson(mCallAddressBookListBean));
            // Same JSON payload as the edit branch, but isAdd=true so the target screen treats the
            // contact as new.
            bundle.putBoolean("isAdd", true);
            UIRouterUtils.openRouterUri(activity, "xblife://call/add/contact", bundle);
            finish();
        }

    }
}
