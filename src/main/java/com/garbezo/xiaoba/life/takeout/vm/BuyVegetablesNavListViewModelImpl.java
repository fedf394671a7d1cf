/*
 * Loads and renders the vegetable-buying screen through a data binding: up to two nav sections, a
 * scrolling notice and a rule text, each fetched by its own HttpUtils request. getNavList hides
 * all sections first. For each returned section it sets the background, records the section's
 * third_platform_id in mapUrl by position, and attaches a list adapter whose item clicks call
 * getUrlAndJump with that position. getUrlAndJump reads the id back from mapUrl, asks the server
 * for a jump path and opens a WeChat mini program at that path. getHomeNotice and
 * getRuleConfiguration fill and show their own views only when the response carries text. Calling
 * getNavList after the rule text is shown hides it again, because setAllItemHide also hides the
 * rule block.
 */
package com.garbezo.xiaoba.life.takeout.vm;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.GetNoticePopup;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.activity.BuyVegetablesMainActivity;
import com.garbezo.xiaoba.life.takeout.adapter.MeituanOptimizationAdapter;
import com.garbezo.xiaoba.life.takeout.adapter.SpikeSaleAdapter;
import com.garbezo.xiaoba.life.takeout.api.BuyVegetablesNavListApi;
import com.garbezo.xiaoba.life.takeout.api.GetUrlApi;
import com.garbezo.xiaoba.life.takeout.api.RuleConfigurationApi;
import com.garbezo.xiaoba.life.takeout.beans.BuyVegetablesNoticeBean;
import com.garbezo.xiaoba.life.takeout.beans.JumpUrlBean;
import com.garbezo.xiaoba.life.takeout.beans.RuleConfiguration;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutBuyvegetablesActivityMainBinding;
import com.garbezo.xiaoba.life.takeout.dialog.TakeOutLoadingDialog;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyVegetablesNavListViewModelImpl extends BaseVM<BuyVegetablesMainActivity> implements BuyVegetablesNavListVM {

    private TakeoutBuyvegetablesActivityMainBinding mTakeoutBuyvegetablesActivityMainBinding;
    private BaseActivity mActivity;
    /**
     * Maps a section position (0 or 1, as boxed Integer keys) to that section's third_platform_id.
     * setBackground writes it and getUrlAndJump reads it.
     */
    public HashMap mapUrl = new HashMap();
    /**
     * Id of the most recently fetched notice that has a non-empty title. getHomeNotice compares it
     * with the stored id.
     */
    public int mNoticeId;
    public BuyVegetablesNoticeBean mBuyVegetablesNoticeBean;
    private MeituanOptimizationAdapter mMeituanOptimizationAdapter;
    private SpikeSaleAdapter mSpikeSaleAdapter;
    private TakeOutLoadingDialog takeOutLoadingDialog;

    /**
     * The loading dialog is created once here and reused by getUrlAndJump for every jump request.
     */
    public BuyVegetablesNavListViewModelImpl(BaseActivity baseActivity, TakeoutBuyvegetablesActivityMainBinding takeoutBuyvegetablesActivityMainBinding) {
        this.mActivity = baseActivity;
        this.mTakeoutBuyvegetablesActivityMainBinding = takeoutBuyvegetablesActivityMainBinding;
        this.takeOutLoadingDialog = TakeOutLoadingDialog.with(baseActivity);
    }

    public void getNavList() {
        //设置所有item都隐藏
        setAllItemHide();

        // Because the views are reset before the request, sections missing from the response stay
        // hidden, and so does the rule block. setBackground makes only the returned sections
        // visible again.
        HashMap<String, String> map = new HashMap<>();
        map.put("short_name", "MeiTuan");
        BuyVegetablesNavListApi buyVegetablesNavListApi = new BuyVegetablesNavListApi(map);
        buyVegetablesNavListApi.setShowProgress(true);
        buyVegetablesNavListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, buyVegetablesNavListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null bean, a null list or an empty list leaves every section hidden.
                TakeNavBean takeNavBean = JsonUtils.fromJson(commonBean.getData(), TakeNavBean.class);
                if (takeNavBean != null) {
                    List<TakeNavBean.TakeNavInfo> takeNavInfoList = takeNavBean.getM();

                    if (takeNavInfoList != null && takeNavInfoList.size() > 0) {

                        // One section fills only the first slot. With two or more, the loop uses
                        // indexes 0 and 1 and ignores the rest, so a list of three shows two
                        // sections.
                        if (takeNavInfoList.size() == 1) {

                            setBackground(takeNavInfoList, mTakeoutBuyvegetablesActivityMainBinding.meituanOptimization, 0);
                            setListMeituanOptimization(takeNavInfoList);

                        } else {

                            for (int i = 0; i < takeNavInfoList.size(); i++) {

                                if (i == 0) {

                                    setBackground(takeNavInfoList, mTakeoutBuyvegetablesActivityMainBinding.meituanOptimization, 0);
                                    setListMeituanOptimization(takeNavInfoList);

                                } else if (i == 1) {

                                    setBackground(takeNavInfoList, mTakeoutBuyvegetablesActivityMainBinding.spikeSale, 1);
                                    setListSpikeSale(takeNavInfoList);

                                }

                            }

                        }

                    }

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 美团优选
     */
    private void setListMeituanOptimization(List<TakeNavBean.TakeNavInfo> takeNavInfoList) {

        // Always reads section 0, whatever the list size. Each item click jumps with position 0,
        // not with the item's own data.
        List<TakeNavBean.TakeNavInfo.ListBean> meituanOptimiza = takeNavInfoList.get(0).getList();
        mMeituanOptimizationAdapter = new MeituanOptimizationAdapter(mActivity, meituanOptimiza);
        mMeituanOptimizationAdapter.setOnItemClickListener(new MeituanOptimizationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                getUrlAndJump(0);
            }
        });
        mTakeoutBuyvegetablesActivityMainBinding.meituanOptimizationRc.setAdapter(mMeituanOptimizationAdapter);

    }

    /**
     * 拼团秒杀
     */
    private void setListSpikeSale(List<TakeNavBean.TakeNavInfo> takeNavInfoList) {

        // Reads section 1, so it is only called when the list has at least two entries. Its items
        // jump with position 1.
        List<TakeNavBean.TakeNavInfo.ListBean> spikeSale = takeNavInfoList.get(1).getList();
        mSpikeSaleAdapter = new SpikeSaleAdapter(mActivity, spikeSale);
        mSpikeSaleAdapter.setOnItemClickListener(new SpikeSaleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                getUrlAndJump(1);
            }
        });
        mTakeoutBuyvegetablesActivityMainBinding.spikeSaleRc.setAdapter(mSpikeSaleAdapter);

    }

    /**
     * 设置每一个item的背景
     */
    private void setBackground(List<TakeNavBean.TakeNavInfo> takeNavInfoList, RelativeLayout tempView, int i) {

        // Makes the slot visible, applies a background chosen by the section's platform id, and
        // records that id under position i for later jumps. For example, a section at index 1 with
        // id 24 gets the spike_sale image, and mapUrl maps 1 to 24.
        tempView.setVisibility(View.VISIBLE);
        TakeNavBean.TakeNavInfo bean = takeNavInfoList.get(i);
        int third_platform_id = bean.getThird_platform_id();
        setBackgroundResource(third_platform_id, tempView);
        mapUrl.put(i, third_platform_id);

    }

    private void setBackgroundResource(int third_platform_id, RelativeLayout tempView) {

        // Only ids 22 and 24 have images. Any other id leaves the layout's existing background.
        if (third_platform_id == 22) {
            tempView.setBackgroundResource(R.mipmap.meituan_optimization);
        } else if (third_platform_id == 24) {
            tempView.setBackgroundResource(R.mipmap.spike_sale);
        }

    }

    /**
     * 设置所有item都隐藏
     */
    private void setAllItemHide() {

        mTakeoutBuyvegetablesActivityMainBinding.meituanOptimization.setVisibility(View.GONE);
        mTakeoutBuyvegetablesActivityMainBinding.spikeSale.setVisibility(View.GONE);
        mTakeoutBuyvegetablesActivityMainBinding.ruleSpecification.setVisibility(View.GONE);
    }

    /**
     * 获取公告
     */
    public void getHomeNotice() {

        Map<String, String> params = new HashMap<>();
        params.put("client", "1");
        params.put("number", "meituanyouxuan");
        GetNoticePopup getNoticePopup = new GetNoticePopup(params);
        HttpUtils.doHttp(mActivity, getNoticePopup, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                //取出上一次的id值，如果两次获取到的id值相同，则不显示
                int id = (Integer) PreferencesUtil.getInstance().getParam(SharedPreParam.MEITUAN_OPTIMIZATION_LAST_NOTICE_ID, -1);

                // The notice is parsed from the full JSON rather than from the data field, unlike
                // the other requests here.
                mBuyVegetablesNoticeBean = JsonUtils.fromJson(commonBean.getJson(), BuyVegetablesNoticeBean.class);
                if (mBuyVegetablesNoticeBean != null) {

                    String noticeTitle = mBuyVegetablesNoticeBean.getData().getTitle();

                    if (!TextUtils.isEmpty(noticeTitle)) {

                        mNoticeId = mBuyVegetablesNoticeBean.getData().getId();

                        // The stored id defaults to -1 when none is saved, so a first notice is
                        // shown unless its own id is -1. For example, stored 7 and fetched 7 hides
                        // the bar, while fetched 8 shows it and starts the marquee.
                        if (id == mNoticeId) {
                            mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setVisibility(View.GONE);
                        } else {
                            mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setVisibility(View.VISIBLE);
                            // The marquee gets its text, white colour and speed first, is
                            // initialised with the window manager, and only then starts scrolling.
                            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.setText(mBuyVegetablesNoticeBean.getData().getTitle());
                            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.setColors(mActivity.getResources().getColor(R.color.white));
                            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.setSpeed(3.5);
                            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.init(mActivity.getWindowManager());
                            mTakeoutBuyvegetablesActivityMainBinding.marqueeView.startScroll();
                        }

                    } else {

                        mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setVisibility(View.GONE);

                    }

                } else {

                    mTakeoutBuyvegetablesActivityMainBinding.noticeLayout.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void getUrlAndJump(final int i) {

        HashMap<String, String> params = new HashMap<>();
        if (i == 0) {
            // mapUrl.get returns Object, so a position that getNavList has not filled is sent as
            // the text "null". Positions other than 0 and 1 send no platform id at all.
            params.put("third_platform_id", String.valueOf(mapUrl.get(0)));
        } else if (i == 1) {
            params.put("third_platform_id", String.valueOf(mapUrl.get(1)));
        }
        params.put("short_name", "MeiTuan");
        GetUrlApi getUrlApi = new GetUrlApi(params);
        // The dialog is shown before the request and dismissed in both the success and the error
        // callback.
        takeOutLoadingDialog.show();
        HttpUtils.doHttp(mActivity, getUrlApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                takeOutLoadingDialog.dismiss();
                JumpUrlBean jumpUrlBean = JsonUtils.fromJson(commonBean.getData(), JumpUrlBean.class);
                // If the response does not parse, the user stays on this screen with no further
                // feedback.
                if (jumpUrlBean != null) {
                    jumpToMeiTuan(jumpUrlBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                takeOutLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 跳转即美团优选
     */
    private void jumpToMeiTuan(JumpUrlBean data) {
        // 通过appId得到IWXAPI这个对象
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        // Only the path comes from the server; the app id and the mini program user name are fixed
        // strings.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = data.getWx_path();                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req);
    }

    /**
     * 规则说明
     */
    public void getRuleConfiguration() {
        RuleConfigurationApi ruleConfigurationApi = new RuleConfigurationApi();
        HttpUtils.doHttp(mActivity, ruleConfigurationApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                RuleConfiguration ruleConfiguration = JsonUtils.fromJson(commonBean.getData(), RuleConfiguration.class);
                // The rule block is shown only when the explanation text is non-empty. Otherwise
                // it keeps its current visibility, which getNavList sets to GONE.
                if (ruleConfiguration != null && !TextUtils.isEmpty(ruleConfiguration.getMb_rebate_explain())) {
                    mTakeoutBuyvegetablesActivityMainBinding.ruleSpecification.setVisibility(View.VISIBLE);
                    mTakeoutBuyvegetablesActivityMainBinding.tvContent.setText(ruleConfiguration.getMb_rebate_explain());
                }
            }

            @Override
            public void onError(ApiException e) {
                takeOutLoadingDialog.dismiss();
            }
        });
    }

}
