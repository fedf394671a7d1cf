/*
 * A form step for applying as a store. It collects a store name, a province/city/district choice
 * and a street address with map coordinates, and keeps them in an AccountBasic cache loaded in
 * handleArguments. showBottomDialog fills the region labels: initProvince, initCity or initArea
 * build the shared data list of names from asset data, then an option picker opens, and a pick
 * stores that level's code and clears the levels below. The map icon opens BaiduMapActivity, and
 * onActivityResult saves the returned address and coordinates. validFrom checks the fields,
 * serializes the cache, posts the store name and, on success, opens ApplyBusinessActivity.
 */
package com.garbezo.xiaoba.life.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.shop.ApplyBusinessActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.module.map.BaiduMapActivity;
import com.garbezo.xiaoba.life.response.store.AccountBasic;
import com.garbezo.xiaoba.life.response.store.AreaResponse;
import com.garbezo.xiaoba.life.response.store.CityResponse;
import com.garbezo.xiaoba.life.response.store.ProvinceResponse;
import com.garbezo.xiaoba.life.utils.AssetsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyStoreFragment extends BaseFragment {
    /**
     * Request code that onActivityResult uses to recognise the result of the map pick.
     */
    private static final int REQUEST_ADDRESS_FROM_MAP = 999;
    /**
     * These flags equal the literals "province", "city" and "area" used in showBottomDialog's
     * later switches, so changing one means changing both.
     */
    private static final String FLAG_PROVINCE = "province";
    private static final String FLAG_CITY = "city";
    private static final String FLAG_AREA = "area";
    /**
     * Shown in a region label when that level has no entries. validFrom accepts it as filled but
     * leaves it out of the stored area name, and initArea uses it to skip choosing a district.
     */
    private static final String PLACEHOLDER = "-";
    @Bind(R.id.et_store_name)
    PatternEditText mEtStoreName;
    @Bind(R.id.tv_sheng)
    TextView mTvSheng;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_xianqu)
    TextView mTvXianqu;
    @Bind(R.id.et_address)
    TextView mEtAddress;

    /**
     * Names for the open picker, built in the same order as provinces, cities or areas depending
     * on the level. A picked index therefore points to both the name here and the code in the
     * matching list.
     */
    private List<String> data;
    private List<ProvinceResponse> provinces;
    /**
     * cities and areas hold the children of the last province and city matched by name. They start
     * empty and are replaced by initCity and initArea.
     */
    private List<CityResponse> cities;
    private List<AreaResponse> areas;
    /**
     * Codes of the chosen levels. onClick refuses to open a level while the level above has an
     * empty code, and initCity and initArea write "0" when a level has no entries.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Cached form data, written back with serialize after a map pick and in validFrom.
     */
    private AccountBasic basic;


    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_apply_store, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // If the "bool" argument is missing, the form defaults to offline, stored as type 1, and
        // validFrom then requires map coordinates.
        boolean isOffline = bundle.getBoolean("bool", true);
        LogUtils.d("isOffline=" + isOffline);
        basic = new AccountBasic();
        // deserialize replaces the new instance; if it returns null, an empty AccountBasic is used
        // instead.
        basic = (AccountBasic) basic.deserialize(activity);

        if (basic == null) {
            basic = new AccountBasic();
        }

        // The type is set on every entry and overrides whatever type the cache held.
        basic.setType(isOffline ? 1 : 0);
    }

    @Override
    public void initData() {
        mEtStoreName.setRegex("[\\(\\)0-9a-zA-Z\\.\u4e00-\u9fa5•·]+");

        // 从缓存初始化界面
        mEtStoreName.setText(basic.getStorename());
        // Codes are restored from the cache, so the city and district labels can be opened without
        // picking the levels above again.
        provinceCode = basic.getProvince();
        cityCode = basic.getCity();
        areaCode = basic.getDistrict();
        String areaname = basic.getAreaname();
        // areaname is "province city [district]", separated by spaces, as written by validFrom. A
        // province-only value has no space and shows the placeholder for city and district.
        if (areaname != null && areaname.contains(" ")) {
            String[] areaNames = areaname.split(" ");
            mTvSheng.setText(areaNames[0]);
            mTvCity.setText(areaNames[1]);
            // A two-part value such as "A B" sets only the province and city, and the district
            // label keeps its existing text.
            if (areaNames.length > 2) {
                mTvXianqu.setText(areaNames[2]);
            }
        } else if (!TextUtils.isEmpty(areaname)) {
            mTvSheng.setText(areaname);
            mTvCity.setText(PLACEHOLDER);
            mTvXianqu.setText(PLACEHOLDER);
        }

        mEtAddress.setText(basic.getAddress());

        // provinces starts empty here and is filled from assets on first use by initProvince.
        data = new ArrayList<>();
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        areas = new ArrayList<>();

    }

    @OnClick({R.id.rl_next, R.id.tv_sheng, R.id.tv_city, R.id.tv_xianqu, R.id.iv_address})
    public void onClick(View view) {
        // Region levels open from the top down: city needs provinceCode and district needs
        // cityCode, otherwise a toast asks for the missing level.
        switch (view.getId()) {
            case R.id.rl_next:
                validFrom();
                break;
            case R.id.tv_sheng:
                KeyboardUtils.hideSoftInput(view);
                showBottomDialog(FLAG_PROVINCE);
                break;
            case R.id.tv_city:
                if (!TextUtils.isEmpty(provinceCode)) {
                    KeyboardUtils.hideSoftInput(view);
                    showBottomDialog(FLAG_CITY);
                } else {
                    ToastUtils.showToast("请选择省份");
                }
                break;
            case R.id.tv_xianqu:
                if (!TextUtils.isEmpty(cityCode)) {
                    KeyboardUtils.hideSoftInput(view);
                    showBottomDialog(FLAG_AREA);
                } else {
                    ToastUtils.showToast("请选择市级");
                }
                break;
            case R.id.iv_address:
                String province = mTvSheng.getText().toString();
                String city = mTvCity.getText().toString();
                String district = mTvXianqu.getText().toString();
                Intent intent = new Intent(activity, BaiduMapActivity.class);
                // The most specific non-empty label becomes the map's "city" extra, checked in
                // order district, city, province; if all are empty it is an empty string.
                if (!TextUtils.isEmpty(district)) {
                    intent.putExtra("city", district);
                } else if (!TextUtils.isEmpty(city)) {
                    intent.putExtra("city", city);
                } else if (!TextUtils.isEmpty(province)) {
                    intent.putExtra("city", province);
                } else {
                    intent.putExtra("city", "");
                }

                // The three labels are joined with no separator to form the "address" extra, and
                // the typed address is sent as "keyword".
                intent.putExtra("address", province + city + district);
                intent.putExtra("keyword", mEtAddress.getText().toString());
                startActivityForResult(intent, REQUEST_ADDRESS_FROM_MAP);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // A cancelled map pick changes nothing. RESULT_EMPTY means the map returned no address.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_ADDRESS_FROM_MAP) {

                if (resultCode == BaiduMapActivity.RESULT_EMPTY) {
                    ToastUtils.showToast("选择的地址为空");
                } else {
                    // Latitude and longitude arrive as strings and are stored unchanged.
                    // Serializing here keeps the pick even if the form is left before validFrom
                    // runs.
                    String latitude = data.getStringExtra("latitude");
                    String longitude = data.getStringExtra("longitude");
                    String address = data.getStringExtra("address");

                    basic.setLat(latitude);
                    basic.setLng(longitude);
                    basic.setAddress(address);
                    basic.serialize(activity);

                    mEtAddress.setText(address);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the five view fields.
        ButterKnife.unbind(this);
    }


    private void showBottomDialog(final String flag) {

        // Fills data for the given level. initCity and initArea return false, and no picker opens,
        // when the label above is empty or the level has nothing to choose.
        switch (flag) {
            case FLAG_PROVINCE:
                initProvince();
                break;
            case FLAG_CITY:
                if (!initCity()) {
                    return;
                }
                break;
            case FLAG_AREA:
                if (!initArea()) {
                    return;
                }
                break;
        }

        // An empty list sets this level and every level below it to the placeholder, and no picker
        // opens.
        if (data == null || data.size() == 0) {

            switch (flag) {
                case "province":
                    mTvSheng.setText(PLACEHOLDER);
                    mTvCity.setText(PLACEHOLDER);
                    mTvXianqu.setText(PLACEHOLDER);
                    break;
                case "city":
                    mTvCity.setText(PLACEHOLDER);
                    mTvXianqu.setText(PLACEHOLDER);
                    break;
                case "area":
                    mTvXianqu.setText(PLACEHOLDER);
                    break;
            }


            return;
        }

        int index = 0;

        // 根据当前显示定位下标
        int code = -1;
        switch (flag) {
            case "province":
                code = 0;
                break;
            case "city":
                code = 1;
                break;
            case "area":
                code = 2;
                break;
        }

        switch (code) {
            case 0:
                index = data.indexOf(mTvSheng.getText().toString());
                break;
            case 1:
                index = data.indexOf(mTvCity.getText().toString());
                break;
            case 2:
                index = data.indexOf(mTvXianqu.getText().toString());
                break;
        }

        DialogUtils.showOptionPicker(activity, data, index, new DialogUtils.OptionPickerCallback() {
            @Override
            public void onOptionSelect(int selectIndex) {
                // Any region pick clears the saved coordinates, so validFrom again blocks offline
                // stores or sets them to "0.0" for online ones.
                basic.setLat("");
                basic.setLng("");

                switch (flag) {
                    case "province":
                        // Picking a province empties the city and district labels, so validFrom
                        // stops until both are chosen again.
                        mTvCity.setText("");
                        mTvXianqu.setText("");
                        // selectIndex points into provinces because data was built from that list
                        // in the same order.
                        provinceCode = provinces.get(selectIndex).getCode(); // 省编号
                        mTvSheng.setText(data.get(selectIndex));
                        basic.setProvince(provinceCode);
                        break;
                    case "city":
                        cityCode = cities.get(selectIndex).getCode(); // 市编号
                        mTvCity.setText(data.get(selectIndex));
                        mTvXianqu.setText("");
                        basic.setCity(cityCode);
                        break;
                    case "area":
                        areaCode = areas.get(selectIndex).getCode(); // 县编号
                        mTvXianqu.setText(data.get(selectIndex));
                        basic.setDistrict(areaCode);
                        break;
                }
            }
        });

    }


    private void initProvince() {
        // Provinces are read from assets once and then reused.
        if (provinces.isEmpty()) {
            provinces = AssetsUtils.readProvinces(activity);
        }

        data.clear();
        for (ProvinceResponse p : provinces) {
            data.add(p.getName());
        }
    }

    private boolean initCity() {

        // An empty province label means no province is chosen, so no city list is built.
        if ("".equals(mTvSheng.getText().toString())) {
            return false;
        }

        // provinces can still be empty when the city label is opened using codes restored in
        // initData, before the province picker has ever run.
        if (provinces.isEmpty()) {
            initProvince();
        }

        data.clear();
        for (int i = 0; i < provinces.size(); i++) {
            // Provinces are matched by the displayed name, not by provinceCode, so the label text
            // must equal a name in the asset data.
            if (mTvSheng.getText().toString().equals(provinces.get(i).getName())) {
                cities = provinces.get(i).getCity();

                if (cities != null && !cities.isEmpty()) {
                    for (CityResponse c : cities) {
                        data.add(c.getName());
                    }
                }

                break;
            }
        }


        // A province with no cities sets the city label to the placeholder and stores code "0". It
        // then returns false, so showBottomDialog returns before its own empty-list handling.
        if (cities == null || cities.isEmpty()) {
            mTvCity.setText(PLACEHOLDER);
            cityCode = "0";
            basic.setCity(cityCode);
            return false;
        }
        return true;
    }

    private boolean initArea() {

        if ("".equals(mTvCity.getText().toString())) {
            return false;
        }

        // A city placeholder means the province had no cities, so the district also becomes the
        // placeholder with code "0".
        if (PLACEHOLDER.equals(mTvCity.getText().toString())) {
            mTvXianqu.setText(PLACEHOLDER);
            areaCode = "0";
            basic.setDistrict(areaCode);
            return false;
        }

        // When this is the first picker opened after a restore, initCity rebuilds cities from the
        // province label.
        if (cities.isEmpty()) {
            initCity();
        }

        data.clear();
        for (int i = 0; i < cities.size(); i++) {
            if (mTvCity.getText().toString().equals(cities.get(i).getName())) {
                areas = cities.get(i).getArea();

                if (areas != null && !areas.isEmpty()) {
                    for (AreaResponse a : areas) {
                        data.add(a.getName());
                    }
                }
                break;
            }
        }


        // Same rule as for cities: no districts gives the placeholder and code "0".
        if (areas == null || areas.isEmpty()) {
            mTvXianqu.setText(PLACEHOLDER);
            areaCode = "0";
            basic.setDistrict(areaCode);
            return false;
        }
        return true;
    }


    /**
     * 数据校验
     */
    private void validFrom() {


        // 店铺名称
        final String mStoreName = mEtStoreName.getText().toString().trim();
        // The store name is trimmed before these checks. length counts UTF-16 chars, so three CJK
        // characters pass just as "abc" does.
        if (TextUtils.isEmpty(mStoreName)) {
            ToastUtils.showToast("请输入店铺名称");
            return;
        }
        if (mStoreName.length() < 3) {
            ToastUtils.showToast("店铺名称至少3个字符及以上");
            return;
        }
        // Values are set on basic as they pass, but they reach the cache only through serialize
        // further down.
        basic.setStorename(mStoreName);

        // 辖区
        String mProvince = mTvSheng.getText().toString().trim();
        // The placeholder is non-empty, so a "-" label passes this check and the two below.
        if (TextUtils.isEmpty(mProvince)) {
            ToastUtils.showToast("请选择省份");
            return;
        }

        String mCity = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(mCity)) {
            ToastUtils.showToast("请选择市级");
            return;
        }

        String mCounty = mTvXianqu.getText().toString().trim();
        if (TextUtils.isEmpty(mCounty)) {
            ToastUtils.showToast("请选择县区");
            return;
        }

        // 拼接
        if (PLACEHOLDER.equals(mCity)) {
            // Placeholders are left out of the stored name. "A", "B", "-" becomes "A B", and "A",
            // "-", "-" becomes "A". initData later splits these back on spaces.
            basic.setAreaname(mProvince);
        } else if (PLACEHOLDER.equals(mCounty)) {
            basic.setAreaname(mProvince + " " + mCity);
        } else {
            basic.setAreaname(mProvince + " " + mCity + " " + mCounty);
        }

        // 序列化省市等数据
        basic.serialize(activity);

        // 地址
        final String mAddress = mEtAddress.getText().toString().trim();
        // The region was serialized before this check, so the chosen region is kept even when the
        // address is missing.
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.showToast(basic.getType() == 1 ? "请通过地图选择详细地址" : "请输入详细地址");
            return;
        }

        // 地理坐标
        boolean isCoordinateEmpty = TextUtils.isEmpty(basic.getLat()) ||
                TextUtils.isEmpty(basic.getLng()) ||
                StringUtils.strToDouble(basic.getLat()) == 0 ||
                StringUtils.strToDouble(basic.getLng()) == 0;
        // Coordinates count as missing when they are empty or parse to 0. Offline stores (type 1)
        // stop with an alert asking for a map pick, while online stores save "0.0" for both and
        // continue.
        if (isCoordinateEmpty) {
            if (basic.getType() == 1) {
                DialogUtils.showAlert(activity, "为方便后续提供线下店铺服务，请点击定位图标通过地图选取详细地址及地理坐标！");
                return;
            } else {
                basic.setLat("0.0");
                basic.setLng("0.0");
            }
        }

        // The address is saved again from the text field, which replaces the map's address if the
        // user edited it.
        basic.setAddress(mAddress);
        basic.serialize(activity);

        // 提交
        HashMap<String, String> params = new HashMap<>();
        // Only the store name is posted; region, address and coordinates stay in the local cache.
        params.put("storename", mStoreName);

        // ApplyBusinessActivity opens inside onSuccess, so the next step waits for the store name
        // post to succeed.
        VolleyUtils.with(activity)
                .postShowLoading("member/account/store-name", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        Intent intent = new Intent(activity, ApplyBusinessActivity.class);
                        startActivity(intent);
                    }
                });

    }

}
