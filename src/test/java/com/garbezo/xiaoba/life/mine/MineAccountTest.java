/*
 * Drives the logged-in account screens of member 1001 and checks each action twice: once on the
 * screen or toast, and once on the test server's state through read and state(). The covered flows
 * are settings, addresses, favourites, nickname, avatar, password and version updates. Most tests
 * wait on a server row rather than a widget, because the screen can change before the request
 * lands. The two version tests insert an app_versions row before logging in, so the check the app
 * makes already sees it.
 */
package com.garbezo.xiaoba.life.mine;

import static com.garbezo.xiaoba.life.mine.MineSteps.read;
import static com.garbezo.xiaoba.life.mine.MineSteps.state;
import static com.garbezo.xiaoba.life.mine.MineSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.home.HomeMallTest;
import com.garbezo.xiaoba.life.imagepicker.activity.ImageGridActivity;
import com.garbezo.xiaoba.life.imagepicker.util.ImagePickerUtils;
import com.garbezo.xiaoba.life.media.ImagePickTest;
import com.garbezo.xiaoba.life.mine.activity.CollectActivity;
import com.garbezo.xiaoba.life.mine.activity.FeedbackActivity;
import com.garbezo.xiaoba.life.mine.activity.LogoffuserActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingAddressListActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingAddressUpdateActivity;
import com.garbezo.xiaoba.life.mine.activity.SettingMainActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.wheelpicker.widget.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Base64;
import java.util.List;

import lifeserver.State;

/** Settings, addresses, favourites, nickname, avatar, password and log-off. */
@RunWith(LifeTestRunner.class)
public class MineAccountTest {

    static {
        // Runs once as the class loads, before any @Before method or test.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Runs before every test, ahead of the rows that some tests insert at the start of their
        // bodies.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Returns a Gson deep copy of user 1001's row, so assertions look at a snapshot rather than
     * the live row the server may still change.
     */
    private static JsonObject user() {
        return read(() -> state().userById(1001).deepCopy());
    }

    private static List<JsonObject> addresses() {
        // Keeps only member 1001's rows. The tests take index 2 as the newly added address,
        // expecting the two seeded ones to come first.
        return read(() -> state().findAll("addresses", a -> State.num(a, "memberId") == 1001));
    }

    @Test
    public void settingsOpenFromTheMineTabAndTheRecommendationSwitchIsSaved() {
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.iv_mine_setting);
        assertTrue(app.top() instanceof SettingMainActivity);
        app.waitUntil("the settings", () -> app.texts().contains("林小满"));

        // The seeded setting is taken as on, so one tap must leave guess_like saved as 0.
        app.tap(R.id.iv_personalized_recommendation_switch);
        app.waitUntil("the switch saved", () -> read(() ->
                State.num(state().find("mine_member_settings", "memberId", 1001), "guess_like")) == 0);

        // The version check: the seed's newest version is the running one.
        app.tap(R.id.rl_version_update);
        app.waitUntil("the version answer", () -> toast().contains("当前版本为最新版本"));
    }

