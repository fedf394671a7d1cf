/*
 * Drives a face identity check for the user, gated by an agreement checkbox and an attempt count
 * kept on the server. On start, initData subscribes to CommonEvent and calls alertToast, which
 * reads the count into faceCountBean and may fetch and show a notice dialog chosen by that count.
 * Tapping commit or next needs agreement and a loaded count, then either posts a pre-check count
 * and starts comparison from its callback, or starts comparison at once. A successful comparison
 * sends its queryId to the server, records the result, posts FACE_ID_FINISH and closes; a failure
 * records it and reloads the count after 1.5 seconds.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.callback.YinLianFaceCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.YLFaceService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.api.YinLianFaceTokenApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.GetFaceCountApi;
import com.garbezo.xiaoba.life.mine.bean.FaceCountBean;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class FaceIdentifyAuthenticationActivity  extends AbstractTitleBarActivity implements SingleChoiceDialog.SelectedListener, EditTextHelper.EditTextListener, EventListener<CommonEvent> {

    /**
     * Filled from launch extras by the Autowired injector; realName and idCardNo are handed
     * unchanged to the face comparison service.
     */
    boolean  callback;
    String  realName;
    public String  idCardNo;


    private TextView tv_commit;//确定
    private LinearLayout gotoNext;
    private ImageView iv_view_logo;


    /**
     * Toggled by the agreement icon; while false, commit and next only show a toast.
     */
    private Boolean isAgree = false;//是否阅读协议
    /**
     * Set after each face comparison callback: true after a failure, false after a success.
     */
    private boolean isFail = false;
    private ImageView iv_agree_status_icon;//是否阅读协议 图标
    private CommonSpTipsDialog faceTipsDialog;
    /**
     * Result of the latest count read with num "0"; it stays null until an alertToast request
     * succeeds, and while null the commit and next buttons do nothing.
     */
    private FaceCountBean faceCountBean;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_face_identify_authentication;

    }



    @Override
    protected void initView() {
        super.initView();


        tv_commit = findViewById(R.id.tv_commit);//确认

        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);
        iv_view_logo = findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.mine_id_card_logo);
        gotoNext=findViewById(R.id.gotoNext);
        // The commit button is enabled from the start; agreement is checked on tap instead of by
        // disabling the button.
        EditTextHelper.getInstance().setButtonEnable(tv_commit,
                true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unsubscribe in onDestroy; it lets a COMPLAINT_SUBMISSION event close
        // this screen.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener
                (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleBarRightTextView = getTitleBarRightTextView();
        titleBarRightTextView.setTextColor(Color.parseColor("#333333"));
        titleBarRightTextView.setOnClickListener(this);


        // Starts the first count request once the screen is set up; both the notice dialog and
        // faceCountBean depend on it.
        alertToast();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_commit,R.id.gotoNext, R.id.iv_agree_status_icon, R.id.tv_privacy_agreement1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps that isFastDoubleClick treats as repeats are dropped, so one tap cannot start two
        // count requests or two comparisons.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.idcard_type_layout) {
            UIRouterUtils.openRouterUri(this, "xblife://mine/complaintsubmission");
        } else if (id == R.id.iv_agree_status_icon) {
            // Each tap flips isAgree and swaps the icon between the checked and unchecked images.
            if (!isAgree) {//用户未同意
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.user_checked_icon);
            } else { //用户同意
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon);


            }
        } else if (id == R.id.tv_privacy_agreement1) {
            // Opens the face recognition agreement through the browser route, passing the policy
            // URL, title flags and title text as bundle extras.
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_FACE_IDENTIFY_POLICY);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "人脸识别服务协议");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index",
                    bundle);

        } else if (id == R.id.tv_commit || id == R.id.gotoNext) {//确定 / 下一步
            //认证
            if (isAgree) {
                if(faceCountBean==null){
                    return;
                }
                // Worked cases: code -1 with allcount 4 posts num "2" first and starts the
                // comparison only from that request's success; code -1 with allcount 10, or any
                // other code, starts the comparison at once with no count posted.
                if(faceCountBean.getCode() == -1 && faceCountBean.getAllcount() < 10){//没有超过次数
                    addFaceCount("2",1);
                }else{
                    gotoFaceIdentify();
                }
            } else {
                activity.showToast("请同意人脸识别服务协议");
            }


        }
    }
    private SingleChoiceDialog mSingleChoiceDialog;

    void  alertToast(){
        // num "0" is the read used on start; addFaceCount sends the same API with "1" or "2".
        HashMap<String, String> baseMap = new HashMap<>();
        baseMap.put("num", "0");
        GetFaceCountApi api = new GetFaceCountApi(baseMap);
        // The wait dialog is dismissed in both callbacks so it cannot stay up after the request
        // ends.
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...",
                true, true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                faceCountBean = bean.getDataAsBean(FaceCountBean.class);
                // Thresholds by allcount: 0 gives xbsh_smrz_1, 3 to 9 give xbsh_smrz_4, 10 or more
                // give xbsh_smrz_more; 1, 2 or a negative value show no dialog.
                if(faceCountBean.getAllcount() == 0){
                    getFaceCountInfo("xbsh_smrz_1");
                }else if(faceCountBean.getAllcount() >= 3 && faceCountBean.getAllcount() < 10){
                    getFaceCountInfo("xbsh_smrz_4");
                }else if(faceCountBean.getAllcount() >= 10){
                    getFaceCountInfo("xbsh_smrz_more");
                }

            }

            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();

            }
        });
    }
    /**
     * Fetches the notice text for a serial number and shows a dialog that neither back nor an
     * outside touch can cancel, so the user must pick a button; the captured code picks the button
     * layout.
     */
    private void getFaceCountInfo(String code ) {
        Map<String,String> comInformationMap = new HashMap<>();
        comInformationMap.put("serial_num",code);
        PlatformDetailApi homeFragmentApi2 = new PlatformDetailApi(comInformationMap);
        HttpUtils.doHttp(activity, homeFragmentApi2,  new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean httpBaseEntity) {
                String jsonObject = JsonUtils.getJsonObject(httpBaseEntity.getData(), "content");
                // An empty or missing content field shows nothing, and so does any code other than
                // the three handled below.
                if(!TextUtils.isEmpty(jsonObject)){
                    if(code.equals("xbsh_smrz_1")){
                        // First-time notice: a single acknowledging button with the left button
                        // hidden; both listeners only dismiss.
                        faceTipsDialog = CommonSpTipsDialog.showNotDismiss(activity).setTitle
                                ("温馨提示").setDialogContent(jsonObject)
                                .setCommonCancelable(false)
                                .setCommonTouchOutside(false).setRightButtonText("我知道了").hideLeftButton()
                                .hideViewLine();
                        faceTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                faceTipsDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                faceTipsDialog.dismiss();
                            }
                        });

                    }else if(code.equals("xbsh_smrz_4")){
                        // Three to nine attempts: the right button keeps the user on this screen,
                        // the left one closes it and opens the app main page.
                        faceTipsDialog = CommonSpTipsDialog.showNotDismiss(activity).setTitle
                                ("温馨提示").setDialogContent(jsonObject)
                                .setCommonCancelable(false)
                                .setCommonTouchOutside(false).setRightButtonText("继续认证").setLeftButtonText("回到首页")
                                .hideViewLine();
                        faceTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                faceTipsDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                faceTipsDialog.dismiss();
                                finish();
                                MyRouterUtils.openAppMainPage(activity, 0);
                            }
                        });

                    }else if(code.equals("xbsh_smrz_more")){
                        // Ten or more attempts: the right button closes this screen and opens the
                        // call center route, the left one closes it and opens the main page.
                        faceTipsDialog = CommonSpTipsDialog.showNotDismiss(activity).setTitle
                                ("温馨提示").setDialogContent(jsonObject)
                                .setCommonCancelable(false)
                                .setCommonTouchOutside(false).setRightButtonText("联系客服处理").setLeftButtonText("回到首页")
                                .hideViewLine();
                        faceTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                faceTipsDialog.dismiss();
                                finish();
                                gotoServer();
                            }

                            @Override
                            public void onCancel() {
                                faceTipsDialog.dismiss();
                                finish();
                                MyRouterUtils.openAppMainPage(activity, 0);
                            }
                        });

                    }
                }

            }
            // A failed notice request is ignored; the screen stays usable without a dialog.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    void  gotoServer(){
        UIRouterUtils.openRouterUri(activity,"xblife://mine/call/center");
    }

    /**
     * Looks the face service up through Router; if none is registered nothing happens and the user
     * gets no message.
     */
    void  gotoFaceIdentify(){
        //去人脸识别
        YLFaceService ylFaceService = (YLFaceService) Router.getInstance().getService(RouterService.YINLIANFACE);
        if(ylFaceService != null){
            // realName and idCardNo are null when those extras were not supplied, and are passed
            // through as they are.
            ylFaceService.gotoFaceComparison(activity,realName,idCardNo,true,new YinLianFaceCallBack() {
                @Override
                public void success(String respInfo,String queryId) {
                    showToast(respInfo);
                    // The queryId goes to the server first; the success count is recorded only
                    // after that request succeeds.
                    sendTo(queryId);
                    isFail = false;
                }
                @Override
                public void failed(String respInfo) {
                    showToast(respInfo);
                    // Records the failed attempt with type 2, whose success reloads the count and
                    // notice after 1.5 seconds.
                    addFaceCount("1",2);
                    isFail = true;
                }
            });
        }
    }

    /**
     * Reports the comparison's queryId; on success it records the success count with type 3, which
     * closes this screen, and on error it only dismisses the wait dialog, leaving the screen open
     * and nothing recorded.
     */
    private void sendTo(String queryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryId",queryId);
        YinLianFaceTokenApi faceTokenApi = new YinLianFaceTokenApi(params);
        HttpUtils.doHttp(activity, faceTokenApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                addFaceCount("1",3);
                // Posted right away, before the type 3 count request returns and closes the
                // screen.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FACE_ID_FINISH));
            }
            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    // 提交认证次数，numType 为 "2" 时成功后进入人脸识别，否则按 type 决定后续操作
    void  addFaceCount(String numType,int type){
        HashMap<String, String> baseMap = new HashMap<>();
        baseMap.put("num", numType);
        GetFaceCountApi api = new GetFaceCountApi(baseMap);
        DialogFactory.getInstance().showWaitUseWrapStyle(activity, "正在加载中,请稍候...",
                true, true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                DialogFactory.getInstance().dismissDialog();
                FaceCountBean data = bean.getDataAsBean(FaceCountBean.class);
                // numType "2" ignores type and always starts the comparison; with "1" the type
                // picks the follow-up.
                if(numType.equals("2")){
                    gotoFaceIdentify();
                }else{
                    // Type 1 does nothing more, 2 and any unknown value reload the count and
                    // notice after 1500 ms, and 3 closes the screen.
                    switch (type){
                        case 1:
                            break;
                        case 2:
                            // A Handler built with no arguments posts to the looper of the thread
                            // running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alertToast();
                                }
                            }, 1500);
                            break;
                        case 3:
                            finish();
                            break;
                        default:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alertToast();
                                }
                            }, 1500);
                            break;
                    }
                }


            }
            @Override
            public void onError(ApiException error) {
                DialogFactory.getInstance().dismissDialog();
                showToast("积分不够");
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/index");
                finish();
            }
        });
    }



    @Override
    public void onTextSelected(int position) {
        // Position 0 shows the title bar's right text view; any other position hides it.
        if (position == 0) {
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
        } else {
            getTitleBarRightTextView().setVisibility(View.GONE);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to ImageServiceUtils after the base class handles it.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onComplete(boolean b) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the subscription made in initData so events stop reaching a destroyed screen.
        EventManager.getInstance().unsubscribe(this);

    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only a COMPLAINT_SUBMISSION event from the shared EventManager acts here, by closing
        // this screen; other types are ignored.
        if (EventType.COMPLAINT_SUBMISSION == event.getType()) {
            finish();
        }
    }
}
