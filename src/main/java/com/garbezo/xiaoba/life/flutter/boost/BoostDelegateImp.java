/*
 * Routes FlutterBoost page requests. pushNativeRoute looks up a page name in the shared
 * BoostNativeRouteImp table and starts the mapped Activity, handing unmapped names to the
 * subclass's jumpNative. pushFlutterRoute starts a cached-engine Flutter container, and popRoute
 * trims surplus detail pages from the activity stack. When a JumpLogic is set, it replaces the
 * default launch code in both push methods. Default launches start from FlutterBoost's current
 * activity.
 */
package com.garbezo.xiaoba.life.flutter.boost;

import android.app.Activity;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.garbezo.xiaoba.life.flutter.FlutterBaseActivity;
import com.garbezo.xiaoba.life.flutter.R;
import com.garbezo.xiaoba.life.flutter.TransparencyPageActivity;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public abstract class BoostDelegateImp implements FlutterBoostDelegate {

  /**
   * Optional override; while null, the built-in Intent logic runs.
   */
  private JumpLogic jumpLogic;

  public void setJumpLogic(JumpLogic jumpLogic) {
    this.jumpLogic = jumpLogic;
  }

  @Override
  public void pushNativeRoute(FlutterBoostRouteOptions options) {
    // A key that is present but mapped to null still falls through to jumpNative below.
    if (BoostNativeRouteImp.getInstance().routeMap().containsKey(options.pageName())) {
      Class activityClass = BoostNativeRouteImp.getInstance()
          .activityClass(options.pageName());
      if (activityClass != null) {
        if (jumpLogic != null) {
          jumpLogic.jumpNativeLogic(activityClass, options);
        } else {
          Intent intent = new Intent(FlutterBoost.instance().currentActivity(), activityClass);
          if (options.arguments() != null) {
            // Arguments are copied into a HashMap so the extra is a Serializable map under
            // "params".
            intent.putExtra("params", new HashMap(options.arguments()));
          }
          // A request code of zero or below means no result is expected, so a plain startActivity
          // is used.
          if (options.requestCode() > 0) {
            FlutterBoost.instance().currentActivity()
                .startActivityForResult(intent, options.requestCode());
          } else {
            FlutterBoost.instance().currentActivity().startActivity(intent);
          }
        }
      } else {
        jumpNative(options);
      }
    } else {
      jumpNative(options);
    }

  }

  /**
   * Subclasses handle every page name that has no registered Activity class.
   */
  public abstract void jumpNative(FlutterBoostRouteOptions options);

  @Override
  public void pushFlutterRoute(FlutterBoostRouteOptions options) {
    Activity activity = FlutterBoost.instance().currentActivity();
    if (jumpLogic != null) {
      jumpLogic.jumpFlutterLogic(options);
    } else {
      Class pageClass;
      if (options.opaque()) {
        pageClass = FlutterBaseActivity.class;
      } else {
        pageClass = TransparencyPageActivity.class;
      }
      // The container attaches to a cached engine that stays alive when this activity is
      // destroyed. uniqueId and url tell FlutterBoost which Flutter page to show.
      FlutterBoostActivity.CachedEngineIntentBuilder cacheBuilder = new FlutterBoostActivity.CachedEngineIntentBuilder(
          pageClass)
          .backgroundMode(
              options.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
                  : FlutterActivityLaunchConfigs.BackgroundMode.transparent)
          .destroyEngineWithActivity(false)
          .uniqueId(options.uniqueId())
          .url(options.pageName());

      if (options.arguments() != null) {
        cacheBuilder.urlParams(options.arguments());
      }
      Intent intent = cacheBuilder.build(activity);
      // The picture preview always opens without a result request, even when a request code is
      // given, so that it can use the fade transition.
      if (options.pageName().equals("xblife://life_circle/peviewPicture")) {
        //通过转场动画展示
        intent.putExtra("transition", "fade");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_out);
      } else {
        if (options.requestCode() > 0) {
          activity.startActivityForResult(intent, options.requestCode());
        } else {
          activity.startActivity(intent);
        }
      }
    }
  }

  @Override
  public boolean popRoute(FlutterBoostRouteOptions options) {
    // Only activities whose class name contains one of the two markers are counted. A name
    // containing both counts as a detail page.
    Stack<Activity> stack = ActivityStack.getInstance().getStack();
    List<Activity> flutterActivity = new ArrayList<>();
    List<Activity> detailActivity = new ArrayList<>();
    for (Activity activity : stack) {
      String clazzName = activity.getClass().getName();
      if (clazzName != null) {
        if (clazzName.contains("GoodsDetailActivity")) {
          detailActivity.add(activity);
        } else if (clazzName.contains("FlutterBaseActivity")) {
          flutterActivity.add(activity);
        }
      }
    }
    // With more than two detail pages, all but the last two in stack order are finished. For
    // example, five detail pages finish indices 0 to 2 and keep 3 and 4. Flutter pages are trimmed
    // the same way, but only in this case.
    if (detailActivity.size() > 2) {
      for (int i = 0; i < detailActivity.size() - 2; i++) {
        detailActivity.get(i).finish();
      }
      if (flutterActivity.size() > 2) {
        for (int i = 0; i < flutterActivity.size() - 2; i++) {
          flutterActivity.get(i).finish();
        }
      }
    }
    // Reports false whatever was trimmed.
    return false;
  }
}
