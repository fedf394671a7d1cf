/*
 * Shows the points mall: a tabbed pager of goods pages whose tabs come from a title request, above
 * a collapsing header that reports how many members have redeemed goods. onViewCreated looks up
 * the views, styles the tabs, then starts the title request and the exchange-summary request. Each
 * request fills its own part of the screen when its callback succeeds, and a failure leaves that
 * part as laid out. The title list is kept in titleData so that the tab adapter, which calls back
 * into getFragment, can build each page with that title's id. Goods pages call sendMessage to move
 * the pager, and the header's collapse state switches the title bar background.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.IntegralMallTabAdapter;
import com.garbezo.xiaoba.life.home.api.IntegralMallExchangeApi;
import com.garbezo.xiaoba.life.home.api.IntegralTitleApi;
import com.garbezo.xiaoba.life.home.bean.ExchangeBean;
import com.garbezo.xiaoba.life.home.bean.IntegralMallTitleBean;
import com.garbezo.xiaoba.life.home.fragment.IntegralMallGoodsFragment;
import com.garbezo.xiaoba.life.home.widget.HomeSlidingTabLayout;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.util.AppBarStateChangeListener;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the page source for the tab adapter through getFragment, and as the receiver for goods
 * pages that ask to change tab through sendMessage.
 */
public class IntegralMallActivity extends BaseActivity implements IntegralMallTabAdapter.TabPagerListener, IntegralMallGoodsFragment.SendMessageCommunitor {

   private HomeSlidingTabLayout mTabLayout;
   private ViewPager mViewPager;
   private LinearLayout llEmptyPage;
   private AppBarLayout app_bar;
   private LinearLayout rl_title;
   private TextView member_total;
    // Nothing assigns this view or the avatar slots below: the layout this screen shares with the
    // points mall page has neither, so each use skips them while they are null.
    private View view;
    private ImageView[] ivList = new ImageView[4];

    private LinearLayout[] llList= new LinearLayout[4];

   @Override
   protected int getLayoutRes() {
      return R.layout.home_activity_integral_mall;
   }

