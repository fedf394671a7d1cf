/*
 * Binds each order record into a data-bound list row and handles taps on a row. onCreateVH
 * inflates the row layout into a HorizontalViewHolder, and onBindVH hands that holder the record
 * at the given position. bindData fills in the icon, label, status, goods name, order number,
 * time, credits and price, then sets a tap listener that calls itemJump. itemJump either shows a
 * toast or calls getUrlAndJump, which requests a link while the shared loading dialog is up and
 * then opens that link. The context is cast to FragmentActivity, BaseActivity and Activity, so it
 * must be all three.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.api.GetUrlApi;
import com.garbezo.xiaoba.life.takeout.beans.JumpUrlBean;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutOrderBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemOrderListBinding;
import com.garbezo.xiaoba.life.takeout.dialog.TakeOutLoadingDialog;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class TakeOutOrderListAdapter extends BaseBindingAdapter<TakeOutOrderBean.TakeOutOrderInfo, BaseBindViewHolder> {
    /**
     * One dialog is created per adapter and shared by every getUrlAndJump call; each request shows
     * it, and both callbacks dismiss it.
     */
    private TakeOutLoadingDialog takeOutLoadingDialog;


    public TakeOutOrderListAdapter(Context context, List<TakeOutOrderBean.TakeOutOrderInfo> list) {
        super(context, list);
        // The cast throws ClassCastException unless the context is a FragmentActivity, so the
        // adapter can only be built from one.
        takeOutLoadingDialog = TakeOutLoadingDialog.with((FragmentActivity) context);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the view to the list
        // itself.
        TakeoutItemOrderListBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.takeout_item_order_list,
                parent,
                false);
        return new HorizontalViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // mDataList comes from the base class, and position must be a valid index into it or get
        // throws IndexOutOfBoundsException.
        holder.bindData(mDataList.get(position));
    }

    protected class HorizontalViewHolder extends BaseBindViewHolder<TakeOutOrderBean.TakeOutOrderInfo> {
        private TakeoutItemOrderListBinding binding;

        public HorizontalViewHolder(TakeoutItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final TakeOutOrderBean.TakeOutOrderInfo data) {
            // Only the last row shows llIsvisible, and GONE collapses its space on the others.
            // Both branches are needed because holders are reused: with 10 rows, a holder that
            // showed the view at position 9 must hide it when it is rebound at position 3.
            if (getLayoutPosition() == mDataList.size() - 1)
                binding.llIsvisible.setVisibility(View.VISIBLE);
            else
                binding.llIsvisible.setVisibility(View.GONE);

            // Captured as final so the click lambda below uses this row's id. Ids not listed here
            // clear the icon and label.
            final int third_platform_id = data.getThird_platform_id();
            if (third_platform_id == 502) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_meituan_takeout);
                binding.tvTakeoutType.setText("美团外卖");
            } else if (third_platform_id == 101) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_elema);
                binding.tvTakeoutType.setText("饿了么");
            } else if (third_platform_id == 505) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_dianping);
                binding.tvTakeoutType.setText("大众点评");
            } else if (third_platform_id == 504) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_meituan_team);
                binding.tvTakeoutType.setText("美团团购");
            } else if (third_platform_id == 1201) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_movie);
                binding.tvTakeoutType.setText("电影演出");
            } else if (third_platform_id == 801) {
                binding.ivIcon.setImageResource(R.mipmap.takeout_icon_kfc);
                binding.tvTakeoutType.setText("肯德基");
            } else {
                // Holders are reused, so without this an unknown id would keep the previous row's
                // icon and label.
                binding.ivIcon.setImageDrawable(null);
                binding.tvTakeoutType.setText("");
            }
            // Status 20 and status 50 each get their own text and color. Every other value,
            // including 0 or any unlisted code, falls through to the grey third state.
            int status = data.getStatus();
            if (status == 20) {//待结算
                binding.tvOrderStatus.setText("待结算");
                binding.tvOrderStatus.setTextColor(Color.parseColor("#333333"));
            } else if (status == 50) {//已结算
                binding.tvOrderStatus.setText("已结算");
                binding.tvOrderStatus.setTextColor(Color.parseColor("#008A05"));
            } else {//已失效
                binding.tvOrderStatus.setText("已失效");
                binding.tvOrderStatus.setTextColor(Color.parseColor("#AAAAAA"));
            }

            binding.tvGoodsName.setText(data.getGood_title());
            //订单编号
            final String external_parent_order_sn = data.getExternal_parent_order_sn();
            // With an empty or null order number, the number text is cleared and no copy listener
            // is attached.
            if (!TextUtils.isEmpty(external_parent_order_sn)) {
                binding.tvOrderNumber.setText("订单编号:" + external_parent_order_sn);
                // The lambda captures this row's order number, so each bind replaces the listener
                // with one for the row now shown.
                binding.tvCopy.setOnClickListener(v -> {
                    if (ClipboardUtils.copyText(mContext, external_parent_order_sn)) {
                        ToastUtils.showToastOnlyOne("复制成功");
                    } else {
                        ToastUtils.showToastOnlyOne("复制失败");
                    }
                });
            } else {
                binding.tvOrderNumber.setText("");
                // Removing the listener stops a recycled row from copying the order number of the
                // row it showed before.
                binding.tvCopy.setOnClickListener(null);
            }
            binding.tvTime.setText("下单时间：" + data.getThird_create_time());
            binding.tvIntegral.setText(data.getReturn_credits());
            binding.tvMoney.setText(StringUtils.formatBalanceKeep2(data.getPay_price()));

            // The listener is replaced on every bind, so a tap always passes the id of the row
            // currently shown, not the id the holder had earlier.
            itemView.setOnClickListener(v -> itemJump(third_platform_id));
        }
    }

    /**
     * Ids 502, 101, 505 and 504 only show a toast saying where to view the order. Every other id,
     * including 1201, 801 and any unknown value, goes on to fetch a link from the server. mContext
     * must be a BaseActivity here or the cast throws.
     */
    private void itemJump(int platformId) {
        if (platformId == 502) {
            ((BaseActivity) mContext).showToast("请前往美团APP或美团外卖APP查看订单详情");
        } else if (platformId == 101) {
            ((BaseActivity) mContext).showToast("请前往微信，打开饿了么小程序查看订单详情");
        } else if (platformId == 505) {
            ((BaseActivity) mContext).showToast("请前往大众点评APP查看订单详情");
        } else if (platformId == 504) {
            ((BaseActivity) mContext).showToast("请前往美团APP查看订单");
        } else {
            getUrlAndJump(platformId);
        }
    }

    /**
     * Sends the platform id and a fixed short_name as form fields through GetUrlApi, and shows the
     * loading dialog until either callback runs. On success the data is parsed into a JumpUrlBean,
     * and a null result ends the call with no navigation. For example, id 1201 opens h5_url in the
     * in-app web view with a titled bar, id 101 opens wx_path through an ACTION_VIEW intent, and
     * any other id opens h5_url with the title hidden.
     */
    public void getUrlAndJump(final int platformId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("third_platform_id", String.valueOf(platformId));
        map.put("short_name", "BynApi");
        GetUrlApi api = new GetUrlApi(map);
        takeOutLoadingDialog.show();
        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The dialog is dismissed before parsing, so it closes even when the result is
                // null and nothing opens.
                takeOutLoadingDialog.dismiss();
                JumpUrlBean jumpBean = JsonUtils.fromJson(bean.getData(), JumpUrlBean.class);
                if (jumpBean != null) {
                    if (platformId == 101) {//饿了么小程序
                        // The link opens in whichever installed app handles the parsed URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getWx_path()));
                        mContext.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        // Ids 1201 and 801 show a title bar with their own label. Every other id
                        // sets show_title to false.
                        if (platformId == 1201) {//电影演出
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "电影演出");
                        } else if (platformId == 801) {//肯德基
                            bundle.putBoolean("show_title", true);
                            bundle.putString("title_text", "肯德基");
                        } else {
                            bundle.putBoolean("show_title", false);
                        }
                        // These flags and the url travel together in the bundle to the browser
                        // route, and the route call requires the user to be logged in.
                        bundle.putBoolean("local_show_back", true);
                        bundle.putBoolean("need_token", false);
                        bundle.putString("url", jumpBean.getH5_url());
                        UIRouterUtils.openRouterUriRequireLogin((Activity) mContext, "xblife://browser/pay/webView", bundle);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Here only the dialog is dismissed; this callback neither shows a message nor
                // navigates.
                takeOutLoadingDialog.dismiss();
            }
        });
    }
}
