/* Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: only the members this app calls. */
package com.kepler.jd.Listener;

/** Result of a JD authorisation login. */
public interface LoginListener {

    void authSuccess();

    void authFailed(int errorCode);
}
