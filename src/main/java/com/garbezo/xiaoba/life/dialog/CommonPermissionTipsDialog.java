/*
 * Presents a full-size dialog that lists permissions, each row with an icon, a title and a
 * business description, plus a button to go on and a close icon. The caller passes type-coded
 * entries. onCreate, which runs on the first show, inflates the layout, and initData turns each
 * known code into a row for PermissionAdapter. Taps on the button or the close icon, and platform
 * cancels, are reported through IDialogClickListener. The dialog observes the activity lifecycle
 * and, when the activity is destroyed, dismisses itself and unregisters. The cancel and
 * outside-touch settings can only be changed once the dialog is showing.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.adapter.PermissionAdapter;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.bean.PermissionBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class CommonPermissionTipsDialog extends Dialog implements LifecycleObserver {

    private RecyclerView rvList;

    private TextView tvStartPermission;

    private ImageView iv_close;

    private FragmentActivity mActivity;

    /**
     * Receives confirm and cancel events. It may be null, in which case taps only dismiss the
     * dialog.
     */
    private IDialogClickListener dialogClickListener;

    private PermissionAdapter permissionAdapter;

    /**
     * Rows built by initData, filled during onCreate from permission_index.
     */
    private List<PermissionBean> permissionList = new ArrayList<>();

    private String PERMISSION_TITLE_PHONE = "手机/电话状态权限";
    private String PERMISSION_TITLE_LOCATION = "定位权限";
    private String PERMISSION_TITLE_READ_WRITE = "存储权限";
    private String PERMISSION_TITLE_CAMERA = "拍照权限";
    private String PERMISSION_TITLE_CALL_PHONE = "拨打电话权限";
    private String PERMISSION_TITLE_RECORD_AUDIO = "录音权限";
    private String PERMISSION_TITLE_ALBUM = "相册权限";

    /**
     * Type-coded entries supplied by the caller; null yields an empty list.
     */
    private List<PermissionBusinessBean> permission_index;

    /**
     * Decides whether the start and close taps dismiss the dialog before the listener is notified.
     */
    private Boolean isDismiss = true;

    public CommonPermissionTipsDialog(FragmentActivity mActivity, List<PermissionBusinessBean> permission_index) {
        super(mActivity, R.style.DialogTheme);
        // Registering here lets onAny dismiss the dialog when the activity is destroyed.
        mActivity.getLifecycle().addObserver(this);
        this.mActivity = mActivity;
        this.permission_index = permission_index;
    }

    public static CommonPermissionTipsDialog show(FragmentActivity activity) {
        // Passes no entries, so the list shown is empty. The listener is read at tap time, so
        // setting it on the returned dialog still works.
        CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, null);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_dialog_permission_tips, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置dialog宽度
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);//设置Dialog公共的属性
        initViews(view);
        initData();
    }

    @Override
    public void show() {
        // Ignores repeat calls while the dialog is already visible.
        if (isShowing()) {
            return;
        }
        try {
            // Global density is rescaled right before the window appears. Any error from this step
            // or from showing is printed and swallowed, so the caller sees no exception.
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            super.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        //在相当于onDestroy事件的时候自动注销，防止内存泄露
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity.getLifecycle().removeObserver(this);
            dismiss();
        }
    }

    private void initViews(View view) {
        //初始化view组件
        rvList = view.findViewById(R.id.rv_permission_list);
        tvStartPermission = view.findViewById(R.id.tv_start_permission);
        iv_close = view.findViewById(R.id.iv_permission_close);
        //禁用recyclerview的嵌套滑动
        rvList.setNestedScrollingEnabled(false);
        //设置间距
        rvList.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(8)));
        //去设置权限
        tvStartPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped. The dismiss is requested before onConfirm is
                // called.
                if (MyCommonUtils.isFastDoubleClick(view))
                    return;
                if (isDismiss)
                    dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.onConfirm();
            }
        });
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyCommonUtils.isFastDoubleClick(view))
                    return;
                if (isDismiss)
                    dismiss();
                if (dialogClickListener != null) {
                    dialogClickListener.onCancel();
                }
            }
        });
        // A back press or an outside touch cancels the dialog and reports onCancel here. The close
        // icon calls dismiss rather than cancel, so a close tap reports onCancel only once, from
        // its own handler.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (dialogClickListener != null) {
                    dialogClickListener.onCancel();
                }
            }
        });
    }

    //初始化权限列表数据
    private void initData() {
        //根据类型码判断是什么权限
        for (int i = 0; permission_index != null && i < permission_index.size(); i++) {
            // Each known type code becomes one row, in input order, so duplicate codes give
            // duplicate rows. Codes outside 10001 to 10007 are skipped, and the storage and album
            // rows share one icon.
            switch (permission_index.get(i).getType()) {
                case 10001:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_phone_icon, PERMISSION_TITLE_PHONE, permission_index.get(i).getBusiness_des()));
                    break;
                case 10002:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_location_icon, PERMISSION_TITLE_LOCATION, permission_index.get(i).getBusiness_des()));
                    break;
                case 10003:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_write_icon, PERMISSION_TITLE_READ_WRITE, permission_index.get(i).getBusiness_des()));
                    break;
                case 10004:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_camera_icon, PERMISSION_TITLE_CAMERA, permission_index.get(i).getBusiness_des()));
                    break;
                case 10005:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_call_phone_icon, PERMISSION_TITLE_CALL_PHONE, permission_index.get(i).getBusiness_des()));
                    break;
                case 10006:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_rideo_icon, PERMISSION_TITLE_RECORD_AUDIO, permission_index.get(i).getBusiness_des()));
                    break;
                case 10007:
                    permissionList.add(new PermissionBean(R.mipmap.common_permission_write_icon, PERMISSION_TITLE_ALBUM, permission_index.get(i).getBusiness_des()));
                    break;
            }
        }
        //设置权限列表的adapter
        permissionAdapter = new PermissionAdapter(mActivity, permissionList);
        rvList.setAdapter(permissionAdapter);
    }

    /**
     * Throws unless the dialog is showing, so the two setters below must be called after show.
     */
    private void checkReady() {
        if (!isShowing())
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
    }

    public CommonPermissionTipsDialog setCommonCancelable(Boolean isFlag) {
        checkReady();
        super.setCancelable(isFlag);
        return this;
    }

    public CommonPermissionTipsDialog setCommonTouchOutside(Boolean isFlag) {
        checkReady();
        super.setCanceledOnTouchOutside(isFlag);
        return this;
    }

    public CommonPermissionTipsDialog setIDialogClickListener(IDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    /**
     * onConfirm comes from the start button. onCancel comes from the close icon or from a platform
     * cancel.
     */
    public interface IDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * A no-op implementation, so a caller can override only the callback it needs.
     */
    public static class SimpleDialogClickListener implements IDialogClickListener {

        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }
}
