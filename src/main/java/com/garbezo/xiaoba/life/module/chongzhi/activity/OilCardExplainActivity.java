/*
 * Shows the oil card recharge explanation page in a browser screen with a fixed title. The "bool"
 * extra, read in handleIntentData, decides whether getBottomView adds a recharge button. That
 * button switches to tab 0, opens ChongzhiCenterActivity with index 2 and fuel recharge enabled
 * but its explanation hidden, and then closes this screen.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class OilCardExplainActivity extends BrowserActivity {
    private boolean showButton = false;

    @Override
    protected void handleIntentData(Intent intent) {
        // Without the extra, no bottom view is built.
        showButton = intent.getBooleanExtra("bool", false);
    }

    @Override
    protected String getTitleText() {
        return "充值说明";
    }

    @Override
    protected String getUrl() {
        return Html5Url.OIL_CARD_EXPLAIN;
    }

    @Override
    public void onBackPressed() {
        // Back calls finishAll instead of the default back handling.
        finishAll();
    }

    @Override
    protected View getBottomView() {
        // A null result means no bottom view is shown.
        View bottomView = null;
        if(showButton){
            bottomView = View.inflate(this, R.layout.layout_oil_card_explain_bottom,null);
            TextView tvRecharge =  (TextView)bottomView.findViewById(R.id.tv_recharge);
            tvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.switchTabPager(activity,0);
                    Intent intent = new Intent(activity, ChongzhiCenterActivity.class);
                    intent.putExtra("index",2);
                    intent.putExtra("fuelRechargeEnable",true);
                    intent.putExtra("fuelRechargeShowExplain",false);
                    startActivity(intent);
                    // The explanation screen closes after the recharge screen is started, so back
                    // from there does not return here.
                    finish();
                }
            });
        }
        return bottomView;
    }
}
