/* Stand-in for the sjy PhotoView gallery (com.sjy.photoview), which no registry serves: only the members this app calls. */
package com.sjy.photoview.listener;

/** Told when the gallery shows another image. */
public interface OnPageChangeListener {

    void onPageChange(int position);
}
