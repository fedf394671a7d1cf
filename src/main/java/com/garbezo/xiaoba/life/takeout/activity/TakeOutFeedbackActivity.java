/*
 * A feedback form screen: the user picks a feedback type from a two-item dialog, types at least 15
 * characters, may attach images, and submits through TakeOutFeedbackApi. The commit click takes
 * one of two paths. With no picked images, doFeedBack runs at once with an empty list. Otherwise
 * ImageServiceUtils uploads the images, and the resulting ImagesUploadEvent of type 10 reaches
 * uploadListener, which calls doFeedBack with the URLs. mModuleType comes from the intent; it
 * picks the description text and is sent with the request and to the records screen. The event
 * subscriptions made in initView are removed in onDestroy.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.api.TakeOutFeedbackApi;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedbackBinding;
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

public class TakeOutFeedbackActivity extends BaseActivity {

    /**
     * Filled from the "module_type" extra by the router injection. 0 selects the local-life
     * description, and any other value selects the other description. It is passed unchanged to
     * TakeOutFeedbackApi and forwarded to the feedback list screen.
     */
    int mModuleType;

    private TakeoutActivityFeedbackBinding mTakeoutActivityFeedbackBinding;

    /**
     * The same two labels as feedbackType, copied in order in initView, because the choice dialog
     * takes a List.
     */
    private List<String> feedbackTypeList;

    private ThreeMallSingleChoiceDialog mSingleChoiceDialog;

    /**
     * Index 0 maps to request type "1" and index 1 maps to "2" in doFeedBack. The detail screen
     * uses the same codes in reverse.
     */
    private String[] feedbackType = {
            "问题反馈",
            "意见或建议"
    };

    /**
     * Set only when the type label matches one of the two entries, and never cleared. After one
     * successful match it keeps that code even if a later label matches neither entry.
     */
    private String type;

    /**
     * Injects intent extras into this activity. initView reads mModuleType, so the injection has
     * to have run before initView for the right description to show.
     */
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }


    /**
     * Returns no layout because onCreate inflates the view itself through DataBindingUtil.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding must exist before initView, initListener and initData, since all three
        // dereference it.
        mTakeoutActivityFeedbackBinding = DataBindingUtil.setContentView(this, R.layout.takeout_activity_feedback);
        initView();
        initListener();
        initData();
    }

    protected void initView() {
        mTakeoutActivityFeedbackBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTakeoutActivityFeedbackBinding.titleBarLayout.tvTitle.setText("意见反馈");
        mTakeoutActivityFeedbackBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);
        mTakeoutActivityFeedbackBinding.titleBarLayout.tvOperate.setText("反馈记录");
        mTakeoutActivityFeedbackBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#FF8140"));
        // Only 0 gets the local-life wording. Every nonzero module type falls to the else branch.
        if(mModuleType == 0){
            mTakeoutActivityFeedbackBinding.describeText.setText("请输入您使用本地生活时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        }else{
            mTakeoutActivityFeedbackBinding.describeText.setText("请输入您使用美团优选时遇到的问题和意见，若功能异常，上传页面截图可以更快解决问题噢～（反馈内容不得小于15个字）");
        }
        // The image list and the disposable container are created here and handed to the picker in
        // execute. mDisposable is cleared in onDestroy.
        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        ImageServiceUtils.initPickerConfigure(false, 5, 800, 800);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mTakeoutActivityFeedbackBinding.recyclerView);
        mTakeoutActivityFeedbackBinding.recyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10)));
        // Both subscriptions are matched by unsubscribe calls in onDestroy. Without those, upload
        // or delete events could still reach a finished activity.
        EventManager.getInstance().subscribe(DeleteImageEvent.class, deleteImageListener);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);

        feedbackTypeList = new ArrayList<>();
        for (int i = 0; i < feedbackType.length; i++) {
            feedbackTypeList.add(feedbackType[i]);
        }
    }

    private void initListener() {
        // Every click routes to onClick in this class, which dispatches on the view id.
        mTakeoutActivityFeedbackBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mTakeoutActivityFeedbackBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mTakeoutActivityFeedbackBinding.rlSelectFeedbackType.setOnClickListener(this);
        mTakeoutActivityFeedbackBinding.rlUploadSelect.setOnClickListener(this);
        mTakeoutActivityFeedbackBinding.tvCommit.setOnClickListener(this);
    }

    private void initData() {
    }


    /**
     * Checks the form in this order: type, then empty content, then length. Each failure shows a
     * toast and returns before any request is made. mImageUrls may be empty when no pictures were
     * picked.
     */
    public void doFeedBack(List<String> mImageUrls) {
        String content = mTakeoutActivityFeedbackBinding.etProblem.getText().toString();
        String typeText = mTakeoutActivityFeedbackBinding.tvFeedbackType.getText().toString();
        // The type is read back from the label the choice dialog wrote into tvFeedbackType. It
        // matches by exact text, so a label differing by even one character leaves type unchanged.
        if(feedbackType[0].equals(typeText)){
            type = "1";
        }else if(feedbackType[1].equals(typeText)){
            type = "2";
        }
        if(TextUtils.isEmpty(type)){
            showToast("请选择反馈类型");
            return;
        }
        if(TextUtils.isEmpty(content)){
            showToast("请输入反馈内容");
            return;
        }
        // Length counts Java chars. For example, 14 Chinese characters gives 14 < 15, so the form
        // is rejected, while 15 passes.
        if(content.length()<15){
            showToast("反馈内容不得小于15个字");
            return;
        }


        // The URL list is converted to an array for the API. Progress display is turned on so the
        // user sees the request running.
        TakeOutFeedbackApi api = new TakeOutFeedbackApi(mModuleType,type,content, StringUtils.listToArray(mImageUrls));
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success; it shows a toast and closes the form. Any other
                // code, and onError, leave the screen open with its content so the user can retry.
                if(bean.getCode() == 0){
                    showToast("反馈成功");
                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps before any branch runs, so a double tap on commit doesn't send
        // two requests.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if(v.getId() == R.id.iv_back){
            finish();
        }else if(v.getId() == R.id.tv_operate){
            Bundle bundle = new Bundle();
            bundle.putInt("module_type", mModuleType);
            // Opens the feedback record list, passing module_type so that screen shows records for
            // the same module.
            UIRouterUtils.openRouterUri(activity,"xblife://takeout/take_out/feedback/list",bundle);
        }else if(v.getId() == R.id.rl_upload_select){
            //拍照上传
            checkPermission();
        }else if(v.getId() == R.id.tv_commit){
            //提交
            if(mTakeoutActivityFeedbackBinding.recyclerView.getAdapter() == null || mTakeoutActivityFeedbackBinding.recyclerView.getAdapter().getItemCount() == 0){
                //不需要上传图片
                doFeedBack(new ArrayList<>());
            }else{
                // Upload results come back asynchronously as an ImagesUploadEvent. The type 10
                // given here is the value uploadListener checks before calling doFeedBack.
                ImageServiceUtils.uploadImages(activity,"user", "-feedback", 10, null);
            }
        }else if(v.getId() == R.id.rl_select_feedback_type){
            //选择反馈类型
            if (mSingleChoiceDialog == null) {
                mSingleChoiceDialog = new ThreeMallSingleChoiceDialog(activity, "反馈类型", mTakeoutActivityFeedbackBinding.tvFeedbackType, feedbackTypeList);
            }
            // Skips showing when the activity is finishing, because a dialog shown on a finishing
            // activity can fail to attach its window.
            if (!isFinishing()) {
                mSingleChoiceDialog.show();
            }
        }
    }


    /**
     * Needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, an explanation dialog
     * appears first, and the picker opens only after a later grant.
     */
    private void checkPermission() {
        if (AndPermission.hasPermissions(activity,  Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            execute();
        } else {
            List<PermissionBusinessBean> list = new ArrayList<>();
            list.add(new PermissionBusinessBean(10004, "“示例应用”需要您允许开启摄像头权限，用于实名认证、扫码支付及扫码租借"));
            list.add(new PermissionBusinessBean(10003, "“示例应用”需要您允许开启存储权限，用于操作图片、文件和视频"));
            // Confirm asks for both permissions again through CommonPermissionUtils, and only
            // onHadPermission continues to the picker. Cancel, returning from settings and
            // cancelling settings all leave the screen as it is.
            new CommonPermissionTipsDialog(activity, list).setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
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
        }
    }


    /**
     * Removes the URL of an image deleted from the picked list from ImageServiceUtils' upload set.
     */
    private  EventListener<DeleteImageEvent> deleteImageListener = event -> {
        ImageServiceUtils.removeDeleteItem(event.getImageUrl());
    };

    private EventListener<ImagesUploadEvent> uploadListener = event -> {
            // Ignores upload events with any other type, because the same event class can carry
            // results for other uploads. Type 10 matches the uploadImages call in onClick.
            if (10 == event.getType()) {
                List<String> mImageUrls = event.getImageUrls();
                doFeedBack(mImageUrls);
            }
    };

    private CompositeDisposable mDisposable;
    private ArrayList<GallBean> mImagesData;

    /**
     * Hides the keyboard so the picker dialog isn't covered. The picker fills mImagesData and the
     * recycler view, and the recycler's item count later decides whether commit uploads images
     * first.
     */
    private void execute() {
        KeyboardUtils.hideSoftInput(this);
        // 获取图片数据
        ImageServiceUtils.showGetImageDialog(this, mTakeoutActivityFeedbackBinding.recyclerView, null, mImagesData, 3, mDisposable, null, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to ImageServiceUtils, along with the upload button
        // view, so the picked images reach the list.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data, mTakeoutActivityFeedbackBinding.rlUploadSelect);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the two listeners subscribed in initView, so events arriving later do not call
        // doFeedBack on a destroyed activity.
        EventManager.getInstance().unsubscribe(deleteImageListener);
        EventManager.getInstance().unsubscribe(uploadListener);

        // The check guards the case where initView never ran, which would leave mDisposable null.
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }
}
