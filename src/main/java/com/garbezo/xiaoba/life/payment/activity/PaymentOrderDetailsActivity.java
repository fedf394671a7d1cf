/*
 * Shows one utility-bill payment order (water, electricity or gas), fetched from the server by the
 * id the router injects, and lets the user pay, cancel, copy the order number or open a help
 * popup. The flow is: onCreateViewBefore fills mId, initView binds the views and registers click
 * ids, and initData calls getOrderDetail. On success, getOrderDetail stores the parsed response,
 * adds a refund-details title-bar action when refund records exist, and calls setDateText.
 * setDateText picks which rows to show from the platform name, the type code and the status code.
 * For unpaid orders it starts a countdown through endTime that disables paying and cancelling when
 * time runs out. onClick reads the cached order, and onDestroy stops the timer.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.OrderDetailApi;
import com.garbezo.xiaoba.life.payment.beans.PaymentOrderDetailBean;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOrderDetailsActivity extends AbstractTitleBarActivity {
  private ImageView iv_question;
  private TextView tv_status, tv_pay_money, tv_name, tv_number, tv_status_text, tv_unit_name, tv_iden, tv_order_sn, tv_to_pay,
      tv_cancel, tv_account_type, tv_id_card_title, tv_id_card, tv_pay_remaining_time;
  private LinearLayout ll_create_time2, ll_refund, ll_deduct_coin, ll_deduct_balance, ll_create_time1, ll_payment_type, ll_account_type,
      ll_id_card;
  private RelativeLayout rl_refund_msg, rl_payment_unit_charge;
  private TextView tv_recharge_amount, tv_scale_price, tv_deduct_coin, tv_pay_money_botm, tv_created_at, tv_pay_time, tv_deduct_balance,
      tv_recharge_arrival_time, tv_arrival;
  /**
   * Cached by setDateText and later read by onClick for the channel name and order number, so the
   * pay and cancel handlers depend on a completed detail load.
   */
  private PaymentOrderDetailBean.DataBean data;
  private List<PaymentOrderDetailBean.DataBean.AfterBean> after;
  private PaymentOrderDetailBean dataBean;
  /**
   * Package-private so the router injector in this package can assign it; it is sent as the "id"
   * request parameter and is null if the intent had no such extra.
   */
  String mId;
  private PaymentOrderDetailBean mPaymentOrderDetailBean = new PaymentOrderDetailBean();
  /**
   * Created only by endTime for unpaid orders that have not yet expired; it stays null otherwise.
   */
  private MyCountDownTimer myCountDownTimer;

  @Override
  protected void onCreateViewBefore() {
    // Populates mId from the intent before initData sends the detail request that uses it.
    UIRouterUtils.autowire(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showTitleBar("订单详情");
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    showLeftIcon(R.mipmap.common_title_bar_back_icon1);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.living_pay_order_detail_activity;
  }

  @Override
  public void initView() {
    tv_status = findViewById(R.id.tv_status);                             //最上方状态名称
    tv_pay_money = findViewById(R.id.tv_pay_money);                       //最上方充值金额
    tv_name = findViewById(R.id.tv_name);                                 //户号或商户姓名
    tv_number = findViewById(R.id.tv_number);                             //用户编号
    tv_status_text = findViewById(R.id.tv_status_text);                   //与订单状态没有任何关联，只与表格一级选项卡缴费类型一致
    tv_unit_name = findViewById(R.id.tv_unit_name);                       //企业名称
    tv_order_sn = findViewById(R.id.tv_order_sn);                         //订单号
    tv_iden = findViewById(R.id.tv_iden);                                //缴费类型名称
    tv_arrival = findViewById(R.id.tv_arrival);
    ll_refund = findViewById(R.id.ll_refund);                             //退款信息
    ll_create_time1 = findViewById(R.id.ll_create_time1);                 //交易成功和已关闭信息
    ll_create_time2 = findViewById(R.id.ll_create_time2);                 //订单支付信息
    ll_deduct_coin = findViewById(R.id.ll_deduct_coin);                   //积分抵扣
    ll_deduct_balance = findViewById(R.id.ll_deduct_balance);             //余额抵扣
    rl_refund_msg = findViewById(R.id.rl_refund_msg);                     //退款理由
    tv_pay_remaining_time = findViewById(R.id.tv_pay_remaining_time);     //付款剩余时间
    tv_recharge_amount = findViewById(R.id.tv_recharge_amount);           //实际充值金额
    tv_scale_price = findViewById(R.id.tv_scale_price);                   //操作费
    tv_deduct_coin = findViewById(R.id.tv_deduct_coin);                   //积分抵扣
    tv_pay_money_botm = findViewById(R.id.tv_pay_money_botm);             //缴纳总额
    tv_created_at = findViewById(R.id.tv_created_at);                     //订单时间
    tv_pay_time = findViewById(R.id.tv_pay_time);                         //支付时间
    tv_deduct_balance = findViewById(R.id.tv_deduct_balance);             //余额抵扣
    tv_recharge_arrival_time = findViewById(R.id.tv_recharge_arrival_time);  //充值时间
    tv_to_pay = findViewById(R.id.tv_to_pay);                             //去付款
    tv_cancel = findViewById(R.id.tv_cancel);                             //取消订单
    ll_payment_type = findViewById(R.id.ll_payment_type);                 //支付方式
    ll_account_type = findViewById(R.id.ll_account_type);                 //账户类型
    tv_account_type = findViewById(R.id.tv_account_type);                 //账户类型名称
    ll_id_card = findViewById(R.id.ll_id_card);                           //身份证类型
    tv_id_card_title = findViewById(R.id.tv_id_card_title);               //身份证类型标题
    tv_id_card = findViewById(R.id.tv_id_card);                           //身份证号码
    rl_payment_unit_charge = findViewById(R.id.rl_payment_unit_charge);   //实际充值
    iv_question = findViewById(R.id.iv_question);                         //问题

    // All of these ids are handled in onClick below, which first passes each click to the
    // superclass and filters out rapid repeats.
    addClickListener(R.id.iv_back, R.id.tv_copy_order_sn, R.id.tv_to_pay, R.id.tv_cancel, R.id.iv_question);
  }

  @Override
  protected void initData() {
    getOrderDetail();
  }

  public void getOrderDetail() {
    Map<String, String> map = new HashMap<>();
    map.put("id", mId);
    OrderDetailApi api = new OrderDetailApi(map);
    api.setShowProgress(true);
    // The request shows a progress indicator, and the callbacks run with the result parsed into
    // CommonBean.
    HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean bean) {
        // A failed parse yields null and skips all view updates. getData and getAfter are
        // dereferenced without checks, so a parsed response must carry both a data object and a
        // refund list.
        dataBean = JsonUtils.fromJson(bean.getJson(), PaymentOrderDetailBean.class);
        if (dataBean != null) {
          after = dataBean.getData().getAfter();
          // Only a non-empty refund list turns the title bar's right text into a "退款详情" link; with
          // an empty list that view is left as the base class set it.
          if (after.size() != 0) {
            getTitleBarRightTextView().setText("退款详情");
            getTitleBarRightTextView().setTextColor(Color.parseColor("#FF4F65FF"));
            getTitleBarRightTextView().setTypeface(null, Typeface.NORMAL);
            getTitleBarRightTextView().setVisibility(View.VISIBLE);
            getTitleBarRightTextView().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole response is serialized back to JSON and passed under the "data" key,
                // so the refund details page gets the same order and refund records without a new
                // request.
                String s = JsonUtils.toJson(dataBean);
                bundle.putString("data", s);
                UIRouterUtils.openRouterUri(activity, "xblife://livingpayment/living/refund/details", bundle);
              }
            });
          }
          setDateText();
        }
      }

      @Override
      public void onError(ApiException error) {
        // Network or API failures only show a toast; the views keep their layout defaults.
        showToast(error.getDisplayMessage());
      }
    });
  }

  //赋值控件
  private void setDateText() {
    // Goods is dereferenced without a null check, so the response must include it.
    data = dataBean.getData();
    tv_pay_money.setText(data.getRecharge_amount());
    tv_name.setText(data.getGoods().getName());
    tv_number.setText(data.getGoods().getNumber());
    tv_order_sn.setText(data.getOrder_sn());
    tv_scale_price.setText(data.getScale_price() + "元");
    //积分抵扣
    if (!"0".equals(data.getDeduct_coin()) && !"0.0".equals(data.getDeduct_coin()) && !"0.00".equals(data.getDeduct_coin())) {
      ll_deduct_coin.setVisibility(View.VISIBLE);
      tv_deduct_coin.setText(data.getDeduct_coin());
    }
    //余额抵扣
    if (!"0".equals(data.getDeduct_balance()) && !"0.0".equals(data.getDeduct_balance()) && !"0.00".equals(data.getDeduct_balance())) {
      ll_deduct_balance.setVisibility(View.VISIBLE);
      tv_deduct_balance.setText(data.getDeduct_balance() + "元");
    }
    tv_pay_money_botm.setText(data.getPay_money() + "元");
    tv_created_at.setText(data.getCreated_at());
    // In this branch the payment-type row is hidden, and the account-type and ID rows are shown
    // instead; tv_iden is not set here.
    if ("BynApi".equals(data.getShort_name())) {//根据后台返回的字符判断是否平台
      ll_payment_type.setVisibility(View.GONE);
      ll_account_type.setVisibility(View.VISIBLE);
      ll_id_card.setVisibility(View.VISIBLE);
      tv_id_card.setText(data.getGoods().getId_card());
      int account_type = data.getGoods().getAccount_type();
      int unit_type = data.getGoods().getUnit_type();
      // Unit codes other than 1 or 2 leave tv_unit_name with its layout text.
      if (unit_type == 1) {
        tv_unit_name.setText("国家电网");
      } else if (unit_type == 2) {
        tv_unit_name.setText("南方电网");
      }
      // The account code picks both the ID row's title and the account label. Codes 2 and 3 share
      // a title but differ in label, and any other code leaves both unset.
      if (account_type == 1) {
        tv_id_card_title.setText("户主身份证号码后六位");
        tv_account_type.setText("住宅");
      } else if (account_type == 2) {
        tv_id_card_title.setText("营业执照/机构代码后6位");
        tv_account_type.setText("店铺");
      } else if (account_type == 3) {
        tv_id_card_title.setText("营业执照/机构代码后6位");
        tv_account_type.setText("企事业");
      }
    } else {
      tv_unit_name.setText(data.getGoods().getUnit_name());
      // Every iden code other than 1 or 2 shows "其他", so tv_iden always gets a value on this path.
      if (data.getIden() == 1) {
        tv_iden.setText("余额缴费");
      } else if (data.getIden() == 2) {
        tv_iden.setText("欠费缴费");
      } else {
        tv_iden.setText("其他");
      }
    }
    // Only 10, 20 and 30 are mapped; any other type code leaves tv_status_text with its layout
    // text.
    if (data.getType() == 10) {
      tv_status_text.setText("水费");
    } else if (data.getType() == 20) {
      tv_status_text.setText("电费");
    } else if (data.getType() == 30) {
      tv_status_text.setText("燃气费");
    }
    // Status codes are matched exactly. A code outside 10, 20, 30, 50, 60 and 70 leaves the header
    // and rows as the layout defines them. Only status 10 shows the pay and cancel buttons and
    // starts the countdown.
    if (data.getStatus() == 10) {//待付款
      tv_status.setText("待支付");
      tv_status.setBackgroundResource(R.drawable.living_pay_state1);
      ll_create_time2.setVisibility(View.GONE);
      tv_to_pay.setVisibility(View.VISIBLE);//去付款显示
      tv_cancel.setVisibility(View.VISIBLE);
      tv_pay_remaining_time.setVisibility(View.VISIBLE);
      endTime(dataBean.getData().getNot_pay_cancel_time());
    } else if (data.getStatus() == 20) {//充值中
      tv_status.setText("充值中");
      ll_create_time1.setVisibility(View.VISIBLE);
      tv_status.setBackgroundResource(R.drawable.living_pay_state2);
      tv_pay_time.setText(data.getPay_time());
      ll_create_time2.setVisibility(View.GONE);
    } else if (data.getStatus() == 30) {//充值成功
      tv_status.setText("充值成功");
      ll_create_time1.setVisibility(View.VISIBLE);
      tv_status.setBackgroundResource(R.drawable.living_pay_state2);
      tv_recharge_arrival_time.setText(data.getRecharge_arrival_time());
      tv_pay_time.setText(data.getPay_time());
      rl_payment_unit_charge.setVisibility(View.VISIBLE);
      tv_recharge_amount.setText(data.getActual_recharge_amount() + "元");
    } else if (data.getStatus() == 50) {//退款
      // The refund sub-state sets only the header text; a code outside 10, 20 and 30 leaves it
      // unset, while the background and refund rows are still applied.
      if (data.getIs_refund() == 10) {
        tv_status.setText("退款中");
      } else if (data.getIs_refund() == 20) {
        tv_status.setText("已退款");
      } else if (data.getIs_refund() == 30) {
        tv_status.setText("退款失败");
      }
      tv_status.setBackgroundResource(R.drawable.living_pay_state3);
      ll_create_time2.setVisibility(View.GONE);
      ll_refund.setVisibility(View.VISIBLE);
    } else if (data.getStatus() == 60) {//已取消
      tv_status.setText("已取消");
      tv_status.setBackgroundResource(R.drawable.living_pay_state3);
      ll_create_time1.setVisibility(View.VISIBLE);
      ll_create_time2.setVisibility(View.GONE);
      // A cancelled order reuses the pay-time row by renaming its label to "关闭时间" and filling it
      // with the cancel time.
      tv_arrival.setText("关闭时间");
      tv_pay_time.setText(data.getCancel_time());
    } else if (data.getStatus() == 70) {//已完成
      tv_status.setText("已完成");
      ll_create_time1.setVisibility(View.VISIBLE);
      tv_status.setBackgroundResource(R.drawable.living_pay_state2);
      tv_recharge_arrival_time.setText(data.getRecharge_arrival_time());
      tv_pay_time.setText(data.getPay_time());
      rl_payment_unit_charge.setVisibility(View.VISIBLE);
      tv_recharge_amount.setText(data.getActual_recharge_amount() + "元");
    }
  }

  //根据时间戳来计算剩余支付时间
  private void endTime(String countdown_expiry_time) {
    if (!TextUtils.isEmpty(countdown_expiry_time)) {
      // The expiry string is treated as Unix seconds, and appending "000" scales it to
      // milliseconds as text. For example, an expiry 120 s ahead gives time = 120000. A
      // non-numeric string throws NumberFormatException, and an empty or null one skips this
      // method, leaving the countdown text as laid out.
      long time = Long.parseLong(countdown_expiry_time + "000") - System.currentTimeMillis(); //转为毫秒
      if (time > 0) {
        // The timer runs for the remaining milliseconds and ticks every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(time, 1000, new MyCountDownTimer.Callback() {

          @Override
          public void onTick(long remainSeconds) {
            // remainSeconds is divided by millisecond units, so it is handled as milliseconds. For
            // example, 125000 gives minute 2 and second 5, shown as "2:05". Day and hour are
            // computed but not shown, and minute is taken modulo one hour, so any whole hours are
            // dropped from the text.
            if (remainSeconds > 0) {
              long day = remainSeconds / (1000 * 24 * 60 * 60);
              long hour = (remainSeconds % (1000 * 24 * 60 * 60)) / (1000 * 60 * 60);
              long minute = (remainSeconds % (1000 * 60 * 60)) / (1000 * 60);
              long second = (remainSeconds % (1000 * 60)) / 1000;
              if (second < 10) {
                tv_pay_remaining_time.setText("剩余支付时间：" + minute + ":0" + second);
              } else {
                tv_pay_remaining_time.setText("剩余支付时间：" + minute + ":" + second);
              }
            }
          }

          @Override
          public void onFinish() {
            // On expiry both order buttons are dimmed to 55% opacity and disabled, so they no
            // longer trigger pay or cancel.
            tv_pay_remaining_time.setText("剩余支付时间：00:00:00");
            tv_cancel.setAlpha(0.55f);
            tv_cancel.setEnabled(false);
            tv_to_pay.setAlpha(0.55f);
            tv_to_pay.setEnabled(false);
          }
        });

        myCountDownTimer.start();
      } else {
        // An expiry time already in the past applies the same expired state at once, without
        // starting a timer.
        tv_pay_remaining_time.setText("剩余支付时间：00:00:00");
        tv_cancel.setAlpha(0.55f);
        tv_cancel.setEnabled(false);
        tv_to_pay.setAlpha(0.55f);
        tv_to_pay.setEnabled(false);
      }
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Rapid repeat clicks on the same view are dropped, so the pay route or cancel dialog cannot
    // open twice.
    if (MyCommonUtils.isFastDoubleClick(v)) return;
    int id = v.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.tv_copy_order_sn) {
      StringUtils.copySth(this, "订单号", tv_order_sn.getText().toString().trim());
    } else if (id == R.id.tv_to_pay) {
      //待付款：使用订单确认支付页面
      if ("BM001".equals(data.getShort_name())) {
        // The order's platform name is stored in shared preferences under "which_channel". Any
        // other short name leaves whatever value was stored earlier in place.
        SPUtils.getInstance().put("which_channel", "BM001");
      } else if ("BynApi".equals(data.getShort_name())) {
        SPUtils.getInstance().put("which_channel", "BynApi");
      }
      //缴费金额
      Double payMoney = Double.valueOf(dataBean.getData().getPay_money());
      //操作费
      Double scalePrice = Double.valueOf(dataBean.getData().getScale_price());
      Double totalMoney = payMoney + scalePrice;
      // The confirm-pay page receives pay_money as the pay amount, total_price as order_amount,
      // the order number, and a where_from tag naming this screen.
      Bundle bundle = new Bundle();
      bundle.putString("orderType", "pay_ment");
      bundle.putString("pay_money", String.valueOf(dataBean.getData().getPay_money()));
      bundle.putString("order_amount", String.valueOf(dataBean.getData().getTotal_price()));
      bundle.putString("order_sn", dataBean.getData().getOrder_sn());
      bundle.putString("where_from", "LIVING_PAY_ORDER_DETAILS");
      UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
    } else if (id == R.id.tv_cancel) {
      //待付款：点击取消订单
      CommonTipsDialog.show(this)
          .setTitle("")
          .setLinearLayoutVisble()
          .setLeftButtonText("否")
          .setRightButtonText("是")
          .setDialogContent("是否确认取消订单?")
          .setDialogBackground(R.drawable.living_pay_entire_background)
          .setLeftButtonBackgroundAndTextColor(R.drawable.living_pay_gray_cancel, Color.parseColor("#4F65FF"))
          .setRightButtonBackgroundAndTextColor(R.drawable.living_pay_confirm, Color.parseColor("#FFFFFF"))
          .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
              // The cancel request sends the order number under the key "ordersn", not "id".
              Map<String, Object> map = new HashMap<>();
              map.put("ordersn", StringUtils.notNullStr(data.getOrder_sn()));
              CancelOrderApi api = new CancelOrderApi(map);
              HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                  // On a successful cancel the screen closes and a success toast is shown; on
                  // failure the screen stays open with the server's message.
                  finish();
                  showToast("取消成功");
                }

                @Override
                public void onError(ApiException error) {
                  showToast(error.getDisplayMessage());
                }
              });
            }

            @Override
            public void onCancel() {
            }
          })
          .contentCenter();
    } else if (id == R.id.iv_question) {
      // The popup inflates the help layout and drops it below the question icon, and its content
      // callback does no further setup.
      new PopWindowUtil(activity, -2)
          .setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View contentView, PopWindowUtil popWindow) {
            }
          })
          .setConView(R.layout.living_payment_pop_question)
          .showDropDown(iv_question);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so no tick or finish callback updates views after the activity is
    // destroyed. The timer is null whenever no countdown was started.
    if (myCountDownTimer != null) {
      myCountDownTimer.cancel();
    }
  }
}
