/*
 * Runs the identity-card step of a signing flow: the screen gets front and back card photos, has
 * each one recognised by the server, and uploads only the photos that pass. ImagesUploadEvent
 * delivers local paths (types 140/141) to jbheIdentifyId, which sends a base64 copy to the
 * recognition API. On an accepted result, sendToQiNiu uploads the file through SingleImageUpload,
 * shows it and stores its URL in mCardFront or mCardBack. deleteIdcardPicFromDB reverses that
 * state for one side. initView subscribes the upload listener and the activity itself to
 * EventManager, and onDestroy must unsubscribe both.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets card-type picks through onTextSelected, field-completeness reports from EditTextHelper
 * through onComplete, and cross-screen CommonEvents through onEvent.
 */
public class YljPlanSignSureActivity extends AbstractTitleBarActivity implements SingleChoiceDialog.SelectedListener,
        EditTextHelper.EditTextListener,
        EventListener<CommonEvent> {
    private ImageView iv_view_logo, iv_identify_photo_front, iv_identify_photo_back;
    private TextView tv_next, tv_last, tv_long_date;
    private LinearLayout ll_step_idcard, ll_identify_photo_layout, ll_name, ll_idcard_number, ll_idcard_date, ll_long_date;
    private ImageView iv_photo_front_del, iv_photo_back_del;
    /**
     * Card code that initData copies into mSelectedCardCode, so the first recognition request uses
     * the first entry of mCardCode.
     */
    private String ID_CARD_LAND = "1";
    private int status;


    private TextView tv_title_bar_right_text_new;
    /**
     * Left package-private so the generated injector can write it. doMemberAuth reads it to decide
     * which refresh event to post.
     */
    boolean callback;
    private List<String> mCardTypeList = new ArrayList<>();
    /**
     * Starts empty. initEvent passes it to EditTextHelper, which reports completeness back through
     * onComplete.
     */
    private List<EditText> mData = new ArrayList();

    /**
     * Parallel to mCardCode by index: position 3 pairs the fourth name with code "4".
     */
    private String[] mCardName = {"大陆身份证", "回乡证", "台胞证", "港澳台居民居住证", "外籍人永久居留身份证"};
    private String[] mCardCode = {"1", "2", "3", "4", "5"};
    private String mSelectedCardCode;
    private UserInfoBean mUserInfoBean;
    private String imageToken;

    /**
     * Remote URLs of the uploaded photos. An empty string means no photo for that side, and
     * deleteIdcardPicFromDB resets a side to empty.
     */
    private String mCardFront = "";
    private String mCardBack = "";

    /**
     * Last local path sent to recognition for each side.
     */
    private String pathCardFront = "";
    private String pathCardBack = "";

    private Boolean mCompleteness = false;

    /**
     * Paths already sent to recognition. A path stays listed for the life of the activity, so
     * picking the same file again after a delete is ignored.
     */
    private List<String> facePathList = new ArrayList<>();
    private List<String> backPathList = new ArrayList<>();

    private boolean isCancel = false;
    private int uploadCount = 0;


    /**
     * Routes upload events by type. Types 60/70 carry a finished URL, while 140/141 carry a local
     * path that must pass recognition first.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // Stores the URL directly and shows the side's delete icon without any recognition
            // step.
            if (60 == event.getType()) {
                mCardFront = event.getUrl();
                iv_photo_front_del.setVisibility(View.VISIBLE);

            } else if (70 == event.getType()) {
                mCardBack = event.getUrl();
                iv_photo_back_del.setVisibility(View.VISIBLE);
            }
            // A separate if chain: a 60 or 70 event also reaches it, matches no branch, and goes
            // straight on to checkCompleteness.
            if (140 == event.getType()) {
                // A repeated path returns early, which also skips checkCompleteness at the end.
                if (facePathList.contains(event.getUrl())) {
                    return;
                }

                facePathList.add(event.getUrl());
                pathCardFront = event.getUrl();

                MyLogUtils.e("信息", event.getUrl());
                // Recognition comes before storage upload; sendToQiNiu runs only from the success
                // callback of this request.
                jbheIdentifyId(event.getUrl(), "front");
            } else if (141 == event.getType()) {
                if (backPathList.contains(event.getUrl())) {
                    return;
                }

                backPathList.add(event.getUrl());
                pathCardBack = event.getUrl();
                jbheIdentifyId(event.getUrl(), "back");

            } else if ("身份证上传" == String.valueOf(event.getType())) {
                MyLogUtils.e("信息", event.getUrl());

                // Re-wraps the event text as JSON in a CommonBean to parse it as
                // IdentifyResultBean. A JSONException is only printed, and no state changes.
                try {
                    CommonBean commonBean = new CommonBean();
                    commonBean.setData(new JSONObject(event.getUrl()).toString());
                    IdentifyResultBean ll = commonBean.getDataAsBean(IdentifyResultBean.class);
                    activity.showToast(ll.getReason());

                    if (ll.getResult().getRealname().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        activity.showToast("成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Runs after every event that was not dropped as a duplicate path.
            checkCompleteness();
        }


    };

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injector, so callback holds the Intent extra before the rest of setup.
        UIRouterUtils.autowire(this);
    }

    /**
     * Uploads one file to the "user" disk under the key "-id-card-sfz-" plus side; for example,
     * "back" gives "-id-card-sfz-back". Any side other than "front" is handled as the back.
     */
    void sendToQiNiu(final String imgPath, final String side) {

        List<String> imgPathList = new ArrayList<>();
        String mKey = "-id-card-sfz-" + side;
        imgPathList.add(imgPath);

        SingleImageUpload.getInstance().uploadImage(activity, "user", mKey, imgPathList, new SingleImageUpload.SendCallback() {
            @Override
            public void sendSuccess(String imgUrl) {
                MyLogUtils.e("七牛云上传图", imgUrl);

                if (side.equals("front")) {//正面

                    // On success with a usable URL, loads the rounded preview (radius 6, card
                    // placeholder), records the URL and shows the delete icon.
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

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_ylj_plan_sign_sure;
    }


    /**
     * Sends the photo at fileUrl to the recognition API along with the current card code and side.
     * It uploads to storage only when the fields needed for that side come back non-empty.
     */
    private void jbheIdentifyId(String fileUrl, final String side) {
        // Returns without any request when MyCommonUtils reports a repeated call, so the path
        // stays in the seen list but is not recognised.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }

        String imgStr = null;
        imgStr = Base64Convert.imageToBase64(fileUrl);

        Map<String, Object> parm = new HashMap<>();
        // auth_type follows the card type picked in the dialog, "1" by default.
        parm.put("auth_type", mSelectedCardCode);
        parm.put("image", imgStr);
        parm.put("side", side);

        UploadIdcardPic upload = new UploadIdcardPic(parm);
        HttpUtils.doHttp(activity, upload, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                IdcardResultBean id = ll.getDataAsBean(IdcardResultBean.class);

                // The front passes only when both the name and the ID number were read.
                if (side.equals("front")) {
                    if (id.getRealname().isEmpty() || id.getId_number().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        sendToQiNiu(fileUrl, side);
                    }

                } else if (side.equals("back")) {
                    // The back passes only when both validity dates are present and not both equal
                    // to "1970-01-01"; a pair where only one date is "1970-01-01" passes. A side
                    // that is neither "front" nor "back" does nothing.
                    if (id.getBegin_time().isEmpty() || id.getEnd_time().isEmpty()) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else if (id.getBegin_time().equals(id.getEnd_time()) && id.getEnd_time().equals("1970-01-01")) {
                        activity.showToast("识别内容有误,请重新上传");
                    } else {
                        sendToQiNiu(fileUrl, side);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {
                MyLogUtils.e("识别上传结果...", e);
                activity.showToast(e.getDisplayMessage());
            }
        });
    }


    /**
     * Asks the auth-check API for status. Only getList() == 1 moves on to uploadIdcardPicStore;
     * other values and errors change nothing.
     */
    void checkIdcard() {
        Map<String, Object> parm = new HashMap<>();
        AuthCheckApi check = new AuthCheckApi(parm);
        HttpUtils.doHttp(activity, check, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                IdcardCheckResultBean id = ll.getDataAsBean(IdcardCheckResultBean.class);

                if (id.getList() == 1) {
                    uploadIdcardPicStore();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Asks the server to store the card images as type "new". On success, opens face
     * identification with callback true plus the name and ID number from the response.
     */
    void uploadIdcardPicStore() {
        Map<String, Object> parm = new HashMap<>();
        parm.put("type", "new");
        UploadIdcardPicStore store = new UploadIdcardPicStore(parm);
        HttpUtils.doHttp(activity, store, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                // finish() only schedules the close, so the lines below still run and the next
                // route is still opened.
                finish();
                IdcardResultBean id = ll.getDataAsBean(IdcardResultBean.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("callback", true);
                bundle.putString("realName", id.getRealname());
                bundle.putString("idCardNo", id.getId_number());
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/faceIdentify", bundle);
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    /**
     * Removes the server record for one side; the request carries only side. On success, clears
     * that side's URL, hides the delete icon (INVISIBLE keeps its layout space) and restores the
     * placeholder image. Any side other than "front" resets the back.
     */
    void deleteIdcardPicFromDB(String url, final String side) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("side", side);
        DeleteIdcardPicDB del = new DeleteIdcardPicDB(parm);
        HttpUtils.doHttp(activity, del, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                DeleteResultBean id = ll.getDataAsBean(DeleteResultBean.class);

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
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Deletes a stored file by disk "user" and its uri. Neither outcome changes any field or view.
     */
    void deleteIdcardPic(String url, final String side) {
        Map<String, Object> parm = new HashMap<>();
        parm.put("disk", "user");
        parm.put("uri", url);
        DeleteIdcardPicStore store = new DeleteIdcardPicStore(parm);
        HttpUtils.doHttp(activity, store, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                DeleteResultBean id = ll.getDataAsBean(DeleteResultBean.class);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        // Both subscriptions made here are undone in onDestroy; leaving either in place would keep
        // this activity reachable from EventManager.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        EventManager.getInstance().subscribe(CommonEvent.class, this);

        tv_next = findViewById(R.id.tv_next);
        tv_last = findViewById(R.id.tv_last);
        iv_photo_front_del = findViewById(R.id.iv_photo_front_del);
        iv_photo_back_del = findViewById(R.id.iv_photo_back_del);
        tv_long_date = findViewById(R.id.tv_long_date);
        ll_long_date = findViewById(R.id.ll_long_date);

        tv_title_bar_right_text_new = findViewById(R.id.tv_title_bar_right_text_new);
        iv_view_logo = findViewById(R.id.iv_view_logo);
        // Called last, after the views it may need have been looked up.
        getAuthInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The appeal text starts hidden. Both right-side title texts send clicks to onClick, which
        // opens the complaint screen.
        tv_title_bar_right_text_new.setText("申诉");
        tv_title_bar_right_text_new.setVisibility(View.GONE);
        tv_title_bar_right_text_new.setOnClickListener(this);
        TextView view = getTitleBarRightTextView();
        view.setTextColor(Color.parseColor("#333333"));
        view.setOnClickListener(this);
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        mSelectedCardCode = ID_CARD_LAND;
    }

    /**
     * Opens the start-date picker on today's date. Picking a date chains straight into the
     * end-date picker, and cancelling shows the long-validity row.
     */
    private void showTimeStartPop(final View view) {
        TimePickerStart pickerView;


        pickerView = new TimePickerStart(this);


        pickerView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {

                // Builds "year.month.day" with month and day passed through
                // StringUtils.formatTime, then hands it to the end picker.
                String mTimeStart = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));


                showTimeEndPop(view, mTimeStart);
            }
        });

        pickerView.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {
                ll_long_date.setVisibility(View.VISIBLE);
            }
        });
        pickerView.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH is zero-based, so January reads 0 and becomes 1 here.
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        pickerView.setDefaultValue(new DateEntity(mYear, mMonth, mDay));
        // Drops below the anchor view at offset 0 horizontally and 45 vertically.
        pickerView.showAsDropDown(view, 0, 45);

    }

    /**
     * Switches a selector box between orange with an up arrow and white with a down arrow.
     */
    private void changeBoxStyle(TextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#F9591B"));
            textView.setBackgroundResource(R.drawable.identify_bg_choose_box_orange);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_orange_up);
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so the
            // bounds are set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.identify_bg_choose_box_white);
            Drawable drawable = getResources().getDrawable(R.mipmap.common_arrow_black_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Second picker in the chain. A selection only logs the start-end range and shows the
     * long-validity row; neither date is kept in a field.
     */
    private void showTimeEndPop(final View tv, final String mTimeStart) {

        TimePickerEnd pickerView = new TimePickerEnd(this);


        pickerView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                String mTImeEnd = String.format("%s.%s.%s", year, StringUtils.formatTime(month), StringUtils.formatTime(day));

                MyLogUtils.e("选择日期", mTimeStart + "-" + mTImeEnd);


                ll_long_date.setVisibility(View.VISIBLE);


            }
        });
        pickerView.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancelClick() {

            }
        });
        pickerView.setOnDismissListener(new BasePopup.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        //默认显示十年后的今天
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        // Defaults ten years past today: the current year plus 10, same month and day.
        pickerView.setDefaultValue(new DateEntity(mYear + 10, mMonth, mDay));
        pickerView.showAsDropDown(tv, 0, 45);

    }

    private void checkCompleteness() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every ID listed here sends clicks to onClick; a view that is missing from this list gets
        // no handler.
        addClickListener(R.id.tv_get_identify_code, R.id.tv_next, R.id.tv_last, R.id.btn_add_signature, R.id.tv_long_date, R.id.idcard_type_layout, R.id.tv_start_time, R.id.tv_end_time,
                R.id.iv_identify_photo_front, R.id.iv_identify_photo_back, R.id.iv_photo_front_del, R.id.iv_photo_back_del);
        //各个edittext内容改变时观察
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }

    /**
     * Description: 点击事件
     *
     * @param v 视图
     */
    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, and only then does the double-click guard
        // run.
        super.onClick(v);

        // Drops a click when MyCommonUtils reports it as a quick repeat on the same view.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int vId = v.getId();

        if (vId == R.id.tv_next) {
            //下一步
            Bundle bundle = new Bundle();

            // Opens the face-identify step with an empty bundle, so no card data is passed along.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/ylj/plan/faceIdentify", bundle);


        } else if (vId == R.id.btn_add_signature) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putInt("type", 4);
            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
        } else if (vId == R.id.tv_last) {
            //上一步
            finish();
        }else if (vId == R.id.tv_long_date) {
            if (checkMsg(23)) {
                return;
            }

        }

        else if (vId == R.id.tv_title_bar_right_text || vId == R.id.tv_title_bar_right_text_new) {
            Bundle bundle = new Bundle();
            bundle.putString("authType", mSelectedCardCode);
            UIRouterUtils.openRouterUri(this, "xblife://mine/complaintsubmission", bundle);
        }
    }

    /**
     * Submits membership auth behind a wait dialog that both callbacks dismiss. Only code 0 acts:
     * it posts FACE_ID_FINISH, then CAR_AUTH_CALLBACK when callback is set or USER_INFO_REFRESH
     * otherwise, and closes the screen.
     */
    private void doMemberAuth() {
        Map<String, String> pramas = new HashMap<>();
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);
        MemberAuthApi api = new MemberAuthApi(pramas);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                DialogFactory.getInstance().dismissDialog();
                if (callback && ll.getCode() == 0) {
                    activity.showToast("申请已提交，正在审核中。");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.CAR_AUTH_CALLBACK));
                    finish();
                } else {
                    if (ll.getCode() == 0) {
                        activity.showToast("申请已提交，正在审核中。");

                        EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                        finish();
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
     * Position 0 shows the title-bar right text, and any other position hides it. The position
     * indexes mCardCode, so it must be in 0..4: position 2 selects "3".
     */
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

    @Override
    public void onComplete(boolean isComplete) {
        // Stores the latest completeness report from EditTextHelper before re-running the check.
        mCompleteness = isComplete;
        checkCompleteness();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so picker results reach ImageServiceUtils.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clean-up undoes what initView and the network calls set up: both event subscriptions,
        // any wait dialog still showing, the ActivityStack entry and the upload helper.
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        EventManager.getInstance().unsubscribe(uploadListener);

        DialogFactory.getInstance().dismissDialog();

        ActivityStack.getInstance().removeActivity(this);
        SingleImageUpload.getInstance().release();
    }

    /**
     * Loads the saved auth info behind a wait dialog; both outcomes dismiss it.
     */
    private void getAuthInfo() {
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...", true, true);

        AuthInfoApi api = new AuthInfoApi();

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean ll) {
                DialogFactory.getInstance().dismissDialog();
                IdentifyInfoBean.DataBean bean = ll.getDataAsBean(IdentifyInfoBean.DataBean.class);
            }

            @Override
            public void onError(ApiException e) {
                DialogFactory.getInstance().dismissDialog();

            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Event types other than COMPLAINT_SUBMISSION are ignored.
        switch (event.getType()) {

            // COMPLAINT_SUBMISSION closes this screen from elsewhere.
            case EventType.COMPLAINT_SUBMISSION:
                finish();
                break;

        }
    }

    private boolean checkMsg(int posi) {

        return true;
    }
}
