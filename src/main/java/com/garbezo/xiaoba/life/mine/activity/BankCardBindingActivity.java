/*
 * Runs the screen that applies for an electronic account. On start it asks the server for an
 * existing account and, based on the returned status, refills the form, locks or unlocks editing,
 * or goes straight to the card-update route. The user fills five text fields, two validity dates,
 * nationality, gender, profession and two ID-card photos. Popup choices are kept as upload codes
 * in fields, while TextViews show the display text. Photo URLs come in asynchronously through an
 * upload event subscribed in initView and released in onDestroy. Submitting checks the ID number,
 * posts all the values and handles the returned status much like the initial query.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.OpenAccountApi;
import com.garbezo.xiaoba.life.mine.api.QueryAccountApi;
import com.garbezo.xiaoba.life.mine.bean.QueryAccountBean;
import com.garbezo.xiaoba.life.mine.widget.NationalityPopup;
import com.garbezo.xiaoba.life.mine.widget.ProfessionPopup;
import com.garbezo.xiaoba.life.mine.widget.SexPopup;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.ValidPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 电子账户申请
 */
public class BankCardBindingActivity extends AbstractTitleBarActivity implements EditTextHelper.EditTextListener {
    /**
     * Set from the "isJump" extra by the injector; when true, back navigation closes this screen
     * and opens a browser page instead of the normal back handling.
     */
    boolean mIsJump = false;
    /**
     * Set from the "account_id" extra; only used to build the browser URL on back when mIsJump is
     * true.
     */
    String accountId;

    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_nationality;
    private TextView tv_gender;
    private TextView tv_profession;
    private IconEditText et_name,et_phone_num,et_id_card,et_permanent_address,et_certificate_address;
    private TextView tv_submit;
    private ImageView iv_id_card_front,iv_id_card_back;
    /**
     * The five text fields watched together by EditTextHelper; their joint completeness comes back
     * through onComplete.
     */
    private List<EditText> mData = new ArrayList<>();
    /**
     * Validity start as yyyy-MM-dd text, either picked or returned by the account query; empty
     * makes a tap on the end date open the start picker first.
     */
    private String mValidFrom;
    /**
     * Validity end: null until chosen, an empty string once the "永久" option is picked, otherwise
     * yyyy-MM-dd text; null or empty leaves validUntil out of the request.
     */
    private String mValidUtil;
    /**
     * These hold upload codes from the popups, not display text; fillLastTimeData maps the codes
     * back to labels.
     */
    private String mCitizenship;
    private String mGender;
    private String mProfession;
    /**
     * Card photo URLs, set only by uploadListener or by the account query.
     */
    private String mCardFront;
    private String mCardBack;
    /**
     * Written by onComplete and fillLastTimeData.
     */
    private Boolean mCompleteness = false;
    /**
     * Whether the form is editable; false also makes date and photo taps do nothing and turns
     * submit into a jump to the card-update route.
     */
    private Boolean mInput = true;

    @Override
    protected void onCreateViewBefore() {
        // Fills mIsJump and accountId from the intent through the generated injector.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_bank_card_binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout's own back icon replaces the hidden title bar and goes through onBackPressed,
        // so the mIsJump handling still applies.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageServiceUtils.initPickerConfigure(true,1,800,600);
        // Paired with the unsubscribe in onDestroy; the listener writes the card URLs when uploads
        // report back.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        et_id_card = findViewById(R.id.et_id_card);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_name = findViewById(R.id.et_name);
        et_permanent_address = findViewById(R.id.et_permanent_address);
        et_certificate_address = findViewById(R.id.et_certificate_address);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_submit = findViewById(R.id.tv_submit);
        tv_nationality = findViewById(R.id.tv_nationality);
        tv_gender = findViewById(R.id.tv_gender);
        tv_profession = findViewById(R.id.tv_profession);
        iv_id_card_front = findViewById(R.id.iv_id_card_front);
        iv_id_card_back = findViewById(R.id.iv_id_card_back);

        // 输入完整的信息才能点击提交按钮
        mData.add(et_id_card);
        mData.add(et_phone_num);
        mData.add(et_name);
        mData.add(et_permanent_address);
        mData.add(et_certificate_address);
        EditTextHelper.getInstance().setButtonEnableNew(tv_submit , true);
        // Registers this activity as the listener, so a change in any of the five fields reports
        // completeness through onComplete.
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }

