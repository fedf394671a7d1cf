/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.db.dao;

/** Stored session data; the stand-in never connects, so there is no connection id (null). */
public class InfoDao {

    private static final InfoDao INSTANCE = new InfoDao();

    private InfoDao() {
    }

    public static InfoDao getInstance() {
        return INSTANCE;
    }

    public String getConnectionId() {
        return null;
    }
}
