/*
 * Checks that a saved token is valid while its expires_in lifetime runs. Once that lifetime has
 * passed, TokenUtils reports the token expired and LoginHelper no longer sees a logged-in user or
 * keeps the user info.
 */
package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.http.bean.TokenBean;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;
import com.garbezo.xiaoba.life.user.util.LoginHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

/** http.utils.TokenUtils: a saved token counts until its lifetime (expires_in) has passed; then the user is out. */
@RunWith(LifeTestRunner.class)
public class TokenUtilsTest {

    /**
     * The token and its lifetime are pasted into the JSON text as they are, so the token must hold
     * no quote or backslash; Gson then sets the fields by their JSON names.
     */
    private static TokenBean token(String token, long expiresIn) {
        return new Gson().fromJson("{\"token_type\":\"Bearer\",\"token\":\"" + token + "\",\"expires_in\":" + expiresIn + "}",
                TokenBean.class);
    }

    @Test
    public void aTokenPastItsLifetimeIsGoneAndLogsTheUserOut() throws InterruptedException {
        FirstLaunchUtils.asNotFirstLaunch();
        // Saves user 1001 first, so the later null from obtainUserInfo shows that the expiry
        // removed it.
        LoginHelper.saveUserInfo(new Gson().fromJson("{\"id\":1001,\"username\":\"13800000001\"}", UserInfoBean.class));

        TokenUtils.saveAuthorization(token("live-token", 3600));
        assertFalse(TokenUtils.isExpired());
        assertEquals("live-token", TokenUtils.obtainAuthorization());
        assertTrue(LoginHelper.isLogin());

        // A lifetime of 0 is over as soon as the token is saved.
        TokenUtils.saveAuthorization(token("old-token", 0));
        // Waiting 5 ms moves the clock past the save instant, so the zero lifetime has strictly
        // passed when isExpired checks it.
        Thread.sleep(5);
        assertTrue(TokenUtils.isExpired());
        assertFalse(LoginHelper.isLogin());
        assertNull(LoginHelper.obtainUserInfo());
    }
}
