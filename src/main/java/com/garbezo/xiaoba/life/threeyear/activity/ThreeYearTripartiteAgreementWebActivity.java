/*
 * Shows a contract PDF in a WebView and runs the signing flow for it. The launch mode in type
 * picks which contract request runs on create, and from == 2 routes each request to a second set
 * of endpoints, some of which also send the contract id, supplier id or tax type. Each successful
 * response goes through setData, which builds a viewer URL and loads it. To sign, the user first
 * confirms an SMS code (kept in code), then draws on the signature view; the agree button rotates
 * the drawing, saves it as a PNG and queues it in imagesData, and the confirm button uploads that
 * image and submits its URL with the code. After a successful submit a 60-second timer locks the
 * page, then opens a result route and finishes; the title-bar download action fetches the signed
 * file through the system download manager.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.CreateContractBean;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAddBrokerResignApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAgentContractDetailApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAgentSignContractApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearCreateHeTongApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearCreateSupplierContractApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearCreateSupplierContractApi2;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearSupplierAutographApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearSupplierContractDetailApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearSupplierResignResignApi;
import com.garbezo.xiaoba.life.threeyear.view.SignatureView;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.util.SystemDownLoadPdf;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class ThreeYearTripartiteAgreementWebActivity extends AbstractTitleBarActivity implements IBrowserService.Callback {
    private WebView mWebView;
    private LinearLayout ll_agree_dialog_text;
    /**
     * Holds the signature view's drawing cache captured when agree is tapped; it is the source for
     * the rotated copy that is saved and uploaded.
     */
    private Bitmap mBitmap;
    private ImageView iv_signature_new;
    private RelativeLayout rl_iv_signature;
    private LinearLayout ll_autograph;
    private TextView btn_add_signature;
    private SignatureView view_signature;
    private TextView tv_signature_ok;
    private LinearLayout ll_popuwindow_content;
    private LinearLayout ll_popuwindow_content2;
    private LinearLayout ll_alpha;
    private TextView tv_get_identify_code;
    private TextView tv_phone_area_code;
    private EditText et_identify_number;
    /**
     * Recreated on each agree tap with exactly one entry, the path of the saved signature PNG; the
     * upload callback compares its size with the number of returned URLs.
     */
    private ArrayList<GallBean> imagesData;
    private LinearLayout ll_botton;
    /**
     * Text colors for the code button: the first while idle, the second while its countdown runs.
     */
    private int mCodeNormalColor;
    private int mCodeProcessColor;
    private String mPhoneNum;
    /**
     * The confirmed SMS code. It is set only by the confirm button and cleared to empty when a
     * sign request fails with code 422. It is checked for emptiness before drawing, uploading and
     * signing.
     */
    private String code;
    private LinearLayout ll_popuwindow_content3;
    private TextView tv_countdowntimer;
    /**
     * The single registered download-completion receiver, replaced on each download and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Approval countdown started after a successful sign; kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Set by setData only in view mode (type 2) and used as the source URL for the download
     * action.
     */
    private String sign_file_url;
    /**
     * 三方协议合同(from）
     * From：
1经济人代签
2划转二期供应商企业签署
3划转二期供应商个人签署
4划转一期供应商企业签署
5划转一期供应商个人签署
如果是again 解约发起
1划转一期供应商个人续签
2划转一期供应商企业续签
3划转一期供应商个人解约
4划转一期供应商企业解约
5划转二期供应商个人解约
6划转二期供应商企业解约
7划转二期供应商个人续签
8划转二期供应商企业续签
     */
    int from = 1 ;
    /**
     * 1 表示签署一二期 2表示查询  3 历史承包协议  4 创建支付宝页面 5续签协议
     */
    int type = 1 ;
    /**
     * 合同id
     */
    String fromContractId = "" ;

    /**
     * Filled from the launch Intent and sent with the supplier signing request.
     */
    String tax_type = "" ;

    /**
     * Filled from the launch Intent; in renewal mode a non-empty value is loaded directly instead
     * of requesting a renewal contract.
     */
    String base_file_url = "" ;

    /**
     * The last viewer URL built by setData: the viewer page address followed by pdfSrc= and the
     * contract file URL, appended without encoding.
     */
    private String URL;
    /**
     * Replaced by the upload result list; its first element is sent as the seal on either signing
     * request, so it must hold at least one URL when signing runs.
     */
    List<String> mImageUrlsEnd = new ArrayList<>();
    /**
     * Turning the drawing cache off and on again discards the cached bitmap, so the next
     * getDrawingCache call redraws the view instead of returning the earlier capture; the flag
     * ends up enabled again.
     */
    private Runnable mResetCache = new Runnable() {
        @Override
        public void run() {
            view_signature.setDrawingCacheEnabled(false);
            view_signature.setDrawingCacheEnabled(true);
        }
    };
    /**
     * Created with the looper of the thread that constructs the activity; used only to post
     * mResetCache after a capture.
     */
    private Handler mHandler = new Handler();

    /**
     * Returns the UTF-8 form encoding of text, or an empty string for null, empty input or any
     * exception. The text is first rebuilt from its default-charset bytes read as UTF-8. For
     * example "a b&c" becomes "a+b%26c", since URLEncoder turns a space into a plus sign.
     */
    public static String toURLEncoded(String text) {
        if (TextUtils.isEmpty(text) || text.equals("")) {
            Log.d("LUO", "toURLEncoded error:" + text);
            return "";
        }

        try {
            String str = new String(text.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception e) {
            Log.d("LUO", "toURLEncoded error:" + text, e);
            return "";
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.three_year_web;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before onViewCreated, so the launch extras the router injects into from, type and
        // the other fields are in place before the mode branching there.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        showTitleBar("三方协议合同");
        // The right title text stays hidden except in view mode, where it is shown as the download
        // label; the download itself runs from onMorePressed.
        getTitleBarRightTextView().setVisibility(View.GONE);
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        // 白色窗口背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWebView = (WebView) findViewById(R.id.mwebview);
        // Any SSL error cancels the load rather than proceeding, so a page with a certificate
        // problem stays blank.
        mWebView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // 打开js
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // Wide viewport with overview mode fits the whole page width on screen, and the zoom
        // settings let the user pinch in to read the document.
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.requestFocus();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置web视图内容可访问。
        webSettings.setAllowContentAccess(true);
        // 设置web视图可以访问文件
        webSettings.setAllowFileAccess(true);
        // 不允许文件URL中的JS访问其他文件URL
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.getUserAgentString();
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        btn_add_signature = findViewById(R.id.btn_add_signature);
        view_signature = findViewById(R.id.view_signature);
        tv_signature_ok = findViewById(R.id.tv_signature_ok);
        iv_signature_new = findViewById(R.id.iv_signature_new);
        tv_get_identify_code = (TextView) findViewById(R.id.tv_get_identify_code);
        tv_phone_area_code = (TextView) findViewById(R.id.tv_phone_area_code);
        ll_popuwindow_content = (LinearLayout) findViewById(R.id.ll_popuwindow_content);
        ll_alpha = (LinearLayout) findViewById(R.id.ll_alpha);
        et_identify_number =  findViewById(R.id.et_identify_number);
        ll_alpha = findViewById(R.id.ll_alpha);
        ll_popuwindow_content2 = findViewById(R.id.ll_popuwindow_content2);
        ll_botton = findViewById(R.id.ll_botton);
        mCodeNormalColor = ContextCompat.getColor(this, R.color.text_FFFFFFFF);
        mCodeProcessColor =  ContextCompat.getColor(this, R.color.text_CCCCCC);
        tv_countdowntimer =  findViewById(R.id.tv_countdowntimer);
        ll_popuwindow_content3 =  findViewById(R.id.ll_popuwindow_content3);
        ll_autograph = findViewById(R.id.ll_autograph);
        ll_agree_dialog_text = findViewById(R.id.ll_agree_dialog_text);
        rl_iv_signature = findViewById(R.id.rl_iv_signature);

        addClickListener(R.id.ll_agree, R.id.ll_reset, R.id.tv_cancel_button2, R.id.tv_cancel_button,
                R.id.tv_confirm_button2, R.id.tv_cancel_button, R.id.btn_add_signature,
                R.id.tv_confirm_button, R.id.tv_signature_ok, R.id.tv_get_identify_code,
                R.id.tv_cancel_button3, R.id.tv_confirm_button3);

        // 签署一二期
        if (type == 1) {
            // Sign mode: the bottom bar and code dialog appear at once while the new contract is
            // requested; its file loads into the WebView when the response arrives.
            ll_botton.setVisibility(View.VISIBLE);
            // 输入验证码弹窗
            ll_popuwindow_content.setVisibility(View.VISIBLE);
            agentCreateContract();
            // 查询合同
        } else if (type == 2) {
            // View mode: setData keeps sign_file_url only in this mode, which is what the download
            // action needs.
            agentLookContract();
            ll_botton.setVisibility(View.GONE);
            showTitleBar("查看合同");
            ll_popuwindow_content.setVisibility(View.GONE);
            showRightText("下载");
            getTitleBarRightTextView().setTextColor(ContextCompat.getColor(this, R.color.text_4988fd));
            // 历史承包协议
        } else if (type == 3) {
            // History mode: only the contract is shown at first; the prompt's confirm button later
            // creates a contract and opens the code dialog.
            agentLookContract();
            ll_popuwindow_content3.setVisibility(View.VISIBLE);
            ll_botton.setVisibility(View.GONE);
            // 创建支付宝页面
        }
        else if (type == 4) {
            // Mode 4 shows a prompt over a dimmed layer and keeps the code dialog hidden until
            // that prompt is confirmed.
            agentLookContract();
            ll_popuwindow_content2.setVisibility(View.VISIBLE);
            ll_alpha.setVisibility(View.VISIBLE);
            ll_botton.setVisibility(View.VISIBLE);
            ll_popuwindow_content.setVisibility(View.GONE);
        } else if (type == 5) {
            // Renew mode matches sign mode but loads the renewal contract, or base_file_url
            // directly when one was passed in. A type outside 1 to 5 loads nothing.
            ll_botton.setVisibility(View.VISIBLE);
            // 输入验证码弹窗
            ll_popuwindow_content.setVisibility(View.VISIBLE);
            agentResignContract();
        }

        // The logged-in user's username is shown as the number the SMS code goes to; with no user
        // info mPhoneNum stays null and the label is left unchanged.
        UserInfoBean UserInfoBean = UserServiceUtils.obtainUserInfo();
        if (UserInfoBean != null) {
            mPhoneNum = UserInfoBean.getUsername();
            tv_phone_area_code.setText(mPhoneNum);
        }
    }

    @Override
    public void onMorePressed() {
        // Storage permissions are requested only when missing; if they are denied, nothing is
        // downloaded, because only onGranted starts the download.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!AndPermission.hasPermissions(activity, permissions)) {
            AndPermission.with(activity)
                    .runtime()
                    .permission(
                            permissions
                    )
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            systemDown();
                        }
                    })
                    .start();
        }
        else {
            systemDown();
        }
    }

    private void systemDown() {
        Toast.makeText(getApplicationContext(), "下载中....", Toast.LENGTH_SHORT).show();
        // The returned id identifies this download; the receiver below compares completion
        // broadcasts against it, so only this file's completion shows the toast and opens the
        // downloads screen.
        final Long downLoadId = SystemDownLoadPdf.downLoadPDF(activity, sign_file_url);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Unregistering the previous receiver first keeps at most one completion receiver
        // registered when download is tapped repeatedly; an earlier unfinished download then gets
        // no completion toast.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long longExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (longExtra == downLoadId) {
                    Toast.makeText(getApplicationContext(), "下载完成", Toast.LENGTH_LONG).show();
                    Intent intent1 = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.browser_taking_back) {
            finish();
        }
        else if (viewId == R.id.ll_title_bar_left_container) {
            // The back icon first closes an open signing pad; only when the pad is hidden does it
            // close the page.
            if (ll_autograph.getVisibility() == View.VISIBLE) {
                ll_autograph.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        else if (viewId == R.id.btn_add_signature) {
            // Drawing is allowed only after a code has been confirmed; otherwise the code dialog
            // is shown again.
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                ll_popuwindow_content.setVisibility(View.VISIBLE);
            } else {
                // Turning the drawing cache on here is what the confirm branch later checks, so
                // the pad must have been opened before a submit is accepted.
                view_signature.setDrawingCacheEnabled(true);
                ll_autograph.setVisibility(View.VISIBLE);
                btn_add_signature.setVisibility(View.GONE);
                tv_signature_ok.setBackgroundResource(R.drawable.three_year_agreement_button_bg2);
                tv_signature_ok.setEnabled(true);
                showTitleBar("合同签署");
                // Hides the agreement hint text as soon as the user touches the pad.
                view_signature.setTouchLister(new SignatureView.Touch() {
                    @Override
                    public void OnTouch(boolean isTouch) {
                        if (isTouch) {
                            ll_agree_dialog_text.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else if (viewId == R.id.tv_signature_ok) {
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                ll_popuwindow_content.setVisibility(View.VISIBLE);
                return;
            }
            // Passes once the pad has been opened, because opening it turns the drawing cache on.
            if (!view_signature.isDrawingCacheEnabled()) {
                Toast.makeText(this, "请签名", Toast.LENGTH_LONG).show();
                return;
            }
            // Uploads the saved signature image. Signing starts only when the number of returned
            // URLs equals the number of queued images, here one, so a partial result sends
            // nothing.
            ImageServiceUtils.uploadImagesContractNew(ThreeYearTripartiteAgreementWebActivity.this, imagesData, new IUploadImagesCallback() {
                @Override
                public void onUploadSuccess(List<String> mImageUrls) {
                    MyLogUtils.e("上传图片集合结果大小...",mImageUrls.size()+"");

                    if (imagesData.size() == mImageUrls.size()) {
                        mImageUrlsEnd.clear();
                        // The field now points at the callback's own list, so the clear above only
                        // empties the previous result.
                        mImageUrlsEnd = mImageUrls;
                        agentSignContract();
                    }
                }
            });

        } else if (viewId == R.id.tv_get_identify_code) {
            // Starts the button countdown styling and sends the SMS code to the number shown in
            // the phone label.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            VerifyCodeUtils.startCountDownTimerWithBg_Three_Year(tv_get_identify_code, mCodeNormalColor, mCodeProcessColor, R.drawable.three_year_web_verification_tv_bg, R.drawable.three_year_web_verification_tv_bg2);
            SendCodeUtil.sendCode(activity, tv_phone_area_code.getText().toString().trim(), tv_get_identify_code, SendCodeApi.CONTRACT_CODE);

        } else if (viewId == R.id.tv_confirm_button) {
            // The code is stored only here; an empty entry keeps the dialog open and shows a
            // toast.
            code = et_identify_number.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            ll_popuwindow_content.setVisibility(View.GONE);

        } else if (viewId == R.id.tv_cancel_button2) {
            finish();
        } else if (viewId == R.id.tv_cancel_button) {
            ll_popuwindow_content.setVisibility(View.GONE);

        } else if (viewId == R.id.tv_confirm_button2) {
            // Mode 4's prompt confirm removes the dimmed layer and the prompt and opens the code
            // dialog.
            ll_alpha.setVisibility(View.GONE);
            ll_popuwindow_content2.setVisibility(View.GONE);
            ll_popuwindow_content.setVisibility(View.VISIBLE);

        } else if (viewId == R.id.tv_cancel_button3) {
            finish();
        } else if (viewId == R.id.tv_confirm_button3) {
            // History mode's confirm creates a contract and then switches to the same layout as
            // sign mode.
            agentCreateContract();
            ll_popuwindow_content3.setVisibility(View.GONE);
            ll_botton.setVisibility(View.VISIBLE);
            ll_popuwindow_content.setVisibility(View.VISIBLE);

        } else if (viewId == R.id.ll_reset) {
            view_signature.clear();
        } else if (viewId == R.id.ll_agree) {

            // Agree captures the pad, saves a rotated copy to a fixed file and makes that path the
            // single queued image; the upload reads the path, not the bitmap.
            imagesData = new ArrayList<GallBean>();
            GallBean beans = new GallBean();
            mBitmap = view_signature.getDrawingCache();
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            // A -90 degree rotation swaps width and height, so a 300 by 800 capture becomes an 800
            // by 300 image.
            Bitmap bitmap1 = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
            beans.setImgPath(saveImageToGallery(bitmap1));
            imagesData.add(beans);
            iv_signature_new.setImageBitmap(bitmap1);
            // Resetting the cache 100 ms later makes the next capture reflect later strokes
            // instead of reusing this bitmap.
            mHandler.postDelayed(mResetCache, 100);

            ll_autograph.setVisibility(View.GONE);
            showTitleBar("三方协议合同");
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return url.startsWith("xblife://")?UIRouterUtils.openRouterUri(this, url):false;
    }

    /**
     * Left empty, so the system back key does nothing here; the page closes through the title bar
     * back icon or the cancel buttons.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Submits the code and the uploaded signature URL as the seal; from == 2 switches to the
     * supplier request, which also sends the supplier id and tax type.
     */
    private void agentSignContract() {
        if(TextUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码");
            return;
        }

        if (from == 2){
            agentSignContract1();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("seal", mImageUrlsEnd.get(0));
        ThreeYearAgentSignContractApi threeYearAgentSignApi = new ThreeYearAgentSignContractApi(map);
        threeYearAgentSignApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearAgentSignApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    startTime();
                    tv_countdowntimer.setVisibility(View.VISIBLE);
                    ll_popuwindow_content.setVisibility(View.GONE);
                    // Disabling the confirm button and the title bar back view blocks a second
                    // submit and leaving while the timer runs; the timer's finish enables the
                    // confirm button again.
                    tv_signature_ok.setEnabled(false);
                    getTitleBarLeftView().setEnabled(false);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
                // On error code 422 the stored code and the input are cleared and the dialog
                // reopens, so the user must enter a new code before signing again.
                if (e.getCode() == 422) {
                    ll_popuwindow_content.setVisibility(View.VISIBLE);
                    et_identify_number.setText("");
                    code = "";
                }
            }
        });
    }

    /**
     * Requests a new contract with an empty parameter map, or the supplier contract when from ==
     * 2, and loads the returned base file through setData; a response with a non-zero code changes
     * nothing on screen.
     */
    private void agentCreateContract() {

        if (from == 2){
            agentCreateContract1();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        ThreeYearCreateHeTongApi threeYearCreateHeTongApi = new ThreeYearCreateHeTongApi(map);
        HttpUtils.doHttp(activity, threeYearCreateHeTongApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    setData(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });

    }

    /**
     * Fetches the existing contract for display; the from == 2 branch sends the contract id from
     * the Intent.
     */
    private void agentLookContract() {
        if (from == 2){
            agentLookContract1();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        ThreeYearAgentContractDetailApi threeYearAgentContractDetailApi = new ThreeYearAgentContractDetailApi(map);
        threeYearAgentContractDetailApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearAgentContractDetailApi, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean data) {
                        if (data.getCode() == 0) {
                            setData(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showLong(e.getDisplayMessage());
                    }
                }
        );

    }

    /**
     * For renewal, a passed-in base_file_url is shown directly without any request; otherwise the
     * broker or supplier renewal request runs and setData loads its file.
     */
    private void agentResignContract() {
        if(from == 2){
            if(TextUtils.isEmpty(base_file_url)){
                agentResignContract1();
            }
            else {
                // Same URL shape that setData builds, using the file passed in the Intent.
                String URL1 = Html5Url.BROWSER_H5_THREE_YEAR_LOOK_AGREEMENT + "pdfSrc=" + base_file_url;
                LogUtils.e("URL1", URL1);
                mWebView.loadUrl(URL1);
            }

            return;
        }
        if(TextUtils.isEmpty(base_file_url)){
            HashMap<String, String> map = new HashMap<>();
            ThreeYearAddBrokerResignApi threeYearAddBrokerResignApi = new ThreeYearAddBrokerResignApi(map);
            threeYearAddBrokerResignApi.setShowProgress(true);
            HttpUtils.doHttp(activity, threeYearAddBrokerResignApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {

                    if (data.getCode() == 0) {
                        setData(data);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(e.getDisplayMessage());
                }
            });
        }
        else {
            String URL1 = Html5Url.BROWSER_H5_THREE_YEAR_LOOK_AGREEMENT + "pdfSrc=" + base_file_url;
            LogUtils.e("URL1", URL1);
            mWebView.loadUrl(URL1);
        }


    }



    /**
     * Parses the response data as a contract bean and picks the file to show: in view mode (type
     * 2) the signed file, which is also kept for download; in every other mode the base file. For
     * example a signed file at X gives the viewer address followed by pdfSrc=X.
     */
    private void setData(CommonBean data) {
        CreateContractBean.DataBean dataBean = data.getDataAsBean(CreateContractBean.DataBean.class);
        if (type == 2) {
            URL = Html5Url.BROWSER_H5_THREE_YEAR_LOOK_AGREEMENT + "pdfSrc=" + dataBean.getSign_file_url();
            sign_file_url = dataBean.getSign_file_url();
        } else {
            URL = Html5Url.BROWSER_H5_THREE_YEAR_LOOK_AGREEMENT + "pdfSrc=" + dataBean.getBase_file_url();
        }
        LogUtils.e("URL1", URL);
        mWebView.loadUrl(URL);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
        if (timer != null) {
            timer.cancel();
        }
        if(null != broadcastReceiver)
            unregisterReceiver(broadcastReceiver);
    }


    /**
     * 保存到app专属文件夹
     * 随APP被删
     *
     * @param bitmap
     */
    public String saveImageToGallery(Bitmap bitmap) {
        // Writes to one fixed file in the app's external pictures folder and deletes any earlier
        // copy first, so each capture replaces the last. The path is returned whether or not the
        // write succeeded.
        File appDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(appDir, "xiaoba_autograph.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // The stream is flushed and closed, and a media scan requested, only when compression
            // succeeds.
            if (isSuccess) {
                fos.flush();
                fos.close();
                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }


    private void startTime() {
        // 60000 ms in total with 1000 ms ticks; the text shows whole seconds left, so 45300 ms
        // remaining reads as 45. On finish it re-enables the confirm button, opens the result
        // route with payType 4, payState 1 and a remark, then closes this page.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_countdowntimer.setText("合同审批中，请在" + millisUntilFinished / 1000 + "秒后点击");

            }

            @Override
            public void onFinish() {
                tv_countdowntimer.setVisibility(View.GONE);
                tv_signature_ok.setEnabled(true);
                Bundle bundle = new Bundle();
                bundle.putInt("payType", 4);
                bundle.putInt("payState", 1);
                bundle.putString("remark", "我们将在7个工作日内审核您的申请，请耐心等待");
                UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                finish();
            }
        };
        timer.start();
    }

    /**
     * Supplier version of contract creation, chosen when from == 2; its response goes through
     * setData like the broker path.
     */
    private void agentCreateContract1() {
        HashMap<String, String> map = new HashMap<>();
        ThreeYearCreateSupplierContractApi threeYearCreateSupplierContractApi = new ThreeYearCreateSupplierContractApi(map);
        HttpUtils.doHttp(activity, threeYearCreateSupplierContractApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    setData(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }

    private void agentCreateContract2() {
        HashMap<String, String> map = new HashMap<>();
        ThreeYearCreateSupplierContractApi2 threeYearCreateSupplierContractApi = new ThreeYearCreateSupplierContractApi2(map);
        HttpUtils.doHttp(activity, threeYearCreateSupplierContractApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    setData(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }

    /**
     * Supplier detail lookup keyed by the contract id passed in the launch Intent and sent as
     * contract_id.
     */
    private void agentLookContract1() {
        Map<String, String> map = new HashMap<>();
        map.put("contract_id",fromContractId);
        ThreeYearSupplierContractDetailApi threeYearSupplierContractDetailApi = new ThreeYearSupplierContractDetailApi(map);
        threeYearSupplierContractDetailApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearSupplierContractDetailApi,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean data) {
                        if (data.getCode() == 0) {
                            setData(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showLong(e.getDisplayMessage());
                    }
                }
        );

    }

    /**
     * Supplier signing also sends the supplier id from the user service and tax_type. On success
     * it posts the FINISH_BROWSER_THREE_YEAR_SUPPLIER_PAGE event besides starting the same timer
     * and lockout as the broker path.
     */
    private void agentSignContract1() {
        String id = UserServiceUtils.getSupplierId();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("code", code);
        map.put("tax_type", tax_type);
        map.put("seal", mImageUrlsEnd.get(0));
        ThreeYearSupplierAutographApi threeYearSupplierAutographApi = new ThreeYearSupplierAutographApi(map);
        threeYearSupplierAutographApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearSupplierAutographApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    startTime();
                    tv_countdowntimer.setVisibility(View.VISIBLE);
                    ll_popuwindow_content.setVisibility(View.GONE);
                    tv_signature_ok.setEnabled(false);
                    getTitleBarLeftView().setEnabled(false);
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_BROWSER_THREE_YEAR_SUPPLIER_PAGE));
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
                if (e.getCode() == 422) {
                    ll_popuwindow_content.setVisibility(View.VISIBLE);
                    et_identify_number.setText("");
                    code = "";
                }
            }
        });

    }

    /**
     * Supplier renewal request, used when from == 2 and no base_file_url was passed; its file
     * loads through setData.
     */
    private void agentResignContract1() {
        HashMap<String, String> map = new HashMap<>();
        ThreeYearSupplierResignResignApi threeYearSupplierResignResignApi = new ThreeYearSupplierResignResignApi(map);
        threeYearSupplierResignResignApi.setShowProgress(true);
        HttpUtils.doHttp(activity, threeYearSupplierResignResignApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    setData(data);
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }
}
