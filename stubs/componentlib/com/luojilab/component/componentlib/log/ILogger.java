/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.log;

import android.util.Log;

/**
 * The component library's logger. Messages are written to logcat only once debug output is enabled.
 */
public interface ILogger {

    String DEFAULT_TAG = "DDComponent";

    ILogger logger = new DefaultLogger();

    void showLog(boolean show);

    void setDefaultTag(String tag);

    void info(String tag, String message);

    void monitor(String message);

    /** Logcat-backed logger; tags left empty fall back to the default tag. */
    class DefaultLogger implements ILogger {

        private volatile boolean showLog = false;
        private volatile String defaultTag = DEFAULT_TAG;

        @Override
        public void showLog(boolean show) {
            showLog = show;
        }

        @Override
        public void setDefaultTag(String tag) {
            defaultTag = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        }

        private String tag(String tag) {
            return tag == null || tag.isEmpty() ? defaultTag : tag;
        }

        @Override
        public void info(String tag, String message) {
            if (showLog) {
                Log.i(tag(tag), String.valueOf(message));
            }
        }

        @Override
        public void monitor(String message) {
            if (showLog) {
                Log.d(defaultTag + "::monitor", String.valueOf(message));
            }
        }
    }
}
