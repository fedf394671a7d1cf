/*
 * Shows one shop's sub-page: a horizontal strip of top categories, an ad banner, a row of
 * second-level tags and a two-column goods list with pull-to-refresh and paging. Once the router
 * fills cateId and mShopId, onViewCreated builds the views and sends separate requests for
 * categories, page data and banner. The page data for the current top category fills the tag row,
 * which selects its first tag and loads page 1 of goods. Tapping a category repeats that chain,
 * and tapping a tag reloads only the goods. pageIndex, cateId and second_category_id are shared
 * state that every goods request reads, so they must be set before initGoodsList runs.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.adapter.BusinessGoodsAdapter;
import com.garbezo.xiaoba.life.business.adapter.BusinessTitleAdapter;
import com.garbezo.xiaoba.life.business.api.BusinessCategoryApi;
import com.garbezo.xiaoba.life.business.api.BusinessGoodsListApi;
import com.garbezo.xiaoba.life.business.api.BusinessSecondMainApi;
import com.garbezo.xiaoba.life.business.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.business.bean.SecondMainPageBean;
import com.garbezo.xiaoba.life.business.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyMenuPopuUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.TagAdapter;
import com.garbezo.xiaoba.life.widget.TagFlowLayout;
import com.garbezo.xiaoba.life.widget.ZhyFlowLayout;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.AutoSize;

/**
 * 经营分类下的页面集合
 */
public class BusinessSubPageActivity extends BaseActivity implements TagFlowLayout.OnSelectListener, MyMenuPopuUtils.popuUdeskChatListener {
	/**
	 * Filled from the "category_id" extra, replaced when a category title is tapped, and sent as
	 * self_top_category with each goods request.
	 */
	String cateId;//一级分栏目ID
	/**
	 * Filled from the "shop_id" extra and sent as self_id in every request; it also chooses the
	 * header image and banner label, and initView and getBannerData call equals on it.
	 */
	String mShopId;//商铺ID

	private ImageView iv_title;
	private RecyclerView recyclerView_title;
	private CommonBanner mBanner;
	private TagFlowLayout small_title_tag;
	private RecyclerView recyclerView_goods;
	private SmartRefreshLayout smartRefreshLayout;
	private MultipleStateLayout multipleStateLayout;

	private BusinessTitleAdapter titleAdapter;
	private BusinessGoodsAdapter goodsAdapter;

	/**
	 * One-based page number, reset to 1 whenever the category or the tag changes.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Set to 10 on refresh and 20 on load-more, stays 0 before either gesture, and is passed to
	 * SmartRefreshHelper.setRefreshLoadState after each goods response.
	 */
	private int refreshFlag = 0;
	private List<TitleCategoryBean.ListBean> categoryList = new ArrayList<>();
	/**
	 * Static selection map handed to BusinessTitleAdapter; initView recreates it empty and each
	 * title tap refills it.
	 */
	public static HashMap<Integer, Boolean> isChecked;
	private List<RecommendGoodsListBean.ListBean> goodsListBean = new ArrayList<>();
	/**
	 * Ad entries kept in the same order as the banner images, so a banner position indexes
	 * straight into this list; null until a banner response with data arrives.
	 */
	private List<AdSpaceBean.AdSpaceInfo> dataBean;
	private RelativeLayout rel_edit;
	private SecondMainPageBean mainPageBean;
	private LinearLayout ll_header;
	/**
	 * Id of the selected second-level tag, or an empty string when the tag list is empty.
	 */
	private String second_category_id;


	/**
	 * cateId and mShopId stay null until this injection runs, and the requests started in
	 * onViewCreated read both.
	 */
	@Override
	protected void onCreateViewBefore() {
		//注入要跳转的页本身的自动注入类的实例
		UIRouterUtils.autowire(this);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.business_activity_sub_page;
	}

	@Override
	protected void adaptiveStatusBar(View view) {
		StatusBarUtil.setDarkMode(this);
		StatusBarUtil.setTransparentForImageView(this, null);
	}

	@Override
	public void onViewCreated(View contentView) {
		super.onViewCreated(contentView);

		// The views and adapters must exist before the requests start, because the callbacks write
		// into them.
		initView();
		initEvent();
		// Goods are not requested here; initSmallTitleData requests them once the page data
		// arrives.
		categoryData();//获取分类标签
		indexData(cateId);
		getBannerData(mShopId);
	}

