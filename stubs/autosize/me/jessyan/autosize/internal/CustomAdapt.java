/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: only the members this app calls. */
package me.jessyan.autosize.internal;

/**
 * Implemented by an Activity (or Fragment) that is adapted to its own design size instead of the global one.
 */
public interface CustomAdapt {

    /** true: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design width (or height) in dp. */
    float getSizeInDp();
}
