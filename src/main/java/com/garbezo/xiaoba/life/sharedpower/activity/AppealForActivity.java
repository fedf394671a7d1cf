/*
 * Runs the screen for appealing an order's return time. The type extra selects between two pairs
 * of hint texts. A worker thread fetches network time, and the main-thread handler turns it into
 * the displayed date and time and into todayStr. The user picks up to three images. Submit uploads
 * them, and an ImagesUploadEvent tagged 120 calls submitAppealInfo, which sends the order number,
 * type, todayStr and image URLs to AppealTimeApi. A result dialog then posts a refresh event and
 * closes the screen.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.DeleteImageEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.api.AppealTimeApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 申诉页面
 */

public class AppealForActivity extends AbstractTitleBarActivity implements Handler.Callback {

    /**
     * The image picker dialog also receives this, and onDestroy clears it.
     */
    private CompositeDisposable mDisposable;

    private TextView tvTitle;

    //type:1 附近无可归还门店，其他为断电归还
    String ordersn;
    /**
     * autowire fills this field and its neighbours before initView reads them. type is also sent
     * with the appeal.
     */
    int type;
    /**
     * A value of 1 makes the success dialog post SHARED_LENDING_DETAILS. Any other value posts an
     * order-details refresh.
     */
    int from;
    private TextView tvAppealHint;
    private TextView tvDate, tvTime, tvImage;
    private TextView tvImageHint;

    //上传图片
    private RecyclerView rvImage;
    /**
     * The picker dialog fills this list, and submit refuses to upload while it is empty.
     */
    private ArrayList<GallBean> mImagesData;


    private String APPEALFOR_NEARBY_STORE = "系统发现您附近1.5km内无可归还的门店，将以您提报时间来计算订单金额";
    private String APPEALFOR_NEARBY_IMAGE = "请上传无法归还的证明照片，至少一张，最多三张";
    private String APPEALFOR_RETURN_BILLING = "若系统发现您为断电归还，将以您提报时间来计算订单金额";
    private String APPEALFOR_RETURN_IMAGE = "请上传已归还充电宝的证明照片，至少一张，最多三张";

    /**
     * This stays null until handleMessage handles MESSAGE_STATUS_REFRESH, so an earlier submission
     * sends null.
     */
    private String todayStr;
    /**
     * Nothing here changes it, so AppealTimeApi always receives false.
     */
    private boolean showLoading = false;
    private LinearLayout llHeader;
    private static final int MESSAGE_STATUS_REFRESH = 1000;
    private Handler handler;
    /**
     * The worker thread writes this before it sends the message. handleMessage reads it on the
     * main thread and treats 0 as "no network time".
     */
    private long nowTime;

    @Override
    protected void onCreateViewBefore() {
        // This must run before initView, because initView reads type to pick the hint texts.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_appeal_for;
    }

