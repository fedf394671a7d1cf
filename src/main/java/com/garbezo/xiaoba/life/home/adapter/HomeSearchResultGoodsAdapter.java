/*
 * Binds each goods search result into a row, choosing its look from three inputs: the image style,
 * the current tab type and the item's short name. An empty short name is first replaced by a
 * default value on the item itself. convert runs visibility passes in a fixed order: the type
 * branch, then the short-name branch, then the zero-credit and zero-price checks, and each later
 * pass can hide what an earlier one showed. Row clicks go either to a login-gated third-party
 * detail route or straight to the goods detail page with a behaviour report. requestId and
 * opsRequestMisc are fixed at construction and go into every such report.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.AllPlateGoodsSearchBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.ReportUserBehaviorApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchResultGoodsAdapter extends BaseQuickAdapter<AllPlateGoodsSearchBean.DataBean.ListBean, HomeSearchResultGoodsAdapter.MyViewHolder> {
    /**
     * 2 gives the thumbnail a per-corner transform with radius 5; any other value rounds all
     * corners by 5.
     */
    private int mstyle = 1;
    /**
     * Matched by exact string equality in convert; any value other than the first two literals
     * falls into the monthly-sales branch.
     */
    private String mtype = "全网比价";
    private String requestId;//请求id
    private String opsRequestMisc ;//追踪token


    /**
     * Scratch field shared by convert and the tag helpers: convert assigns the row title here
     * before calling a helper, which adds an ImageSpan to whatever it currently holds, so it only
     * ever reflects the most recently bound row.
     */
    private SpannableString spannableString;
    /**
     * Both tracking values are stored unchanged and later sent as rn and trace_info in each click
     * report.
     */
    public HomeSearchResultGoodsAdapter(int layoutResId, List<AllPlateGoodsSearchBean.DataBean.ListBean> data, String request_id, String ops_request_misc) {
        super(layoutResId, data);
        this.requestId=request_id;
        this.opsRequestMisc=ops_request_misc;
    }

    @Override
    protected void convert(final MyViewHolder helper, final AllPlateGoodsSearchBean.DataBean.ListBean item) {
        if (mstyle == 2) {
            CornerTransform cornerTransform = NetImageUtils.getCornerTransform(helper.iv_search_goods, 5,
                    false, false, true, true);//左上、右上
            NetImageUtils.loadRoundImage(helper.iv_search_goods, item.getThumb(), cornerTransform, R.mipmap.common_placeholder_default);
        } else {
            NetImageUtils.loadRoundImage(helper.iv_search_goods, item.getThumb(), 5, R.mipmap.common_placeholder_default);
        }

        // This writes the default back into the bean, so every later equals call on getShort_name
        // gets a non-null value, and the defaulted item is handled by the shop-enabled branch.
        if (TextUtils.isEmpty(item.getShort_name())) {
            item.setShort_name("XiaoBa_feilei");
        }
        // Both credits texts are always filled in; whether they stay visible depends on the later
        // passes, which run after this.
        helper.return_credits.setText(item.getReturn_credits() + "积分起");
        helper.tv_three_mall_jifen.setText("赠" + item.getReturn_credits() + "积分起");
        StringUtils.setDoubleValue(item.getActivity_min_price(), helper.tv_goods_price, helper.tv_goods_price_after_point, false);

        //商品显示月销量
        if (mtype.equals("全网比价")) {
            helper.tv_pay_number.setVisibility(View.GONE);
            if (item.getShort_name().equals("XiaoBa")) {
                helper.ll_xiaoba_view.setVisibility(View.VISIBLE);
                helper.tv_three_mall_jifen.setVisibility(View.GONE);
            } else {
                helper.ll_xiaoba_view.setVisibility(View.GONE);
                helper.tv_three_mall_jifen.setVisibility(View.VISIBLE);
            }
        } else if (mtype.equals("销巴")) {
            helper.tv_pay_number.setVisibility(View.VISIBLE);
            // A null or empty sales volume shows zero payers rather than concatenating null into
            // the text.
            if (!TextUtils.isEmpty(item.getSales_volume())) {
                helper.tv_pay_number.setText(item.getSales_volume() + "人付款");
            }else {
                helper.tv_pay_number.setText("0人付款");
            }
            helper.ll_xiaoba_view.setVisibility(View.GONE);
            helper.tv_three_mall_jifen.setVisibility(View.VISIBLE);
        } else {
            //II类商品不显示月销量
            if (mtype.equals("唯品会")) {
                helper.tv_pay_number.setVisibility(View.GONE);
            } else {
                helper.tv_pay_number.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getSales_volume())) {
                helper.tv_pay_number.setText("月销" + item.getSales_volume());
            }else {
                helper.tv_pay_number.setText("月销0");
            }
            helper.ll_xiaoba_view.setVisibility(View.GONE);
            helper.tv_three_mall_jifen.setVisibility(View.VISIBLE);
        }

        // Shop-enabled branch: the shop entry is shown and clickable and the title gets one fixed
        // icon. The else branch turns the shop entry off and picks a platform icon instead.
        if (item.getShort_name().equals("XiaoBa") || item.getShort_name().equals("XiaoBa_feilei")) {
            helper.ll_xiaoba_view1.setVisibility(View.VISIBLE);
            helper.ll_three_mall_view1.setVisibility(View.GONE);
            //有进入店铺图标
            helper.tv_to_shop.setVisibility(View.VISIBLE);
            helper.ll_to_shop.setEnabled(true);
            //自营、平台
            if (item.getIs_typ_goods() == 1 && item.getActivity_main_id() != 0) {
                // Across the four cases, tv_three_icon is visible exactly when is_typ_goods is 1,
                // and tv_xiaoba exactly when activity_main_id is nonzero, each independently.
                spannableString = new SpannableString("   " + item.getName());
                helper.tv_xiaoba.setVisibility(View.VISIBLE);
                helper.tv_three_icon.setVisibility(View.VISIBLE);
            } else if (item.getIs_typ_goods() == 1) {
                helper.tv_xiaoba.setVisibility(View.GONE);
                helper.tv_three_icon.setVisibility(View.VISIBLE);
            } else if (item.getActivity_main_id() != 0) {
                helper.tv_xiaoba.setVisibility(View.VISIBLE);
                helper.tv_three_icon.setVisibility(View.GONE);
            } else {
                helper.tv_xiaoba.setVisibility(View.GONE);
                helper.tv_three_icon.setVisibility(View.GONE);
            }
            // The two leading spaces give a placeholder character at index 0 that the ImageSpan
            // over [0,1) draws as the icon. For example, name "Tea" becomes "  Tea", with the icon
            // replacing the first space.
            spannableString = new SpannableString("  " + item.getName());
            setXiaoBaTag(0, 1, R.mipmap.common_three_year_xiaoba_icon);
            helper.tv_goods_name.setText(spannableString);

            // This overrides the type branch above: items with is_typ_goods 1 lose both credits
            // views whatever the tab.
            if (item.getIs_typ_goods() == 1) {
                helper.ll_xiaoba_view.setVisibility(View.GONE);
                helper.tv_three_mall_jifen.setVisibility(View.GONE);
            }
            //是否满减
            if (item.getDiscount() == 1) {
                helper.tv_full_reduce.setVisibility(View.VISIBLE);
                helper.tv_full_reduce.setText(item.getRequirements());
            } else {
                helper.tv_full_reduce.setVisibility(View.GONE);
            }
            //是否包邮
            if (item.getPostage_free() == 1) {
                helper.tv_free_poster.setVisibility(View.VISIBLE);
            } else {
                helper.tv_free_poster.setVisibility(View.GONE);
            }
            //是否为新品
            if (item.getIs_new() != null && item.getIs_new() == 1) {
                // getIs_new is null-checked before comparing, so a null value counts as not new
                // instead of failing on unboxing.
                helper.tv_new_goods.setVisibility(View.VISIBLE);
            } else {
                helper.tv_new_goods.setVisibility(View.GONE);
            }
        } else {
            // With the same two-space prefix, a short name matching none of the four platform
            // values gets no span, and the title shows with two leading spaces.
            spannableString = new SpannableString("  " + item.getName());
            if (item.getShort_name().equals("TaoBao")) {
                setXiaoBaTag(0, 1, R.mipmap.home_threemall_title_icon1);
            } else if (item.getShort_name().equals("JD")) {
                setXiaoBaTag(0, 1, R.mipmap.home_threemall_title_icon2);
            } else if (item.getShort_name().equals("PDD")) {
                setXiaoBaTag(0, 1, R.mipmap.home_threemall_title_icon3);
            } else if (item.getShort_name().equals("WeiPinHui")) {
                setXiaoBaTag(0, 1, R.mipmap.home_threemall_title_icon4);
            }
            helper.tv_goods_name.setText(spannableString);
            //是否已购买
            if (item.getHas_buy() != null && item.getHas_buy() == 1) {
                // A null has_buy is treated as not bought, for the same unboxing reason as the
                // new-item flag.
                helper.has_buy.setVisibility(View.VISIBLE);
            } else {
                helper.has_buy.setVisibility(View.GONE);
            }
            helper.ll_xiaoba_view.setVisibility(View.VISIBLE);
            helper.tv_three_mall_jifen.setVisibility(View.VISIBLE);
            helper.requirements.setText(item.getRequirements());
            // Requirements text is always set, but its container is hidden when the text is null
            // or empty.
            if ( TextUtils.isEmpty(item.getRequirements())) {
                helper.ll_requirements.setVisibility(View.GONE);
            } else {
                helper.ll_requirements.setVisibility(View.VISIBLE);
            }
            helper.ll_xiaoba_view.setVisibility(View.GONE);
            helper.tv_three_mall_jifen.setVisibility(View.VISIBLE);
            //无指定店铺
            helper.ll_xiaoba_view1.setVisibility(View.GONE);
            helper.ll_three_mall_view1.setVisibility(View.VISIBLE);
            //无进入店铺图标
            helper.tv_to_shop.setVisibility(View.GONE);
            helper.ll_to_shop.setEnabled(false);
        }

        // This runs after both branches, so it wins over them. Null, empty, "0" or "0.00" credits
        // hide both credits views. Other zero spellings such as "0.0" do not match and stay
        // visible.
        if (TextUtils.isEmpty(item.getReturn_credits()) || item.getReturn_credits()!=null && item.getReturn_credits().equals("0") ||   item.getReturn_credits()!=null &&item.getReturn_credits().equals("0.00")) {
            helper.ll_xiaoba_view.setVisibility(View.GONE);
            helper.tv_three_mall_jifen.setVisibility(View.GONE);
        }


        // A missing or zero activity_min_price hides the credits views in the same way.
        // TextUtils.isEmpty runs first, so the equals calls never see null.
        if (TextUtils.isEmpty( item.getActivity_min_price()) || item.getActivity_min_price().equals("0") || item.getActivity_min_price().equals("0.00")) {
            helper.ll_xiaoba_view.setVisibility(View.GONE);
            helper.tv_three_mall_jifen.setVisibility(View.GONE);
        }
        //设置店铺名称
        if (helper.tv_store_tag != null) {
            // Only tv_store_tag is null-checked, so any layout that has it must also contain
            // ll_to_shop, which is used right after.
            helper.tv_store_tag.setText(item.getShop_name());
            // A new listener is set on every bind so it captures this row's item; a recycled
            // holder never opens a previous item's shop. Logged-out users are sent to login with
            // an empty bundle.
            helper.ll_to_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserServiceUtils.isLogin()){
                        MyRouterUtils.goToShopHome(mContext, String.valueOf(item.getShop_id()), item.getShop_name(), String.valueOf(item.getSelf_id()));
                    }else {
                        MyRouterUtils.goToLogin(mContext,new Bundle());
                    }
                }
            });
        }
        // Items outside the shop-enabled pair need a login and open the router URI with goods_id,
        // short_name and search_id. Shop-enabled items open the goods detail with "0" and report
        // the click, with no login check. Both paths log a Search_detail analytics event with the
        // goods name. mContext is cast to Activity here.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getShort_name().equals("XiaoBa") && !item.getShort_name().equals("XiaoBa_feilei")) {
                    if (UserServiceUtils.isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", String.valueOf(item.getId()));
                        bundle.putString("short_name", item.getShort_name());
                        bundle.putString("search_id", item.getSearch_id());
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://threemall/three/mall/goods/detail", bundle);
                    } else {
                        MyRouterUtils.goToLogin(mContext, new Bundle());
                    }
                } else {
                    MyRouterUtils.openGoodsDetail(mContext, "0", String.valueOf(item.getId()));
                    ReportUserBehavior(String.valueOf(item.getId()));
                }
                Map<String, Object> map = new HashMap<>();
                map.put("good_name", item.getName());
                map.put("Search_detail", "HomeSearchResultGoodsAdapter");
                MobclickAgent.onEventObject(mContext, "Search_detail", map);
            }
        });
    }

    /**
     * 设置三年tag
     */
    private void setThreeYearTag(int start, int end) {
        // Fixed 148 by 48 bounds in pixels, applied over [start, end) of the current
        // spannableString, so that field must already hold the title.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_three_year_icon);
        drawable.setBounds(0, 0, 148, 48);
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setXiaoBaTag(int start, int end, int icon) {
        Drawable drawable = mContext.getResources().getDrawable(icon);
        // The icon is sized to its minimum width and to its minimum height plus 5 pixels, and
        // replaces the characters from start up to end minus one.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() + 5);
        ImageSpan span = new ImageSpan(drawable);
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置拼团标签
     */
    private void setPinTuanTag() {
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_pintuan_icon);
        drawable.setBounds(0, 0, 102, 48);
        ImageSpan span = new ImageSpan(drawable);
        // INCLUSIVE_EXCLUSIVE means text inserted at index 0 would join the span.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 上报用户点击行为
     */
    private void ReportUserBehavior(String itemId) {
        // Builds the click report from the stored tracking values, the item id and a device value
        // read from the content resolver under the ANDROID_ID key.
        HashMap<String,String> map=new HashMap<>();

        map.put("rn", requestId);
        map.put("trace_info", opsRequestMisc);
        map.put("imei", Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("bhv_type", "click");
        map.put("item_id",itemId);
        ReportUserBehaviorApi api = new ReportUserBehaviorApi(map);
        // mContext is cast to BaseActivity, so this adapter only works when bound with such a
        // context. Success only writes a log line and errors are ignored, so a failed report never
        // affects navigation.
        HttpUtils.doHttp((BaseActivity) mContext, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                LogUtils.i("上报结果", "用户行为上报成功");

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Neither setter notifies the adapter; rows already on screen change only when they are
     * rebound.
     */
    public void setStyle(int style) {
        this.mstyle = style;
    }

    public void setItemType(String type) {
        this.mtype = type;
    }

    /**
     * Views are looked up once per inflated row. Ids missing from the layout leave null fields,
     * and convert null-checks only tv_store_tag.
     */
    protected class MyViewHolder extends BaseViewHolder {
        LinearLayout ll_xiaoba_view, ll_three_mall_view1, ll_xiaoba_view1;
        TextView tv_three_mall_jifen;
        ImageView iv_pingtai_type,tv_three_icon;
        TextView requirements, has_buy;
        TextView tv_full_reduce, tv_free_poster, tv_xiaoba;
        ImageView iv_search_goods;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_price_after_point;
        TextView return_credits;
        TextView tv_pay_number;
        TextView tv_store_tag, tv_to_shop;
        LinearLayout ll_to_shop;
        LinearLayout ll_requirements,ll_item;
        TextView tv_new_goods;

        public MyViewHolder(View view) {
            super(view);
            ll_xiaoba_view = view.findViewById(R.id.ll_xiaoba_view);
            tv_three_mall_jifen = view.findViewById(R.id.tv_three_mall_jifen);
            ll_three_mall_view1 = view.findViewById(R.id.ll_three_mall_view1);
            ll_xiaoba_view1 = view.findViewById(R.id.ll_xiaoba_view1);
            iv_pingtai_type = view.findViewById(R.id.iv_pingtai_type);
            requirements = view.findViewById(R.id.requirements);
            has_buy = view.findViewById(R.id.has_buy);
            iv_search_goods = view.findViewById(R.id.iv_search_goods);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_full_reduce = view.findViewById(R.id.tv_full_reduce);
            tv_free_poster = view.findViewById(R.id.tv_free_poster);
            tv_goods_price = view.findViewById(R.id.tv_goods_price);
            tv_goods_price_after_point = view.findViewById(R.id.tv_goods_price_after_point);
            return_credits = view.findViewById(R.id.return_credits);
            tv_pay_number = view.findViewById(R.id.tv_pay_number);
            tv_store_tag = view.findViewById(R.id.tv_store_tag);
            ll_to_shop = view.findViewById(R.id.ll_to_shop);
            ll_requirements = view.findViewById(R.id.ll_requirements);
            ll_item = view.findViewById(R.id.ll_item);
            tv_new_goods = view.findViewById(R.id.tv_new_goods);
            tv_three_icon = view.findViewById(R.id.tv_three_icon);
            tv_xiaoba = view.findViewById(R.id.tv_xiaoba);
            tv_to_shop = view.findViewById(R.id.tv_to_shop);
        }
    }
}
