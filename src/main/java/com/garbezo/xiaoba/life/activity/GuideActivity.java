package com.garbezo.xiaoba.life.activity;

import android.view.View;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.util.GuideAgreementDialogUtil;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

/**
 * First-launch guide (route xblife://app/guide): asks for the privacy agreement first (agreeing starts the network
 * and SDKs, refusing exits), then the start button records the launch and opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.main_activity_guide;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        addClickListener(R.id.tv_guide_start);
        GuideAgreementDialogUtil.initCheckAgreement(this,
                (ITakeTaxiService) Router.getInstance().getService(RouterService.TAKE_TAXI));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_guide_start) {
            FirstLaunchUtils.asNotFirstLaunch();
            MyRouterUtils.openAppMainPage(this, 0);
            finish();
        }
    }
}
