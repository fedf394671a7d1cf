/*
 * Shows all categories as a vertical tab list beside a pager holding one CategoryFragment per
 * category. The router fills mCategoryId first, and initData then requests the category list. On
 * success, the same list drives the tab adapter, the fragments and the pager adapter, so tab i and
 * page i always refer to the same category. Tabs move the pager through the listener added in
 * setupWithViewPager. After a short delay, the tab whose id equals mCategoryId is selected.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.CategoryFragmentPagerAdapter;
import com.garbezo.xiaoba.life.home.adapter.HomeMoreCategoryTitleAdapter;
import com.garbezo.xiaoba.life.home.api.HomeCategoryTotalApi;
import com.garbezo.xiaoba.life.home.bean.HomeCategoryTotalBean;
import com.garbezo.xiaoba.life.home.fragment.CategoryFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class MoreCategoryActivity extends AbstractTitleBarActivity {


   /**
    * Set from the "category_id" extra. It is package-private so the injector in this package can
    * assign it. A null or empty value means no tab is preselected.
    */
   String mCategoryId;

   @Override
   protected void onCreateViewBefore() {
      // Fills mCategoryId from the intent, which the delayed tab selection reads later.
      UIRouterUtils.autowire(this);
   }

   @Override
   protected int getLayoutRes() {
      return R.layout.home_activity_more_category;
   }

   @Override
   public void onViewCreated(View contentView) {
      super.onViewCreated(contentView);

   }

   @Override
   protected void initView() {
      showTitleBar("全部分类");

      tabLayout = findViewById(R.id.tab_layout);

      viewPager = findViewById(R.id.view_pager2);
      // Swiping is turned off, so the page changes only when a tab is selected.
      viewPager.setUserInputEnabled(false);
   }

   @Override
   protected void initData() {
      getTotalCategory();
   }

   private void getTotalCategory() {
      final HomeCategoryTotalApi api = new HomeCategoryTotalApi();
      HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
         @Override
         public void onSuccess(CommonBean bean) {
            HomeCategoryTotalBean.DataBean dataAsBean = bean.getDataAsBean(HomeCategoryTotalBean.DataBean.class);
            // A null bean, or a null or empty list, leaves both the tabs and the pager empty.
            // Request errors are ignored in the same way.
            if (dataAsBean != null) {
               final List<HomeCategoryTotalBean.DataBean.ListBean> homeCategoryData = dataAsBean.getList();
               if (homeCategoryData != null && homeCategoryData.size() > 0) {
                  HomeMoreCategoryTitleAdapter adapter = new HomeMoreCategoryTitleAdapter(homeCategoryData);
                  tabLayout.setTabAdapter(adapter);

                  setupWithViewPager(viewPager, tabLayout);

                  for (int i = 0; i < homeCategoryData.size(); i++) {

                     CategoryFragment fragment = new CategoryFragment();
                     Bundle bundle = new Bundle();
                     // Each fragment receives its category serialised to JSON under
                     // "category_data". Fragments are appended in list order, so each fragment's
                     // index matches its tab index.
                     bundle.putString("category_data", JsonUtils.toJson(homeCategoryData.get(i)));
                     fragment.setArguments(bundle);
                     fragmentList.add(fragment);
                  }
                  CategoryFragmentPagerAdapter categoryFragmentPagerAdapter = new CategoryFragmentPagerAdapter(MoreCategoryActivity.this, fragmentList);
                  viewPager.setAdapter(categoryFragmentPagerAdapter);
                  // select the requested category once the tabs have been laid out
                  new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        // Ids are matched by exact string equality. With no match, or no id at
                        // all, the selection is left as it is.
                        if (!TextUtils.isEmpty(mCategoryId)) {
                           for (int i = 0; i < homeCategoryData.size(); i++) {
                              if (homeCategoryData.get(i).getId().equals(mCategoryId)) {
                                 tabLayout.setTabSelected(i);
                                 break;
                              }
                           }
                        }
                     }
                  }, 500);

               }
            }
         }

         @Override
         public void onError(ApiException error) {

         }
      });
   }

   @Override
   protected void initEvent() {

   }

   private VerticalTabLayout tabLayout;
   private ViewPager2 viewPager;
   private List<BaseFragment> fragmentList = new ArrayList<>();

   /**
    * Only forwards new selections to the pager, and a reselected tab does nothing. The listener is
    * added once per successful load.
    */
   private void setupWithViewPager(final ViewPager2 viewPager, final VerticalTabLayout tabLayout) {
      tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabView tab, int position) {
            if (viewPager != null && viewPager.getAdapter().getItemCount() >= position) {
               viewPager.setCurrentItem(position);
            }
         }

         @Override
         public void onTabReselected(TabView tab, int position) {

         }
      });
   }
}
