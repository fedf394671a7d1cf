/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.ui.component;

import android.content.Context;
import android.view.View;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;

/**
 * Base of a native view shown in a Weex page. The engine creates components and asks each for
 * its host view; the stand-in engine renders no page, so it never does.
 */
public abstract class WXComponent<T extends View> {

    private final WXSDKInstance instance;
    private final WXVContainer parent;
    private final BasicComponentData basicComponentData;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.instance = instance;
        this.parent = parent;
        this.basicComponentData = basicComponentData;
    }

    /** Makes the native view of this component. */
    protected abstract T initComponentHostView(Context context);

    /** Called once the host view exists. */
    protected void onCreate() {
    }

    /** Called by the engine when the page that shows this component closes. */
    public void destroy() {
    }
}
