/*
 * Submits a feedback from the third-party feedback screen, opened with module_type 2, and checks
 * the row the server stored for it.
 */
package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallFeedbackActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import lifeserver.State;

/** Feedback for the third-party services: a train-ticket feedback goes to the train service. */
@RunWith(LifeTestRunner.class)
public class ThreeMallFeedbackTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void trainFeedbackIsStoredForTheTrainService() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        Bundle bundle = new Bundle();
        // module_type 2 selects the train service, so the stored row's module must be
        // "third-train".
        bundle.putInt("module_type", 2);
        app.route("xblife://threemall/three/mall/feedback", bundle);
        assertTrue(app.top() instanceof ThreeMallFeedbackActivity);

        app.tap(R.id.rl_select_feedback_type);
        app.tap("意见或建议");
        app.tap("确定");
        app.type(R.id.et_problem, "希望购票页面可以显示更多的候补车次信息");
        app.tap(R.id.tv_commit);

        State state = AppDriver.server().state();
        // The store starts with one feedback, so a size of two means this one was stored; the
        // newer row is at index 1.
        app.waitUntil("stored", () -> {
            synchronized (state) {
                return state.list("feedbacks").size() == 2;
            }
        });
        List<JsonObject> feedbacks = state.list("feedbacks");
        assertEquals("third-train", State.str(feedbacks.get(1), "module"));
        // The chosen 意见或建议 is stored as type "2".
        assertEquals("2", State.str(feedbacks.get(1), "type"));
    }
}
