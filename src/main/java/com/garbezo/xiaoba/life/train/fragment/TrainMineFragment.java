/*
 * Shows the train module's personal page: a banner from an ad-space request, the current user's
 * info, and entries for passengers, travel tickets, account authorization and feedback. On view
 * creation it sets up the banner, the click handlers and the data, and initData runs again on
 * every resume to re-read user info and query the bound official account. That query sets
 * mAccountStatus and the decrypted account and password, which onClick reads to choose a route and
 * to pass credentials on. showDialog and deleteAccount form an unbind path that ends by calling
 * initData again.
 */
package com.garbezo.xiaoba.life.train.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.DeleteAccountApi;
import com.garbezo.xiaoba.life.train.api.OfficialDetailApi;
import com.garbezo.xiaoba.life.train.beans.OfficialDetailBean;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentMineBinding;
import com.garbezo.xiaoba.life.train.utils.MyDes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 我的
 */
public class TrainMineFragment extends BaseFragment {

    private TrainFragmentMineBinding mTrainFragmentMineBinding;
    /**
     * Binding state of the official account, where 1 means bound. It stays 0 until
     * queryOfficialDetail succeeds, so any click before that response is handled as unbound.
     */
    public int mAccountStatus = 0;
    private UserInfoBean mUserInfoBean;
    /**
     * account and password hold the credentials decrypted from the last successful detail query
     * and stay null until then. keyWord is the key passed to MyDes.decrypt for both.
     */
    private String account, password, keyWord = "YOUR_DES_KEY";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mTrainFragmentMineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.train_fragment_mine, null, false);
        View view = mTrainFragmentMineBinding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Registers the banner as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mTrainFragmentMineBinding.commonBanner);
        mTrainFragmentMineBinding.commonBanner.setIndicatorGravity(6);
        // The banner is loaded once per view creation, unlike initData, which also runs on every
        // resume.
        getBannerData();
    }

    public void getBannerData() {
        Map<String, String> map = new HashMap<>();
        // The same label string is used below as the key that picks this slot's list out of the
        // response data.
        map.put("labels[0]", "train_my_banner");
        AdvertisementSpaceNewApi advertisementSpaceNewApi = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp((BaseActivity) activity, advertisementSpaceNewApi, false, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
                List<AdSpaceBean.AdSpaceInfo> adSpaceInfos = null;
                String jsonData = JsonUtils.getJsonObject(result.getData(), "train_my_banner");
                // A missing or empty slot leaves adSpaceInfos null, which falls through to hiding
                // the banner.
                if (!TextUtils.isEmpty(jsonData)) {
                    adSpaceInfos = JsonUtils.fromJsons(jsonData, AdSpaceBean.AdSpaceInfo.class);
                }
                // The click lambda below can only capture an effectively final variable, so it
                // uses this copy.
                List<AdSpaceBean.AdSpaceInfo> finalAdSpaceInfos = adSpaceInfos;

                if (adSpaceInfos != null && adSpaceInfos.size() > 0) {
                    List<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < adSpaceInfos.size(); i++) {
                        imageUrls.add(adSpaceInfos.get(i).getImg_url());
                    }

                    mTrainFragmentMineBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12f));
                    mTrainFragmentMineBinding.commonBanner.setCornerSize(8);
                    mTrainFragmentMineBinding.commonBanner.setOnBannerListener(position -> {
                        if (MyCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The banner position is used directly as the list index, because
                        // imageUrls was built in the same order. For example, tapping the second
                        // image routes to finalAdSpaceInfos.get(1).getHref().
                        UIRouterUtils.routerJump(activity, finalAdSpaceInfos.get(position).getHref(), "", false, true);
                    });
                    // Autoplay is turned on only when there are two or more images, so a single
                    // image stays still.
                    mTrainFragmentMineBinding.commonBanner.setImages(imageUrls)
                            .setImageLoader(new BannerImageLoader())
                            .isAutoPlay(adSpaceInfos.size() > 1 ? true : false)
                            .start();
                } else {
                    mTrainFragmentMineBinding.commonBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void initListener() {
        mTrainFragmentMineBinding.ivBack.setOnClickListener(this);
        mTrainFragmentMineBinding.rlTrainPassenger.setOnClickListener(this);
        mTrainFragmentMineBinding.rlTicketForTravel.setOnClickListener(this);
        mTrainFragmentMineBinding.rlAccountNumberModification.setOnClickListener(this);
        mTrainFragmentMineBinding.rlFeedBack.setOnClickListener(this);
    }

    private void initData() {
        // User info is read again on each call, so changes made elsewhere appear when this page is
        // shown again.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        mTrainFragmentMineBinding.setUserInfo(mUserInfoBean);

        queryOfficialDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes user info and account status each time the page returns to the foreground. On
        // first display this runs in addition to the call made from onViewCreated.
        initData();
    }

    //官方账号详情
    public void queryOfficialDetail() {
        OfficialDetailApi officialDetailApi = new OfficialDetailApi();
        officialDetailApi.setUseProgressWrapStyle(true);
        officialDetailApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) activity, officialDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                // Parses the full JSON body rather than result.getData(). A null bean or null data
                // leaves mAccountStatus, account and password unchanged.
                OfficialDetailBean officialDetailBean = JsonUtils.fromJson(result.getJson(), OfficialDetailBean.class);

                if (officialDetailBean != null && officialDetailBean.getData() != null) {
                    //账号绑定状态：1.已绑定
                    mAccountStatus = officialDetailBean.getData().getStatus();
                    // Both branches set the same icon; only the label differs, 解绑/重新授权 when bound
                    // and 账号授权 otherwise.
                    if (mAccountStatus == 1) {
                        mTrainFragmentMineBinding.ivAccountNumberModification.setBackgroundResource(R.mipmap.train_account_number_modification);
                        mTrainFragmentMineBinding.tvAccountNumberModification.setText("解绑/重新授权");
                    } else {
                        mTrainFragmentMineBinding.ivAccountNumberModification.setBackgroundResource(R.mipmap.train_account_number_modification);
                        mTrainFragmentMineBinding.tvAccountNumberModification.setText("账号授权");
                    }
                    // Decryption failures are only logged. If the number decrypts but the password
                    // throws, account is updated while password keeps its previous value.
                    try {
                        account = MyDes.decrypt(keyWord, officialDetailBean.getData().getNumber());
                        password = MyDes.decrypt(keyWord, officialDetailBean.getData().getPassword());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        } else if (v.getId() == R.id.rl_train_passenger) {
            // 验证是否绑定了用户，已绑定则进入，未绑定则提示绑定
            if (mAccountStatus == 1) {
                // The passenger list opens only for a bound account; otherwise the user is sent to
                // the authorize screen instead.
                UIRouterUtils.openRouterUri(activity, "xblife://train/passenger/list");
            } else {
                UIRouterUtils.openRouterUri(activity, "xblife://train/authorize");
            }
        } else if (v.getId() == R.id.rl_ticket_for_travel) {
            // Travel tickets open whatever the binding status.
            UIRouterUtils.openRouterUri(activity, "xblife://train/ticket/for/travel");
        } else if (v.getId() == R.id.rl_account_number_modification) {
            // A bound account reaches the authorize screen with the decrypted credentials and
            // is_show_unbound_text set to true. An unbound account gets only that flag, set to
            // false.
            if (mAccountStatus == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putString("password", password);
                bundle.putBoolean("is_show_unbound_text", true);
                UIRouterUtils.openRouterUri(activity, "xblife://train/authorize", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_show_unbound_text", false);
                UIRouterUtils.openRouterUri(activity, "xblife://train/authorize", bundle);
            }
        } else if (v.getId() == R.id.rl_feed_back) {
            Bundle bundle = new Bundle();
            // module_type 2 is passed to the shared feedback screen as an extra.
            bundle.putInt("module_type", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        }
    }

    private void showDialog() {
        // The account is wrapped in its own font tag, so Html.fromHtml shows it in a different
        // colour from the surrounding question. String concatenation turns a null account into the
        // text "null".
        String strAccount = "<font color='#333333'>您确定要解绑</font><font color='#0087FF'>" + account + "</font><font color='#333333'>账号吗?</font>";
        Window window = DialogFactory.getInstance().createDialog(R.layout.train_popup_unbound, activity, 0.9, 1.0, true);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        TextView tvRight = (TextView) window.findViewById(R.id.tv_right);
        TextView tvLeft = (TextView) window.findViewById(R.id.tv_left);
        tvContent.setText(Html.fromHtml(strAccount));
        tvContent.setTypeface(Typeface.DEFAULT_BOLD);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the unbind request, then closes the dialog without waiting for the
                // response.
                deleteAccount();
                DialogFactory.getInstance().dismissDialog();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    private void deleteAccount() {
        DeleteAccountApi deleteAccountApi = new DeleteAccountApi();
        deleteAccountApi.setUseProgressWrapStyle(true);
        deleteAccountApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) activity, deleteAccountApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
                // Only code 0 is handled as success; other codes and errors show nothing. On
                // success, initData queries the account again, so mAccountStatus and the label
                // reflect the new state.
                if (result.getCode() == 0) {
                    ToastUtils.showToast("解绑成功");
                    initData();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0; the view this fragment shows is the binding root inflated in onCreateView.
        return 0;
    }

}