    /** 注销账号 of the account security passes the check, shows the log-off notice and applies by feedback. */
    @Test
    public void logOffOpensFromTheAccountSecurity() {
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.iv_mine_setting);
        app.tap("账户与安全");
        app.tap("注销账号");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof LogoffuserActivity);
        app.waitUntil("the notice", () -> app.texts().contains("账号注销须知"));
        app.tap("申请注销");
        app.tap("确定");
        assertTrue(AppDriver.describe(app.top()), app.top() instanceof FeedbackActivity);
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/address/list", null);
        assertTrue(app.top() instanceof SettingAddressListActivity);
        app.waitUntil("the addresses", () -> app.texts().contains("浙江省杭州市西湖区 文三路100号 3幢501室"));

        // Edit the first one.
        MineSteps.tapInRow(app, "浙江省杭州市西湖区 文三路100号 3幢501室", R.id.tv_edit);
        assertTrue(app.top() instanceof SettingAddressUpdateActivity);
        app.type(R.id.et_detail_address, "文三路100号 5幢202室");
        app.tap(R.id.btn_finish);
        // Row id 1 is the first address edited above; the wait ends only once its detail field
        // holds the new text.
        app.waitUntil("the update", () -> "文三路100号 5幢202室".equals(State.str(read(() -> state().byId("addresses", 1)), "detail")));
        assertEquals("保存成功", toast());

        // Add one, picking the area from the server's list.
        app.tap(R.id.ll_bottom);
        assertTrue(app.top() instanceof SettingAddressUpdateActivity);
        app.type(R.id.et_name, "周一帆");
        app.type(R.id.et_phone, "13800000002");
        app.type(R.id.et_detail_address, "学院路8号");
        app.tap(R.id.btn_finish);
        // Finishing before an area is chosen is refused with this toast, and nothing is saved, so
        // the count stays at two.
        assertEquals("请选择所在地区", toast());
        app.tap(R.id.tv_area_address);
        // Confirming the area popup without scrolling keeps its first entries, which is why the
        // saved area is "浙江省 杭州市 西湖区".
        MineSteps.tapInPopup(app, "确定");
        app.tap(R.id.btn_finish);
        // Two seeded addresses plus the new one make three.
        app.waitUntil("the new address", () -> addresses().size() == 3);
        JsonObject added = addresses().get(2);
        assertEquals("周一帆", State.str(added, "name"));
        assertEquals("浙江省 杭州市 西湖区", State.str(added, "area"));

        // Delete the second one.
        app.waitUntil("the list again", () -> app.texts().contains("浙江省杭州市西湖区 学院路8号"));
        MineSteps.tapInRow(app, "浙江省杭州市滨江区 江南大道200号 公司前台", R.id.tv_edit);
        app.tap("删除地址");
        app.tap("确认");
        app.waitUntil("the delete", () -> addresses().size() == 2);
        // Besides the count, checks that the deleted row was id 2, the 江南大道 address, and not some
        // other one.
        assertFalse(addresses().stream().anyMatch(a -> State.num(a, "id") == 2));
    }

    /** A Hong Kong contact number of a new address is saved with its area code, as the login screen sends one. */
    @Test
    public void anAddressPhoneOfAnotherAreaCodeIsSavedWithIt() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/address/list", null);
        app.waitUntil("the addresses", () -> app.texts().contains("浙江省杭州市西湖区 文三路100号 3幢501室"));
        app.tap(R.id.ll_bottom);
        assertTrue(app.top() instanceof SettingAddressUpdateActivity);
        app.type(R.id.et_name, "周一帆");

        // The code picker (five rows): the finger pulls the wheel down (it stands at its top and stays), then up by one
        // row, holds and lifts, so 中国香港 +852 stands in the middle.
        app.tap(R.id.tv_phone_code);
        // Finds the WheelView inside the latest popup window, the code picker that tv_phone_code
        // opened.
        View wheel = app.reachable(HomeMallTest.shown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), WheelView.class, false));
        float x = wheel.getWidth() / 2f;
        // Starting the drag below the centre by one more than the touch slop makes the first MOVE
        // cross the slop, so the wheel treats it as a drag. For example, with a 500 px wheel and a
        // 16 px slop, the finger goes down at 250 and moves to 267.
        float y = wheel.getHeight() / 2f + ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        // One of five visible rows: with a 500 px wheel this is 100, so the later moves to y - row
        // (167 in that example) lift the content by one row.
        int row = wheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        // Five MOVE events at the same point, 100 ms apart from t+200 to t+600, hold the finger
        // still, so the lift at t+700 carries no fling speed.
        for (int i = 2; i <= 6; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - row, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y - row, 0));
        app.follow();
        MineSteps.tapInPopup(app, "确定");
        assertEquals("+852", ((TextView) app.top().findViewById(R.id.tv_phone_code)).getText().toString());

        app.type(R.id.et_phone, "51234567");
        app.tap(R.id.tv_area_address);
        MineSteps.tapInPopup(app, "确定");
        app.type(R.id.et_detail_address, "皇后大道中99号");
        app.tap(R.id.btn_finish);
        app.waitUntil("the new address", () -> addresses().size() == 3);
        // The code's digits are stored in front of the number without a plus sign: "852" +
        // "51234567" gives "85251234567".
        assertEquals("85251234567", State.str(addresses().get(2), "phone"));
    }

    @Test
    public void favouriteGoodsAndFollowedShopsAreListedAndRemoved() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/collect", null);
        assertTrue(app.top() instanceof CollectActivity);
        app.waitUntil("the goods", () -> app.texts().contains("小八精选 纯棉短袖T恤")
                && app.texts().contains("金龙鱼 花生油 1.8L"));

        // Taps the first delete button only, taking member 1001's favourites from two to one.
        app.tap(R.id.tv_delete);
        app.waitUntil("the removal", () -> read(() -> state().findAll("goods_favorites",
                f -> State.num(f, "memberId") == 1001).size()) == 1);
        assertEquals("取消收藏成功", toast());

        // The followed shops: the first (an online shop) is unfollowed.
        app.tap(R.id.tv_store);
        app.waitUntil("the shops", () -> app.texts().contains("小八自营超市") && app.texts().contains("巷口早餐铺"));
        app.tap(R.id.tv_delete);
        app.waitUntil("the unfollow", () -> read(() -> state().findAll("shop_follows",
                f -> State.num(f, "memberId") == 1001).size()) == 1);
        // The one follow left is the offline shop, so the unfollowed one was the other shop.
        assertEquals("offshop", read(() -> State.str(state().find("shop_follows", "memberId", 1001), "shop_type")));
    }

    @Test
    public void nicknameIsChangedAndAnEmptyOneIsRefused() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/setting/account/nickname", null);
        // An empty nickname is typed on purpose. It must be refused with a toast, and the stored
        // nickname must stay as seeded.
        app.type(R.id.et_nick_name, "");
        app.tap(R.id.tv_commit_modify);
        assertEquals("请输入昵称", toast());
        assertEquals("林小满", State.str(user(), "nickname"));

        app.type(R.id.et_nick_name, "小满同学");
        app.tap(R.id.tv_commit_modify);
        app.waitUntil("the new nickname", () -> "小满同学".equals(State.str(user(), "nickname")));
        app.waitUntil("the success toast", () -> MineSteps.toastShown("昵称修改成功"));
    }

    @Test
    public void theAvatarIsChangedToAPictureOfTheAlbum() throws IOException {
        ImagePickTest.fillDeviceAlbum();
        AppDriver app = MineSteps.loggedIn();
        // The avatar of the mine tab opens the personal data page.
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.iv_user_icon);
        Activity security = app.top();
        assertTrue(app.texts().contains("个人资料"));
        // Sets the picker up before the album opens; the done label below reads 完成(1/1) under that
        // setup.
        ImagePickerUtils.initImagePicker(false, 1, 0, 0);
        app.tap("头像");
        app.tap("从相册选择");
        Activity grid = app.top();
        assertTrue(grid instanceof ImageGridActivity);
        RecyclerView list = grid.findViewById(com.garbezo.xiaoba.life.imagepicker.R.id.recycler);
        // The grid must show three cells before the first is tapped, since its view holder exists
        // only once bound.
        app.waitUntil("the album", () -> list.getChildCount() == 3);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.garbezo.xiaoba.life.imagepicker.R.id.iv_thumb));
        app.tap("完成(1/1)");
        // The picker answers the account screen, as the system hands a result back.
        shadowOf(security).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(),
                shadowOf(grid).getResultIntent());

        // The picture goes up to the user space through the Qiniu library; the new head picture is its URL.
        app.waitUntil("the new avatar", () -> State.str(user(), "head_pic").startsWith(
                AppDriver.server().baseUrl() + "qiniu/user/user-portrait-"));
        String head = State.str(user(), "head_pic");
        // The stored file's key is the part of head_pic after its last slash; for a head of
        // ".../user/user-portrait-7" the key is "user-portrait-7".
        JsonObject file = read(() -> state().find("uploaded_files", "key", head.substring(head.lastIndexOf('/') + 1)));
        assertEquals("user", State.str(file, "bucket"));
        assertEquals(1001, State.num(file, "member_id"));
        // The upload is kept as Base64 text; decoding it must give at least one byte.
        assertTrue(Base64.getDecoder().decode(State.str(file, "data")).length > 0);
        assertTrue(MineSteps.toastShown("图片上传成功"));
    }

    @Test
    public void loginPasswordIsChangedWithTheSmsCodeAndAWrongCodeIsRefused() {
        AppDriver app = MineSteps.loggedIn();
        app.route("xblife://mine/setting/account/index", null);
        app.tap("修改登录密码");
        app.waitUntil("the phone", () -> app.texts().contains("13800000001"));
        app.tap(R.id.tv_get_identify_code);
        app.waitUntil("the code sent", () -> read(() -> state().smsSent.size()) == 1);
        // The real code is taken from the server's SMS record, so the test needs no fixed code.
        String code = read(() -> state().smsSent.get(0).code);

        // Chooses a code that surely differs from the sent one: "111111" when the sent code is
        // "000000", otherwise "000000".
        app.type(R.id.et_identify_number, code.equals("000000") ? "111111" : "000000");
        app.type(R.id.et_password, "newpass88");
        app.type(R.id.et_confirm_password, "newpass88");
        app.tap(R.id.tv_commit_modify);
        // Waits for any toast without 成功, then checks that the password stayed as seeded.
        app.waitUntil("the refusal", () -> !toast().isEmpty() && !toast().contains("成功"));
        assertEquals("abc12345", State.str(user(), "password"));

        // Only the code is retyped; both password boxes still hold newpass88 from the refused try.
        app.type(R.id.et_identify_number, code);
        app.tap(R.id.tv_commit_modify);
        app.waitUntil("the new password", () -> "newpass88".equals(State.str(user(), "password")));
        assertEquals("修改密码成功", toast());
    }

    /** The version check compares versions part by part: 2.8.10.0 is newer than the running 2.8.7.9. */
    @Test
    public void aNewerVersionWithATwoDigitPartIsOffered() {
        // Holds the state's monitor while inserting, as read does for the other accesses, before
        // the app is started.
        synchronized (state()) {
            // A comparison of the parts as text would rank "10" below "7". The offer must still
            // appear, because 10 is greater than 7.
            state().insert("app_versions", JsonParser.parseString("{\"version\":\"2.8.10.0\",\"minimum_version\":\"2.5.0\","
                    + "\"client_type\":\"android\",\"app_type\":1,\"status\":1,"
                    + "\"apk_url\":\"https://downloads.invalid/app-2.8.10.0.apk\",\"update_log\":\"新增两位数版本\"}")
                    .getAsJsonObject());
        }
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.iv_mine_setting);
        app.tap(R.id.rl_version_update);
        app.waitUntil("the update offered", () -> app.texts().contains("新增两位数版本"));
    }

    /** A forced update whose download fails says so and closes its progress, back to the offer, whose button tries again. */
    @Test
    public void aFailedForcedUpdateDownloadSaysSoAndCanBeTriedAgain() {
        synchronized (state()) {
            // minimum_version equals version, which makes the update forced; the apk_url points at
            // the test server's own path.
            state().insert("app_versions", JsonParser.parseString("{\"version\":\"2.8.10.0\",\"minimum_version\":\"2.8.10.0\","
                    + "\"client_type\":\"android\",\"app_type\":1,\"status\":1,\"apk_url\":\""
                    + AppDriver.server().baseUrl() + "qiniu/qiniudns/app-2.8.10.0.apk\",\"update_log\":\"必须更新的版本\"}")
                    .getAsJsonObject());
        }
        AppDriver app = MineSteps.loggedIn();
        app.tap("我的");
        app.waitUntil("the profile", () -> app.texts().contains("林小满"));
        app.tap(R.id.iv_mine_setting);
        app.tap(R.id.rl_version_update);
        app.waitUntil("the forced update offered", () -> app.texts().contains("必须更新的版本"));
        // Keeps the offer dialog, because AppDriver.dialog() stops returning it once the download
        // has failed.
        Dialog offer = AppDriver.dialog();

        app.tap("立即更新");
        app.waitUntil("the download's failure", () -> toast().startsWith("下载出错"));
        // After the failure no dialog is returned as current, yet the offer is still showing: only
        // the progress has closed.
        assertTrue(AppDriver.dialog() == null && offer.isShowing());
        Toast failed = ShadowToast.getLatestToast();
        // Taps inside the offer's own window, since AppDriver.dialog() no longer returns it.
        app.tapText(offer.getWindow().getDecorView(), "立即更新");
        // A new toast object with the same failure text proves a second attempt ran, not a stale
        // toast.
        app.waitUntil("the download tried again", () -> ShadowToast.getLatestToast() != failed && toast().startsWith("下载出错"));
    }
}
