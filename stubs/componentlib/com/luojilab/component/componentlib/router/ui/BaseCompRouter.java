/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.router.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luojilab.component.componentlib.exceptions.ParamException;
import com.luojilab.component.componentlib.log.ILogger;
import com.luojilab.component.componentlib.service.AutowiredService;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the generated "com.luojilab.gen.router.XxxUiRouter" classes: each maps the paths of one host to
 * activities (routeMapper) and lists, per activity, its parameter names with their type codes (paramsMapper).
 */
public abstract class BaseCompRouter {

    /* Type codes used in paramsMapper. */
    static final int TYPE_BOOLEAN = 0;
    static final int TYPE_BYTE = 1;
    static final int TYPE_SHORT = 2;
    static final int TYPE_INT = 3;
    static final int TYPE_LONG = 4;
    static final int TYPE_CHAR = 5;
    static final int TYPE_FLOAT = 6;
    static final int TYPE_DOUBLE = 7;

    protected Map<String, Class> routeMapper = new HashMap<>();

    protected Map<Class, Map<String, Integer>> paramsMapper = new HashMap<>();

    private boolean hasInitMap = false;

    /** The uri host whose paths this router serves. */
    public abstract String getHost();

    /** Fills routeMapper and paramsMapper; subclasses call super first and then add their entries. */
    public void initMap() {
        hasInitMap = true;
    }

    private synchronized void ensureMap() {
        if (!hasInitMap) {
            initMap();
            hasInitMap = true;
        }
    }

    private Class findTarget(Uri uri) {
        if (uri == null || !getHost().equals(uri.getHost())) {
            return null;
        }
        ensureMap();
        String path = uri.getPath();
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        Class target = routeMapper.get(path);
        if (target == null && path.length() > 1 && path.endsWith("/")) {
            target = routeMapper.get(path.substring(0, path.length() - 1));
        }
        return target;
    }

    /**
     * Starts the activity mapped to the uri's path. The query parameters are added to the extras (after the
     * bundle's own), converted to the types the target declares in paramsMapper. With a requestCode above 0
     * and an Activity as context, the activity is started for a result. Returns whether it was started.
     */
    public boolean openUri(Context context, Uri uri, Bundle bundle, Integer requestCode) {
        if (context == null || uri == null) {
            return false;
        }
        Class target = findTarget(uri);
        if (target == null) {
            return false;
        }
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        putQueryParams(extras, uri, paramsMapper.get(target));
        try {
            AutowiredService.Factory.getSingletonImpl().preCondition(target, extras);
        } catch (ParamException e) {
            ILogger.logger.info(null, "[openUri] " + uri + ": " + e.getMessage());
            return false;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (requestCode != null && requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            ILogger.logger.info(null, "[openUri] cannot start " + target.getName() + ": " + e);
            return false;
        }
        return true;
    }

    private static void putQueryParams(Bundle extras, Uri uri, Map<String, Integer> types) {
        if (uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value == null) {
                continue;
            }
            Integer type = types == null ? null : types.get(name);
            try {
                switch (type == null ? -1 : type) {
                    case TYPE_BOOLEAN:
                        extras.putBoolean(name, Boolean.parseBoolean(value.trim()));
                        break;
                    case TYPE_BYTE:
                        extras.putByte(name, Byte.parseByte(value.trim()));
                        break;
                    case TYPE_SHORT:
                        extras.putShort(name, Short.parseShort(value.trim()));
                        break;
                    case TYPE_INT:
                        extras.putInt(name, Integer.parseInt(value.trim()));
                        break;
                    case TYPE_LONG:
                        extras.putLong(name, Long.parseLong(value.trim()));
                        break;
                    case TYPE_CHAR:
                        extras.putChar(name, value.isEmpty() ? '\0' : value.charAt(0));
                        break;
                    case TYPE_FLOAT:
                        extras.putFloat(name, Float.parseFloat(value.trim()));
                        break;
                    case TYPE_DOUBLE:
                        extras.putDouble(name, Double.parseDouble(value.trim()));
                        break;
                    default:
                        // Strings, and objects passed as JSON text.
                        extras.putString(name, value);
                        break;
                }
            } catch (NumberFormatException e) {
                ILogger.logger.info(null, "[openUri] parameter " + name + "=" + value + " is not of type " + type);
                extras.putString(name, value);
            }
        }
    }
}
