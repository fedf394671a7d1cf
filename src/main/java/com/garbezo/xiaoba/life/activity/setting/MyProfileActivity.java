/*
 * Shows the signed-in user's profile and lets them change their nickname and avatar. onCreate
 * first fills the screen from values cached in Constants. getUserInfo then posts to member/info
 * and writes the returned nickname and avatar back into Constants and the views. Changes happen in
 * child screens started for a result, which onActivityResult tells apart by request code. Each
 * successful change broadcasts action.UPDATE_USER_AVATAR locally before refetching.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.more.GetUserInfo;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class MyProfileActivity extends BaseActivity {
    @Bind(R.id.tv_user_id) TextView mUserId;
    @Bind(R.id.iv_user_icon) ImageView mIvUserIcon;
    @Bind(R.id.tv_user_name) TextView mName;
    @Bind(R.id.top_bar_title) TextView mTvTitle;
    @Bind(R.id.rl_my_head) View mTlMyHead;
    @Bind(R.id.rl_my_name) View mTvUserName;
    @Bind(R.id.profile_taobao_divider) View taobaoDivider;
    @Bind(R.id.profile_taobao_container) View taobaoLayout;
    @Bind(R.id.profile_jingdong_container) View jingdongLayout;
    @Bind(R.id.tv_setting_wechat_name) TextView tvSettingWechatName;
    @Bind(R.id.tv_wx_status) TextView tvWxStatus;

    /**
     * Request codes that let onActivityResult tell the nickname editor's result from the avatar
     * uploader's.
     */
    private static final int REQUEST_MODIFY_NICK = 0;
    private static final int REQUEST_UPLOAD = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);

        initData();

        getUserInfo();
    }

    private void initData() {
        mTvTitle.setText("个人信息");

        mUserId.setText(Constants.getMid());
        mName.setText(Constants.getUserName());
        NetImageUtils.loadHeadImage(Constants.getUserAvatar(), mIvUserIcon);

        // A non-empty openid counts as bound; a null or empty one shows the unbound label.
        if(!TextUtils.isEmpty(Constants.getOpenid())){
            tvWxStatus.setText("已绑定");
        }else{
            tvWxStatus.setText("未绑定");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. A nickname change just refetches the profile,
        // while an upload shows the returned url at once and then saves it to the server.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_MODIFY_NICK) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_USER_AVATAR"));
                getUserInfo();
            } else if (requestCode == REQUEST_UPLOAD) {
                String url = data.getStringExtra("url");
                NetImageUtils.loadHeadImage(url, mIvUserIcon);
                modifyAvatar(url);
            }
        }
    }

    /**
     * 修改头像
     */
    private void modifyAvatar(String url) {
        // Sends only the avatar field to member/info/save. On success it notifies other screens,
        // confirms with a toast and refetches so Constants holds the server's values.
        HashMap<String, String> params = new HashMap<>();
        params.put("avatar", url);
        VolleyUtils.post("member/info/save", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_USER_AVATAR"));
                ToastUtils.showToast("头像修改成功");
                getUserInfo();
            }
        });
    }

    @OnClick({R.id.rl_my_head, R.id.rl_my_name})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_head:
                showAvatarUploader();
                break;

            case R.id.rl_my_name:
                Intent intent = new Intent(this, NicknameEditActivity.class);
                startActivityForResult(intent, REQUEST_MODIFY_NICK);
                break;
        }
    }

    private void showAvatarUploader() {
        Intent intent = new Intent(this, AvatarUploadActivity.class);
        // Passes the cached avatar url to the uploader; the new url comes back in the url extra
        // under REQUEST_UPLOAD.
        intent.putExtra("url", Constants.getUserAvatar());
        startActivityForResult(intent, REQUEST_UPLOAD);
    }

    private void getUserInfo() {
        VolleyUtils.post("member/info", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Gson gson = new Gson();
                // The whole response is parsed into GetUserInfo, and its data part supplies the
                // nickname and avatar. Constants is updated before any view, so the cache stays
                // current even after the screen is gone.
                GetUserInfo getUserInfo = gson.fromJson(jsonObject.toString(), GetUserInfo.class);
                GetUserInfo.DataBean mData = getUserInfo.getData();
                Constants.setUserName(mData.getNickname());
                Constants.setUserAvatar(mData.getAvatar());
                // mName is null once onDestroy has unbound the views, so a late response updates
                // only Constants and skips the view updates.
                if (mName != null) {
                    mName.setText(Constants.getUserName());
                    NetImageUtils.loadHeadImage(Constants.getUserAvatar(), mIvUserIcon);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }
}
