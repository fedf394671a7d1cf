package com.garbezo.xiaoba.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

/**
 * The main screen (route xblife://app/index): five tabs whose fragments come from the modules' fragment services,
 * a placeholder where a module is not registered. Bundle "select_index" picks the tab, "href" is a route opened on
 * top, "restart" rebuilds the screen.
 */
public class MainActivity extends AbstractExitActivity {

    /** Service keys of the tabs, in tab order: home, earning, offline, shopping cart, mine. */
    private static final String[] TAB_SERVICES = {RouterService.HOME, RouterService.EARNING, RouterService.UNDERLINE,
            RouterService.SHOP_CART, RouterService.MINE};
    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_earning, R.id.tv_tab_offline,
            R.id.tv_tab_shopcart, R.id.tv_tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_SERVICES.length];
    private int currentIndex = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.main_activity_main;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        addClickListener(TAB_IDS);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("restart")) {
            recreate();
            return;
        }
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        int index = intent.getIntExtra("select_index", currentIndex < 0 ? 0 : currentIndex);
        selectTab(index < 0 || index >= TAB_SERVICES.length ? 0 : index);
        String href = intent.getStringExtra("href");
        if (!TextUtils.isEmpty(href)) {
            intent.removeExtra("href");
            UIRouterUtils.routerJump(this, href, "", true, true);
        }
    }

    /**
     * Shows the tab at index, creating its fragment from the module's service the first time.
     */
    public void selectTab(int index) {
        if (fragments[index] == null) {
            fragments[index] = CommonServiceUtils.obtainFragmentByService(TAB_SERVICES[index]);
        }
        switchFragment(R.id.fl_main_content, fragments[index]);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentIndex = index;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                selectTab(i);
            }
        }
    }
}
