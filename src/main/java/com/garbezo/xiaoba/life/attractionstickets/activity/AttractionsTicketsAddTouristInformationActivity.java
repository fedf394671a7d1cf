/*
 * Lets the user create a new tourist record or edit an existing one, choosing an ID document type
 * from a popup and entering ID number, name and phone. The injected id decides the mode: empty
 * means create, otherwise initView fetches the record and fills the fields. Three text watchers
 * each keep one flag and call judgeIsCanSaveNow, which enables the save button only when all three
 * fields hold non-blank text. Saving snapshots the fields, maps the type label back to its numeric
 * code, sends a create or update request, and on code 0 posts a refresh event and closes the
 * screen.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.TouristCreateApi;
import com.garbezo.xiaoba.life.attractionstickets.api.TouristDetailApi;
import com.garbezo.xiaoba.life.attractionstickets.api.TouristUpdateApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.TouristDetailBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsAddTouristInformationActivityBinding;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AttractionsTicketsAddTouristInformationActivity extends BaseActivity {
  /**
   * Record id filled from the intent's "id" extra by autowiring; null or empty means a new tourist
   * is being created.
   */
  String id;

  private AttractionsticketsAddTouristInformationActivityBinding
      mAttractionsticketsAddTouristInformationActivityBinding;
  /**
   * True only while all three input flags are true; the save handler checks it because the save
   * click listener stays attached once it has been set.
   */
  private boolean isCanSaveNow = false;
  /**
   * Each of these three flags mirrors whether its field holds non-blank text after trimming, and
   * is changed only by that field's text watcher.
   */
  private boolean isEtIdNumberSetText = false;
  private boolean isEtAccountSetText = false;
  private boolean isEtPhoneNumberSetText = false;
  /**
   * Values captured from the form at the moment save is tapped and read by touristCreate or
   * touristUpdate; number_type holds a code string such as "2" for a passport.
   */
  private String number_type;
  private String name;
  private String idNumber;
  private String phoneNumber;
  /**
   * Set once in initView when id is non-empty; selects touristUpdate over touristCreate on save.
   */
  private boolean isEditTouristMsg = false;

  /**
   * Fills id from the intent; initView reads id, so this must have run before it.
   */
  @Override protected void onCreateViewBefore() {
    UIRouterUtils.autowire(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.attractionstickets_add_tourist_information_activity;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTransparentForImageView(activity, null);
    StatusBarUtil.setDarkMode(activity);

    // The binding must exist before initView and initListener, since both dereference it.
    mAttractionsticketsAddTouristInformationActivityBinding = DataBindingUtil.setContentView(this,
        R.layout.attractionstickets_add_tourist_information_activity);

    initView();
    initListener();
  }

  /**
   * Styles the title bar, then picks edit or create mode from id.
   */
  private void initView() {
    mAttractionsticketsAddTouristInformationActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(
        Color.WHITE);
    mAttractionsticketsAddTouristInformationActivityBinding.titleBarLayout.tvTitle.setText("游客信息");

    if (!TextUtils.isEmpty(id)) { //说明是编辑游客信息，需请求游客详情
      isEditTouristMsg = true;
      requestTouristDetail();
    } else {
      // Create mode: all flags start false, so this draws the save button disabled until the user
      // types.
      judgeIsCanSaveNow();
    }
  }

  /**
   * Fetches the tourist by id with a progress indicator, then writes the document type label and
   * the three text fields from the response.
   */
  private void requestTouristDetail() {
    Map<String, String> map = new HashMap<>();
    map.put("id", id);
    TouristDetailApi api = new TouristDetailApi(map);
    api.setUseProgressWrapStyle(true);
    api.setShowProgress(true);
    HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
      @Override public void onSuccess(CommonBean bean) {
        // Parses the raw JSON of the response; a null result leaves the form untouched.
        TouristDetailBean detailBean = JsonUtils.fromJson(bean.getJson(), TouristDetailBean.class);
        // Codes 1 to 12 map to the same labels that showDialog offers and getNumberType reverses,
        // so the three lists must stay in step; any other code leaves the type label as it was.
        if (detailBean != null) {

          //证件类别：1 身份证、2 护照、3 回乡证、4 台胞证、5 港澳通行证、6 台湾通行证、7 军人证、8 外国人永久居留身份证、9 港澳台居民居住证、
          // 10 户口簿、11 出生证明、12 学生证
          switch (detailBean.getData().getNumber_type()) {
            case 1: //身份证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("身份证");
              break;
            case 2: //护照
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("护照");
              break;
            case 3: //回乡证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("回乡证");
              break;
            case 4: //台胞证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("台胞证");
              break;
            case 5: //港澳通行证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("港澳通行证");
              break;
            case 6: //台湾通行证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("台湾通行证");
              break;
            case 7: //军人证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("军人证");
              break;
            case 8: //外国人永久居留身份证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("外国人永久居留身份证");
              break;
            case 9: //港澳台居民居住证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("港澳台居民居住证");
              break;
            case 10: //户口簿
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("户口簿");
              break;
            case 11: //出生证明
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("出生证明");
              break;
            case 12: //学生证
              mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText("学生证");
              break;
          }
          // Each setText fires that field's watcher, which updates its flag and clear icon, so a
          // blank value from the server keeps save disabled.
          mAttractionsticketsAddTouristInformationActivityBinding.etIdNumber.setText(
              detailBean.getData().getNumber());
          mAttractionsticketsAddTouristInformationActivityBinding.etAccount.setText(
              detailBean.getData().getName());
          mAttractionsticketsAddTouristInformationActivityBinding.etPhoneNumber.setText(
              detailBean.getData().getPhone());
          // The watchers have already set the flags by now, so this sees the filled state; with
          // number, name and phone all present, save is enabled.
          judgeIsCanSaveNow();
        }
      }

      // Nothing happens here on failure; the form stays open with whatever it already shows.
      @Override public void onError(ApiException error) {

      }
    });
  }

  /**
   * Routes the back arrow, type row and clear icons to onClick; the save button's listener is
   * attached separately by judgeIsCanSaveNow.
   */
  private void initListener() {
    mAttractionsticketsAddTouristInformationActivityBinding.titleBarLayout.ivBack.setOnClickListener(
        this);
    mAttractionsticketsAddTouristInformationActivityBinding.rlIdType.setOnClickListener(this);
    mAttractionsticketsAddTouristInformationActivityBinding.ivIdNumberClear.setOnClickListener(
        this);
    mAttractionsticketsAddTouristInformationActivityBinding.ivNameClear.setOnClickListener(this);
    mAttractionsticketsAddTouristInformationActivityBinding.ivPhoneNumberClear.setOnClickListener(
        this);

    mAttractionsticketsAddTouristInformationActivityBinding.etIdNumber.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

          }

          // Whitespace-only input counts as empty, so "  " hides the clear icon and blocks saving.
          @Override public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(mAttractionsticketsAddTouristInformationActivityBinding.etIdNumber.getText()
                .toString()
                .trim())) {
              isEtIdNumberSetText = false;
              mAttractionsticketsAddTouristInformationActivityBinding.ivIdNumberClear.setVisibility(
                  View.GONE);
            } else {
              isEtIdNumberSetText = true;
              mAttractionsticketsAddTouristInformationActivityBinding.ivIdNumberClear.setVisibility(
                  View.VISIBLE);
            }
            // Re-evaluated on every edit, so typing into the last missing field enables save at
            // once and emptying any field disables it.
            judgeIsCanSaveNow();
          }
        });

    mAttractionsticketsAddTouristInformationActivityBinding.etAccount.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

          }

          @Override public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(mAttractionsticketsAddTouristInformationActivityBinding.etAccount.getText()
                .toString()
                .trim())) {
              isEtAccountSetText = false;
              mAttractionsticketsAddTouristInformationActivityBinding.ivNameClear.setVisibility(
                  View.GONE);
            } else {
              isEtAccountSetText = true;
              mAttractionsticketsAddTouristInformationActivityBinding.ivNameClear.setVisibility(
                  View.VISIBLE);
            }
            judgeIsCanSaveNow();
          }
        });

    mAttractionsticketsAddTouristInformationActivityBinding.etPhoneNumber.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

          }

          @Override public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(mAttractionsticketsAddTouristInformationActivityBinding.etPhoneNumber.getText()
                .toString()
                .trim())) {
              isEtPhoneNumberSetText = false;
              mAttractionsticketsAddTouristInformationActivityBinding.ivPhoneNumberClear.setVisibility(
                  View.GONE);
            } else {
              isEtPhoneNumberSetText = true;
              mAttractionsticketsAddTouristInformationActivityBinding.ivPhoneNumberClear.setVisibility(
                  View.VISIBLE);
            }
            judgeIsCanSaveNow();
          }
        });
  }

  /**
   * 判断当前保存按钮是否可点击
   */
  private void judgeIsCanSaveNow() {
    // Example: ID number and name filled but phone blank gives false, so the button gets the
    // disabled background and is not clickable.
    if (isEtIdNumberSetText && isEtAccountSetText && isEtPhoneNumberSetText) {
      isCanSaveNow = true;
      mAttractionsticketsAddTouristInformationActivityBinding.tvSave.setBackgroundResource(
          R.drawable.attractionstickets_add_tourist_information_activity_tv_bottom_bg);
      mAttractionsticketsAddTouristInformationActivityBinding.tvSave.setClickable(true);
      // Attached only here and never removed in the else branch, which is why onClick also checks
      // isCanSaveNow.
      mAttractionsticketsAddTouristInformationActivityBinding.tvSave.setOnClickListener(this);
    } else {
      isCanSaveNow = false;
      mAttractionsticketsAddTouristInformationActivityBinding.tvSave.setBackgroundResource(
          R.drawable.attractionstickets_add_tourist_information_activity_tv_bottom_disable_bg);
      mAttractionsticketsAddTouristInformationActivityBinding.tvSave.setClickable(false);
    }
  }

  /**
   * Calls the base handler first, then ignores taps that isFastDoubleClick reports before
   * dispatching on the view id.
   */
  @Override public void onClick(View v) {
    super.onClick(v);
    if (MyCommonUtils.isFastDoubleClick(v)) {
      return;
    }
    int viewId = v.getId();
    if (viewId == R.id.iv_back) {
      finish();
    } else if (viewId == R.id.rl_id_type) { //所选证件类型
      showDialog();
    } else if (viewId == R.id.iv_id_number_clear) { //清空证件号
      // Emptying the text fires the watcher, which also clears the flag and re-runs
      // judgeIsCanSaveNow, so save becomes disabled.
      mAttractionsticketsAddTouristInformationActivityBinding.etIdNumber.setText("");
      mAttractionsticketsAddTouristInformationActivityBinding.ivIdNumberClear.setVisibility(
          View.GONE);
    } else if (viewId == R.id.iv_name_clear) { //清空姓名
      mAttractionsticketsAddTouristInformationActivityBinding.etAccount.setText("");
      mAttractionsticketsAddTouristInformationActivityBinding.ivNameClear.setVisibility(
          View.GONE);
    } else if (viewId == R.id.iv_phone_number_clear) { //清空手机号
      mAttractionsticketsAddTouristInformationActivityBinding.etPhoneNumber.setText("");
      mAttractionsticketsAddTouristInformationActivityBinding.ivPhoneNumberClear.setVisibility(
          View.GONE);
    } else if (viewId == R.id.tv_save) { //点击保存
      // Guards against a tap reaching the still-attached listener while some field is blank.
      if (!isCanSaveNow) {
        return;
      }
      // The type label shown in tvIdType is converted back to its numeric code; name, number and
      // phone are trimmed so surrounding spaces are not sent.
      number_type = getNumberType(
          mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.getText()
              .toString()
              .trim());
      name =
          mAttractionsticketsAddTouristInformationActivityBinding.etAccount.getText()
              .toString()
              .trim();
      idNumber =
          mAttractionsticketsAddTouristInformationActivityBinding.etIdNumber.getText()
              .toString()
              .trim();
      phoneNumber =
          mAttractionsticketsAddTouristInformationActivityBinding.etPhoneNumber.getText()
              .toString()
              .trim();

      // Edit mode sends the existing id with the update; create mode sends no id.
      if (isEditTouristMsg) {
        touristUpdate();
      } else {
        touristCreate();
      }
    }
  }

  /**
   * Reverses the labels from showDialog into code strings, e.g. "护照" gives "2" and "学生证" gives
   * "12"; matching is exact, character for character.
   */
  private String getNumberType(String idType) {
    //证件类别： 1 身份证、2 护照、3 回乡证、4 台胞证、5 港澳通行证、6 台湾通行证、7 军人证、8 外国人永久居留身份证、9 港澳台居民居住证、
    // 10 户口簿、11 出生证明、12 学生证
    if ("身份证".equals(idType)) {
      return "1";
    } else if ("护照".equals(idType)) {
      return "2";
    } else if ("回乡证".equals(idType)) {
      return "3";
    } else if ("台胞证".equals(idType)) {
      return "4";
    } else if ("港澳通行证".equals(idType)) {
      return "5";
    } else if ("台湾通行证".equals(idType)) {
      return "6";
    } else if ("军人证".equals(idType)) {
      return "7";
    } else if ("外国人永久居留身份证".equals(idType)) {
      return "8";
    } else if ("港澳台居民居住证".equals(idType)) {
      return "9";
    } else if ("户口簿".equals(idType)) {
      return "10";
    } else if ("出生证明".equals(idType)) {
      return "11";
    } else if ("学生证".equals(idType)) {
      return "12";
    }
    // Any other text, including an empty label, falls back to "1".
    return "1";
  }

  /**
   * 游客信息更新
   */
  private void touristUpdate() {
    // The server key for the ID number is "number"; all five values are sent as strings.
    Map<String, String> map = new HashMap<>();
    map.put("id", id);
    map.put("number_type", number_type);
    map.put("name", name);
    map.put("number", idNumber);
    map.put("phone", phoneNumber);
    TouristUpdateApi api = new TouristUpdateApi(map);
    api.setUseProgressWrapStyle(true);
    api.setShowProgress(true);
    HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
      @Override public void onSuccess(CommonBean bean) {
        // Only code 0 counts as success; any other code leaves the screen open with no toast from
        // here.
        if (bean.getCode() == 0) { //操作成功
          ToastUtils.showToast("游客信息更新成功");
          // The same event type is posted after both create and update, so a single listener sees
          // either change.
          EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_UPDATE_TOURIST_MSG));
          finish();
        }
      }

      @Override public void onError(ApiException error) {

      }
    });
  }

  /**
   * 游客信息创建
   */
  private void touristCreate() {
    // Same fields as touristUpdate except id.
    Map<String, String> map = new HashMap<>();
    map.put("number_type", number_type);
    map.put("name", name);
    map.put("number", idNumber);
    map.put("phone", phoneNumber);
    TouristCreateApi api = new TouristCreateApi(map);
    api.setUseProgressWrapStyle(true);
    api.setShowProgress(true);
    HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
      @Override public void onSuccess(CommonBean bean) {
        if (bean.getCode() == 0) { //创建成功
          ToastUtils.showToast("游客信息创建成功");
          EventManager.getInstance().postEvent(new CommonEvent(EventType.ATTRACTIONS_TICKETS_UPDATE_TOURIST_MSG));
          finish();
        }
      }

      @Override public void onError(ApiException error) {

      }
    });
  }

  /**
   * Shows the type picker; each option writes its label into tvIdType and closes the dialog, so
   * these labels must match the ones getNumberType recognizes.
   */
  private void showDialog() {
    Window window = DialogFactory.getInstance()
        .createDialog(R.layout.attractionstickets_popup_id_type, activity, 1d, 1d, true);
    TextView tv_sfz = (TextView) window.findViewById(R.id.tv_sfz); //点击用户身份证
    TextView tv_hz = (TextView) window.findViewById(R.id.tv_hz); //点击用户护照
    TextView tv_hxz = (TextView) window.findViewById(R.id.tv_hxz); //点击用户回乡证
    TextView tv_tbz = (TextView) window.findViewById(R.id.tv_tbz); //点击用户台胞证
    TextView tv_gatxz = (TextView) window.findViewById(R.id.tv_gatxz); //点击用户港澳通行证
    TextView tv_twtxz = (TextView) window.findViewById(R.id.tv_twtxz); //点击用户台湾通行证
    TextView tv_jrz = (TextView) window.findViewById(R.id.tv_jrz); //点击用户军人证
    TextView tv_wgryjjlz = (TextView) window.findViewById(R.id.tv_wgryjjlz); //点击用户外国人永久居留身份证
    TextView tv_gatjmjzz = (TextView) window.findViewById(R.id.tv_gatjmjzz); //点击用户港澳台居民居住证
    TextView tv_hkb = (TextView) window.findViewById(R.id.tv_hkb); //点击用户户口簿
    TextView tv_cszm = (TextView) window.findViewById(R.id.tv_cszm); //点击用户出生证明
    TextView tv_xsz = (TextView) window.findViewById(R.id.tv_xsz); //点击用户学生证
    TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel); //点击取消

    onClickAndSetText(tv_sfz, "身份证");
    onClickAndSetText(tv_hz, "护照");
    onClickAndSetText(tv_hxz, "回乡证");
    onClickAndSetText(tv_tbz, "台胞证");
    onClickAndSetText(tv_gatxz, "港澳通行证");
    onClickAndSetText(tv_twtxz, "台湾通行证");
    onClickAndSetText(tv_jrz, "军人证");
    onClickAndSetText(tv_wgryjjlz, "外国人永久居留身份证");
    onClickAndSetText(tv_gatjmjzz, "港澳台居民居住证");
    onClickAndSetText(tv_hkb, "户口簿");
    onClickAndSetText(tv_cszm, "出生证明");
    onClickAndSetText(tv_xsz, "学生证");

    // Cancel closes the dialog without changing the selected type.
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        DialogFactory.getInstance().dismissDialog();
      }
    });
  }

  /**
   * Picking a type does not call judgeIsCanSaveNow, because the save state depends only on the
   * three text fields.
   */
  private void onClickAndSetText(TextView tv, String s) {
    tv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The label written here is what the save handler later reads and converts through
        // getNumberType.
        mAttractionsticketsAddTouristInformationActivityBinding.tvIdType.setText(s);
        DialogFactory.getInstance().dismissDialog();
      }
    });
  }
}
