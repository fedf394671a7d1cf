/*
 * Hosts the group-buying screen, where a two-tab bottom bar swaps a home fragment and a personal
 * fragment inside one container. Intent extras go into shopId and choose_tab, which onCreate
 * reads. onCreate builds both fragments, shows home and can jump to the second tab. onClick is the
 * single switch point: it ignores fast repeat taps and taps on the current tab, and it requires
 * login for the second tab. It then calls changeBottomTabStyle, which restyles both tabs and
 * switches the fragment.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.fragment.PinTuanMainFragment;
import com.garbezo.xiaoba.life.pintuan.fragment.PinTuanMineFragment;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class PinTuanMainActivity extends BaseActivity implements EventListener<CommonEvent> {
    private static final int INDEX_HOME = 0;
    private static final int INDEX_MINE = 1;
    /**
     * Holds INDEX_HOME or INDEX_MINE for the visible tab. It starts at home to match the fragment
     * onCreate adds first, and onClick checks it to skip switching to the tab already shown.
     */
    private int mCurFragmentIndex = 0;//初始化默认显示第一个Fragment
    private PinTuanMainFragment mMainPinTuanFragment;
    private PinTuanMineFragment mPinTuanMineFragment;

    /**
     * Package-private so PinTuanMainActivity$$Router$$Autowired can assign them from the intent
     * extras.
     */
    String shopId;
    int choose_tab;

    private ImageView iv_tab_home, iv_tab_mine;
    private TextView tv_tab_home, tv_tab_mine;

    private LinearLayout tab_home_layout, tab_mine_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        // A missing or empty shopId extra becomes "0", so the home fragment never receives null or
        // an empty id.
        if (TextUtils.isEmpty(shopId)) shopId = "0";
        //创建Fragment的实例
        mMainPinTuanFragment = new PinTuanMainFragment(shopId);
        // Both fragments are built once here and the same instances are reused on every tab
        // switch.
        mPinTuanMineFragment = new PinTuanMineFragment();

        //添加首页Fragment到容器中
        switchFragment(R.id.fragment_layout,mMainPinTuanFragment);

        // Replays a tap on the second tab so it passes the same login check. Without login this
        // opens the login screen and home stays shown.
        if (choose_tab == 1) onClick(tab_mine_layout);
    }

    private void initView() {
        tab_home_layout = findViewById(R.id.tab_home_layout);
        tab_mine_layout = findViewById(R.id.tab_mine_layout);
        iv_tab_home = findViewById(R.id.iv_tab_home);
        iv_tab_mine = findViewById(R.id.iv_tab_mine);
        tv_tab_home = findViewById(R.id.tv_tab_home);
        tv_tab_mine = findViewById(R.id.tv_tab_mine);
    }

    @Override
    protected void onCreateViewBefore() {
        // Populates shopId and choose_tab, which onCreate needs to be set when it reads them.
        UIRouterUtils.autowire(this);
    }

    private void initListener() {
        //绑定点击事件
        addClickListener(R.id.tab_home_layout,R.id.tab_mine_layout);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_main_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //重复点击无效
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.tab_home_layout) {
            if (mCurFragmentIndex == INDEX_HOME) return;//如果重复点击同一个TAB，不做任何处理
            mCurFragmentIndex = INDEX_HOME;//保存当前选择的Tab
            StatusBarUtil.setDarkMode(activity);
            changeBottomTabStyle(mCurFragmentIndex);//修改底部栏样式为选中状态
        } else if (id == R.id.tab_mine_layout) {
            if (mCurFragmentIndex == INDEX_MINE) return;//如果重复点击同一个TAB，不做任何处理
            // Without login the index stays at home, so neither the tab bar nor the fragment
            // changes while the user is sent to log in.
            if (UserServiceUtils.isLogin()) {
                mCurFragmentIndex = INDEX_MINE;//保存当前选择的Tab
                StatusBarUtil.setLightMode(activity);
                changeBottomTabStyle(mCurFragmentIndex);//修改底部栏样式为选中状态
            } else {
                MyRouterUtils.goToLogin(this,"");//去登录
            }
        }
    }

    //修改底部导航栏样式
    private void changeBottomTabStyle(int index) {
        // Any index other than INDEX_HOME counts as the second tab. The selected tab gets the
        // orange text and selected icon, and the other tab gets grey text and the unselected icon.
        if (index == INDEX_HOME) {
            iv_tab_home.setImageResource(R.mipmap.pintuan_tab_home_selected);
            tv_tab_home.setTextColor(Color.parseColor("#FF3800"));

            iv_tab_mine.setImageResource(R.mipmap.pintuan_tab_mine_unselected);
            tv_tab_mine.setTextColor(Color.parseColor("#FF333333"));

            switchFragment(R.id.fragment_layout,mMainPinTuanFragment);
        } else {
            iv_tab_home.setImageResource(R.mipmap.pintuan_tab_home_unselected);
            tv_tab_home.setTextColor(Color.parseColor("#FF333333"));

            iv_tab_mine.setImageResource(R.mipmap.pintuan_tab_mine_selected);
            tv_tab_mine.setTextColor(Color.parseColor("#FF3800"));

            switchFragment(R.id.fragment_layout,mPinTuanMineFragment);
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared EventManager's listeners when it is destroyed.
        EventManager.getInstance().unsubscribe(this);
    }
}
