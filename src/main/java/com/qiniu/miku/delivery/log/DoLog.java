/*
 * One row of task execution telemetry, batched by Logger under the name DoLog, with ten values
 * that match getColumns position by position.
 */
package com.qiniu.miku.delivery.log;

import com.qiniu.miku.delivery.util.DeliveryUtils;

/**
 * 任务执行日志
 *
 */
public final class DoLog implements LogRecord {

    public long timestamp;
    public String requestId;
    public String taskId;
    public int statusCode;
    public String errMsg;
    public String errDesc;
    public long startTime;
    public boolean lookupType;
    public float lookupTime;
    public float totalTime;

    @Override
    public String[] getValues() {
        // lookupType is written as true or false; only errDesc goes through sanitizeField.
        return new String[]{
                String.valueOf(timestamp),
                requestId,
                taskId,
                String.valueOf(statusCode),
                errMsg,
                DeliveryUtils.sanitizeField(errDesc),
                String.valueOf(startTime),
                String.valueOf(lookupType),
                String.valueOf(lookupTime),
                String.valueOf(totalTime)
        };
    }

    /**
     * Logger writes these names as the batch header, so the order must stay in step with
     * getValues.
     */
    @Override
    public String[] getColumns() {
        return new String[]{"ts", "id", "task_id", "status_code", "err_msg", "err_desc", "ts_st", "lookup_type", "t_lookup", "t_total"};
    }

    @Override
    public String getLogName() {
        return "DoLog";
    }
}
