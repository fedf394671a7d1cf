package com.garbezo.xiaoba.life.utils;

import android.widget.TextView;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verify-code requests of the legacy screens: a Volley callback that reports whether the code
 * was sent, and the resend countdown of {@link com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils}.
 */
public class VerifyCodeUtils extends com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils {

    /** Starts the sixty-second resend countdown on the button. */
    public static void countDownTimer(TextView btnGetCode) {
        startCountDownTimer(btnGetCode);
    }

    public interface Callback {
        /**
         * @param hasVerifyCode true when the server sent the code
         */
        void onResult(boolean hasVerifyCode);
    }

    /**
     * Reports success as onResult(true); a failure or error is handled as usual (toast, login)
     * and then reported as onResult(false).
     */
    public static class CallbackWraper extends VolleyUtils.Callback {
        private final Callback callback;

        public CallbackWraper(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            callback.onResult(true);
        }

        @Override
        public void onFailure(JSONObject jsonObject) {
            super.onFailure(jsonObject);
            callback.onResult(false);
        }

        @Override
        public void onError(VolleyError error) {
            super.onError(error);
            callback.onResult(false);
        }
    }
}
