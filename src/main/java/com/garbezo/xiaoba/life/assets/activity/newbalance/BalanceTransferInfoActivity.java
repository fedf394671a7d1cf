/*
 * Shows the details of one balance transfer record. The id field is filled from the intent before
 * the views are built. initData then sends it to BalanceRecordDetailApi, and a successful response
 * is parsed into a TransferRecordBean.RecordList and written into the avatar and text views. The
 * base activity drives the lifecycle hooks, and the only handled click is the title-bar back icon,
 * which finishes the screen.
 */
package com.garbezo.xiaoba.life.assets.activity.newbalance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.BalanceRecordDetailApi;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class BalanceTransferInfoActivity extends BaseAssetsActivity {
    private TextView tv_title;
    private CircleImageView civ_logo;
    private TextView tv_info;
    private TextView tv_money;
    private TextView tv_account;
    private TextView tv_createTime;
    private TextView tv_ordersn;
    private LinearLayout ll_remark;
    private TextView tv_remark;
    private TransferRecordBean.RecordList recordBean;
    int type;
    /**
     * Id of the record to fetch; it stays 0 when the intent carries no id extra.
     */
    int id;
    @Override
    protected void onCreateViewBefore() {
        // Runs before the layout is built, so the extras injection has happened by the time
        // initData sends id.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_balance_transfer_info;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_title.setText("转账详情");
        civ_logo = findViewById(R.id.civ_logo);
        tv_info = findViewById(R.id.tv_info);
        tv_money = findViewById(R.id.tv_money);
        tv_account = findViewById(R.id.tv_account);
        tv_createTime = findViewById(R.id.tv_createTime);
        tv_ordersn = findViewById(R.id.tv_ordersn);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.tv_remark);
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped after the base handler has seen them, so finish is not
        // triggered twice.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    @Override
    public void initData() {
        getBalanceRecordDetail();

    }

    private void getBalanceRecordDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // relation_info is sent as 1 here. setViewData later dereferences getRelation() for the
        // avatar and nickname, so the response must carry that object.
        map.put("relation_info", 1);
        BalanceRecordDetailApi balanceRecordDetailApi = new BalanceRecordDetailApi(map);
        balanceRecordDetailApi.setShowProgress(true);
        HttpUtils.doHttp(this, balanceRecordDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only a non-null data payload is parsed and shown. Otherwise, and on error, the
                // views keep what the layout defines.
                if (bean.getData()!=null){
                    recordBean = bean.getDataAsBean(TransferRecordBean.RecordList.class);
                    setViewData();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
    /**
     * Requires recordBean and its relation to be non-null; it is only called after a successful
     * parse.
     */
    private void setViewData() {
        NetImageUtils.loadRoundImage(civ_logo, recordBean.getRelation().getHeadPic(), R.mipmap.common_user_default_icon);
        StringUtils.setNotNullText(tv_info,recordBean.getContent());
        // Transaction type 3 gets a plus sign and every other type a minus. For type 3 with
        // balance 12.5 the string becomes +12.5 before formatBalanceKeep2 formats it.
        String m = recordBean.getTransactionType()==3?"+":"-";
        String money =m+StringUtils.notNullStr(recordBean.getBalance());
        StringUtils.setNotNullText(tv_money, StringUtils.formatBalanceKeep2(money));
        StringUtils.setNotNullText(tv_account,recordBean.getRelation().getNickname());
        StringUtils.setNotNullText(tv_createTime,recordBean.getCreateTime());
        StringUtils.setNotNullText(tv_ordersn,recordBean.getRelationOrder());
        StringUtils.setNotNullText(tv_remark,recordBean.getRemark());


    }

}
