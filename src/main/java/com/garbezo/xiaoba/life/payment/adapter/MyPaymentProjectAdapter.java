/*
 * Binds each saved utility unit to a row that shows its kind (water, electricity or gas by type
 * code), its group and its name, and sends a tap on the row to a payment page. A tap passes the
 * row's click checks and then openActivity, which for electricity may open showChooseTypeDialog or
 * fall back to judge. Routing reads the static PaymentMainActivity.tariffType and
 * whetherToChooseType, plus the country and south status strings parsed in
 * setCountry_and_south_status, so the host should call the setters before rows are tapped.
 * mContext is cast to BaseActivity and Activity, so it has to be one.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.activity.PaymentMainActivity;
import com.garbezo.xiaoba.life.payment.api.HomeUnitTipsApi;
import com.garbezo.xiaoba.life.payment.beans.HomeUnitListBean;
import com.garbezo.xiaoba.life.payment.beans.UnitDetailBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemMyPaymentProjectBinding;
import com.garbezo.xiaoba.life.payment.utils.citypicker.util.GroupTypeUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.List;

public class MyPaymentProjectAdapter extends BaseBindingAdapter<UnitDetailBean, MyPaymentProjectAdapter.MyViewHolder> {
    /**
     * Both are parsed from country_and_south_status. A value of "1" makes judge and the dialog's
     * new option show a toast instead of opening the charges page. Until the setter runs they stay
     * null, which never equals "1", so the page opens.
     */
    private String country_status;
    private String south_status;
    /**
     * Kept raw so it can be forwarded unchanged in the bundle for the new-version edit route.
     */
    private String country_and_south_status;
    /**
     * Shown in the tips view of the choose-type dialog.
     */
    private String byn_city_tips;
    /**
     * Read through direct getter calls when a row with status 20 is tapped, so set it before such
     * a tap.
     */
    private HomeUnitListBean.Config config;

    public void setConfig(HomeUnitListBean.Config config) {
        this.config = config;
    }

    public void setByn_city_tips(String byn_city_tips) {
        this.byn_city_tips = byn_city_tips;
    }

    public void setCountry_and_south_status(String country_and_south_status) {
        this.country_and_south_status = country_and_south_status;
        // Each call extracts both statuses again, replacing the previous pair along with the raw
        // string.
        this.country_status = JsonUtils.getJsonObject(country_and_south_status, "country_status");
        this.south_status = JsonUtils.getJsonObject(country_and_south_status, "south_status");
    }


    public MyPaymentProjectAdapter(Context context, List<UnitDetailBean> dataList) {
        super(context, dataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LivingPaymentItemMyPaymentProjectBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.living_payment_item_my_payment_project,
                parent,
                false
        );
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<UnitDetailBean> {
        private LivingPaymentItemMyPaymentProjectBinding binding;

        public MyViewHolder(LivingPaymentItemMyPaymentProjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(UnitDetailBean data) {
            _generateView(data);
        }


        /**
         * Types 10 and 20 get their own label, icon and background, and any other code, unknown
         * ones included, takes the gas styling. Every branch sets all three views, which matters
         * because holders are recycled between rows.
         */
        private void _generateView(final UnitDetailBean data) {
            int type = data.getType();
            if (type == 10) {
                binding.tvType.setText("水费");
                binding.tvType.setTextColor(Color.parseColor("#00AED3"));
                //图标
                binding.ivIcon.setImageResource(R.mipmap.living_payment_icon_water_small);
                //背景色
                binding.rlBg.setBackgroundResource(R.drawable.living_payment_bg_color_e4f7fb_radius4);
            } else if (type == 20) {
                binding.tvType.setText("电费");
                binding.tvType.setTextColor(Color.parseColor("#F26800"));
                //图标
                binding.ivIcon.setImageResource(R.mipmap.living_payment_icon_electric_small);
                //背景色
                binding.rlBg.setBackgroundResource(R.drawable.living_payment_bg_color_e4f7fb_radius4_dianfei);
            } else {
                binding.tvType.setText("燃气费");
                binding.tvType.setTextColor(Color.parseColor("#E7000D"));
                //图标
                binding.ivIcon.setImageResource(R.mipmap.living_payment_icon_gas_small);
                //背景色
                binding.rlBg.setBackgroundResource(R.drawable.living_payment_bg_color_e4f7fb_radius4_ranqi);
            }

            // Example: a group name of "A" and a unit name of "B" give "A/B"; a null name would
            // print as "null" through String.format.
            String describe = String.format("%s/%s", GroupTypeUtil.getGroupName(data.getGroup_type()), data.getName());
            binding.tvDescribe.setText(describe);

            int status = data.getStatus();
            //是否展示在维护中
            if (status == 20) {
                binding.tvUnderway.setVisibility(View.VISIBLE);
            } else {
                // Hiding the label in the else branch clears what a recycled holder may still show
                // from an earlier maintenance row.
                binding.tvUnderway.setVisibility(View.GONE);
            }


            // A new listener is set on every bind, capturing this row's data, type and status. The
            // nav check comes first: nav status 1 or is_show -1 shows the maintenance alert
            // whatever the item status is. Otherwise status 20 shows the config tips only when
            // tips_status is 1 and opens nothing; other statuses go to openActivity.
            itemView.setOnClickListener(view -> {
                //是否可以点击进入
                if (data.getNav().getStatus() == 1 || data.getNav().getIs_show() == -1) {
                    ((BaseActivity) mContext).showAlert("维护中，请稍后再试");
                } else {
                    //具体跳转
                    if (status == 20) {
                        //toast展示维护信息
                        if (config.getTips_status() == 1) {
                            ToastUtils.showToast(config.getTips());
                        }
                    } else {
                        openActivity(data, type);
                    }
                }
            });
        }

    }

    /**
     * Item types become the router's own codes: 10 sends type 1, and any code other than 10 and 20
     * sends type 3, both to the charges route. Water and gas also set tariffType to 1, so a later
     * electricity tap that skips the dialog follows the old-version branch.
     */
    private void openActivity(UnitDetailBean data, int type) {
        if (type == 10) {
            //跳转水费详情
            PaymentMainActivity.tariffType = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("id", data.getId());
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
        } else if (type == 20) {
            //判断是展示旧的还是展示新的
            if (PaymentMainActivity.whetherToChooseType) {
                //让用户选，是走老版 还是 是走新版
                showChooseTypeDialog(data, type);
            } else {
                // An empty or null completion skips version matching and goes straight to judge,
                // whatever tariffType holds.
                if (TextUtils.isEmpty(data.getCompletion())) {
                    //completion为空时走默认跳转
                    judge(data);
                } else {
                    // Without the dialog, the tariffType left by the last choice decides. Example:
                    // completion "BynApi" after a water tap set tariffType to 1 fails the == 2
                    // test and falls to judge; it opens the new edit page only after the dialog's
                    // new option has set 2. Unknown completion codes always go to judge.
                    if ("BM001".equals(data.getCompletion())) {
                        if (PaymentMainActivity.tariffType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", data.getId());
                            // Edit routes carry the item's own type (20 here), while the charges
                            // routes carry 2; isCloseDirectly is passed as false.
                            bundle.putInt("type", type);
                            bundle.putBoolean("isCloseDirectly", false);
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/payment/edit", bundle);
                        } else {
                            judge(data);
                        }
                    } else if ("BynApi".equals(data.getCompletion())) {
                        if (PaymentMainActivity.tariffType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", data.getId());
                            bundle.putInt("type", type);
                            bundle.putBoolean("isCloseDirectly", false);
                            // Only the new edit route receives the raw status JSON.
                            bundle.putString("country_and_south_status", country_and_south_status);
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/new/payment/edit", bundle);
                        } else {
                            judge(data);
                        }
                    } else {
                        judge(data);
                    }
                }
            }
        } else {
            //跳转燃气费详情
            PaymentMainActivity.tariffType = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("id", data.getId());
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
        }
    }

    /**
     * Resolves the electricity charges route from unit_type: 1 is gated by country_status, 2 by
     * south_status, and any other value opens directly. Each opening path sends type 2 with the
     * item id; a blocked path shows a toast and opens nothing.
     */
    private void judge(UnitDetailBean data) {
        if (data.getUnit_type() == 1) {
            //跳转国网缴费详情
            if ("1".equals(country_status)) {
                ToastUtils.showToast("国网暂不支持缴费");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("id", data.getId());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
            }
        } else if (data.getUnit_type() == 2) {
            //跳转南网缴费详情
            if ("1".equals(south_status)) {
                ToastUtils.showToast("南网暂不支持缴费");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("id", data.getId());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
            }
        } else {
            //跳转默认缴费详情
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("id", data.getId());
            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
        }
    }

    /**
     * 显示选择电费缴费类型的弹窗
     *
     * @param data 家庭缴费
     * @param type 缴费类型
     */
    private void showChooseTypeDialog(final UnitDetailBean data, final int type) {
        // All five views are looked up in the returned window, so the dialog layout has to contain
        // each id.
        Window window = DialogFactory.getInstance().createDialogAndsetPadding(R.layout.living_payment_select_electricity_payment_type_dialog, mContext, true, false);
        RelativeLayout rl_new = (RelativeLayout) window.findViewById(R.id.rl_new);
        RelativeLayout rl_old = (RelativeLayout) window.findViewById(R.id.rl_old);
        RelativeLayout rl_entire = (RelativeLayout) window.findViewById(R.id.rl_entire);
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        TextView tv_byn_city_tips = (TextView) window.findViewById(R.id.tv_byn_city_tips);
        tv_byn_city_tips.setText(byn_city_tips);
        // Sets tariffType to 2 before routing, so later electricity taps that skip the dialog take
        // the new-version branch. "BynApi" opens the new edit page; any other non-empty completion
        // repeats judge's unit_type checks inline.
        rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转新版电费详情
                PaymentMainActivity.tariffType = 2;
                if (TextUtils.isEmpty(data.getCompletion())) {
                    //completion为空时走默认跳转
                    judge(data);
                } else {
                    if ("BynApi".equals(data.getCompletion())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        bundle.putInt("type", type);
                        bundle.putBoolean("isCloseDirectly", false);
                        bundle.putString("country_and_south_status", country_and_south_status);
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/new/payment/edit", bundle);
                    } else {
                        //按国网或者南网分别处理
                        if (data.getUnit_type() == 1) {
                            //跳转国网缴费详情
                            if ("1".equals(country_status)) {
                                ToastUtils.showToast("国网暂不支持缴费");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putString("id", data.getId());
                                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
                            }
                        } else if (data.getUnit_type() == 2) {
                            //跳转南网缴费详情
                            if ("1".equals(south_status)) {
                                ToastUtils.showToast("南网暂不支持缴费");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putString("id", data.getId());
                                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
                            }
                        } else {
                            //跳转默认缴费详情
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            bundle.putString("id", data.getId());
                            UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
                        }
                    }
                }
                // Dismissal follows every branch, including those that only show a toast.
                DialogFactory.getInstance().dismissDialog();
            }
        });
        // Sets tariffType to 1. Unlike the new option, every case other than "BM001" opens the
        // charges page with type 2 without consulting country_status or south_status; only "BM001"
        // reaches the old edit page.
        rl_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转老版电费详情
                PaymentMainActivity.tariffType = 1;
                if (TextUtils.isEmpty(data.getCompletion())) {
                    //completion为空时走默认跳转
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("id", data.getId());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
                } else {
                    if ("BM001".equals(data.getCompletion())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getId());
                        bundle.putInt("type", type);
                        bundle.putBoolean("isCloseDirectly", false);
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/payment/edit", bundle);
                    } else {
                        //跳转缴费详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("id", data.getId());
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://livingpayment/living/pay/water/charges", bundle);
                    }
                }
                DialogFactory.getInstance().dismissDialog();
            }
        });
        // The surrounding area and the close icon only dismiss the dialog, leaving tariffType as
        // it was.
        rl_entire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }


    /**
     * 获取缴费提示，开启时toast展示
     */

    public void getHomeUnitTips() {
        HomeUnitTipsApi homeUnitTipsApi = new HomeUnitTipsApi();
        // The result only drives a toast; no adapter field or row changes. The cast needs the
        // adapter's context to be a BaseActivity.
        HttpUtils.doHttp((BaseActivity) mContext, homeUnitTipsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The status is trimmed before the comparison, so " 1 " also turns the toast on;
                // errors are ignored and show nothing.
                if (JsonUtils.getJsonObject(commonBean.getData(), "pay_tips_status").trim().equals("1")) {
                    //弹出toast
                    ToastUtils.showToast(JsonUtils.getJsonObject(commonBean.getData(), "pay_tips"));
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
