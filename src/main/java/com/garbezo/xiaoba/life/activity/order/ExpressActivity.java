/*
 * Shows courier tracking for one order. The caller supplies the tracking number, courier name,
 * courier code and goods thumbnail as intent extras keyed by the GET_* constants. init fills the
 * header, then posts the number and code to "express/al". If the response's data is present and
 * non-empty, Gson parses the whole response into ExpressResponse and its list is shown through
 * ExpressAdapter. Missing data or a network error shows the empty-state view instead. Without a
 * tracking number the screen shows a toast and closes before any request is made.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.ExpressAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.response.order.ExpressResponse;
import com.garbezo.xiaoba.life.utils.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.NoScrollListView;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressActivity extends BaseActivity {

    @Bind(R.id.ex_company)
    TextView exCompany;

    @Bind(R.id.ex_number)
    TextView exNumber;
    @Bind(R.id.ex_list)
    NoScrollListView exList;
    @Bind(R.id.activity_express)
    LinearLayout activityExpress;
    @Bind(R.id.in_empty)
    View in_empty;
    /**
     * Intent extra keys that callers must use. GET_NUMBER is required; the others may be absent.
     */
    public static String GET_THUMB = "GET_THUMB", GET_COMPANY = "GET_COMPANY", GET_COMPANY_CODE = "GET_COMPANY_CODE", GET_NUMBER = "GET_NUMBER";
    private ExpressAdapter expressAdapter;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.express_goods_thumb)
    RoundImageView expressGoodsThumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        // Binding must come before init, because init dereferences the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        String nu = intent.getStringExtra(GET_NUMBER);
        // For a null or empty number the activity shows a "no logistics info" toast and finishes.
        // The return stops init from touching views or sending a request.
        if (TextUtils.isEmpty(nu)) {
            ToastUtils.showToast(context, "暂无物流信息");
            finish();
            return;
        }
        // The displayed form passes through LetterSmallToBigUtil, while the text stored in the
        // view stays exactly nu.
        exNumber.setTransformationMethod(new LetterSmallToBigUtil());
        exNumber.setText(nu);
        String companyCode = intent.getStringExtra(GET_COMPANY_CODE);
        String goodsThumbUrl = intent.getStringExtra(GET_THUMB);
        NetImageUtils.loadGoodsImage(goodsThumbUrl, expressGoodsThumb);

        String company = intent.getStringExtra(GET_COMPANY);
        exCompany.setText(company);
        tvTitle.setText("交易物流信息");
        ((TextView) in_empty.findViewById(R.id.emptyContent)).setText("暂无物流信息");
        getExMessage(nu, companyCode);
    }

    private void getExMessage(String nu, String companyCode) {
        HashMap<String, String> map = new HashMap<>();
        // companyCode comes from getStringExtra and is null when that extra is absent; HashMap
        // accepts the null.
        map.put("com", companyCode);
        map.put("nu", nu);
        VolleyUtils.with(this).postShowLoading("express/al", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                List<ExpressResponse.DataBean.ListBean> list = null;

                // Both checks must pass. A JSON null fails isNull, and "data": "" fails the
                // emptiness check, so both reach the else branch.
                if (!jsonObject.isNull("data") && !TextUtils.isEmpty(jsonObject.opt("data").toString())) {
                    ExpressResponse expressResponse = new Gson().fromJson(jsonObject.toString(), ExpressResponse.class);
                    ExpressResponse.DataBean data = expressResponse.getData();
                    // The list is handed to the adapter as is, even if the parsed data held no
                    // list.
                    list = data.getList();

                    in_empty.setVisibility(View.GONE);
                    exList.setVisibility(View.VISIBLE);

                    // A fresh adapter is created on each successful response.
                    expressAdapter = new ExpressAdapter(ExpressActivity.this, list);
                    exList.setAdapter(expressAdapter);
                } else {
                    in_empty.setVisibility(View.VISIBLE);
                    exList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The base callback's error handling runs first, then the empty state replaces the
                // list.
                super.onError(error);
                in_empty.setVisibility(View.VISIBLE);
                exList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so later callbacks must not rely
        // on them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rl_back)
    @Override
    public void onClick(View view) {
        // rl_back is the only id handled; any other view does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