    @Override
    protected void initView() {
        super.initView();
            hideTitleBar();
        // The Handler uses the looper of the thread creating it, and this activity's handleMessage
        // is its callback, so messages are handled on that thread.
        handler = new Handler(this);
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("申诉归还时间");
        llHeader=findViewById(R.id.ll_header_all);
        // The title bar is hidden, so this top padding keeps the custom header below the status
        // bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        tvAppealHint = findViewById(R.id.tv_appeal_hint);
        tvDate = findViewById(R.id.tv_appeal_date);
        tvTime = findViewById(R.id.tv_appeal_time);
        tvImage = findViewById(R.id.tv_image);
        rvImage = findViewById(R.id.mRecyclerView);
        tvImageHint = findViewById(R.id.tv_image_hint);
        tvAppealHint.setText(type == 1 ? APPEALFOR_NEARBY_STORE : APPEALFOR_RETURN_BILLING);
        tvImageHint.setText(type == 1 ? APPEALFOR_NEARBY_IMAGE : APPEALFOR_RETURN_IMAGE);
        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        // This sets the picker limit to 3 images, the same limit that showGetImageDialog receives.
        ImageServiceUtils.initPickerConfigure(false, 3, 800, 800);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, rvImage);
        rvImage.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10)));
        // 取网络时间，取到后在主线程刷新日期显示
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The network time call runs off the UI thread. Its result reaches the views only through
        // the handler message.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                nowTime = MyDateUtils.getNetTime();
                handler.sendEmptyMessage(MESSAGE_STATUS_REFRESH);
            }
        });
        // shutdown still lets the queued task finish but accepts no new ones, so the thread ends
        // after this one fetch.
        executor.shutdown();


    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each subscription here is removed in onDestroy, so the listeners do not outlive the
        // activity.
        EventManager.getInstance().subscribe(DeleteImageEvent.class, deleteImageListener);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        addClickListener(R.id.iv_back, R.id.tv_add_image, R.id.tv_submit_appeal);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(deleteImageListener);
        EventManager.getInstance().unsubscribe(uploadListener);
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The base class has already seen the click. Only the actions below are dropped on a fast
        // repeat tap.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_add_image) {
            ImageServiceUtils.showGetImageDialog(AppealForActivity.this,
                    rvImage, tvImage, mImagesData, 3, mDisposable, null, false);

        } else if (id == R.id.tv_submit_appeal) {
            if (mImagesData != null && mImagesData.size() > 0) {
                // The upload result comes back asynchronously as an ImagesUploadEvent tagged 120,
                // and uploadListener then calls submitAppealInfo.
                ImageServiceUtils.uploadImages(activity, "user", "-power-appeal",
                        120, null);
            } else {
                showToast("请上传图片");
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private EventListener<DeleteImageEvent> deleteImageListener = new EventListener<DeleteImageEvent>() {
        @Override
        public void onEvent(DeleteImageEvent event) {
            // Removes the deleted image from the picker's state, using its URL as the key.
            ImageServiceUtils.removeDeleteItem(event.getImageUrl());
        }
    };

    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // The tag 120 matches the one passed to uploadImages, so uploads tagged with any other
            // type are ignored.
            if (120 == event.getType()) {
                List<String> imageUrls = event.getImageUrls();
                submitAppealInfo(imageUrls);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's camera and gallery results arrive here and are forwarded so it can update
        // the image list.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }


    private void submitAppealInfo(List<String> mImageUrls) {
        // An upload can finish with no URLs, and this check keeps that case from sending an empty
        // appeal.
        if (mImageUrls == null || mImageUrls.size() == 0) {
            showToast("请上传图片");
            return;
        }
        AppealTimeApi api = new AppealTimeApi(showLoading, ordersn, type, todayStr, StringUtils.listToArray(mImageUrls));
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A status of "true" means success and any other non-empty value means failure. A
                // missing or empty status shows no dialog.
                String stringObject = JsonUtils.getJsonObject(result.getData(), "status");
                if (!TextUtils.isEmpty(stringObject)) {
                    if ("true".equals(stringObject)) {
                        submitAppealSuccess(true);
                    } else {
                        submitAppealSuccess(false);
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
                // A request error shows both the server message and the failure dialog.
                submitAppealSuccess(false);
            }
        });
    }


    private void submitAppealSuccess(boolean succ) {
        if (succ) {
            CommonSpTipsDialog dialog = new CommonSpTipsDialog(activity, "我知道了", "",
                    "申诉信息已提交，系统将在3个工作日内审核您的信息，请耐心等待审核。");
            dialog.show();
            // Back presses and outside taps cannot dismiss this dialog, so the user must use its
            // button, which runs onCancel and finishes the screen.
            dialog.setCommonCancelable(false);
            dialog.setCommonTouchOutside(false);
            dialog.setTitle("提示").hideRightButton();
            dialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {
                    // from selects which screen refreshes after success.
                    if (from == 1) {
                        EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_LENDING_DETAILS));
                    } else {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_DETAILS_REFRESH));
                    }
                    finish();
                }

                @Override
                public void onConfirm() {

                }
            });
        } else {
            // The failure path posts SHARED_LENDING_DETAILS whatever the value of from.
            CommonSpTipsDialog dialog = new CommonSpTipsDialog(activity, "返回", "",
                    "申诉失败，请稍后重试");
            dialog.show();
            dialog.setTitle("温馨提示").hideRightButton();
            dialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {
                    EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_LENDING_DETAILS));
                    finish();
                }

                @Override
                public void onConfirm() {

                }
            });

        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_STATUS_REFRESH:
                // A 0 here makes the date and time fall back to the device clock.
                if (nowTime == 0) {
                    nowTime = System.currentTimeMillis();
                }
                // The submitted todayStr keeps seconds, while the two labels show only the date
                // and the hour:minute.
                todayStr = MyDateUtils.stampToDate(nowTime, "yyyy-MM-dd HH:mm:ss");
                String timeYMD = MyDateUtils.stampToDate(nowTime, "yyyy-MM-dd");
                String timeHM = MyDateUtils.stampToDate(nowTime, "HH:mm");
                StringUtils.setNotNullText(tvDate, timeYMD);
                StringUtils.setNotNullText(tvTime, timeHM);
                break;
            default:
                break;
        }
        // Returning false lets Handler.handleMessage run as well, and the plain Handler created
        // here does nothing in it.
        return false;
    }

}
