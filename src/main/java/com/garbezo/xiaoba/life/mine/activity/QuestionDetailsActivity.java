/*
 * Shows one help question, fetched by the "id" intent extra, with its title in a TextView, its
 * HTML body in a WebView and a contact entry below. onViewCreated sets up the views, which also
 * fires the request, then sets the header image and click listeners. The response fills type and
 * online, which decide both the contact entry's icon and text and what onClick does. Type 1 opens
 * an online customer-service conversation, and any other value dials online as a phone number.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.QuestionDetailsApi;
import com.garbezo.xiaoba.life.mine.bean.QuestionDetailsBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 常见问题详情：
 */
public class QuestionDetailsActivity extends BaseActivity {

    /**
     * Question id from the intent. It is 0 when the extra is missing and is sent unchanged as the
     * request's id.
     */
    private int mId;
    private ImageView title_image;
    private TextView text_title;
    private WebView my_webView;
    private TextView call_text;
    private ImageView contact_icon;
    /**
     * Online contact type from the response. It stays 0 until a response with a business type
     * arrives, so onClick treats it as the phone case.
     */
    private int type;
    /**
     * Conversation target or phone number, depending on type; null until the response sets it.
     */
    private String online;
    /**
     * HTML body of the question. It is null on the first setWevView call and is replaced by the
     * response's content.
     */
    private String mData;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_question_details;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // initView must run first because it looks up the views that initData and the response
        // handler write into.
        initView();
        initData();
        addClickListener(R.id.my_back, R.id.call_text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.call_text) {
            // Before the response arrives, type is 0 and online is null, so a tap takes the phone
            // branch with a null number.
            if (type == 1) {
                IMIntegrateUtils.routeUdeskConversation(activity, online);
            } else {
                //调用拨打电话的界面
                MyCommonUtils.callPhone(activity, online);
            }
        } else if (id == R.id.my_back) {
            finish();
        }
    }

    private void initView() {
        title_image = findViewById(R.id.title_image);
        text_title = findViewById(R.id.text_title);
        my_webView = findViewById(R.id.my_webView);
        call_text = findViewById(R.id.call_text);
        contact_icon = findViewById(R.id.contact_icon);
        mId = getIntent().getIntExtra("id", 0);
        // Configures the WebView with the still-empty body so it is set up before the response;
        // setWevView runs again with the real content.
        setWevView(mData);
        getHttpData();
    }

    private void getHttpData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        QuestionDetailsApi questionDetailsApi = new QuestionDetailsApi(map);
        HttpUtils.doHttp(activity, questionDetailsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A missing business type leaves the contact entry as it is. A failure is only
                // logged and the page keeps its placeholder state.
                try {
                    QuestionDetailsBean dataAsBean = commonBean.getDataAsBean(QuestionDetailsBean.class);
                    if (dataAsBean != null) {
                        if (dataAsBean.getBusiness_type() != null) {
                            type = dataAsBean.getBusiness_type().getOnline_type();
                            online = dataAsBean.getBusiness_type().getOnline();
                            if (type == 1) {
                                contact_icon.setImageResource(R.mipmap.mine_contact_customer);
                                call_text.setText("问题没有解决？联系在线客服");
                            } else {
                                contact_icon.setImageResource(R.mipmap.mine_contact_phone);
                                call_text.setText("问题没有解决？拨打客服热线");
                            }
                        }
                        // The title and body are updated whenever the bean is present, even if its
                        // business type is missing.
                        text_title.setText(dataAsBean.getTitle());
                        mData = dataAsBean.getContent();
                        setWevView(mData);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取业务客服中心信息...", e.toString());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    private void setWevView(String data) {
        WebChromeClient wvcc = new WebChromeClient();
        // A null base URL loads the HTML with no origin for relative links. The content is loaded
        // before the settings below change; on the second call they are already in place from the
        // first.
        my_webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        my_webView.getSettings().setDefaultTextEncodingName("utf-8");
        my_webView.setVerticalScrollBarEnabled(false);
        WebSettings wss = my_webView.getSettings();
        wss.setJavaScriptEnabled(true);
        wss.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        wss.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        wss.setSupportZoom(false); // 不支持缩放
        wss.setBuiltInZoomControls(false); // 不展示webview缩放的工具
        wss.setAllowFileAccess(false);// 不允许文件访问
        wss.setSaveFormData(false); // 不保存表单数据
        // Text is rendered at 250 percent of its normal size.
        wss.setTextZoom(250);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure subresources such as images load alongside
            // secure ones; this API exists only from Lollipop on.
            wss.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initData() {
        title_image.setImageResource(R.mipmap.problem_solving);
    }
}
