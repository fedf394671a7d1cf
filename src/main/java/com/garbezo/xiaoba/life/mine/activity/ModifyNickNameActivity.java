/*
 * Edits the account nickname. The field is prefilled from the stored user info, and submitting a
 * non-empty value sends it to the update API. A zero result code returns result 202 with the new
 * name in the "new_nick_name" extra, posts a user-info refresh event, and finishes.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.UpdateNickNameApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class ModifyNickNameActivity extends AbstractTitleBarActivity {

    private IconEditText et_nick_name;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_modify_nick_name;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("修改昵称");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        et_nick_name = (IconEditText) findViewById(R.id.et_nick_name);
        addClickListener(R.id.tv_commit_modify);
        UserInfoBean infoBean = UserServiceUtils.obtainUserInfo();
        if (infoBean != null) {
            // With no stored info, the field keeps whatever text the layout gives it.
            et_nick_name.setText(infoBean.getNickname());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resource ids in a library module are not constants, so no switch here
        if (v.getId() == R.id.tv_commit_modify) {
            // Declared final so that the callback below can put this exact submitted text into the
            // result intent.
            final String nick_name = StringUtils.getEditTextStr(et_nick_name);
            if (TextUtils.isEmpty(nick_name)) {
                showToast("请输入昵称");
                return;
            }
            Map<String, String> applyParams = new HashMap<>();
            applyParams.put("nickname", nick_name);
            UpdateNickNameApi api = new UpdateNickNameApi(applyParams);
            HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {
                    // Only a zero code has an effect here, and the toast, result, event and finish
                    // then all happen together.
                    if (data.getCode() == 0) {
                        activity.showToast("昵称修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("new_nick_name", nick_name);
                        // Callers must look for result code 202 and the "new_nick_name" extra. The
                        // stored user info is not written here; only the refresh event is posted.
                        setResult(202, intent);
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                        finish();
                    }
                }

                @Override
                public void onError(ApiException error) {
                }
            });
        }
    }
}