	private void initView() {
		ll_header = findViewById(R.id.ll_header);
		// Top padding equal to the status bar height keeps the header clear of the bar that
		// adaptiveStatusBar makes transparent.
		ll_header.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
		recyclerView_title = findViewById(R.id.title_RecyclerView);
		mBanner = findViewById(R.id.mBanner);
		small_title_tag = findViewById(R.id.small_title_tag);
		recyclerView_goods = findViewById(R.id.mRecyclerView);
		smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
		multipleStateLayout = findViewById(R.id.multiple_state);
		iv_title = findViewById(R.id.iv_title);
		recyclerView_goods.setFocusable(false);

		isChecked = new HashMap<>();
		// Picks the header image by shop id; an id that matches none of these branches leaves
		// iv_title as inflated.
		if (mShopId.equals("6")) {
			iv_title.setImageResource(R.mipmap.business_jewel_icon);
		} else if (mShopId.equals("5")) {
			iv_title.setImageResource(R.mipmap.business_costume_icon);
		} else if (mShopId.equals("7")) {
			iv_title.setImageResource(R.mipmap.business_house_icon);
		} else if (mShopId.equals("8")) {
			iv_title.setImageResource(R.mipmap.business_jewel_icon_three_year);
		} else if (mShopId.equals("10")) {
			iv_title.setImageResource(R.mipmap.business_logo_official_supermarket);
		}

		mBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Ignores taps that come before banner data arrives; position indexes dataBean
				// directly because the image urls were added in the same order.
				if (dataBean == null) {
					return;
				}
				UIRouterUtils.routerJump(activity, dataBean.get(position).getHref(), "", false, true);
			}
		});
	}

	private void initEvent() {
		addClickListener(R.id.iv_back, R.id.iv_more, R.id.rel_edit);
		small_title_tag.setOnSelectListener(this);
		//分类标签
		RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, recyclerView_title);
		//瀑布流
		RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView_goods, 2);
		//商品列表
		goodsAdapter = new BusinessGoodsAdapter(this);
		recyclerView_goods.setAdapter(goodsAdapter);

		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Requests the next page; if the request fails, onError in initGoodsList steps
				// pageIndex back.
				pageIndex++;
				refreshFlag = 20;
				initGoodsList(false);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Restarts from page 1 with the current cateId and second_category_id.
				pageIndex = 1;
				refreshFlag = 10;
				initGoodsList(false);
			}
		});
	}

	private void categoryData() {
		Map<String, Object> map = new HashMap<>();
		map.put("self_id", mShopId);
		map.put("parent_id", "0");
		BusinessCategoryApi businessCategoryApi = new BusinessCategoryApi(map);
		HttpUtils.doHttp(activity, businessCategoryApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean result) {
				TitleCategoryBean titleCategoryBean = result.getDataAsBean(TitleCategoryBean.class);
				// The response replaces categoryList, and a new title adapter is built with cateId
				// parsed as an int as the initially selected category.
				categoryList = titleCategoryBean.getList();
				titleAdapter = new BusinessTitleAdapter(activity, categoryList, Integer.valueOf(cateId), new BusinessTitleAdapter.obtainPositionListener() {
					@Override
					public void obtainPosition(int firstVisibleItemPosition) {
						// Scrolls the strip to the position the adapter reports, but skips 0
						// because the strip already starts there.
						if (firstVisibleItemPosition == 0) {
							return;
						}
						recyclerView_title.scrollToPosition(firstVisibleItemPosition);
					}
				});
				recyclerView_title.setAdapter(titleAdapter);
				//点击分类标题
				titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// Every position is rewritten, so exactly one entry ends true; tapping 2
						// in a list of 4 gives {0:false, 1:false, 2:true, 3:false}.
						for (int i = 0; i < categoryList.size(); i++) {
							if (i == position) {
								isChecked.put(i, true);
							} else {
								isChecked.put(i, false);
							}
						}
						//点击放在中间
						ViewUtils.clickToAdjustItemLocation(recyclerView_title, view, position);
						BusinessTitleAdapter.setIsChecked(isChecked);
						titleAdapter.notifyDataSetChanged();
						// A new cateId sent through indexData rebuilds the tag row, which then
						// reloads goods from page 1 for the new category.
						cateId = String.valueOf(categoryList.get(position).getId());
						indexData(cateId);
					}
				});
			}

			// Failure is ignored: no title adapter is set and no message is shown.
			@Override
			public void onError(ApiException error) {

			}
		});

	}

	//首页资源数据
	private void indexData(String topId) {
		// A null or empty topId is sent as "0"; indexData("") sends top_cate_id "0", while
		// indexData("12") sends "12".
		String top_cate_id = "0";
		if (TextUtils.isEmpty(topId)) {
			top_cate_id = "0";
		} else {
			top_cate_id = topId;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("self_id", mShopId);
		map.put("top_cate_id", top_cate_id);
		BusinessSecondMainApi businessSecondMainApi = new BusinessSecondMainApi(map);
		HttpUtils.doHttp(activity, businessSecondMainApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean result) {
				mainPageBean = result.getDataAsBean(SecondMainPageBean.class);
				// Only second_cate is used from the page data, and building the tag row starts the
				// first goods page.
				initSmallTitleData(mainPageBean.getSecond_cate());
			}

			@Override
			public void onError(ApiException error) {
				ToastUtils.showShort(error.getDisplayMessage());
				// On failure the placeholder is shown and no goods load starts for this category.
				multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
			}
		});

	}

	private void getBannerData(String shopId) {
		Map<String, String> hashMap = new HashMap<>();
		// Each known shop id maps to an ad-space label, which is sent as labels[0] and later used
		// as the key that pulls that label's entry out of the response data.
		String label = "";
		if (shopId.equals("1")) {//超市
			label = "garbeZo_supermarket_second_top";
		} else if (shopId.equals("2")) {//电子设备
			label = "garbeZo_equipment_second_top";
		} else if (shopId.equals("5")) {//服饰
			label = "garbeZo_clothes_second_top";
		} else if (shopId.equals("6")) {//珠宝
			label = "garbeZo_jewelry_second_top";
		} else if (shopId.equals("7")) {//家具
			label = "garbeZo_furniture_second_top";
		} else if (shopId.equals("8")) {
			label = "garbeZo_typ_second_top";
		} else if (shopId.equals("10")) {//自营超市
			label = "garbeZo_new_business_second_top";
		}
		hashMap.put("labels[0]", label);
		// Copied into an effectively final local so the anonymous callback can read it.
		String finalLabel = label;
		AdvertisementSpaceNewApi advertisementSpaceNewApi = new AdvertisementSpaceNewApi(hashMap);
		HttpUtils.doHttp(activity, advertisementSpaceNewApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				String mainDataJson = JsonUtils.getJsonObject(response.getData(), finalLabel);
				// A blank entry skips the banner setup and leaves dataBean unchanged.
				if (!TextUtils.isEmpty(mainDataJson)) {
					dataBean = JsonUtils.fromJsons(mainDataJson, AdSpaceBean.AdSpaceInfo.class);
					List<String> imageUrls = new ArrayList<>();
					// Image urls are collected in dataBean order, which the banner click handler
					// depends on.
					if (dataBean.size() > 0) {
						for (int i = 0; i < dataBean.size(); i++) {
							imageUrls.add(dataBean.get(i).getImg_url());
						}
					}
					mBanner.setIndicatorGravity(7);//指示器位置
					mBanner.setIndicatorMargin(156);//指示器边距
					mBanner.setImages(imageUrls).setImageLoader(new BannerImageLoader()).start();
				}
			}

			@Override
			public void onError(ApiException error) {

			}
		});
	}


	//标签数据
	public void initSmallTitleData(final List<SecondMainPageBean.SecondCateBean> cateBeans) {
		// A null list returns early, so the previous tags and goods stay on screen.
		if (cateBeans == null) return;
		// The tag adapter gets its own copy of the list, while the tap listener below indexes the
		// original cateBeans; both hold the same elements in the same order.
		List<SecondMainPageBean.SecondCateBean> data = new ArrayList<>();
		data.addAll(cateBeans);
		final TagAdapter<SecondMainPageBean.SecondCateBean> mAdapter =
				new TagAdapter<SecondMainPageBean.SecondCateBean>((List<SecondMainPageBean.SecondCateBean>) data) {
					@Override
					public View getView(ZhyFlowLayout parent, int position, SecondMainPageBean.SecondCateBean bean) {
						TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.business_tag_text,
								small_title_tag, false);
						tv.setText(bean.getName());
						return tv;
					}
				};
		small_title_tag.setAdapter(mAdapter);
		// Shows the first tag as selected, which matches the second_category_id chosen just below.
		mAdapter.setSelectedList(0);

		if (cateBeans.size() > 0) {
			second_category_id = String.valueOf(cateBeans.get(0).getId());
		} else {
			second_category_id = "";
		}
		// Paging restarts for the new tag set; this first load passes false for needShowDialog,
		// while a tag tap passes true.
		pageIndex = 1;
		initGoodsList(false);


		small_title_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, ZhyFlowLayout parent) {
				second_category_id = String.valueOf(cateBeans.get(position).getId());
				pageIndex = 1;
				initGoodsList(true);
				return true;
			}
		});
	}


	/**
	 * 下方商品列表
	 */
	private void initGoodsList(boolean needShowDialog) {
		// TextUtils.isEmpty is also true for null, so a null id is turned into an empty string
		// before it goes into the request map.
		if (TextUtils.isEmpty(second_category_id)) {
			second_category_id = "";
		}
		Map<String, Object> map = new HashMap<>();
		map.put("page", pageIndex);
		map.put("pageSize", pageSize);
		map.put("self_id", mShopId);//商铺标记
		map.put("self_top_category", cateId);
		map.put("self_second_category", second_category_id);
		map.put("is_point_goods", "-1");

		BusinessGoodsListApi recommendGoodListApi = new BusinessGoodsListApi(map, needShowDialog);
		HttpUtils.doHttp(activity, recommendGoodListApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean result) {
				// Both finish calls run on every response, whether a refresh or a load-more
				// started it.
				smartRefreshLayout.finishRefresh();
				smartRefreshLayout.finishLoadMore();
				multipleStateLayout.showSuccess();
				RecommendGoodsListBean recommendGoodsListBean = result.getDataAsBean(RecommendGoodsListBean.class);
				// Later pages are appended to the adapter; an empty later page only sets
				// no-more-data and keeps the items already shown.
				if (pageIndex > 1) {
					goodsListBean = recommendGoodsListBean.getList();
					if (goodsListBean.size() > 0) {
						goodsAdapter.addData(goodsListBean);
					} else {
						smartRefreshLayout.setNoMoreData(true);
					}
				} else {
					// Page 1 replaces the adapter data; an empty first page clears the list and
					// shows the "no goods" placeholder.
					goodsListBean.clear();
					goodsListBean = recommendGoodsListBean.getList();
					if (goodsListBean.size() > 0) {
						goodsAdapter.setNewData(goodsListBean);
						smartRefreshLayout.setNoMoreData(false);
					} else {
						goodsAdapter.setNewData(goodsListBean);
						multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无相关商品");
					}
				}
				// Receives the flag from the last refresh or load-more gesture together with this
				// page's list.
				SmartRefreshHelper.setRefreshLoadState(refreshFlag, smartRefreshLayout, goodsListBean);

			}

			@Override
			public void onError(ApiException error) {
				smartRefreshLayout.finishRefresh();
				smartRefreshLayout.finishLoadMore();
				// Undoes the onLoadMore increment so the next load-more asks for the same page
				// again; a failed request for page 3 sets pageIndex back to 2.
				if (pageIndex > 1) {
					pageIndex = pageIndex - 1;
				}
				ToastUtils.showShort(error.getDisplayMessage());
				if (multipleStateLayout != null) {
					multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "商品出错啦");
				}

			}
		});
	}

	@Override
	public void onSelected(Set<Integer> selectPosSet) {
	}


	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (id == R.id.iv_back) {
			finish();
		} else if (id == R.id.iv_more) {
			showMenu();
		} else if (id == R.id.rel_edit) {
			Bundle bundle = new Bundle();
			bundle.putInt("search_type", 10);
			// mShopId must be a decimal integer string here, because Integer.parseInt throws
			// NumberFormatException for anything else.
			bundle.putInt("self_id", Integer.parseInt(mShopId));
			UIRouterUtils.openRouterUri(activity, "xblife://home/part/search", bundle);
		}
	}

	private void showMenu() {
		MyMenuPopuUtils myMenuPopuUtils = new MyMenuPopuUtils(BusinessSubPageActivity.this);
		myMenuPopuUtils.setUdeskChatListener(this);
		myMenuPopuUtils.setWidth(AppUiUtils.dip2Px(activity, 129));
		myMenuPopuUtils.setAnimationStyle(R.style.PopupAnimation);
		// The vertical offset is the status bar height plus two thirds of the title bar height; a
		// 24 px bar and a 60 px title bar give 24 + 40 = 64 px.
		int viewHeightRb = BarUtils.getStatusBarHeight() + (int) (activity.getResources().getDimension(R.dimen.HeightTitleBar) / 1.5);
		int marr = ConvertUtils.dp2px(7);
		AutoSize.autoConvertDensityOfGlobal(this);
		// Places the popup at the window's top-end corner, moved in by marr and down by
		// viewHeightRb.
		myMenuPopuUtils.showAtLocation(ll_header, Gravity.TOP | Gravity.END, marr, viewHeightRb);
	}

	/**
	 * 联系客服气泡点击事件
	 */
	@Override
	public void doUdeskListener(String flag) {
		showToast("数据待定");
	}
}
