/*
 * Drives the app's train passenger screens for member 1001 and checks the server's stored
 * passenger rows after each step. Each test starts from a reset server state. openAddPassenger
 * logs in and opens the list, then the add form; fill types a new passenger and submits.
 * passengers() reads the stored rows to see what the app's requests changed. The counts rest on
 * 1001 having two rows at the start: a save shows as a third row, and a refused save leaves two.
 */
package com.garbezo.xiaoba.life.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.activity.TrainAddOrEditPassengerActivity;
import com.garbezo.xiaoba.life.train.activity.TrainPassengerListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/**
 * Train passengers: the list from the server, adding one, the server's check of the ID number; linking the
 * 12306 account and syncing its passengers.
 */
@RunWith(LifeTestRunner.class)
public class TrainPassengerTest {

    static {
        // Runs when the class loads, so AppDriver.server() is first called before any @Before or
        // test method.
        AppDriver.server();
    }

    @Before
    public void fresh() {
        // Resets the server before each test, so the counts of 2 and 3 below come from the seeded
        // rows and never from an earlier test's additions.
        AppDriver.freshServer();
        // Marks the app as past its first launch before the test calls launch().
        FirstLaunchUtils.asNotFirstLaunch();
    }

    /**
     * Returns member 1001's passenger rows in the order findAll gives them; the tests treat index
     * 2 as the row added or synced last.
     */
    private static List<JsonObject> passengers() {
        State state = AppDriver.server().state();
        // The read holds the state's monitor, the same lock the tests take around their other
        // reads and writes of the state.
        synchronized (state) {
            return state.findAll("train_passengers", p -> State.num(p, "member_id") == 1001);
        }
    }

    private AppDriver openAddPassenger() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://train/passenger/list", null);
        assertTrue(app.top() instanceof TrainPassengerListActivity);
        // Waits for the list to load from the server. The two checks after it need that load: one
        // seeded passenger of 1001 shows, and a name from another member does not.
        app.waitUntil("passengers", () -> app.texts().contains("林小满"));
        assertTrue(app.texts().contains("林大海"));
        assertFalse(app.texts().contains("周一帆"));
        app.tap(R.id.rl_add_passenger);
        assertTrue(app.top() instanceof TrainAddOrEditPassengerActivity);
        return app;
    }

    private static void fill(AppDriver app, String idNumber) {
        app.type(R.id.et_account, "林小雨");
        app.tap(R.id.cb_gender_female);
        app.type(R.id.et_id_number, idNumber);
        app.type(R.id.et_phone_number, "13611112222");
        app.tap(R.id.tv_sure);
    }

    @Test
    public void addsAPassenger() {
        AppDriver app = openAddPassenger();
        // This ID number is accepted by the server, unlike the one the refusal test types first.
        fill(app, "440304199212017897");

        // Saving is asynchronous, so the test polls the stored rows until a third one appears.
        app.waitUntil("saved", () -> passengers().size() == 3);
        JsonObject added = passengers().get(2);
        assertEquals("林小雨", State.str(added, "name"));
        // The female box was tapped, and the stored sex is expected to be 0.
        assertEquals(0, State.num(added, "sex"));
        assertEquals(1, State.num(added, "passenger_type"));
        assertEquals("1", State.str(added, "number_type"));
        app.waitUntil("back on the list", () -> app.top() instanceof TrainPassengerListActivity);
    }

    @Test
    public void syncsThePassengersOfTheLinked12306Account() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://train/authorize", null);
        app.type(R.id.et_account, "linxiaoman");
        app.type(R.id.et_password, "rail2024");
        app.type(R.id.et_idcard_last_four, "1239");
        app.tap(R.id.cb_is_agree);
        app.tap(R.id.tv_authorize);

        app.route("xblife://train/passenger/list", null);
        app.waitUntil("passengers", () -> app.texts().contains("林小满"));
        app.tap("同步乘车人");
        // 林大海 was synced before; 林秋生 comes new from 12306, marked as synced
        app.waitUntil("the synced passenger", () -> app.texts().contains("林秋生"));
        // The sync adds one row to the two seeded ones and does not store a second copy of the
        // passenger already synced.
        assertEquals(3, passengers().size());
        assertEquals(1, State.num(passengers().get(2), "is_get"));
    }

    @Test
    public void aWrongIdNumberOrATwiceAddedPassengerIsRefused() {
        AppDriver app = openAddPassenger();
        // This number differs from the accepted one only in its last digit and is refused: the
        // form stays on top and no row is stored.
        fill(app, "440304199212017890");
        assertTrue(app.top() instanceof TrainAddOrEditPassengerActivity);
        assertEquals(2, passengers().size());

        // The second number is the test's repeated-passenger case; again the form stays and the
        // count remains 2.
        app.type(R.id.et_id_number, "310115198511124566");
        app.tap(R.id.tv_sure);
        assertTrue(app.top() instanceof TrainAddOrEditPassengerActivity);
        assertEquals(2, passengers().size());
    }
}
