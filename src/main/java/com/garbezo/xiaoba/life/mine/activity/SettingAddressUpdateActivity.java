/*
 * Screen for adding or editing one shipping address, picked by the router-injected "mode" and
 * "data" values. On start it fills the form from the "data" JSON when present and prefetches the
 * region list the area picker needs. Taps are routed through onClick to the phone-code picker, the
 * area picker, form validation or delete confirmation. checkForm reads and checks the inputs into
 * the fields, then calls the add or update request. Each successful add, update or delete posts a
 * FRESH_ADDRESS event and closes the screen.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.AddressAddApi;
import com.garbezo.xiaoba.life.mine.api.AddressDataApi;
import com.garbezo.xiaoba.life.mine.api.AddressDeleteApi;
import com.garbezo.xiaoba.life.mine.api.AddressUpdateApi;
import com.garbezo.xiaoba.life.mine.widget.MineAddressPicker;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.PhoneCodePicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class SettingAddressUpdateActivity extends AbstractTitleBarActivity {

    private EditText etName;
    private EditText etPhone;
    private TextView tvPhoneCode;
    private TextView tvAreaAddress;//所在地区
    private EditText etDetailAddress;
    private Switch switchIsDefault;

    /**
     * Set by autowire before the views are built; any value other than "add" (case-insensitive),
     * including null, is treated as editing an existing address.
     */
    String mode = "add";
    String data = "";
    /**
     * Replaced by the bean parsed from "data"; the default instance is only used when no data is
     * given.
     */
    private AddressBean.ListBean listBean = new AddressBean.ListBean();

    /**
     * Server id of the address being edited, sent by both update and delete; stays empty when
     * adding.
     */
    private String id_2 = "";

    /* 姓名 */
    private String name;
    /* 电话号码 */
    private String phone;

    private String areaAddress;//地区地址
    /* 详细地址 */
    private String detailAddress;

    /**
     * Region codes, not display names: the picker fills them, or initFormData copies them from the
     * edited address.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Raw JSON of the "list" field from AddressDataApi; null until a fetch succeeds, which makes
     * showAddressChooser fetch again.
     */
    private String jsonList;
    /**
     * Sent as is_default: 1 when the switch is on, -1 when off.
     */
    private int isDefaultAddress = 1;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_address_update;
    }

    @Override
    protected void initView() {
        super.initView();

        this.etName = findViewById(R.id.et_name);
        this.etPhone = findViewById(R.id.et_phone);
        this.tvPhoneCode = findViewById(R.id.tv_phone_code);
        this.tvAreaAddress = findViewById(R.id.tv_area_address);
        this.etDetailAddress = findViewById(R.id.et_detail_address);
        this.switchIsDefault = findViewById(R.id.sw_set_default);

        TextView tvRight = findViewById(R.id.btn_delete);
        // In both modes the bottom delete button stays hidden; editing exposes delete only through
        // the title bar text.
        if ("add".equalsIgnoreCase(mode)) {
            tvRight.setVisibility(View.GONE);
            hideRightText();
        } else {
            tvRight.setVisibility(View.GONE);
            showRightText("删除地址");
        }

        // Sends the title bar "删除地址" tap to onClick, where its id selects deleteConfirm.
        getTitleBarRightTextView().setOnClickListener(this);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvAreaAddress.setOnClickListener(this);
        addClickListener(R.id.tv_phone_code, R.id.tv_area_address, R.id.btn_finish,R.id.btn_delete);
        switchIsDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isDefaultAddress = 1;
                }else {
                    isDefaultAddress = -1;
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showTitleBar("add".equalsIgnoreCase(mode) ? "添加收货地址" : "编辑收货地址");

        // On a JSON parse failure the user is told and the activity is finished; a successful
        // parse puts the saved values into the form.
        if (!TextUtils.isEmpty(data)){//数据填充
            try {
                this.listBean = JsonUtils.fromJson(data,AddressBean.ListBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("数据异常");
                finish();
            }

            if (listBean != null){
                initFormData(listBean);
            }
        }

        // Loads the region list now so the first area tap can show the picker without waiting.
        getAddressData();
    }


    private void initFormData(AddressBean.ListBean listBean){
        // Kept for the update and delete requests, which identify the address by this id.
        id_2 = String.valueOf(listBean.getId());
        etName.setText(StringUtils.isEmptyStr(listBean.getRealname(),""));
        etPhone.setText(StringUtils.isEmptyStr(listBean.getMobile(),""));
        tvAreaAddress.setText(StringUtils.isEmptyStr(listBean.getAddress_name(),""));
        etDetailAddress.setText(StringUtils.isEmptyStr(listBean.getDetail_address(),""));
        province = listBean.getProvince();
        city = listBean.getCity();
        area = listBean.getArea();

        // Only an is_default of 1 turns the switch on; every other value leaves it off.
        if (Integer.valueOf(listBean.getIs_default()) == 1){
            switchIsDefault.setChecked(true);
        }else {
            switchIsDefault.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Drops rapid repeat taps, so one quick double tap cannot send the save or delete request
        // twice.
        if (MyCommonUtils.isFastDoubleClick(v))return;

        int id = v.getId();
        if (id == R.id.tv_phone_code) {
            showPhoneCodeChooser();
        } else if (id == R.id.tv_area_address) {
            showAddressChooser();
        } else if (id == R.id.btn_finish) {
            checkForm();
        } else if (id == R.id.tv_title_bar_right_text || id == R.id.btn_delete) {
            deleteConfirm();
        }
    }

    private void showPhoneCodeChooser() {
        PhoneCodePicker.showAtBottom(this, tvPhoneCode);
    }

    private void getAddressData() {
        HttpUtils.doHttp(this, new AddressDataApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Any error is ignored here; jsonList stays null and the next area tap retries the
                // fetch.
                jsonList = JsonUtils.getJsonObject(response.getData(), "list");
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    private void showAddressChooser() {

        // Reuses the prefetched list when present; otherwise it fetches first and opens the picker
        // only after success, so a failed fetch shows nothing.
        if (jsonList !=null){
            setPickerDataAndShow();
        }else {
            HttpUtils.doHttp(this, new AddressDataApi(), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean response) {
                    jsonList = JsonUtils.getJsonObject(response.getData(), "list");
                    setPickerDataAndShow();
                }
                @Override
                public void onError(ApiException error) {
                }
            });
        }
    }

    private void setPickerDataAndShow(){
        MineAddressPicker addressPicker = new MineAddressPicker(activity, jsonList);
        addressPicker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                try {
                    // The label joins the names without separators, e.g. 广东省 + 深圳市 + 南山区 gives
                    // "广东省深圳市南山区"; a missing city or county adds nothing.
                    tvAreaAddress.setText(String.format("%s%s%s", province.getName(), city != null ? city.getName() : "", county != null ? county.getName() : ""));
                    SettingAddressUpdateActivity.this.province = province != null ? province.getCode() : "";
                    // A missing city or county is stored as code "0", not empty, so doAddressAdd
                    // still sends it.
                    SettingAddressUpdateActivity.this.city = city != null ? city.getCode() : "0";
                    SettingAddressUpdateActivity.this.area = county != null ? county.getCode() : "0";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        addressPicker.showAtBottom();
    }

    private void deleteConfirm(){
        // The request is sent only when the user confirms the dialog.
        showAlert("确定删除该收货地址吗?", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                doAddressDelete();
            }
        });
    }

    private void checkForm() {
        // Checks run in form order and stop at the first empty field with a toast, so at most one
        // message appears per tap.
        name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }

        // Mainland numbers (+86) are sent bare; any other code's digits go in front, so "+852"
        // with "51234567" is sent as "85251234567", as the login and register screens send them.
        StringBuilder sb = new StringBuilder();
        if (!"+86".equals(tvPhoneCode.getText().toString())) {
            sb.append(tvPhoneCode.getText().toString().substring(1));
        }
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        sb.append(phone);
        phone = sb.toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输电话号码");
            return;
        }

        areaAddress = tvAreaAddress.getText().toString();
        if (TextUtils.isEmpty(areaAddress)) {
            showToast("请选择所在地区");
            return;
        }

        // The area label can hold text while no province code is set, so the code is checked on
        // its own to avoid sending an address without a province.
        if (TextUtils.isEmpty(province)) {
            showToast("请选择所在地区");
            return;
        }

        detailAddress = etDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址");
            return;
        }

        // The mode value also chooses the title in initData, so the same check decides which
        // request is sent here.
        if ("add".equalsIgnoreCase(mode)){
            doAddressAdd();
        }else {
            doAddressUpdate();
        }

    }

    private void doAddressAdd(){

        // Values come from the fields checkForm has just filled, so this must run only after
        // checkForm succeeds.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("mobile", phone);
        bodyParams.put("province", province);
        // city and area are left out only when null or empty; picker-set "0" values are still
        // sent.
        if (!TextUtils.isEmpty(city))
            bodyParams.put("city", city);
        if (!TextUtils.isEmpty(area))
            bodyParams.put("area", area);
        bodyParams.put("address_name", areaAddress);
        bodyParams.put("detail_address", detailAddress);
        bodyParams.put("realname", name);
        bodyParams.put("is_default", String.valueOf(isDefaultAddress));

        AddressAddApi api = new AddressAddApi(bodyParams);
        // Shows a progress indicator while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                showToast("添加成功");
                // Tells other screens to reload their address lists before this screen closes.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FRESH_ADDRESS));
                finish();
            }

            @Override
            public void onError(ApiException error) {
                // On failure the form stays open with the user's input, so they can fix it and try
                // again.
                showToast(error.getDisplayMessage());
            }
        });

    }

    private void doAddressUpdate(){

        Map<String, String> bodyParams = new HashMap<>();
        // Unlike add, every field is sent, including city and area whatever their value, together
        // with the id from the edited data.
        bodyParams.put("id", id_2);
        bodyParams.put("mobile", phone);
        bodyParams.put("province", province);
        bodyParams.put("city", city);
        bodyParams.put("area", area);
        bodyParams.put("address_name", areaAddress);
        bodyParams.put("detail_address", detailAddress);
        bodyParams.put("realname", name);
        bodyParams.put("is_default", String.valueOf(isDefaultAddress));

        AddressUpdateApi api = new AddressUpdateApi(bodyParams);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                showToast("保存成功");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FRESH_ADDRESS));
                finish();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });

    }

    /**
     * Identifies the address only by id_2, which is filled only from the edit data; on success it
     * posts the same refresh event and closes.
     */
    private void doAddressDelete(){

        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", id_2);

        // No progress flags are set on this request, unlike add and update.
        AddressDeleteApi api = new AddressDeleteApi(bodyParams);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                showToast("删除成功");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FRESH_ADDRESS));
                finish();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });

    }
}
