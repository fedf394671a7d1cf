/*
 * Takes a new nickname in a pattern-restricted input and saves it to the server; on success it
 * returns RESULT_OK to the caller and closes.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 昵称的输入
 * */
public class NicknameEditActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.rt_input_name)
    PatternEditText mInput;
    @Bind(R.id.bt_save)
    TextView mSave;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_edit);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTvTitle.setText("修改昵称");

        // Allows ASCII digits and letters, CJK ideographs U+4E00 to U+9FA5 and the two dot
        // characters • and ·; "Tom·Lee" uses only these, but a space is not in the set.
        // Enforcement is left to PatternEditText.
        mInput.setRegex("[0-9a-zA-Z\u4E00-\u9FA5•·]+");
    }

    @Override
    @OnClick(R.id.bt_save)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                String name = mInput.getText().toString();
                // Only an empty string is rejected, with a toast; anything else is sent as typed.
                if (!TextUtils.isEmpty(name)) {
                    saveName(name);
                } else {
                    ToastUtils.showToast(this, "请输入新的昵称");
                }
                break;
        }
    }

    private void saveName(String text) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("nickname", text);
        // Only success is handled here: a toast, RESULT_OK for the caller, then finish, so the
        // screen closes only on success.
        VolleyUtils.post("member/info/save", mMap, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("保存成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });


    }
}
