/*
 * Collects a merchant's identity details (business license number, ID type, name and number) and
 * the uploaded license, ID card and other-permit images in an AccountIdentity draft. initData
 * reloads the draft with deserialize, and the draft is written back with serialize after changes.
 * Image picking is handed to ApplyUploadActivity, with one request code for each image kind;
 * onActivityResult stores the returned url and switches that kind's labels to the uploaded state.
 * Pressing rl_next checks the fields in a fixed order and stops at the first failure with a toast.
 * When all checks pass, it posts the store type and license number and, on success, opens
 * ApplyUserActivity.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.store.AccountBasic;
import com.garbezo.xiaoba.life.response.store.AccountIdentity;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyIdentityActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which upload returned; they must stay distinct from each
     * other and from FOOD_IMAGE_FROM_ALBUM_AND_CAMERA (2, 3 and 4).
     */
    private static final int LICENSE_IMAGE_FROM_ALBUM_AND_CAMERA = 2;
    private static final int IDCARD_IMAGE_FROM_ALBUM_AND_CAMERA = 3;
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.et_business_number)
    PatternEditText mEtBusinessNumber;
    @Bind(R.id.et_id_type)
    TextView mEtIdType;
    @Bind(R.id.et_id_name)
    EditText mEtIdName;
    @Bind(R.id.et_id_number)
    EditText mEtIdNumber;
    @Bind(R.id.tv_open_idcard_photo_state)
    TextView idcardStateView;
    @Bind(R.id.tv_open_license_photo_state)
    TextView licenseStateView;
    @Bind(R.id.tv_open_idcard_photo_choose)
    TextView idcardChooseView;
    @Bind(R.id.tv_open_license_photo_choose)
    TextView licenseChooseView;

    private static final int FOOD_IMAGE_FROM_ALBUM_AND_CAMERA = 4;
    @Bind(R.id.tv_food_permit_status)
    TextView tvFoodPermitStatus;
    @Bind(R.id.tv_goto_upload_foodpermit_image)
    TextView tvGotoUploadFoodpermitImage;

    /**
     * Never null after initData, because a failed deserialize falls back to a fresh instance;
     * every handler below reads and writes it directly.
     */
    private AccountIdentity identity;

    /**
     * These labels are the picker options, the value saved as id_type and the switch cases in
     * onClick all at once, so changing one text changes which saved values match a format check.
     */
    private static final String ChinaID = "大陆身份证";
    private static final String HongKongID = "香港身份证";
    private static final String TaiWanID = "台湾身份证";
    private static final String MacaoID = "澳门身份证";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_identity);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTvTitle.setText("申请商家");
        mEtBusinessNumber.setRegex("[0-9A-Za-z]+");
        mEtBusinessNumber.setTransformationMethod(new LetterSmallToBigUtil());
        // The fresh instance serves both as the object that reads saved data and as the empty
        // default when nothing is saved.
        AccountIdentity tempIdentity = new AccountIdentity();
        identity = (AccountIdentity) tempIdentity.deserialize(this);
        if (identity == null) {
            identity = tempIdentity;
        } else {
            mEtBusinessNumber.setText(identity.getLicense_number());
            mEtIdName.setText(identity.getRealname());
            mEtIdType.setText(identity.getId_type());
            mEtIdNumber.setText(identity.getId_number());
            // Each load method only changes labels when its url is non-empty, so a draft without
            // images keeps the layout's default texts.
            loadLicenseImage();
            loadIdcardImage();
            loadFoodPermitImage();
        }
    }

    @Override
    @OnClick({
            R.id.rl_next,
            R.id.et_id_type,
            R.id.tv_open_license_photo_choose,
            R.id.tv_open_idcard_photo_choose,
            R.id.tv_goto_upload_foodpermit_image
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_next: {
                // Check order is ID type, name, ID number, then (in validNext) license number,
                // license image and ID card image; the first failure shows its toast and returns.
                String idType = mEtIdType.getText().toString();
                if (TextUtils.isEmpty(idType)) {
                    ToastUtils.showToast(this, "请选择身份证类型");
                    return;
                }
                // Values set before a later check fails stay in memory unsaved until the next
                // serialize call, which may be the one in onActivityResult.
                identity.setId_type(idType);

                String realName = mEtIdName.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(this, "请填写身份证姓名");
                    return;
                }
                identity.setRealname(realName);

                String idNumber = mEtIdNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(idNumber)) {
                    // A String switch compares with equals; a type matching none of the four
                    // labels reaches default and skips format checks.
                    switch (idType) {
                        case ChinaID:
                            // Mainland numbers pass two checks in turn, each with its own message,
                            // while the other regions get a single check.
                            if (!IdcardValidator.isIdcard(idNumber)) {
                                ToastUtils.showToast(this, "请输入有效的大陆身份证号码");
                                return;
                            }
                            if (!IdcardValidator.isValidatedIdcard(idNumber)) {
                                ToastUtils.showToast(this, "大陆身份证号码不存在");
                                return;
                            }
                            break;
                        case TaiWanID:
                            if (!IdcardValidator.isTaiwanIdcard(idNumber)) {
                                ToastUtils.showToast(this, "请输入有效的台湾身份证号码");
                                return;
                            }
                            break;
                        case HongKongID:
                            if (!IdcardValidator.isHongKongIdcard(idNumber)) {
                                ToastUtils.showToast(this, "请输入有效的香港身份证号码");
                                return;
                            }
                            break;
                        case MacaoID:
                            if (!IdcardValidator.isMacaoIdcard(idNumber)) {
                                ToastUtils.showToast(this, "请输入有效的澳门身份证号码");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // An empty number is rejected here, so the switch above only ever sees a
                    // non-empty value.
                    ToastUtils.showToast(this, "请填写身份证号码");
                    return;
                }
                identity.setId_number(idNumber);
                // The identity fields are saved only after every identity check has passed.
                identity.serialize(activity);

                AccountBasic tempBasic = new AccountBasic();
                // Type 1 is the default when no AccountBasic is saved, so with nothing stored
                // validNext posts type "1".
                tempBasic.setType(1);
                AccountBasic basic = (AccountBasic) tempBasic.deserialize(activity);
                if (basic == null) {
                    basic = tempBasic;
                }
                validNext(basic.getType());
                break;
            }
            case R.id.et_id_type: {
                final ArrayList<String> data = new ArrayList<>();
                data.add(ChinaID);
                data.add(HongKongID);
                data.add(TaiWanID);
                data.add(MacaoID);
                // indexOf gives -1 when no type has been chosen yet or the text matches no option;
                // that value is passed to the picker as is.
                int index = data.indexOf(mEtIdType.getText().toString());
                DialogUtils.showOptionPicker(activity, data, index, new DialogUtils.OptionPickerCallback() {
                    @Override
                    public void onOptionSelect(int index) {
                        // data is final so this callback can map the picked index back to its
                        // label.
                        mEtIdType.setText(data.get(index));
                    }
                });
                break;
            }
            case R.id.tv_open_license_photo_choose:
                Intent intent1 = new Intent(this, ApplyUploadActivity.class);
                intent1.putExtra("type", "license");
                // Passes the current saved url so the upload screen can start from the existing
                // image.
                intent1.putExtra("url", identity.getLicense());
                startActivityForResult(intent1, LICENSE_IMAGE_FROM_ALBUM_AND_CAMERA);
                break;
            case R.id.tv_open_idcard_photo_choose:
                Intent intent2 = new Intent(this, ApplyUploadActivity.class);
                intent2.putExtra("type", "idcard");
                intent2.putExtra("url", identity.getIdcard());
                startActivityForResult(intent2, IDCARD_IMAGE_FROM_ALBUM_AND_CAMERA);
                break;

            case R.id.tv_goto_upload_foodpermit_image:
                Intent mIntent = new Intent(this, ApplyUploadActivity.class);
                // Only the food permit upload allows several images; its url extra is the JSON
                // array text kept in foodpermit_arr.
                mIntent.putExtra("multiple", true);
                mIntent.putExtra("type", "foodpermit");
                mIntent.putExtra("url", identity.getFoodpermit_arr());
                startActivityForResult(mIntent, FOOD_IMAGE_FROM_ALBUM_AND_CAMERA);
                break;

            default:
                break;
        }
    }

    private void validNext(Integer storeType) {
        String permitNumber = mEtBusinessNumber.getText().toString().trim();
        // Upper-casing is needed because a transformation method only changes how text is
        // displayed; for example, typed " ab12 " is saved and sent as "AB12".
        permitNumber = permitNumber.toUpperCase();
        if (TextUtils.isEmpty(permitNumber)) {
            ToastUtils.showToast(this, "请填写营业执照号");
            return;
        }
        // The license number is saved before the image checks, so it is kept even when an image is
        // still missing.
        identity.setLicense_number(permitNumber);
        identity.serialize(activity);
        if (TextUtils.isEmpty(identity.getLicense())) {
            ToastUtils.showToast(this, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(identity.getIdcard())) {
            ToastUtils.showToast(this, "请上传身份证");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(storeType));
        params.put("license_number", permitNumber);
        // Navigation happens only in onSuccess, so a failed request leaves the user on this
        // screen.
        VolleyUtils.with(activity).postShowLoading("member/account/store-type", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                startActivity(new Intent(activity, ApplyUserActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Any result other than RESULT_CANCELED is treated as carrying a "url" extra.
        if (resultCode != RESULT_CANCELED) {
            String url = data.getStringExtra("url");
            if (requestCode == LICENSE_IMAGE_FROM_ALBUM_AND_CAMERA) {
                if (!TextUtils.isEmpty(url)) {
                    identity.setLicense(url);
                    identity.serialize(this);
                }
                // Called even when url is empty; the labels then stay as they were.
                loadLicenseImage();
            } else if (requestCode == IDCARD_IMAGE_FROM_ALBUM_AND_CAMERA) {
                if (!TextUtils.isEmpty(url)) {
                    identity.setIdcard(url);
                    identity.serialize(this);
                }
                loadIdcardImage();
            } else if (requestCode == FOOD_IMAGE_FROM_ALBUM_AND_CAMERA) {
                // Empty, "[]" and "[\"\"]" all clear the list. Text starting with "[" is stored as
                // is, so a returned "a.jpg" becomes ["a.jpg"].
                if (TextUtils.isEmpty(url) || url.equals("[]") || url.equals("[\"\"]")) {
                    identity.setFoodpermit_arr("");
                } else {
                    // a single url is wrapped into a JSON array
                    if (url.startsWith("[")) {
                        identity.setFoodpermit_arr(url);
                    } else {
                        identity.setFoodpermit_arr("[\"" + url + "\"]");
                    }
                }
                // Saved on every food result, including when the list was cleared.
                identity.serialize(this);
                loadFoodPermitImage();
            }
        }
    }

    /**
     * Like the other two load methods, this only moves labels to the uploaded state and never
     * resets them.
     */
    private void loadIdcardImage() {
        String idcard = identity.getIdcard();
        if (!TextUtils.isEmpty(idcard)) {
            idcardStateView.setText("已上传");
            idcardChooseView.setText("去更改");

        }
    }

    private void loadLicenseImage() {
        String url = identity.getLicense();
        if (!TextUtils.isEmpty(url)) {
            licenseStateView.setText("已上传");
            licenseChooseView.setText("去更改");
        }
    }

    private void loadFoodPermitImage() {
        String foodStr = identity.getFoodpermit_arr();
        if (!TextUtils.isEmpty(foodStr)) {
            tvFoodPermitStatus.setText("已上传");
            tvGotoUploadFoodpermitImage.setText("去更改");
        }
    }

}
