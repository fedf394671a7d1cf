/* Stand-in for the Huawei HMS Scan Kit (com.huawei.hms.hmsscankit / com.huawei.hms.ml.scan), which no registry serves: only the members this app calls. */
package com.huawei.hms.ml.scan;

/** Which code formats a scan looks for; the app only ever asks for the default (all of them). */
public class HmsScanAnalyzerOptions {

    HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
