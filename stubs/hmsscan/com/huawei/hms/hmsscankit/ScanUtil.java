/* Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan), which no registry serves: only the members this app calls. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Starts the kit's camera scanning screen, whose result comes back to onActivityResult with an
 * {@link com.huawei.hms.ml.scan.HmsScan} under {@link #RESULT}. The stand-in has no scanning
 * screen: startScan opens nothing and returns {@link #ERROR_NO_SCANNER}.
 */
public final class ScanUtil {

    /** Intent extra holding the HmsScan result. */
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;
    /** Returned by startScan: there is no scanner behind the stand-in. */
    public static final int ERROR_NO_SCANNER = -1;

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_SCANNER;
    }
}
