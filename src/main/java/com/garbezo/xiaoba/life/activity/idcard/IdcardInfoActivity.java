/*
 * Shows the user's verified ID number, partly masked, together with the real name. onCreate binds
 * the views and sets the title. onResume then requests the data again each time the screen returns
 * to the front, so the display is refreshed after coming back from another screen.
 */
package com.garbezo.xiaoba.life.activity.idcard;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IdcardInfoActivity extends BaseActivity {
    
    @Bind(R.id.top_bar_title) TextView tvTitle;
    
    @Bind(R.id.idcard_info_number) TextView numberView;
    @Bind(R.id.idcard_info_name) TextView nameView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_info);
        ButterKnife.bind(this);
        tvTitle.setText("我的身份认证");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        fetchDataFromNetwork();
    }
    /**
     * 从网络获取身份信息
     */
    private void fetchDataFromNetwork() {
        VolleyUtils.with(this).postShowLoading("member/info/auth-member",
                new VolleyUtils.Callback() {
                    
                    @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                        
                        // An empty or missing data value leaves both text views as they were.
                        if (!StringUtils.objectIsEmpty(jsonObject.opt("data"))){
                            JSONObject data = jsonObject.getJSONObject("data");

                            String IdNumber = data.optString("id_number");

                            // getStarString receives 0 and the length minus 4, so for an
                            // 18-character number the range passed is 0 to 14.
                            numberView.setText(StringUtils.getStarString(IdNumber,0,IdNumber.length() - 4));
                            nameView.setText(data.optString("realname"));
                        }

                    }
                });
    }
    
}
