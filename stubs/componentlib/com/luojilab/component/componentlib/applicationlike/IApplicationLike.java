/* Stand-in for the JIMU/DDComponent component library (com.luojilab.component.componentlib), which no registry
 * serves: only the members this app calls. */
package com.luojilab.component.componentlib.applicationlike;

/**
 * Start-up hook of one component: onCreate registers its UI router and services, onStop removes them.
 */
public interface IApplicationLike {

    void onCreate();

    void onStop();
}
