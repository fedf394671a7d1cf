/* Stand-in for the Alibaba account auth SDK bundled with Baichuan (com.ali.auth.third), which no registry serves: only the members this app calls. */
package com.ali.auth.third.ui.context;

import android.content.Intent;

/**
 * Receives activity results meant for the auth SDK's login pages. The stand-in opens no such
 * page, so no result is ever its own: it returns false and does nothing.
 */
public final class CallbackContext {

    private CallbackContext() {
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
