/* Stand-in for flutter_boost (com.idlefish.flutterboost), which no registry serves: only the members this app
 * calls. No Flutter page can render here: a Flutter route opens an empty container that says it is unavailable. */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

/**
 * The hybrid-stack entry point: keeps the app's delegate and the engine, tracks the activity on top and opens
 * routes through the delegate. Events sent to Flutter go nowhere.
 */
public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private Activity topActivity;
    private Application tracked;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /** Told once the engine exists, so the app can add its plug-ins. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (tracked != application) {
            tracked = application;
            topActivity = null;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    topActivity = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    topActivity = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (topActivity == activity) {
                        topActivity = null;
                    }
                }
            });
        }
        if (engine == null) {
            engine = new FlutterEngine(application);
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterBoostDelegate plugin() {
        return delegate;
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    /** The activity last created or resumed, null before any. */
    public Activity currentActivity() {
        return topActivity;
    }

    /** Opens a Flutter route through the delegate. */
    public void open(FlutterBoostRouteOptions options) {
        if (delegate != null) {
            delegate.pushFlutterRoute(options);
        }
    }

    /** Sends an event to the Dart side; with no Dart side it is dropped. */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
    }
}