   @Override
   public void onViewCreated(View contentView) {
      super.onViewCreated(contentView);

      mTabLayout = findViewById(R.id.mTabLayout);
      mViewPager = findViewById(R.id.mViewPager);
      llEmptyPage = findViewById(R.id.integral_mall_empty_page);
      app_bar=findViewById(R.id.app_bar);
      rl_title=findViewById(R.id.rl_title);
        member_total=findViewById(R.id.member_total);
      setSlideTabLayout();
      getTitles();
      addClickListener(R.id.iv_back, R.id.iv_title_bar_right_icon);
      // The expanded and in-between states both clear the title bar background, since resource 0
      // removes it. Only a fully collapsed bar gets the solid colour, so the bar turns opaque as
      // the header scrolls away.
      app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
         @Override
         public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.EXPANDED) {
               rl_title.setBackgroundResource(0);
               if (view != null) view.setVisibility(View.VISIBLE);
            } else if (state == State.COLLAPSED) {
               rl_title.setBackgroundResource(R.color.bg_ff6043);
               if (view != null) view.setVisibility(View.GONE);
            } else {
               rl_title.setBackgroundResource(0);
               if (view != null) view.setVisibility(View.VISIBLE);
            }
         }
      });
      // Runs independently of getTitles. The two responses may arrive in either order because they
      // touch different views.
      httpeXchange();
   }

   private void setSlideTabLayout() {

      // The indicator and dividers are made transparent, so they draw nothing. The title colours
      // set below are what tell the tabs apart: opaque white, and white with alpha 0x99, about
      // 60%.
      mTabLayout.setCustomTabView(R.layout.home_integral_mall_title, R.id.tv_category_title);
      mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
      mTabLayout.setTabTitleTextSize(17);
      mTabLayout.setDividerColors(getResources().getColor(R.color.transparent));
      mTabLayout.setTitleTextColor(getResources().getColor(R.color.text_FFFFFFFF), Color.parseColor("#99FFFFFF"));
      mTabLayout.setDistributeEvenly(false);
   }

   /**
    * Written by getTitles before the adapter is built and read by getFragment. It stays null until
    * the first successful title response.
    */
   private List<IntegralMallTitleBean.DataBean.ListBean> titleData;

   private void getTitles() {

      final IntegralTitleApi api = new IntegralTitleApi();
      HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
         @Override
         public void onSuccess(CommonBean bean) {
            // A null data bean leaves the pager and the empty page untouched. A null or empty list
            // shows the empty page instead of the pager.
            IntegralMallTitleBean.DataBean dataAsBean = bean.getDataAsBean(IntegralMallTitleBean.DataBean.class);
            if (dataAsBean != null) {
               titleData = dataAsBean.getList();
               if (titleData != null && titleData.size() > 0) {
                  mViewPager.setVisibility(View.VISIBLE);
                  llEmptyPage.setVisibility(View.GONE);
                  IntegralMallTabAdapter adapter = new IntegralMallTabAdapter(getSupportFragmentManager(), titleData.size(), titleData, activity);
                  adapter.setListener(IntegralMallActivity.this);
                  if (mViewPager != null && mTabLayout != null) {
                     // Setting the offscreen limit to the title count keeps every tab's page
                     // alive. For example, with 5 titles the limit is 5, which is more than the 4
                     // neighbours any page can have.
                     mViewPager.setOffscreenPageLimit(titleData.size());
                     mViewPager.setAdapter(adapter);
                     mTabLayout.setViewPager(mViewPager);
                  }
               } else {
                  mViewPager.setVisibility(View.GONE);
                  llEmptyPage.setVisibility(View.VISIBLE);
               }
            }
         }

         // Failures are ignored, so the screen stays as the layout first shows it.
         @Override
         public void onError(ApiException error) {

         }
      });
   }


   /**
    * Opens the search screen through the router, with search_type set to "integral".
    */
   public void onMorePressed() {
      Bundle bundle = new Bundle();
      bundle.putString("search_type", "integral");
      UIRouterUtils.openRouterUri(activity, "xblife://home/search", bundle);
   }

   /**
    * The adapter calls this for each page. With titles loaded, position must be a valid index into
    * titleData, and the page gets the title count, its position and that title's id. Otherwise the
    * page gets only the position and an empty id.
    */
   @Override
   public Fragment getFragment(int position) {
      if (titleData != null && titleData.size() > 0) {
         return IntegralMallGoodsFragment.newInstance(titleData.size(), position, titleData.get(position).getId());
      } else {
         return IntegralMallGoodsFragment.newInstance(position, "");
      }
   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      int id = v.getId();
      if (id == R.id.iv_back) {
         finish();
      } else if (id == R.id.iv_title_bar_right_icon) {
         onMorePressed();
      } else if (id == R.id.tv_jifeng_wanzhuan) {
         Bundle bundle = new Bundle();
         bundle.putInt("select_index", 4);
         UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
      }
   }

    /**
     * Fills the avatar header. With six pictures and the slots set, slots 0 to 3 are loaded and the
     * loop stops at i = 4.
     */
    private void httpeXchange() {
        // The exchange request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.doHttp(this, new IntegralMallExchangeApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ExchangeBean.DataBean dataAsBean = bean.getDataAsBean(ExchangeBean.DataBean.class);
                if (dataAsBean == null) {
                    return;
                }
                // The size check is evaluated again on each pass. A null picture list skips the
                // loop entirely, and the total below is still set.
                for (int i = 0; dataAsBean.getMember_head_pics() != null && i < dataAsBean.getMember_head_pics().size(); i++) {
                    // at most four avatars are shown, and none while the slots are unset
                    if (i>3 || llList[i] == null){
                        break;
                    }
                    llList[i].setVisibility(View.VISIBLE);
                    Glide.with(IntegralMallActivity.this)
                            .load(dataAsBean.getMember_head_pics().get(i))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.mipmap.common_placeholder_avatar)
                            .into(ivList[i]);
                }
                // The count is followed by a fixed suffix. This text is set whether or not any
                // avatar was shown.
                member_total.setText(dataAsBean.getMember_total()+"人已兑换了商品");
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Lets a goods page jump the pager to another tab. msg is used directly as the page index.
     */
    @Override
    public void sendMessage(int msg) {
      mViewPager.setCurrentItem(msg);
    }
}
