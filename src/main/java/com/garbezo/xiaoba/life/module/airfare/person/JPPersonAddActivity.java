/*
 * Collects a flight passenger's name, document type, document number and mobile number, checks
 * them, and posts them to the add-guest endpoint. The passenger is posted as new, or as an edit of
 * that passenger's id when the launching intent carries a JPPersonListBean under "data". The
 * document type is picked from a small popup list and held as the code string identityType ("1" or
 * "2"), which decides whether the ID-card and age checks run. A save click runs doFormCheck, which
 * stops at the first failing field with a toast and otherwise calls doPersonUpdate. The caller
 * gets needRefresh true after a successful save and false on the system back key.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：添加飞机票乘机人页面
 */
public class JPPersonAddActivity extends BaseActivity implements View.OnClickListener {

    private PatternEditText nameView;
    private EditText idcardView;
    private TextView phoneView;
    /**
     * Server id of the passenger being edited; it stays empty for a new passenger, and
     * doPersonUpdate treats a non-empty value as edit mode and sends it as "id".
     */
    private String id = "";
    /**
     * Set only by the age check in doFormCheck: "1" for age above 12, "2" for ages 2 to 12; other
     * document types leave it at its current value.
     */
    private String personType;

    /**
     * Document type code sent to the server: "1" goes with the idCardTypeOne label, "2" with
     * idCardTypeTwo.
     */
    private String identityType;
    private TextView tv_card_type;
    /**
     * Created anew each time the popup opens and set back to null by closePopupWindow.
     */
    private PopupWindow popupWindow;
    /**
     * Both labels are shown in the popup list and compared back against the clicked item to choose
     * identityType, so the list text and the codes are tied through these two fields.
     */
    private final String idCardTypeOne;

    {
        idCardTypeOne = "二代身份证";
    }

    private final String idCardTypeTwo;

    {
        idCardTypeTwo = "护照";
    }

    public JPPersonAddActivity() {
        // New passengers start with document type "1", the first popup choice.
        identityType = "1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airfare_person_add);
        initViews();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // RESULT_OK with needRefresh false tells the list page not to reload; the top-bar back
        // button calls finish() directly and sets no result.
        intent.putExtra("needRefresh", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        RelativeLayout rl_select_card = findViewById(R.id.rl_select_card);
        rl_select_card.setOnClickListener(this);
        tv_card_type = findViewById(R.id.tv_card_type);
        findViewById(R.id.top_bar_back).setOnClickListener(this);
        TextView titleView = findViewById(R.id.top_bar_title);
        titleView.setText("新增乘机人");

        //姓名
        nameView = findViewById(R.id.airfare_person_add_name);

        nameView.setRegex("[a-zA-Z\u4e00-\u9fa5\u2022\u00b7]+");

        //身份证
        idcardView = (PatternEditText) findViewById(R.id.airfare_person_add_idcard);

        // A TransformationMethod changes only how the text is displayed; the string read in
        // doFormCheck is the text as typed.
        idcardView.setTransformationMethod(new LetterSmallToBigUtil());

        idcardView.addTextChangedListener(cardNumWatcher);

        //手机号
        phoneView = findViewById(R.id.airfare_person_add_phone);


        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setText("保存");
        tv_confirm.setOnClickListener(this);

        //编辑
        if (getIntent().hasExtra("data")) {
            titleView.setText("编辑乘机人");
            // Edit mode: the form is prefilled from the passed bean and the cursor is placed after
            // the last character of the name.
            JPPersonListBean data = (JPPersonListBean) getIntent().getSerializableExtra("data");
            nameView.setText(data.getName());
            nameView.setSelection(data.getName().length());
            idcardView.setText(data.getCard());
            phoneView.setText(data.getMobile());

            // identityType is taken from the bean; any value other than "1" or "2" falls back to
            // the ID-card label.
            identityType = data.getIdentityType();
            if ("1".equals(identityType)) {
                tv_card_type.setText(idCardTypeOne);
            } else if ("2".equals(identityType)) {
                tv_card_type.setText(idCardTypeTwo);
            } else {
                tv_card_type.setText(idCardTypeOne);
            }

            id = data.getId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
            case R.id.tv_confirm:
                doFormCheck();
                break;
            case R.id.rl_select_card:
                showSelectPopuWindow();
                break;
        }
    }

    /**
     * 证件号码输入时只保留数字和英文字母
     */
    TextWatcher cardNumWatcher = new TextWatcher() {
        private CharSequence username;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            username = s;
            String input = idcardView.getText().toString();
            String output = StringUtils.stringFilterNumEnglish(input);
            // setText here fires this watcher again; the equality check lets that nested pass end
            // without another setText once the filter returns its input unchanged, and the cursor
            // is moved to the end of the filtered text.
            if (!input.equals(output)) {
                idcardView.setText(output);
                idcardView.setSelection(output.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void showSelectPopuWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_card_select_menu, null);

        contentView.setFocusableInTouchMode(true);

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                // Back dismisses the popup; returning false leaves the key event unconsumed.
                return false;
            }
        });
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        // Width is a third of the screen width in pixels, e.g. 360 on a 1080-pixel-wide screen,
        // height is a fixed 280 pixels, and the last argument makes the window focusable so it can
        // receive the back key.
        popupWindow = new PopupWindow(contentView, screenWidth * 1 / 3, 280, true);
        ListView mListView = (ListView) contentView.findViewById(R.id.mListView);

