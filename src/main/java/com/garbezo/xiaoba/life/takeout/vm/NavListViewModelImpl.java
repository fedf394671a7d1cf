/*
 * Drives the takeout home screen through its data binding. getNavList fetches the platform
 * navigation lists and toggles the section layouts and per-platform icons. getHomeNotice fetches a
 * notice and shows it in a scrolling marquee unless its id matches the one kept in preferences.
 * getUrlAndJump fetches a jump target for a platform id and then either launches a WeChat mini
 * program or opens a web view route with a Bundle of page options. All three use the activity and
 * binding passed to the constructor, and they do their UI work in HttpUtils callbacks.
 */
package com.garbezo.xiaoba.life.takeout.vm;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.activity.MainTakeOutMainActivity;
import com.garbezo.xiaoba.life.takeout.api.GetHomeNoticeApi;
import com.garbezo.xiaoba.life.takeout.api.GetUrlApi;
import com.garbezo.xiaoba.life.takeout.api.TakeOutNavListApi;
import com.garbezo.xiaoba.life.takeout.beans.HomeNoticeBean;
import com.garbezo.xiaoba.life.takeout.beans.JumpUrlBean;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityMainBinding;
import com.garbezo.xiaoba.life.takeout.dialog.TakeOutLoadingDialog;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavListViewModelImpl extends BaseVM<MainTakeOutMainActivity> implements NavListVM{
    private BaseActivity mActivity;
    private AnimationDrawable refreshingAnim;
    private TakeoutActivityMainBinding mTakeoutActivityMainBinding;
    /**
     * Holds the last parsed notice response and is replaced on each successful getHomeNotice. It
     * stays null until then and is public, so code outside this class can read it.
     */
    public HomeNoticeBean mHomeNoticeBean;
    private TakeOutLoadingDialog takeOutLoadingDialog;

    /**
     * Id of the latest notice that had non-empty content, whether it was shown or hidden. It keeps
     * its old value, initially 0, when a response has no content.
     */
    public int mNoticeId;
    public NavListViewModelImpl(BaseActivity activity,TakeoutActivityMainBinding binding) {
        this.mActivity=activity;
        this.mTakeoutActivityMainBinding=binding;
        // One loading dialog is created per view model and reused by every getUrlAndJump call,
        // which shows it before the request and dismisses it in both callbacks.
        takeOutLoadingDialog=TakeOutLoadingDialog.with(activity);
    }

    public void getNavList() {
        // Icons are reset before the request, so a repeated call starts with none visible. Section
        // layouts are not reset here and keep their last visibility until onSuccess decides them.
        // On error nothing else changes, so all six icons stay hidden.
        setAllItemHide();
        TakeOutNavListApi navListApi=new TakeOutNavListApi();
        navListApi.setShowProgress(true);
        navListApi.setUseProgressWrapStyle(true);
        navListApi.setCache(true);
        HttpUtils.doHttp(mActivity, navListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Each of the five lists controls one section layout: a non-empty list shows it
                // and turns on icons by id, and a null or empty list hides it. Icons are matched
                // by third_platform_id alone, so the list an id arrives in does not pick the icon.
                // For example, b holding 502 shows takeoutElmLayout and ivMeituanTakeout. An id
                // with no icon, such as 2006, still makes its section visible. A null parse result
                // leaves the screen as setAllItemHide left it.
                TakeNavBean navBean= JsonUtils.fromJson(commonBean.getData(),TakeNavBean.class);
                if(navBean!=null){
                    List<TakeNavBean.TakeNavInfo> w=navBean.getW();
                    List<TakeNavBean.TakeNavInfo> t=navBean.getT();
                    List<TakeNavBean.TakeNavInfo> d=navBean.getD();
                    List<TakeNavBean.TakeNavInfo> k=navBean.getK();
                    List<TakeNavBean.TakeNavInfo> b=navBean.getB();
                    if(b!=null&&b.size()>0){
                        mTakeoutActivityMainBinding.takeoutElmLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<b.size();i++){
                            TakeNavBean.TakeNavInfo info=b.get(i);
                            setItemView(info.getThird_platform_id());
                        }
                    }else{
                        mTakeoutActivityMainBinding.takeoutElmLayout.setVisibility(View.GONE);
                    }
                    if(w!=null&&w.size()>0){
                        mTakeoutActivityMainBinding.takeoutRedLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<w.size();i++){
                            TakeNavBean.TakeNavInfo info=w.get(i);
                            setItemView(info.getThird_platform_id());
                        }
                    }else{
                        mTakeoutActivityMainBinding.takeoutRedLayout.setVisibility(View.GONE);
                    }
                    if(t!=null&&t.size()>0){
                        mTakeoutActivityMainBinding.teamBuyLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<t.size();i++){
                            TakeNavBean.TakeNavInfo info=t.get(i);
                            setItemView(info.getThird_platform_id());
                        }
                    }else{
                        mTakeoutActivityMainBinding.teamBuyLayout.setVisibility(View.GONE);
                    }
                    if(d!=null&&d.size()>0){
                        mTakeoutActivityMainBinding.movieLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<d.size();i++){
                            TakeNavBean.TakeNavInfo info=d.get(i);
                            setItemView(info.getThird_platform_id());
                        }
                    }else{
                        mTakeoutActivityMainBinding.movieLayout.setVisibility(View.GONE);
                    }
                    if(k!=null&&k.size()>0){
                        mTakeoutActivityMainBinding.kfcLayout.setVisibility(View.VISIBLE);
                        for(int i=0;i<k.size();i++){
                            TakeNavBean.TakeNavInfo info=k.get(i);
                            setItemView(info.getThird_platform_id());
                        }
                    }else{
                        mTakeoutActivityMainBinding.kfcLayout.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    public void getUrlAndJump(final int platformId) {

        // The request carries the platform id as a string plus a fixed short_name. The parameter
        // is final so the anonymous callback can branch on it.
        HashMap<String, String> map = new HashMap<>();
        map.put("third_platform_id",String.valueOf(platformId));
        map.put("short_name","BynApi");
        GetUrlApi getUrlApi=new GetUrlApi(map);
        takeOutLoadingDialog.show();
        HttpUtils.doHttp(mActivity, getUrlApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                takeOutLoadingDialog.dismiss();
                JumpUrlBean jumpUrlBean= JsonUtils.fromJson(commonBean.getData(),JumpUrlBean.class);
                // A null parse result only dismisses the dialog and does nothing else.
                if(jumpUrlBean!=null){

                    // Ids 101 and 2004 run identical WeChat Open SDK code. The response's
                    // wx_org_id and new_wx_path become the mini program's user name and path, and
                    // the release build is requested. All other ids open a web view instead.
                    if(platformId== 101){
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity,
                                "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = jumpUrlBean.getWx_org_id();
                        req.path = jumpUrlBean.getNew_wx_path();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else if(platformId== 2004){
                        IWXAPI api = WXAPIFactory.createWXAPI(mActivity,
                                "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = jumpUrlBean.getWx_org_id();
                        req.path = jumpUrlBean.getNew_wx_path();
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    }else{
                        // Every web view page gets local_show_back, need_token false and the
                        // response's h5_url, and the id only picks the title options. For example,
                        // 504 adds show_title, title_bar_white, its title text and referer_type 1.
                        // An id with no branch, such as 9999, only sets show_title to false.
                        Bundle bundle=new Bundle();
                        bundle.putBoolean("local_show_back", true);
                        if(platformId== 502){
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "美团外卖");
                            bundle.putInt("referer_type",1);
                        }else if(platformId== 504){
                            bundle.putBoolean("show_title", true);
                            bundle.putBoolean("title_bar_white", true);
                            bundle.putString("title_text", "美团团购");
                            bundle.putInt("referer_type",1);
                        }else if(platformId== 505){
                            bundle.putBoolean("show_title", true);
                            bundle.putBoolean("title_bar_white", true);
                            bundle.putString("title_text", "大众点评");
                        }else if(platformId== 1201){
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "电影演出");
                        }else if(platformId== 801){
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "肯德基");
                        }else if(platformId== 2006){
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "饿了么");
                            bundle.putBoolean("once_back", true);
                        }else {
                            bundle.putBoolean("show_title", false);
                        }
                        bundle.putBoolean("need_token", false);
                        bundle.putString("url",jumpUrlBean.getH5_url());
                        // Ids 502, 504, 505 and 2006 open the biyingniao browser route. Ids 1201,
                        // 801 and any other id use the pay web view route.
                        if(platformId== 502||platformId== 505
                                ||platformId== 504||platformId== 2006){
                            UIRouterUtils.openRouterUri(mActivity,
                                    "xblife://browser/webView/biyingniao", bundle);
                        }else {
                            UIRouterUtils.openRouterUri(mActivity,
                                    "xblife://browser/pay/webView", bundle);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                takeOutLoadingDialog.dismiss();
            }
        });
    }

    public void getHomeNotice() {
        Map<String,String> map=new HashMap<>();
        map.put("client","1");
        map.put("number","bendishenghuo");
        GetHomeNoticeApi getHomeNoticeApi=new GetHomeNoticeApi(map);
        getHomeNoticeApi.setCache(true);
        HttpUtils.doHttp(mActivity, getHomeNoticeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                // The id kept under TAKEOUT_LAST_NOTICE_ID defaults to -1 when no value is saved.
                // With nothing stored, any notice with content is therefore shown.
                int lastId=(Integer)PreferencesUtil.getInstance()
                        .getParam(SharedPreParam.TAKEOUT_LAST_NOTICE_ID,-1);
                // Parsed from the full response JSON rather than the data field used by the other
                // two requests, so the notice body sits under HomeNoticeBean's own getData.
                mHomeNoticeBean=JsonUtils.fromJson(commonBean.getJson(), HomeNoticeBean.class);
                if(mHomeNoticeBean!=null&&mHomeNoticeBean.getData()!=null){
                    // Non-empty content decides whether a notice exists, but the marquee shows its
                    // title. A notice whose id equals the stored one is hidden: a stored 7 and a
                    // received 7 hide the bar, while a received 8 shows it.
                    if(!TextUtils.isEmpty(mHomeNoticeBean.getData().getContent())){

                        mNoticeId=mHomeNoticeBean.getData().getId();
                        if(lastId==mNoticeId){
                            mTakeoutActivityMainBinding.noticeLayout.setVisibility(View.GONE);
                        }else{
                            mTakeoutActivityMainBinding.noticeLayout.setVisibility(View.VISIBLE);
                            mTakeoutActivityMainBinding.marqueeView.setText(mHomeNoticeBean.getData().getTitle());
                            // The marquee is given its text, white colour and speed before init
                            // receives the window manager, and scrolling starts last.
                            mTakeoutActivityMainBinding.marqueeView.setColors(mActivity.getResources().getColor(R.color.white));
                            mTakeoutActivityMainBinding.marqueeView.setSpeed(6.0);
                            mTakeoutActivityMainBinding.marqueeView.init(mActivity.getWindowManager());
                            mTakeoutActivityMainBinding.marqueeView.startScroll();
                        }
                    }else{
                        mTakeoutActivityMainBinding.noticeLayout.setVisibility(View.GONE);
                    }
                }else{
                    mTakeoutActivityMainBinding.noticeLayout.setVisibility(View.GONE);
                }
            }

            // On failure the notice layout keeps its current visibility.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * Hides only the six platform icons, never the section layouts that contain them. getNavList
     * calls it before each request.
     */
    private void setAllItemHide(){
        mTakeoutActivityMainBinding.ivMeituanTakeout.setVisibility(View.GONE);
        mTakeoutActivityMainBinding.ivElemaTakeout.setVisibility(View.GONE);
        mTakeoutActivityMainBinding.ivDianpingCoupon.setVisibility(View.GONE);
        mTakeoutActivityMainBinding.ivTuangouCoupon.setVisibility(View.GONE);
        mTakeoutActivityMainBinding.ivMovieCoupon.setVisibility(View.GONE);
        mTakeoutActivityMainBinding.ivKfcCoupon.setVisibility(View.GONE);
    }

    /**
     * Maps a platform id to its icon. Ids 502, 101, 505, 504, 1201 and 801 each have one, and any
     * other id is ignored. It is called once per list entry, so a duplicate id just sets the same
     * icon visible again.
     */
    private void setItemView(int id){

        if(id== 502){
            mTakeoutActivityMainBinding.ivMeituanTakeout.setVisibility(View.VISIBLE);
        }else if(id== 101){
            mTakeoutActivityMainBinding.ivElemaTakeout.setVisibility(View.VISIBLE);
        }else if(id== 505){
            mTakeoutActivityMainBinding.ivDianpingCoupon.setVisibility(View.VISIBLE);
        }else if(id== 504){
            mTakeoutActivityMainBinding.ivTuangouCoupon.setVisibility(View.VISIBLE);
        }else if(id== 1201){
            mTakeoutActivityMainBinding.ivMovieCoupon.setVisibility(View.VISIBLE);
        }else if(id== 801){
            mTakeoutActivityMainBinding.ivKfcCoupon.setVisibility(View.VISIBLE);
        }
    }
}
