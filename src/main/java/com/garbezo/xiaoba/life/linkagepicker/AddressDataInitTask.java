/*
 * Builds the province, city and county tree on a background thread and then opens an AddressPicker
 * filled with it. onPreExecute shows a loading dialog, and doInBackground reads the provinces
 * through AssetsUtils and converts each response object into picker entities. onPostExecute
 * dismisses the dialog, preselects the given names when province and city are both set, and
 * forwards the pick to the callback. Each phase re-reads the Activity from a weak reference and
 * does nothing when it has been collected.
 */
package com.garbezo.xiaoba.life.linkagepicker;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnAddressPickListener;
import com.garbezo.xiaoba.life.response.store.AreaResponse;
import com.garbezo.xiaoba.life.response.store.CityResponse;
import com.garbezo.xiaoba.life.response.store.ProvinceResponse;
import com.garbezo.xiaoba.life.utils.AssetsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AddressDataInitTask extends AsyncTask<Boolean, Void, ArrayList<Province>> {
    private LoadingDialog dialog;
    /**
     * Held weakly so that the running task does not keep a finished Activity alive. Every phase
     * calls get() again rather than caching the result.
     */
    private WeakReference<Activity> reference;
    private boolean onlyTwo;
    /**
     * Names to preselect in the picker, used only when province and city are both non-empty.
     */
    private String province, city, county;
    private DialogUtils.AddressPickerCallback callback;

    public AddressDataInitTask(Activity activity, boolean onlyTwo, String province, String city, String county, DialogUtils.AddressPickerCallback callback) {
        this.reference = new WeakReference<>(activity);
        this.onlyTwo = onlyTwo;
        this.province = province;
        this.city = city;
        this.county = county;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // If the Activity is already gone, dialog stays null, and onPostExecute checks for that
        // before dismissing.
        Activity activity = reference.get();
        if (activity != null) {
            dialog = LoadingDialog.show(activity, "请稍候");
        }
    }

    @Override
    protected ArrayList<Province> doInBackground(Boolean... params) {
        // Returning null when the Activity has been collected makes onPostExecute skip showing the
        // picker.
        ArrayList<Province> data = null;
        Activity activity = reference.get();
        if (activity == null) {
            return data;
        }
        boolean includeWholeNation = false;
        // The flag is read only when exactly one argument is passed. No arguments, or more than
        // one, leave it false.
        if (params != null && params.length == 1) {
            includeWholeNation = params[0];
        }
        data = new ArrayList<>();
        List<ProvinceResponse> tmp = AssetsUtils.readProvinces(activity);
        LinkedList<ProvinceResponse> provinces = new LinkedList<>();
        // Builds a synthetic whole-country entry with empty ids: one city and one county, both
        // named with the placeholder text. addFirst puts it at index 0, ahead of the data read
        // from assets.
        if (includeWholeNation) {
            ProvinceResponse provinceResponse = new ProvinceResponse();
            provinceResponse.setId("");
            provinceResponse.setName("全国");
            List<CityResponse> cityResponseList = new ArrayList<>();
            CityResponse cityResponse = new CityResponse();
            cityResponse.setId("");
            cityResponse.setName("不限");
            List<AreaResponse> areaResponseList = new ArrayList<>();
            AreaResponse areaResponse = new AreaResponse();
            areaResponse.setId("");
            areaResponse.setName("不限");
            areaResponseList.add(areaResponse);
            cityResponse.setArea(areaResponseList);
            cityResponseList.add(cityResponse);
            provinceResponse.setCity(cityResponseList);
            provinces.addFirst(provinceResponse);
        }
        provinces.addAll(tmp);
        int size = provinces.size();
        for (int i = 0; i < size; i++) {
            ProvinceResponse provinceResponse = provinces.get(i);
            Province pro = new Province();
            pro.setId(provinceResponse.getId());
            pro.setName(provinceResponse.getName());
            List<CityResponse> cityResponseList = provinceResponse.getCity();
            List<City> cities = new ArrayList<>();
            if (cityResponseList != null && cityResponseList.size() > 0) {
                for (int j = 0; j < cityResponseList.size(); j++) {
                    CityResponse c = cityResponseList.get(j);
                    City cit = new City();
                    cit.setId(c.getId());
                    cit.setName(c.getName());
                    List<AreaResponse> areaResponseList = c.getArea();
                    List<County> counties = new ArrayList<>();
                    if (areaResponseList != null && areaResponseList.size() > 0) {
                        for (AreaResponse a : areaResponseList) {
                            County cou = new County();
                            cou.setId(a.getId());
                            cou.setName(a.getName());
                            counties.add(cou);
                        }
                    }
                    // Gives every city at least one county. A city with a null or empty area list
                    // gets a single county with an empty id and the PLACEHOLDER name, so the third
                    // picker column is never empty.
                    if (counties.size() == 0) {
                        County cou = new County();
                        cou.setId("");
                        cou.setName(AddressPicker.PLACEHOLDER);
                        counties.add(cou);
                    }
                    cit.setCounties(counties);
                    cities.add(cit);
                }
            }
            // The same rule applies one level up. For example, a province whose city list is null
            // gets one placeholder city, which itself holds one placeholder county.
            if (cities.size() == 0) {
                City cit = new City();
                cit.setId("");
                cit.setName(AddressPicker.PLACEHOLDER);
                List<County> counties = new ArrayList<>();
                County cou = new County();
                cou.setId("");
                cou.setName(AddressPicker.PLACEHOLDER);
                counties.add(cou);
                cit.setCounties(counties);
                cities.add(cit);
            }
            pro.setCities(cities);
            data.add(pro);
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> data) {
        // The dialog is dismissed before the Activity check, so it closes even when no picker will
        // be shown.
        if (dialog != null) {
            dialog.dismiss();
        }
        Activity activity = reference.get();
        // The picker is created only for a live Activity and a non-empty list. A collected
        // Activity, or an empty asset result with no whole-country entry, shows nothing.
        if (activity != null && data != null && data.size() != 0) {
            AddressPicker picker = new AddressPicker(activity, onlyTwo, data);
            picker.setCanceledOnTouchOutside(true);
            // The county is passed as given and may be empty.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                picker.setSelectedItem(province, city, county);
            }
            picker.setOnAddressPickListener(new OnAddressPickListener() {
                @Override
                public void onAddressPicked(String address, Province province, City city, County county) {
                    if (callback != null) {
                        callback.onAddressSelect(address, province, city, county);
                    }
                }
            });
            picker.show();
        }
    }
}
