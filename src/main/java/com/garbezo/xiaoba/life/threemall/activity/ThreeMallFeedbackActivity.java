/*
 * Collects feedback for one module: a type from two choices, a text of at least 15 characters, and
 * optional pictures. mModuleType, filled from the "module_type" extra, selects the prompt text,
 * goes into the submission and is forwarded to the record list route. Commit follows one of two
 * paths. With no pictures in the recycler, doFeedBack runs at once with an empty list. Otherwise
 * ImageServiceUtils.uploadImages is started with type 10, and uploadListener later calls
 * doFeedBack with the uploaded URLs. Both EventManager listeners are subscribed in initView and
 * unsubscribed in onDestroy, which also clears mDisposable. Picture picking runs checkPermission
 * first, then execute.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.event.DeleteImageEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.dialog.ThreeMallSingleChoiceDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallFeedbackApi;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedbackBinding;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @description:意见反馈
 */
public class ThreeMallFeedbackActivity extends BaseActivity {

    private ThreeMallActivityFeedbackBinding mThreeMallActivityFeedbackBinding;

    /**
     * Order matters: doFeedBack maps index 0 to type "1" and index 1 to "2", and the same strings
     * fill the selection dialog.
     */
    private String[] feedbackType = {"问题反馈", "意见或建议"};
    /**
     * Filled from feedbackType in initView and handed to the single-choice dialog as its options.
     */
    private List<String> feedbackTypeList;
    /**
     * Built on the first tap of the type row and reused afterwards.
     */
    private ThreeMallSingleChoiceDialog mSingleChoiceDialog;
    /**
     * Package-private so the Autowired class can set it. Values 0 to 3 pick a prompt in initView;
     * any other value keeps the layout's own text.
     */
    int mModuleType;
    /**
     * Passed to showGetImageDialog for its async work and cleared in onDestroy.
     */
    private CompositeDisposable mDisposable;
    /**
     * Same list instance is passed to every showGetImageDialog call, so the selection carries over
     * between openings.
     */
    private ArrayList<GallBean> mImagesData;
    /**
     * Server code for the chosen type, "1" or "2". It is null until doFeedBack first matches the
     * selected text.
     */
    private String type;
    /**
     * Forwards each deleted picture's URL to ImageServiceUtils.removeDeleteItem.
     */
    private  EventListener<DeleteImageEvent> deleteImageListener = event -> ImageServiceUtils.removeDeleteItem(event.getImageUrl());
    private  EventListener<ImagesUploadEvent> uploadListener = event -> {
        // 10 matches the type passed to uploadImages in onClick; events with any other type are
        // ignored.
        if (10 == event.getType()){
            doFeedBack(event.getImageUrls());
        }
    };

