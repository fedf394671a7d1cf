/*
 * Runs an identity-verification screen where the user picks a document type, supplies card details
 * and photos, and submits them for review. For the flow labelled "下一步", upload events carrying a
 * local image path go to jbheIdentifyId. It sends the image to a recognition API, fills the name,
 * number and date fields from the reply, and then stores the image through sendToQiNiu. "下一步" then
 * chains checkIdcard, uploadIdcardPicStore and the face-identify route. The other label runs
 * checkMsg and then doMemberAuth. getAuthInfo restores an earlier application or redirects.
 * mSelectedCardCode, mCardFront, mCardBack and mCompleteness are shared by these steps and decide,
 * through checkCompleteness, whether the commit button is enabled.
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
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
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
import com.garbezo.xiaoba.life.mine.api.UploadIdcardPic;
import com.garbezo.xiaoba.life.mine.api.UploadIdcardPicStore;
import com.garbezo.xiaoba.life.mine.bean.DeleteResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdcardCheckResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdcardResultBean;
import com.garbezo.xiaoba.life.mine.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.mine.bean.IdentifyResultBean;
import com.garbezo.xiaoba.life.mine.popup.TimePickerEnd;
import com.garbezo.xiaoba.life.mine.popup.TimePickerStart;
import com.garbezo.xiaoba.life.mine.util.Base64Convert;
import com.garbezo.xiaoba.life.mine.util.SingleImageUpload;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.EditTextWatcherUtils;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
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
import java.util.Objects;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentifyAuthenticationActivity extends AbstractTitleBarActivity implements SingleChoiceDialog.SelectedListener, EditTextHelper.EditTextListener, EventListener<CommonEvent> {

    private ImageView iv_identify_photo_front, iv_identify_photo_back; //身份证上传图片
    private LinearLayout ll_identify_photo_layout;//身份证正反面上传布局
    private LinearLayout ll_idcard_number;
    private TextView tv_commit;
    private ImageView iv_view_logo;
    private View photo_layout;

    private IconEditText et_idcard_number;
    /**
     * Code of the first card type. checkMsg and checkCompleteness compare against it, and initData
     * uses it as the starting value of mSelectedCardCode.
     */
    private String ID_CARD_LAND = "1";
    /**
     * Filled from mCardName the first time the type dialog is opened. The dialog is then kept, so
     * the list is filled only once.
     */
    private List<String> mCardTypeList = new ArrayList<>();
    private SingleChoiceDialog mSingleChoiceDialog;
    private LinearLayout ll_name, ll_idcard_date, ll_step_idcard,
            ll_long_date;
    private TextView tv_card_type, tv_long_date;
    /**
     * The number and name fields, handed to EditTextHelper.multiEditTextChange in initEvent. Its
     * verdict comes back through onComplete.
     */
    private List<EditText> mData = new ArrayList<>();
    private TextView et_idcard_date;
    private IconEditText et_name;
    private ImageView iv_id_card_front;
    private ImageView iv_id_card_back;
    private UserInfoBean mUserInfoBean;
    /**
     * Parallel to mCardCode: the name at index i belongs to code i. Dialog position p maps to code
     * p+1, so position 2 selects "3". getAuthInfo indexes this array with auth_type - 1.
     */
    private String[] mCardName = new String[]{"大陆身份证", "回乡证", "台胞证", "港澳台居民居住证", "外籍人永久居留身份证"};
    private String[] mCardCode = new String[]{"1", "2", "3", "4", "5"};
    /**
     * Code of the card type currently selected, sent as auth_type in recognition, store and auth
     * requests. A type switch compares it with the new code and leaves the screen unchanged when
     * they match.
     */
    private String mSelectedCardCode;
    private ImageView iv_photo_front_del;
    private ImageView iv_photo_back_del;
    /**
     * Stored URL of the front image; an empty string means none. sendToQiNiu, uploadListener and
     * getAuthInfo set it. A successful DB delete or a type switch clears it.
     */
    private String mCardFront = "";
    private String mCardBack = "";
    private String pathCardFront = "";
    private String pathCardBack = "";
    /**
     * Last completeness verdict received through onComplete, read by checkCompleteness.
     */
    private Boolean mCompleteness = false;
    /**
     * Local paths already sent for front and back recognition. A path that is already listed is
     * ignored, so one path is recognized at most once per side while this activity lives.
     */
    private List<String> facePathList = new ArrayList<>();
    private List<String> backPathList = new ArrayList<>();
    private boolean isCancel = false;
    private int uploadCount = 0;
    /**
     * Review status from getAuthInfo. Only 1, 2 and -1 lead to special handling there.
     */
    private int status;
    private TextView tv_title_bar_right_text_new;
    private String imageToken;

    /**
     * Package-private so the generated Autowired injector can write it from the intent extra
     * "callback". It picks which events doMemberAuth posts on success.
     */
    boolean callback;

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injector, which sets callback from the launching intent.
        UIRouterUtils.autowire(this);
    }

    /**
     * Uploads one local image through SingleImageUpload to disk "user" with action "-id-card-sfz-"
     * plus side, so side "front" gives "-id-card-sfz-front". Only the success callback is handled.
     * It shows the rounded image over the side's placeholder, records the URL and shows that
     * side's delete button.
     */
    void sendToQiNiu(String imgPath, final String side) {
        List<String> data = new ArrayList<>();
        String action = "-id-card-sfz-" + side;
        data.add(imgPath);
        SingleImageUpload.getInstance().uploadImage(activity, "user", action, data, new SingleImageUpload.SendCallback() {
            @Override
            public void sendSuccess(String imgUrl) {
                MyLogUtils.e("七牛云上传图", imgUrl);
                // Any side other than "front" is handled as the back.
                if (side.equals("front")) {
                    if (imgUrl != null && imgUrl != "") {
                        NetImageUtils.loadRoundImage(iv_identify_photo_front, imgUrl, 6, R.mipmap.idcard_face);
                        mCardFront = imgUrl;
                        iv_photo_front_del.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imgUrl != null && imgUrl != "") {
                        NetImageUtils.loadRoundImage(iv_identify_photo_back, imgUrl, 6, R.mipmap.idcard_back);
                        mCardBack = imgUrl;
                        iv_photo_back_del.setVisibility(View.VISIBLE);
                    }
                }

                // Recomputes the commit button. It stays disabled unless both URLs and the name,
                // number and date texts are all non-empty. requireNonNull throws if a field
                // returns null text.
                if (mCardFront.isEmpty() || mCardBack.isEmpty() || Objects.requireNonNull(et_name.getText()).toString().isEmpty() || Objects.requireNonNull(et_idcard_number.getText()).toString().isEmpty() || Objects.requireNonNull(et_idcard_date.getText()).toString().isEmpty()) {
                    EditTextHelper.getInstance().setButtonEnable(tv_commit, false);
                } else {
                    EditTextHelper.getInstance().setButtonEnable(tv_commit, true);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_identify_authentication;
    }

    /**
     * Starts recognition of one card side. A call that arrives within the fast-click window
     * returns at once without sending anything.
     */
    private void jbheIdentifyId(String fileUrl, String side) {
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        // Encodes the local file as base64. The request carries it together with auth_type and
        // side.
        String file64 = Base64Convert.imageToBase64(fileUrl);

        HashMap<String, Object> tagMap = new HashMap<>();
        tagMap.put("auth_type", mSelectedCardCode);
        tagMap.put("image", file64);
        tagMap.put("side", side);
        UploadIdcardPic api = new UploadIdcardPic(tagMap);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                IdcardResultBean ResultBean = data.getDataAsBean(IdcardResultBean.class);
                // A front reply is accepted only when both the real name and the ID number are
                // non-empty. The fields are then filled and only after that is the image stored,
                // so a rejected photo is never stored.
                if (side.equals("front")) {
                    if (ResultBean.getRealname().isEmpty() ||
                            ResultBean.getId_number().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        et_name.setEnabled(true);
                        et_name.setText(ResultBean.getRealname());
                        et_idcard_number.setText(ResultBean.getId_number());
                        //发送到七牛云
                        sendToQiNiu(fileUrl, side);
                    }
                } else if (side.equals("back")) {
                    // A back reply is rejected when either date is empty, or when both dates are
                    // "1970-01-01".
                    if (ResultBean.getBegin_time().isEmpty() ||
                            ResultBean.getEnd_time().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else if (ResultBean.getBegin_time().equals(ResultBean.getEnd_time()) && ResultBean.getEnd_time().equals("1970-01-01")) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        et_idcard_date.setEnabled(false);
                        // An end date of "1970-01-01" with a different begin date is shown as 长期.
                        // For example, begin "2015-03-01" with that end date gives
                        // "2015-03-01~长期". Any other pair is shown as "begin~end".
                        if (ResultBean.getEnd_time().equals("1970-01-01") && !ResultBean.getBegin_time().equals("1970-01-01")) {
                            et_idcard_date.setText(ResultBean.getBegin_time() + "~" + "长期");
                        } else {
                            et_idcard_date.setText(ResultBean.getBegin_time() + "~" + ResultBean.getEnd_time());
                        }
                        //发送到七牛云
                        sendToQiNiu(fileUrl, side);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the message is shown. The path stays in the already-seen list, so the
                // same path is not sent again.
                MyLogUtils.e("识别上传结果...", error);
                activity.showToast(error.getDisplayMessage());
            }
        });

    }

    /**
     * Needs both name and number to be non-empty, and the number must pass isValidatedIdcard
     * whatever card type is selected. Each failure shows a toast and returns without a request.
     */
    void checkIdcard() {
        HashMap<String, Object> tagMap = new HashMap<>();
        if (!Objects.requireNonNull(et_name.getText()).toString().isEmpty() && !Objects.requireNonNull(et_idcard_number.getText()).toString().isEmpty()) {
            if (!IdcardValidatorUtils.isValidatedIdcard(et_idcard_number.getText().toString())) { // 校验身份证是否合法
                showToast("请输入正确的身份证号码");
                return;
            }
            tagMap.put("realname", et_name.getText());
            tagMap.put("id_number", et_idcard_number.getText());
        } else {
            ToastUtils.showToast("身份证信息不全");
            return;
        }

        AuthCheckApi api = new AuthCheckApi(tagMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                IdcardCheckResultBean CheckResultBean = data.getDataAsBean(IdcardCheckResultBean.class);
                // Only a list value of 1 continues to the store step. Any other value, and any
                // error, leaves the screen as it is.
                if (CheckResultBean.getList() == 1) {
                    uploadIdcardPicStore();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Submits the name, number, auth_type and type "new".
     */
    void uploadIdcardPicStore() {
        HashMap<String, Object> tagMap = new HashMap<>();
        tagMap.put("realname", et_name.getText());
        tagMap.put("type", "new");
        tagMap.put("auth_type", mSelectedCardCode);
        tagMap.put("id_number", et_idcard_number.getText());
        UploadIdcardPicStore api = new UploadIdcardPicStore(tagMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // finish() does not stop this callback, so the bundle is still built and the
                // face-identify route still opens. It gets callback true plus the name and number
                // taken from the response rather than from the fields.
                finish();
                IdcardResultBean ResultBean = data.getDataAsBean(IdcardResultBean.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("callback", true);
                bundle.putString("realName", ResultBean.getRealname());
                bundle.putString("idCardNo", ResultBean.getId_number());
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/faceIdentify", bundle);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Only the side is sent. On success that side's URL is cleared, its delete button is hidden
     * and its placeholder is restored. On error the image and URL stay.
     */
    void deleteIdcardPicFromDB(String url, final String side) {
        HashMap<String, Object> tagMap = new HashMap<>();
        tagMap.put("side", side);
        DeleteIdcardPicDB api = new DeleteIdcardPicDB(tagMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                DeleteResultBean ResultBean = data.getDataAsBean(DeleteResultBean.class);
                if (side.equals("front")) {
                    mCardFront = "";
                    iv_photo_front_del.setVisibility(View.INVISIBLE);
                    iv_identify_photo_front.setImageResource(R.mipmap.idcard_face);
                } else {
                    mCardBack = "";
                    iv_photo_back_del.setVisibility(View.INVISIBLE);
                    iv_identify_photo_back.setImageResource(R.mipmap.idcard_back);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * Deletes the stored file by its uri on disk "user". The result is read but not acted on, and
     * the UI reset depends only on deleteIdcardPicFromDB.
     */
    void deleteIdcardPic(String url, String side) {
        HashMap<String, Object> tagMap = new HashMap<>();
        tagMap.put("disk", "user");
        tagMap.put("uri", url);
        DeleteIdcardPicStore api = new DeleteIdcardPicStore(tagMap);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                DeleteResultBean ResultBean = data.getDataAsBean(DeleteResultBean.class);
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Configures the image picker before any selector dialog can be opened from onClick.
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        // These two subscriptions are matched by the unsubscribes in onDestroy.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        photo_layout = (View) findViewById(R.id.photo_layout);


        et_idcard_number = (IconEditText) findViewById(R.id.et_idcard_number);
        iv_identify_photo_front = (ImageView) findViewById(R.id.iv_identify_photo_front);
        iv_identify_photo_back = (ImageView) findViewById(R.id.iv_identify_photo_back);
        // Attaches the ID-number input watcher to the number field.
        EditTextWatcherUtils.setIdCardWatcher(et_idcard_number);
        et_name = (IconEditText) findViewById(R.id.et_name);
        et_idcard_date = (TextView) findViewById(R.id.et_idcard_date);
        ll_identify_photo_layout = (LinearLayout) findViewById(R.id.ll_identify_photo_layout);
        ll_idcard_number = (LinearLayout) findViewById(R.id.ll_idcard_number);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_step_idcard = (LinearLayout) findViewById(R.id.ll_step_idcard);
        ll_idcard_date = (LinearLayout) findViewById(R.id.ll_idcard_date);

        tv_card_type = (TextView) findViewById(R.id.tv_card_type);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_id_card_front = (ImageView) findViewById(R.id.iv_id_card_front);
        iv_id_card_back = (ImageView) findViewById(R.id.iv_id_card_back);
        iv_photo_front_del = (ImageView) findViewById(R.id.iv_photo_front_del);
        iv_photo_back_del = (ImageView) findViewById(R.id.iv_photo_back_del);
        tv_long_date = (TextView) findViewById(R.id.tv_long_date);

        ll_long_date = (LinearLayout) findViewById(R.id.ll_long_date);
        tv_title_bar_right_text_new = (TextView) findViewById(R.id.tv_title_bar_right_text_new);
        iv_view_logo = (ImageView) findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.mine_id_card_logo);
        // Called last because its callback writes to the views looked up above.
        getAuthInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // The stock title bar is hidden and the "_new" views act as the title bar. The left icon
        // closes the screen.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title_bar_right_text_new.setText("申诉");
        // The appeal action starts hidden. getAuthInfo and the type switch only ever set it to
        // GONE.
        tv_title_bar_right_text_new.setVisibility(View.GONE);
        tv_title_bar_right_text_new.setOnClickListener(this);
        TextView titleBarRightTextView = getTitleBarRightTextView();
        titleBarRightTextView.setTextColor(Color.parseColor("#333333"));
        // The stock right text also routes to onClick, where it opens the complaint route.
        titleBarRightTextView.setOnClickListener(this);
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        tv_card_type.setText(mCardName[0]);
        // The screen starts on the first type with name entry enabled, the date field disabled and
        // the photo section hidden.
        mSelectedCardCode = ID_CARD_LAND;
        et_idcard_date.setEnabled(false);
        et_name.setEnabled(true);
        photo_layout.setVisibility(View.GONE);
    }

    private void showTimeStartPop(final View v) {
        TimePickerStart mTimePickerPopupEnd = new TimePickerStart(this);
        mTimePickerPopupEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                String timeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                showTimeEndPop(v, timeStart);
            }
        });
        mTimePickerPopupEnd.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                ll_long_date.setVisibility(View.VISIBLE);
            }
        });
        mTimePickerPopupEnd.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mTimePickerPopupEnd.setDefaultValue(new DateEntity(year, month, day));
        mTimePickerPopupEnd.showAsDropDown(v, 0, 45);
    }

    private void changeBoxStyle(TextView view, boolean isChecked) {
        Drawable drawableRight;
        if (isChecked) {
            view.setTextColor(Color.parseColor("#F9591B"));
            view.setBackgroundResource(R.drawable.identify_bg_choose_box_orange);
            drawableRight = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            view.setTextColor(Color.parseColor("#333333"));
            view.setBackgroundResource(R.drawable.identify_bg_choose_box_white);
            drawableRight = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawableRight, null);
        }

    }

    private void showTimeEndPop(final View v, final String mTimeStart) {
        TimePickerEnd mTimePickerPopupEnd = new TimePickerEnd(this);
        mTimePickerPopupEnd.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                String timeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));
                MyLogUtils.e("选择日期", mTimeStart + "-" + timeEnd);
                et_idcard_date.setText(mTimeStart + "~" + timeEnd);
                ll_long_date.setVisibility(View.VISIBLE);
            }
        });
        mTimePickerPopupEnd.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                showTimeStartPop(et_idcard_date);
            }
        });
        mTimePickerPopupEnd.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR) + 10;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        mTimePickerPopupEnd.setDefaultValue(new DateEntity(year, month, day));
        mTimePickerPopupEnd.showAsDropDown(v, 0, 45);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every listed id goes to this activity's onClick.
        addClickListener(R.id.tv_get_identify_code, R.id.tv_commit, R.id.et_idcard_date, R.id.tv_long_date, R.id.idcard_type_layout, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_identify_photo_front, R.id.iv_identify_photo_back, R.id.iv_photo_front_del, R.id.iv_photo_back_del);
        mData.add(et_idcard_number);
        mData.add(et_name);
        // The commit button starts disabled. The EditTextHelper callback, onComplete, and later
        // checkCompleteness change it.
        EditTextHelper.getInstance().setButtonEnable(tv_commit, false);
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Then a per-view fast double click is dropped.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.idcard_type_layout) {
            // The dialog and its anonymous listener are built on the first open only, and later
            // opens reuse them.
            if (mSingleChoiceDialog == null) {
                for (int i = 0; i < this.mCardName.length; i++) {
                    mCardTypeList.add(this.mCardName[i]);
                }
                mSingleChoiceDialog = new SingleChoiceDialog(this, "身份证类型", tv_card_type, mCardTypeList);
                mSingleChoiceDialog.setListener(new SingleChoiceDialog.SelectedListener() {
                    @Override
                    public void onTextSelected(int position) {
                        MyLogUtils.e("当前选择的是:", String.valueOf(position));
                        //判断默认选择是否与原选择相同
                        if (mSelectedCardCode.equals(String.valueOf(position + 1))) {
                            return;
                        }
                        // A real type change wipes the text fields and both URLs and restores
                        // every placeholder image. Files already stored remotely are not deleted
                        // here.
                        mSelectedCardCode = String.valueOf(position + 1);
                        et_name.setText("");
                        et_idcard_number.setText("");
                        et_idcard_date.setText("");
                        mCardFront = "";
                        mCardBack = "";
                        iv_photo_front_del.setVisibility(View.INVISIBLE); //隐藏因选择类型而视觉上消失的正面删除
                        iv_photo_back_del.setVisibility(View.INVISIBLE);  //隐藏因选择类型而视觉上消失的背面删除
                        iv_identify_photo_front.setImageResource(R.mipmap.idcard_face);  //恢复身份证正面
                        iv_identify_photo_back.setImageResource(R.mipmap.idcard_back);   //恢复身份证背面

                        iv_id_card_front.setImageResource(R.mipmap.mine_idcard_front);
                        iv_id_card_back.setImageResource(R.mipmap.mine_idcard_back);
                        // Positions 0 and 4 (codes "1" and "5") use the hidden-photo, "下一步" flow.
                        // Every other type shows photo_layout and labels the button "提交".
                        if (position == 0 || position == 4) {
                            photo_layout.setVisibility(View.GONE);
                            et_name.setEnabled(true);
                            et_idcard_date.setEnabled(false);
                            ll_step_idcard.setVisibility(View.VISIBLE);
                            tv_title_bar_right_text_new.setVisibility(View.GONE);
                            tv_commit.setText("下一步");

                        } else {
                            photo_layout.setVisibility(View.VISIBLE);
                            et_name.setEnabled(true);
                            ll_step_idcard.setVisibility(View.GONE);
                            tv_title_bar_right_text_new.setVisibility(View.GONE);
                            tv_commit.setText("提交");
                        }
                    }
                });
            }
            // The dialog is shown only while the activity is not finishing, and the global density
            // is re-applied just before it appears.
            if (!isFinishing()) {
                AutoSize.autoConvertDensityOfGlobal(this);
                mSingleChoiceDialog.show();
            }
        } else if (viewId == R.id.tv_commit) {
            // The button label picks the flow: "下一步" runs checkIdcard, and any other label must
            // pass checkMsg before doMemberAuth.
            if (tv_commit.getText().equals("下一步")) {
                checkIdcard();
            } else if (checkMsg(2)) {
                doMemberAuth();
            }
        } else if (viewId == R.id.iv_photo_front_del) {
            // Both delete requests go out together with the current URL of that side.
            deleteIdcardPicFromDB(mCardFront, "front");
            deleteIdcardPic(mCardFront, "front");

        } else if (viewId == R.id.iv_photo_back_del) {
            deleteIdcardPicFromDB(mCardBack, "back");
            deleteIdcardPic(mCardBack, "back");

        } else if (viewId == R.id.tv_long_date) {
            // Writes 长期 straight into the date field.
            et_idcard_date.setText("长期");
        } else if (viewId == R.id.iv_id_card_front) {
            // Each photo view opens the selector with its own action suffix. Picked images come
            // back through onActivityResult into ImageServiceUtils.
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_front, "user", "-id-card-front", 5);
        } else if (viewId == R.id.iv_identify_photo_front) {
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_identify_photo_front, "user", "-id-card-sfz-front", 5);
        } else if (viewId == R.id.iv_identify_photo_back) {
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_identify_photo_back, "user", "-id-card-sfz-back", 5);
        } else if (viewId == R.id.iv_id_card_back) {
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_back, "user", "-id-card-back", 5);
        } else if (viewId == R.id.tv_title_bar_right_text || viewId == R.id.tv_title_bar_right_text_new) {
            Bundle bundle = new Bundle();
            // Opens the complaint route with the current type code. A later COMPLAINT_SUBMISSION
            // event closes this screen in onEvent.
            bundle.putString("authType", mSelectedCardCode);
            UIRouterUtils.openRouterUri(IdentifyAuthenticationActivity.this, "xblife://mine/complaintsubmission", bundle);
        }
    }

    //身份确认
    private void doMemberAuth() {
        // Sends the number and name from the fields, the type code, and both image URLs, which are
        // empty strings if not uploaded. The wait dialog is dismissed in both callbacks.
        Map<String, String> params = new HashMap<>();
        //上传服务器返回的地址
        params.put("id_number", StringUtils.getEditTextStr(et_idcard_number));
        params.put("realname", StringUtils.getEditTextStr(et_name));
        params.put("auth_type", mSelectedCardCode);
        params.put("positive_card_image", mCardFront);
        params.put("back_card_image",  mCardBack);
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        MemberAuthApi api = new MemberAuthApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean data) {
                DialogFactory.getInstance().dismissDialog();
                // Only code 0 counts as success. With callback set, it posts FACE_ID_FINISH and
                // CAR_AUTH_CALLBACK; otherwise FACE_ID_FINISH and USER_INFO_REFRESH. It then
                // closes the screen. A non-zero code only closes the wait dialog.
                if (callback && data.getCode() == 0) {
                    activity.showToast("申请已提交，正在审核中。");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.CAR_AUTH_CALLBACK));
                    finish();
                } else if (data.getCode() == 0) {
                    activity.showToast("申请已提交，正在审核中。");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Returns false after a toast at the first failed check. The number is trimmed and upper-cased
     * first, so "12345x " is checked as "12345X".
     */
    private boolean checkMsg(int flagValue) {
        String idCard = et_idcard_number.getText().toString().trim().toUpperCase(); //字母统一转换为大写
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入您的身份证号码");
            return false;
        }

        // Checksum validation with isIdcard applies only to code "1". Other types only need a
        // non-empty number.
        if (mSelectedCardCode.equals(ID_CARD_LAND)) {
            if (!IdcardValidatorUtils.isIdcard(idCard)) {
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

    /**
     * For codes "1" and "5", the button follows mCompleteness alone. Other codes also need both
     * image URLs. For example, code "3" with filled fields but an empty mCardBack stays disabled.
     */
    private void checkCompleteness() {
        if (mSelectedCardCode.equals(ID_CARD_LAND) || mSelectedCardCode.equals("5")) {
            if (mCompleteness) {
                //主动触发发送按钮的状态判断
                EditTextHelper.getInstance().setButtonEnableNew(tv_commit, true);
            } else {
                //主动触发发送按钮的状态判断
                EditTextHelper.getInstance().setButtonEnableNew(tv_commit, false);
            }
        } else {
            if (mCompleteness && !TextUtils.isEmpty(mCardFront) && !TextUtils.isEmpty(mCardBack)) {
                EditTextHelper.getInstance().setButtonEnableNew(tv_commit, true);
            } else {
                EditTextHelper.getInstance().setButtonEnableNew(tv_commit, false);
            }

        }

    }

    /**
     * position indexes mCardCode, so it must be in the range 0 to 4. Position 0 shows the stock
     * title right text, and any other position hides it.
     */
    @Override
    public void onTextSelected(int position) {
        if (position == 0) {
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
        } else {
            getTitleBarRightTextView().setVisibility(View.GONE);

        }
        mSelectedCardCode = mCardCode[position];

        //根据选择恢复提交按钮状态
        checkCompleteness();
    }


    @Override
    public void onComplete(boolean isComplete) {
        // Stores the helper's verdict for the watched fields and re-evaluates the button with it.
        mCompleteness = isComplete;
        checkCompleteness();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the image selector can finish its pick and upload.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both subscriptions made in initView so that no event reaches this activity after
        // it is destroyed. It also closes any wait dialog, removes this screen from ActivityStack
        // and releases the upload singleton.
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(uploadListener);
        DialogFactory.getInstance().dismissDialog();
        ActivityStack.getInstance().removeActivity(this);
        SingleImageUpload.getInstance().release();
    }


    /**
     * Type 60 sets the front URL and type 70 sets the back URL directly. Types 140 and 141 carry a
     * local path that starts front or back recognition. Every event ends with checkCompleteness.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            if (60 == event.getType()) {
                mCardFront = event.getUrl();
                iv_photo_front_del.setVisibility(View.VISIBLE);
            } else if (70 == event.getType()) {
                mCardBack = event.getUrl();
                iv_photo_back_del.setVisibility(View.VISIBLE);
            } else if (140 == event.getType()) {
                // A path already sent for this side is skipped, and the early return also skips
                // checkCompleteness.
                if (facePathList.contains(event.getUrl())) {
                    return;
                } else {
                    facePathList.add(event.getUrl());
                    pathCardFront = event.getUrl();
                    MyLogUtils.e("信息", event.getUrl());
                    jbheIdentifyId(event.getUrl(), "front");
                }


            } else if (141 == event.getType()) {
                if (backPathList.contains(event.getUrl())) {
                    return;
                } else {
                    backPathList.add(event.getUrl());
                    pathCardBack = event.getUrl();
                    jbheIdentifyId(event.getUrl(), "back");

                }

            } else if ("身份证上传" == String.valueOf(event.getType())) {
                //识别到正面 识别字段显示
                MyLogUtils.e("信息", event.getUrl());
                try {
                    CommonBean data = new CommonBean();
                    data.setData(new JSONObject(event.getUrl()).toString());
                    IdentifyResultBean ResultBean = data.getDataAsBean(IdentifyResultBean.class);
                    activity.showToast(ResultBean.getReason());
                    if (ResultBean.getResult().getRealname().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        activity.showToast("成功");
                        et_idcard_date.setEnabled(false);
                        et_idcard_date.setText(ResultBean.getResult().getRealname());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            checkCompleteness();
        }
    };

    /**
     * Loads any existing application behind a wait dialog that is dismissed in both callbacks. A
     * null body or a member_id of 0 leaves the defaults from initData.
     */
    private void getAuthInfo() {
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        AuthInfoApi api = new AuthInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                DialogFactory.getInstance().dismissDialog();
                IdentifyInfoBean.DataBean ResultBean = data.getDataAsBean(IdentifyInfoBean.DataBean.class);
                if (ResultBean != null && ResultBean.getMember_id() != 0) {
                    status = ResultBean.getStatus();
                    mSelectedCardCode = String.valueOf(ResultBean.getAuth_type());
                    // auth_type - 1 indexes mCardName, so auth_type 3 shows the third name. A
                    // value outside 1 to 5 would throw.
                    tv_card_type.setText(mCardName[(ResultBean.getAuth_type() - 1)]);
                    if (ResultBean.getAuth_type() == 1 || ResultBean.getAuth_type() == 5) {
                        tv_title_bar_right_text_new.setVisibility(View.GONE);
                        // Status 2 with isrealface other than "0" opens the info route and
                        // finishes. Status -1 only relabels the button to "下一步" and returns before
                        // any prefill.
                        if (status == 2 && !ResultBean.getIsrealface().equals("0")) {
                            UIRouterUtils.openRouterUri(IdentifyAuthenticationActivity.this, "xblife://mine/setting/privacy/id_auth/info");
                            finish();
                        } else if (status == -1) {
                            tv_commit.setText("下一步");
                            return;
                        }
                        // Restores the stored URLs. An empty URL leaves its placeholder and keeps
                        // its delete button hidden.
                        mCardFront = ResultBean.getPositive_card_image();
                        mCardBack = ResultBean.getBack_card_image();
                        if (!ResultBean.getPositive_card_image().isEmpty()) {
                            NetImageUtils.loadRoundImage(iv_identify_photo_front, ResultBean.getPositive_card_image(), 6);
                            iv_photo_front_del.setVisibility(View.VISIBLE);
                        }
                        if (!ResultBean.getBack_card_image().isEmpty()) {
                            NetImageUtils.loadRoundImage(iv_identify_photo_back, ResultBean.getBack_card_image(), 6);
                            iv_photo_back_del.setVisibility(View.VISIBLE);
                        }
                        if (!ResultBean.getRealname().isEmpty() && !ResultBean.getId_number().isEmpty()) {
                            et_name.setEnabled(true);
                            et_name.setText(ResultBean.getRealname());
                            et_idcard_number.setText(ResultBean.getId_number());
                        }
                        // Stored dates are shown as "begin~end" as they are, without the 长期
                        // conversion used after recognition.
                        if (!ResultBean.getBegin_time().isEmpty() && !ResultBean.getEnd_time().isEmpty()) {
                            et_idcard_date.setEnabled(false);
                            et_idcard_date.setText(ResultBean.getBegin_time() + "~" + ResultBean.getEnd_time());
                        }
                        // Enables the commit button when the name and number are present. The
                        // image URLs are not checked here.
                        if (!ResultBean.getRealname().isEmpty() && !ResultBean.getId_number().isEmpty()) {
                            EditTextHelper.getInstance().setButtonEnable(tv_commit, true);
                        }
                    } else {
                        // For the other types, status 1 or 2 opens the info route and closes this
                        // screen. Status -1 shows the photo section with the "提交" label. Any other
                        // status leaves the defaults.
                        if (status == 1) {
                            UIRouterUtils.openRouterUri(IdentifyAuthenticationActivity.this, "xblife://mine/setting/privacy/id_auth/info");
                            finish();
                        } else if (status == 2) {
                            UIRouterUtils.openRouterUri(IdentifyAuthenticationActivity.this, "xblife://mine/setting/privacy/id_auth/info");
                            finish();

                        } else if (status == -1) {
                            photo_layout.setVisibility(View.VISIBLE);
                            et_name.setEnabled(true);
                            ll_step_idcard.setVisibility(View.GONE);
                            tv_title_bar_right_text_new.setVisibility(View.GONE);
                            tv_commit.setText("提交");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Closes this screen once a complaint submission is announced. Every other CommonEvent
        // type is ignored.
        if (EventType.COMPLAINT_SUBMISSION == event.getType()) {
            finish();
        }
    }

}
