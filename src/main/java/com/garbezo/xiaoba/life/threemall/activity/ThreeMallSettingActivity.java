/*
 * Shows the mall settings screen with two switches, an account-binding entry and an info dialog.
 * The credits-return switch mirrors a server flag: it is fetched on open, flipped locally on tap
 * and then sent, and a failed send flips it back. The personalized-recommendation switch is kept
 * only in local preferences, read in initView and written on every tap. Each switch draws its on
 * or off image from one field, so the field and the image must always change together.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.GetAllReturnCreditsApi;
import com.garbezo.xiaoba.life.threemall.api.SetAllReturnCreditsApi;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySettingBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.HashMap;

public class ThreeMallSettingActivity extends BaseActivity {
    private ThreeMallActivitySettingBinding mThreeMallActivitySettingBinding;
    /**
     * Server flag held as a string: "1" means on and "-1" is written for off. It stays null until
     * the fetch returns, and any value other than "1" draws the off image.
     */
    private String mIsReturnAllCredits;
    /**
     * 0 means on and any other stored value means off; taps toggle it between 0 and 1.
     */
    private int mPersonalizedRecommendationSettingStatus;

    /**
     * Returns 0; the content view is set through DataBindingUtil in onCreate instead.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivitySettingBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_setting);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Defaults to 0, so the switch starts on when nothing has been saved yet. The cast assumes
        // the stored value is an Integer.
        mPersonalizedRecommendationSettingStatus = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);
        mThreeMallActivitySettingBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivitySettingBinding.titleBarLayout.tvTitle.setText("设置");
        if (mPersonalizedRecommendationSettingStatus == 0){
            mThreeMallActivitySettingBinding.ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
        }else {
            mThreeMallActivitySettingBinding.ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
        }
    }

    private void initListener() {
        mThreeMallActivitySettingBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivitySettingBinding.bindAccountLayout.setOnClickListener(this);
        mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setOnClickListener(this);
        mThreeMallActivitySettingBinding.ivPersonalizedRecommendationIntroduce.setOnClickListener(this);
        mThreeMallActivitySettingBinding.ivPersonalizedRecommendationSwitch.setOnClickListener(this);
    }

    private void initData() {
        //get_all_return_credits
        getAllReturnCredits();
    }

    public void getAllReturnCredits() {
        GetAllReturnCreditsApi getAllReturnCreditsApi = new GetAllReturnCreditsApi();
        getAllReturnCreditsApi.setCache(true);
        HttpUtils.doHttp(activity, getAllReturnCreditsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The extracted value is stored as it is, and only "1" turns the switch on, so "0"
                // or a missing key shows it off.
                mIsReturnAllCredits = JsonUtils.getJsonObject(bean.getData(), "is_return_all_credits");
                if ("1".equals(mIsReturnAllCredits)){
                    mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
                }else{
                    mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
                }
            }
            @Override
            public void onError(ApiException error) {
                // On failure the field keeps its previous value, which is null on first open. A
                // later tap then treats the switch as off and sends "1".
                mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
            }
        });
    }

    public void setAllReturnCredits() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the value onClick has already toggled, so a tap while on sends "-1". The error
        // callback reads this same map to know which value was sent.
        params.put("is_return_all_credits", mIsReturnAllCredits);
        SetAllReturnCreditsApi setAllReturnCreditsApi = new SetAllReturnCreditsApi(params);
        HttpUtils.doHttp(activity, setAllReturnCreditsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
            }
            @Override
            public void onError(ApiException error) {
                // A failed save restores the switch to the state it had before the value was sent.
                mIsReturnAllCredits = "1".equals(params.get("is_return_all_credits")) ? "-1" : "1";
                mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource("1".equals(mIsReturnAllCredits) ? R.mipmap.three_mall_setting_switch_on : R.mipmap.three_mall_setting_switch_off);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.bind_account_layout) {
            UIRouterUtils.openRouterUri(activity,"xblife://threemall/three/mall/accredit");
        } else if (id == R.id.iv_integral_reward_switch) {
            // The image and field change before the request so the switch responds at once;
            // setAllReturnCredits flips both back if the request fails.
            if ("1".equals(mIsReturnAllCredits)){
                mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
                mIsReturnAllCredits = "-1";
            }else{
                mThreeMallActivitySettingBinding.ivIntegralRewardSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
                mIsReturnAllCredits = "1";
            }
            setAllReturnCredits();
        } else if (id == R.id.iv_personalized_recommendation_introduce) {
            showTipDialog();
        } else if (id == R.id.iv_personalized_recommendation_switch) {
            // The new state is saved right after toggling with no server call, so it is kept
            // through PreferencesUtil for later launches.
            if (mPersonalizedRecommendationSettingStatus == 0){
                mThreeMallActivitySettingBinding.ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_off);
                mPersonalizedRecommendationSettingStatus = 1;
            }else {
                mThreeMallActivitySettingBinding.ivPersonalizedRecommendationSwitch.setImageResource(R.mipmap.three_mall_setting_switch_on);
                mPersonalizedRecommendationSettingStatus = 0;
            }
            PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION,mPersonalizedRecommendationSettingStatus);
        }
    }

    public void showTipDialog() {
        // The dialog is built only while the activity exists and is not destroyed. Its confirm
        // button closes it through the shared DialogFactory instance.
        if (activity != null && !isDestroyed()) {
            android.view.Window thisView = DialogFactory.getInstance().createDialog(R.layout.theree_mall_personalized_recommendation_introduce_dialog, activity, 0.9, 1.0, false);
            thisView.findViewById(R.id.tv_confirm).setOnClickListener(view -> DialogFactory.getInstance().dismissDialog());
        }
    }
}
