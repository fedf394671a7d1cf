/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.http;

public interface HttpResponseListener {

    void onSuccess(String response);

    void onFailed();
}
