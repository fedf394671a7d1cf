/*
 * Fetches the platform description from the server and shows it in one text view. initView binds
 * the view; initData then sets the title and sends a request keyed by the "about_us" serial
 * number, and the success callback copies the response's "content" field into that view.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.api.PlatformDetailApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutPlatformActivity extends AbstractTitleBarActivity{

    private TextView tv_content;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_about_platform;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("关于平台");
        getPlatformInfo();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Any text from the layout stays if the "content" field is missing or empty, and the error
     * callback changes nothing, so a failed request leaves the screen as it was.
     */
    private void getPlatformInfo(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("serial_num", "about_us");
        PlatformDetailApi uploaderApi = new PlatformDetailApi(params);

        HttpUtils.doHttp(activity, uploaderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                String content = JsonUtils.getJsonObject(result.getData(),"content");
                if (TextUtils.isEmpty(content))return;
                tv_content.setText(content);
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }
}
