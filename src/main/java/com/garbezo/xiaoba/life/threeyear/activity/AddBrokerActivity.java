/*
 * Runs the broker application screen, or the contract re-sign screen when type is 1. It fills the
 * read-only ID number and name from the identity service and lets the user pick a region and type
 * a detail address. Both the picker and, for a re-sign, the agent home data write the shared
 * province, city and area codes that doBankCardBinding submits. Submitting needs checkMessage to
 * pass and the agreement toggle to be on. On success it opens the pay page or the agreement page
 * and finishes. getAgentConfig and getSupplierConfig map server status codes to router
 * destinations.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.AgentStatusBean;
import com.garbezo.xiaoba.life.bean.CreateContractBean;
import com.garbezo.xiaoba.life.bean.SupplierStatusBean;
import com.garbezo.xiaoba.life.component.api.AddressDataApi;
import com.garbezo.xiaoba.life.component.api.AgentConfigApi;
import com.garbezo.xiaoba.life.component.api.AgentSupplierApi;
import com.garbezo.xiaoba.life.component.api.AuthInfoApi;
import com.garbezo.xiaoba.life.component.bean.IdentifyInfoBean;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.AgentHomeApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAddBrokerApi;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAddBrokerResignApi;
import com.garbezo.xiaoba.life.threeyear.bean.AddBrokerBean;
import com.garbezo.xiaoba.life.threeyear.bean.AgentHomeBean;
import com.garbezo.xiaoba.life.threeyear.popup.ThreeYearAddressPicker;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * <br/>说明:申请经纪人
 */
public class AddBrokerActivity extends AbstractTitleBarActivity {

    //身份证号码 真实姓名
    private IconEditText et_id_card, et_username, et_detail_address;
    private ImageView iv_agree_status_icon, iv_id_card_front, iv_id_card_back;
    private TextView tv_bind_bankcard, tv_area_address, tvAreaAddress;
    /**
     * Set from the "allow_back" extra by the generated injector, which lives in the same package
     * and so needs this field to be package-private. When false, initView hides the back icon and
     * onBackPressed ignores the back key.
     */
    Boolean mAllowBack = true;
    /**
     * Set from the "type" extra. A value of 1 prefills the saved address, relabels the submit
     * button and sends the form to the resign API. Any other value uses the new-application API.
     */
    int type = 0;//1 为重新签署合同

    /**
     * Agreement toggle state. onClick flips it only after checkMessage passes, and the submit
     * branch refuses to send while it is false.
     */
    private Boolean isAgree = false;

    /**
     * mCardFront and mCardBack receive image URLs from uploadListener.
     */
    private String mCardFront, mCardBack, mOpenBank, mValidUtil, mValidFrom;
    private int mBankCardType = -1;
    private String mBankLogo = "";
    private String jsonList;
    /**
     * Region codes that doBankCardBinding sends as strings. They stay null until getAgentData
     * succeeds or the address picker reports a selection.
     */
    private String area, city, province;

