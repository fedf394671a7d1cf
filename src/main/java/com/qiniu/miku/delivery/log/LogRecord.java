/*
 * Contract that Logger uses to batch records by name, with columns and values aligned by position.
 */
package com.qiniu.miku.delivery.log;

public interface LogRecord {
    String[] getValues();
    String getLogName();
    String[] getColumns();
}
