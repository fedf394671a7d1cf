package com.quatatix.vivatb.common.logger;

import android.util.Log;

/**
 * Loggers of the ad SDK. Messages are built lazily by a {@link Message} and written to logcat
 * only while debug output is on (set through the SDK's debug setting).
 */
public final class LogFactory {

    private static volatile boolean debug;
    private static final Logger LOGGER = new Logger("WindMill");
    private static final Logger DEBUGGER = new Logger("WindMill-Debug");

    private LogFactory() {
    }

    /** Supplies a log message only when it is written. */
    public interface Message {
        String get();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getDebugger() {
        return DEBUGGER;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static final class Logger {
        private final String defaultTag;

        Logger(String defaultTag) {
            this.defaultTag = defaultTag;
        }

        public boolean isDebug() {
            return debug;
        }

        public void d(String tag, Message message) {
            if (debug) {
                Log.d(tag, String.valueOf(message.get()));
            }
        }

        public void i(String tag, Message message) {
            if (debug) {
                Log.i(tag, String.valueOf(message.get()));
            }
        }

        public void w(String tag, Message message) {
            if (debug) {
                Log.w(tag, String.valueOf(message.get()));
            }
        }

        /** Errors are always written. */
        public void e(String tag, Message message) {
            Log.e(tag, String.valueOf(message.get()));
        }

        public void e(Message message) {
            e(defaultTag, message);
        }
    }
}
