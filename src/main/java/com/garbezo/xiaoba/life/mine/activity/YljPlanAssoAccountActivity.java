/*
 * Drives an identity screen where the user enters an ID number and name, picks a card type and may
 * upload front and back card photos. Launch extras are autowired first. initView then binds views,
 * subscribes to CommonEvent and requests auth info, initData sets up the custom title bar and
 * defaults the card code to "1", and initEvent wires clicks and watches the two text fields.
 * checkCompleteness reads field completeness, the chosen card code and both photo URLs to enable
 * the next button. Uploads fill the photo URLs, deletes clear them, and a complaint-submission
 * event closes the screen.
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

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.AuthCheckApi;
import com.garbezo.xiaoba.life.mine.api.AuthInfoApi;
import com.garbezo.xiaoba.life.mine.api.DeleteIdcardPicDB;
import com.garbezo.xiaoba.life.mine.api.DeleteIdcardPicStore;
import com.garbezo.xiaoba.life.mine.api.MemberAuthApi;
import com.garbezo.xiaoba.life.mine.api.UploadIdcardPicStore;
import com.garbezo.xiaoba.life.mine.bean.DeleteResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdcardCheckResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdcardResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.mine.util.SingleImageUpload;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.EditTextWatcherUtils;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class YljPlanAssoAccountActivity extends AbstractTitleBarActivity implements SingleChoiceDialog.SelectedListener, EditTextHelper.EditTextListener, EventListener<CommonEvent> {

    private IconEditText et_idcard_number;
    private IconEditText et_name;
    private TextView tv_last;
    private TextView tv_next;
    private TextView tv_title_bar_right_text_new;
    private ImageView iv_view_logo;
    /**
     * Code of the default card type, used as the initial selection and to choose mainland-ID
     * validation and the text-only completeness rule.
     */
    private String ID_CARD_LAND = "1";
    private LinearLayout ll_idcard_number;
    private LinearLayout ll_name;
    /**
     * Current card type code, sent as auth_type; set to ID_CARD_LAND in initData and to
     * mCardCode[position] when a dialog choice arrives.
     */
    private String mSelectedCardCode;
    private List<String> mCardTypeList = new ArrayList<>();
    /**
     * The watched fields in order: ID number, then name; EditTextHelper reports their joint state
     * through onComplete.
     */
    private List<EditText> mData = new ArrayList<>();
    private UserInfoBean mUserInfoBean;
    /**
     * mCardName and mCardCode are paired by index, so a dialog position from 0 to 4 picks both the
     * label and the code.
     */
    private String[] mCardName = {"大陆身份证", "回乡证", "台胞证", "港澳台居民居住证", "外籍人永久居留身份证"};
    private String[] mCardCode = {"1", "2", "3", "4", "5"};
    private LinearLayout ll_identify_photo_layout;
    private LinearLayout ll_long_date;
    /**
     * Uploaded photo URLs, with "" meaning no photo; set on upload success, cleared on delete
     * success, and read by checkCompleteness and doMemberAuth.
     */
    private String mCardFront = "";
    private String mCardBack = "";
    /**
     * Last completeness flag reported by onComplete; boxed, so it is unboxed when tested.
     */
    private Boolean mCompleteness = false;
    private ImageView iv_identify_photo_front;
    private ImageView iv_identify_photo_back;
    private String pathCardFront = "";
    private String pathCardBack = "";
    private LinearLayout ll_idcard_date;
    private LinearLayout ll_step_idcard;
    private ImageView iv_photo_front_del;
    private ImageView iv_photo_back_del;
    private TextView tv_long_date;
    /**
     * Package-private so the generated injector can write it; when true, a successful submission
     * posts CAR_AUTH_CALLBACK instead of USER_INFO_REFRESH.
     */
    boolean callback;
    private int status;
    private String imageToken;
    private List<String> facePathList = new ArrayList<>();
    private List<String> backPathList = new ArrayList<>();
    private boolean isCancel = false;
    private int uploadCount = 0;

    @Override
    protected void onCreateViewBefore() {
        // Fills router-injected fields such as callback before the views are built.
        UIRouterUtils.autowire(this);
    }

    /**
     * side picks the image: "front" updates the front image; any other value updates the back.
     * Example image name: "-id-card-sfz-front".
     */
    void sendToQiNiu(final String imgPath, final String side) {
        List<String> arrayList = new ArrayList<>();
        // For side "back" the name becomes "-id-card-sfz-back".
        String imgName = "-id-card-sfz-" + side;
        // The uploader takes a list, so the single path is wrapped in a one-element list.
        arrayList.add(imgPath);
        // 上传身份证图片
        SingleImageUpload.getInstance().uploadImage(activity, "user", imgName, arrayList, new SingleImageUpload.SendCallback() {
            @Override
            public void sendSuccess(String imgUrl) {
                MyLogUtils.e("七牛云上传图", imgUrl);
                // Any side other than "front" updates the back image; a null or empty URL leaves
                // the image, stored URL and delete icon unchanged.
                if (side.equals("front")) {
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        // Shows the uploaded photo with corner radius 6, using the blank card
                        // drawable as placeholder, then records the URL and reveals the delete
                        // icon.
                        NetImageUtils.loadRoundImage(iv_identify_photo_front, imgUrl, 6, R.mipmap.idcard_face);
                        mCardFront = imgUrl;
                        iv_photo_front_del.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        NetImageUtils.loadRoundImage(iv_identify_photo_back, imgUrl, 6, R.mipmap.idcard_back);
                        mCardBack = imgUrl;
                        iv_photo_back_del.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_ylj_plan_asso_account;
    }


    /**
     * 校验接口
     */
    void checkIdcard() {
        HashMap<String, Object> map = new HashMap<>();
        // requireNonNull throws NullPointerException if a field returns null text; an empty name
        // or number shows a toast and sends no request.
        if (Objects.requireNonNull(et_name.getText()).toString().isEmpty()
                || Objects.requireNonNull(et_idcard_number.getText()).toString().isEmpty()) {
            ToastUtils.showToast("身份证信息不全");
            return;
        }
        // Runs before the network call, so an invalid number never reaches the server.
        if (!IdcardValidatorUtils.isValidatedIdcard(et_idcard_number.getText().toString())) {
            showToast("请输入正确的身份证号码");
            return;
        }
        map.put("realname", et_name.getText());
        map.put("id_number", et_idcard_number.getText());
        AuthCheckApi request = new AuthCheckApi(map);
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                IdcardCheckResultBean practicesResultBean = result.getDataAsBean(IdcardCheckResultBean.class);
                // Only a list value of 1 moves on to uploadIdcardPicStore; any other value or an
                // error ends the flow silently.
                if (practicesResultBean.getList() == 1) {
                    uploadIdcardPicStore();
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /**
     * 上传图片保存接口
     */
    void uploadIdcardPicStore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("realname", et_name.getText());
        // The request carries the name, the fixed type "new", the current card code and the ID
        // number.
        map.put("type", "new");
        map.put("auth_type", mSelectedCardCode);
        map.put("id_number", et_idcard_number.getText());
        UploadIdcardPicStore request = new UploadIdcardPicStore(map);
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The screen is finished first; activity is still used afterwards to open the
                // face-identify route.
                finish();
                IdcardResultBean practicesResultBean = result.getDataAsBean(IdcardResultBean.class);
                Bundle bundle = new Bundle();
                // The next screen gets callback=true plus the name and number echoed back by the
                // server.
                bundle.putBoolean("callback", true);
                bundle.putString("realName", practicesResultBean.getRealname());
                bundle.putString("idCardNo", practicesResultBean.getId_number());
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/faceIdentify", bundle);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /*删除中间件识别图片*/
    void deleteIdcardPicFromDB(String url, final String side) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the side is sent; on success the matching side's URL, delete icon and placeholder
        // image are reset.
        map.put("side", side);
        DeleteIdcardPicDB request = new DeleteIdcardPicDB(map);
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DeleteResultBean idcardResultBean = result.getDataAsBean(DeleteResultBean.class);
                if (side.equals("front")) {
                    mCardFront = "";
                    // INVISIBLE rather than GONE keeps the icon's space so the layout does not
                    // shift.
                    iv_photo_front_del.setVisibility(View.INVISIBLE);
                    iv_identify_photo_front.setImageResource(R.mipmap.idcard_face);
                } else {
                    mCardBack = "";
                    iv_photo_back_del.setVisibility(View.INVISIBLE);
                    iv_identify_photo_back.setImageResource(R.mipmap.idcard_back);
                }
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    /*删除七牛云图片*/
    void deleteIdcardPic(String url, String side) {
        HashMap<String, Object> map = new HashMap<>();
        // Removes the stored file by its URI on the "user" disk, the same disk name the upload
        // uses.
        map.put("disk", "user");
        map.put("uri", url);
        DeleteIdcardPicStore request = new DeleteIdcardPicStore(map);
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DeleteResultBean idcardResultBean = result.getDataAsBean(DeleteResultBean.class);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        // Subscribed here so onEvent can close the screen; onDestroy unsubscribes.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        et_idcard_number = findViewById(R.id.et_idcard_number);
        iv_identify_photo_front = findViewById(R.id.iv_identify_photo_front);
        iv_identify_photo_back = findViewById(R.id.iv_identify_photo_back);
        // The ID-number field gets the shared ID-card input watcher before any text is typed.
        EditTextWatcherUtils.setIdCardWatcher(et_idcard_number);
        et_name = findViewById(R.id.et_name);
        ll_identify_photo_layout = findViewById(R.id.ll_identify_photo_layout);
        ll_idcard_number = findViewById(R.id.ll_idcard_number);
        ll_name = findViewById(R.id.ll_name);
        ll_step_idcard = findViewById(R.id.ll_step_idcard);
        ll_idcard_date = findViewById(R.id.ll_idcard_date);
        tv_next = findViewById(R.id.tv_next);
        tv_last = findViewById(R.id.tv_last);
        iv_photo_front_del = findViewById(R.id.iv_photo_front_del);
        iv_photo_back_del = findViewById(R.id.iv_photo_back_del);
        tv_long_date = findViewById(R.id.tv_long_date);
        ll_long_date = findViewById(R.id.ll_long_date);
        tv_title_bar_right_text_new = findViewById(R.id.tv_title_bar_right_text_new);
        iv_view_logo = findViewById(R.id.iv_view_logo);
        // Called last, after all views are bound; it shows a loading dialog that both callbacks
        // dismiss.
        getAuthInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // The base title bar is hidden and the layout's own back icon and right text take its
        // place.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title_bar_right_text_new.setText("申诉");
        // "申诉" is hidden at first; both the new and the base right text open the complaint route
        // in onClick.
        tv_title_bar_right_text_new.setVisibility(View.GONE);
        tv_title_bar_right_text_new.setOnClickListener(this);
        TextView tv_title_bar_right_text = getTitleBarRightTextView();
        tv_title_bar_right_text.setTextColor(Color.parseColor("#333333"));
        tv_title_bar_right_text.setOnClickListener(this);
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // With code "1" selected by default, checkCompleteness needs only the text fields until
        // another type is chosen.
        mSelectedCardCode = ID_CARD_LAND;
        et_name.setEnabled(false);
    }


    /**
     * isUp true gives orange text, an orange box and an up arrow; false gives dark text, a white
     * box and a down arrow.
     */
    private void changeBoxStyle(TextView v, boolean isUp) {
        if (isUp) {
            v.setTextColor(Color.parseColor("#F9591B"));
            v.setBackgroundResource(R.drawable.identify_bg_choose_box_orange);
            Drawable upDrawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // first; without them it would draw with zero size.
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            v.setCompoundDrawables(null, null, upDrawable, null);
        } else {
            v.setTextColor(Color.parseColor("#333333"));
            v.setBackgroundResource(R.drawable.identify_bg_choose_box_white);
            Drawable upDrawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
            v.setCompoundDrawables(null, null, upDrawable, null);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_get_identify_code, R.id.tv_last, R.id.tv_next, R.id.tv_long_date,
                R.id.idcard_type_layout, R.id.tv_start_time, R.id.tv_end_time,
                R.id.iv_identify_photo_front, R.id.iv_identify_photo_back, R.id.iv_photo_front_del,
                R.id.iv_photo_back_del);
        // Both fields go into mData before multiEditTextChange, so completeness covers the number
        // and the name together.
        mData.add(et_idcard_number);
        mData.add(et_name);
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }


    @Override
    public void onClick(View v) {
        // The base handler runs before the double-click guard, so it sees every click, even ones
        // this method drops.
        super.onClick(v);
        //防止按钮双击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_next) {
            // Next opens the plan-sign confirmation route with an empty bundle.
            UIRouterUtils.openRouterUri(YljPlanAssoAccountActivity.this, "xblife://mine/ylj/plan/sign/sure", new Bundle());
        } else if (id == R.id.iv_photo_front_del) {
            // Both requests run with the current URL: one clears the server record and resets the
            // UI on success, the other removes the stored file.
            deleteIdcardPicFromDB(mCardFront, "front");
            deleteIdcardPic(mCardFront, "front");
        } else if (id == R.id.iv_photo_back_del) {
            deleteIdcardPicFromDB(mCardBack, "back");
            deleteIdcardPic(mCardBack, "back");
        } else if (id == R.id.tv_last) {
            finish();
        } else if (id == R.id.tv_title_bar_right_text || id == R.id.tv_title_bar_right_text_new) {
            Bundle bundle = new Bundle();
            bundle.putString("authType", mSelectedCardCode);
            UIRouterUtils.openRouterUri(this, "xblife://mine/complaintsubmission", bundle);
        }
    }


    /**
     * 提交审核
     */
    private void doMemberAuth() {
        Map<String, String> map = new HashMap<>();
        map.put("id_number", StringUtils.getEditTextStr(et_idcard_number));
        map.put("realname", StringUtils.getEditTextStr(et_name));
        map.put("auth_type", mSelectedCardCode);
        map.put("positive_card_image", mCardFront);
        map.put("back_card_image", mCardBack);
        // The wait dialog opens before the request; both callbacks dismiss it.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);

        MemberAuthApi memberAuthApi = new MemberAuthApi(map);
        HttpUtils.doHttp(activity, memberAuthApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DialogFactory.getInstance().dismissDialog();
                // Code 0 with callback posts FACE_ID_FINISH and CAR_AUTH_CALLBACK; code 0 without
                // it posts FACE_ID_FINISH and USER_INFO_REFRESH; any other code only dismisses the
                // dialog and keeps the screen open.
                if (callback && result.getCode() == 0) {
                    activity.showToast("申请已提交，正在审核中。");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.CAR_AUTH_CALLBACK));
                    YljPlanAssoAccountActivity.this.finish();
                } else if (result.getCode() == 0) {
                    activity.showToast("申请已提交，正在审核中。");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                    finish();
                }
            }

            @Override
            public void onError(ApiException ex) {
                DialogFactory.getInstance().dismissDialog();
            }
        });

    }

    private boolean checkMsg(int status) {
        // Trimmed and upper-cased, so " 11010519491231002x " is checked as "11010519491231002X".
        String idCard = et_idcard_number.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入您的身份证号码");
            return false;
        }
        // Only card code "1" runs the mainland ID check; other types need just a non-empty number.
        if (mSelectedCardCode.equals(ID_CARD_LAND)) {
            if (!IdcardValidatorUtils.isIdcard(idCard)) {
                showToast("请输入有效的身份证号码");
                return false;
            }
        }
        // Checks stop at the first failure, so only one toast shows per call.
        if (TextUtils.isEmpty(StringUtils.getEditTextStr(et_name))) {
            showToast("请输入您的真实姓名");
            return false;
        }
        return true;
    }

    private void checkCompleteness() {
        // Codes "1" and "5" need only the two text fields. Codes "2" to "4" also need both photos:
        // for code "3" with complete fields but only mCardFront set, next stays disabled.
        if (mSelectedCardCode.equals(ID_CARD_LAND) || mSelectedCardCode.equals("5")) {
            if (mCompleteness) {
                EditTextHelper.getInstance().setButtonEnableNew(tv_next, true);
            } else {
                EditTextHelper.getInstance().setButtonEnableNew(tv_next, false);
            }
        } else {
            if (mCompleteness && !TextUtils.isEmpty(mCardFront) && !TextUtils.isEmpty(mCardBack)) {
                EditTextHelper.getInstance().setButtonEnableNew(tv_next, true);
            } else {
                EditTextHelper.getInstance().setButtonEnableNew(tv_next, false);
            }
        }
    }

    @Override
    public void onTextSelected(int position) {
        // Position 0 is the first card type (code "1"), the only one that shows the base title
        // bar's right text.
        if (position == 0) {
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
        } else {
            getTitleBarRightTextView().setVisibility(View.GONE);
        }
        // position indexes mCardCode directly; a value outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        mSelectedCardCode = mCardCode[position];
        checkCompleteness();
    }

    @Override
    public void onComplete(boolean isComplete) {
        // Stores the joint state of both watched fields and re-evaluates the next button with the
        // current card code.
        mCompleteness = isComplete;
        checkCompleteness();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the image picker can handle the photos it started picking.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the subscribe in initView, then closes any open wait dialog, drops this screen
        // from ActivityStack and releases the shared uploader.
        EventManager.getInstance().unsubscribe(this);
        DialogFactory.getInstance().dismissDialog();
        ActivityStack.getInstance().removeActivity(this);
        SingleImageUpload.getInstance().release();
    }

    /*获取用户的认证信息*/
    private void getAuthInfo() {
        // Any result closes the dialog: success dismisses it before parsing, and error dismisses
        // it too.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        AuthInfoApi request = new AuthInfoApi();
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DialogFactory.getInstance().dismissDialog();
                IdentifyInfoBean.DataBean dataBean = result.getDataAsBean(IdentifyInfoBean.DataBean.class);
            }

            @Override
            public void onError(ApiException ex) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only a complaint-submission event closes this screen; other event types are ignored.
        if (EventType.COMPLAINT_SUBMISSION == event.getType()) {
            finish();
        }
    }

}
