/*
 * Drives the mobile data top-up screen: it prefills the logged-in user's number and avatar, then
 * loads the operator, the top-up explanation and the package list from the server, and shows the
 * chosen package's price as the total. Submitting runs calls in a fixed order: input checks, order
 * confirmation (kept in rechargeConfirmBean), order creation built from that confirmation, then a
 * routed jump to the pay screen. The activity stays subscribed to the event bus, so a later
 * payment success event sends a notice, opens the order detail and closes this screen. chooseItem,
 * lastNumber and operatorBean carry state between these steps.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.bean.RechargeConfirmBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.PayResultEventListener;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter.RechargeItemAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.OperatorApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.PaySuccessNoticeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.RechargeExplainApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.api.RechargeItemApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.PhoneOperatorBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeExplainBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeItemBean;
import com.garbezo.xiaoba.life.toolkit.MoneyUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 充流量
 */
public class RechargeFlowActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener,
    TextWatcher, PayResultEventListener {

  private MultipleStateLayout stateLayout; //  多状态控件

  private TextView tvHint; //  运营商提示

  /**
   * Declared as a TextView although named like an edit field; its text is what afterTextChanged
   * watches and what onClick validates.
   */
  private TextView etNumber; // 充值号码

  private RechargeItemAdapter itemAdapter = new RechargeItemAdapter(2); // 充值项目

  private TextView tvTotal; // 合计

  private ImageView ivAvatar; // 头像

  /**
   * Holds the last number that passed the mobile number check, or the user's username from
   * initData; doOrderCreate sends this value as the phone, not the field's current text.
   */
  private String lastNumber = ""; // 最后的号码

  /**
   * Kept so the blocking dialog from fetchOperatorData can be configured after showAlert returns
   * it.
   */
  private CommonTipsDialog tipsDialog = null; // 提示框

  /**
   * Null until an operator lookup succeeds, and cleared whenever the number changes or is reset,
   * so doOrderCreate falls back to a local carrier guess instead of stale data.
   */
  private PhoneOperatorBean operatorBean; // 运营商信息

  /**
   * Set only in onClick after the checks pass, and read by orderConfirm and doOrderCreate for the
   * goods id.
   */
  private RechargeItemBean chooseItem = null; // 选中项目

  /**
   * Result of the confirm call; doOrderCreate reads its confirm entries, so it must be set before
   * order creation runs.
   */
  private RechargeConfirmBean rechargeConfirmBean = null;

  /**
   * Kept in a field so onDestroy can unsubscribe this exact anonymous instance.
   */
  private EventListener<CommonEvent> commonEventListener; // 通用事件监听

  private TextView tv_flow_explain, tv_flow_content;

  @Override
  protected void onCreateViewBefore() {
    UIRouterUtils.autowire(this);
    // Runs after autowiring so injected fields exist before the login redirect decides whether to
    // leave.
    UIRouterUtils.goToIfNotLogin(this, true);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.rechargecenter_activity_flow;
  }

  @Override
  protected void initView() {
    super.initView();
    tvHint = findViewById(R.id.tv_hint);
    etNumber = findViewById(R.id.tv_number);
    etNumber.setFocusable(true);
    ivAvatar = findViewById(R.id.iv_avatar);
    RecyclerView rvItems = findViewById(R.id.rv_items);
    // Nested scrolling is off and focus is refused, so the list scrolls with the page and cannot
    // take focus from the number field.
    rvItems.setNestedScrollingEnabled(false);
    rvItems.setFocusable(false);
    rvItems.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(3.5f), ConvertUtils.dp2px(3f)));
    rvItems.setAdapter(itemAdapter);
    // Wrapping the list lets fetchItemData switch between the item grid, an empty state and an
    // error message.
    stateLayout = MultipleStateLayout.wrap(rvItems);
    tvTotal = findViewById(R.id.tv_total);
    tv_flow_explain = findViewById(R.id.tv_flow_explain);
    tv_flow_content = findViewById(R.id.tv_flow_content);
    tv_flow_explain.setText("流量充值说明: ");

  }

  @Override
  protected void initEvent() {
    super.initEvent();
    etNumber.addTextChangedListener(this);
    addClickListener(R.id.tv_submit);
    itemAdapter.setOnItemClickListener(this);
    // Registers the activity itself for PayResultEvent; onDestroy removes it with
    // unsubscribe(this).
    EventManager.getInstance().subscribe(PayResultEvent.class,this);
    // 通用事件
    EventManager.getInstance().subscribe(CommonEvent.class, commonEventListener = new EventListener<CommonEvent>() {
      @Override
      public void onEvent(CommonEvent event) {
        switch (event.getType()) {
          // FINISH_THREE_RECHARGE_PAGE closes this screen. Other types are ignored.
          case EventType.FINISH_THREE_RECHARGE_PAGE:
            finish();
            break;
          default:
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both subscriptions are removed here; without this the bus would keep calling a destroyed
    // activity.
    EventManager.getInstance().unsubscribe(this);
    // The null check covers a destroy that happens before initEvent assigned the listener.
    if (commonEventListener != null) {
      EventManager.getInstance().unsubscribe(commonEventListener);
    }
  }

  @Override
  public void onEvent(PayResultEvent event) {
    LogUtils.d("收到支付结果事件：" + event.getResult());
    // Only the exact result text for success continues; any other result is just logged.
    if ("支付成功".equals(event.getResult())) {
      orderPaySuccess(event.getOrderId());
    }
  }

  /**
   * Tells the server the order with this id was paid; on success it opens the order detail with
   * the id in the bundle and closes this screen, and on failure it only shows a toast.
   */
  private void orderPaySuccess(final int id) {
    HttpUtils.doHttp(this, new PaySuccessNoticeApi(id), new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean httpBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        UIRouterUtils.openRouterUri(activity, "xblife://recharge_center/phone/order/detail", bundle);
        finish();
      }

      @Override
      public void onError(ApiException e) {
        showToast(e.getDisplayMessage());
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    showTitleBar("充流量");
    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
    if (userInfoBean != null) {
      // lastNumber is set before the field text, so afterTextChanged sees an unchanged number and
      // returns early; fetchOperatorData is then called once, explicitly.
      lastNumber = userInfoBean.getUsername();
      tvHint.setText(StringUtils.obtainPhoneCarrier(lastNumber));//运营商提示
      etNumber.setText(lastNumber);
      if (userInfoBean.getInfos() != null) {
        NetImageUtils.display(ivAvatar,
            StringUtils.isEmptyStr( userInfoBean.getHead_pic(), ""), R.mipmap.common_placeholder_avatar); //用头像
      }
      fetchOperatorData();
    } else {
      tvHint.setText("");
      etNumber.setText("");
    }
    // The total starts at zero until a package is tapped.
    tvTotal.setText(MoneyUtils.formatText("0.00"));


    doExplain();
    // The explanation and package list load even with no user info, but fetchItemData itself
    // returns early when not logged in.
    fetchItemData();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    String phone = s.toString();
    // Clearing the field wipes the hint, total, operator, saved number and the package selection.
    if (TextUtils.isEmpty(phone)) {
      LogUtils.d("phone number is empty");
      resetUi();
      return;
    }
    // Skips repeated notifications for the same text, for example the one fired by setText in
    // initData, so no second operator lookup is sent.
    if (phone.equals(lastNumber)) {
      LogUtils.d("phone number is not changed: " + phone);
      return;
    }
    if (StringUtils.isMobileNumber(phone)) {
      lastNumber = phone;
      // A local carrier guess is shown right away, but only when it is non-empty; the server
      // lookup below may replace it.
      String hint = StringUtils.obtainPhoneCarrier(phone);
      if (!TextUtils.isEmpty(hint)) {
        tvHint.setText(hint);
      }
      // Cleared before the lookup so a failed request cannot leave the previous number's operator
      // in place.
      operatorBean = null;
      fetchOperatorData();
    } else {
      LogUtils.d("phone number is invalid: " + phone);
      resetUi();
    }
  }

  /**
   * 获取运营商信息
   */
  private void fetchOperatorData() {
    // Logged-out users get no lookup; the hint keeps whatever local guess was shown.
    if (!UserServiceUtils.isLogin()) {
      return;
    }
    HttpUtils.doHttp(this, new OperatorApi(lastNumber, "recharge_mobile_flow"), new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean httpBean) {
        operatorBean = httpBean.getDataAsBean(PhoneOperatorBean.class);
        // The hint becomes area, a space, then operator, replacing the local carrier guess.
        String message = operatorBean.getArea() + " " + operatorBean.getOperator();
        tvHint.setText(String.format("%s", message));
      }

      @Override
      public void onError(ApiException e) {
        switch (e.getCode()) {
          // These two codes get a dialog that cannot be cancelled and has only a confirm button,
          // which closes the screen; every other error code only shows a toast.
          case 242998:
          case 242999:
            tipsDialog = showAlert(
                e.getDisplayMessage(), new CommonTipsDialog.IDialogClickListener() {
                  @Override
                  public void onConfirm() {
                    finish();
                  }

                  @Override
                  public void onCancel() {

                  }
                });
            tipsDialog.setCancelable(false);
            tipsDialog.hideLeftButton();
            tipsDialog.hideViewLine();
            break;
          default:
            showToast(e.getDisplayMessage());
        }
      }
    });
  }

  /**
   * 获取流量说明
   */
  private void doExplain() {

    // Unlike the operator and package fetches, this request runs without a login check.
    RechargeExplainApi api = new RechargeExplainApi("recharge_mobile_flow");
    HttpUtils.doHttp(this.activity, api, new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean httpBean) {
        RechargeExplainBean datas = httpBean.getDataAsBean(RechargeExplainBean.class);
        // The text view is left empty when the response has no explain block.
        if(datas.getExplain()!=null){
          tv_flow_content.setText(datas.getExplain().getExplain());
        }

      }

      @Override
      public void onError(ApiException e) {
        showToast(e.getDisplayMessage());
      }
    });
  }
  /**
   * 获取面值列表
   */
  private void fetchItemData() {
    // Without a login the list stays in its initial state and no request is made.
    if (!UserServiceUtils.isLogin()) {
      return;
    }
    HttpUtils.doHttp(this, new RechargeItemApi("recharge_mobile_flow"), new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean httpBean) {

        List<RechargeItemBean> datas = httpBean.getDataAsList(RechargeItemBean.class);
        // An empty list shows the empty image with a message instead of a blank grid.
        if(datas.size()==0){
          stateLayout.showFailure(R.mipmap.recharge_center_order_empty,"暂无充值项");
          return;
        }
        stateLayout.showSuccess();
        itemAdapter.setNewData(datas);
      }

      @Override
      public void onError(ApiException e) {
        stateLayout.showFailure(e.getDisplayMessage());
      }
    });
  }

  private void resetUi() {
    tvHint.setText("");
    tvTotal.setText(MoneyUtils.formatText("0.00"));
    operatorBean = null;
    lastNumber = "";
    // Drops the package selection, so a later submit fails the choice check until a package is
    // tapped again.
    itemAdapter.notChoose();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (adapter instanceof RechargeItemAdapter) {
      // The selection is updated first, so a tap still changes it even when the item lookup below
      // returns null.
      itemAdapter.chooseChanged(position);
      RechargeItemBean bean = itemAdapter.getItem(position);
      if (bean == null) {
        return;
      }
      // The total shows the tapped package's price; a null item leaves the previous total.
      tvTotal.setText(MoneyUtils.formatText(bean.getPrice()));
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tv_submit:
        // Checks run in order: empty number, invalid number, then no package chosen; the first
        // failure shows its toast and stops.
        CharSequence ePhone = etNumber.getText();
        if (TextUtils.isEmpty(ePhone)) {
          showToast("请输入充值号码");
          return;
        }
        if (!StringUtils.isMobileNumber(ePhone.toString())) {
          showToast("请输入正确的手机号");
          return;
        }

        chooseItem = itemAdapter.obtainChooseItem();
        if (chooseItem == null) {
          showToast("请选择充值项");
          return;
        }
        // Only after all checks pass does the confirm, create and pay chain start.
        orderConfirm();
        break;
      default:
    }
  }

  private void orderConfirm() {
    Map<String, Object> params = new HashMap<>();
    params.put("order[type]", "rechargemobile");
    params.put("goods_id", chooseItem.getId());
    HttpUtils.doHttp(this, new ConfirmOrderApi(params, false), new HttpUtils.Callback() {

      @Override
      public void onError(ApiException e) {
        closeWait();
        showToast(e.getDisplayMessage());
      }

      @Override
      public void onSuccess(CommonBean httpBean) {
        rechargeConfirmBean = httpBean.getDataAsBean(RechargeConfirmBean.class);
        // A null confirmation stops the chain silently, without a toast or order creation.
        if (null == rechargeConfirmBean) {
          return;
        }

        // Creation is chained here because it needs the confirmation's per-store amounts.
        doOrderCreate();
      }
    });
  }


  private void doOrderCreate() {
    Map<String, Object> params = new HashMap<>();
    params.put("order[type]", "rechargemobile");//充值类型
    params.put("order[client]", "10");
    params.put("goods_id", chooseItem.getId());//商品id
    params.put("phone", lastNumber);//手机号
    // Without a server lookup result the area is sent as unknown and the operator comes from the
    // local carrier guess on lastNumber.
    if (operatorBean == null) {
      params.put("area", "未知");
      params.put("operator", StringUtils.obtainPhoneCarrier(lastNumber));
    } else {
      params.put("area", operatorBean.getArea());
      params.put("operator", operatorBean.getOperator());
    }
    List<SubmitOrderBean.Confirm> confirms = rechargeConfirmBean.getOrder().getConfirm();
    if (confirms != null && confirms.size() > 0) {
      // Each confirm entry adds nine indexed keys; with two entries this gives
      // order[confirm][0][storeid] through order[confirm][1][store_service_rate], 18 keys in all.
      for (int i = 0; i < confirms.size(); i++) {
        SubmitOrderBean.Confirm confirm = confirms.get(i);
        params.put("order[confirm][" + i + "][storeid]",
            confirm.getStoreid());
        params.put("order[confirm][" + i + "][deduct_coin]",
            confirm.getDeduct_coin());
        params.put("order[confirm][" + i + "][actual_amount]",
            confirm.getActual_amount());
        params.put("order[confirm][" + i + "][order_amount]",
            confirm.getOrder_amount());
        params.put("order[confirm][" + i + "][return_credits]",
            confirm.getReturn_credits());
        params.put("order[confirm][" + i + "][deduct_credits]",
            confirm.getDeduct_credits());
        params.put("order[confirm][" + i + "][deduct_active]",
            confirm.getDeduct_active());
        params.put("order[confirm][" + i + "][total_amount]",
            confirm.getTotal_amount());
        params.put("order[confirm][" + i + "][store_service_rate]",
            confirm.getStore_service_rate());
      }
    }

    HttpUtils.doHttp(this, new SubmitOrderApi(params), new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean httpBean) {
        OrderResultBean resultBean = httpBean.getDataAsBean(OrderResultBean.class);
        // A success response with no parsable result body is treated as a failed submit.
        if (resultBean != null) {
          goToPay(resultBean);
        } else {
          showToast("提交订单失败");
        }
      }

      @Override
      public void onError(ApiException e) {
        showToast(e.getDisplayMessage());
      }
    });
  }

  /**
   * Passes the order number and amounts, each converted to a string, to the routed pay screen;
   * this screen stays open, so it can still receive the payment result event.
   */
  private void goToPay(OrderResultBean resultBean) {
    Bundle bundle = new Bundle();
    bundle.putString("order_sn", resultBean.getOrdersn());
    bundle.putString("pay_money", String.valueOf(resultBean.getActual_amount()));// 实际支付价格
    bundle.putString("orderType", "rechargemobile");// 支付类型
    bundle.putString("integral_number", String.valueOf(resultBean.getDeduct_credits()));// 抵扣小巴币
    bundle.putString("order_amount", String.valueOf(resultBean.getOrder_amount())); //订单原价
    UIRouterUtils.openRouterUri(this, "xblife://shopcart/order_confirm_pay", bundle);
  }
}
