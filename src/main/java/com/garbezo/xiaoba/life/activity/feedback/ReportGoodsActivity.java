/*
 * Shows a report form for one goods item identified by the goodsId intent extra. It loads the
 * item's title, thumbnail and report types from shop/goods/report-view, lets the user pick a type
 * in a single-choice dialog, type a reason and attach images, then posts them to
 * shop/goods/report. The chosen type is kept in the reportGoodsType view itself, with the keyword
 * as text and the id as tag, and the submit handler reads it back from there. Image results reach
 * imageUploadHelper through onActivityResult. When any images were added, they are uploaded before
 * the report is sent.
 */
package com.garbezo.xiaoba.life.activity.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.common.ImageUploadHelper;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.response.ReportGoodsBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportGoodsActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView topBarTitle;
    @Bind(R.id.report_goods_thumb)
    ImageView reportGoodsThumb;
    @Bind(R.id.report_goods_title)
    TextView reportGoodsTitle;
    @Bind(R.id.report_goods_type)
    TextView reportGoodsType;
    @Bind(R.id.report_goods_content)
    CleanEditText reportGoodsContent;
    @Bind(R.id.report_goods_preview)
    RecyclerView reportGoodsPreview;
    @Bind(R.id.report_goods_submit)
    TextView reportGoodsSubmit;
    private ImageUploadHelper imageUploadHelper;
    /**
     * Starts empty and is replaced by the server's list on each successful fetch. The replacement
     * may be null, which showReportTypePicker checks for.
     */
    private List<ReportGoodsBean.ReportTypesBean> reportTypes = new ArrayList<>();
    private String from;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_goods);
        ButterKnife.bind(this);
        // goodsId is null when the extra is missing. The fetch still sends it, and submit refuses
        // to proceed while it is empty.
        goodsId = getIntent().getStringExtra("goodsId");
        from = getIntent().getStringExtra("from");
        topBarTitle.setText("商品举报");
        imageUploadHelper = new ImageUploadHelper(reportGoodsPreview, 3, false);
        // Stays hidden until the user picks a type, since onChoice is what makes it visible.
        reportGoodsType.setVisibility(View.GONE);
        fetchData(true);
    }

    /**
     * isShowLoading chooses between a post that shows a loading indicator, used on first load, and
     * a silent post, used for the retry from the picker.
     */
    private void fetchData(boolean isShowLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        VolleyUtils.Callback callback = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // A null bean stops the update with a toast and leaves the title, thumbnail and
                // report types as they were.
                ReportGoodsBean reportGoodsBean = StringUtils.objectToJavaBean(jsonObject.optJSONObject("data"), ReportGoodsBean.class);
                if (reportGoodsBean == null) {
                    ToastUtils.showToast("获取举报信息失败！");
                    return;
                }
                ReportGoodsBean.GoodsBean goods = reportGoodsBean.getGoods();
                reportGoodsTitle.setText(goods.getTitle());
                NetImageUtils.loadGoodsImage(goods.getThumb(), reportGoodsThumb);
                reportTypes = reportGoodsBean.getReportTypes();
            }
        };
        if (isShowLoading)
            VolleyUtils.with(this).postShowLoading("shop/goods/report-view", params, callback);
        else
            VolleyUtils.post("shop/goods/report-view", params, callback);
    }

    @OnClick({R.id.report_goods_container, R.id.report_goods_type_container, R.id.report_goods_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_goods_container:
                gotToGoodsDetail();
                break;
            case R.id.report_goods_type_container:
                showReportTypePicker();
                break;
            case R.id.report_goods_submit:
                // The checks run in a fixed order: goods id, report type, empty reason, reason
                // length. The first check that fails shows its toast and ends the submit.
                if (TextUtils.isEmpty(goodsId)) {
                    ToastUtils.showToast("获取商品信息失败！");
                    return;
                }
                // The id comes from the tag set in onChoice, so both tag and text must be present.
                // Text without a tag still counts as no choice made.
                final Object reportTypeId = reportGoodsType.getTag();
                final String reportType = reportGoodsType.getText().toString().trim();
                if (reportTypeId == null || TextUtils.isEmpty(reportType)) {
                    ToastUtils.showToast("请选择举报问题点！");
                    return;
                }
                final String content = reportGoodsContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入举报原因！");
                    return;
                }
                // The limit counts chars of the trimmed text, so 100 passes and 101 is rejected.
                if (content.length() > 100) {
                    ToastUtils.showToast("举报原因限制100个字符以内！");
                    return;
                }
                // With images, the report is sent only from the upload success callback, using the
                // returned paths. Without images, an empty list is passed, so doFeedBack omits the
                // images parameter.
                if (imageUploadHelper.hasImage()) {
                    imageUploadHelper.uploadImages(2, new ImageUploadHelper.Callback() {
                        @Override
                        public void onUploadSuccess(@NonNull List<String> imagesPath) {
                            doFeedBack(reportTypeId.toString(), reportType, content, imagesPath);
                        }
                    });
                } else {
                    doFeedBack(reportTypeId.toString(), reportType, content, new ArrayList<String>());
                }
                break;
        }
    }

    private void showReportTypePicker() {
        // With no types loaded the dialog cannot open. A silent refetch is started so that a later
        // tap may find them.
        if (reportTypes == null || reportTypes.size() == 0) {
            ToastUtils.showToast("没有可选的举报问题点！");
            fetchData(false);
            return;
        }
        String reportType = reportGoodsType.getText().toString().trim();
        // chooseIndex stays -1 when the current text matches no keyword, as before the first
        // choice. Otherwise it is the index of the matching keyword, which is passed to the dialog
        // as the preselection.
        int chooseIndex = -1;
        for (int i = 0, n = reportTypes.size(); i < n; i++) {
            if (reportTypes.get(i).getKeyword().equals(reportType)) {
                chooseIndex = i;
                break;
            }
        }
        SingleChoiceDialog<ReportGoodsBean.ReportTypesBean> dialog = new SingleChoiceDialog<>(this);
        dialog.setData(reportTypes, chooseIndex, new SingleChoiceDialog.Callback() {
            @Override
            public void onChoice(int which) {
                // which indexes reportTypes as passed to setData. The text and tag written here
                // are exactly what the submit handler validates.
                reportGoodsType.setVisibility(View.VISIBLE);
                reportGoodsType.setText(reportTypes.get(which).getKeyword());
                reportGoodsType.setTag(reportTypes.get(which).getId());
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to imageUploadHelper unfiltered, so any filtering by request
        // code is left to the helper.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    private void doFeedBack(String reportTypeId, String reportType, String content, List<String> imagesPath) {
        // Submit stays unclickable while the request is in flight and is made clickable again in
        // onResponse or onError.
        reportGoodsSubmit.setClickable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("reportTypeId", reportTypeId);
        params.put("reportType", reportType);
        params.put("content", content);
        // The images parameter is sent only for a non-empty path list, formatted by
        // StringUtils.formatImageJson.
        if (imagesPath.size() > 0)
            params.put("images", StringUtils.formatImageJson(imagesPath));
        VolleyUtils.with(this).postShowLoading("shop/goods/report", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws JSONException {
                super.onResponse(jsonStr);
                reportGoodsSubmit.setClickable(true);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                reportGoodsSubmit.setClickable(true);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToastLong("商品举报成功，谢谢您的支持!");
                // A successful report closes the screen the same way a tap on the goods area does.
                gotToGoodsDetail();
            }
        });
    }

    private void gotToGoodsDetail() {
        // This activity is removed from AppManager before getLastActivity is called. finish is
        // then called on this activity and on the one AppManager returns as last.
        AppManager.getInstance().removeActivity(this);
        finish();
        AppManager.getInstance().getLastActivity().finish();
    }

}