    @Override
    protected void onCreateViewBefore() {
        // mModuleType has to be injected before initView reads it to choose the prompt.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏透明和浅色模式
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // Content is set here through data binding rather than through getLayoutRes, which returns
        // 0.
        mThreeMallActivityFeedbackBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_feedback);
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    protected void initView() {
        mThreeMallActivityFeedbackBinding.titleBarLayout.titleBarBg.setBackgroundColor(0xFFFFFFFF);
        mThreeMallActivityFeedbackBinding.titleBarLayout.tvTitle.setText("意见反馈");
        mThreeMallActivityFeedbackBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        mThreeMallActivityFeedbackBinding.titleBarLayout.tvOperate.setText("反馈记录");
        mThreeMallActivityFeedbackBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#FF8140"));

        // Each prompt states the 15-character minimum that doFeedBack enforces.
        if (mModuleType == 0) {
            mThreeMallActivityFeedbackBinding.describeText.setText("请输入您使用全网嗨购时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        } else if (mModuleType == 1) {
            mThreeMallActivityFeedbackBinding.describeText.setText("请输入您使用生活缴费时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        } else if (mModuleType == 2) {
            mThreeMallActivityFeedbackBinding.describeText.setText("请输入您使用火车票时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        } else if (mModuleType == 3) {
            mThreeMallActivityFeedbackBinding.describeText.setText("请输入您使用景点门票时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        }

        mImagesData = new ArrayList<>();
        // Created here because execute passes it on and onDestroy clears it; the null check there
        // covers an early destroy.
        mDisposable = new CompositeDisposable();

        // 初始化图片选择器配置
        ImageServiceUtils.initPickerConfigure(false, 5, 800, 800);

        //初始化RecycleView
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mThreeMallActivityFeedbackBinding.recyclerView);
        //设置RecycleView条目之间的间距
        mThreeMallActivityFeedbackBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10F)));

        // uploadListener calls doFeedBack and so holds this activity; the matching unsubscribe
        // calls in onDestroy release both listeners.
        EventManager.getInstance().subscribe(DeleteImageEvent.class, deleteImageListener);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        feedbackTypeList = new ArrayList<>();
        // Copies the array into a List in the same order, for the dialog.
        for (int i = 0; i < feedbackType.length; i++) {
            feedbackTypeList.add(feedbackType[i]);
        }
    }

    private void initListener() {
        mThreeMallActivityFeedbackBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityFeedbackBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mThreeMallActivityFeedbackBinding.rlSelectFeedbackType.setOnClickListener(this);
        mThreeMallActivityFeedbackBinding.rlUploadSelect.setOnClickListener(this);
        mThreeMallActivityFeedbackBinding.tvCommit.setOnClickListener(this);
    }

    private void initData() {
    }

    /**
     * 反馈
     *
     * @param mImageUrls 已上传图片的地址
     */
    public void doFeedBack(List<String> mImageUrls) {
        // Checks run in order: type chosen, text not empty, then at least 15 characters. The first
        // failure shows a toast and returns without a request. For example, "太慢了" has length 3 and
        // is rejected. The text is not trimmed, so 15 spaces pass.
        String problem = mThreeMallActivityFeedbackBinding.etProblem.getText().toString();
        // This local shadows the field, so the field is reached through this.feedbackType below.
        String feedbackType = mThreeMallActivityFeedbackBinding.tvFeedbackType.getText().toString();

        if (this.feedbackType[0].equals(feedbackType)) {
            type = "1";
        } else if (this.feedbackType[1].equals(feedbackType)) {
            type = "2";
        }
        // Still null when the selected text matches neither choice and no earlier call set it.
        if (TextUtils.isEmpty(type)) {
            showToast("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(problem)) {
            showToast("请输入反馈内容");
            return;
        }
        if (problem.length() < 15) {
            showToast("反馈内容不得小于15个字");
            return;
        }
        // mImageUrls is empty on the no-picture path and holds the uploaded URLs on the upload
        // path.
        ThreeMallFeedbackApi threeMallFeedbackApi = new ThreeMallFeedbackApi(mModuleType, type, problem, StringUtils.listToArray(mImageUrls));
        // Shows a progress indicator while the submission is in flight.
        threeMallFeedbackApi.setShowProgress(true);
        threeMallFeedbackApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity,threeMallFeedbackApi, new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean data) {
                // Only code 0 counts as success; it toasts and closes the form. Any other outcome
                // leaves the form as it was.
                if (data.getCode() == 0) {
                    showToast("反馈成功");
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_operate) {
            //反馈记录
            Bundle bundle = new Bundle();
            // Uses the same "module_type" key that the record activity's injector reads, so the
            // list shows this module's records.
            bundle.putInt("module_type", mModuleType);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback/list", bundle);
        } else if (viewId == R.id.rl_upload_select) {
            //上传图片
            checkPermission();
        } else if (viewId == R.id.tv_commit) {
            //提交
            if (mThreeMallActivityFeedbackBinding.recyclerView.getAdapter() == null || mThreeMallActivityFeedbackBinding.recyclerView.getAdapter().getItemCount() == 0) {
                // No adapter or no items means no pictures, so the form is submitted straight away
                // with an empty URL list.
                doFeedBack(new ArrayList<>());
            } else {
                // doFeedBack runs later from uploadListener once an event with type 10 arrives;
                // the type and text checks therefore happen only after the upload.
                ImageServiceUtils.uploadImages(activity, "user", "-feedback", 10, null);
            }
        } else if (viewId == R.id.rl_select_feedback_type) {
            //选择类型
            if (mSingleChoiceDialog == null) {
                // Receives tvFeedbackType, the view whose text doFeedBack later matches against
                // feedbackType.
                mSingleChoiceDialog = new ThreeMallSingleChoiceDialog(activity, "反馈类型", mThreeMallActivityFeedbackBinding.tvFeedbackType, feedbackTypeList);
            }
            // Skips showing the dialog while the activity is closing.
            if (!isFinishing()) {
                mSingleChoiceDialog.show();
            }
        }
    }

    private void checkPermission() {
        // With camera and storage already granted, the picker opens at once. Otherwise an
        // explanation dialog comes first, and only its confirm button leads to the permission
        // request. Only onHadPermission continues to execute; every cancel path does nothing.
        if (!AndPermission.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            List<PermissionBusinessBean> groupList = new ArrayList<>();
            groupList.add(new PermissionBusinessBean(10004, "“销巴生活”需要您允许开启摄像头权限，用于实名认证、扫码支付及扫码租借"));
            groupList.add(new PermissionBusinessBean(10003, "“销巴生活”需要您允许开启存储权限，用于操作图片、文件和视频"));
            //提示
            new CommonPermissionTipsDialog(activity, groupList).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            // Reached only once both camera and storage permissions are held.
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

                @Override
                public void onCancel() {
                }
            }).show();
        } else {
            execute();
        }
    }

    private void execute() {
        // Hides the soft keyboard that etProblem may have opened before the picker dialog appears.
        KeyboardUtils.hideSoftInput(this);
        // Chosen pictures are shown in recyclerView, whose item count later decides which commit
        // path onClick takes.
        ImageServiceUtils.showGetImageDialog(this, mThreeMallActivityFeedbackBinding.recyclerView, null, mImagesData, 3, mDisposable, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker and camera results to ImageServiceUtils along with the upload row view.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data, mThreeMallActivityFeedbackBinding.rlUploadSelect);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除事件监听者，意见反馈图片队列增加或删除图片事件
        EventManager.getInstance().unsubscribe(deleteImageListener);
        EventManager.getInstance().unsubscribe(uploadListener);
        //清理未完成的异步任务
        if (mDisposable != null) {
            // clear disposes every pending task but leaves the container usable.
            mDisposable.clear();
        }
    }
}
