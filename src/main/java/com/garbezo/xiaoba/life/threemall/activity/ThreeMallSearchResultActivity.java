/*
 * Shows goods search results for a keyword on one shopping platform, chosen by a short name. The
 * routed fields are filled first, then onCreate binds the layout, builds the view model and runs
 * initView, initListener and initData in that order. Every tap lands in onClick, which changes the
 * platform tab, the sort, the list style or the filter popup, restyles the matching labels and
 * asks the view model for a fresh search. The state they share is mShortName, mViewModel.sort,
 * mViewModel.mCurListStyle and mPddIsAuth. A PDD tab tap may first go through an authorization
 * callback.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchResultBinding;
import com.garbezo.xiaoba.life.threemall.serviceimpl.ThreeMallImpl;
import com.garbezo.xiaoba.life.threemall.utils.ConditionPopWindowUtil;
import com.garbezo.xiaoba.life.threemall.vm.SearchResultViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class ThreeMallSearchResultActivity extends BaseActivity implements IBaseView {

    /**
     * Search keyword, assigned from the "key_word" extra by the router injector; it has package
     * access so that injector can write it. Shown in the search box and reused unchanged for every
     * search.
     */
    String mKeyWord;
    /**
     * Selected platform, first from the "short_name" extra and later from tab taps. switchClassify
     * only recognises "QuanWang", "TaoBao", "JD", "PDD", "DouYin" and "WeiPinHui".
     */
    String mShortName;

    private ThreeMallActivitySearchResultBinding mBinding;
    private SearchResultViewModelImpl mViewModel;

    private PopWindowUtil pop;

    /**
     * Starts at -1 and is set to 1 only in initData, when the screen opens on PDD. Any value other
     * than 1 makes a PDD tab tap ask ThreeMallImpl for the authorization state.
     */
    private int mPddIsAuth = -1;
    /**
     * Created on the first PDD tab tap that needs an authorization check, then reused for the auth
     * URL request.
     */
    private ThreeMallImpl mThreeMallImpl;
    /**
     * Built on the first filter tap and reused afterwards, so its constructor sees the keyword and
     * short name as they were at that moment.
     */
    private ConditionPopWindowUtil mConditionPopWindowUtil;

    @Override
    protected void onCreateViewBefore() {
        // Fills mKeyWord and mShortName from the routed intent. initView and initData read both
        // fields, so this must already have run by then.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under a transparent status bar, and light mode gives the status bar
        // dark icons.
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The layout is inflated here through data binding, which is why getLayoutRes returns 0.
        mBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_search_result);
        // The view model needs the binding to drive the list. attachView is paired with detachView
        // in onDestroy.
        mViewModel = new SearchResultViewModelImpl(this, mBinding);
        mViewModel.attachView(this);
        // initListener reads mViewModel.mOnScrollListener, so it must follow the view model's
        // creation. initData goes last so the first search starts after the loading state is
        // shown.
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the content view comes from DataBindingUtil in onCreate, not from a
        // layout resource.
        return 0;
    }

    private void initView() {
        mBinding.searchLayout.tvSearch.setText(mKeyWord);
        // The loading state stays up until the view model's search results replace it.
        mBinding.multipleStateLayout.showLoading();
        // Pull-to-refresh is off and load-more is on, so further pages come only from scrolling to
        // the bottom.
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setEnableLoadMore(true);
        // Both sort labels start grey with the neutral sort icon, which matches the initially
        // empty sort.
        resetCondition();
    }

    private void initListener() {
        // The activity itself is the listener for every tappable view, so all taps are dispatched
        // by view id in onClick.
        mBinding.ivSortOrientation.setOnClickListener(this);
        mBinding.ivToTop.setOnClickListener(this);
        mBinding.searchLayout.ivBack.setOnClickListener(this);
        mBinding.searchLayout.tvSearch.setOnClickListener(this);
        mBinding.searchCondition.tvVolume.setOnClickListener(this);
        mBinding.searchCondition.tvPrice.setOnClickListener(this);
        mBinding.searchCondition.tvFiltrate.setOnClickListener(this);

        mBinding.tvClassifyQuanwang.setOnClickListener(this);
        mBinding.tvClassifyTaobao.setOnClickListener(this);
        mBinding.tvClassifyJd.setOnClickListener(this);
        mBinding.tvClassifyPdd.setOnClickListener(this);
        mBinding.tvClassifyWph.setOnClickListener(this);
        mBinding.tvClassifyDy.setOnClickListener(this);

        // The list's scroll handling is owned by the view model.
        mBinding.searchResultRecyclerview.addOnScrollListener(mViewModel.mOnScrollListener);
    }

    private void initData() {
        // Highlights the tab for the short name the screen was opened with.
        switchClassify();

        // Opening the screen on PDD counts as already authorized, so later PDD tab taps skip the
        // authorization check.
        if ("PDD".equals(mShortName)) {
            mPddIsAuth = 1;
        }

        // Starts in list style 1; the style toggle in onClick flips between 0 and 1.
        mViewModel.changeListStyle(1);
        // The first search passes 1 and true, the same arguments the tab switches use.
        mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
    }

    /**
     * Restyles all six platform tabs for mShortName. The selected tab gets orange #FF5700 bold
     * text, the others grey #999999 normal text at 15sp. For "JD", tvClassifyJd becomes orange,
     * bold and 18sp, and the other five turn grey at 15sp. A null or unrecognised short name
     * matches no branch and leaves every tab as it was.
     */
    private void switchClassify() {
        // Unlike the other branches, the selected "QuanWang" tab stays at 15sp rather than growing
        // to 18sp.
        if ("QuanWang".equals(mShortName)) {
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("TaoBao".equals(mShortName)) {
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("JD".equals(mShortName)) {
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("PDD".equals(mShortName)) {
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if ("DouYin".equals(mShortName)) {
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if ("WeiPinHui".equals(mShortName)) {
            mBinding.tvClassifyJd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyJd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyJd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyQuanwang.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyQuanwang.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyQuanwang.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyTaobao.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyTaobao.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyTaobao.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyPdd.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyPdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyPdd.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvClassifyWph.setTextColor(Color.parseColor("#FF5700"));
            mBinding.tvClassifyWph.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvClassifyWph.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvClassifyDy.setTextColor(Color.parseColor("#999999"));
            mBinding.tvClassifyDy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mBinding.tvClassifyDy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void showError(String e) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early when the utility flags the tap as a fast repeat on the same view.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.iv_to_top) {
            //返回顶部
            mBinding.searchResultRecyclerview.smoothScrollToPosition(0);
        } else if (vId == R.id.iv_sort_orientation) {
            //切换商品展示方向
            if (mViewModel.mCurListStyle == 0){
                // Toggles the style: from 0 the horizontal icon is shown and the style becomes 1;
                // from any other value the vertical icon is shown and the style becomes 0.
                mBinding.ivSortOrientation.setImageResource(R.mipmap.three_mall_sort_horizontal);
                mViewModel.changeListStyle(1);
            }else {
                mBinding.ivSortOrientation.setImageResource(R.mipmap.three_mall_sort_vertical);
                mViewModel.changeListStyle(0);
            }
        } else if (vId == R.id.iv_back) {
            //返回上一页
            finish();
        } else if (vId == R.id.tv_search) {

            //返回上一页
            finish();
        } else if (vId == R.id.tv_volume) {
            //销量
            if (mViewModel.isLoading) {
                // Sort taps are ignored while a load is in progress, so a second search can't
                // start on top of the one in flight.
                return;
            }
            // Sales cycle: an empty sort becomes descending sales, and descending becomes
            // ascending. Anything else, including ascending sales or either price sort, becomes
            // descending sales. For example, a first sales tap after ascending price gives
            // descending sales.
            if (TextUtils.isEmpty(mViewModel.sort)) {
                mViewModel.sort = SearchResultViewModelImpl.SORT_DES_SALES;
            }else if (mViewModel.sort.equals(SearchResultViewModelImpl.SORT_DES_SALES)){
                mViewModel.sort = SearchResultViewModelImpl.SORT_ASC_SALES;
            }else {
                mViewModel.sort = SearchResultViewModelImpl.SORT_DES_SALES;
            }
            // Restyles the labels for the new sort and runs the search again.
            conditionChoose(mViewModel.sort);

        } else if (vId == R.id.tv_price) {
            //价格
            if (mViewModel.isLoading) {
                return;
            }
            // Price cycle: an empty sort becomes ascending price, and ascending becomes
            // descending. Anything else, including descending price or either sales sort, becomes
            // ascending price.
            if (TextUtils.isEmpty(mViewModel.sort)) {
                mViewModel.sort = SearchResultViewModelImpl.SORT_ASC_PRICE;
            }else if (mViewModel.sort.equals(SearchResultViewModelImpl.SORT_ASC_PRICE)){
                mViewModel.sort = SearchResultViewModelImpl.SORT_DES_PRICE;
            }else {
                mViewModel.sort = SearchResultViewModelImpl.SORT_ASC_PRICE;
            }
            conditionChoose(mViewModel.sort);

        } else if (vId == R.id.tv_filtrate) {
            //筛选
            showConditionDialog();
        } else if (vId == R.id.tv_classify_quanwang) {
            //全网

            mShortName = "QuanWang";
            // Restyles the tabs for the new platform before searching. mViewModel.sort is not
            // touched, so the current sort carries over.
            switchClassify();

            mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
        } else if (vId == R.id.tv_classify_taobao) {
            //淘宝
            mShortName = "TaoBao";
            switchClassify();

            mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
        } else if (vId == R.id.tv_classify_jd) {
            //京东
            mShortName = "JD";
            switchClassify();

            mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
        } else if (vId == R.id.tv_classify_dy) {
            //抖音
            mShortName = "DouYin";
            switchClassify();

            mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
        } else if (vId == R.id.tv_classify_pdd) {
            //拼多多
            if (mPddIsAuth == 1) {
                mShortName = "PDD";
                switchClassify();

                mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
            } else {
                if (mThreeMallImpl == null) {
                    mThreeMallImpl = new ThreeMallImpl();
                }
                // A callback result of 1 switches to PDD just as an authorized tap would, but
                // mPddIsAuth stays unchanged, so the next PDD tap queries again. Any other result
                // shows the authorization alert and leaves mShortName on the previous platform.
                mThreeMallImpl.getPlatformAuth(activity, "PDD", (authResult) -> {
                    if (authResult == 1) {
                        mShortName = "PDD";
                        switchClassify();
                        mViewModel.searchGoods(mKeyWord, mShortName, 1, true);

                    } else {
                        activity.showAlert("授权提示：为防止您的订单丢失请，在授权成功后回到本页面下单", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                //点击授权
                                mThreeMallImpl.getAuthUrl(activity, (url) -> {
                                    // An empty or null URL opens nothing, so a confirm tap then
                                    // has no visible effect.
                                    if (!TextUtils.isEmpty(url)) {
                                        // Carries the URL, the title text and two title flags to
                                        // the in-app browser route.
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", url);
                                        mBundle.putString("title_text", "授权");
                                        mBundle.putBoolean("show_title", true);
                                        mBundle.putBoolean("change_title", true);
                                        UIRouterUtils.openRouterUri(activity, "xblife://browser/pay/webView", mBundle);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
        } else if (vId == R.id.tv_classify_wph) {
            //唯品会

            mShortName = "WeiPinHui";
            switchClassify();

            mViewModel.searchGoods(mKeyWord, mShortName, 1, true);
        }

    }

    /**
     * Sets the sort labels to match sort and searches again. Both labels are first reset to grey,
     * then the one for this sort turns orange with an up or down arrow. For example,
     * SORT_ASC_SALES gives an orange volume label with the up arrow and a grey price label with
     * the neutral icon. Any value other than the first three, descending price included, falls
     * into the final branch and marks price descending.
     */
    private void conditionChoose(String sort) {
        resetCondition();
        if (SearchResultViewModelImpl.SORT_DES_SALES.equals(sort)) {
            mBinding.searchCondition.tvVolume.setTextColor(Color.parseColor("#FF5700"));
            AppUiUtils.setRightDrawable(mBinding.searchCondition.tvVolume, R.mipmap.three_mall_sort_down);
        }else if (SearchResultViewModelImpl.SORT_ASC_SALES.equals(sort)) {
            mBinding.searchCondition.tvVolume.setTextColor(Color.parseColor("#FF5700"));
            AppUiUtils.setRightDrawable(mBinding.searchCondition.tvVolume, R.mipmap.three_mall_sort_up);
        }else if (SearchResultViewModelImpl.SORT_ASC_PRICE.equals(sort)) {
            mBinding.searchCondition.tvPrice.setTextColor(Color.parseColor("#FF5700"));
            AppUiUtils.setRightDrawable(mBinding.searchCondition.tvPrice, R.mipmap.three_mall_sort_up);
        }else {
            mBinding.searchCondition.tvPrice.setTextColor(Color.parseColor("#FF5700"));
            AppUiUtils.setRightDrawable(mBinding.searchCondition.tvPrice, R.mipmap.three_mall_sort_down);
        }
        // Passes the current list style as the third argument, where every other search call here
        // passes 1.
        mViewModel.searchGoods(mKeyWord, mShortName, mViewModel.mCurListStyle, true);
    }

    /**
     * Resets only the sales and price labels. The filter label keeps whatever styling
     * showConditionDialog gave it.
     */
    private void resetCondition() {
        mBinding.searchCondition.tvVolume.setTextColor(Color.parseColor("#999999"));
        mBinding.searchCondition.tvPrice.setTextColor(Color.parseColor("#999999"));
        AppUiUtils.setRightDrawable(mBinding.searchCondition.tvVolume, R.mipmap.three_mall_sort_normal);
        AppUiUtils.setRightDrawable(mBinding.searchCondition.tvPrice, R.mipmap.three_mall_sort_normal);
    }

    //筛选条件弹窗
    private void showConditionDialog() {

        // The popup is created once with the short name current at that time. Later opens pass the
        // current mShortName to showDropDown, so a platform change after creation reaches the
        // popup through that argument.
        if (mConditionPopWindowUtil == null) {
            mConditionPopWindowUtil = new ConditionPopWindowUtil(this, mViewModel, mBinding, mKeyWord, mShortName);
        }
        mConditionPopWindowUtil.showDropDown(mShortName);
        // Marks the filter label as active whenever the popup opens, and nothing in this class
        // changes it back.
        mBinding.searchCondition.tvFiltrate.setTextColor(Color.parseColor("#FF5700"));
        AppUiUtils.setRightDrawable(mBinding.searchCondition.tvFiltrate, R.mipmap.three_mall_arrow_up_selected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view model after super.onDestroy, matching the attachView call in onCreate.
        mViewModel.detachView();
    }
}