    /**
     * Subscribed in initView and removed in onDestroy. Event type 60 stores its URL in mCardFront
     * and type 70 in mCardBack; events of any other type are ignored.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent e) {
            if (60 == e.getType()) {
                mCardFront = e.getUrl();
            } else if (70 == e.getType()) {
                mCardBack = e.getUrl();
            }
        }
    };

    @Override
    protected void onCreateViewBefore() {
        // Injects the intent extras into mAllowBack and type. initView branches on both fields, so
        // this must have run before it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.threeyear_activity_id_card_binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // Configures the shared image picker before the front or back layout can open the
        // selection dialog.
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        et_id_card = findViewById(R.id.et_id_card);
        et_username = findViewById(R.id.et_username);
        tv_area_address = findViewById(R.id.tv_area_address);
        et_detail_address = findViewById(R.id.et_detail_address);
        // Name and ID number are display-only; getAuthInfo fills them from the server.
        et_username.setEnabled(false);
        et_id_card.setEnabled(false);
        iv_id_card_front = findViewById(R.id.iv_id_card_front);
        iv_id_card_back = findViewById(R.id.iv_id_card_back);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);
        tv_bind_bankcard = findViewById(R.id.tv_bind_bankcard);
        // Uses the same id as tv_area_address, so both fields refer to one view. The picker writes
        // through tvAreaAddress, while checkMessage and doBankCardBinding read through
        // tv_area_address.
        tvAreaAddress = findViewById(R.id.tv_area_address);
        if (!mAllowBack) {
            hideLeftIcon();
        }
        // For a re-sign, the existing address is loaded to prefill the form, and the submit button
        // text changes to the contract-signing label.
        if (type == 1) {
            getAgentData();
            tv_bind_bankcard.setText("去签署合同");
        }
        // Runs for every type to fill the read-only identity fields.
        getAuthInfo();
    }



    /**
     * Sends an agent home request with no parameters and prefills the detail address, the region
     * text and the three region codes from the response. Concatenating with "" turns each code
     * into a String, so 3 becomes "3" and a null code becomes "null".
     */
    private void getAgentData() {
        HashMap<String, String> map = new HashMap<>();
        AgentHomeApi agentHomeApi = new AgentHomeApi(map);
        HttpUtils.doHttp(this, agentHomeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                AgentHomeBean.DataBean data = commonBean.getDataAsBean(AgentHomeBean.DataBean.class);
                et_detail_address.setText(data.getDetail_address());
                tv_area_address.setText(data.getAddress_name());
                province = data.getProvince() + "";//省级地址ID
                city = data.getCity() + "";//市级地址ID
                area = data.getArea() + "";//区级地址
            }

            // Failures are ignored, so the form stays empty and the codes stay null until the user
            // picks a region.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Fetches the agent status, saves the agent id and opens one destination per status. Status 1
     * opens the pay page with the fixed amount string "2000". Statuses 2, 4, -1 and -2 open the
     * result page with payState equal to the status. Status 3 opens the agreement page with type
     * 4, and -4 opens it with type 3. Statuses 5 and -3 open the agent home page. Any other status
     * opens nothing.
     */
    public void getAgentConfig() {
        HashMap<String, Object> map = new HashMap<>();
        AgentConfigApi api = new AgentConfigApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                AgentStatusBean.DataBean dataBean = commonBean.getDataAsBean(AgentStatusBean.DataBean.class);
                // The id is saved before branching, so it is stored even when no status branch
                // matches.
                UserServiceUtils.saveAgentId(dataBean.getAgent_id());
                if (dataBean.getStatus() == 1) {
                    // 待支付
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", dataBean.getOrder_sn());
                    bundle.putString("pay_money", "2000");
                    bundle.putString("orderType", "addbroker");
                    UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
                } else if (dataBean.getStatus() == 2) {
                    //支付成功
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 1);//1申请经纪人
                    bundle.putInt("payState", 2);// -2：支付异常 2：支付成功 1:待支付
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == 3) {
                    // 待签署合同  (去协议页面  type=4)
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 1);//指定从那个支付状态跳转过来的， 1 表示从经纪人payType==1 来的  2 从农户payType==5来的
                    bundle.putInt("type", 4);
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                } else if (dataBean.getStatus() == 4) {
                    //待领取 类似支付成功
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 1);//1申请经纪人
                    bundle.putInt("payState", 4);// -2：支付异常 2：支付成功 1:待支付
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == 5) {//最终签署完毕的
                    Bundle bundle = new Bundle();
                    // Status 5 passes the key "state" with 1, while status -3 below passes the key
                    // "type" with 1 to the same home route.
                    bundle.putInt("state", 1);// 0：审核中  1：审核通过
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                } else if (dataBean.getStatus() == -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 1);//1申请经纪人
                    bundle.putInt("payState", -1);// -2：支付异常 2：支付成功 1:待支付  -1.申请被拒绝
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == -2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 1);//1申请经纪人
                    bundle.putInt("payState", -2);// -2：支付异常 2：支付成功 1:待支付  -1.申请被拒绝
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == -3) {//审核拒绝
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);//0展示待审核  1展示审核失败
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agent/homepage", bundle);
                } else if (dataBean.getStatus() == -4) {
                    // 拒绝签署合同  (去签署合同页面  type=3)
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 1);//指定从那个支付状态跳转过来的， 1 表示从经纪人payType==1 来的  2 从农户payType==5来的
                    bundle.putInt("type", 3);
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed request opens nothing and shows no message here.
                e.getCode();
            }
        });
    }

    /**
     * Same pattern for the supplier flow, with payType 5. Status 0 opens a browser page whose URL
     * carries the saved supplier id. Status 1 opens the result page with payState 4, -1 with
     * payState -1, and 2 with payState -2. Status 5 opens the agreement page with type 4 and the
     * contract id, and -2 opens it with type 3. Statuses 3 and 4 open the supplier browser page.
     */
    public void getSupplierConfig() {
        HashMap<String, Object> map = new HashMap<>();
        AgentSupplierApi api = new AgentSupplierApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                SupplierStatusBean.DataBean dataBean = commonBean.getDataAsBean(SupplierStatusBean.DataBean.class);
                UserServiceUtils.saveSupplier(dataBean.getSupplier_id());
                if (dataBean.getStatus() == 0) {
                    //地址加上参数和id
                    Bundle bundle = new Bundle();
                    // Reads the id back through getSupplierId, so the saveSupplier call above must
                    // run first. For example, a stored id is appended after "supplier_id=".
                    bundle.putString("url", Html5Url.BROWSER_DUPPLY + "supplier_id=" + UserServiceUtils.getSupplierId());
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }

                // This begins a separate if chain, but status 0 matches none of its branches, so
                // at most one destination opens per response.
                if (dataBean.getStatus() == 1) {
                    //待领取 类似支付成功
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 5);
                    bundle.putInt("payState", 4);
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 5);
                    bundle.putInt("payState", -1);// -2：支付异常 2：支付成功 1:待支付  -1.申请被拒绝
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", 5);
                    bundle.putInt("payState", -2);// -2：支付异常 2：支付成功 1:待支付  -1.申请被拒绝
                    bundle.putString("remark", dataBean.getRemark());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);
                } else if (dataBean.getStatus() == 5) {//待签署协议
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 2);//指定从那个支付状态跳转过来的， 1 表示从经纪人payType==1 来的  2 从农户payType==5来的
                    bundle.putInt("type", 4);//4 待签署
                    bundle.putString("fromContractId", dataBean.getContract_id());
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                } else if (dataBean.getStatus() == -2) {//未签署协议
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 2);//指定从那个支付状态跳转过来的， 1 表示从经纪人payType==1 来的  2 从农户payType==5来的
                    bundle.putInt("type", 3);//3 拒绝签署
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                } else if (dataBean.getStatus() == 3 || dataBean.getStatus() == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.BROWSER_SUPPLIER);
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("申请经纪人");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Routes taps on these six views to onClick, which dispatches on the view id.
        addClickListener(R.id.tv_area_address,
                R.id.front_layout,
                R.id.back_layout,
                R.id.iv_agree_status_icon,
                R.id.tv_bank_service_agreement,
                R.id.tv_bind_bankcard);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick flags are dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_agree_status_icon) {
            //点击勾选
            if (checkMessage()) {
                if (!isAgree) {
                    isAgree = true;
                    iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon2);
                    tv_bind_bankcard.setBackgroundResource(R.drawable.three_year_add_broker_tv_bind_bankcard2);
                } else {
                    isAgree = false;
                    iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon);
                    tv_bind_bankcard.setBackgroundResource(R.drawable.three_year_add_broker_tv_bind_bankcard1);
                }
            }
        } else if (id == R.id.front_layout) {
            // The front and back layouts open the same selection dialog and differ only in the
            // target ImageView and the name suffix.
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_front,
                    "user", "-id-card-front", 5);
        } else if (id == R.id.back_layout) {
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_back,
                    "user", "-id-card-back", 5);
        } else if (id == R.id.tv_bank_service_agreement) {//跳转到合作须知
            Bundle args = new Bundle();
            args.putString("url", Html5Url.BROWSER_H5_THREE_YEAR_HEZUO);
            args.putBoolean("change_title", true);
            args.putBoolean("show_title", false);
            args.putString("title_text", "销巴采购经纪人合作须知");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", args);
        } else if (id == R.id.tv_bind_bankcard) {
            //提交申请
            if (checkMessage()) {
                if (!isAgree) {
                    showToast("请阅读并同意《销巴采购经纪人合作须知》");
                    return;
                }
                doBankCardBinding();
            }
        } else if (id == R.id.tv_area_address) {
            showAddressChooser();
        }
    }

    /**
     * Returns false with a toast for the first empty field, checking the region text before the
     * detail address. Text is trimmed, so whitespace-only input counts as empty.
     */
    private boolean checkMessage() {
        String idCard = et_id_card.getText().toString().trim();
        String realName = et_username.getText().toString().trim();
        String area_address = tv_area_address.getText().toString().trim();
        String detail_address = et_detail_address.getText().toString().trim();
        if (TextUtils.isEmpty(area_address)) {
            showToast("请选择所在区域");
            return false;
        }
        if (TextUtils.isEmpty(detail_address)) {
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the three region codes plus the region text and detail address. It
     * then posts to the resign API when type is 1, and to the new-application API otherwise, each
     * showing a progress indicator.
     */
    private void doBankCardBinding() {
        String area_address = tv_area_address.getText().toString().trim();
        String detail_address = et_detail_address.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("province", province);//省级地址ID
        map.put("city", city);//市级地址ID
        map.put("area", area);//区级地址ID
        map.put("address_name", area_address);
        map.put("detail_address", detail_address);

        if (type == 1) {
            ThreeYearAddBrokerResignApi resignApi = new ThreeYearAddBrokerResignApi(map);
            resignApi.setShowProgress(true);
            HttpUtils.doHttp(activity, resignApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    // Only code 0 moves on; a success callback carrying any other code does
                    // nothing.
                    if (commonBean.getCode() == 0) {
                        CreateContractBean.DataBean data = commonBean.getDataAsBean(CreateContractBean.DataBean.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 1);//指定从那个支付状态跳转过来的， 1 表示从经纪人payType==1 来的  2 从农户payType==5来的
                        // Opens the agreement page with type 5 and the returned contract file URL.
                        // It then finishes, so pressing back does not return to this form.
                        bundle.putInt("type", 5);
                        bundle.putString("base_file_url", data.getBase_file_url());
                        UIRouterUtils.openRouterUri(activity, "xblife://threeyear/agreementweb", bundle);
                        finish();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Request failures are shown as a long toast with the exception's display
                    // message, and the form stays open.
                    ToastUtils.showLong(e.getDisplayMessage());
                }
            });
        } else {
            ThreeYearAddBrokerApi addBrokerApi = new ThreeYearAddBrokerApi(map);
            addBrokerApi.setShowProgress(true);
            HttpUtils.doHttp(activity, addBrokerApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    if (commonBean.getCode() == 0) {
                        AddBrokerBean.DataBean data = commonBean.getDataAsBean(AddBrokerBean.DataBean.class);
                        Bundle bundle = new Bundle();
                        // Passes the order number and amount from the response to the pay page as
                        // strings. For example, an amount of 2000 is sent as "2000".
                        bundle.putString("order_sn", data.getOrder().getOrder_sn());
                        bundle.putString("pay_money", String.valueOf(data.getOrder().getMoney()));
                        bundle.putString("orderType", "addbroker");
                        UIRouterUtils.openRouterUri(AddBrokerActivity.this, "xblife://shopcart/order_confirm_pay", bundle);
                        finish();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(e.getDisplayMessage());
                }
            });
        }

    }

    /**
     * Fills the ID number and name through setNotNullText and makes both fields unfocusable. A
     * null data bean leaves them untouched, and an exception while parsing or setting is logged
     * instead of thrown.
     */
    private void getAuthInfo() {
        AuthInfoApi authInfoApi = new AuthInfoApi();
        HttpUtils.doHttp(activity, authInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    IdentifyInfoBean.DataBean dataBean = commonBean.getDataAsBean(IdentifyInfoBean.DataBean.class);
                    if (dataBean != null) {
                        if (dataBean.getStatus() == 2) {
                        }
                        StringUtils.setNotNullText(et_id_card, dataBean.getId_number());
                        StringUtils.setNotNullText(et_username, dataBean.getRealname());
                        et_id_card.setFocusable(false);
                        et_username.setFocusable(false);
                    }
                } catch (Exception e) {
                    MyLogUtils.e("获取身份认证信息...", e.toString());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the image utility, which handles the picker's returned results.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示地址选择器
     */
    private void showAddressChooser() {
        if (jsonList != null) {
            setPickerDataAndShow();
        } else {
            AddressDataApi addressDataApi = new AddressDataApi(true);
            HttpUtils.doHttp(this, addressDataApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    // Only the "list" member of the response data is kept for the picker.
                    jsonList = JsonUtils.getJsonObject(commonBean.getData(), "list");
                    setPickerDataAndShow();
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    private void setPickerDataAndShow() {

        // A new picker is built from the cached JSON on every call.
        ThreeYearAddressPicker picker = new ThreeYearAddressPicker(activity, jsonList);
        picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                try {
                    // If province is null, getName throws before any code is stored, and the catch
                    // below leaves the previous text and codes in place.
                    tvAreaAddress.setText(String.format("%s%s%s",
                            province.getName(),
                            city != null ? city.getName() : "",
                            county != null ? county.getName() : ""));
                    // Missing levels fall back to "" for the province and "0" for city and county.
                    // For example, picking only a province sends city "0" and area "0".
                    AddBrokerActivity.this.province = province != null ? province.getCode() : "";
                    AddBrokerActivity.this.city = city != null ? city.getCode() : "0";
                    AddBrokerActivity.this.area = county != null ? county.getCode() : "0";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        picker.showAtBottom();
    }


    @Override
    public void onBackPressed() {
        // With mAllowBack false, the back key does nothing and the user has to leave through a
        // successful submit.
        if (mAllowBack) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that initView subscribed, so later upload events no longer reach
        // this activity.
        EventManager.getInstance().unsubscribe(uploadListener);
    }

}
