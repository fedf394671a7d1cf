/*
 * Screen for entering and submitting certificate numbers as a list, next to read-only identity
 * details. Setup finds the views, subscribes to upload and app-wide events, and fires three
 * requests: auth info fills and locks the name and ID fields, user info fills and locks the phone
 * field, and plan info builds the list. Every list build ends the list with an empty string as the
 * row for a new number. Both "add" and "commit" send that last entry to the server and rebuild the
 * list from the reply; commit closes the screen instead. A complaint-submission event also closes
 * it, and onDestroy undoes the subscriptions.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Common;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyYljPlanListAdapter;
import com.garbezo.xiaoba.life.mine.api.AuthInfoApi;
import com.garbezo.xiaoba.life.mine.api.YljPlanApi;
import com.garbezo.xiaoba.life.mine.api.YljPlanInfoApi;
import com.garbezo.xiaoba.life.mine.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.mine.bean.IdentifyResultBean;
import com.garbezo.xiaoba.life.mine.bean.YljCardBean;
import com.garbezo.xiaoba.life.mine.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.mine.popup.TimePickerStart;
import com.garbezo.xiaoba.life.mine.util.SingleImageUpload;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.EditTextWatcherUtils;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class YljPlanStepActivity extends AbstractTitleBarActivity implements SingleChoiceDialog.SelectedListener,
        EditTextHelper.EditTextListener, EventListener<CommonEvent> {

    /**
     * Set by the router injector from the boolean "callback" extra; stays false when the extra is
     * missing.
     */
    boolean callback;


    /**
     * Filled first from the cached user in initData, then replaced by the server reply in
     * getUserInfo; the commit check reads its username.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Matches the first code in mCardCode, the one paired with the first card name; checkMsg runs
     * the ID number validator only for this code.
     */
    private String ID_CARD_LAND = "1";
    /**
     * Backs the list adapter; after each build the last element is the empty input row that
     * addNewCard reads back.
     */
    private List<String> mCarNoList = new ArrayList<>();
    private List<String> mCardTypeList = new ArrayList<>();
    private MyYljPlanListAdapter mMyYljPlanListAdapter;
    /**
     * The two fields watched together by EditTextHelper; their combined state arrives through
     * onComplete.
     */
    private List<EditText> mData = new ArrayList<>();
    private TextView tv_title_bar_right_text_new;
    private LinearLayout ll_add;
    private LinearLayout ll_idcard_number;
    private LinearLayout ll_identify_photo_layout;
    private LinearLayout ll_name;
    private LinearLayout ll_idcard_date;
    private LinearLayout ll_long_date;
    private IconEditText et_idcard_number;
    private IconEditText et_name;
    private IconEditText et_cer_code;
    private IconEditText et_phone_number;
    private TextView et_idcard_date;
    private ImageView iv_identify_photo_front;
    private ImageView iv_identify_photo_back;
    private ImageView iv_photo_front_del;
    private ImageView iv_photo_back_del;
    private TextView tv_commit;
    private String mSelectedCardCode;
    /**
     * Parallel to mCardCode: the same index gives a card's label and its code, e.g. index 0 pairs
     * the first label with "1".
     */
    private String mCardName[] = {"大陆身份证", "回乡证", "台胞证", "港澳台居民居住证", "外籍人永久居留身份证"};
    private String mCardCode[] = {"1", "2", "3", "4", "5"};
    /**
     * Server URLs come from upload events of type 60 (front) and 70 (back).
     */
    private String mCardFront = "";//上传图片后返回的服务器URL
    private String mCardBack = "";//上传图片后返回的服务器URL
    /**
     * Local paths come from upload events of type 140 and 141.
     */
    private String pathCardFront = "";//选择图片后本地SD卡路径
    private String pathCardBack = "";//选择图片后本地SD卡路径
    private String imageToken;
    private TextView tv_long_date;

    private int status;

    /**
     * Last value reported by onComplete.
     */
    private Boolean mCompleteness = false;
    private RecyclerView mRecyclerView;
    /**
     * Paths already seen from type 140 and 141 upload events, so a repeated event for the same
     * path is dropped.
     */
    private List<String> facePathList = new ArrayList<>();
    private List<String> backPathList = new ArrayList<>();

    private ImageView iv_view_logo;
    /**
     * Set by getAuthInfo; commit is allowed only while it is non-null with a non-empty name and ID
     * number.
     */
    private IdentifyInfoBean.DataBean identifyInfoBean;
    private boolean isCancel = false;
    private int uploadCount = 0;

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector, which fills callback from the launching intent.
        UIRouterUtils.autowire(this);
    }

    /**
     * Loads saved plan info and builds the list. Unless the data is the literal "{}", each store's
     * certificate number is added only when the whole bean's status is 0, so the stores go in all
     * together or not at all. An empty string is then appended as the input row. Example: status 0
     * with stores A and B gives [A, B, ""], and status 1 gives [""]. A non-zero code or an error
     * leaves the adapter unset.
     */
    void getRefushData() {
        YljPlanInfoApi mYljPlanListApi = new YljPlanInfoApi();
        mYljPlanListApi.setShowProgress(true);
        mYljPlanListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, mYljPlanListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result.getCode() == 0) {
                    // An empty object from the server skips parsing and shows only the input row.
                    if (!result.getData().equals("{}")) {
                        YljCardBean.DataBean mDataBean = result.getDataAsBean(YljCardBean.DataBean.class);
                        for (YljCardBean.DataBean.StoresBean storesBean : mDataBean.getStores()) {
                            if (mDataBean.getStatus() == 0) {
                                mCarNoList.add(storesBean.getCertificate_no());
                            }
                        }
                        // Appended after the stores so the last row is always the blank entry that
                        // addNewCard reads.
                        mCarNoList.add("");
                        mMyYljPlanListAdapter = new MyYljPlanListAdapter(YljPlanStepActivity.this.activity, mCarNoList);
                        mRecyclerView.setAdapter(mMyYljPlanListAdapter);
                    } else {
                        mCarNoList.add("");
                        mMyYljPlanListAdapter = new MyYljPlanListAdapter(YljPlanStepActivity.this.activity, mCarNoList);
                        mRecyclerView.setAdapter(mMyYljPlanListAdapter);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_ylj_plan_step;
    }

    /**
     * 初始化布局文件
     */
    @Override
    protected void initView() {
        super.initView();

        // Configures the image picker before any photo can be picked on this screen.
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);

        // Both subscriptions are undone in onDestroy; without that, later events would still reach
        // this finished screen.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        et_idcard_number = (IconEditText) findViewById(R.id.et_idcard_number);
        et_phone_number = (IconEditText) findViewById(R.id.et_phone_number);
        et_cer_code = (IconEditText) findViewById(R.id.et_cer_code);
        iv_identify_photo_front = (ImageView) findViewById(R.id.iv_identify_photo_front);
        // This id lives in the shared assets module's R, not this module's.
        mRecyclerView = findViewById(com.garbezo.xiaoba.life.assets.R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(YljPlanStepActivity.this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        iv_identify_photo_back = (ImageView) findViewById(R.id.iv_identify_photo_back);
        EditTextWatcherUtils.setIdCardWatcher(et_idcard_number);
        et_name = (IconEditText) findViewById(R.id.et_name);
        et_idcard_date = (TextView) findViewById(R.id.et_idcard_date);
        ll_identify_photo_layout = (LinearLayout) findViewById(R.id.ll_identify_photo_layout);
        ll_idcard_number = (LinearLayout) findViewById(R.id.ll_idcard_number);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        ll_idcard_date = (LinearLayout) findViewById(R.id.ll_idcard_date);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_photo_front_del = (ImageView) findViewById(R.id.iv_photo_front_del);
        iv_photo_back_del = (ImageView) findViewById(R.id.iv_photo_back_del);
        tv_long_date = (TextView) findViewById(R.id.tv_long_date);
        ll_long_date = (LinearLayout) findViewById(R.id.ll_long_date);
        tv_title_bar_right_text_new = (TextView) findViewById(R.id.tv_title_bar_right_text_new);


        iv_view_logo = (ImageView) findViewById(R.id.iv_view_logo);

        // Both requests are asynchronous and write into et_name, et_idcard_number and
        // et_phone_number, so they start only after those views are found.
        getAuthInfo();
        getUserInfo();

    }

    /**
     * 初始化数据源等
     */
    @Override
    protected void initData() {
        super.initData();
        // The built-in title bar is hidden in favour of the layout's own bar, whose left icon
        // closes the screen.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title_bar_right_text_new.setText("申诉");
        // The appeal text is hidden here; onClick still routes both this view and the base title
        // bar's right text to complaint submission.
        tv_title_bar_right_text_new.setVisibility(View.GONE);
        tv_title_bar_right_text_new.setOnClickListener(this);
        TextView tv = getTitleBarRightTextView();
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setOnClickListener(this);

        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // Defaults to the first card type, so checkMsg applies the ID number validator until
        // onTextSelected picks another type.
        mSelectedCardCode = ID_CARD_LAND;
        // The validity date field starts disabled, so it can't be edited until code enables it.
        et_idcard_date.setEnabled(false);
        et_name.setEnabled(true);
        // Needs mRecyclerView, which initView finds.
        getRefushData();
    }

    /**
     * First step of a two-step date range picker, defaulting to today. Picking a date formats it
     * as year.month.day, with month and day passed through StringUtils.formatTime, and opens the
     * end picker with that start. Cancelling shows the long-term row instead.
     */
    private void showTimeStartPop(final View v) {
        TimePickerStart singleTimePopup = new TimePickerStart(this);
        singleTimePopup.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                String timeStart = String.format("%s.%s.%s",
                        year,
                        StringUtils.formatTime(month),
                        StringUtils.formatTime(day));
                showTimeEndPop(v, timeStart);
            }
        });
        singleTimePopup.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                ll_long_date.setVisibility(View.VISIBLE);
            }
        });
        singleTimePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the calendar month 1–12.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        singleTimePopup.setDefaultValue(new DateEntity(mYear, mMonth, mDay));
        singleTimePopup.showAsDropDown(v, 0, 45);
    }


    /**
     * Styles a choice box as open (orange text, orange box, up arrow) when b is true, and as
     * closed (dark text, white box, down arrow) otherwise.
     */
    private void changeBoxStyle(TextView tv, boolean b) {
        if (b) {
            tv.setTextColor(Color.parseColor("#F9591B"));
            tv.setBackgroundResource(R.drawable.identify_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.identify_bg_choose_box_white);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Second step of the range picker. Choosing an end date writes "start~end" into the date
     * field, e.g. "Y1.M1.D1~Y2.M2.D2", and shows the long-term row. Cancelling reopens the start
     * picker, so the user stays in the two-step flow until a range is picked or the start picker
     * is cancelled.
     */
    private void showTimeEndPop(View v, String mTimeStart) {
        TimePickerEnd singleTimePopup = new TimePickerEnd(this);
        singleTimePopup.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                String timeEnd = String.format("%s.%s.%s",
                        year,
                        StringUtils.formatTime(month),
                        StringUtils.formatTime(day));
                MyLogUtils.e("选择日期", mTimeStart + "-" + timeEnd);
                et_idcard_date.setText(mTimeStart + "~" + timeEnd);
                ll_long_date.setVisibility(View.VISIBLE);

            }
        });
        singleTimePopup.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                showTimeStartPop(et_idcard_date);
            }
        });
        singleTimePopup.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        Calendar c = Calendar.getInstance();
        // The end date defaults to the same day ten years ahead.
        int mYear = c.get(Calendar.YEAR) + 10;
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        singleTimePopup.setDefaultValue(new DateEntity(mYear, mMonth, mDay));
        singleTimePopup.showAsDropDown(v, 0, 45);
    }

    /**
     * 添加点击事件和其他动作监听
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        // Registers every listed view with this activity; onClick acts only on commit, long-term
        // date, the two title-bar texts and add.
        addClickListener(R.id.tv_get_identify_code, R.id.tv_commit, R.id.ll_add, R.id.et_idcard_date, R.id.tv_long_date,
                R.id.idcard_type_layout, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_identify_photo_front,
                R.id.iv_identify_photo_back, R.id.iv_photo_front_del, R.id.iv_photo_back_del);
        // The two fields are added in this order before the helper is wired, so it watches both.
        mData.add(et_idcard_number);
        mData.add(et_name);
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too fast after the previous one are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        int id = v.getId();
        if (id == R.id.tv_commit) {
            // Commit needs loaded auth info with a non-empty name and ID, plus a username from
            // user info; otherwise the tap does nothing.
            if (identifyInfoBean != null && !(identifyInfoBean.getRealname().isEmpty())
                    && !(identifyInfoBean.getId_number().isEmpty()) && !(mUserInfoBean.getUsername().isEmpty())) {
                addNewCard(true);
            }
        } else if (id == R.id.tv_long_date) {
            // Choosing long-term replaces any date range with the fixed long-term text.
            et_idcard_date.setText("长期");
        } else if (id == R.id.tv_title_bar_right_text || id == R.id.tv_title_bar_right_text_new) {
            // Passes the selected card type as "authType"; when the complaint screen posts
            // COMPLAINT_SUBMISSION, onEvent closes this screen.
            Bundle param = new Bundle();
            param.putString("authType", mSelectedCardCode);
            UIRouterUtils.openRouterUri(this, "xblife://mine/complaintsubmission", param);
        } else if (id == R.id.ll_add) {
            addNewCard(false);
        }
    }

    /**
     * Sends the last list entry, the input row, as certificate_no. An empty entry (or an empty
     * list) shows a toast asking for the business licence number and sends nothing. On a zero code
     * the list is rebuilt from the reply's stores, keeping only non-null stores with non-empty
     * numbers. With isFinish the screen closes; otherwise an empty row is appended and a new
     * adapter is set. Example: [A, C] with C typed sends C; a reply with stores A and C gives [A,
     * C, ""].
     */
    void addNewCard(boolean isFinish) {
        final String cardNo = mCarNoList.isEmpty() ? "" : mCarNoList.get(mCarNoList.size() - 1);
        if (cardNo.isEmpty()) {
            ToastUtils.showToast(this, "请输入营业执照号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("certificate_no", cardNo);
        // Dismissed in both callbacks so the wait dialog never stays open after the request ends.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        YljPlanApi api = new YljPlanApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DialogFactory.getInstance().dismissDialog();
                if (result.getCode() == 0) {
                    YljCardBean.DataBean mDataBean = result.getDataAsBean(YljCardBean.DataBean.class);
                    // A fresh list replaces the old one, so the adapter must be recreated below;
                    // the old adapter still holds the old list.
                    mCarNoList = new ArrayList<>();
                    for (YljCardBean.DataBean.StoresBean st : mDataBean.getStores()) {
                        if (st != null && !st.getCertificate_no().isEmpty()) {
                            mCarNoList.add(st.getCertificate_no());
                        }
                    }

                    if (isFinish) {
                        finish();
                    } else {
                        mCarNoList.add("");
                        mMyYljPlanListAdapter = new MyYljPlanListAdapter(YljPlanStepActivity.this.activity, mCarNoList);
                        mRecyclerView.setAdapter(mMyYljPlanListAdapter);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                DialogFactory.getInstance().dismissDialog();

            }
        });
    }


    /**
     * Returns false and shows a toast at the first failed check: empty ID number, an ID number the
     * validator rejects (checked only for the first card type), or an empty name. The number is
     * trimmed and upper-cased before validation.
     */
    private boolean checkMsg(int flag) {
        String idNumber = et_idcard_number.getText().toString().trim().toUpperCase();

        if (TextUtils.isEmpty(idNumber)) {
            showToast("请输入您的身份证号码");
            return false;
        } else if (mSelectedCardCode.equals(ID_CARD_LAND)) {
            if (!IdcardValidatorUtils.isIdcard(idNumber)) {
                showToast("请输入有效的身份证号码");
                return false;
            }
        }
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_name))) {
            showToast("请输入您的真实姓名");
            return false;
        }

        return true;
    }

    @Override
    public void onTextSelected(int position) {
        if (position == 0) {
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
        } else {
            getTitleBarRightTextView().setVisibility(View.GONE);
        }
        mSelectedCardCode = mCardCode[position];
        checkCompleteness();
    }


    private void checkCompleteness() {
    }

    @Override
    public void onComplete(boolean complete) {
        // Stores the combined state reported by EditTextHelper for the two watched fields.
        mCompleteness = complete;
        checkCompleteness();
    }


    /**
     * 选好图片之后返回应用，用来处理选好之后的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker results so ImageServiceUtils can process the chosen images.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both subscriptions made in initView, closes any open wait dialog, drops this
        // activity from the stack and releases the single-image uploader.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(uploadListener);
        DialogFactory.getInstance().dismissDialog();
        ActivityStack.getInstance().removeActivity(this);
        SingleImageUpload.getInstance().release();
    }

    /**
     * Shows a wait dialog and requests auth info. When the reply parses to a bean, its name and ID
     * number fill the two fields, which are then locked. They are also copied into Common's static
     * fields, which code outside this screen can read. A null bean or an error leaves the fields
     * editable.
     */
    private void getAuthInfo() {
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);

        AuthInfoApi mAuthInfoApi = new AuthInfoApi();
        HttpUtils.doHttp(activity, mAuthInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DialogFactory.getInstance().dismissDialog();

                identifyInfoBean = result.getDataAsBean(IdentifyInfoBean.DataBean.class);
                if (identifyInfoBean != null) {
                    et_name.setText(identifyInfoBean.getRealname());
                    et_idcard_number.setText(identifyInfoBean.getId_number());
                    et_name.setEnabled(false);
                    et_idcard_number.setEnabled(false);

                    Common.userName = identifyInfoBean.getRealname();
                    Common.idCard= identifyInfoBean.getId_number();
                }
            }

            @Override
            public void onError(ApiException e) {
                DialogFactory.getInstance().dismissDialog();

            }
        });
    }

    /**
     * Handles upload events by type. Types 60 and 70 carry the server URL for the front and back
     * photo and show that side's delete icon. Types 140 and 141 carry the local path for each
     * side; a repeated path is ignored.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            if (60 == event.getType()) {//正面
                mCardFront = event.getUrl();
                iv_photo_front_del.setVisibility(View.VISIBLE);
            } else if (70 == event.getType()) {//反面
                mCardBack = event.getUrl();
                iv_photo_back_del.setVisibility(View.VISIBLE);
            } else if (140 == event.getType()) {
                if (facePathList.contains(event.getUrl())) {
                    return;
                }
                facePathList.add(event.getUrl());
                pathCardFront = event.getUrl();
                MyLogUtils.e("信息", event.getUrl());

            } else if (141 == event.getType()) {
                if (backPathList.contains(event.getUrl())) {
                    return;
                }
                backPathList.add(event.getUrl());
                pathCardBack = event.getUrl();

            } else if ("身份证上传" == String.valueOf(event.getType())) {
                MyLogUtils.e("信息", event.getUrl());
                try {
                    CommonBean result = new CommonBean();
                    result.setData(new JSONObject(event.getUrl()).toString());

                    IdentifyResultBean idBean = result.getDataAsBean(IdentifyResultBean.class);
                    activity.showToast(idBean.getReason());
                    if (!idBean.getResult().getRealname().isEmpty()) {
                        activity.showToast("成功");
                        et_idcard_date.setEnabled(false);
                        et_idcard_date.setText(idBean.getResult().getRealname());
                    } else {
                        activity.showToast("识别内容有误,请重新上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            checkCompleteness();
        }
    };

    @Override
    public void onEvent(CommonEvent event) {
        // Closes this screen once a complaint has been submitted from the screen opened by the
        // appeal button.
        if (EventType.COMPLAINT_SUBMISSION == event.getType()) {
            finish();
        }
    }

    /**
     * Replaces the cached user with the server's copy and shows its username, locked, in the phone
     * field. Errors leave the cached user in place.
     */
    private void getUserInfo() {
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                mUserInfoBean = result.getDataAsBean(UserInfoBean.class);
                et_phone_number.setText(mUserInfoBean.getUsername());
                et_phone_number.setEnabled(false);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

}
