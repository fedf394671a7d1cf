/*
 * Store detail screen. The status bar is transparent and in light mode. onViewCreated binds the
 * views, loads a rounded banner image and links the ViewPager of TabFragmentAdapter pages to the
 * TabLayout. It then gives the sticky list and the bottom bar to ScrollViewWithStickHeader, fills
 * the notice switcher and registers the listeners. The bottom bar is visible only while page 0 is
 * selected. The notice switcher scrolls only between onResume and onPause. The cart panel is
 * filled each time the cart or the fee message is tapped, and tapping the top background hides it.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.OfflineCartAdapter;
import com.garbezo.xiaoba.life.offline.adapter.TabFragmentAdapter;
import com.garbezo.xiaoba.life.offline.widget.ScrollViewWithStickHeader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.NoticeSwitcherView;

import java.util.ArrayList;
import java.util.List;

public class OfflineStoreDetailActivity extends BaseActivity {

	private ViewPager mViewPager;
	private TabLayout mTabLayout;
	private NoticeSwitcherView offline_notice_switcherview;
	private ScrollViewWithStickHeader mStickScrollView;
	private LinearLayout mLLStickList;
	private View ll_bottom;
	private RelativeLayout rl_cart_content;

	@Override
	protected int getLayoutRes() {
		return R.layout.offline_activity_underline_store_detail;
	}

	@Override
	protected void adaptiveStatusBar(View contentView) {
		StatusBarUtil.setTransparentForImageView(this, null);

		StatusBarUtil.setLightMode(this);
	}

	@Override
	public void onViewCreated(View contentView) {
		super.onViewCreated(contentView);
		ll_bottom = findViewById(R.id.ll_bottom);
		mLLStickList = findViewById(R.id.ll_stick_list);
		mStickScrollView = findViewById(R.id.stick_scroll_view);
		rl_cart_content = findViewById(R.id.rl_cart_content);

		mTabLayout = findViewById(R.id.offline_sliding_tabs);
		// Zero indicator height hides the line under the selected tab.
		mTabLayout.setSelectedTabIndicatorHeight(0);

		mViewPager = findViewById(R.id.offline_viewpager);

		offline_notice_switcherview = findViewById(R.id.offline_notice_switcherview);

		ImageView iv_offline_banner_image = findViewById(R.id.iv_offline_banner_image);
		NetImageUtils.loadRoundImage(iv_offline_banner_image, "http://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png", NetImageUtils.getCornerTransform(iv_offline_banner_image, 15));

		// initData dereferences mViewPager and mTabLayout, so it must run after both are found
		// above.
		initData();

		// The scroll view gets the list to pin and the bottom bar to suspend. These calls come
		// after the adapter is set, so the pages already exist.
		mStickScrollView.setContentView(mLLStickList);
		mStickScrollView.setSuspensionView(ll_bottom);

		showNoticeContent();
		registerListener();
	}

	private void registerListener() {
		if (mViewPager != null) {
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

				@Override
				public void onPageSelected(int position) {
					// Only the first page keeps the bottom bar. On any other page it is GONE, so
					// it takes no space.
					if (position == 0) {
						ll_bottom.setVisibility(View.VISIBLE);
					} else {
						ll_bottom.setVisibility(View.GONE);
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {}
			});
		}

		// Every id here is handled in onClick.
		addClickListener(R.id.ll_back, R.id.iv_share, R.id.iv_collect, R.id.iv_more,
				R.id.rl_buy_now, R.id.ll_money_message, R.id.rl_cart, R.id.view_top_bg);
	}

	/**
	 * 初始化页面数据
	 */
	private void initData() {
		TabFragmentAdapter mWXListTabAdapter = new TabFragmentAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(mWXListTabAdapter);
		// Keeps the selected tab in step with swipes. setupWithViewPager then builds the tabs from
		// the adapter.
		mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
		// Keeps up to three pages on each side of the current page alive, so switching tabs
		// doesn't rebuild their fragments.
		mViewPager.setOffscreenPageLimit(3);
		mTabLayout.setupWithViewPager(mViewPager);
	}

	/**
	 * 滚动公告
	 */
	private void showNoticeContent() {
		offline_notice_switcherview.setText(18,0, AppUiUtils.getResourceColor(this, R.color.text_FFFE8B29));
		offline_notice_switcherview.setTextStillTime(6000);
		offline_notice_switcherview.setAnimTime(100);

		ArrayList<String> contents = new ArrayList<>();
		contents.clear();
		// Fills the three notices in a fixed order: index 0, 1 and 2 each add one string.
		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				contents.add("圣诞节到了");
			} else if (i == 1) {
				contents.add("元旦到了");
			} else if (i == 2) {
				contents.add("春节快到了...");
			}
		}
		offline_notice_switcherview.setTextList(contents);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check guards onResume before the switcher is bound. Scrolling starts here and
		// stops in onPause, so it doesn't run while the screen is hidden.
		if (offline_notice_switcherview != null) {
			offline_notice_switcherview.startAutoScroll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (offline_notice_switcherview != null) {
			offline_notice_switcherview.stopAutoScroll();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.ll_back) {
			finish();
		} else if (id == R.id.iv_share) {
		} else if (id == R.id.iv_collect) {
		} else if (id == R.id.iv_more) {
		} else if (id == R.id.rl_buy_now) {
			//立即下单
			UIRouterUtils.openRouterUri(this, "xblife://offline/pay/immediately");
		} else if (id == R.id.rl_cart || id == R.id.ll_money_message) {
			//点击购物车/配送费展示购物车内容
			rl_cart_content.setVisibility(View.VISIBLE);
			// Every tap looks up the list again and sets a new adapter with six items, "0" to "5",
			// which replaces the previous contents.
			RecyclerView cart_recyclerView = findViewById(R.id.cart_recyclerView);
			RecyclerViewHelper.getInstance().initLinerLayout(this,RecyclerViewHelper.VERTICAL,cart_recyclerView);
			List<String> dataList = new ArrayList<>();
			for (int i = 0; i < 6; i++) {
				dataList.add(String.valueOf(i));
			}
			OfflineCartAdapter adapter = new OfflineCartAdapter(dataList);
			cart_recyclerView.setAdapter(adapter);
		} else if (id == R.id.view_top_bg) {
			// Tapping the background above the cart panel closes it.
			rl_cart_content.setVisibility(View.GONE);
		}
	}
}
