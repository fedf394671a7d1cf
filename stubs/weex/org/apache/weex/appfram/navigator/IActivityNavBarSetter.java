/* Stand-in for Apache Weex (org.apache.weex), which no registry serves: only the members this app calls. */
package org.apache.weex.appfram.navigator;

/** App-supplied handling of navigation-bar requests. */
public interface IActivityNavBarSetter {

    boolean push(String param);
}
