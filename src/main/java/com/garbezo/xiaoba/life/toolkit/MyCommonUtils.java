package com.garbezo.xiaoba.life.toolkit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AreaDataBean;
import com.garbezo.xiaoba.life.bean.CityDataBean;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common helpers: repeated-click guards, phone calls, the soft keyboard, dialogs, versions,
 * assets, the cached city list and the initial letter of Chinese names.
 */
public class MyCommonUtils {

    /** Clicks closer together than this are repeats. */
    private static final long FAST_CLICK_INTERVAL = 500;
    /** Guard for actions that must not be started twice (e.g. paying). */
    private static final long LONG_CLICK_INTERVAL = 2000;

    private static long lastClickTime;
    private static int lastClickViewId = View.NO_ID;
    /** The no-argument guard keeps its own time, so a click handler may ask both guards. */
    private static long lastAnyClickTime;
    /** Set while the main thread handles the tap that passed the no-argument guard. */
    private static boolean inTap;

    /**
     * True when this guard was asked less than 500 ms ago by an earlier tap; asked again while the same tap is
     * handled (a click handler that opens a page through MyRouterUtils, which asks too), it answers false.
     */
    public static synchronized boolean isFastDoubleClick() {
        if (inTap) {
            return false;
        }
        long now = System.currentTimeMillis();
        boolean fast = now - lastAnyClickTime < FAST_CLICK_INTERVAL;
        lastAnyClickTime = now;
        if (!fast) {
            inTap = true;
            new Handler(Looper.getMainLooper()).post(() -> inTap = false);
        }
        return fast;
    }

    /**
     * True when the same view was clicked less than 500 ms ago.
     */
    public static boolean isFastDoubleClick(View view) {
        return isRepeat(view, FAST_CLICK_INTERVAL);
    }

    /**
     * True when the same view was clicked less than 2 s ago.
     */
    public static boolean isLongDoubleClick(View view) {
        return isRepeat(view, LONG_CLICK_INTERVAL);
    }

    private static synchronized boolean isRepeat(View view, long interval) {
        long now = System.currentTimeMillis();
        int id = view == null ? View.NO_ID : view.getId();
        boolean fast = id == lastClickViewId && now - lastClickTime < interval;
        lastClickTime = now;
        lastClickViewId = id;
        return fast;
    }

    /**
     * Opens the dialer with the number.
     */
    public static void callPhone(BaseActivity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.showToast("无法拨打电话");
        }
    }

    /**
     * Opens the dialer with the number; with showConfirm the user confirms the call first.
     */
    public static void callPhone(final BaseActivity activity, final String phone, boolean showConfirm) {
        if (!showConfirm) {
            callPhone(activity, phone);
            return;
        }
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        activity.showAlert("温馨提示", "确定拨打" + phone + "吗？", "取消", "拨打", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                callPhone(activity, phone);
            }
        });
    }

    /**
     * Opens the soft keyboard on the edit text.
     */
    public static void showKeyboard(Context context, final EditText editText) {
        if (editText == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the soft keyboard on the edit text once the screen is laid out.
     */
    public static void showInputSoft(final Activity activity, final EditText editText) {
        if (editText == null) {
            return;
        }
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    showKeyboard(activity, editText);
                }
            }
        }, 200);
    }

    /**
     * Common window settings of the app's dialogs: no title, transparent background, full width.
     */
    public static void setDialogCommonConfigure(Dialog dialog, Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The file path behind an image Uri (file or media content Uri), or null.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The name of a city stored as JSON (a CityDataBean), or "".
     */
    public static String getCurrentCityName(String cityJson) {
        CityDataBean bean = JsonUtils.fromJsonNoThrow(cityJson, CityDataBean.class);
        return bean == null || bean.getName() == null ? "" : bean.getName();
    }

    /**
     * The name of a district stored as JSON (an AreaDataBean), or "".
     */
    public static String getCurrentAreaName(String areaJson) {
        AreaDataBean bean = JsonUtils.fromJsonNoThrow(areaJson, AreaDataBean.class);
        return bean == null || bean.getName() == null ? "" : bean.getName();
    }

    /**
     * Every city of the cached address list (provinces with their cities in "children", and the
     * cities' districts in "children"), sorted by initial letter. Empty while nothing is cached.
     */
    public static List<CityDataBean> getAllCity(Context context) {
        List<CityDataBean> cities = new ArrayList<>();
        String cache = CacheMangerUtils.getCache(context, CacheKey.APP_CITY_ADDRESS);
        if (TextUtils.isEmpty(cache)) {
            return cities;
        }
        try {
            Object root = new JSONObject(cache).opt("list");
            JSONArray provinces = root instanceof JSONArray ? (JSONArray) root : new JSONArray();
            for (int i = 0; i < provinces.length(); i++) {
                JSONArray cityArray = provinces.getJSONObject(i).optJSONArray("children");
                if (cityArray == null) {
                    continue;
                }
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    CityDataBean city = new CityDataBean();
                    city.setName(cityObject.optString("name"));
                    city.setCode(cityObject.optString("code"));
                    List<AreaDataBean> areas = new ArrayList<>();
                    JSONArray areaArray = cityObject.optJSONArray("children");
                    for (int k = 0; areaArray != null && k < areaArray.length(); k++) {
                        JSONObject areaObject = areaArray.getJSONObject(k);
                        AreaDataBean area = new AreaDataBean();
                        area.setName(areaObject.optString("name"));
                        area.setCode(areaObject.optString("code"));
                        areas.add(area);
                    }
                    city.setArea(areas);
                    cities.add(city);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(cities, new Comparator<CityDataBean>() {
            @Override
            public int compare(CityDataBean o1, CityDataBean o2) {
                return getLetter(o1.getName()).compareTo(getLetter(o2.getName()));
            }
        });
        return cities;
    }

    /** GB2312 codes at which the pinyin initials A..Z start (I, U and V start no syllable). */
    private static final int[] LETTER_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * The initial of a name in lower case: the letter itself for a Latin letter, the pinyin initial
     * for a common Chinese character, "#" otherwise.
     */
    public static String getLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toLowerCase(first));
        }
        try {
            byte[] bytes = String.valueOf(first).getBytes("GB2312");
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                for (int i = 0; i < LETTERS.length; i++) {
                    if (code >= LETTER_CODES[i] && code < LETTER_CODES[i + 1]) {
                        return String.valueOf(LETTERS[i]);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }
}
