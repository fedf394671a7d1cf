package com.quatatix.vivask.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A view whose content is the layout resource named by getResName(), looked up by name in the
 * app's resources.
 */
public abstract class ResourceLayoutView extends FrameLayout {

    public ResourceLayoutView(Context context) {
        this(context, null);
    }

    public ResourceLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResourceLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int layoutId = context.getResources().getIdentifier(getResName(), "layout", context.getPackageName());
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    /** Name of the layout resource shown by this view. */
    public abstract String getResName();
}
