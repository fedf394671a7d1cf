/*
 * Car-module main screen with a content frame whose fragment is picked through a bottom tab group,
 * plus a way into a customer-service chat. onCreate binds the views and registers the tab
 * listener. It then uses the tagCar extra to open the chat, the garage tab or the car page. Tabs
 * that need a login send the user to LoginActivity and close this screen.
 */
package com.garbezo.xiaoba.life.carmodule.carhome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.user.LoginActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.garage.fragment.MyGarageFragment;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment.CarFragment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.module.im.ChatConstant;
import com.garbezo.xiaoba.life.module.im.OpenIMUtils;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

public class CarMainActivity extends BaseActivity implements TabBarGroup.OnCheckedChangeListener{

    @Bind(R.id.fl_car_module_content)
    FrameLayout flCarModuleContent;
    @Bind(R.id.rb_main_home)
    RadioButton rbMainHome;
    @Bind(R.id.rb_car)
    RadioButton rbCar;
    @Bind(R.id.rb_message)
    RadioButton rbMessage;
    @Bind(R.id.rb_my_garage)
    RadioButton rbMyGarage;
    @Bind(R.id.rg_car_bottom_group)
    TabBarGroup rgCarBottomGroup;

    /**
     * Holds the tagCar extra, read in onCreate and checked again in finish. It is null when the
     * extra is absent, which the equalsIgnoreCase calls on the literals tolerate.
     */
    private String tagCarStr;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_main);
        ButterKnife.bind(this);
        // The listener is registered before the tagCar branches, so tab changes they cause can
        // reach onCheckedChanged.
        registerListener();

        tagCarStr = getIntent().getStringExtra("tagCar");

        // 客服
        if ("car_msg".equalsIgnoreCase(tagCarStr)) {
            // For car_msg, only the chat opens and no fragment is placed in the frame. Without a
            // login, openKeFu sends the user to log in and finishes.
            openKeFu();
        } else if ("car_garage".equalsIgnoreCase(tagCarStr)) {
            // 爱车管理
            rgCarBottomGroup.findViewById(R.id.rb_my_garage).performClick();
        } else {
            // 进入车的主页
            switchFragment(new CarFragment());
            rgCarBottomGroup.check(R.id.rb_car);
        }

        if (MyApplication.isLogin()) {
            // 根据客服未读消息数切换消息图标
            try {
                // Gets the customer-service conversation from the IM SDK, creating it if needed,
                // to read its unread count. A RuntimeException is printed, and the icon keeps its
                // layout default.
                YWIMKit mIMKit = (YWIMKit) YWAPI.getIMKitInstance(
                        PrefUtils.getString("im_uid", ""), "YOUR_IM_APP_KEY");
                YWConversation ywConversation = mIMKit
                        .getConversationService().getConversationCreater()
                        .createConversationIfNotExist(
                                new EServiceContact(ChatConstant.KeFuAccount, 0));
                int unreadCount = ywConversation.getUnreadCount();
                Drawable drawableUnRead = getResources().getDrawable(R.mipmap.message_unselected_had_icon);
                Drawable drawableRead = getResources().getDrawable(R.mipmap.message_unselected_icon);

                if (unreadCount > 0) {

                    // Only the top drawable of the message button changes: 3 unread messages pick
                    // the icon with the unread mark, and 0 picks the plain one.
                    rbMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawableUnRead, null, null);
                } else {

                    rbMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawableRead, null, null);
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        AnalyticsUtils.onEvent(this, "car");
    }

    @Override
    public void finish() {
        // Overriding finish covers every exit, including the finish calls in openKeFu and
        // goToLoginActivity, so a carSpecial caller always gets result code 12.
        if ("carSpecial".equalsIgnoreCase(tagCarStr)) {

            setResult(12, new Intent());
        }
        super.finish();
    }

    /**
     * 客服
     */
    private void openKeFu() {
        if (MyApplication.isLogin()) {
            OpenIMUtils.getInstance().openImCustomActivityFromCarHome(this);
        } else {
            UIUtils.goToLogin(0);
            finish();
        }
    }

    private void registerListener() {
        rgCarBottomGroup.setOnCheckedChangeListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCheckedChanged(TabBarGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_main_home:

                // The home tab leaves this screen: UIUtils.switchTabPager is given tab 0, then
                // onBackPressed returns.
                UIUtils.switchTabPager(this, 0);
                onBackPressed();
                break;
            case R.id.rb_car:

                switchFragment(new CarFragment());
                break;
            case R.id.rb_message:
                // The selected icon is set before the login check, so it shows even when the user
                // is then sent to log in.
                Drawable messageSelectedIcon = getResources().getDrawable(R.mipmap.message_selected_icon);
                rbMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, messageSelectedIcon, null, null);
                if (MyApplication.isLogin()) {
                    openKeFu();
                } else {
                    goToLoginActivity();
                }
                break;
            case R.id.rb_my_garage:

                if (MyApplication.isLogin()) {
                    switchFragment(new MyGarageFragment());
                } else {
                    goToLoginActivity();
                }
                break;
        }
    }

    private void goToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Marks carhome as the origin of the login request, then closes this screen instead of
        // leaving it under the login page.
        intent.putExtra("from", "carhome");
        startActivity(intent);
        finish();
    }

    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_car_module_content, fragment);
        // Each call replaces whatever fragment the frame holds. commitAllowingStateLoss lets the
        // switch go through even after the state is saved, but such a change can be lost on
        // restore.
        ft.commitAllowingStateLoss();
    }

}
