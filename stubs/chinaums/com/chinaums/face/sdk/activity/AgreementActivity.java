/* Stand-in for the ChinaUMS face recognition SDK (com.chinaums.face.sdk), which no registry serves: only the members this app calls. */
package com.chinaums.face.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The SDK's agreement screen that starts face binding. The stand-in has no binding flow: it
 * finishes at once with RESULT_CANCELED, as if the user declined.
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
