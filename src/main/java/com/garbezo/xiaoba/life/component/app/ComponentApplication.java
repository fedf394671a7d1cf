/*
 * Sets up the application and records the lifecycle of every activity and of the fragments those
 * activities manage directly. onCreate runs the base setup, registers one SimpleLifecycle for all
 * activities, initializes EventManager, and switches UIRouter to the shared log tag with debug on.
 * SimpleLifecycle logs each callback and keeps FragmentActivity instances in the static activities
 * list from creation to destruction. It also registers itself on each such activity's support
 * fragment manager, so fragment events reach the same object. Resume and pause of BaseActivity
 * subclasses, and of BaseFragment subclasses whose statistics flag is set, are passed on to
 * ShareStatisticsUtils.
 */
package com.garbezo.xiaoba.life.component.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;

import java.util.ArrayList;

import org.github.jimu.msg.EventManager;

public class ComponentApplication extends BaseApplication {

    /**
     * Shared, unsynchronized list of live FragmentActivity instances. An entry is added in
     * onActivityCreated and removed in onActivityDestroyed, so a plain Activity never appears
     * here.
     */
    public static ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // One SimpleLifecycle instance serves every activity, so any state it holds is shared
        // across all of them. Registering it in Application.onCreate lets it see each activity's
        // creation.
        registerActivityLifecycleCallbacks(new SimpleLifecycle());
        EventManager.init(this);
        UIRouter.getLogger().setDefaultTag(BaseApplication.LOG_TAG);
        UIRouter.enableDebug();
    }


    public static class SimpleLifecycle extends FragmentManager.FragmentLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {

        /**
         * Overwritten each time a FragmentActivity is created, so it holds only the latest one's
         * manager. onActivityDestroyed asks the activity for its own manager instead of reading
         * this field.
         */
        private FragmentManager fragmentManager;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogCatUtils.insert("onActivityCreated=== " + activity.getClass().getName());
            if (activity instanceof FragmentActivity) {
                activities.add(activity);
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // recursive is false, so only fragments added directly to this activity's manager
                // are reported, not fragments nested inside them. Because the same object is
                // registered for every activity, the fm argument of each callback tells which
                // manager sent the event.
                fragmentManager.registerFragmentLifecycleCallbacks(this, false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogCatUtils.insert("onActivityStarted " + activity.getClass().getName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogCatUtils.insert("onActivityResumed " + activity.getClass().getName());
            // Only BaseActivity subclasses feed the share statistics; other tracked activities are
            // logged but not counted. The same check in onActivityPaused keeps each resume report
            // matched by a pause report.
            if (activity instanceof BaseActivity) {
                LogUtils.d("share statistics onActivityResume: " + activity.getClass().getSimpleName());
                ShareStatisticsUtils.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogCatUtils.insert("onActivityPaused " + activity.getClass().getName());
            if (activity instanceof BaseActivity) {
                LogUtils.d("share statistics onActivityPause: " + activity.getClass().getSimpleName());
                ShareStatisticsUtils.onActivityPause(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogCatUtils.insert("onActivityStopped " + activity.getClass().getName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            LogCatUtils.insert("onActivitySaveInstanceState " + activity.getClass().getName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogCatUtils.insert("onActivityDestroyed " + activity.getClass().getName());
            // Only a FragmentActivity was registered and tracked. Removal from the list also
            // happens inside this check.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                // ArrayList.remove(Object) drops the first equal entry and leaves the list
                // unchanged if the activity is not in it.
                activities.remove(activity);
            }
        }

        @Override
        public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
            // The two pre-callbacks log at warning level through LogUtils rather than through
            // LogCatUtils.insert, unlike the other callbacks here.
            LogUtils.w("onFragmentPreAttached " + f.getClass().getName());
        }

        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
            LogCatUtils.insert("onFragmentAttached " + f.getClass().getName());
        }

        @Override
        public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            LogUtils.w("onFragmentPreCreated " + f.getClass().getName());
        }

        @Override
        public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            LogCatUtils.insert("onFragmentCreated " + f.getClass().getName());
        }

        @Override
        public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
            LogCatUtils.insert("onFragmentActivityCreated=== " + f.getClass().getName());
        }

        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            LogCatUtils.insert("onFragmentViewCreated " + f.getClass().getName());
        }

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentStarted " + f.getClass().getName());
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentResumed " + f.getClass().getName());
            // Both conditions must hold; a fragment outside BaseFragment, or one whose
            // getIsStatistics returns false, is only logged. The pause check mirrors this one, so
            // reports stay paired as long as the flag does not change while the fragment is
            // resumed.
            if ((f instanceof BaseFragment) && ((BaseFragment) f).getIsStatistics()) {
                ShareStatisticsUtils.onFragmentResume(f);
            }
        }

        @Override
        public void onFragmentPaused(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentPaused " + f.getClass().getName());
            if ((f instanceof BaseFragment) && ((BaseFragment) f).getIsStatistics()) {
                ShareStatisticsUtils.onFragmentPause(f);
            }
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentStopped " + f.getClass().getName());
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
            LogCatUtils.insert("onFragmentSaveInstanceState " + f.getClass().getName());
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentViewDestroyed " + f.getClass().getName());
        }

        @Override
        public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentDestroyed " + f.getClass().getName());
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment f) {
            LogCatUtils.insert("onFragmentDetached " + f.getClass().getName());
        }
    }

}
