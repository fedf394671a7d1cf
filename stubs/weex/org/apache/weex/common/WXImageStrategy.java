/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.common;

import android.widget.ImageView;

import java.util.Map;

/** Options of one image load, with an optional listener told when it ends. */
public class WXImageStrategy {

    private ImageListener imageListener;

    public ImageListener getImageListener() {
        return imageListener;
    }

    public interface ImageListener {
        void onImageFinish(String url, ImageView imageView, boolean result, Map extra);
    }
}
