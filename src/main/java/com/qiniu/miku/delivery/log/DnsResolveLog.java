/*
 * One row of DNS resolution telemetry, filled by DnsResolver and written by Logger as CSV under
 * the name DnsResolveLog. getValues returns fields in the same order as getColumns, and Logger
 * relies on that order to pair header and row. ts is epoch milliseconds and both times are in
 * seconds.
 */
package com.qiniu.miku.delivery.log;

import com.qiniu.miku.delivery.util.DeliveryUtils;

/**
 * DNS 解析日志
 *
 */
public final class DnsResolveLog implements LogRecord {

    public long timestamp;
    public String requestId;
    public String ip;
    public String domain;
    public int statusCode;
    public String errMsg;
    public String errDesc;
    public float connTime;
    public float totalTime;
    public int logType;

    @Override
    public String[] getValues() {
        // Only errDesc goes through sanitizeField; the other values are emitted unchanged, and
        // null strings become empty fields.
        return new String[]{
                String.valueOf(timestamp),
                requestId,
                ip,
                domain,
                String.valueOf(statusCode),
                errMsg,
                DeliveryUtils.sanitizeField(errDesc),
                String.valueOf(connTime),
                String.valueOf(totalTime),
                String.valueOf(logType),
        };
    }

    @Override
    public String[] getColumns() {
        return new String[]{"ts", "r_id", "ip", "domain", "status_code", "err_msg", "err_desc", "t_conn", "t_total", "type"};
    }

    @Override
    public String getLogName() {
        return "DnsResolveLog";
    }
}
