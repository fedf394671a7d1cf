/*
 * A Weex module that gives JavaScript pages native helpers: screen metrics, a toast, the login
 * token, cached city and coordinates from SharedPreferences, tip dialogs, phone dialing, sharing,
 * and navigation to app routes such as the browser, payment, maps, video and identity checks. The
 * dialing, city-lookup and picker methods share one permission flow. AndPermission checks first,
 * and if a permission is missing a rationale dialog appears. Only after the user confirms does
 * CommonPermissionUtils run the real check, and the action runs in onHadPermission. Methods taking
 * a JSCallback hand it to UserServiceUtils.setJsEventListener instead of invoking it, so any later
 * result reaches JS through that shared holder. UI methods cast the Weex instance context to
 * Activity or FragmentActivity, so the page must be hosted in one.
 */
package com.garbezo.xiaoba.life.house.module;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.house.activity.HousePictureViewerActivity;
import com.garbezo.xiaoba.life.house.bean.PayInfoBean;
import com.garbezo.xiaoba.life.house.bean.PictureInfoBean;
import com.garbezo.xiaoba.life.house.util.GpsDialog;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * 房产模块Module
 */
public class CommonModule extends WXModule {
    /**
     * 获取状态栏高度
     *
     * @return int
     */
    @JSMethod(uiThread = false)
    public int getStatusBarHeight() {
        // Runs off the UI thread, so Weex can hand the returned pixel height back to the JS caller
        // synchronously.
        return BarUtils.getStatusBarHeight();
    }

    /**
     * 底部安全区高度，固定返回0
     *
     * @return int
     */
    @JSMethod(uiThread = false)
    public int getSafeBottomHeight() {
        // Gives JS layouts a constant zero, so anything they add for a bottom inset adds nothing
        // on Android.
        return 0;
    }

    /**
     * One Toast object is shared by every module instance and every call. It holds the application
     * context, and each call swaps in a new view and shows it again.
     */
    private static Toast mToast;

    /**
     * Builds a fresh styled TextView on every call and puts it into the single static Toast. The
     * duration goes straight to Toast.setDuration, so JS should pass Toast.LENGTH_SHORT (0) or
     * Toast.LENGTH_LONG (1).
     */
    @JSMethod(uiThread = true)
    public void showToast(String message, int duration) {
        // Uses the application context because the static Toast keeps this view until the next
        // call; an Activity context here would keep the Weex page's Activity referenced after it
        // closes.
        TextView tv = new TextView(mWXSDKInstance.getContext().getApplicationContext());
        tv.setId(R.id.toast_text);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(R.drawable.house_bg_round_black_large);
        tv.setAlpha(0.8f);
        tv.setGravity(Gravity.CENTER);
        // Padding is given in dp and converted to pixels. On a density of 2.0 this gives 32px left
        // and right and 16px top and bottom.
        int hp = ConvertUtils.dp2px(16);
        int vp = ConvertUtils.dp2px(8);
        tv.setPadding(hp, vp, hp, vp);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWXSDKInstance.getContext().getResources().getDimension(R.dimen.common_toast_duration));
        tv.setTextColor(mWXSDKInstance.getContext().getResources().getColor(R.color.text_FFFFFFFF));
        tv.setText(message);
        // The Toast is created lazily on the first call only. Later calls reuse it, so a new
        // message replaces the view of the same Toast object.
        if (mToast == null)
            mToast = new Toast(mWXSDKInstance.getContext().getApplicationContext());
        mToast.setView(tv);
        mToast.setDuration(duration);
        // Gravity is reset on every call so the custom view stays centred on screen whatever the
        // previous call set.
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    //返回token
    @JSMethod(uiThread = false)
    public String getUserToken() {
        // Normalises a null or empty authorization value to "", so JS always receives a string.
        String token = TokenUtils.obtainAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        return "";
    }

