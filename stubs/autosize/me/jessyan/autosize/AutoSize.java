/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: only the members this app calls. */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Screen adaptation by density: sets the density of an Activity's (and the Application's) display metrics so that
 * the design width (or height) in dp fills the screen. The global design size comes from the manifest meta-data
 * "design_width_in_dp" / "design_height_in_dp"; activities implementing {@link CustomAdapt} use their own.
 * {@link InitProvider} (declared in the manifest) adapts every activity as it is created.
 */
public final class AutoSize {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static int sDesignWidthInDp = -1;
    private static int sDesignHeightInDp = -1;
    private static boolean sLifecycleRegistered;

    private AutoSize() {
    }

    /** Adapts the activity to the global design width, from the manifest. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity == null) {
            return;
        }
        readDesignSize(activity);
        if (sDesignWidthInDp > 0) {
            autoConvertDensity(activity, sDesignWidthInDp, true);
        } else if (sDesignHeightInDp > 0) {
            autoConvertDensity(activity, sDesignHeightInDp, false);
        }
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        autoConvertDensity(activity, designWidthInDp, true);
    }

    /**
     * Sets the density so that sizeInDp dp span the screen's width (isBaseOnWidth) or height. A size of 0 or less
     * leaves the metrics as they are.
     */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        if (screenSize <= 0 || system.density <= 0) {
            return;
        }
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        setDensity(activity.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
        Application application = activity.getApplication();
        if (application != null) {
            setDensity(application.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi,
                    targetScaledDensity);
        }
    }

    private static void setDensity(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }

    private static void readDesignSize(Context context) {
        if (sDesignWidthInDp != -1) {
            return;
        }
        sDesignWidthInDp = 0;
        sDesignHeightInDp = 0;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                sDesignWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                sDesignHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // No meta-data: activities without a size of their own keep the system density.
        }
    }

    /** Adapts each activity when it is created: its own size when it implements CustomAdapt, else the global one. */
    static synchronized void registerLifecycle(Application application) {
        if (sLifecycleRegistered || application == null) {
            return;
        }
        sLifecycleRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof CustomAdapt) {
                    CustomAdapt adapt = (CustomAdapt) activity;
                    autoConvertDensity(activity, adapt.getSizeInDp(), adapt.isBaseOnWidth());
                } else {
                    autoConvertDensityOfGlobal(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }
}
