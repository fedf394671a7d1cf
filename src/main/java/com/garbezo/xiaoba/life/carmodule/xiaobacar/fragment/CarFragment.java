/*
 * Builds the car home screen: a header with a banner, a hot-car grid and shortcut buttons sits
 * above a brand list grouped by the first letter of each brand's pinyin, with a letter bar that
 * jumps to a group. initData starts a chain of requests: hot cars first, then brands and banner,
 * which are requested only from the hot-car success callback. The brand callback builds the
 * section lists, which registerListener hands to the adapter and letter bar. Offline, the content
 * is hidden, and the retry button reruns the chain. whenScroll shows or hides the letter bar and
 * to-top icon together.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.BuyCarExplainActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSearchActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarSpectionAreaActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.DealerActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.MoreHotCarActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SeeCarTypeActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.SelectCarModelActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.CarBrandsAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.HotSaleCarAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.BannerDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.BrandsDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.HotSaleCarBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.BladeView;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.PinnedHeaderListView;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.FlyBanner;
import com.garbezo.xiaoba.life.widget.ImageBanner;
import com.garbezo.xiaoba.life.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汽车主页
 */

public class CarFragment extends BaseFragment implements View.OnClickListener, CarBrandsAdapter.IScrollListener {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mListView)
    PinnedHeaderListView mListView;
    @Bind(R.id.mLetterListView)
    BladeView mLetterListView;
    @Bind(R.id.iv_to_top)
    ImageView ivToTop;
    @Bind(R.id.rl_have_net)
    RelativeLayout rlHaveNet;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.tv_left_title)
    TextView tvLeftTitle;
    private ImageBanner car_banner;
    private TextView tv_condition_select_car, tv_more_car_type, tv_dealer, tv_half_price;
    private NoScrollGridView gv_hot_car;
    /**
     * Cars from the latest hot-sale response, shown in gv_hot_car.
     */
    private List<HotSaleCarBean.DataBean.CarsBean> hotSaleCarData;
    private ImageView iv_right;
    private List<BrandsDataBean.DataBean> brandsData;
    /**
     * Company from the hot-sale response, serialized by Gson. It stays null until a response
     * carries one and is passed as is to the dealer screen.
     */
    private String companyJson;

    private LinearLayout header_car_home;
    private String datas[];
    /**
     * Uppercase initials, sorted A to Z once setBrandData finishes.
     */
    private List<String> mSections;// 分组名的集合
    /**
     * Row offset of each section's first brand, in the same order as mSections.
     */
    private List<Integer> mPositions;
    /**
     * Maps an initial to the same offset, for lookups from the letter bar.
     */
    private Map<String, Integer> mIndexer;
    /**
     * Brand names under each initial keep the order in which they arrived.
     */
    private Map<String, List<String>> mMap;// 分组名对应的具体数据的集合
    /**
     * Only ever applied to a single uppercase character, so it accepts A to Z. The bracket also
     * lists a comma, which it accepts too, and an empty string never matches.
     */
    private static final String FORMAT = "^[a-z,A-Z].*$";


    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_car, null);
        // Binding must come first because addHeaderView reads mListView.
        ButterKnife.bind(this, view);
        // The header goes in before any adapter is set on the list, which happens later in
        // registerListener.
        addHeaderView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One-shot flag: it is cleared before the dialog opens, so the dialog shows once each time
        // the flag is set and not again when the fragment is recreated.
        boolean isShow = PrefUtils.getBoolean(getActivity(), "isShow", false);
        if (isShow) {
            PrefUtils.putBoolean(getActivity(), "isShow", false);
            showDialog();
        }
    }

    @Override
    public void initData() {
        super.initData();
        setFragmentTitle();
        httpHotCar();
    }

    private void addHeaderView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.header_car_homepage, null);
        header_car_home = (LinearLayout) headerView;
        tv_condition_select_car = (TextView) headerView.findViewById(R.id.tv_condition_select_car);//筛选选车
        tv_dealer = (TextView) headerView.findViewById(R.id.tv_dealer);//经销商
        tv_half_price = (TextView) headerView.findViewById(R.id.tv_half_price);//半价购车
        gv_hot_car = (NoScrollGridView) headerView.findViewById(R.id.gv_hot_car);//热卖车型
        tv_more_car_type = (TextView) headerView.findViewById(R.id.tv_more_car_type);//更多车型
        iv_right = (ImageView) headerView.findViewById(R.id.iv_right);//热卖车型 向右箭头
        car_banner = (ImageBanner) headerView.findViewById(R.id.car_banner);//汽车频道 广告位 banner图
        car_banner.setOnClickListener(this);
        // Adding the header makes it list position 0, which is why brand offsets are shifted by
        // one when jumping from the letter bar.
        mListView.addHeaderView(headerView);
    }

    private void httpHotCar() {
        // Offline, the header and list are hidden, only the retry panel shows, and nothing is
        // requested.
        if (NetworkUtils.isNetworkOk(activity)) {
            header_car_home.setVisibility(View.VISIBLE);
            rlHaveNet.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);

            HashMap<String, String> map = new HashMap<>();
            // Only the first page of six hot-sale cars is asked for.
            map.put("page", "1");
            map.put("pageSize", "6");
            VolleyUtils.with(activity).postShowLoading("car/car/hot-sale", map, new VolleyUtils.Callback() {

                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    String hotCarData = jsonObject.toString();
                    Gson gson = new Gson();
                    HotSaleCarBean hotSaleCarBean = gson.fromJson(hotCarData, HotSaleCarBean.class);
                    HotSaleCarBean.DataBean data = hotSaleCarBean.getData();

                    //设置热卖车型适配器
                    hotSaleCarData = data.getCars();
                    // A new adapter replaces the grid's contents on every successful response.
                    HotSaleCarAdapter adapter = new HotSaleCarAdapter(getActivity(), hotSaleCarData);
                    gv_hot_car.setAdapter(adapter);

                    //保存商家电话到本地 商家信息Json传递
                    HotSaleCarBean.DataBean.CompanyBean company = data.getCompany();
                    if (company != null) {
                        // Both sales phone numbers are saved only when the response has a company.
                        // Otherwise the earlier saved numbers and companyJson are kept.
                        PrefUtils.putString(getActivity(), "pre_sale_tel", company.getPre_sale_tel());
                        PrefUtils.putString(getActivity(), "after_sale_tel", company.getAfter_sale_tel());
                        companyJson = gson.toJson(company);
                    }
                    // Brands and banner are requested only from here, after the hot-sale response
                    // has been parsed, so they load after it and in that order of request.
                    httpCarBrands();

                    //获取最新的banner数据
                    httpCarBannerData();

                }
            });
        } else {
            header_car_home.setVisibility(View.GONE);
            rlHaveNet.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void httpCarBannerData() {
        VolleyUtils.with(activity).postShowLoading("car/activity", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String bannerData = jsonObject.toString();
                Gson gson = new Gson();
                BannerDataBean bannerDataBean = gson.fromJson(bannerData, BannerDataBean.class);
                final List<BannerDataBean.DataBean> data = bannerDataBean.getData();
                // An empty list hides the banner, though the margin, listener and an empty image
                // list are still set below.
                if (data.size() == 0) {
                    car_banner.setVisibility(View.GONE);
                } else {
                    car_banner.setVisibility(View.VISIBLE);
                }
                car_banner.setPointsBottomMargin(UIUtils.dip2Px(5));
                List<String> mImages = new ArrayList<>();
                // idsData and data share indices, so a clicked position picks both the id and the
                // matching title and link.
                final List<String> idsData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    mImages.add(data.get(i).getBanner_img());
                    idsData.add(data.get(i).getId());
                }

                //Banner的点击事件
                car_banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        String idStr = idsData.get(position);
                        // Slides without an id open nothing.
                        if (!TextUtils.isEmpty(idStr) && idStr.length() > 0) {
                            Intent intent = new Intent(activity, CarSpectionAreaActivity.class);
                            intent.putExtra("id_car_special", idStr);

                            //车特卖区域 页面标题 和 页面链接path
                            intent.putExtra("car_area_title", data.get(position).getTitle());
                            intent.putExtra("car_link", data.get(position).getPage_link());

                            startActivity(intent);
                        }
                    }
                });

                //加载图片数据
                car_banner.setImagesUrl(mImages);
            }
        });
    }

    private void httpCarBrands() {
        VolleyUtils.with(activity).postShowLoading("car/car/brands", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String hotCarBrands = jsonObject.toString();
                Gson gson = new Gson();
                BrandsDataBean brandsDataBean = gson.fromJson(hotCarBrands, BrandsDataBean.class);

                //品牌数据集合的初始化：先置空数据，再添加数据
                if (brandsData == null) brandsData = new ArrayList<>();
                brandsData.clear();
                brandsData.addAll(brandsDataBean.getData());

                //设置品牌适配器
                setBrandData();
            }
        });
    }

    private void showDialog() {
        // createDialog and closeDialog are inherited. Both buttons close the dialog, and the buy
        // button first opens the car type screen.
        Window dialog = createDialog(R.layout.dialog_car_home_page, getActivity(), 1.0, 1.0);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        dialog.findViewById(R.id.iv_go_to_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SeeCarTypeActivity.class);
                intent.putExtra("btnStr", "查看全部车型");
                startActivity(intent);
                closeDialog();
            }
        });

    }

    private void setBrandData() {
        // All four index structures are rebuilt from scratch on each call, so a reload never mixes
        // old and new groups.
        mSections = new ArrayList<>();
        mMap = new HashMap<>();
        mPositions = new ArrayList<>();
        mIndexer = new HashMap<>();

        for (int i = 0; i < brandsData.size(); i++) {
            String name = brandsData.get(i).getBrand_name();
            // The pinyin is trimmed so leading spaces do not hide the initial. An empty result
            // leaves first empty, and that brand is left out of every group.
            String brand_name_pinyin = brandsData.get(i).getBrand_name_pinyin().trim();
            String first = "";
            if (brand_name_pinyin.length() > 0) {
                first = brand_name_pinyin.substring(0, 1).toUpperCase();//首字母大写
            }
            LogUtils.d("brandName=" + name + ", brandNamePinyin=" + brand_name_pinyin + ",firstName=" + first);
            // 首先判断这个汉字拼音的首字母是不是字母
            if (first.matches(FORMAT)) {
                // 其次查找储存首字母的集合中是否已经存在当前的首字母
                if (mSections.contains(first)) {
                    // 如果存在，说明mSections集合已经添加过这条首字母
                    // 这一步是将当前的品牌名称添加到首字母对应的集合中
                    mMap.get(first).add(name);
                    // 如果不存在，说明还没有当前首字母分组
                } else {
                    // 添加首字母到首字母集合
                    mSections.add(first);
                    // 创建该首字母对应的品牌数据的集合
                    List<String> mNames = new ArrayList<>();
                    // 添加该品牌名称到当前新建的集合中
                    mNames.add(name);
                    // 添加的形式为（首字母，（品牌1，品牌2....））
                    mMap.put(first, mNames);
                }
            }

        }
        // 以首字母的A-Z顺序对首字母字段进行排序
        Collections.sort(mSections);
        // 每次添加首字母的总count数，需要在ListView中按照顺序显示
        int count = 0;

        // Example: initials arriving as B, A, A give mSections [B, A] before sorting and [A, B]
        // after. The loop then maps A to 0 and B to 2, mPositions becomes [0, 2] and count ends at
        // 3. These offsets count brands as if grouped in section order, so they match list rows
        // when brandsData already arrives in that order.
        for (int i = 0; i < mSections.size(); i++) {
            mIndexer.put(mSections.get(i), count);
            mPositions.add(count);
            count += mMap.get(mSections.get(i)).size();
        }
        //设置字母索引数据
        if (mLetterListView == null) return;
        // Reached only while the view is still bound. After onDestroyView unbinds it, a late
        // response stops at the null check above, and no listeners or adapter are set.
        mLetterListView.setData(mSections);
        // Runs on every brand load, so each reload installs a fresh adapter.
        registerListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void registerListener() {
        // The header shortcuts are wired only after brands arrive. Until then, taps on them do
        // nothing.
        tv_condition_select_car.setOnClickListener(this);
        tv_dealer.setOnClickListener(this);
        tv_half_price.setOnClickListener(this);
        tv_more_car_type.setOnClickListener(this);
        iv_right.setOnClickListener(this);

        mLetterListView.setOnItemClickListener(new BladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // With the example offsets, tapping B selects row 3: offset 2 plus the header at
                // row 0. The null check covers any letter not found in mIndexer.
                if (mIndexer.get(s) != null) {
                    mListView.setSelection(mIndexer.get(s) + 1);// 1为ListView添加的headView
                }
            }
        });
        // The adapter gets the full brandsData list together with the section names and their
        // start offsets.
        CarBrandsAdapter mAdapter = new CarBrandsAdapter(getActivity(), brandsData, mSections, mPositions);
        mAdapter.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
        // 设置滚动监听
        mListView.setOnScrollListener(mAdapter);
        // The pinned header is inflated with the list as parent but not attached, so its layout
        // params are built for the list.
        mListView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.city_list_head, mListView, false));

    }

    private void setFragmentTitle() {
        tvTitle.setText("销巴汽车");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("搜索");
        tvLeftTitle.setText("返回");
    }

    /**
     * The annotation lists the four ids bound in the view binder, which reach here through its
     * debounced listeners. The header ids reach this method through registerListener instead.
     */
    @OnClick({R.id.rl_back, R.id.iv_to_top, R.id.tv_subtitle, R.id.errorButton})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.rl_back:
                getActivity().finish();
                break;
            // The arrow and the more-types text share one destination.
            case R.id.iv_right://热卖选车 更多热卖车型
            case R.id.tv_more_car_type:
                Intent intent = new Intent(getActivity(), MoreHotCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_condition_select_car:
                Intent intent_car_model = new Intent(getActivity(), SelectCarModelActivity.class);
                startActivity(intent_car_model);
                break;
            case R.id.tv_dealer:
                Intent dealer = new Intent(getActivity(), DealerActivity.class);
                // companyJson is still null if no hot-sale response has carried a company.
                dealer.putExtra("companyJson", companyJson);
                startActivity(dealer);
                break;
            case R.id.tv_half_price:
                Intent intent_buy = new Intent(activity, BuyCarExplainActivity.class);
                startActivity(intent_buy);
                break;

            case R.id.iv_to_top:
                // Position 0 is the header, so this scrolls to the very top.
                mListView.smoothScrollToPosition(0);
                break;

            case R.id.tv_subtitle://进入搜索页
                Intent intentSearch = new Intent(getActivity(), CarSearchActivity.class);
                startActivity(intentSearch);
                break;

            case R.id.errorButton:
                // Retry reruns the whole chain, including the network check and the view toggling.
                httpHotCar();
                break;
            default:
                break;
        }
    }

    @Override
    public void whenScroll(boolean isShow) {
        // The letter bar and the to-top icon always show and hide together.
        if (isShow) {
            mLetterListView.setVisibility(View.VISIBLE);
            ivToTop.setVisibility(View.VISIBLE);
        } else {
            mLetterListView.setVisibility(View.GONE);
            ivToTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is the case the null check in setBrandData guards
        // against.
        ButterKnife.unbind(this);
    }
}
