/*
 * Runs the feedback form, both for a new feedback and for a follow-up on an existing one, as
 * chosen by mView.IsFromAdd(). getFeedBackCategory fills categoryData, and showCategoryDialog
 * copies the category names into mCateData in the same order. doFeedBack later uses that shared
 * order to turn the chosen name back into an id. doCommit checks the input with checkMsg, then
 * starts an image upload if images are attached, or else sends a new or follow-up request with no
 * images. Both request paths record a timestamp on success, and checkMsg uses it to limit how
 * often feedback can be sent.
 */
package com.garbezo.xiaoba.life.mine.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.api.AddFeedbackApi;
import com.garbezo.xiaoba.life.mine.api.DoFeedbackApi;
import com.garbezo.xiaoba.life.mine.bean.FeedBackCategoryBean;
import com.garbezo.xiaoba.life.mine.contract.FeedbackContract;
import com.garbezo.xiaoba.life.mine.model.FeedbackModel;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    private BaseActivity mContext;
    private FeedbackContract.View mView;
    /**
     * Category entries from the server, kept in server order and index-aligned with mCateData.
     */
    private List<FeedBackCategoryBean.DataBean.ListBean> categoryData;
    /**
     * Names only; stays null until showCategoryDialog has run.
     */
    private List<String> mCateData;
    private final FeedbackContract.Model mModel;


    public FeedbackPresenter(BaseActivity activity, FeedbackContract.View view) {
        mContext = activity;
        mView = view;
        categoryData = new ArrayList<>();
        mModel = new FeedbackModel();

    }

    @Override
    public void initConfigure() {
        // Sets the image picker options for this form; a limit of 5 is among the values passed.
        ImageServiceUtils.initPickerConfigure(false, 5, 800,800);
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL,  mView.getRecyclerView());
        mView.getRecyclerView().addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(10)));
    }

    @Override
    public void getFeedBackCategory(BaseActivity mActivity) {
        // If the call fails, or listBeans is null, the earlier list is kept unchanged.
        mModel.getFeedBackCategory(mActivity, new IHttpResultCallBack<List<FeedBackCategoryBean.DataBean.ListBean>>() {
            @Override
            public void onSuccess(List<FeedBackCategoryBean.DataBean.ListBean> listBeans) {
                if (listBeans != null && categoryData != null) {
                    categoryData.clear();
                    categoryData.addAll(listBeans);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


    public void showCategoryDialog(final TextView tv_feedback_type) {
        // The list is rebuilt on every call so that index i always matches categoryData index i.
        mCateData = new ArrayList<>();
        if (categoryData.size() > 0) {
            for (int i = 0; i < categoryData.size(); i++) {
                mCateData.add(categoryData.get(i).getName());
            }
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(mContext, "反馈类型", tv_feedback_type, mCateData);
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void doCommit() {
        if (checkMsg()) {
            if (mView.getRecyclerView().getAdapter() != null && mView.getRecyclerView().getAdapter().getItemCount() != 0) {
                // When images are attached, this path only starts the upload with a null callback,
                // so neither request method is called from here.
                ImageServiceUtils.uploadImages(mContext, "user", "-feedback", 10, null);
            } else {
                // A follow-up needs no category and goes to doReply, while a new feedback goes to
                // doFeedBack.
                if (mView.IsFromAdd()) {
                    doReply(new ArrayList<>());
                } else {
                    doFeedBack(new ArrayList<>());
                }
            }
        }
    }

    private boolean checkMsg() {
        // The category is only required for a new feedback, not for a follow-up.
        if (!mView.IsFromAdd() && StringUtils.getTextViewStr(mView.getCategoryTextView()).length() == 0) {
            mView.showToastMessage("请选择反馈类型");
            return false;
        }
        long time = SPUtils.getInstance().getLong(PREF_KEY_TIMESTAMP, 0);
        // With LIMIT_MINUTES at 1 the window is 60000 ms: if the last success was 30000 ms ago,
        // 30000 < 60000 and the input is rejected. A stored 0 means there has been no earlier
        // success.
        if (time != 0 && (System.currentTimeMillis() - time) < 60000 * LIMIT_MINUTES) {
            mView.showToastMessage("不允许频繁提交反馈，请稍候再试！");
            return false;
        }

        String editStr = mView.getQuestionContent();
        if (TextUtils.isEmpty(editStr)) {
            mView.showToastMessage("请输入反馈内容");
            return false;
        } else if (editStr.length() < 15 || editStr.length() > 200) {
            mView.showToastMessage("反馈内容限制15-200个字符");
            return false;
        }
        return true;
    }

    /**
     * The same key is written by doFeedBack and doReply, so a success on either path blocks both
     * for the window.
     */
    private static final String PREF_KEY_TIMESTAMP = "feedback_add_timestamp";
    private static final long LIMIT_MINUTES = 1;

    public void doFeedBack(List<String> mImageUrls) {
        String name = StringUtils.getTextViewStr(mView.getCategoryTextView());
        // The index in mCateData also indexes categoryData, because both lists share one order. If
        // the name is not found, cateId stays an empty string.
        int position = mCateData.indexOf(name);
        String cateId = "";
        if (position>=0){
            cateId = categoryData.get(position).getId();
        }
            DoFeedbackApi api = new DoFeedbackApi(cateId, mView.getQuestionContent(), StringUtils.listToArray(mImageUrls));
            HttpUtils.doHttp(mContext, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {
                    // Only code 0 counts as success; other codes and errors leave the screen open,
                    // and the timestamp is not updated.
                    if (data.getCode() == 0) {
                        SPUtils.getInstance().put(PREF_KEY_TIMESTAMP, System.currentTimeMillis());
                        mContext.showToast("反馈成功");
                        // Opens the feedback list through the app's router URI before closing this
                        // screen.
                        UIRouterUtils.openRouterUri(mContext,"xblife://mine/feedback/list");
                        mView.finishActivity();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });

    }



    public void doReply(List<String> mImageUrls) {
        // notNullStr is applied to the feedback id before it goes into AddFeedbackApi.
        AddFeedbackApi api = new AddFeedbackApi(StringUtils.notNullStr(mView.getFeedbackId()), mView.getQuestionContent(), StringUtils.listToArray(mImageUrls));
        HttpUtils.doHttp(mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0) {
                    SPUtils.getInstance().put(PREF_KEY_TIMESTAMP, System.currentTimeMillis());
                    mContext.showToast("追问成功");
                    Intent intent = new Intent();
                    // The caller receives result code 109 with an empty Intent, which it can check
                    // to tell that a follow-up was sent.
                    mContext.setResult(109, intent);
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }





}