        final List<String> mData = new ArrayList<>();
        mData.clear();
        mData.add(idCardTypeOne);
        mData.add(idCardTypeTwo);

        CardTypeDataAdapter mAdapter = new CardTypeDataAdapter(activity, mData);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Label to code: idCardTypeOne gives "1", idCardTypeTwo gives "2", anything else
                // falls back to "1".
                String typeStr = mData.get(position);
                if (idCardTypeOne.equals(typeStr)) {
                    identityType = "1";
                } else if (idCardTypeTwo.equals(typeStr)) {
                    identityType = "2";
                } else {
                    identityType = "1";
                }
                tv_card_type.setText(typeStr);
                closePopupWindow();
            }
        });

        //使其聚集
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Together with setOutsideTouchable, a background drawable lets touches outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //弹出的位置
        /**
         * 当parent.showAsDropDown(v,0,0)，后面是x,y的偏移量
         */
        popupWindow.showAsDropDown(tv_card_type, 0, 0);
    }

    /**
     * 关闭弹窗
     */
    private void closePopupWindow() {
        // The null and isShowing checks make repeated calls harmless, e.g. when both the back key
        // and an item click reach here.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    private void doFormCheck() {
        // 姓名
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请先输入真实姓名");
            return;
        }
        // 证件号码
        String idcard = idcardView.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showToast("请先输入证件号码");
            return;
        }
        // 身份证校验
        if ("1".equals(identityType)) {
            if (!IdcardValidator.isIdcard(idcard)) {
                ToastUtils.showToast("请输入有效的身份证号");
                return;
            }
            if (!IdcardValidator.isValidatedIdcard(idcard)) {
                ToastUtils.showToast("身份证号码不存在");
                return;
            }
            int age = IdcardValidator.obtainAge(idcard);
            if (age > 12) {
                personType = "1";
            } else if (age >= 2 && age <= 12) {
                personType = "2";
            } else {
                ToastUtils.showToast("暂不支持婴儿");
                return;
            }
        }
        // 手机号码
        String phone = phoneView.getText().toString().trim();
        // The phone number is checked last, so name and document errors are reported first.
        if (!StringUtils.isMobileNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        //上传服务器
        doPersonUpdate(name, idcard, phone, personType);
    }

    private void doPersonUpdate(String name, String idcard, String phone, String personType) {
        HashMap<String, String> params = new HashMap<>();
        // personType can still be null here, e.g. for a passport saved before any ID-card check
        // ran; it is then sent as "1".
        if (TextUtils.isEmpty(personType)) {
            personType = "1";
        }
        final boolean isEditMode = !TextUtils.isEmpty(id);
        if (isEditMode)
            params.put("id", id);
        params.put("username", name);
        params.put("card", idcard);
        params.put("mobile", phone);
        params.put("personType", personType);
        params.put("identityType", identityType);

        // Adding and editing share one endpoint; only the presence of "id" in the params tells
        // them apart.
        String uri = "new_air/index/add-guest";
        VolleyUtils.with(this).postShowLoading(uri, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The response body is not read; reaching onSuccess counts as saved, and
                // needRefresh true makes the list page reload.
                ToastUtils.showToastLong(isEditMode ? "乘机人修改成功！" : "乘机人添加成功！");
                Intent intent = new Intent();
                intent.putExtra("needRefresh", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
