/*
 * Robolectric tests that drive the points phone through AppDriver against the in-process server:
 * dialing from the keypad, listing and adding address book contacts, and the empty call-record
 * view. Each test resets the server and the screen's fragment singletons, then opens the phone
 * screen after logging in. The records() and contacts() helpers read the server's rows under the
 * state's lock, keeping those with member_id 1001. Tests compare those row counts before and after
 * UI actions.
 */
package com.garbezo.xiaoba.life.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.activity.CallIntegralActivity;
import com.garbezo.xiaoba.life.call.activity.EditContactActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import com.garbezo.xiaoba.life.call.fragment.AddressBookFragment;
import com.garbezo.xiaoba.life.call.fragment.CallRecordFragment;
import com.garbezo.xiaoba.life.call.fragment.KeyboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.List;

import lifeserver.State;

/** The points phone: the address book and calling from the keypad. */
@RunWith(LifeTestRunner.class)
public class CallTest {

    static {
        // Reaching the server when the class loads makes it exist before any test method runs.
        AppDriver.server();
    }

    @Before
    public void fresh() throws ReflectiveOperationException {
        // Every test starts from the same seeded server, so the baseline counts asserted below (2
        // records, 2 contacts) hold in each test.
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
        // The screen's fragments are process singletons, cleared when destroyed; the tests' activities never are.
        for (Class<?> c : new Class<?>[]{CallRecordFragment.class, KeyboardFragment.class, AddressBookFragment.class}) {
            // A renamed field makes getDeclaredField throw, which fails setup through the declared
            // ReflectiveOperationException.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the receiver passed is null.
            instance.set(null, null);
        }
    }

    private AppDriver openPhone() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://call/phone/main", null);
        assertTrue(app.top() instanceof CallIntegralActivity);
        return app;
    }

    private AppDriver openAddressBook() {
        AppDriver app = openPhone();
        app.tap("通讯录");
        return app;
    }

    private static List<JsonObject> records() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("call_records", r -> State.num(r, "member_id") == 1001);
        }
    }

    private static void key(AppDriver app, String number) {
        // Indexed by digit: for '3', c - '0' is 3, which picks ib_number3; a non-digit character
        // would index out of range.
        int[] keys = {R.id.ib_number0, R.id.ib_number1, R.id.ib_number2, R.id.ib_number3, R.id.ib_number4,
                R.id.ib_number5, R.id.ib_number6, R.id.ib_number7, R.id.ib_number8, R.id.ib_number9};
        for (char c : number.toCharArray()) {
            app.tap(keys[c - '0']);
        }
    }

    @Test
    public void keypadCallsANumberThroughTheServer() {
        AppDriver app = openPhone();
        key(app, "1391");
        app.tap(R.id.ib_dial);
        // "1391" is rejected on the phone without placing a call, so the record count stays at its
        // seeded 2.
        assertEquals("请输入正确的手机号码", Toasts.latest());
        assertEquals(2, records().size());

        // The keypad keeps the earlier digits, so this completes 13912345678.
        key(app, "2345678");
        app.tap(R.id.ib_dial);
        // The call reaches the server asynchronously, so the test polls for the third record
        // rather than checking at once.
        app.waitUntil("call placed", () -> records().size() == 3);
        assertEquals("13912345678", State.str(records().get(2), "call_mobile"));
    }

    private static List<JsonObject> contacts() {
        State state = AppDriver.server().state();
        synchronized (state) {
            return state.findAll("call_contacts", c -> State.num(c, "member_id") == 1001);
        }
    }

    @Test
    public void addressBookListsTheContactsAndAddsOne() {
        AppDriver app = openAddressBook();
        app.waitUntil("contacts", () -> app.texts().contains("王建国"));
        assertTrue(app.texts().contains("李娜"));
        assertFalse(app.texts().contains("赵磊"));

        app.tap(R.id.iv_add);
        assertTrue(app.top() instanceof EditContactActivity);
        app.type(R.id.et_name, "张伟");
        // Five digits are refused: the toast shows, the edit screen stays open, and no contact is
        // stored.
        app.type(R.id.et_phone_number, "12345");
        app.tap(R.id.tv_complete);
        assertEquals("请输入正确的手机号", Toasts.latest());
        assertTrue(app.top() instanceof EditContactActivity);
        assertEquals(2, contacts().size());

        // The saved mobile_list must equal this number alone, so the field holds only the retyped
        // value.
        app.type(R.id.et_phone_number, "13566667777");
        app.tap(R.id.tv_complete);

        app.waitUntil("saved", () -> contacts().size() == 3);
        JsonObject added = contacts().get(2);
        assertEquals("张伟", State.str(added, "name"));
        assertEquals("13566667777", State.str(added, "mobile_list"));
        // Saving closes the edit screen and the list reloads with the new name.
        app.waitUntil("list reloads", () -> app.top() instanceof CallIntegralActivity && app.texts().contains("张伟"));
    }

    @Test
    public void callRecordsOfAUserWithNoCallsShowTheEmptyView() {
        State state = AppDriver.server().state();
        synchronized (state) {
            // The member's call records are removed before the screen opens, so the record tab has
            // nothing to list.
            state.remove("call_records", r -> State.num(r, "member_id") == 1001);
        }
        AppDriver app = openPhone();
        app.tap("拨打记录");
        app.waitUntil("empty view", () -> app.texts().contains("暂无通话记录"));
    }
}
