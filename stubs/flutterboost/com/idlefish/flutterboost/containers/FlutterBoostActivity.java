/* Stand-in for flutter_boost (com.idlefish.flutterboost), which no registry serves: only the members this app
 * calls. No Flutter page can render here: a Flutter route opens an empty container that says it is unavailable. */
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The container of one Flutter page. With no engine to draw the page it shows an empty container with a line
 * saying the page is unavailable here.
 */
public class FlutterBoostActivity extends Activity {

    static final String EXTRA_URL = "url";
    static final String EXTRA_URL_PARAM = "url_param";
    static final String EXTRA_UNIQUE_ID = "unique_id";
    static final String EXTRA_BACKGROUND_MODE = "background_mode";
    static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    /** Shown in place of the Flutter page. */
    public static final String UNAVAILABLE_TEXT = "Flutter page unavailable";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.opaque) {
            container.setBackgroundColor(Color.WHITE);
        }
        TextView notice = new TextView(this);
        notice.setText(UNAVAILABLE_TEXT);
        container.addView(notice, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(container);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent().getStringExtra(EXTRA_BACKGROUND_MODE);
        return mode == null ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
                : FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode);
    }

    /** The route this container shows. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Serializable params = getIntent().getSerializableExtra(EXTRA_URL_PARAM);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<String, Object>();
    }

    public String getUniqueId() {
        return getIntent().getStringExtra(EXTRA_UNIQUE_ID);
    }

    /** Builds the intent that opens a container on the shared engine. */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();
        private boolean destroyEngineWithActivity;
        private String uniqueId;
        private String url;
        private HashMap<String, Object> urlParams;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode.name();
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            destroyEngineWithActivity = destroy;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            urlParams = params == null ? null : new HashMap<>(params);
            return this;
        }

        /**
         * No cached engine id is put in this stub's intent, unlike flutter_boost, whose builder
         * also names the shared engine so that the container attaches to it.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(EXTRA_BACKGROUND_MODE, backgroundMode);
            intent.putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
            intent.putExtra(EXTRA_UNIQUE_ID, uniqueId);
            intent.putExtra(EXTRA_URL, url);
            if (urlParams != null) {
                intent.putExtra(EXTRA_URL_PARAM, urlParams);
            }
            return intent;
        }
    }
}
