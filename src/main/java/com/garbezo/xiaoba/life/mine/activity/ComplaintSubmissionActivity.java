/*
 * Collects an ID card number, a real name and one card-back photo URL, validates them and posts
 * them as an identity submission. onCreateViewBefore fills authType from the Intent before the
 * views exist. initView subscribes uploadListener, which stores the URL from type-70 upload events
 * in mCardBack, and onDestroy unsubscribes it. Tapping the photo shows the ImageServiceUtils
 * selection dialog, and every activity result is forwarded to ImageServiceUtils. Tapping commit
 * checks the fields in order and calls toCommit. On code 0, toCommit opens the ID-auth info page,
 * posts COMPLAINT_SUBMISSION and closes the screen.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.ComplaintSubmissionApi;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 提交身份认证资料
 */

public class ComplaintSubmissionActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private TextView tvCommit;
    String authType;
    private IconEditText etCardId, etName;
    private ImageView ivIdCardBack;
    /**
     * Holds the card-back image URL. It stays null until a type-70 upload event arrives, and
     * commit is refused while it is empty.
     */
    private String mCardBack;
    private ImageView iv_view_logo;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_complaint_submission;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvCommit = findViewById(R.id.tv_commit);
        etCardId = findViewById(R.id.et_card_id);
        etName = findViewById(R.id.et_name);
        ivIdCardBack = findViewById(R.id.iv_id_card_back);
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        // This is paired with the unsubscribe in onDestroy, so upload events stop reaching this
        // screen once it closes.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        iv_view_logo = findViewById(R.id.iv_view_logo);
        iv_view_logo.setImageResource(R.mipmap.mine_id_card_logo);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_commit, R.id.iv_id_card_back);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops a repeated tap, so one quick gesture cannot submit twice or open two dialogs.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        int viewId = view.getId();
        if (viewId == R.id.tv_commit) {//提交资料
            // The checks stop at the first failure: an empty or invalid ID number is reported
            // before a missing name, and a missing name before a missing photo. toCommit runs only
            // when all three pass.
            if (TextUtils.isEmpty(etCardId.getText().toString())
                    || !IdcardValidatorUtils.isValidatedIdcard(etCardId.getText().toString())) {
                showToast("请输入正确的身份证号码");
            } else if (TextUtils.isEmpty(etName.getText().toString())) {
                showToast("姓名不能为空!");
            } else if (TextUtils.isEmpty(mCardBack)) {
                showToast("请上传照片!");
            } else {
                toCommit(activity, etCardId.getText().toString(), etName.getText().toString(), mCardBack);
            }
        } else if (viewId == R.id.iv_id_card_back) {//身份证照片
            // This call does not set mCardBack; only uploadListener assigns it.
            ImageServiceUtils.showSelectImageDialog(activity, 1, ivIdCardBack, "user", "-id-card-back", 5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered; ImageServiceUtils decides which request codes it
        // handles.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(uploadListener);
        super.onDestroy();
    }

    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // Only type 70 is accepted, and a later event overwrites the earlier URL, so the last
            // upload wins.
            if (70 == event.getType()) {
                mCardBack = event.getUrl();
            }
        }
    };

    /**
     * Required by the EventListener<CommonEvent> interface; CommonEvent notifications are ignored
     * here.
     */
    @Override
    public void onEvent(CommonEvent event) {

    }

    /*提交身份信息*/
    public void toCommit(final Context mContext, String carId, String name, String mCardBack) {
        // The mCardBack parameter shadows the field of the same name, so the value onClick passes
        // is the one sent as back_card_image.
        Map<String, String> map = new HashMap<>();
        map.put("id_number", carId); //真实身份证号码
        map.put("realname", name); //用户真实姓名
        // With no authType extra the request carries auth_type "6". Otherwise the extra is sent
        // unchanged, so an extra of "3" is sent as "3".
        if (authType == null) {
            map.put("auth_type", String.valueOf(6));
        } else {
            map.put("auth_type", authType);
        }
        map.put("back_card_image", mCardBack); //用户身份证反面照片
        ComplaintSubmissionApi api = new ComplaintSubmissionApi(map);
        // mContext is cast to BaseActivity, so callers must pass an activity of that type; onClick
        // passes activity.
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success. Any other code shows the server's message and
                // leaves the form open for another try.
                if (bean.getCode() == 0) {
                    UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/setting/privacy/id_auth/info");
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COMPLAINT_SUBMISSION));
                    // Runs after the navigation and the event post, so listeners hear of the
                    // submission before this screen closes.
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Hides the standard title bar, and the layout's own back icon, wired below, closes the
        // screen instead.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
