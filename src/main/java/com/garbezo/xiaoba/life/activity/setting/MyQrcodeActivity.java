/*
 * Loads the member's invitation QR code and share code, then offers two actions: save the image or
 * share the link. onCreate wires the two buttons and starts the request. The reply fills the
 * shared qrcode field and the two views, and onClick reads that same field. Both buttons therefore
 * do nothing until a reply has been parsed.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.more.MyQrcodeBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's invitation QR code and share code ("member/qrcode"): it can be saved to the
 * gallery ({@link SaveQrCodeActivity}) or its link shared.
 */
public class MyQrcodeActivity extends BaseActivity {

    private ImageView qrcodeView;
    private TextView shareCodeView;
    /**
     * Stays null until a successful reply is parsed. The click handler relies on it to tell
     * whether data has arrived.
     */
    private MyQrcodeBean qrcode;

    /**
     * The new-task flag is needed when the caller is not an Activity, because Android refuses to
     * start an activity from such a context without it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyQrcodeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ((TextView) findViewById(R.id.top_bar_title)).setText("邀请分享");
        qrcodeView = (ImageView) findViewById(R.id.my_qrcode_image);
        shareCodeView = (TextView) findViewById(R.id.my_qrcode_share_code);
        findViewById(R.id.my_qrcode_save).setOnClickListener(this);
        findViewById(R.id.my_qrcode_share).setOnClickListener(this);
        fetchQrcode();
    }

    private void fetchQrcode() {
        VolleyUtils.with(this).postShowLoading("member/qrcode", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // optJSONObject gives null when "data" is missing or is not an object. The result
                // is checked for null before any view is touched.
                qrcode = StringUtils.objectToJavaBean(jsonObject.optJSONObject("data"), MyQrcodeBean.class);
                if (qrcode != null) {
                    NetImageUtils.loadSimpleImage(qrcode.getQrcode(), qrcodeView);
                    // The same share-code text is built again in onClick for the share dialog.
                    shareCodeView.setText(String.format("分享口令: %s", StringUtils.notNullStr(qrcode.getSharecode())));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignores both buttons before the reply arrives, or when it could not be parsed.
        if (qrcode == null) {
            return;
        }
        if (view.getId() == R.id.my_qrcode_save) {
            Intent intent = new Intent(activity, SaveQrCodeActivity.class);
            // Passes only the image address to the save screen, which loads the picture itself.
            intent.putExtra("picUrl", qrcode.getQrcode());
            startActivity(intent);
        } else if (view.getId() == R.id.my_qrcode_share) {
            // The share carries a fixed title, the share-code text, the page link and the QR image
            // address.
            DialogUtils.showShare(activity, "邀请您加入", "分享口令: " + StringUtils.notNullStr(qrcode.getSharecode()),
                    qrcode.getUrl(), qrcode.getQrcode());
        }
    }
}
