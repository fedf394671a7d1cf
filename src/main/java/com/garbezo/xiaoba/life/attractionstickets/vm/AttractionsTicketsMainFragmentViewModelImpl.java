/*
 * Loads and shows the data for the attraction tickets home screen: a notice bar, two
 * recommendation lists, a paged list of scenic spots for the current city, and an epidemic policy
 * dialog. Each public method builds a parameter map, sends it through HttpUtils.doHttp, parses the
 * JSON in the success callback and writes straight into the bound views. The city and city code
 * are read from static fields on AttractionsTicketsMainFragment, and getRandomCityRecommend writes
 * the city code back there. The paged search keeps its rows in mData and relies on the caller
 * setting isClearList before a fresh query.
 */
package com.garbezo.xiaoba.life.attractionstickets.vm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsRandomRecommendAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsRecommendAdapter;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.CityRecommendApi;
import com.garbezo.xiaoba.life.attractionstickets.api.EpidemicQueryApi;
import com.garbezo.xiaoba.life.attractionstickets.api.RandomCityRecommendApi;
import com.garbezo.xiaoba.life.attractionstickets.api.SearchForScenicSpotsInASpecificCityApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.AttractionsTicketsHomeNoticeBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.CityRecommendBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.EpidemicQueryBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.RandomCityRecommendBean;
import com.garbezo.xiaoba.life.attractionstickets.beans.SearchForScenicSpotsInASpecificCityBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentMainBinding;
import com.garbezo.xiaoba.life.attractionstickets.fragment.AttractionsTicketsMainFragment;
import com.garbezo.xiaoba.life.attractionstickets.view.HomeFragmentView;
import com.garbezo.xiaoba.life.component.api.GetNoticePopup;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttractionsTicketsMainFragmentViewModelImpl extends BaseVM<AttractionsTicketsMainFragment> implements AttractionsTicketsMainFragmentViewModel {

    private FragmentActivity mActivity;
    /**
     * Set by each successful getHomeNotice response, even when parsing yields null; it stays null
     * until the first response arrives.
     */
    public AttractionsTicketsHomeNoticeBean mAttractionsTicketsHomeNoticeBean;
    /**
     * May be null; both search callbacks check it before hiding the skeleton screen.
     */
    private HomeFragmentView mHomeFragmentView;
    private AttractionsticketsFragmentMainBinding mAttractionsticketsFragmentMainBinding;
    // 这里是全部景区的list
    private List<SearchForScenicSpotsInASpecificCityBean.DataBean> mData = new ArrayList<>();
    /**
     * Set to true by a caller before a fresh query so the next successful page replaces mData
     * instead of extending it; it is reset to false after every search response, success or error.
     */
    public boolean isClearList = false;
    /**
     * Holds the city name from the last successful random recommendation, or null before one
     * arrives.
     */
    public String randomCityName;

    /**
     * The activity is cast to BaseActivity in every request and click handler, so it must be a
     * BaseActivity or those calls throw ClassCastException.
     */
    public AttractionsTicketsMainFragmentViewModelImpl(FragmentActivity activity, AttractionsticketsFragmentMainBinding attractionsticketsFragmentMainBinding, HomeFragmentView mHomeFragmentView) {
        mAttractionsticketsFragmentMainBinding = attractionsticketsFragmentMainBinding;
        mActivity = activity;
        this.mHomeFragmentView = mHomeFragmentView;
    }

    @Override
    public void getHomeNotice() {
        // The notice request sends a fixed client value and a fixed number key, so the screen
        // always asks for the same notice channel.
        HashMap<String, String> map = new HashMap<>();
        map.put("client", "1");
        map.put("number", "jingqumenpiao");
        GetNoticePopup api = new GetNoticePopup(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                // The parsed notice is kept in the public field so other code can read it after
                // the callback.
                mAttractionsTicketsHomeNoticeBean = JsonUtils.fromJson(json.getJson(), AttractionsTicketsHomeNoticeBean.class);
                if (mAttractionsTicketsHomeNoticeBean != null && mAttractionsTicketsHomeNoticeBean.getData()!=null) {
                    if (!TextUtils.isEmpty(mAttractionsTicketsHomeNoticeBean.getData().getTitle())) {
                        // Reads the last stored notice id, with -1 when none is stored; the cast
                        // needs the stored value to be an Integer.
                        Integer attractions_tickets_home_last_notice_id = (Integer) PreferencesUtil.getInstance().getParam(SharedPreParam.ATTRACTIONS_TICKETS_HOME_LAST_NOTICE_ID, -1);
                        // A notice whose id matches the stored one is hidden, so each notice id
                        // shows only until its id is saved under that key.
                        if (attractions_tickets_home_last_notice_id.intValue() == mAttractionsTicketsHomeNoticeBean.getData().getId().intValue()) {
                            mAttractionsticketsFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                        } else {
                            mAttractionsticketsFragmentMainBinding.noticeLayout.setVisibility(View.VISIBLE);
                            // Text, colour and speed are set before init and startScroll, so the
                            // marquee starts with the new title.
                            mAttractionsticketsFragmentMainBinding.marqueeView.setText(mAttractionsTicketsHomeNoticeBean.getData().getTitle());
                            mAttractionsticketsFragmentMainBinding.marqueeView.setColors(Color.parseColor("#666666"));
                            mAttractionsticketsFragmentMainBinding.marqueeView.setSpeed(3.5);
                            mAttractionsticketsFragmentMainBinding.marqueeView.init(mActivity.getWindowManager());
                            mAttractionsticketsFragmentMainBinding.marqueeView.startScroll();
                        }
                    } else {
                        // A notice with an empty title is treated like no notice at all.
                        mAttractionsticketsFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                    }
                }else {
                    // A null bean or a bean without data also hides the bar.
                    mAttractionsticketsFragmentMainBinding.noticeLayout.setVisibility(View.GONE);
                }
            }

            // On error the notice layout keeps whatever visibility it already had.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void getCityRecommend() {
        Map<String, String> map = new HashMap<>();
        // The 全部 city choice is sent as an empty city, unlike the scenic spot search, which
        // substitutes a named city.
        if ("全部".equals(AttractionsTicketsMainFragment.city)) {
            map.put("city", "");
        } else {
            map.put("city", AttractionsTicketsMainFragment.city);
        }
        CityRecommendApi api = new CityRecommendApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                CityRecommendBean cityRecommendBean = JsonUtils.fromJson(json.getJson(), CityRecommendBean.class);
                if (cityRecommendBean != null && cityRecommendBean.getData() != null) {
                    // The title is the returned city in corner brackets followed by the returned
                    // content text.
                    mAttractionsticketsFragmentMainBinding.tvRecommendTitle.setText("「" + cityRecommendBean.getData().getCity() + "」" + cityRecommendBean.getData().getContent());
                    List<CityRecommendBean.DataBean.ListBean> cityRecommendList = cityRecommendBean.getData().getList();
                    // city recommend
                    AttractionsTicketsRecommendAdapter adapter = new AttractionsTicketsRecommendAdapter(mActivity, cityRecommendList);
                    // The listener captures cityRecommendList, so a click position is read against
                    // the list this adapter was built from.
                    adapter.setListener(new AttractionsTicketsRecommendAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            // Before routing, the item's image is stored in SPUtils under its
                            // scenic id as key, so a later click on the same spot overwrites the
                            // entry.
                            SPUtils.getInstance().put(cityRecommendList.get(postion).getScenic_id(), cityRecommendList.get(postion).getImg());
                            Bundle bundle = new Bundle();
                            bundle.putString("scenic_id", cityRecommendList.get(postion).getScenic_id());
                            // The details screen receives only the scenic id in the bundle.
                            UIRouterUtils.openRouterUri((BaseActivity) mActivity, "xblife://attractionstickets/scenic/spot/details", bundle);
                        }
                    });
                    mAttractionsticketsFragmentMainBinding.rcRecommend.setAdapter(adapter);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void getRandomCityRecommend() {
        Map<String, String> map = new HashMap<>();
        // Sends whatever city code is currently held in the static field, which may be the code
        // returned by the previous call.
        map.put("city_code", AttractionsTicketsMainFragment.city_code);
        RandomCityRecommendApi api = new RandomCityRecommendApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                RandomCityRecommendBean randomCityRecommendBean = JsonUtils.fromJson(json.getJson(), RandomCityRecommendBean.class);
                if (randomCityRecommendBean != null && randomCityRecommendBean.getData() != null) {
                    // The returned city code replaces the shared static value, so the next call
                    // sends the city that was just recommended.
                    AttractionsTicketsMainFragment.city_code = randomCityRecommendBean.getData().getCity_code();
                    randomCityName = randomCityRecommendBean.getData().getCity();
                    mAttractionsticketsFragmentMainBinding.tvRecommendTitleGreen.setText("「" + randomCityRecommendBean.getData().getCity() + "」" + randomCityRecommendBean.getData().getContent());
                    List<RandomCityRecommendBean.DataBean.ListBean> randomCityRecommendList = randomCityRecommendBean.getData().getList();
                    // random city recommend
                    AttractionsTicketsRandomRecommendAdapter mAttractionsTicketsRandomRecommendAdapter;
                    // At most three items are shown: a list of 5 gives subList(0, 3), which is a
                    // view of the first three elements; click positions 0 to 2 therefore index the
                    // same items in the full list.
                    if (randomCityRecommendList.size()>3){
                        mAttractionsTicketsRandomRecommendAdapter = new AttractionsTicketsRandomRecommendAdapter(mActivity,randomCityRecommendList.subList(0,3));
                    }else {
                        mAttractionsTicketsRandomRecommendAdapter = new AttractionsTicketsRandomRecommendAdapter(mActivity, randomCityRecommendList);
                    }
                    mAttractionsTicketsRandomRecommendAdapter.setListener(new AttractionsTicketsRandomRecommendAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion) {
                            SPUtils.getInstance().put(randomCityRecommendList.get(postion).getScenic_id(), randomCityRecommendList.get(postion).getImg());
                            Bundle bundle = new Bundle();
                            bundle.putString("scenic_id", randomCityRecommendList.get(postion).getScenic_id());
                            UIRouterUtils.openRouterUri((BaseActivity) mActivity, "xblife://attractionstickets/scenic/spot/details", bundle);
                        }
                    });
                    mAttractionsticketsFragmentMainBinding.rcRecommendGreen.setAdapter(mAttractionsTicketsRandomRecommendAdapter);
                }

            }

            // A failed random recommendation leaves the previous title, list and city code in
            // place.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void searchForScenicSpotsInASpecificCity(int page, String sort, String longitude, String latitude) {
        Map<String, String> map = new HashMap<>();
        // Here the 全部 choice becomes 杭州, so the search always sends a named city.
        if ("全部".equals(AttractionsTicketsMainFragment.city)) {
            map.put("city", "杭州");
        } else {
            map.put("city", AttractionsTicketsMainFragment.city);
        }
        map.put("page", String.valueOf(page));
        // Pages are requested 20 rows at a time; page numbers come from the caller unchanged.
        map.put("pageSize", "20");
        map.put("sort", sort);
        map.put("is_home", "true");
        // Coordinates are sent only for sort "2" and only when both are non-empty; any other sort
        // ignores them.
        if ("2".equals(sort) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        SearchForScenicSpotsInASpecificCityApi api = new SearchForScenicSpotsInASpecificCityApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                // The skeleton screen is hidden on every successful response, whether or not rows
                // came back.
                if (mHomeFragmentView!=null){
                    mHomeFragmentView.hideSkeletonScreen();
                }
                SearchForScenicSpotsInASpecificCityBean searchForScenicSpotsInASpecificCityBean = JsonUtils.fromJson(json.getJson(), SearchForScenicSpotsInASpecificCityBean.class);

                if (searchForScenicSpotsInASpecificCityBean!=null && searchForScenicSpotsInASpecificCityBean.getData()!=null){
                    // Only a non-empty page touches mData and the list; an empty page after the
                    // first leaves the shown rows as they are.
                    if (searchForScenicSpotsInASpecificCityBean.getData().size() > 0) {
                        mAttractionsticketsFragmentMainBinding.multipleState.showSuccess();

                        // Clearing happens inside the non-empty branch, so a fresh query that
                        // returns nothing does not clear here; the page 1 check below handles that
                        // case.
                        if (isClearList) {
                            mData.clear();
                        }
                        mData.addAll(searchForScenicSpotsInASpecificCityBean.getData());

                        // The adapter is built over the whole of mData on each non-empty page, and
                        // shown for a new query only; a further page goes to the adapter already
                        // shown, below. The click handler indexes mData directly, so adapter
                        // positions must stay in step with mData.
                        AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter mAdapter = new AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter(mActivity, mData);
                        // The adapter gets the same coordinates and sort that were used for the
                        // request.
                        mAdapter.setLongitudeAndLatitude(longitude, latitude);
                        mAdapter.setSort(sort);
                        mAdapter.setIsInMainPage(true);
                        mAdapter.setListener(new AttractionsTicketsSearchForScenicSpotsInASpecificCityAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                // mData is read at click time, so the position maps to the current
                                // contents of the shared list.
                                SPUtils.getInstance().put(mData.get(postion).getScenic_id(), mData.get(postion).getImg());
                                Bundle bundle = new Bundle();
                                bundle.putString("scenic_id", mData.get(postion).getScenic_id());
                                UIRouterUtils.openRouterUri((BaseActivity) mActivity, "xblife://attractionstickets/scenic/spot/details", bundle);
                            }
                        });
                        // This branch is the append case: no clear was requested and an adapter is
                        // already attached.
                        if (!isClearList && mAttractionsticketsFragmentMainBinding.rcAttractions.getAdapter() != null) {
                            // The shown adapter reads mData too: only the new rows are added, and the
                            // former last row is bound again, as only the last row shows the bottom line.
                            int added = searchForScenicSpotsInASpecificCityBean.getData().size();
                            mAttractionsticketsFragmentMainBinding.rcAttractions.getAdapter().notifyItemRangeInserted(mData.size() - added, added);
                            mAttractionsticketsFragmentMainBinding.rcAttractions.getAdapter().notifyItemChanged(mData.size() - added - 1);
                        } else {
                            // A fresh query, or the first page when no adapter is attached yet,
                            // replaces the adapter; its positions start at 0 over the whole of
                            // mData.
                            mAttractionsticketsFragmentMainBinding.rcAttractions.setAdapter(mAdapter);
                        }
                    }

                    // An empty first page empties mData and shows the empty view with a fixed
                    // message.
                    if (page == 1 && searchForScenicSpotsInASpecificCityBean.getData().size() == 0) {
                        mData.clear();
                        mAttractionsticketsFragmentMainBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "未查询到相应景区");
                    }
                }else {
                    // A null bean or null data also shows the empty view, but leaves mData as it
                    // was.
                    mAttractionsticketsFragmentMainBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view, "未查询到相应景区");
                }


                // Resetting here means a clear request lasts for one response only.
                isClearList = false;
                // Load more is finished on every response so the refresh layout stops its footer
                // indicator.
                mAttractionsticketsFragmentMainBinding.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(ApiException e) {
                if (mHomeFragmentView!=null){
                    mHomeFragmentView.hideSkeletonScreen();
                }
                // The error path also resets the flag and finishes load more, so a failed fresh
                // query does not carry the clear into the next request.
                isClearList = false;
                mAttractionsticketsFragmentMainBinding.smartRefreshLayout.finishLoadMore();
                // mData is not touched on error, so the rows stay in memory behind the failure
                // view.
                mAttractionsticketsFragmentMainBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void epidemicQuery(String from_station_name, String to_station_name) {
        Map<String, String> map = new HashMap<>();
        // Both station names are sent as given and are passed on again to label the two sides of
        // the dialog text.
        map.put("from_station_name", from_station_name);
        map.put("to_station_name", to_station_name);
        EpidemicQueryApi api = new EpidemicQueryApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean json) {
                EpidemicQueryBean epidemicQueryBean = JsonUtils.fromJson(json.getJson(), EpidemicQueryBean.class);
                // Only a non-null bean opens the popup; its data object is passed on as returned.
                if (epidemicQueryBean != null) {
                    showEpidemicPopup(epidemicQueryBean.getData(), from_station_name, to_station_name);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void showEpidemicPopup(EpidemicQueryBean.DataBean data, String from_station_name, String to_station_name) {
        // The common popup layout is reused; the dialog is created through the shared
        // DialogFactory instance, which is also used to dismiss it below.
        Window dialogWindow = DialogFactory.getInstance().createDialog(R.layout.attractionstickets_popoup_common, mActivity, true);

        RelativeLayout rlTitle = (RelativeLayout) dialogWindow.findViewById(R.id.rl_title);
        TextView tvJustContent = (TextView) dialogWindow.findViewById(R.id.tv_just_content);
        TextView tvTitle = (TextView) dialogWindow.findViewById(R.id.tv_title);
        TextView tvContentWithLineSpacing = (TextView) dialogWindow.findViewById(R.id.tv_content_with_linespacing);
        TextView tvEntire = (TextView) dialogWindow.findViewById(R.id.tv_entire);

        // The plain content view is hidden and the titled, line-spaced variant is shown instead.
        tvJustContent.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        tvContentWithLineSpacing.setVisibility(View.VISIBLE);

        tvTitle.setText("疫情政策");
        // The content view scrolls on its own, so long policy text fits inside the dialog.
        tvContentWithLineSpacing.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A value of exactly one newline marks a side with no policy, and that side gets the fixed
        // no-special-measures sentence; when both are a lone newline, none of the three branches
        // sets the text.
        if ("\n".equals(data.getOut_desc()) && !"\n".equals(data.getLow_in_desc())) {
            tvContentWithLineSpacing.setText(from_station_name + "疫情政策：\n此地区暂无特殊疫情防控政策措施。\n\n" + to_station_name + "疫情政策：\n到达: " + data.getLow_in_desc());
        }
        // Departure text comes from getOut_desc and arrival text from getLow_in_desc; the from
        // station is always listed first.
        if (!"\n".equals(data.getOut_desc()) && "\n".equals(data.getLow_in_desc())) {
            tvContentWithLineSpacing.setText(from_station_name + "疫情政策：\n出发: " + data.getOut_desc() + "\n\n" + to_station_name + "疫情政策：\n此地区暂无特殊疫情防控政策措施。");
        }
        // When both sides have text, both are shown, each under its own station heading, separated
        // by a blank line.
        if (!"\n".equals(data.getOut_desc()) && !"\n".equals(data.getLow_in_desc())) {
            tvContentWithLineSpacing.setText(from_station_name + "疫情政策：\n出发: " + data.getOut_desc() + "\n\n" + to_station_name + "疫情政策：\n到达: " + data.getLow_in_desc());
        }

        // The close view dismisses through DialogFactory rather than through a dialog reference
        // held here.
        tvEntire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }
}
