/* Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: only the members this app calls. */
package com.kepler.jd.Listener;

/** Result of a Kepler request (the names are the SDK's own spelling). */
public interface ActionCallBck {

    boolean onDateCall(int code, String data);

    boolean onErrCall(int code, String msg);
}
