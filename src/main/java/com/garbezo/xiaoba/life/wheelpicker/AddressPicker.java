/*
 * Loads address JSON through a replaceable loader, by default the bundled asset read with the
 * application context. It parses the JSON on a background thread with a replaceable parser, then
 * hands the list to the main thread, where the body wheels get the data and the default names. The
 * address mode is applied to the body when the view is created, and again at once if the window
 * already has content. The defaults are read only when data arrives, so setDefaultValue must be
 * called before the picker shows to take effect. On confirm, the listener gets the province, city
 * and county the wheels hold.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.AddressJsonLoader;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.AddressJsonParser;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.impl.AddressOrgCustomJsonParser;
import com.garbezo.xiaoba.life.wheelpicker.widget.AddressWheelLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器. The address JSON comes from the loader (by default the app's asset
 * "china_address.json") and is parsed off the main thread when the picker first shows; then
 * {@link #onDataLoadSuccess} fills the wheels. Address mode 0 shows province, city and county,
 * mode 1 province and city.
 */
public class AddressPicker extends ConfirmPopup<AddressWheelLayout> {

    private static final String DEFAULT_ASSET = "china_address.json";

    /**
     * Read once, when loadData starts; setJsonLoader replaces the default asset reader.
     */
    private AddressJsonLoader jsonLoader;
    private AddressJsonParser jsonParser = new AddressOrgCustomJsonParser();
    private int addressMode;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressSelectedListener onAddressSelectedListener;

    public AddressPicker(final FragmentActivity activity) {
        super(activity);
        // The loader closure keeps the application context, not the activity, while the background
        // thread reads the asset.
        final Context context = activity.getApplicationContext();
        jsonLoader = new AddressJsonLoader() {
            @Override
            public String loadJson() {
                return readAsset(context, DEFAULT_ASSET);
            }
        };
    }

    @Override
    protected AddressWheelLayout createBodyView(Context context) {
        return new AddressWheelLayout(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The mode is set before loading starts, so the wheel layout knows its columns before
        // setData runs.
        getBodyView().setAddressMode(addressMode);
        loadData();
    }

    private void loadData() {
        // Loader and parser are copied when loading starts, so a setter called during a load
        // affects only later loads.
        final AddressJsonLoader loader = jsonLoader;
        final AddressJsonParser parser = jsonParser;
        // The handler posts to the main looper, so onDataLoadSuccess touches the views on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ProvinceEntity> result = null;
                try {
                    // A null loader, null JSON or null parser all leave result null without
                    // throwing.
                    String json = loader == null ? null : loader.loadJson();
                    if (json != null && parser != null) {
                        result = parser.parseJson(json);
                    }
                } catch (RuntimeException e) {
                    result = null;
                }
                // A failed or empty load still reaches onDataLoadSuccess, with an empty list
                // instead of null.
                final List<ProvinceEntity> data = result == null ? new ArrayList<ProvinceEntity>() : result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoadSuccess(data);
                    }
                });
            }
        }, "AddressPicker").start();
    }

    /**
     * The address data is ready: fills the wheels and selects the default names.
     */
    public void onDataLoadSuccess(List<ProvinceEntity> data) {
        AddressWheelLayout layout = getBodyView();
        layout.setData(data);
        // The defaults are taken from the fields at this moment, after setData has filled the
        // wheels.
        layout.setDefaultValue(defaultProvince, defaultCity, defaultCounty);
    }

    public void setJsonLoader(AddressJsonLoader jsonLoader) {
        this.jsonLoader = jsonLoader;
    }

    public void setJsonParser(AddressJsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    /**
     * 0: province, city and county; 1: province and city.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
        // Before the window has content, the mode is only stored, and onViewCreated applies it
        // later.
        if (getPopupWindow().getContentView() != null) {
            getBodyView().setAddressMode(addressMode);
        }
    }

    public void setDefaultValue(String province, String city, String county) {
        this.defaultProvince = province;
        this.defaultCity = city;
        this.defaultCounty = county;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public final AddressWheelLayout getWheelLayout() {
        return getBodyView();
    }

    @Override
    protected void onConfirm() {
        // ConfirmPopup has already dismissed the picker by the time this runs, and its own
        // onConfirm does nothing.
        super.onConfirm();
        if (onAddressSelectedListener != null) {
            AddressWheelLayout layout = getBodyView();
            onAddressSelectedListener.onItemSelected(layout.getSelectedProvince(), layout.getSelectedCity(),
                    layout.getSelectedCounty());
        }
    }

    /**
     * Reads the whole asset into memory in 8 KB chunks and decodes it as UTF-8. A missing asset or
     * read error gives null, which loadData turns into an empty list. The stream is closed in
     * every case, and an error on close is ignored.
     */
    private static String readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }
}
