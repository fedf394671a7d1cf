/*
 * Generated data-binding implementation for the browser activity layout, which has a root
 * LinearLayout, an included common title bar and a WebView. The constructor maps the inflated
 * views into a three-slot bindings array and passes the title bar and WebView up to the abstract
 * binding. The title bar's own binding is registered as a contained binding so that invalidation,
 * pending-binding checks, lifecycle owner and binding execution are all forwarded to it. There are
 * no layout variables, so the dirty flags only track a full rebind and changes reported by the
 * included layout.
 */
package com.garbezo.xiaoba.life.browser.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.browser.BR;

public class BrowserXxlActivityBindingImpl extends BrowserXxlActivityBinding  {

    @SuppressWarnings("unchecked")
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unchecked")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots match the three mapped views: index 0 is the root, 1 the included title bar
        // and 2 the WebView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root view at index 0 and its binding lands in slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"common_include_normal_title_bar"},
            new int[] {1},
            new int[] {com.garbezo.xiaoba.life.common.R.layout.common_include_normal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView has no binding expressions; it is only looked up by id and stored in slot 2.
        sViewsWithIds.put(com.garbezo.xiaoba.life.browser.R.id.a_webView, 2);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before invalidateAll
     * runs in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public BrowserXxlActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrowserXxlActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, used as field 0 for the included title bar binding in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            , (com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so changes in it are reported back through onFieldChange.
        setContainedBinding(this.titleBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is left for changes from the title bar.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout also counts as pending for this binding.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarLayout((com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding TitleBarLayout, int fieldId) {
        // Only a whole-object change of the included binding marks this one dirty; specific field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the flags, so clearing them and running the included binding is
            // the whole rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
}
