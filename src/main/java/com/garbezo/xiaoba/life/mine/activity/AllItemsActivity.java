package com.garbezo.xiaoba.life.mine.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.bean.ThreeEntranceBean;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.api.CheckBindOrderApi;
import com.garbezo.xiaoba.life.component.api.FunctionEntranceApi;
import com.garbezo.xiaoba.life.component.bean.AccountBelongBean;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.bean.YinLianFaceTokenBean;
import com.garbezo.xiaoba.life.component.callback.YinLianFaceCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IThreeCheckClickService;
import com.garbezo.xiaoba.life.component.service.YLFaceService;
import com.garbezo.xiaoba.life.component.util.AppletsUtils;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.constant.Constants;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.YinLianFaceTokenApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyAppletAdapter;
import com.garbezo.xiaoba.life.mine.adapter.MySpaceAdapter;
import com.garbezo.xiaoba.life.mine.api.GetWhiteListApi;
import com.garbezo.xiaoba.life.mine.api.PublishUrlApi;
import com.garbezo.xiaoba.life.mine.api.StoreWhiteApi;
import com.garbezo.xiaoba.life.mine.bean.BindOrderBean;
import com.garbezo.xiaoba.life.mine.bean.CardBagBalanceBean;
import com.garbezo.xiaoba.life.mine.bean.CollectStatisticsBean;
import com.garbezo.xiaoba.life.mine.bean.MyAppletStoreBean;
import com.garbezo.xiaoba.life.mine.bean.MyCarBean;
import com.garbezo.xiaoba.life.mine.bean.MySpaceBean;
import com.garbezo.xiaoba.life.mine.myhomepage.MyHomePageContract;
import com.garbezo.xiaoba.life.mine.util.AccountOperationDialogUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class AllItemsActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent>,
	MyHomePageContract.View, BaseQuickAdapter.OnItemClickListener {
	/**
	 * Written only in onGetEntrance when the debt entry has code 0: 2 when its version is "v2",
	 * otherwise 1. The debt tile's click uses 2 to pick the v2 URL, and any other value, including
	 * the default 0, picks the v1 URL.
	 */
	private int debtType;
	/**
	 * Any non-zero status adds the tile. On click, -2 shows the maintenance notice and other
	 * values open the page.
	 */
	private int investmentStatus;//我的众筹未来模块的维护状态
	private String investmentReason;//我的众筹未来模块的维护原因
	/**
	 * Looked up in initView and again in initSpaceCategory, so the grid helper and the adapter
	 * always work on the view from the current layout.
	 */
	private RecyclerView my_space_recyclerview;
	private RecyclerView my_space_recyclerview2;
	/**
	 * Created on the first onGetEntrance over the shared spaceBeans list. Later rebuilds only
	 * notify it, because they refill the same list object it already holds.
	 */
	private MySpaceAdapter mySpaceAdapter;
	/**
	 * Read only by the collect tile, which forwards both counts to the collect route. This class
	 * assigns them no value other than 0.
	 */
	private int goods_count = 0;
	private int shop_count = 0;
	/**
	 * Filled from UserServiceUtils in onViewCreated. The bind-phone redirect and the share-code
	 * tile read it later, and the share-code tile shows a toast when it or its infos are null.
	 */
	private UserInfoBean userInfo;
	/**
	 * 1 means the tile opens the college page and -2 means the click shows
	 * businessCollegeRemindContent. Any other status adds no tile, so the click branch never sees
	 * it.
	 */
	private int businessCollegeStatus;
	private String businessCollegeRemindContent;
	/**
	 * Same scheme as businessCollegeStatus: 1 opens the agent page and -2 shows cityAgentContent.
	 * Both are written while the entrance is parsed.
	 */
	private int cityAgentStatus;
	private String cityAgentContent;
	/**
	 * Same scheme for the partner tile: 1 opens the page and -2 shows cityPartnerContent.
	 */
	private int cityPartnerStatus;
	private String cityPartnerContent;
	/**
	 * Read from the entrance regardless of the call status. A click on the phone-call tile shows
	 * the notice when this is -1 and opens the call route otherwise.
	 */
	private int vindicateStatus;//积分吧我的积分维护状态
	private String vindicateReason;//积分吧我的积分维护的原因
	/**
	 * Kept even when the account has no power for this entry, because the account-operation click
	 * reads the end time, describe text and member status from it.
	 */
	private ThreeEntranceBean.Surrogacy surrogacy;//账号代运营入口
	private AccountOperationDialogUtils mAccountOperationDialogUtils = new AccountOperationDialogUtils();//账号代运营弹框
	/**
	 * The "my car" tile is added only when this is non-null and getOn_off() is true.
	 */
	private MyCarBean myCarBean;


	/**
	 * Each title below is placed into a MySpaceBean or MyAppletStoreBean. The click handler
	 * dispatches with equals on that same title, so the text is both the label data and the
	 * dispatch key, and two tiles with equal text would run the same branch.
	 */
	private String SPACE_MY_ORDER = "我的订单";
	private String SPACE_MY_INVEST = "我的众筹";
	private String SPACE_BALANCE = "余额";
	private String SPACE_OPEN_MERCHANT = "开通商户";
	private String SPACE_STORE_MANAGER = "微超经理";
	private String SPACE_SHARE_CODE = "会员推广";
	private String SPACE_EXPERT_CODE = "销巴达人";
	private String SPACE_SOLUTION_DEBT = "万融解债";
	private String SPACE_COLLECT = "收藏";
	private String SPACE_CALL_INTEGRAL = "积分打电话";
	private String SPACE_ARTICLE = "资讯列表";
	private String SPACE_NOTICE = "公告列表";
	private String SPACE_QUNZHU = "销巴群主";
	private String SPACE_SHANGJIA_TUIGUANG = "商家推广";
	private String SPACE_ACCOUNT_OPERATION = "账号代运营";
	private String SPACE_POWER_OPERATION = "充电宝";
	private String SPACE_EQUIPMENT_CLAIM = "设备认领";
	private String SPACE_HOTEL_BROKER = "酒店经纪人";
	private String SPACE_BUSINESS_COLLEGE = "商学院";
	private String SPACE_CITY_AGENT = "装饰代理";
	private String SPACE_CITY_PARTNER = "装饰合伙";
	private String SPACE_MICRO_MERCHANT = "售货机";
	private String SPACE_RETAIL_MERCHANT = "智能柜";
	private String SPACE_INVOICE = "发票管理";
	private String SPACE_PAYMENT_CODE = "付款码";
	private String SPACE_CAR_RENTAL = "汽车租赁";
	private String SPACE_OPEN_LIVE = "开直播";
	private String SPACE_OPEN_MERCHANT_FLY = "飞银收单";
	private String SPACE_THREE_YEAR_SHOPPING = "三年购";
	private String SPACE_GROUP_SECKILL = "拼秒杀";
	private String SPACE_PLATFORM_DATA = "平台数据";
	private String SPACE_AGENT_NEW = "代理商";
	private String BIND_ORDER = "绑定单号";
	private String MY_CAR = "我的汽车";
	/**
	 * The titles from here down are compared against MyAppletStoreBean titles in the applet branch
	 * of onItemClick, not against the space grid.
	 */
	private String ONLINE_STORE = "线上商城";  //我的小程序
	private String OFFLINE_STORE = "线下店铺";  //我的小程序
	private String STORE_APPLETS = "商户小程序";  //我的小程序
	private String HEALTH_MERCHANTS = "康养商家";  //我的小程序
	private String MEMBER_SERVICE_CENTER = "会员服务中心";  //我的小程序


	/**
	 * Shared by every rebuild in onGetEntrance and by the adapter. The synchronized wrapper makes
	 * each single call atomic, but the clear-then-add rebuild as a whole is not, so the adapter
	 * only sees a consistent list after initSpaceCategory notifies it.
	 */
	private List<MySpaceBean> spaceBeans = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Read by the applet branch of onItemClick, which checks the position against its size before
	 * indexing.
	 */
	private List<MyAppletStoreBean> mStoreBeans = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Gates every space-grid click. While false, any tile tap redirects to phone binding instead
	 * of running its branch.
	 */
	private boolean isBindingPhone = false;
	/**
	 * Set by the whitelist callback from the presence of "kang_shops" in the returned list. The
	 * three flags below are set the same way from other keys.
	 */
	private boolean healthWhite = false;
	private boolean isCustomerService = false;
	private boolean isMemberServiceCenter = false;

	/**
	 * Attaches the grid adapter on the first call and only refreshes it on later ones. Callers
	 * must fill spaceBeans first, because the adapter renders that list directly.
	 */
	private void initSpaceCategory() {
		my_space_recyclerview = findViewById(R.id.my_space_recyclerview);
		// Keeps the grid from taking focus in touch mode, so it does not pull focus away from the
		// rest of the page.
		my_space_recyclerview.setFocusableInTouchMode(false);
		// Lays the tiles out five per row, so 12 tiles give rows of 5, 5 and 2.
		RecyclerViewHelper.getInstance().initGridLayout(activity, my_space_recyclerview, 5);
		if (mySpaceAdapter == null) {
			mySpaceAdapter = new MySpaceAdapter(activity, spaceBeans);
			my_space_recyclerview.setAdapter(mySpaceAdapter);
		} else {
			mySpaceAdapter.notifyDataSetChanged();
		}
		// Re-registering the same listener on each call is harmless; clicks always reach
		// onItemClick of this activity.
		mySpaceAdapter.setOnItemClickListener(this);
	}


	/**
	 * Starts the whitelist request before the entrance request and then reads the stored user. The
	 * two callbacks may arrive in either order, which is why both of them can rebuild the grid.
	 */
	@Override
	public void onViewCreated(View rootView) {
		getWhite();
		StatusBarUtil.setLightMode(activity);
		FunctionEntranceApi functionEntranceApi = new FunctionEntranceApi();
		functionEntranceApi.setCache(true);
		// 60 * 10 = 600, the same cache window that getWhite gives the whitelist request.
		functionEntranceApi.setCookieNetWorkTime(60 * 10);
		HttpUtils.doHttp(this, functionEntranceApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				// Only a non-null entrance bean is stored and used. A missing payload leaves the
				// previous entranceBean untouched and the grid unchanged.
				ThreeEntranceBean dataBean = response.getDataAsBean(ThreeEntranceBean.class);
				if (dataBean != null) {
					// Stored before the grid is built, so that the whitelist and bind-order
					// callbacks can rebuild from it when they return later.
					entranceBean = dataBean;
					onGetEntrance(dataBean);
				}
			}

			// Errors are dropped. If the entrance request fails, entranceBean stays null, the
			// later rebuilds are skipped, and the grid is never built.
			@Override
			public void onError(ApiException e) {
			}
		});
		// The cached user, not a freshly fetched one; setUserInfo then derives the phone-binding
		// flag from it.
		userInfo = UserServiceUtils.obtainUserInfo();
		setUserInfo(userInfo);
	}

	/**
	 * 设置用户信息
	 */
	private void setUserInfo(UserInfoBean userInfoBean) {
		// Runs before the null check, so a null bean is passed to saveUserInfo as well. Only a
		// non-null bean updates isBindingPhone and the saved bind-phone flag.
		UserServiceUtils.saveUserInfo(activity, userInfoBean, true);
		if (userInfoBean != null) {
			userInfoBean.getInfos();
			// A username that is non-empty and numeric counts as a bound phone. For example,
			// "12345" gives true, while "abc" or an empty name gives false and blocks all grid
			// clicks.
			if (!TextUtils.isEmpty(userInfoBean.getUsername())
				&& StringUtils.isNumber(userInfoBean.getUsername())) {
				isBindingPhone = true;
				UserServiceUtils.saveBindPhone(true);
			} else {
				isBindingPhone = false;
				UserServiceUtils.saveBindPhone(false);
			}

		}
	}

	@Override
	protected int getLayoutRes() {
		// Layout that holds my_space_recyclerview, which initView and initSpaceCategory both look
		// up.
		return R.layout.mine_activity_all_items;
	}

	@Override
	protected void initView() {
		// The base class sets up first, then the grid view is looked up. The adapter is only
		// attached once entrance data exists.
		super.initView();
		my_space_recyclerview = findViewById(R.id.my_space_recyclerview);
	}



	@Override
	public void initData() {

	}

	/**
	 * 获取白名单
	 */
	private void getWhite() {  //true代表有权限,false代表无权限
		// Fetches the list of feature keys this account may use, cached like the entrance request.
		// Its callback also starts getBindOrder, so the bind-order check always runs after the
		// whitelist returns and never when the whitelist fails.
		GetWhiteListApi api = new GetWhiteListApi();
		api.setCache(true);
		api.setCookieNetWorkTime(60 * 10);
		HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				// Reads the "white_list" array from the response data as plain strings. Each flag
				// below is true only when its key is present in it.
				List<String> jsonList = JsonUtils.getJsonList(JsonUtils.getJsonObject(response.getData(), "white_list"));

				healthWhite = jsonList.contains("kang_shops");  //康养商家
				isCustomerService = jsonList.contains("customer_service");    //客服
				isMemberServiceCenter = jsonList.contains("community_center"); //会员服务中心
				isLiveStreaming = jsonList.contains("live_streaming"); //直播
				// Rebuilds with the stored entrance so that the live tile shows when the entrance
				// response came first. If the entrance has not arrived yet, its own callback
				// builds the grid with the flags already set.
				if (entranceBean != null) {
					onGetEntrance(entranceBean);
				}
				// Chained here rather than from onViewCreated, so bindOrderBean is requested only
				// after the whitelist flags are in place.
				getBindOrder();
			}

			@Override
			public void onError(ApiException e) {
			}
		});


	}


	/**
	 * Rebuilds the whole tile list in a fixed order, and that order is the grid order. It can run
	 * up to three times per screen: from the entrance callback, the whitelist callback and the
	 * bind-order callback. Each run starts empty, so tiles are not duplicated.
	 */
	public void onGetEntrance(ThreeEntranceBean dataBean) {
		// Clearing first lets a rebuild drop tiles whose flags changed, instead of appending a
		// second copy of every tile.
		spaceBeans.clear();

		// isLiveStreaming is set only by the whitelist callback in getWhite(). If the entrance
		// response arrives first, that callback rebuilds the grid with the live tile.
		if (isLiveStreaming){
			spaceBeans.add(new MySpaceBean(SPACE_OPEN_LIVE, R.mipmap.mine_open_live));
		}
		// Only the value 1 adds the collect tile; other values leave it out.
		int canteen = dataBean.getCanteen();  //判断是否在食堂入口的白名单里面的
		if (canteen == 1) {
			spaceBeans.add(new MySpaceBean(SPACE_COLLECT, R.mipmap.icon_collect));
		}
		spaceBeans.add(new MySpaceBean(SPACE_PAYMENT_CODE, R.mipmap.mine_ic_payment));
		ThreeEntranceBean.School school = dataBean.getSchool();
		if (school != null) {
			// Both 1 and -2 add the same tile, and the click handler tells them apart by this
			// stored status. Other values add nothing.
			businessCollegeStatus = school.getStatus(); //商学院入口状态
			if (businessCollegeStatus == 1) { //可用
				spaceBeans.add(new MySpaceBean(SPACE_BUSINESS_COLLEGE, R.mipmap.mine_business_college));
			} else if (businessCollegeStatus == -2) {
				// The reason is written only in the -2 case, so after a status change the field
				// may still hold text from an earlier response. It is only read when the status is
				// -2.
				businessCollegeRemindContent = school.getContent(); //维护原因
				spaceBeans.add(new MySpaceBean(SPACE_BUSINESS_COLLEGE, R.mipmap.mine_business_college));
			}
		}
		ThreeEntranceBean.Decoration decoration = dataBean.getDecoration();
		if (decoration != null) {
			// Both statuses are stored before the checks, because the click handler reads them
			// again to choose between opening the page and the notice.
			cityAgentStatus = decoration.getCity_agent_status(); //城市代理(装饰代理)状态
			cityPartnerStatus = decoration.getCity_partner_status();//城市合伙人状态
			if (cityAgentStatus == 1) { //可用
				spaceBeans.add(new MySpaceBean(SPACE_CITY_AGENT, R.mipmap.mine_city_agent));
			} else if (cityAgentStatus == -2) {
				cityAgentContent = decoration.getCity_agent_content();  //城市代理(装饰代理)的原因
				spaceBeans.add(new MySpaceBean(SPACE_CITY_AGENT, R.mipmap.mine_city_agent));
			}
			if (cityPartnerStatus == 1) { //可用
				spaceBeans.add(new MySpaceBean(SPACE_CITY_PARTNER, R.mipmap.mine_city_partner));
			} else if (cityPartnerStatus == -2) {
				cityPartnerContent = decoration.getCity_partner_content();   //城市合伙人的原因
				spaceBeans.add(new MySpaceBean(SPACE_CITY_PARTNER, R.mipmap.mine_city_partner));
			}
		}
		//充电宝入口
		if (dataBean.getPower_maintain() != null && dataBean.getPower_maintain().getStatus() == 1) { //可用
			// Added only when the power entry exists and its status is 1; a missing entry hides
			// the tile.
			spaceBeans.add(new MySpaceBean(SPACE_POWER_OPERATION, R.mipmap.mine_power_operation_icon));
		}
		int relation = dataBean.getRelation();  //销巴群主
		if (relation == 1) {
			// Its click asks BrowserServiceUtils.getGroupConfig with 1; the merchant-promotion
			// tile below uses 2.
			spaceBeans.add(new MySpaceBean(SPACE_QUNZHU, R.mipmap.mine_qunzhu_icon));
		}
		int shop_extend = dataBean.getShop_extend(); //商家推广
		if (shop_extend == 1) {
			spaceBeans.add(new MySpaceBean(SPACE_SHANGJIA_TUIGUANG, R.mipmap.mine_shagnjia_tuiguang));
		}

		// The share-code and open-merchant tiles are added on every rebuild, with no flag.
		spaceBeans.add(new MySpaceBean(SPACE_SHARE_CODE, R.mipmap.mine_share_code));
		spaceBeans.add(new MySpaceBean(SPACE_OPEN_MERCHANT, R.mipmap.mine_open_store));
		dataBean.getTalent();//销巴达人入口
		ThreeEntranceBean.Investment investment = dataBean.getInvestment();//我的众筹入口
		if (investment != null) {
			// Status and reason are stored on each rebuild, and the reason even when it is not
			// needed, so the click branch can show it for -2.
			investmentStatus = investment.getInvestment_status(); //维护状态    1可用   0不可用
			investmentReason = investment.getInvestment_maintain_reason();  //维护原因
			if (investmentStatus != 0) { //可用
				spaceBeans.add(new MySpaceBean(SPACE_MY_INVEST, R.mipmap.mine_my_invest));
			}
		}
		ThreeEntranceBean.DebtInfo debt = dataBean.getDebt();//万融解债入口
		if (debt != null) {
			// Only code 0 adds the tile. The version then picks debtType: "v2" gives 2, anything
			// else, including null, gives 1.
			int code = debt.getCode();  //0可用 -1不可用
			String version = debt.getVersion();  //版本
			if (code == 0) { //可用
				spaceBeans.add(new MySpaceBean(SPACE_SOLUTION_DEBT, R.mipmap.mine_debt));
				if ("v2".equals(version)) {
					debtType = 2;
				} else {
					debtType = 1;
				}
			}
		}

		ThreeEntranceBean.IntegralCall integral_call = dataBean.getIntegral_call();//打电话(积分吧)
		if (integral_call != null) {
			int status = integral_call.getStatus();  //维护状态      1可用,-1不可用
			vindicateStatus = integral_call.getIs_vindicate();
			// The tile appears only for status 1. The maintenance reason is read only when the
			// tile is shown and the maintenance flag is -1.
			if (status == 1) {  //可用
				spaceBeans.add(new MySpaceBean(SPACE_CALL_INTEGRAL, R.mipmap.call_btn_integral_call));
				if (vindicateStatus == -1) {
					vindicateReason = integral_call.getVindicate_reason();  //维护原因
				}
			}
		}

		surrogacy = dataBean.getSurrogacy(); //账号代运营入口
		if (surrogacy != null) {
			// Only is_power 1 adds the tile, but surrogacy keeps the full entry either way.
			int isPower = surrogacy.getIs_power();//判断账号是否属于该入口
			if (isPower == 1) {
				spaceBeans.add(new MySpaceBean(SPACE_ACCOUNT_OPERATION, R.mipmap.mine_account_operation_icon));
			}
		}

		// These three tiles are added on every rebuild, regardless of the entrance flags.
		spaceBeans.add(new MySpaceBean(SPACE_THREE_YEAR_SHOPPING, R.mipmap.mine_threeyear_shopping));
		spaceBeans.add(new MySpaceBean(SPACE_NOTICE, R.mipmap.mine_account_article));
		spaceBeans.add(new MySpaceBean(SPACE_AGENT_NEW, R.mipmap.mine_team_icon));   //代理商

		// bindOrderBean is filled by getBindOrder(), which runs after the whitelist returns. That
		// callback rebuilds this list from the last entrance response when the tile is needed.
		if (bindOrderBean != null) {
			if (bindOrderBean.getCode() == -1) {
				// Code -1 from the bind-order check adds the tile. Any other code, or no response
				// yet, leaves it out.
				spaceBeans.add(new MySpaceBean(BIND_ORDER, R.mipmap.icon_return_address));
			}
		}
		if (myCarBean != null) {
			if (myCarBean.getOn_off()) {
				spaceBeans.add(new MySpaceBean(MY_CAR, R.mipmap.icon_my_car));
			}
		}


		// Equipment and hotel tiles each need the value 1 from the entrance.
		int equipment = dataBean.getEquipment(); //设备认领
		if (equipment == 1) {
			spaceBeans.add(new MySpaceBean(SPACE_EQUIPMENT_CLAIM, R.mipmap.mine_equipment_claim));
		}
		int hotel = dataBean.getHotel();//酒店经纪人
		if (hotel == 1) {
			spaceBeans.add(new MySpaceBean(SPACE_HOTEL_BROKER, R.mipmap.icon_hotel));
		}
		// Read before the three fixed tiles so that the platform-data tile, when allowed, lands
		// after them in the grid.
		int statistic = dataBean.getStatistic();
		spaceBeans.add(new MySpaceBean(SPACE_INVOICE, R.mipmap.mine_invoice));
		spaceBeans.add(new MySpaceBean(SPACE_CAR_RENTAL, R.mipmap.mine_car_rental));
		spaceBeans.add(new MySpaceBean(SPACE_GROUP_SECKILL, R.mipmap.mine_group_seckill));
		if (statistic == 1) {
			spaceBeans.add(new MySpaceBean(SPACE_PLATFORM_DATA, R.mipmap.mine_platform_data));
		}
		// Attaches or refreshes the adapter only after the list is complete.
		initSpaceCategory();  //初始化空间
	}

	/**
	 * Set by getBindOrder's callback and read by onGetEntrance to decide the bind-order tile.
	 */
	private BindOrderBean bindOrderBean;
	/**
	 * The last entrance response. The whitelist and bind-order callbacks reuse it to rebuild the
	 * grid without a new request.
	 */
	private ThreeEntranceBean entranceBean;

	/**
	 * Asks whether the account has a bound order, sending "0" as the order number. It is cached
	 * with the default window, since no network time is set here.
	 */
	private void getBindOrder() {
		Map<String, Object> map = new HashMap<>();
		map.put("ordersn", "0");
		CheckBindOrderApi checkBindOrderApi = new CheckBindOrderApi(map);
		checkBindOrderApi.setCache(true);
		HttpUtils.doHttp(activity, checkBindOrderApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				System.out.println("未绑定");
				// Stored even when null or not -1. The grid is rebuilt only for code -1, because
				// that is the only code that adds a tile.
				bindOrderBean = response.getDataAsBean(BindOrderBean.class);
				if (bindOrderBean != null && bindOrderBean.getCode() == -1) {
					if (entranceBean != null) {
						onGetEntrance(entranceBean);
					}
				}
			}

			@Override
			public void onError(ApiException e) {
				System.out.println("未绑定");
			}
		});
	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (adapter instanceof MySpaceAdapter) {
			// Guards against a position that is no longer valid after a rebuild shrank the list
			// between drawing and tapping.
			if (spaceBeans == null || spaceBeans.size() <= position) {
				return;
			}
			MySpaceBean mySpaceBean = spaceBeans.get(position);
			if (!isBindingPhone) { //如果没有绑定手机
				// An unbound account is sent to phone binding; no tile action runs until it binds.
				MyRouterUtils.againBindPhone(activity, userInfo);
				return;
			}

			if (SPACE_MY_INVEST.equals(mySpaceBean.getSpace_title())) {//我的众筹
				// -2 shows the notice with the stored reason; any other non-zero status opens the
				// crowdfunding page.
				if (investmentStatus == -2) {  //-2维护    网络模块停用
					if (TextUtils.isEmpty(investmentReason)) {
						// The fallback text is written back into the field, so later taps reuse it
						// until a rebuild replaces the reason.
						investmentReason = "非常抱歉，该功能正在维护中！";
					}
					showAlert("维护通知", investmentReason, false, new CommonTipsDialog.IDialogClickListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm() {

						}
					});
				} else {
					// Milliseconds are cut to whole seconds by integer division, so 12345678 ms
					// becomes 12345 and is appended as the timestamp query value.
					long nowTime = System.currentTimeMillis();
					long time = nowTime / 1000;
					Bundle bundle = new Bundle();
					bundle.putString("url", Html5Url.THREE_INVEST_INDEX + "?timestamp=" + time);
					bundle.putBoolean("show_title", false);
					// An ARGB colour with full alpha, passed to the browser route for its progress
					// bar.
					bundle.putInt("progress_color", 0xFFC49E80);
					UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
				}
			} else if (SPACE_OPEN_MERCHANT_FLY.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				String merchantFlyUrl = Html5Url.MINE_MERCHANT_FLY;
				// Replaces the "{from}" placeholder in the URL template with "app" before opening.
				bundle.putString("url", merchantFlyUrl.replace("{from}", "app"));
				UIRouterUtils.openRouterUri(activity, "xblife://browser/silverFly/index", bundle);
			} else if (SPACE_OPEN_MERCHANT.equals(mySpaceBean.getSpace_title())) { //商户申请
				// Asks the server whether to guide the user into the store applet. A response code
				// other than 0 does nothing.
				HttpUtils.doHttp(activity, new StoreWhiteApi(), new HttpUtils.Callback() {
					@Override
					public void onSuccess(CommonBean bean) {
						if (bean.getCode() == 0) {
							JSONObject object = null;
							try {
								object = new JSONObject(bean.getData());
								// guide true opens the store home. guide false launches the
								// installed merchant app, or opens the download notice page when
								// it is not installed.
								if (object.getBoolean("guide")) {
									AppletsUtils.startStoreHome(activity);
								} else {
									if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {//安装
										activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
									} else {//未安装
										Bundle bundle = new Bundle();
										bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
										bundle.putBoolean("change_title", true);
										bundle.putBoolean("show_title", true);
										bundle.putString("title_text", "销巴商家下载须知");
										UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
								if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {//安装
									activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
								} else {//未安装
									Bundle bundle = new Bundle();
									bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
									bundle.putBoolean("change_title", true);
									bundle.putBoolean("show_title", true);
									bundle.putString("title_text", "销巴商家下载须知");
									UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
								}
							}

						}
					}

					@Override
					public void onError(ApiException e) {
						// A request error also falls back to launching the merchant app or opening
						// its download notice.
						if (AppUtils.isAppInstalled("com.garbezo.lifestore")) {//安装
							activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.garbezo.lifestore"));
						} else {//未安装
							Bundle bundle = new Bundle();
							bundle.putString("url", Html5Url.MINE_OPEN_MERCHANT);
							bundle.putBoolean("change_title", true);
							bundle.putBoolean("show_title", true);
							bundle.putString("title_text", "销巴商家下载须知");
							UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
						}
					}
				});

			} else if (SPACE_SHARE_CODE.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				// Both the user and its infos are needed, because the share code lives in infos;
				// without them the user sees a retry toast.
				if (userInfo == null || userInfo.getInfos() == null) {
					showToast("网络出错了，请稍后重试");
					return;
				}
				if (TextUtils.isEmpty(userInfo.getInfos().getShare_code())) {
					showToast("您的邀请码为空，请联系客服");
					return;
				}
				// The share code replaces "{shareCode}" in the template, and "&mobile=" plus the
				// formatted username is appended. For example, code "AB12" and username "12345"
				// give the template with AB12 filled in, followed by &mobile= and the formatted
				// 12345.
				String url = Html5Url.MINE_MY_SHARE_CODE.replace("{shareCode}", userInfo.getInfos().getShare_code()) + "&mobile=" + StringUtils.formatPhoneNumber(userInfo.getUsername());
				bundle.putString("url", url);
				bundle.putBoolean("change_title", true);
				bundle.putBoolean("show_title", true);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_EXPERT_CODE.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.MINE_EXPERT_CODE);
				bundle.putBoolean("change_title", false);
				bundle.putBoolean("show_title", false);
				bundle.putString("title_text", "销巴达人");
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_STORE_MANAGER.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.MINE_STORE_MANAGER);
				bundle.putBoolean("change_title", false);
				bundle.putBoolean("show_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_SOLUTION_DEBT.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				// debtType 2 opens the v2 page; 1 and the default 0 open v1.
				bundle.putString("url", debtType == 2 ? Html5Url.BROWSER_DEBT_v2 : Html5Url.BROWSER_DEBT_v1);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else  if (SPACE_ACCOUNT_OPERATION.equals(mySpaceBean.getSpace_title())) {//账号代运营
   			// Checks the stored user again rather than the field, and stops silently when none is
   			// saved.
   			if (UserServiceUtils.obtainUserInfo() == null) {
					return;
				}
				// Runs the account-operation routing only after the identity check succeeds. Every
				// path returns false.
				UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
					@Override
					public boolean onSuccess() {
						Bundle bundle = new Bundle();
						// The entrance may not have delivered the entry yet, in which case nothing
						// happens.
						if (surrogacy == null) {
							return false;
						}
   		    //到期时间
						String end_time = surrogacy.getEnd_time();
						//授权状态
						ThreeEntranceBean.Surrogacy.MemberStatus memberStatus = surrogacy.getMember_status();
						// An empty end time or "0" is treated as no active term. In that case
						// is_order picks the page: "0" goes to the order form, "-1" and "2" go to
						// the my page, and unsigned contracts show the first dialog.
						if (TextUtils.isEmpty(end_time) || end_time.equals("0")) {
							if (memberStatus != null) {
   				      //查询订单状态
								String isOrder = memberStatus.getIs_order();
								//表示没有订单，需要跳转订单表单页
   				      if ("0".equals(isOrder)) {
									// is_order "0" means no order yet, so the order-form page is
									// opened.
									bundle.putString("url", ServerUrl.html5("accountAgent/index"));
								//未支付订单
   				      } else if ("-1".equals(isOrder)) {
									bundle.putString("url", ServerUrl.html5("accountAgent/my"));
   				  			//审核不通过
								} else if ("2".equals(isOrder)) {
									bundle.putString("url", ServerUrl.html5("accountAgent/my"));
   				  			//是否签约协议
   				      } else if ("0".equals(memberStatus.getIs_contract())) {
									// An unsigned contract shows the sign dialog with the order
									// number and skips the browser route.
									mAccountOperationDialogUtils.showAccountOperationDialog1(activity, memberStatus.getOrdersn());
									return false;
								} else {
									bundle.putString("url", ServerUrl.html5("accountAgent/my"));
								}
							} else {
								// With no member status at all, the user starts from the
								// order-form page.
								bundle.putString("url", ServerUrl.html5("accountAgent/index"));
							}
						} else {//根据到期时间判断弹框
							if (memberStatus != null) {
   			      	//查询订单状态
								String isOrder = memberStatus.getIs_order();
								//续费
   			      	if ("0".equals(isOrder)) {
									// With an active term, is_order "0" shows the end-time dialog
									// with renewal enabled; "-1" shows it without renewal.
									mAccountOperationDialogUtils.showAccountOperationDialog2(activity, end_time, surrogacy.getDescribe(), true);
									return false;
								//待付款
								} else if ("-1".equals(isOrder)) {
									mAccountOperationDialogUtils.showAccountOperationDialog2(activity, end_time, surrogacy.getDescribe(), false);
									return false;
								//审核不通过
								} else if ("2".equals(isOrder)) {
									// A rejected review still routes to the my page, the only path
									// here with an active term that reaches the browser.
									bundle.putString("url", ServerUrl.html5("accountAgent/my"));
								//是否签约协议
								} else if ("0".equals(memberStatus.getIs_contract())) {
									// An unsigned contract with an active term shows the third
									// dialog with end time, describe text and order number.
									mAccountOperationDialogUtils.showAccountOperationDialog3(activity, end_time, surrogacy.getDescribe(), memberStatus.getOrdersn());
									return  false;
								} else {
									mAccountOperationDialogUtils.showAccountOperationDialog2(activity, end_time, surrogacy.getDescribe(), false);
									return false;
								}
							} else {
								// An active term with no member status shows the renewal dialog.
								mAccountOperationDialogUtils.showAccountOperationDialog2(activity, end_time, surrogacy.getDescribe(), true);
								return false;
							}
						}
						// Reached only by branches that put a URL in the bundle; the dialog
						// branches return before this point.
						bundle.putBoolean("change_title", false);
						bundle.putBoolean("show_title", false);
						UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
						return false;
					}
					@Override
					public boolean onError() {
						return false;
					}
				});
				//充电宝
			} else if (SPACE_POWER_OPERATION.equals(mySpaceBean.getSpace_title())) {
				// Needs a loaded user with infos before opening; otherwise the user sees the retry
				// toast.
				if (userInfo == null || userInfo.getInfos() == null) {
					showToast("网络出错了，请稍后重试");
					return;
				}
   	    Bundle bundle = new Bundle();
				// Appends "business" to the shared-power base URL and opens the dedicated power
				// browser route.
				bundle.putString("url", BaseUrlType.getSharedPowerUrl() + "business");
				bundle.putBoolean("change_title", true);
				bundle.putBoolean("show_title", false);
				bundle.putString("title_text", "加载中");
				UIRouterUtils.openRouterUri(activity, "xblife://browser/shared/power/index", bundle);
			} else if (SPACE_COLLECT.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				// Forwards the goods and shop counts to the collect page.
				bundle.putInt("goods_collect_count", goods_count);
				bundle.putInt("shop_collect_count", shop_count);
				UIRouterUtils.openRouterUri(activity, "xblife://mine/collect", bundle);
			} else if (SPACE_BUSINESS_COLLEGE.equals(mySpaceBean.getSpace_title())) {  //商学院
				// Status 1 opens the college page; -2 shows the stored reason, or the default text
				// when it is empty.
				if (businessCollegeStatus == 1) { //商学院入口状态 1-可用
					Bundle bundle = new Bundle();
					bundle.putString("url", ServerUrl.html5("school/index"));
					bundle.putBoolean("change_title", false);
					bundle.putBoolean("show_title", false);
					UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
				} else if (businessCollegeStatus == -2) { //-2 暂不可用
					if (TextUtils.isEmpty(businessCollegeRemindContent)) {
						businessCollegeRemindContent = "非常抱歉，该功能正在维护中！";
					}
					showAlert("维护通知", businessCollegeRemindContent, false, new CommonTipsDialog.IDialogClickListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm() {

						}
					});
				}
			} else if (SPACE_CITY_AGENT.equals(mySpaceBean.getSpace_title())) { //装饰代理(城市代理)
				// Same routing as the college tile: 1 opens the agent page, -2 shows the stored
				// reason.
				if (cityAgentStatus == 1) { //城市代理(装饰代理)状态  1-可用
					Bundle bundle = new Bundle();
					bundle.putString("url", ServerUrl.html5("decoration/deputy/index"));
					bundle.putBoolean("change_title", false);
					bundle.putBoolean("show_title", false);
					UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
				} else if (cityAgentStatus == -2) {// -2:暂不可用
					if (TextUtils.isEmpty(cityAgentContent)) {
						cityAgentContent = "非常抱歉，该功能正在维护中！";
					}
					showAlert("维护通知", cityAgentContent, false, new CommonTipsDialog.IDialogClickListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm() {

						}
					});
				}
			} else if (SPACE_CITY_PARTNER.equals(mySpaceBean.getSpace_title())) {  //装饰合伙(城市合伙人)
				// Same routing for the partner tile with its own status and reason.
				if (cityPartnerStatus == 1) { //城市合伙人状态  1-可用
					Bundle bundle = new Bundle();
					bundle.putString("url", ServerUrl.html5("decoration/cityPartner/index"));
					bundle.putBoolean("change_title", false);
					bundle.putBoolean("show_title", false);
					UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
				} else if (cityPartnerStatus == -2) {// -2:暂不可用
					if (TextUtils.isEmpty(cityPartnerContent)) {
						cityPartnerContent = "非常抱歉，该功能正在维护中！";
					}
					showAlert("维护通知", cityPartnerContent, false, new CommonTipsDialog.IDialogClickListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm() {

						}
					});

				}
			} else if (SPACE_QUNZHU.equals(mySpaceBean.getSpace_title())) {  //销巴群主
				// The group-owner tile asks for group config type 1 and the merchant-promotion
				// tile for type 2.
				BrowserServiceUtils.getGroupConfig(activity, 1);
			} else if (SPACE_SHANGJIA_TUIGUANG.equals(mySpaceBean.getSpace_title())) {  //商家推广
				BrowserServiceUtils.getGroupConfig(activity, 2);
			}else if (SPACE_THREE_YEAR_SHOPPING.equals(mySpaceBean.getSpace_title())) {  //三年购
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.THREEYEAR_SHOPPING);
				bundle.putBoolean("change_title", true);
				bundle.putBoolean("show_title", false);
				bundle.putString("title_text", "三年购");
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_NOTICE.equals(mySpaceBean.getSpace_title())) {  //公告
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.SYSTEM_PLATFORM_NOTICE_MESSAGE_NEW);
				bundle.putBoolean("change_title", true);
				bundle.putBoolean("show_title", false);
				bundle.putString("title_text", "公告");
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_CALL_INTEGRAL.equals(mySpaceBean.getSpace_title())) {  //积分吧打电话
				// -1 shows the maintenance notice; any other value opens the call route directly.
				if (vindicateStatus == -1) {
					if (TextUtils.isEmpty(vindicateReason)) {
						vindicateReason = "非常抱歉，该功能正在维护中！";
					}
					showAlert("维护通知", vindicateReason, false, new CommonTipsDialog.IDialogClickListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm() {

						}
					});
				} else {//可以打电话
					UIRouterUtils.openRouterUri(activity, "xblife://call/phone/main");
				}

			}  else if (SPACE_EQUIPMENT_CLAIM.equals(mySpaceBean.getSpace_title())) {  //设备认领
				BrowserServiceUtils.equipmentClaim(activity);
			} else if (SPACE_HOTEL_BROKER.equals(mySpaceBean.getSpace_title())) {  //酒店经纪人
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.HOTEL_BROKER);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_MICRO_MERCHANT.equals(mySpaceBean.getSpace_title())) { //售货机
				// With location off, the user is sent to location settings and the route does not
				// open.
				if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
					TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_mic_message));
					return;
				}
				BrowserServiceUtils.doMicroMerchant(activity, new IThreeCheckClickService() {
					@Override
					public void doCheckSwitch(boolean isCanUse, int functionStatus) {
						// Only functionStatus 1 opens the vending page; any other value shows the
						// disabled-account toast.
						if (functionStatus == 1) { //1：可用
							Bundle bundle = new Bundle();
							bundle.putString("url", Html5Url.MICRO_MERCHANT);
							bundle.putBoolean("change_title", true);
							bundle.putBoolean("show_title", false);
							bundle.putString("title_text", "加载中");
							UIRouterUtils.openRouterUri(activity, "xblife://browser/micro/merchant/index", bundle);
						} else {
							showToast("该账号已禁用");
						}
					}
				});
			} else if (SPACE_RETAIL_MERCHANT.equals(mySpaceBean.getSpace_title())) { //智能柜
				// Same location check as the vending tile, then the cabinet page opens directly
				// with no status check.
				if (TakeTaxiServiceUtils.isLocationDisable(activity)) {
					TakeTaxiServiceUtils.openCommonGpsOperation(activity, activity.getString(R.string.tips_gps_mic_message));
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.MICRO_RETAIL_MERCHANT);
				bundle.putBoolean("change_title", true);
				bundle.putBoolean("show_title", false);
				bundle.putString("title_text", "加载中");
				UIRouterUtils.openRouterUri(activity, "xblife://browser/micro/merchant/index", bundle);
			} else if (SPACE_PAYMENT_CODE.equals(mySpaceBean.getSpace_title())) {  //付款码
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.PAYMENT_CODE);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_INVOICE.equals(mySpaceBean.getSpace_title())) {  //发票管理
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.INVOICE_CENTER);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_CAR_RENTAL.equals(mySpaceBean.getSpace_title())) {  //汽车租赁
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.CAR_RENTAL);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_OPEN_LIVE.equals(mySpaceBean.getSpace_title())) {  //开直播
				// Checks camera and microphone permissions before asking for a publish URL.
				routeToStreamingPage();
			} else if (SPACE_AGENT_NEW.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.PUBLIC_AGENT);
				bundle.putBoolean("change_title", false);
				bundle.putBoolean("show_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (BIND_ORDER.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.BIND_ORDER);
				bundle.putBoolean("change_title", false);
				bundle.putBoolean("show_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (MY_CAR.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.MY_CAR);
				bundle.putBoolean("change_title", false);
				bundle.putBoolean("show_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			} else if (SPACE_GROUP_SECKILL.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				bundle.putString("url", Html5Url.TUANQIANGGOU);
				bundle.putBoolean("show_title", false);
				bundle.putBoolean("change_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
				// After opening the seckill page, reports an analytics event whose key and value
				// are both "Mine_Second_kill".
				Map<String, Object> map = new HashMap<>();
				map.put("Mine_Second_kill", "Mine_Second_kill");
				MobclickAgent.onEventObject(activity, "Mine_Second_kill", map);
			} else if (SPACE_PLATFORM_DATA.equals(mySpaceBean.getSpace_title())) {
				Bundle bundle = new Bundle();
				// Appends "xbdata" to the wallet base URL.
				bundle.putString("url", BaseUrlType.getWalletHtml5() + "xbdata");
				bundle.putBoolean("show_title", false);
				bundle.putBoolean("change_title", false);
				UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
			}
		}
		// A separate check rather than else-if; a tap that the space grid handled does not match
		// this branch unless the adapter is also a MyAppletAdapter.
		if (adapter instanceof MyAppletAdapter) {
			if (mStoreBeans == null || mStoreBeans.size() <= position) {
				return;
			}
			// Every applet branch below compares against this bean's title, and only the matching
			// branch acts.
			MyAppletStoreBean bean = mStoreBeans.get(position);

			if (ONLINE_STORE.equals(bean.getSpace_title())) {

				// Each of the three store types follows the same chain: saved user, identity
				// check, password check, then getMemberInfo with its own type code.
				UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
				if (userInfoBean == null) {
					return;
				}
				UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
					@Override
					public boolean onSuccess() {
						if (AuthenticationUtils.isSetPassword(activity, userInfoBean)) {
							// "xianshang" is the type code that finally opens the online store
							// home.
							getMemberInfo(activity, "xianshang");
						}
						return false;
					}

					@Override
					public boolean onError() {
						return false;
					}
				});
			}
			if (OFFLINE_STORE.equals(bean.getSpace_title())) {
				UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
				if (userInfoBean == null) {
					return;
				}
				UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
					@Override
					public boolean onSuccess() {
						if (AuthenticationUtils.isSetPassword(activity, userInfoBean)) {
							// "xianxia" opens the offline store home at the end of the chain.
							getMemberInfo(activity, "xianxia");
						}
						return false;
					}

					@Override
					public boolean onError() {
						return false;
					}
				});
			}

			if (HEALTH_MERCHANTS.equals(bean.getSpace_title())) {
				// Opens the health-shop applet with no identity or password check.
				AppletsUtils.startHealthShopHome(activity);
			}

			if (MEMBER_SERVICE_CENTER.equals(bean.getSpace_title())) {
				// Opens the community-center applet directly.
				AppletsUtils.startCommunityCenter(activity);
			}

			if (STORE_APPLETS.equals(bean.getSpace_title())) {
				UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
				if (userInfoBean == null) {
					return;
				}
				UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
					@Override
					public boolean onSuccess() {
						if (AuthenticationUtils.isSetPassword(activity, userInfoBean)) {
							// "shanghu" opens the store applet home once verification passes.
							getMemberInfo(activity, "shanghu");
						}
						return false;
					}

					@Override
					public boolean onError() {
						return false;
					}
				});
			}
		}
	}

	/**
	 * Shows a wait dialog and fetches the real name and ID number. On success it passes them and
	 * the type to getYinLianFaceToken, which owns the dialog from then on. Every failure path here
	 * closes the dialog.
	 */
	private void getMemberInfo(BaseActivity context, String type) {
		// Any open dialog is closed first, so only one wait dialog is up at a time.
		DialogFactory.getInstance().dismissDialog();
		DialogFactory.getInstance().showWaitUseWrapStyle(getContext(), "正在加载中,请稍候...", true, true);
		AuthInfoApi mAuthInfoApi = new AuthInfoApi();
		HttpUtils.doHttp(context, mAuthInfoApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				try {
					IdentifyInfoBean.DataBean item = response.getDataAsBean(IdentifyInfoBean.DataBean.class);
					if (item != null) {
						// Name, ID number, context and type are handed on; the dialog stays open
						// until the token call returns.
						getYinLianFaceToken(item.getRealname(), item.getId_number(), context, type);
					} else {
						// A null item ends the flow here and closes the dialog.
						DialogFactory.getInstance().dismissDialog();
					}
				} catch (Exception exception) {
					// Any exception while parsing is logged and closes the dialog, so it does not
					// stay stuck open.
					MyLogUtils.e("异常信息", exception.toString());
					DialogFactory.getInstance().dismissDialog();
				}
			}

			@Override
			public void onError(ApiException e) {
				DialogFactory.getInstance().dismissDialog();
			}
		});
	}

	/**
	 * Requests a face token with an empty parameter map. msgcode 1 opens the applet home for the
	 * type directly. Any other code starts face comparison through the router service, and success
	 * then continues in sendTo. A null bean stops after closing the dialog.
	 */
	private void getYinLianFaceToken(String mRealname, String mIdcard, BaseActivity context, String type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		HttpUtils.doHttp(context, new YinLianFaceTokenApi(params), new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				YinLianFaceTokenBean beans = response.getDataAsBean(YinLianFaceTokenBean.class);
				// The dialog is closed before the result is checked, so each outcome below starts
				// with no wait dialog.
				DialogFactory.getInstance().dismissDialog();
				if (beans == null) {
					return;
				}
				if (beans.getMsgcode() != 1) {
					// The face service is looked up from the router at call time. When it is not
					// registered, the flow ends here with no message.
					Object service = Router.getInstance().getService(RouterService.YINLIANFACE);
					if (service != null) {
						((YLFaceService) service).gotoFaceComparison(context, mRealname, mIdcard, true, new YinLianFaceCallBack() {

							@Override
							public void success(String msg, String queryId) {
								showToast(msg);
								// The query id from the comparison goes to sendTo, which reports
								// it and opens the applet.
								sendTo(queryId, context, type);
							}

							@Override
							public void failed(String msg) {
								// A failed comparison only shows the message; no applet opens.
								showToast(msg);
							}
						});
					}
				} else if (beans.getMsgcode() == 1) {
					DialogFactory.getInstance().dismissDialog();
					// The type code picks the applet home: "shanghu" store, "xianxia" offline,
					// "xianshang" online. Any other code opens nothing.
					if (type.equals("shanghu")) {
						AppletsUtils.startStoreHome(context);
					} else if (type.equals("xianxia")) {
						AppletsUtils.startOfflineHome(context);
					} else if (type.equals("xianshang")) {
						AppletsUtils.startOnlineHome(context);
					}
				}

			}

			@Override
			public void onError(ApiException e) {
				DialogFactory.getInstance().dismissDialog();
			}
		});
	}


	/**
	 * Posts the comparison query id back through the token API. Any successful response opens the
	 * applet home for the type without inspecting tokenBean. An error only closes the dialog.
	 */
	private void sendTo(String queryId, BaseActivity context, String type) {
		Map<String, Object> map = new HashMap<>();
		map.put("queryId", queryId);
		HttpUtils.doHttp(context, new YinLianFaceTokenApi(map), new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				YinLianFaceTokenBean tokenBean = response.getDataAsBean(YinLianFaceTokenBean.class);
				DialogFactory.getInstance().dismissDialog();
				if (type.equals("shanghu")) {
					AppletsUtils.startStoreHome(context);
				} else if (type.equals("xianxia")) {
					AppletsUtils.startOfflineHome(context);
				} else if (type.equals("xianshang")) {
					AppletsUtils.startOnlineHome(context);
				}
			}

			@Override
			public void onError(ApiException e) {
				DialogFactory.getInstance().dismissDialog();
			}
		});
	}

	//---------------------------------直播start--------------------------------
	private boolean isLiveStreaming = false; //白名单
	private void routeToStreamingPage() {
		// Both camera and microphone must be granted before a publish URL is requested.
		String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
		if (!AndPermission.hasPermissions(activity, PERMISSIONS)) { //没有权限
			List<PermissionBusinessBean> permissionBeans = new ArrayList<>();
			// One tips entry is added per permission, each with its own code and explanation text
			// for the dialog.
			permissionBeans.add(new PermissionBusinessBean(10004,
				"“销巴生活”需要您允许开启摄像头权限，用于直播录制等功能"));
			permissionBeans.add(new PermissionBusinessBean(10006,
				"“销巴生活”需要您允许开启麦克风权限，用于直播录音等功能"));
			new CommonPermissionTipsDialog(activity, permissionBeans).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
				@Override
				public void onConfirm() {
					// Once the user confirms the tips dialog, the permission helper requests the
					// permissions. Only onHadPermission continues to the publish URL; cancelling
					// or returning from settings does nothing.
					CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
						@Override
						public void onHadPermission() {
							getPublishURL();
						}

						@Override
						public void onCancelSet() {

						}

						@Override
						public void onSetPermissionBack() {

						}
					}, PERMISSIONS);

				}

				@Override
				public void onCancel() {

				}
			}).show();

		} else {
			// With both permissions already granted, the dialog is skipped.
			getPublishURL();
		}
	}


	/**
	 * Fetches a stream publish URL and opens the streaming route with it as "publish_url". Request
	 * errors are dropped.
	 */
	private void getPublishURL() {
		PublishUrlApi mPublishUrlApi = new PublishUrlApi();
		HttpUtils.doHttp(activity, mPublishUrlApi, new HttpUtils.Callback() {
			@Override
			public void onSuccess(CommonBean response) {
				try {
					JSONObject jsonObject = new JSONObject(response.getData());
					// getString throws JSONException when "url" is missing, which the catch below
					// swallows, so a missing key opens nothing.
					String mstUrl = jsonObject.getString("url");
					if (mstUrl == null) {
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putString("publish_url", mstUrl);
					// Only a non-null URL reaches the streaming route.
					UIRouterUtils.openRouterUri(activity, "xblife://live_stream/streaming/av", bundle);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(ApiException e) {
			}
		});
	}


	//---------------------------------直播end--------------------------------


	@Override
	public void onClick(View v) {
		// Defers to the base class; this activity adds no click handling of its own here.
		super.onClick(v);

	}

	@Override
	public void onDestroy() {
		// After the base teardown, the home flag is cleared and this activity is unsubscribed from
		// the event manager, so no CommonEvent reaches a destroyed screen.
		super.onDestroy();

		Constants.ISHOME = false;
		EventManager.getInstance().unsubscribe(this);
	}

	@Override
	public Context getContext() {
		return null;
	}

	@Override
	public void onEvent(CommonEvent event) {

	}

	/**
	 * The MyHomePageContract.View callbacks from here down have empty bodies, so this screen's
	 * data comes only from the requests that this class issues itself.
	 */
	@Override
	public void onGetCoinMoneySuccess(MineAssetsInfoBean.DataBean dataBean) {

	}

	@Override
	public void onAccountBelongFailed() {

	}

	@Override
	public void onGetUserInfoFailed() {

	}

	@Override
	public void onCardBagBalanceSuccess(CardBagBalanceBean.DataBean dataBean) {
	}

	@Override
	public void onGetFunctionEntrance(ThreeEntranceBean dataBean) {

	}

	@Override
	public void onGetUserBalanceSuccess(double endBalance) {

	}

	@Override
	public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {

	}

	@Override
	public void onGetCollectNumberSuccess(CollectStatisticsBean.DataBean bean) {

	}

	@Override
	public void onGetOrderStatusInfoSuccess(OrderStatisticsBean.DataBean dataBean) {

	}

	@Override
	public void onAccountBelongSuccess(AccountBelongBean accountBelongBean) {

	}
}
