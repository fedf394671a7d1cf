/*
 * Builds a drop-down filter panel for a mall search results screen and writes the user's choices
 * into fields of SearchResultViewModelImpl, which acts as the shared filter state. The constructor
 * inflates the panel once and wires every control. showDropDown then sets which sections are
 * visible for the current platform short name and anchors the panel under the condition bar.
 * Tianmao and commission-rate taps write view model fields straight away. Coupon and poster taps
 * go to temp fields, which become the applied hasCoupon and isPoster only when complete is
 * pressed, together with the price range and a new search. When the panel closes, the filter label
 * in the activity binding is recoloured from the applied values.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchResultBinding;
import com.garbezo.xiaoba.life.threemall.vm.SearchResultViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

public class ConditionPopWindowUtil{
    /**
     * Host activity, used to build the popup and to show the price-range error toast.
     */
    private BaseActivity activity;

    /**
     * Created once in initView; every view lookup below goes through its content view.
     */
    private PopWindowUtil pop;

    /**
     * 最低价格
     */
    private EditText etMin;

    /**
     * 最高价格
     */
    private EditText etMax;

    /**
     * 是否为天猫单
     */
    private TextView tvTianMao;

    /**
     * 是否有卡券
     */
    private TextView tvCoupon;

    /**
     * 是否有海报
     */
    private TextView tvPoster;

    /**
     * 佣金比率选项 1
     */
    private TextView tvPercent100;

    /**
     * 佣金比率选项 2
     */
    private TextView tvPercent50;

    /**
     * 佣金比率选项 3
     */
    private TextView tvPercent20;

    /**
     * Holds the filter strings that the click handlers read and write, and runs the search on
     * complete.
     */
    private SearchResultViewModelImpl mSearchResultViewModelImpl;
    /**
     * Supplies the filter label recoloured on close and the condition layout the panel is anchored
     * below.
     */
    private ThreeMallActivitySearchResultBinding mThreeMallActivitySearchResultBinding;
    /**
     * Integral-rate and other-condition headings and containers, which showDropDown hides or shows
     * together.
     */
    private View tvIntegralRate = null;
    private View integralRateLayout = null;
    private View tvOtherCondition = null;
    private View otherConditionLayout = null;
    /**
     * Passed to searchGoods on complete and replaced on every showDropDown call, while mKeyWord
     * stays as given to the constructor.
     */
    private String mShortName;
    private String mKeyWord;


    public ConditionPopWindowUtil(BaseActivity activity, SearchResultViewModelImpl searchResultViewModel, ThreeMallActivitySearchResultBinding binding, String keyWord, String shortName){
        this.activity = activity;
        this.mSearchResultViewModelImpl = searchResultViewModel;
        this.mThreeMallActivitySearchResultBinding = binding;
        this.mKeyWord = keyWord;
        this.mShortName = shortName;
        // The panel and all its listeners exist from construction on, so showDropDown can be
        // called at once.
        initView();
    }

    private void initView(){
        // The null guard means a second call would leave the existing panel and listeners
        // untouched.
        if (pop == null){
            pop = new PopWindowUtil(activity);
            // On close, the label turns orange if any applied filter differs from its neutral
            // value: a price range other than empty or 0-99999, an isPoster or hasCoupon other
            // than empty or false, or any commission rate. Because && binds tighter than ||, each
            // empty check pairs with its own comparison. Example: completing with both price boxes
            // empty stores 0-99999, so with nothing else set the label stays grey.
            pop.setPopWindDismissListener(()-> {
                //popwindow消失监听
                if (!TextUtils.isEmpty(mSearchResultViewModelImpl.priceDistrict) && !"0-99999".equals(mSearchResultViewModelImpl.priceDistrict) ||
                        !TextUtils.isEmpty(mSearchResultViewModelImpl.isPoster) && !"false".equals(mSearchResultViewModelImpl.isPoster) || !TextUtils.isEmpty(mSearchResultViewModelImpl.hasCoupon) && !"false".equals(mSearchResultViewModelImpl.hasCoupon) ||
                        !TextUtils.isEmpty(mSearchResultViewModelImpl.commissionRate)) {
                    mThreeMallActivitySearchResultBinding.searchCondition.tvFiltrate.setTextColor(Color.parseColor("#FF5700"));
                    AppUiUtils.setRightDrawable(mThreeMallActivitySearchResultBinding.searchCondition.tvFiltrate, R.mipmap.three_mall_arrow_down_unselected_orange);
                } else {
                    mThreeMallActivitySearchResultBinding.searchCondition.tvFiltrate.setTextColor(Color.parseColor("#999999"));
                    AppUiUtils.setRightDrawable(mThreeMallActivitySearchResultBinding.searchCondition.tvFiltrate, R.mipmap.three_mall_arrow_down_unselected);
                }
            });
            // The layout must be set before any getView lookup below.
            pop.setConView(R.layout.three_mall_dialog_condition);
            // Taps on the outer area close the panel without applying the price, coupon or poster
            // edits.
            pop.getView().findViewById(R.id.outside_layout).setOnClickListener(v -> pop.dismiss());
            etMin = (EditText) pop.getView().findViewById(R.id.et_min_price);
            etMax = (EditText) pop.getView().findViewById(R.id.et_max_price);
            tvTianMao = (TextView) pop.getView().findViewById(R.id.tv_tianmao);
            tvCoupon = (TextView) pop.getView().findViewById(R.id.tv_coupon);
            tvPoster = (TextView) pop.getView().findViewById(R.id.tv_poster);
            tvPercent100 = (TextView) pop.getView().findViewById(R.id.tv_percent_100);
            tvPercent50 = (TextView) pop.getView().findViewById(R.id.tv_percent_50);
            tvPercent20 = (TextView) pop.getView().findViewById(R.id.tv_percent_20);
            tvIntegralRate = pop.getView().findViewById(R.id.tv_integral_rate);
            integralRateLayout = pop.getView().findViewById(R.id.integral_rate_layout);
            tvOtherCondition = pop.getView().findViewById(R.id.tv_other_condition);
            otherConditionLayout = pop.getView().findViewById(R.id.other_condition_layout);
            // Three-state toggle on isTianMao: empty or "false" becomes "true" with the checked
            // icon, and "true" becomes "false" with the unchecked icon. It returns to empty only
            // through reset, and it is written straight into the view model with no copy step on
            // complete.
            tvTianMao.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.isTianMao)) {
                    //空
                    mSearchResultViewModelImpl.isTianMao = "true";
                    AppUiUtils.setRightDrawable(tvTianMao, R.mipmap.three_mall_condition_checked);
                } else if ("true".equals(mSearchResultViewModelImpl.isTianMao)) {
                    //被选中
                    mSearchResultViewModelImpl.isTianMao = "false";
                    AppUiUtils.setRightDrawable(tvTianMao, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    mSearchResultViewModelImpl.isTianMao = "true";
                    AppUiUtils.setRightDrawable(tvTianMao, R.mipmap.three_mall_condition_checked);
                }
            });
            // Same toggle as Tianmao but on tempCoupon; hasCoupon, which the close listener reads,
            // changes only on complete.
            tvCoupon.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.tempCoupon)) {
                    //空
                    mSearchResultViewModelImpl.tempCoupon = "true";
                    AppUiUtils.setRightDrawable(tvCoupon, R.mipmap.three_mall_condition_checked);
                } else if ("true".equals(mSearchResultViewModelImpl.tempCoupon)) {
                    //被选中
                    mSearchResultViewModelImpl.tempCoupon = "false";
                    AppUiUtils.setRightDrawable(tvCoupon, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    mSearchResultViewModelImpl.tempCoupon = "true";
                    AppUiUtils.setRightDrawable(tvCoupon, R.mipmap.three_mall_condition_checked);
                }
            });
            // Same toggle on tempPoster, which is copied into isPoster only on complete.
            tvPoster.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.tempPoster)) {
                    //空
                    mSearchResultViewModelImpl.tempPoster = "true";
                    AppUiUtils.setRightDrawable(tvPoster, R.mipmap.three_mall_condition_checked);
                } else if ("true".equals(mSearchResultViewModelImpl.tempPoster)) {
                    //被选中
                    mSearchResultViewModelImpl.tempPoster = "false";
                    AppUiUtils.setRightDrawable(tvPoster, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    mSearchResultViewModelImpl.tempPoster = "true";
                    AppUiUtils.setRightDrawable(tvPoster, R.mipmap.three_mall_condition_checked);
                }
            });
            // The commission options act as a radio group that can be deselected, with
            // commissionRate holding "1", "2" or "3" for the first, second or third option.
            // Tapping the selected option clears it to empty. Tapping while another is selected
            // unchecks the other two icons and selects this one. Example: with "2" selected,
            // tapping here sets "1" and unchecks the second and third icons.
            tvPercent100.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.commissionRate)) {
                    //空
                    mSearchResultViewModelImpl.commissionRate = "1";
                    AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_checked);
                } else if ("1".equals(mSearchResultViewModelImpl.commissionRate)) {
                    //被选中
                    mSearchResultViewModelImpl.commissionRate = "";
                    AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_unchecked);
                    AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_unchecked);
                    mSearchResultViewModelImpl.commissionRate = "1";
                    AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_checked);
                }
            });
            // Same rule with the value "2".
            tvPercent50.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.commissionRate)) {
                    //空
                    mSearchResultViewModelImpl.commissionRate = "2";
                    AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_checked);
                } else if ("2".equals(mSearchResultViewModelImpl.commissionRate)) {
                    //被选中
                    mSearchResultViewModelImpl.commissionRate = "";
                    AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_unchecked);
                    AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_unchecked);
                    mSearchResultViewModelImpl.commissionRate = "2";
                    AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_checked);
                }
            });
            // Same rule with the value "3".
            tvPercent20.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mSearchResultViewModelImpl.commissionRate)) {
                    //空
                    mSearchResultViewModelImpl.commissionRate = "3";
                    AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_checked);
                } else if ("3".equals(mSearchResultViewModelImpl.commissionRate)) {
                    //被选中
                    mSearchResultViewModelImpl.commissionRate = "";
                    AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_unchecked);
                } else {
                    //未选中
                    AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_unchecked);
                    AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_unchecked);
                    mSearchResultViewModelImpl.commissionRate = "3";
                    AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_checked);
                }
            });
            // Clears all fields and icons but neither searches nor closes the panel. The applied
            // hasCoupon and isPoster keep their values until complete copies the cleared temp
            // fields into them. Because priceDistrict becomes empty here, a close without complete
            // shows the label as having no price filter.
            pop.getView().findViewById(R.id.tv_reset).setOnClickListener(v -> {
                mSearchResultViewModelImpl.priceDistrict = "";
                etMin.setText("");
                etMax.setText("");

                mSearchResultViewModelImpl.isTianMao = "";
                AppUiUtils.setRightDrawable(tvTianMao, R.mipmap.three_mall_condition_unchecked);

                mSearchResultViewModelImpl.tempCoupon = "";
                AppUiUtils.setRightDrawable(tvCoupon, R.mipmap.three_mall_condition_unchecked);

                mSearchResultViewModelImpl.tempPoster = "";
                AppUiUtils.setRightDrawable(tvPoster, R.mipmap.three_mall_condition_unchecked);

                mSearchResultViewModelImpl.commissionRate = "";
                AppUiUtils.setRightDrawable(tvPercent20, R.mipmap.three_mall_condition_unchecked);
                AppUiUtils.setRightDrawable(tvPercent50, R.mipmap.three_mall_condition_unchecked);
                AppUiUtils.setRightDrawable(tvPercent100, R.mipmap.three_mall_condition_unchecked);
            });
            pop.getView().findViewById(R.id.tv_complete).setOnClickListener(v -> {
                String min = etMin.getText().toString();
                String max = etMax.getText().toString();
                // Empty boxes fall back to 0 and 99999, so a min of "50" with an empty max yields
                // the range "50-99999".
                int minPrice = 0;
                int maxPrice = 99999;
                if (!TextUtils.isEmpty(min)){
                    minPrice = Integer.parseInt(min);
                }
                if (!TextUtils.isEmpty(max)){
                    maxPrice = Integer.parseInt(max);
                }
                // Equal bounds pass. An inverted range such as 100 to 20 shows a toast and leaves
                // the panel open with nothing applied.
                if (minPrice > maxPrice){
                    activity.showToast("价格区间输入错误!");
                    return;
                }
                // Temp choices become applied ones only here, after the price check.
                mSearchResultViewModelImpl.hasCoupon = mSearchResultViewModelImpl.tempCoupon;
                mSearchResultViewModelImpl.isPoster = mSearchResultViewModelImpl.tempPoster;
                mSearchResultViewModelImpl.priceDistrict = minPrice+"-"+maxPrice;
                // Searches with the constructor keyword, the latest short name and the current
                // list style.
                mSearchResultViewModelImpl.searchGoods(mKeyWord,mShortName,mSearchResultViewModelImpl.mCurListStyle,true);
                // Closing after the fields are updated lets the close listener colour the label
                // from the new values.
                pop.dismiss();
            });
        }
    }

    /**
     * Records the short name first, so a later complete searches under this platform even if the
     * panel was built for another. Example: constructed with one name, then
     * showDropDown("DouYin"), then complete searches with "DouYin".
     */
    public void showDropDown(String shortName){
        mShortName = shortName;
        if (pop != null) {

            // 唯品会、抖音时隐藏积分比率和其他筛选条件
            if ("WeiPinHui".equals(shortName) || "DouYin".equals(mShortName)){
                // Each view is null-checked because findViewById returns null when the layout
                // lacks that id.
                if (tvIntegralRate != null) {
                    tvIntegralRate.setVisibility(View.GONE);
                }
                if (integralRateLayout != null) {
                    integralRateLayout.setVisibility(View.GONE);
                }
                if (tvOtherCondition != null) {
                    tvOtherCondition.setVisibility(View.GONE);
                }
                if (otherConditionLayout != null) {
                    otherConditionLayout.setVisibility(View.GONE);
                }
            }else {
                if (tvIntegralRate != null){
                    tvIntegralRate.setVisibility(View.VISIBLE);
                }
                if (integralRateLayout != null){
                    integralRateLayout.setVisibility(View.VISIBLE);
                }
                if (tvOtherCondition != null){
                    tvOtherCondition.setVisibility(View.VISIBLE);
                }
                if (otherConditionLayout != null){
                    otherConditionLayout.setVisibility(View.VISIBLE);
                }
            }
            // Visibility is set before showing, so the panel opens already laid out for the
            // platform. The pop null check skips showing, but initView creates pop in the
            // constructor.
            pop.showDropDown(mThreeMallActivitySearchResultBinding.searchCondition.conditionLayout);
        }

    }
}
