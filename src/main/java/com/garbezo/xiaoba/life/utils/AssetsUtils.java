package com.garbezo.xiaoba.life.utils;

import android.content.Context;

import com.garbezo.xiaoba.life.response.store.ProvinceResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Files shipped in the app's assets.
 */
public class AssetsUtils {

    /** Provinces with their cities and areas, a JSON array of {@link ProvinceResponse}. */
    public static final String PROVINCE_JSON = "province.json";

    /** An asset as UTF-8 text; "" when it cannot be read. */
    public static String readString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.w(e);
            return "";
        }
    }

    /** The provinces of {@link #PROVINCE_JSON}; empty when the asset is missing. */
    public static List<ProvinceResponse> readProvinces(Context context) {
        String json = readString(context, PROVINCE_JSON);
        List<ProvinceResponse> provinces = null;
        if (!json.isEmpty()) {
            provinces = new Gson().fromJson(json, new TypeToken<List<ProvinceResponse>>() {}.getType());
        }
        return provinces == null ? new ArrayList<ProvinceResponse>() : provinces;
    }
}
