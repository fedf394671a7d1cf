/*
 * Shows the About Us screen. onCreate inflates the layout, binds the views, then fills in the
 * title and the current version text and runs a version check. One onClick handles five tappable
 * rows by view id: it reruns the version check, opens the app store page to rate the app, or
 * starts the feedback, platform-info or version-history screens. Binding in onCreate and unbinding
 * in onDestroy bound the lifetime of the view fields.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.feedback.FeedbackAddActivity;
import com.garbezo.xiaoba.life.activity.more.AboutPlatformActivity;
import com.garbezo.xiaoba.life.activity.more.VersionRecordActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;

    @Bind(R.id.app_version_name)
    TextView updateHadNew;

    @Bind(R.id.rl_go_to_score)
    RelativeLayout rlGoToScore;
    @Bind(R.id.rl_go_to_tucao)
    RelativeLayout rlGoToTucao;
    @Bind(R.id.rl_about_platform)
    RelativeLayout rlAboutPlatform;
    @Bind(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_version);
        // Binding has to follow setContentView because the binder looks the views up in the
        // inflated layout, and initData relies on the bound fields being non-null.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText("关于我们");
        // With a version name of 1.2.0, the label reads 版本号: V1.2.0.
        updateHadNew.setText(String.format("版本号: V%s", AppUtils.getInstance().getVersionName()));
        // This is the same call that a tap on the version container makes, but with false as the
        // last argument instead of true; the version label view is passed in as well.
        ServerConfig.checkNewestVersion(this, updateHadNew, false);
    }

    @Override
    @OnClick({R.id.app_version_container, R.id.rl_go_to_score, R.id.rl_go_to_tucao, R.id.rl_about_platform, R.id.rl_version_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_version_container:
                ServerConfig.checkNewestVersion(this, updateHadNew, true);
                break;
            case R.id.rl_go_to_score:
                try {
                    String pkg = this.context.getApplicationContext().getPackageName();
                    String market = "market://details?id=" + pkg;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(market));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("请先安装应用市场后再评分");
                    tryOpenUrl();
                }
                break;
            case R.id.rl_go_to_tucao:
                startActivity(new Intent(activity, FeedbackAddActivity.class));
                break;
            case R.id.rl_about_platform:
                startActivity(new Intent(activity, AboutPlatformActivity.class));
                break;
            case R.id.rl_version_update:
                startActivity(new Intent(activity, VersionRecordActivity.class));
                break;
        }
    }

    private void tryOpenUrl() {
        Intent mIntent = new Intent(this, ScoreActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is torn down; the listeners on the views
        // are not removed.
        ButterKnife.unbind(this);
    }
}