    /**
     * 获取城市名
     *
     * @return String
     */
    @JSMethod(uiThread = false)
    public String getCityName() {
        // If the SharedPreferences key holds a city name, it is returned at once. Otherwise the
        // method starts the permission and location flow and returns "" straight away. Any city
        // found later is not returned by this call, so JS has to call again.
        String mCityName = SPUtils.getInstance().getString("location_city_name");
        if (TextUtils.isEmpty(mCityName)) {
            // 定位权限
            if (!AndPermission.hasPermissions(mWXSDKInstance.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 未授权，先申请权限
                List<PermissionBusinessBean> mPermissionBusinessBeanList = new ArrayList<>();
                // The single rationale entry shown before the location permission is requested.
                // Tapping cancel does nothing, and the method has already returned "".
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10002, "“悦享家”需要您允许开启定位权限，获取您所在城市及周边城市展示相关房源数据"));
                new CommonPermissionTipsDialog((FragmentActivity) mWXSDKInstance.getContext(), mPermissionBusinessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Only onHadPermission does work; the cancel and settings-return callbacks
                        // are empty, so a denial ends the flow silently.
                        CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                            @Override
                            public void onHadPermission() {
                                // 手机GPS定位是否打开
                                if (TakeTaxiServiceUtils.isLocationDisable(mWXSDKInstance.getContext())) {
                                    // 定位打开
                                    TakeTaxiServiceUtils.openCommonGpsOperation(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getString(R.string.tips_gps_house_message));
                                } else {
                                    // Reached only when isLocationDisable is false. When it is
                                    // true, the user is asked to turn on the location service
                                    // instead and no location starts.
                                    TakeTaxiServiceUtils.startLocation(mWXSDKInstance.getContext(), null, null);
                                }
                            }

                            @Override
                            public void onCancelSet() {
                            }

                            @Override
                            public void onSetPermissionBack() {
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else {
                // 已授权
                // 手机GPS定位是否打开
                if (TakeTaxiServiceUtils.isLocationDisable(mWXSDKInstance.getContext())) {
                    // 定位打开
                    TakeTaxiServiceUtils.openCommonGpsOperation(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getString(R.string.tips_gps_house_message));
                } else {
                    // Same branch as in the granted callback above, run directly because the
                    // permission is already held.
                    TakeTaxiServiceUtils.startLocation(mWXSDKInstance.getContext(), null, null);
                }
            }
        } else {
            return mCityName;
        }
        // Every call that finds no cached city ends here, whatever happens with the permission or
        // location prompts.
        return "";
    }


    @JSMethod(uiThread = true)
    public void showTipDialog(String title, String message) {
        // Defaults used when title or message is null or empty. For example, showTipDialog(null,
        // "X") shows the default title with the content "X".
        String dialogTitle = "温馨提示";
        String dialogContent = "悦享家提示消息....";
        if (!TextUtils.isEmpty(title)) {
            dialogTitle = title;
        }
        if (!TextUtils.isEmpty(message)) {
            dialogContent = message;
        }
        // The dialog has one confirm button: the left button and the divider line are hidden. The
        // cast needs the Weex context to be a FragmentActivity.
        CommonTipsDialog.show((FragmentActivity) mWXSDKInstance.getContext())
                .setTitle(dialogTitle)
                .setDialogContent(dialogContent)
                .setRightButtonText("确认")
                .hideViewLine()
                .hideLeftButton();
    }


    /**
     * 跳转到在线客服
     */
    @JSMethod(uiThread = true)
    public void jumpCustomer(String message) {
        // The bundle always carries the same fixed id and mType values whatever message JS passes.
        Bundle bundle = new Bundle();
        bundle.putInt("id", 14);
        bundle.putInt("mType", 2);
        UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://mine/business/call/center", bundle);
    }

    @JSMethod(uiThread = true)
    public void makePhoneCall(String tel) {
        // A null or empty number does nothing; no dialog or toast is shown.
        if (!TextUtils.isEmpty(tel)) {
            // 拨打电话权限
            if (!AndPermission.hasPermissions(mWXSDKInstance.getContext(), Manifest.permission.CALL_PHONE)) {
                // 未授权，先申请权限
                List<PermissionBusinessBean> mPermissionBusinessBeanList = new ArrayList<>();
                // One rationale entry for CALL_PHONE. The dial happens only after the user
                // confirms and the permission is then granted.
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10005, "“悦享家”需要您允许开启拨打电话权限，用于您方便联系悦享家客服、业务人员"));
                new CommonPermissionTipsDialog((FragmentActivity) mWXSDKInstance.getContext(), mPermissionBusinessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                            @Override
                            public void onHadPermission() {
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still places the call. FLAG_ACTIVITY_NEW_TASK lets startActivity
                                // run even if the context is not an Activity.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mWXSDKInstance.getContext().startActivity(intent);
                            }

                            @Override
                            public void onCancelSet() {
                            }

                            @Override
                            public void onSetPermissionBack() {
                            }
                        }, Manifest.permission.CALL_PHONE);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else {
                // 已授权
                CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                    @Override
                    public void onHadPermission() {
                        // Even when AndPermission reports the permission granted, dialing still
                        // goes through CommonPermissionUtils, so the dial happens only in this
                        // callback.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mWXSDKInstance.getContext().startActivity(intent);
                    }

                    @Override
                    public void onCancelSet() {
                    }

                    @Override
                    public void onSetPermissionBack() {
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        }
    }

    /**
     * 启动H5页面
     */
    @JSMethod(uiThread = true)
    public void jumpBanner(String bannerJson) {
        // The "link" test is a plain substring check on the raw JSON, so it passes if the text
        // appears anywhere, even inside a value. The real gate is the parsed link value below.
        if (!TextUtils.isEmpty(bannerJson)) {
            if (bannerJson.contains("link")) {
                String title = JsonUtils.getJsonObject(bannerJson, "title");
                String jumpUrl = JsonUtils.getJsonObject(bannerJson, "link");
                if (!TextUtils.isEmpty(jumpUrl) && !jumpUrl.equals("暂无")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", jumpUrl);
                    bundle.putBoolean("change_title", true);
                    bundle.putBoolean("show_title", false);
                    bundle.putString("title_text", title);
                    UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://browser/index", bundle);
                }
            }
        }
    }


    /**
     * 分享
     */
    @JSMethod(uiThread = true)
    public void shareAction(String shareData) {
        // Same substring gate as jumpBanner. Only a non-empty link is required; title, descr and
        // thumb may be empty and are passed on as they are.
        if (!TextUtils.isEmpty(shareData)) {
            if (shareData.contains("link")) {
                //标题
                String title = JsonUtils.getJsonObject(shareData, "title");
                //内容
                String content = JsonUtils.getJsonObject(shareData, "descr");
                //链接
                String link = JsonUtils.getJsonObject(shareData, "link");
                //缩略图
                String thumb = JsonUtils.getJsonObject(shareData, "thumb");
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // The share dialog needs a FragmentActivity context. The fixed false and the two
                // nulls are passed unchanged on every share.
                ShareStatisticsUtils.showShareDialog((FragmentActivity) mWXSDKInstance.getContext(), title, content, link, thumb, false, null, null);
            }
        }
    }

    /**
     * 去支付
     */
    @JSMethod(uiThread = true)
    public void toPay(String payInfo, JSCallback jsCallback) {
        // If the user is not logged in, the login page opens instead. The payment page is not
        // opened and the callback is not stored.
        if (UserServiceUtils.isLogin()) {
            if (TextUtils.isEmpty(payInfo)) {
                // An empty payInfo shows a toast and stops. JSON that parses to null returns
                // silently with no message.
                Toast.makeText(mWXSDKInstance.getContext(), "支付回调信息为空", Toast.LENGTH_SHORT).show();
                return;
            }
            PayInfoBean payInfoBean = JsonUtils.fromJson(payInfo, PayInfoBean.class);
            if (payInfoBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // Copies PayInfoBean fields into the keys the confirm-pay route reads. integral_number
            // is always the string "1", and order_amount is turned into a string with
            // String.valueOf.
            bundle.putString("order_sn", payInfoBean.getOrdersn());
            bundle.putString("pay_money", payInfoBean.getActual_amount());
            bundle.putString("orderType", payInfoBean.getOrder_type());
            bundle.putString("integral_number", "1");
            bundle.putString("order_amount", String.valueOf(payInfoBean.getOrder_amount()));
            UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://shopcart/order_confirm_pay", bundle);
            // The callback is stored only after the pay page has been requested, and only if it is
            // non-null. It is not invoked here.
            if (jsCallback != null) {
                UserServiceUtils.setJsEventListener(jsCallback);
            }
        } else {
            MyRouterUtils.goToLogin(mWXSDKInstance.getContext(), new Bundle());
            return;
        }
    }

    /**
     * 选择地址
     */
    @JSMethod(uiThread = true)
    public void selectAddress(String infoJson, JSCallback jsCallback) {
        // If the location service is off, only the GPS dialog appears. The method returns before
        // any page opens or any callback is stored.
        if (TakeTaxiServiceUtils.isLocationDisable(mWXSDKInstance.getContext())) {
            GpsDialog.openGpsLocation((FragmentActivity) mWXSDKInstance.getContext());
            return;
        }
        if (!TextUtils.isEmpty(infoJson)) {
            // Navigation needs non-empty JSON whose text contains "city_name"; otherwise no page
            // opens.
            if (infoJson.contains("city_name")) {
                String longitude = JsonUtils.getJsonObject(infoJson, "longitude");
                String latitude = JsonUtils.getJsonObject(infoJson, "latitude");
                String cityName = JsonUtils.getJsonObject(infoJson, "city_name");
                String mType = JsonUtils.getJsonObject(infoJson, "type");
                Bundle bundle = new Bundle();
                // StringUtils.isEmptyStr is given "0.0" as the fallback before Double.parseDouble
                // runs, so JSON with no coordinates gives 0.0.
                bundle.putDouble("longitude", Double.parseDouble(StringUtils.isEmptyStr(longitude, "0.0")));
                bundle.putDouble("latitude", Double.parseDouble(StringUtils.isEmptyStr(latitude, "0.0")));
                bundle.putString("city_name", cityName);
                bundle.putString("type", mType);
                // The fixed from value 1 goes to the address map route with the city and type
                // taken from the JSON.
                bundle.putInt("from", 1);
                UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://house/map/address", bundle);
            }
        }
        // The callback is registered even when no page opened because infoJson was empty or lacked
        // "city_name".
        if (jsCallback != null) {
            UserServiceUtils.setJsEventListener(jsCallback);
        }
    }


    /**
     * 跳转预览地图
     */
    @JSMethod(uiThread = true)
    public void jumpPreviewMap(String previewInfoJson) {
        // The try covers parsing and the Activity cast. A coordinate Double.parseDouble cannot
        // read is caught and printed, and no map page opens.
        try {
            if (!TextUtils.isEmpty(previewInfoJson)) {
                if (previewInfoJson.contains("house_address")) {
                    String longitude = JsonUtils.getJsonObject(previewInfoJson, "longitude");
                    String latitude = JsonUtils.getJsonObject(previewInfoJson, "latitude");
                    String address = JsonUtils.getJsonObject(previewInfoJson, "house_address");
                    String title = JsonUtils.getJsonObject(previewInfoJson, "house_title");
                    Bundle bundle = new Bundle();
                    bundle.putDouble("longitude", Double.parseDouble(StringUtils.isEmptyStr(longitude, "0.0")));
                    bundle.putDouble("latitude", Double.parseDouble(StringUtils.isEmptyStr(latitude, "0.0")));
                    bundle.putString("house_address", address);
                    bundle.putString("house_title", title);
                    UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://house/details/map", bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片Picker
     */
    @JSMethod(uiThread = true)
    public void selectImagePicker(int count, JSCallback jsCallback) {
        // A null callback makes the whole call do nothing. Both CAMERA and READ_EXTERNAL_STORAGE
        // must be held to skip the rationale dialog.
        if (jsCallback != null) {
            // 摄像头权限
            if (!AndPermission.hasPermissions(mWXSDKInstance.getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 未授权，先申请权限
                List<PermissionBusinessBean> mPermissionBusinessBeanList = new ArrayList<>();
                // Two rationale entries go into the one dialog, one per requested permission.
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10004, "“悦享家”需要您允许开启定位权限，用于您拍摄房源图片/视频"));
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10003, "“悦享家”需要您允许开启存储权限，用于操作图片、文件和视频"));
                new CommonPermissionTipsDialog((FragmentActivity) mWXSDKInstance.getContext(), mPermissionBusinessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                            @Override
                            public void onHadPermission() {
                                // Each grant creates a new empty gallery list and
                                // CompositeDisposable. The callback is registered before the image
                                // dialog opens, and count is passed on unchanged.
                                ArrayList<GallBean> mGallBeanList = new ArrayList<>();
                                CompositeDisposable mCompositeDisposable = new CompositeDisposable();
                                UserServiceUtils.setJsEventListener(jsCallback);
                                ImageServiceUtils.showGetImageDialog((FragmentActivity) mWXSDKInstance.getContext(), null, null, mGallBeanList, count, mCompositeDisposable, null, true);
                            }

                            @Override
                            public void onCancelSet() {
                            }

                            @Override
                            public void onSetPermissionBack() {
                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else {
                // 已授权
                CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                    @Override
                    public void onHadPermission() {
                        // Same steps as the confirm path, run when AndPermission already reports
                        // both permissions.
                        ArrayList<GallBean> mGallBeanList = new ArrayList<>();
                        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
                        UserServiceUtils.setJsEventListener(jsCallback);
                        ImageServiceUtils.showGetImageDialog((FragmentActivity) mWXSDKInstance.getContext(), null, null, mGallBeanList, count, mCompositeDisposable, null, true);
                    }

                    @Override
                    public void onCancelSet() {
                    }

                    @Override
                    public void onSetPermissionBack() {
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * The request code sent with the video pick Intent; the chosen video comes back through
     * onActivityResult with this value.
     */
    private static final int REQUEST_SELECT_MEDIA = 10001;

    /**
     * 播放视频
     */
    @JSMethod(uiThread = true)
    public void playVideo(String videoUrl) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://house/video", bundle);
    }


    /**
     * 选择视频Picker
     */
    @JSMethod(uiThread = true)
    public void selectVideoPicker(int count, JSCallback jsCallback) {
        // Follows the same permission flow as selectImagePicker but opens the system video picker
        // instead of the image dialog.
        if (jsCallback != null) {
            // 摄像头权限
            if (!AndPermission.hasPermissions(mWXSDKInstance.getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 未授权，先申请权限
                List<PermissionBusinessBean> mPermissionBusinessBeanList = new ArrayList<>();
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10004, "“悦享家”需要您允许开启定位权限，用于您拍摄房源图片/视频"));
                mPermissionBusinessBeanList.add(new PermissionBusinessBean(10003, "“悦享家”需要您允许开启存储权限，用于操作图片、文件和视频"));
                new CommonPermissionTipsDialog((FragmentActivity) mWXSDKInstance.getContext(), mPermissionBusinessBeanList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                            @Override
                            public void onHadPermission() {
                                UserServiceUtils.setJsEventListener(jsCallback);
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("video/*");
                                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_SELECT_MEDIA);
                            }

                            @Override
                            public void onCancelSet() {
                            }

                            @Override
                            public void onSetPermissionBack() {
                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else {
                // 已授权
                CommonPermissionUtils.getInstance().setCheckPermissionCallback(mWXSDKInstance.getContext(), new CommonPermissionUtils.IPermissionCallback() {
                    @Override
                    public void onHadPermission() {
                        // Same launch as the confirm path, run when the permissions are already
                        // held.
                        UserServiceUtils.setJsEventListener(jsCallback);
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_SELECT_MEDIA);
                    }

                    @Override
                    public void onCancelSet() {
                    }

                    @Override
                    public void onSetPermissionBack() {
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }


    /**
     * 显示图片
     */
    @JSMethod(uiThread = true)
    public void gestureImage(String imgListJson) {
        // The JSON is parsed into PictureInfoBean. If it parses to null, or if the list is not an
        // ArrayList and the cast fails, the exception is caught and printed and nothing opens.
        if (!TextUtils.isEmpty(imgListJson)) {
            try {
                PictureInfoBean pictureInfoBean = JsonUtils.fromJson(imgListJson, PictureInfoBean.class);
                // An empty or missing URL list opens nothing. With two URLs and index 1, the
                // viewer gets both URLs and position 1.
                if (pictureInfoBean.getArr() != null && pictureInfoBean.getArr().size() > 0) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(), HousePictureViewerActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList) pictureInfoBean.getArr());
                    intent.putExtra("position", pictureInfoBean.getIndex());
                    mWXSDKInstance.getContext().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 跳转身份实名确认
     */
    @JSMethod(uiThread = true)
    public void jumpIdentityAuth() {
        // Takes no arguments and returns nothing to JS; it only opens the identity-apply route.
        UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://mine/setting/privacy/id_auth/apply");
    }


    /**
     * 跳转合同签字H5页面
     */
    @JSMethod(uiThread = true)
    public void jumpContractSigned(String signInfoJson, JSCallback jsCallback) {
        // Needs both a callback and non-empty JSON. The callback is stored before the browser
        // opens.
        if (jsCallback != null && !TextUtils.isEmpty(signInfoJson) && jsCallback != null) {
            UserServiceUtils.setJsEventListener(jsCallback);
            String contractUrl = JsonUtils.getJsonObject(signInfoJson, "path");
            Bundle bundle = new Bundle();
            // The "path" value from the JSON goes through ServerUrl.html5 to build the URL that
            // the browser route loads.
            bundle.putString("url", ServerUrl.html5(contractUrl));
            UIRouterUtils.openRouterUri((Activity) mWXSDKInstance.getContext(), "xblife://browser/index", bundle);
        }
    }

    /**
     * 获取定位信息
     */
    @JSMethod(uiThread = false)
    public Map getDefaultLocation() {
        // Reads the cached city coordinates as strings. If either one is empty, both are replaced
        // by "0.0", so JS never gets a pair with only one real value.
        String cityLon = SPUtils.getInstance().getString("city_longitude");
        String cityLat = SPUtils.getInstance().getString("city_latitude");
        Map map = new HashMap();
        if (TextUtils.isEmpty(cityLon) || TextUtils.isEmpty(cityLat)) {
            map.put("city_lon", "0.0");
            map.put("city_lat", "0.0");
            return map;
        }
        map.put("city_lon", cityLon);
        map.put("city_lat", cityLat);
        return map;
    }


    /**
     * 获取定位信息
     */
    @JSMethod(uiThread = false)
    public Map getlonAndLat() {
        // Works like getDefaultLocation, but when either coordinate is missing and the location
        // service is off, it also asks the user to turn location on.
        String cityLon = SPUtils.getInstance().getString("city_longitude");
        String cityLat = SPUtils.getInstance().getString("city_latitude");
        Map map = new HashMap();
        if (TextUtils.isEmpty(cityLon) || TextUtils.isEmpty(cityLat)) {
            // 手机是否开起定位服务
            if (TakeTaxiServiceUtils.isLocationDisable(mWXSDKInstance.getContext())) {
                TakeTaxiServiceUtils.openCommonGpsOperation(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getString(R.string.tips_gps_house_message));
            }
            // The "0.0" pair is returned at once. No location request starts here, so real values
            // appear only after something else fills SharedPreferences.
            map.put("city_lon", "0.0");
            map.put("city_lat", "0.0");
            return map;
        }
        map.put("city_lon", cityLon);
        map.put("city_lat", cityLat);
        return map;
    }
}
