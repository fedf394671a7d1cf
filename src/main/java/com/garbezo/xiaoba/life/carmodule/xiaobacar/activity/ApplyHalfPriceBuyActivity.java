/*
 * Collects an application to buy a car: the car name and id come from the launching intent, and
 * the user enters a pick-up city, name, ID number, phone, color and remark and ticks an agreement
 * box. The pay button runs checkMessage, which checks the fields in a fixed order and shows a
 * toast for the first failure. Only when every check passes does makeCarOrder post the form to
 * "car/car-order/create". On success it opens SelectPayModeActivity with the returned order id and
 * finishes. provinceName and cityName start from the app's stored location and follow each
 * address-picker choice.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.MakeOrderBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 半价申请购买页面
 */
public class ApplyHalfPriceBuyActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @Bind(R.id.et_telephone_number)
    EditText etTelephoneNumber;
    @Bind(R.id.rl_place)
    RelativeLayout rlPlace;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @Bind(R.id.cb_half_detail)
    TextView cbHalfDetail;
    @Bind(R.id.cb_full_detail)
    TextView cbFullDetail;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_select_place)
    TextView tvSelectPlace;
    @Bind(R.id.checkbox_full_price)
    ImageView checkboxFullPrice;
    @Bind(R.id.checkbox_half_price)
    ImageView checkboxHalfPrice;
    @Bind(R.id.checkbox_agree)
    ImageView checkboxAgree;
    @Bind(R.id.btn_pay_dingjin)
    Button btnPayDingjin;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.et_car_color)
    EditText etCarColor;
    /**
     * Taken from the "carId" intent extra in initView and sent unchanged as the order's carId, so
     * it is null when the extra is absent.
     */
    private String carId;

    @Bind(R.id.et_buy_car_remark)
    CleanEditText etBuyCarRemark;

    /**
     * The set of characters the ID-number key listener accepts, which is lowercase x, uppercase X
     * and the ten digits; their order in the string does not matter.
     */
    private String dataID = "xX1234567890";
    /**
     * provinceName and cityName are passed to the address picker as its starting selection and are
     * replaced after each pick, so the picker reopens on the last choice.
     */
    private String provinceName;
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView and
        // registerListener, because both methods use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_half_price_buy);
        ButterKnife.bind(this);
        initView();
        registerListener();
    }

    private void registerListener() {
        // A TransformationMethod only changes how the text is drawn, so getIdCardNumber still
        // reads the characters exactly as typed, for example a lowercase x.
        etIdCardNumber.setTransformationMethod(new LetterSmallToBigUtil());
        // Overriding getAcceptedChars restricts key input to the characters in dataID, so typing
        // "11010a" leaves "11010" in the field.
        etIdCardNumber.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return 32;
            }

            @Override
            protected char[] getAcceptedChars() {
                // The accepted-character array is rebuilt from dataID on every call.
                char[] data = dataID.toCharArray();
                return data;
            }
        });
        etName.addTextChangedListener(nameWatcher);
        etCarColor.addTextChangedListener(colorWatcher);
    }

    private void initView() {
        // The province and city from the app's location info become the picker's first preset,
        // until the user picks a place.
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        provinceName = locationInfo.getProvince();
        cityName = locationInfo.getCity();
        setActivityTitle();
        Intent intent = getIntent();

        // The car name is shown only when the extra is present and non-empty; otherwise tvCarName
        // keeps its layout text.
        String carName = intent.getStringExtra("carName");
        if (carName != null && carName.length() > 0) {
            tvCarName.setText(carName);
        }
        carId = intent.getStringExtra("carId");
    }

    private void setActivityTitle() {
        tvTitle.setText("申请购买");
        // Shows the right menu icon, whose click opens the car-module title menu in onClick.
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_place, R.id.tv_register_protocol, R.id.rl_right_menu_icon
            , R.id.btn_pay_dingjin, R.id.tv_agree, R.id.checkbox_agree, R.id.checkbox_full_price,
            R.id.checkbox_half_price, R.id.cb_half_detail, R.id.cb_full_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_pay_dingjin:
                // The order request is sent only after every check in checkMessage passes, so a
                // failed check shows a toast and nothing is posted.
                if (checkMessage()) {
                    makeCarOrder();
                }
                break;
            case R.id.rl_place:
                // Hides the soft keyboard before the address picker dialog opens.
                KeyboardUtils.hideSoftInput(view);
                chooseCity();
                break;
            case R.id.checkbox_agree:
            // The image and its label both toggle isAgree, and the image resource is switched to
            // match; because isAgree starts false, the first tap selects it.
            case R.id.tv_agree:
                if (isAgree) {
                    isAgree = false;
                    checkboxAgree.setImageResource(R.drawable.checkbox_rectangle_default);
                } else {
                    isAgree = true;
                    checkboxAgree.setImageResource(R.drawable.checkbox_rectangle_selected);
                }
                break;
            case R.id.tv_register_protocol:
                Intent intent = new Intent(this, BuyCarExplainActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
        }
    }

    /**
     * Sets both purchase-type images back to the unselected drawable.
     */
    private void clearChecked() {
        checkboxHalfPrice.setImageResource(R.drawable.checkbox_rectangle_default);
        checkboxFullPrice.setImageResource(R.drawable.checkbox_rectangle_default);
    }

    private boolean isHalfBuy = true;
    private boolean isFullBuy = true;
    /**
     * isAgree is flipped only by the agree image and label in onClick, and checkMessage requires
     * it to be true.
     */
    private boolean isAgree = false;

    /**
     * The getters return trimmed text, so the posted values have no leading or trailing blanks;
     * the remark also goes through StringUtils.notNullStr, and purchaseType is whatever
     * purchaseTypeValue holds.
     */
    private void makeCarOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("carLiftCity", getBuyCarPlace());
        map.put("contactName", getName());
        map.put("contactIdentity", getIdCardNumber());
        map.put("contactPhone", getPhone());
        map.put("purchaseType", purchaseTypeValue);
        map.put("carColor", getCarColor());
        map.put("remark", StringUtils.notNullStr(getBuyCarRemark()));

        // postShowLoading sends the map to the relative path "car/car-order/create"; only a
        // success callback is supplied here.
        VolleyUtils.with(this).postShowLoading("car/car-order/create", map, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The whole response JSON is turned back into a string and parsed by Gson into
                // MakeOrderBean, whose getData value becomes the "orderId" extra.
                String orderData = jsonObject.toString();
                Gson gson = new Gson();
                MakeOrderBean makeOrderBean = gson.fromJson(orderData, MakeOrderBean.class);
                Intent mIntent = new Intent(ApplyHalfPriceBuyActivity.this,
                        SelectPayModeActivity.class);
                mIntent.putExtra("orderId", makeOrderBean.getData());
                startActivity(mIntent);
                // Finishing this form means pressing back on the payment screen does not return to
                // an already submitted application.
                finish();
            }
        });
    }

    /**
     * Sent as the purchaseType field; no code in this class ever changes it from "1".
     */
    private String purchaseTypeValue = "1";

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. The
     * remark must be non-empty after trimming and between 5 and 50 characters inclusive: "  hello
     * " trims to "hello" with length 5 and passes, while "hi" fails with length 2.
     */
    private boolean checkMessage() {
        if (TextUtils.isEmpty(getCarColor())) {
            ToastUtils.showToast("请输入车型颜色");
        } else if ("请选择".equals(getBuyCarPlace())) {
            ToastUtils.showToast("请输入提车地点");
        } else if (TextUtils.isEmpty(getName())) {
            ToastUtils.showToast("请输入购车人姓名");
        } else if (!IdcardValidator.isValidatedIdcard(getIdCardNumber())) {
            ToastUtils.showToast("请输入正确的身份证号码");
        } else if (!StringUtils.isMobileNumber(getPhone())) {
            ToastUtils.showToast("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(getBuyCarRemark())) {
            ToastUtils.showToast("请输入备注");
        } else if (getBuyCarRemark().length() < 5) {
            ToastUtils.showToast("备注至少要输入5个字");
        } else if (getBuyCarRemark().length() > 50) {
            ToastUtils.showToast("备注最多可输入50个字");
        } else if (!isAgree) {
            ToastUtils.showToast("请先阅读并同意《购车说明》");
        } else {
            return true;
        }
        return false;
    }

    private void chooseCity() {

        // The picker starts at the current province and city. Its callback writes "province city"
        // into tvSelectPlace, which getBuyCarPlace later sends as carLiftCity; the chosen district
        // is not used.
        DialogUtils.showAddressPicker(activity, provinceName, cityName, new DialogUtils.AddressPickerCallback() {
            @Override
            public void onAddressSelect(String address, Province province, City city, County district) {
                tvSelectPlace.setText(String.format("%s %s", province.getName(), city.getName()));
                provinceName = province.getName();
                cityName = city.getName();
            }
        });
    }

    /**
     * On each change the trimmed color text is passed through StringUtils.stringFilterText, and if
     * the result differs the field is rewritten with the cursor at the end. setText triggers this
     * watcher again, so rewriting stops only once the filter leaves the text unchanged. Because
     * the comparison is made against trimmed text, spaces at either end never cause a rewrite on
     * their own.
     */
    TextWatcher colorWatcher = new TextWatcher() {
        private CharSequence colorStr;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String editable = etCarColor.getText().toString().trim();
            String str = StringUtils.stringFilterText(editable);
            if (!editable.equals(str)) {
                etCarColor.setText(str);
                //设置新的光标所在位置
                etCarColor.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Works like colorWatcher but uses StringUtils.stringFilter on the untrimmed name, so edge
     * spaces take part in the comparison; the assigned username value is not read anywhere shown.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        private CharSequence username;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            username = s;
            String editable = etName.getText().toString();
            String str = StringUtils.stringFilter(editable.toString());
            if (!editable.equals(str)) {
                etName.setText(str);
                //设置新的光标所在位置
                etName.setSelection(str.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every @Bind field, so no code may touch those
        // views after this point.
        ButterKnife.unbind(this);
    }


    /**
     * The form getters all return trimmed text, and checkMessage and makeCarOrder read only
     * through them.
     */
    public String getBuyCarPlace() {
        return tvSelectPlace.getText().toString().trim();
    }

    public String getName() {
        return etName.getText().toString().trim();
    }

    public String getIdCardNumber() {
        return etIdCardNumber.getText().toString().trim();
    }

    public String getPhone() {
        return etTelephoneNumber.getText().toString().trim();
    }

    private String getCarColor() {
        return etCarColor.getText().toString().trim();
    }

    private String getBuyCarRemark() {
        return etBuyCarRemark.getText().toString().trim();
    }
}