    @Override
    protected void initData() {
        super.initData();

        // 查询账户信息 有信息回填 无信息开户
        queryAccount();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Routes taps on these views to onClick below.
        addClickListener(R.id.tv_start_time , R.id.tv_end_time , R.id.iv_id_card_front , R.id.iv_id_card_back , R.id.tv_submit , R.id.tv_nationality , R.id.tv_gender , R.id.tv_profession);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Taps in quick succession are dropped before any picker, popup or request starts.
        if(MyCommonUtils.isFastDoubleClick(v)){
            return;
        }

        int id = v.getId();

        if(id == R.id.tv_start_time){
            // A locked form ignores date and photo taps; the nationality, gender and profession
            // taps are not gated by mInput.
            if(!mInput){ return;}

            showStartTimePicker();
        }else if(id == R.id.tv_end_time){
            if(!mInput){ return;}

            // An end date needs a start date first; picking the start then chains into the end
            // picker when no end has been set.
            if(TextUtils.isEmpty(mValidFrom)){
                showStartTimePicker();
            }else{
                showEndTimePicker();
            }
        }else if(id == R.id.tv_submit){
            //申请电子账户
            openAccount();

        }else if(id == R.id.iv_id_card_front){
            if(!mInput){ return;}

            // No URL is returned here; mCardFront changes only when uploadListener receives the
            // matching event.
            ImageServiceUtils.showSelectImageDialog(activity, 1,iv_id_card_front, "user", "-id-card-front", 5);
        }else if(id == R.id.iv_id_card_back){
            if(!mInput){ return;}

            ImageServiceUtils.showSelectImageDialog(activity, 1,iv_id_card_back, "user", "-id-card-back", 5);
        }else if(id == R.id.tv_nationality){
            showNationalityChoosePopup();
        }else if(id == R.id.tv_gender){
            showSexChoosePopup();
        }else if(id == R.id.tv_profession){
            showProfessionChoosePopup();
        }
    }

