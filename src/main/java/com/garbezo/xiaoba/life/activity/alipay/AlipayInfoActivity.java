/*
 * Shows the user's bound Alipay account and opens AlipayBindActivity to change it. onCreate parses
 * the JSON string from the intent, which may be an array or a single object, keeps it as a list
 * and shows the last entry. Each onResume fetches the account again and, when the reply carries an
 * id, replaces the last list entry and the shown fields. The bind button hands the list on, so the
 * bind screen can fill its form and later unbind the other accounts.
 */
package com.garbezo.xiaoba.life.activity.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.GetBindAlipay;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的支付宝
 */

public class AlipayInfoActivity extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.alipay_account)
    TextView alipayAccount;
    @Bind(R.id.alipay_name)
    TextView alipayName;
    @Bind(R.id.bing_alipay)
    TextView bingAlipay;
    private ArrayList<GetBindAlipay.DataBean> dataList;
    /**
     * Intent extra key shared with AlipayBindActivity; the incoming intent carries a JSON string
     * under it, while the outgoing intent puts the list itself under the same key.
     */
    public static String JSON_DATA = "data";
    private String username;
    private String alipay;
    /**
     * Id of the account on display; when it is empty, the bind button only shows a toast.
     */
    private String bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alipay_info);
        ButterKnife.bind(this);
        tvTitle.setText("我的支付宝");

        Type listType = new TypeToken<ArrayList<GetBindAlipay.DataBean>>() {}.getType();
        GetBindAlipay.DataBean dataBean;
        // getStringExtra returns null when the extra is missing, so whoever starts this screen
        // must always pass JSON_DATA.
        String jsonStr = this.getIntent().getStringExtra(JSON_DATA);
        // A leading '[' selects list parsing; any other string is parsed as one DataBean object.
        if (jsonStr.startsWith("[")) {
            // 列表数据
            dataList = new Gson().fromJson(jsonStr, listType);
            if(dataList == null || dataList.size() == 0) {
                ToastUtils.showToastLong("获取支付宝信息失败！");
                finish();
                return;
            }
            //显示最后一条
            dataBean = dataList.get(dataList.size() - 1);
        } else {
            //只有一个对象
            dataBean = new Gson().fromJson(jsonStr, GetBindAlipay.DataBean.class);
            // Wrapping the single object keeps dataList non-empty, which setDefaultAlipayInfo and
            // the bind screen both rely on.
            dataList = new ArrayList<>();
            dataList.add(dataBean);
        }
        //显示最后一条
        this.username = dataBean.getCard_info().getUsername();
        this.alipay = dataBean.getCard_info().getAlipay();
        //获取id
        this.bank_id = dataBean.getId();

        // Empty values leave whatever text the layout already shows.
        if(!TextUtils.isEmpty(username)) {
            alipayName.setText(username);
        }
        if(!TextUtils.isEmpty(alipay)) {
            alipayAccount.setText(alipay);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so after a binding made in AlipayBindActivity the
        // account is fetched again and shown.
        fetchDataFromNetwork();
    }

    @Override
    @OnClick(value = {R.id.bing_alipay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bing_alipay: {
                if(TextUtils.isEmpty(bank_id)) {
                    ToastUtils.showToast("支付宝信息异常");
                    return;
                }
                Intent intent = new Intent(activity, AlipayBindActivity.class);
                // dataList is an ArrayList and therefore Serializable, which matches the
                // getSerializableExtra read in AlipayBindActivity.
                intent.putExtra(JSON_DATA, dataList);
                startActivity(intent);
            }
                break;
        }
    }

    private void fetchDataFromNetwork() {
        //获取支付宝绑定信息
        VolleyUtils.post("member/bank-card/bank-ali-pay", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                //显示 最后 一条数据
                if(!object.isNull("data")) {
                    String jsonStr = object.getJSONObject("data").toString();
                    GetBindAlipay.DataBean dataBean = new Gson().fromJson(jsonStr, GetBindAlipay.DataBean.class);
                    if(!TextUtils.isEmpty(dataBean.getId())) {
                        setDefaultAlipayInfo(dataBean);
                    }
                }

            }
        });
    }

    /**
     * 设置支付宝信息
     * @param dataBean
     */
    private void setDefaultAlipayInfo(GetBindAlipay.DataBean dataBean) {
        // Overwrites the last entry instead of appending, so the list keeps its size and the last
        // entry is still the one shown; onCreate has already either closed the screen or left the
        // list non-empty.
        dataList.set(dataList.size() - 1, dataBean);
        this.username = dataBean.getCard_info().getUsername();
        this.alipay = dataBean.getCard_info().getAlipay();
        this.bank_id = dataBean.getId();
        alipayAccount.setText(alipay);
        alipayName.setText(username);
    }
}
