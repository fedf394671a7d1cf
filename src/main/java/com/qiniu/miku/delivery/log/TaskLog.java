/*
 * One row of task timing telemetry, logged under the name TaskLog: the URL, the byte range and a
 * series of phase durations. Its 14 values follow getColumns position by position, and Logger
 * writes each record as one CSV row beneath that header.
 */
package com.qiniu.miku.delivery.log;

import com.qiniu.miku.delivery.util.DeliveryUtils;

/**
 * 任务日志
 *
 */
public final class TaskLog implements LogRecord {

    public long timestamp;
    public String taskId;
    public String url; // 请求 URL
    public String errMsg;
    public String errDesc;
    public long rangeStart;
    public long rangeEnd;
    public long startTime;
    public float cacheMatchTime;
    public float httpDoTime;
    public float resStreamTime;
    public float resTime;
    public float transTime;
    public float totalTime;

    @Override
    public String[] getValues() {
        // Null strings such as errMsg or url become empty fields; only errDesc goes through
        // sanitizeField.
        return new String[]{
                String.valueOf(timestamp),
                taskId,
                url,
                errMsg,
                DeliveryUtils.sanitizeField(errDesc),
                String.valueOf(rangeStart),
                String.valueOf(rangeEnd),
                String.valueOf(startTime),
                String.valueOf(cacheMatchTime),
                String.valueOf(httpDoTime),
                String.valueOf(resStreamTime),
                String.valueOf(resTime),
                String.valueOf(transTime),
                String.valueOf(totalTime)
        };
    }

    @Override
    public String[] getColumns() {
        // Any change of order here needs the same change in getValues, or values land under the
        // wrong headers.
        return new String[]{"ts", "id", "url", "err_msg", "err_desc", "range_st", "range_end", "ts_st", "t_cc_match", "t_http_do", "t_res_stream", "t_res", "t_trans", "t_total"};
    }

    @Override
    public String getLogName() {
        return "TaskLog";
    }
}
