/*
 * Screen where the user enters or edits the courier company, tracking number and up to three proof
 * photos for an after-sales refund. onCreate inflates the layout, binds the views, then fills them
 * from the Intent extras. The courier label's text holds the company's display name, and its tag
 * holds the company code. Both come either from the extras or from a picker fed by the
 * express/company request. Photos go through pick, crop and upload, and the returned URLs collect
 * in the recycler's adapter. Submit validates the form, posts everything to
 * order/refund/deliver-goods, and returns RESULT_OK on success.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.ImageUploadAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.dialog.ImageCropDialog;
import com.garbezo.xiaoba.life.dialog.ImagePick2Dialog;
import com.garbezo.xiaoba.life.dialog.ImagePickDialog;
import com.garbezo.xiaoba.life.response.more.LogisticsCompanyBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后申请 - 填写物流
 */
public class RefundExpressUpdateActivity extends BaseActivity {
    /**
     * Filled by the generated binder during ButterKnife.bind and set back to null in onDestroy.
     */
    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.refund_express_add_name)
    TextView tvExpressName;
    @Bind(R.id.refund_express_add_sn)
    CleanEditText tvExpressSn;
    @Bind(R.id.refund_express_add_preview)
    RecyclerView recyclerView;

    /**
     * Refund identifier from the "id" extra, sent as refundid on submit; null if the extra is
     * absent.
     */
    private String id;
    /**
     * Last picker shown, kept so onActivityResult can forward results to it; stays null until the
     * first upload tap.
     */
    private ImagePickDialog imagePickDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_express_update);
        ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initViewAndData() {
        tvTitle.setText("填写物流");
        // A TransformationMethod changes only what is displayed, not the stored text, which is why
        // checkForm upper-cases the number again itself.
        tvExpressSn.setTransformationMethod(new LetterSmallToBigUtil());

        Intent i = getIntent();
        id = i.getStringExtra("id");
        String expressSn = i.getStringExtra("expressSn");
        String expressName = i.getStringExtra("expressName");
        String expressCode = i.getStringExtra("expressCode");
        String expressImagesStr = i.getStringExtra("expressImages");

        LogUtils.d("id=" + id + ",expressSn=" + expressSn + ",expressName=" + expressName + ",expressCode=" + expressCode + ",expressImages=" + expressImagesStr);
        if (!TextUtils.isEmpty(expressSn)) {
            tvExpressSn.setText(expressSn); //expresssn
        }
        if (!TextUtils.isEmpty(expressName)) tvExpressName.setText(expressName);
        // The code lives in the tag; checkForm rejects a null tag, so a name passed without a code
        // forces the user to pick the company again.
        if (!TextUtils.isEmpty(expressCode)) tvExpressName.setTag(expressCode);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ImageUploadAdapter(true));

        // 图片
        if (expressImagesStr != null && expressImagesStr.contains("[")) {
            // The "[" check lets only array-looking strings reach the parser, e.g.
            // ["a.jpg","b.jpg"] yields two images; a malformed array throws JSONException, which
            // is only logged and leaves the preview empty.
            try {
                List<String> images = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(expressImagesStr);
                int len = jsonArray.length();
                for (int j = 0; j < len; j++) images.add(jsonArray.getString(j));
                if (images.size() > 0) ((ImageUploadAdapter) recyclerView.getAdapter()).setImages(images);
            } catch (JSONException e) {
                LogUtils.w(e);
            }
        }
    }

    @Override
    @OnClick({R.id.top_bar_back, R.id.refund_express_add_name, R.id.iv_refund_express_add_name, R.id.refund_express_add_upload, R.id.refund_express_add_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;

            case R.id.refund_express_add_name:
            case R.id.iv_refund_express_add_name:
                getLogisticCompany(tvExpressName);
                break;

            case R.id.refund_express_add_upload:
                // At 3 or more adapter items the tap only shows a toast; at 2 the picker opens,
                // and a successful upload can bring the count to 3.
                if (recyclerView.getAdapter().getItemCount() >= 3) {
                    ToastUtils.showToast("最多只能上传三张！");
                } else {
                    showImagePicker();
                }
                break;

            case R.id.refund_express_add_submit:
                checkForm();
                break;
        }

    }

    /**
     * 获取物流公司
     */
    private void getLogisticCompany(final TextView mTextView) {
        // The callback runs only on success, so on failure the label and tag keep their previous
        // values.
        VolleyUtils.with(activity).postShowLoading("express/company", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String jsonStr = jsonObject.toString();
                Gson gson = new Gson();
                LogisticsCompanyBean bean = gson.fromJson(jsonStr, LogisticsCompanyBean.class);
                final List<LogisticsCompanyBean.DataBean> mData = bean.getData();

                final List<String> companyData = new ArrayList<String>();
                companyData.clear();
                for (int i = 0; i < mData.size(); i++) {
                    companyData.add(mData.get(i).getExpressname());
                }

                // indexOf gives -1 when the label matches no company name, for example on a first
                // pick with an empty label; that value is passed to the picker as the initial
                // selection.
                int index = companyData.indexOf(mTextView.getText().toString());
                DialogUtils.showOptionPicker(activity, companyData, index, new DialogUtils.OptionPickerCallback() {
                    @Override
                    public void onOptionSelect(int index) {
                        // Names and codes come from the same index of two lists built in the same
                        // order, so text and tag stay paired.
                        mTextView.setText(companyData.get(index));
                        mTextView.setTag(mData.get(index).getCode());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePickDialog != null) {
            imagePickDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 检查表单
    private void checkForm() {
        String expressName = tvExpressName.getText().toString();
        Object expressCodeObj = tvExpressName.getTag();
        // Both the name and the code tag are required; a typed or preset name without a tag fails
        // here.
        if (TextUtils.isEmpty(expressName) || expressCodeObj == null) {
            ToastUtils.showToast("请先选择物流公司");
        } else {
            String expressCode = expressCodeObj.toString();
            // Locale.ROOT keeps the case mapping independent of device language, such as the
            // Turkish dotted and dotless i.
            String expressSn = tvExpressSn.getText().toString().toUpperCase(java.util.Locale.ROOT);
            if (TextUtils.isEmpty(expressSn)) {
                ToastUtils.showToast("请先填写快递单号");
            } else {
                // Bounds are inclusive on the upper-cased string: 7 characters are rejected, 8 and
                // 20 are accepted, and 21 is rejected.
                if (expressSn.length() < 8 || expressSn.length() > 20) {
                    ToastUtils.showToast("快递单号长度无效");
                } else {

                    doExpressUpdate(expressName, expressCode, expressSn);

                }
            }
        }
    }

    private void doExpressUpdate(String expressName, String expressCode, String expressSn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("refundid", id);
        params.put("expresssn", expressSn);
        params.put("expresscom", expressName);
        params.put("express", expressCode);

        // 上传图片
        ImageUploadAdapter imageUploadAdapter = (ImageUploadAdapter) recyclerView.getAdapter();
        List<String> images = imageUploadAdapter.getImages();
        // The voucher parameter is sent only when at least one image was uploaded or preloaded.
        if (images.size() > 0) {
            params.put("voucher", StringUtils.formatImageJson(images));
        }

        VolleyUtils.with(activity).postShowLoading("order/refund/deliver-goods", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The result is set before finish so the starting activity receives RESULT_OK, and
                // this happens only after the server reports success.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // 选择图片
    private void showImagePicker() {
        // Each tap builds a new dialog and replaces the field, so activity results go to the most
        // recent picker.
        imagePickDialog = new ImagePick2Dialog(activity, new ImagePickDialog.Callback() {
            @Override
            public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                showImageCropper(bitmap);
            }
        });
        imagePickDialog.show();
    }

    private void showImageCropper(final Bitmap bitmap) {
        ImageCropDialog imageCropDialog = new ImageCropDialog(activity, bitmap, new ImageCropDialog.Callback() {
            @Override
            public void onCrop(ImageCropDialog dialog, Bitmap bitmap) {
                // The crop dialog is closed before the upload starts.
                dialog.dismiss();
                uploadImage(bitmap);
            }
        });
        imageCropDialog.show();
    }

    private void uploadImage(Bitmap bitmap) {
        VolleyUtils.with(this).upload(bitmap, new VolleyUtils.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                ImageUploadAdapter imageUploadAdapter = (ImageUploadAdapter) recyclerView.getAdapter();
                // The new URL adds one adapter item, which raises the count that the three-image
                // limit checks.
                imageUploadAdapter.addImage(url);
            }

        });
    }
}
