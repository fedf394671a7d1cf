/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.adapter;

import android.widget.ImageView;

import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

/** Loads the images of Weex pages; the app supplies it. */
public interface IWXImgLoaderAdapter {

    void setImage(String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy);
}
