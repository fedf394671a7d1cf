/*
 * Lets the user submit new feedback, with optional images, or add to an existing record. The
 * "tagStr" extra selects the mode: "do_add" hides the category picker, and any other value shows
 * it. FeedbackPresenter does the work and reads the screen through the FeedbackContract.View
 * getters. When an ImagesUploadEvent of type 10 arrives on the event bus, the uploaded URLs go to
 * doReply in add mode or to doFeedBack otherwise. Fields are autowired in onCreateViewBefore
 * before initView reads them, and both bus listeners live from initView until onDestroy.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.event.DeleteImageEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.contract.FeedbackContract;
import com.garbezo.xiaoba.life.mine.presenter.FeedbackPresenter;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class FeedbackActivity extends AbstractTitleBarActivity implements FeedbackContract.View {

    /**
     * Written by the generated router injector, which is why both fields are package-private
     * rather than private.
     */
    String tagStr;
    String feedback_id;

    private RecyclerView mRecyclerView;
    private IconEditText et_problem;
    private TextView tv_feedback_type;
    private TextView tv_images_current_number;
    /**
     * Picked images; this list is handed to the picker helper and cleared when the screen finishes
     * through finishActivity.
     */
    private ArrayList<GallBean> mImagesData;

    /**
     * Collects the picker's Rx subscriptions so onDestroy can dispose them together.
     */
    private CompositeDisposable mDisposable;
    private FeedbackPresenter mPresenter;

    //删除图片的观察者
    private EventListener<DeleteImageEvent> deleteImageListener = new EventListener<DeleteImageEvent>() {
        @Override
        public void onEvent(DeleteImageEvent event) {
            // Passes the deleted image's URL to ImageServiceUtils so its own record of picked
            // images drops it.
            ImageServiceUtils.removeDeleteItem(event.getImageUrl());
        }
    };

    //上传图片的观察者
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // Only type 10 events lead to a submission; other types are ignored, and the null
            // check skips events that arrive before the presenter exists.
            if (10 == event.getType()) {
                if (null != mPresenter) {
                    if (IsFromAdd()) {
                        mPresenter.doReply(event.getImageUrls());
                    } else {
                        mPresenter.doFeedBack(event.getImageUrls());
                    }
                }
            }
        }
    };

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView, since IsFromAdd reads tagStr there to choose the layout.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("意见反馈");
        showRightText("反馈记录");
        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        //注册删除图片和上传图片的观察者
        EventManager.getInstance().subscribe(DeleteImageEvent.class, deleteImageListener);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        et_problem = findViewById(R.id.et_problem);
        tv_feedback_type = findViewById(R.id.tv_feedback_type);
        tv_images_current_number = findViewById(R.id.tv_images_current_number);

        RelativeLayout rl_select_feedback_type = findViewById(R.id.rl_select_feedback_type);
        // Add mode has no category to choose, so its selector row is hidden.
        if (IsFromAdd()) {
            rl_select_feedback_type.setVisibility(View.GONE);
        } else {
            rl_select_feedback_type.setVisibility(View.VISIBLE);
        }

        // The presenter is created after the views are looked up, so the View getters it may call
        // return real views.
        mPresenter = new FeedbackPresenter(this, this);
        mPresenter.initConfigure();

        mPresenter.getFeedBackCategory(activity);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The right-hand title container is the "反馈记录" text set in initView.
        addClickListener(R.id.rl_title_bar_right_container, R.id.rl_upload_select, R.id.tv_commit, R.id.rl_select_feedback_type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker helper gets every result, so images taken or chosen through it come back to
        // it.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.rl_title_bar_right_container) {
            //反馈记录列表
            UIRouterUtils.openRouterUri(this, "xblife://mine/feedback/list");
        } else if (id == R.id.rl_upload_select) {

            //选取图片
            checkPermission();
        } else if (id == R.id.tv_commit) {

            // Rapid repeated taps are dropped so one tap sends at most one commit.
            if (!MyCommonUtils.isFastDoubleClick()) {
                mPresenter.doCommit();
            }
        } else if (id == R.id.rl_select_feedback_type) {

            if (null != mPresenter)
                mPresenter.showCategoryDialog(tv_feedback_type);
        }
    }


    /**
     * 检查摄像头和存储权限
     */
    private void checkPermission() {

        //判断当前有没有摄像头和存储权限
        boolean hasPermission = AndPermission.hasPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        // Without both permissions, an explanation dialog comes first; confirming requests them,
        // and cancelling leaves the screen unchanged.
        if (!hasPermission) {

            List<PermissionBusinessBean> permissionBeans = new ArrayList<>();
            permissionBeans.add(new PermissionBusinessBean(10004, "“销巴生活”需要您允许开启摄像头权限，用于实名认证、扫码支付及扫码租借"));
            permissionBeans.add(new PermissionBusinessBean(10003, "“销巴生活”需要您允许开启存储权限，用于操作图片、文件和视频"));
            CommonPermissionTipsDialog dialog = new CommonPermissionTipsDialog(activity, permissionBeans);
            dialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                    //申请摄像头和存储权限
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            // The picker opens only once the permissions are held; the other two
                            // callbacks do nothing.
                            execute();
                        }

                        @Override
                        public void onSetPermissionBack() {

                        }

                        @Override
                        public void onCancelSet() {

                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });

            dialog.show();
        } else {
            execute();
        }
    }


    /**
     * 选取图片
     */
    private void execute() {

        // Hides the soft keyboard before the picker dialog opens.
        KeyboardUtils.hideSoftInput(this);

        // Hands the shared image list, the counter TextView and mDisposable to the picker helper,
        // so its state lives in this screen and is released in onDestroy.
        ImageServiceUtils.showGetImageDialog(this, mRecyclerView, tv_images_current_number, mImagesData, 5, mDisposable, null, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销图片的观察者
        EventManager.getInstance().unsubscribe(deleteImageListener);
        EventManager.getInstance().unsubscribe(uploadListener);

        if (null != mDisposable) {
            // CompositeDisposable.clear disposes every subscription it holds while leaving the
            // container reusable.
            mDisposable.clear();
        }
    }


    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public String getQuestionContent() {
        Editable editable = et_problem.getText();
        // Returns the trimmed text, or "" when the field has no Editable.
        return editable != null ? editable.toString().trim() : "";
    }

    @Override
    public void showToastMessage(String msg) {
        showToast(msg);
    }

    @Override
    public TextView getCategoryTextView() {
        return tv_feedback_type;
    }

    @Override
    public void finishActivity() {
        // The picked images are dropped before the screen closes.
        if (null != mImagesData)
            mImagesData.clear();

        finish();
    }

    @Override
    public boolean IsFromAdd() {
        // Comparing against the literal is null-safe: a missing extra gives false, which means
        // new-feedback mode.
        return "do_add".equals(tagStr);
    }

    @Override
    public String getFeedbackId() {
        return feedback_id;
    }
}
