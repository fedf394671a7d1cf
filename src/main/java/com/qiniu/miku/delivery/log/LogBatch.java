package com.qiniu.miku.delivery.log;

import java.util.List;

/**
 * Pending rows of one log name, with the CSV header line they are sent under.
 */
final class LogBatch {
    private final String header;
    private final List<String> records;

    LogBatch(String header, List<String> records) {
        this.header = header;
        this.records = records;
    }

    String getHeader() {
        return header;
    }

    List<String> getRecords() {
        return records;
    }
}