    //选择开始时间
    private void showStartTimePicker() {
        // A new picker is built on every tap, preselected from the stored value.
        ValidPicker dateEntityPopup = new ValidPicker(this);

        //监听选中
        dateEntityPopup.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mValidFrom = String.format("%s-%s-%s" , year , StringUtils.formatTime(month) ,StringUtils.formatTime(day));
                tv_start_time.setText(mValidFrom);

                // Only a null end date chains onward, so after "永久" (an empty string) or a loaded
                // end date, changing the start leaves the end alone.
                if(mValidUtil == null){
                    showEndTimePicker();
                }

                checkCompleteness();
            }
        });

        Calendar calendar = Calendar.getInstance();

        // Preselects the stored start date, otherwise today.
        if(!TextUtils.isEmpty(mValidFrom)){
            Date date = MyDateUtils.parseDate(mValidFrom , "yyyy-MM-dd");
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so January reads 0 and becomes 1, matching the one-based
        // month written into the yyyy-MM-dd text.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //设置初始选中位置
        dateEntityPopup.setDefaultValue(new DateEntity(year , month, day));

        dateEntityPopup.showAtBottom();
    }

    //选择结束时间
    private void showEndTimePicker() {
        ValidPicker dateEntityPopup = new ValidPicker(this);

        //监听选中
        dateEntityPopup.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                mValidUtil = String.format("%s-%s-%s" , year , StringUtils.formatTime(month) ,StringUtils.formatTime(day));
                tv_end_time.setText(mValidUtil);

                checkCompleteness();
            }
        });
        //监听永久
        dateEntityPopup.setOnAdditionListener(new OnAdditionListener() {
            @Override
            public void onAddition() {
                // An empty string, not null, marks a permanent end, so openAccount omits
                // validUntil and the start picker stops chaining here.
                mValidUtil = "";
                tv_end_time.setText("永久");
            }
        });

        Calendar calendar = Calendar.getInstance();

        // A permanent (empty) end falls back to today as the preselection.
        if(!TextUtils.isEmpty(mValidUtil)){
            Date date = MyDateUtils.parseDate(mValidUtil , "yyyy-MM-dd");
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //设置初始选中位置
        dateEntityPopup.setDefaultValue(new DateEntity(year , month, day));

        dateEntityPopup.showAtBottom();
        // Labels the extra option whose tap fires onAddition.
        dateEntityPopup.setAdditionText("永久");
    }

    //查询开户信息
    private void queryAccount() {
        HashMap<String, String> params = new HashMap<>();

        QueryAccountApi api = new QueryAccountApi(params);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // No data means no account record, so the form keeps its default editable state.
                if (TextUtils.isEmpty(bean.getData())) {
                    return;
                }

                QueryAccountBean queryBean = bean.getDataAsBean(QueryAccountBean.class);
                if(queryBean != null){
                    String status = queryBean.getStatus();
                    String remark = queryBean.getRemark();

                    if("succeeded".equals(status)){ //成功
                        //置灰
                        setInput(false);

                        // succeeded: the form is filled and locked, then this screen is replaced
                        // by the card-update route.
                        EditTextHelper.getInstance().setButtonEnable(tv_submit,true);
                        tv_submit.setVisibility(View.VISIBLE);
                        fillLastTimeData(queryBean);

                        //开户成功直接进入更新卡信息页
                        UIRouterUtils.openRouterUri(activity,"xblife://mine/bank/update");
                        finish();

                    }else if("failed".equals(status)){ //失败
                        //设置可编辑
                        setInput(true);
                        // failed: the earlier entries are refilled and editing reopens so the user
                        // can correct and resubmit; the remark is toasted.
                        EditTextHelper.getInstance().setButtonEnable(tv_submit,true);
                        fillLastTimeData(queryBean);
                        tv_submit.setVisibility(View.VISIBLE);

                        showToast(remark);
                    }else if("pending".equals(status)){ //进行中
                        //置灰
                        setInput(false);
                        // pending: the form is refilled and locked, and submit is hidden, so no
                        // second application can be sent.
                        fillLastTimeData(queryBean);

                        tv_submit.setVisibility(View.GONE);

                        showToast(remark);
                    }else if("created".equals(status)){ //未开户
                        //设置可编辑
                        setInput(true);
                        // created: editable with submit shown, but nothing is refilled.
                        tv_submit.setVisibility(View.VISIBLE);
                        showToast(remark);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed query only toasts, so the form stays editable.
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }

    //查询结果若有信息则回填
    private void fillLastTimeData(QueryAccountBean queryBean) {
        // Every stored value is replaced by the server's, including nulls, so a value the server
        // lacks clears any earlier local choice.
        mValidFrom = queryBean.getValidFrom();
        mValidUtil = queryBean.getValidUntil();
        mCardFront = queryBean.getCardFront();
        mCardBack = queryBean.getCardBack();
        mGender = queryBean.getGender();
        mProfession = queryBean.getProfession();
        mCitizenship = queryBean.getCitizenship();

        if(!TextUtils.isEmpty(mCitizenship)){
            // Any citizenship code other than CHN shows the generic other-nationality label.
            if("CHN".equals(mCitizenship)){
                tv_nationality.setText("中国");
            }else {
                tv_nationality.setText("其他国籍");
            }
        }

        if(!TextUtils.isEmpty(mGender)){
            // Any non-empty gender other than MALE is shown as female.
            if("MALE".equals(mGender)){
                tv_gender.setText("男");
            }else {
                tv_gender.setText("女");
            }
        }

        if(!TextUtils.isEmpty(mProfession)){
            tv_profession.setText(ProfessionPopup.getProfessionNameFromCode(mProfession));
        }

        if(!TextUtils.isEmpty(queryBean.getAddress())){
            et_certificate_address.setText(queryBean.getAddress());
        }

        if(!TextUtils.isEmpty(queryBean.getAlwaysLiveHome())){
            et_permanent_address.setText(queryBean.getAlwaysLiveHome());
        }

        if(!TextUtils.isEmpty(mCardFront)){
            NetImageUtils.display(iv_id_card_front , mCardFront);
        }

        if(!TextUtils.isEmpty(mCardBack)){
            NetImageUtils.display(iv_id_card_back , mCardBack);
        }

        // These three are set unconditionally, unlike the address fields above, which keep their
        // text when the server returns none.
        et_name.setText(queryBean.getName());
        et_phone_num.setText(queryBean.getMobile());
        et_id_card.setText(queryBean.getIdentityId());
        tv_start_time.setText(mValidFrom);
        // An empty end date shows blank here, while the picker shows "永久" for the same value.
        tv_end_time.setText(mValidUtil);

        // Refilled data counts as complete, though a later onComplete from the text watchers can
        // overwrite this.
        mCompleteness = true;

        checkCompleteness();
    }


    //申请开户
    private void openAccount() {
        // With editing locked, submit skips validation and the request and goes straight to the
        // card-update route.
        if(!mInput){
            //更新卡信息
            UIRouterUtils.openRouterUri(activity,"xblife://mine/bank/update");
            finish();
            return;
        }

        String idNum = et_id_card.getText().toString();
        // Only the ID number is checked locally; popup codes and photo URLs are sent as they are,
        // null if never set.
        if(!IdcardValidatorUtils.isValidatedIdcard(idNum)){
            showToast("请输入正确的身份证号码");
            return;
        }

        Map<String,String> params = new HashMap<>();
        params.put("name" , et_name.getText().toString());
        params.put("identityId" , idNum);
        params.put("cardFront" , mCardFront);
        params.put("cardBack" , mCardBack);
        params.put("validFrom" , mValidFrom);

        // A null or empty end date, as left by the "永久" option, omits the key instead of sending
        // it.
        if(!TextUtils.isEmpty(mValidUtil)){
            params.put("validUntil" , mValidUtil);
        }

        params.put("mobile" , et_phone_num.getText().toString());
        params.put("citizenship" , mCitizenship);
        params.put("gender" , mGender);
        params.put("profession" , mProfession);
        params.put("address" , et_certificate_address.getText().toString());
        params.put("alwaysLiveHome" , et_permanent_address.getText().toString());

        OpenAccountApi api = new OpenAccountApi(params);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (TextUtils.isEmpty(bean.getData())) {
                    return;
                }

                QueryAccountBean queryBean = bean.getDataAsBean(QueryAccountBean.class);
                String status = queryBean.getStatus();

                // Success routes to card update without refilling the form.
                if("succeeded".equals(status)){ //成功
                    //更新卡信息
                    UIRouterUtils.openRouterUri(activity,"xblife://mine/bank/update");
                    finish();

                }else{
                    //不是成功 提示错误信息
                    String remark = queryBean.getRemark();
                    // For every non-success status, a non-empty remark is toasted here before the
                    // status-specific handling below.
                    if (!TextUtils.isEmpty(remark)) {
                        showToast(remark);
                    }

                    if("failed".equals(status)){ //失败
                        //设置可编辑
                        setInput(true);
                        // failed: unlike the query path, nothing is refilled, so the user's
                        // current entries stay in place.
                        EditTextHelper.getInstance().setButtonEnable(tv_submit,true);

                        tv_submit.setVisibility(View.VISIBLE);

                        showToast(remark);
                    }else if("pending".equals(status)){ //进行中
                        //置灰
                        setInput(false);

                        // pending: the form is locked and submit hidden, so the application cannot
                        // be sent again.
                        tv_submit.setVisibility(View.GONE);

                        showToast(remark);
                    }else if("created".equals(status)){ //未开户
                        //设置可编辑
                        setInput(true);
                        tv_submit.setVisibility(View.VISIBLE);
                        showToast(remark);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }



    //国籍选择弹框
    private void showNationalityChoosePopup() {
        final NationalityPopup mNationalityPopup = new NationalityPopup(this);
        mNationalityPopup.setChooseListener(new NationalityPopup.OnChooseListener() {
            @Override
            public void onChoose(String showContent , String uploadContent) {
                tv_nationality.setText(showContent);
                // The upload code, not the display text, is what openAccount sends.
                mCitizenship = uploadContent;

                checkCompleteness();
            }
        });

        mNationalityPopup.showAtBottom();
    }

    //性别选择弹框
    private void showSexChoosePopup() {
        final SexPopup sexPopup = new SexPopup(this);
        sexPopup.setSexChooseListener(new SexPopup.SexChooseListener() {
            @Override
            public void onSexChoose(String showContent, String uploadContent) {
                tv_gender.setText(showContent);
                mGender = uploadContent;

                checkCompleteness();
            }
        });

        sexPopup.showAtBottom();
    }

    //职业选择弹框
    private void showProfessionChoosePopup() {
        final ProfessionPopup professionPopup  = new ProfessionPopup(this);
        professionPopup.setOnChooseListener(new ProfessionPopup.OnChooseListener() {
            @Override
            public void onChoose(String showContent, String uploadContent) {
                tv_profession.setText(showContent);
                mProfession = uploadContent;

                checkCompleteness();
            }
        });

        professionPopup.showAtBottom();
    }

    // 设置输入框是否可编辑
    private void setInput(Boolean input){
        // Only the five text fields are disabled; date and photo taps rely on the mInput checks in
        // onClick instead.
        mInput = input;

        et_name.setEnabled(input);
        et_id_card.setEnabled(input);
        et_phone_num.setEnabled(input);
        et_permanent_address.setEnabled(input);
        et_certificate_address.setEnabled(input);
    }

    /**
     * Receives upload results from the shared EventManager; the event type decides which card URL
     * is replaced, and any other type only reruns checkCompleteness.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {

        @Override
        public void onEvent(ImagesUploadEvent event) {
            if (60 == event.getType()) {
                mCardFront = event.getUrl();
            } else if (70 == event.getType()) {
                mCardBack = event.getUrl();
            }

            checkCompleteness();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to ImageServiceUtils; this screen handles none itself.
        ImageServiceUtils.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // Finishes first, then opens the browser page built from Html5Url.DEBT_COMMISSION with
        // account_id and type=1 appended, so back leads there instead of the previous screen.
        if(mIsJump){
            finish();

            Bundle data = new Bundle();
            data.putString("url", Html5Url.DEBT_COMMISSION + "&account_id=" + accountId + "&type=1");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", data);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消所有的输入框监听
        EditTextHelper.getInstance().cancelEditTextChange();
        EventManager.getInstance().unsubscribe(uploadListener);
    }

    // 输入框完整性回调
    @Override
    public void onComplete(boolean complete) {
        // Callback from the multiEditTextChange registration in initView, reporting whether the
        // five watched fields are complete.
        mCompleteness = complete;

        checkCompleteness();
    }

    private void checkCompleteness(){
    }
}
