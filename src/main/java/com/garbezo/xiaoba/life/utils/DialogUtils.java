/*
 * Static helpers that create one of the app's dialog or picker widgets, set its text or selection,
 * show it and, for the alert, input and option dialogs, return it so the caller can adjust it
 * further. Each helper adapts the widget's own callback to one of the nested callback types and
 * checks the caller's callback for null before forwarding, so passing null just shows a dialog
 * with no reaction. The alert overloads end in two full versions that differ only in setting
 * button labels, and the option-picker overloads end in one method taking title, list and checked
 * index. Address pickers pass everything, including the callback, to an AddressDataInitTask and
 * return nothing.
 */
package com.garbezo.xiaoba.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.carmodule.xiaobacar.widget.CarModuleMenuDialog;
import com.garbezo.xiaoba.life.dialog.AlertDialogV2;
import com.garbezo.xiaoba.life.dialog.InputDialog;
import com.garbezo.xiaoba.life.dialog.ShareDialog;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.linkagepicker.AddressDataInitTask;
import com.garbezo.xiaoba.life.linkagepicker.LinkagePicker;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.linkagepicker.listener.OnStringPickListener;
import com.garbezo.xiaoba.life.linkagepicker.provider.StringProvider;
import com.garbezo.xiaoba.life.widget.MyAlertDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DialogUtils {

    /**
     * 警告对话框
     */
    public static AlertDialogV2 showAlert(Context context, String message) {
        // Uses the default title and no callback. hideCancel(true) is applied to the dialog the
        // four-argument overload has already shown.
        return showAlert(context, "温馨提示", message, null).hideCancel(true);
    }

    public static AlertDialogV2 showAlert(Context context, String title, String message) {
        return showAlert(context, title, message, null).hideCancel(true);
    }

    /**
     * Unlike the two- and three-argument overloads, hideCancel is not called here, and the
     * callback is forwarded.
     */
    public static AlertDialogV2 showAlert(Context context, String message, AlertCallback callback) {
        return showAlert(context, "温馨提示", message, callback);
    }

    public static AlertDialogV2 showAlert(Context context, String message, String cancleText, String okText, AlertCallback callback) {
        return showAlert(context, "温馨提示", message, cancleText, okText, callback);
    }

    /**
     * OK is forwarded to callback.onYes and cancel to callback.onNo, which does nothing unless
     * overridden. Title and message are set before show().
     */
    public static AlertDialogV2 showAlert(Context context, String title, String message, final AlertCallback callback) {
        AlertDialogV2 dialog = AlertDialogV2.create(context, new AlertDialogV2.Callback() {

            @Override
            public void onOk() {
                if (null != callback) {
                    callback.onYes();
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onNo();
                }
            }
        });

        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.show();

        return dialog;
    }

    /**
     * Same wiring as the four-argument version, but it also sets both button labels before
     * showing.
     */
    public static AlertDialogV2 showAlert(Context context, String title, String message, String cancleText, String okText,
                                          final AlertCallback callback) {
        AlertDialogV2 dialog = AlertDialogV2.create(context, new AlertDialogV2.Callback() {

            @Override
            public void onOk() {
                if (null != callback) {
                    callback.onYes();
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onNo();
                }
            }
        });

        dialog.setTitleText(title);
        dialog.setCancelText(cancleText);
        dialog.setOkText(okText);
        dialog.setMessageText(message);
        dialog.show();

        return dialog;
    }

    /**
     * Only onYes is required; onNo defaults to doing nothing, so callers that ignore cancellation
     * need not override it.
     */
    public static abstract class AlertCallback {

        public abstract void onYes();

        public void onNo() {
        }

    }

    /**
     * 文本输入框
     *
     * @param context  上下文
     * @param title    标题
     * @param value    默认输入框值
     * @param callback 输入完成后回调
     * @return 返回dialog自身
     */
    public static InputDialog showInput(Context context, String title, String value, final InputCallback callback) {
        // The entered text goes to callback.onInput and cancelling goes to onNo; value pre-fills
        // the field before show().
        InputDialog dialog = InputDialog.create(context, new InputDialog.Callback() {
            @Override
            public void onInput(String text) {
                if (null != callback) {
                    callback.onInput(text);
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onNo();
                }
            }

        });

        dialog.setTitleText(title);
        dialog.setInputText(value);
        dialog.show();

        return dialog;
    }

    /**
     * onInput must be implemented; onNo is an optional no-op.
     */
    public static abstract class InputCallback {

        public abstract void onInput(String text);

        public void onNo() {
        }

    }

    /**
     * 白色对话框
     */
    public static MyAlertDialog showWhiteDialog(Context context, String message, boolean isCanHide) {
        // isCanHide goes straight to hideCancel, whereas the two-argument overload always passes
        // true.
        return showWhiteDialog(context, message, null).hideCancel(isCanHide);
    }

    public static MyAlertDialog showWhiteDialog(Context context, String message) {
        return showWhiteDialog(context, message, null).hideCancel(true);
    }

    public static MyAlertDialog showWhiteDialog(Context context, String message, final AlertCallback callback) {
        // Unlike showAlert, this message-only variant sets no title text.
        MyAlertDialog dialog = MyAlertDialog.create(context, new MyAlertDialog.Callback() {

            @Override
            public void onOk() {
                if (null != callback) {
                    callback.onYes();
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onNo();
                }
            }
        });

        dialog.setMessageText(message);
        dialog.show();

        return dialog;
    }

    public static MyAlertDialog showWhiteDialog(Context context, String title, String message, final AlertCallback callback) {
        // Same callback wiring as the three-argument version, plus a title set before show().
        MyAlertDialog dialog = MyAlertDialog.create(context, new MyAlertDialog.Callback() {

            @Override
            public void onOk() {
                if (null != callback) {
                    callback.onYes();
                }
            }

            @Override
            public void onCancel() {
                if (null != callback) {
                    callback.onNo();
                }
            }
        });

        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.show();

        return dialog;
    }

    /**
     * 自定义 单选列表
     *
     * @param activity 上文
     * @param data     数据源
     * @return 返回当前单选选择器对象
     */
    @SuppressWarnings("rawtypes")
    public static SingleChoiceDialog showOptionPicker(Activity activity, String[] data,
                                                      OptionPickerCallback callback) {
        // The array overloads wrap the data with Arrays.asList and continue through the List
        // overloads.
        return showOptionPicker(activity, Arrays.asList(data), callback);
    }

    @SuppressWarnings("rawtypes")
    public static SingleChoiceDialog showOptionPicker(Activity activity, String title, String[] data,
                                                      OptionPickerCallback callback) {
        return showOptionPicker(activity, title, Arrays.asList(data), callback);
    }

    @SuppressWarnings("rawtypes")
    public static <T> SingleChoiceDialog showOptionPicker(Activity activity, List<T> data,
                                                          OptionPickerCallback callback) {
        // Passes -1 as the checked index when the caller gives none.
        return showOptionPicker(activity, data, -1, callback);
    }

    @SuppressWarnings("rawtypes")
    public static <T> SingleChoiceDialog showOptionPicker(Activity activity, String title, List<T> data,
                                                          OptionPickerCallback callback) {
        return showOptionPicker(activity, title, data, -1, callback);
    }

    @SuppressWarnings("rawtypes")
    public static <T> SingleChoiceDialog showOptionPicker(Activity activity, List<T> data,
                                                          int checked, OptionPickerCallback callback) {
        // Passes a null title.
        return showOptionPicker(activity, null, data, checked, callback);
    }

    @SuppressWarnings("rawtypes")
    public static <T> SingleChoiceDialog showOptionPicker(Activity activity, String title, List<T> data,
                                                          int checked, final OptionPickerCallback callback) {
        // Every option-picker overload ends here. The callback receives only the chosen position,
        // so callers index back into their own data list.
        SingleChoiceDialog<T> dialog = new SingleChoiceDialog<>(activity);
        dialog.setTitle(title);
        dialog.setData(data, checked, new SingleChoiceDialog.Callback() {

            @Override
            public void onChoice(int position) {
                if (null != callback) {
                    callback.onOptionSelect(position);
                }
            }

        });
        dialog.show();

        return dialog;
    }

    public interface OptionPickerCallback {

        void onOptionSelect(int position);

    }

    /**
     * 地址选择器：省-市
     *
     * @param activity 上文
     * @param province 默认选中省份
     * @param city     默认选中城市
     */
    public static void showAddressPicker(Activity activity, String province, String city, AddressPickerCallback callback) {
        // Province-city mode: passes true and an empty district to the task and calls execute()
        // with no argument.
        new AddressDataInitTask(activity, true, province, city, "", callback).execute();
    }

    public static void showAddressPickerIncludeWholeNation(Activity activity, String province, String city, AddressPickerCallback callback) {
        // Same as the two-level showAddressPicker except that the task is started with
        // execute(true).
        new AddressDataInitTask(activity, true, province, city, "", callback).execute(true);
    }

    /**
     * 地址选择器 ：省-市-县
     *
     * @param province 默认选中省份
     * @param city     默认选中城市
     * @param district 默认选中区县
     */
    public static void showAddressPicker(Activity activity, String province, String city, String district, AddressPickerCallback callback) {
        // Province-city-county mode: passes false along with the default district.
        new AddressDataInitTask(activity, false, province, city, district, callback).execute();
    }

    public static void showAddressPickerIncludeWholeNation(Activity activity, String province, String city, String district, AddressPickerCallback callback) {
        // Three-level counterpart of the whole-nation variant; again only execute(true) differs
        // from showAddressPicker.
        new AddressDataInitTask(activity, false, province, city, district, callback).execute(true);
    }

    public interface AddressPickerCallback {

        void onAddressSelect(String address, Province province, City city, County county);

    }

    /**
     * 联动选择器：二级/三级联动
     *
     * @param activity 上文
     * @param provider 数据源提供者
     * @param first    默认选中的第一级数据项索引
     * @param second   默认选中的第二级数据项索引
     * @param third    默认选中的第三级数据项索引
     */
    public static void showLinkagePicker(Activity activity, StringProvider provider, int first, int second, int third, final LinkagePickerCallback callback) {
        // Sets the default indexes and lets a touch outside cancel before showing. Inside
        // onPicked, the names first, second and third refer to the picked strings, because its
        // parameters shadow the outer int indexes.
        LinkagePicker picker = new LinkagePicker(activity, provider);
        picker.setCanceledOnTouchOutside(true);
        picker.setSelectedIndex(first, second, third);
        picker.setOnStringPickListener(new OnStringPickListener() {

            @Override
            public void onPicked(String first, String second, String third) {
                if (null != callback) {
                    callback.onLinkageSelect(first, second, third);
                }
            }

        });

        picker.show();
    }

    public interface LinkagePickerCallback {

        void onLinkageSelect(String first, String second, String third);

    }

    public interface DatePickerCallback {

        void onDateSelect(Calendar calendar);

    }

    public interface TimePickerCallback {

        void onTimeSelect(String date, String time);

    }


    // 显示汽车模块标题的二级菜单
    public static void showCarModuleTitleMenu(Context mContext) {
        // Builds and shows a new menu dialog on each call and returns nothing, so callers cannot
        // keep a handle to dismiss it.
        CarModuleMenuDialog carModuleMenuDialog = new CarModuleMenuDialog(mContext);
        carModuleMenuDialog.show();
    }

    public static void showShare(Context mContext, String title, String content, String linkUrl, String imagUrl) {
        // Passes title, content, link and image address straight to ShareDialog and shows it.
        ShareDialog dialog = new ShareDialog(mContext, title, content, linkUrl, imagUrl);
        dialog.show();
    }


    /**
     * Null or empty numbers, and numbers that fail both StringUtils checks, only show a toast. A
     * valid number opens the dialer through ACTION_DIAL with a tel: URI, which fills in the number
     * without placing the call.
     */
    public static void callPhone(Activity context, String num) {
        if (TextUtils.isEmpty(num)) {
            ToastUtils.showToast(context, "电话号码为空");
        } else if (StringUtils.isMobileNumber(num) || StringUtils.isTelNumber(num)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showToast(context, "电话号码无效");
        }
    }

}
