/*
 * One row of per-download telemetry covering the requested byte range, the retry count, timing
 * phases and the response size. getValues yields 21 fields that line up with the 21 names in
 * getColumns, two of which are constant zeros. Logger writes the columns once as a header and each
 * record as a row beneath it.
 */
package com.qiniu.miku.delivery.log;

import com.qiniu.miku.delivery.util.DeliveryUtils;

/**
 * 下载日志
 *
 */
public final class DownloadLog implements LogRecord {

    public long timestamp;
    public String requestId;
    public String elementId;
    public String ip;
    public String domain;
    public int statusCode;
    public String errMsg;
    public String errDesc;
    public long rangeStart;
    public long rangeEnd;
    public int retry;
    public String fTaskId;
    public String taskId;
    public String domainId;
    public float connTime;
    public float streamTransTime;
    public float contentTransTime;
    public float totalTime;
    public long respSize;

    @Override
    public String[] getValues() {
        // A new field needs its value and its column name at the same position in both arrays;
        // otherwise every later column shifts.
        return new String[]{
                String.valueOf(timestamp),
                requestId,
                elementId,
                ip,
                domain,
                String.valueOf(statusCode),
                errMsg,
                DeliveryUtils.sanitizeField(errDesc),
                String.valueOf(rangeStart),
                String.valueOf(rangeEnd),
                String.valueOf(retry),
                fTaskId,
                taskId,
                domainId,
                String.valueOf(connTime),
                String.valueOf(0f),  // t_tls 固定为 0
                String.valueOf(streamTransTime),
                String.valueOf(0f),  // t_resp_msg 固定为 0
                String.valueOf(contentTransTime),
                String.valueOf(totalTime),
                String.valueOf(respSize)
        };
    }

    @Override
    public String[] getColumns() {
        // The positions of t_tls and t_resp_msg here match the two constant zeros in getValues.
        return new String[]{"ts", "r_id", "elt_id", "ip", "domain", "status_code", "err_msg", "err_desc", "range_st", "range_end", "retry", "ftask_id", "task_id", "d_id", "t_conn", "t_tls", "t_st_trans", "t_resp_msg", "t_content_trans", "t_total", "resp_size"};
    }

    @Override
    public String getLogName() {
        return "DownloadLog";
    }
}
