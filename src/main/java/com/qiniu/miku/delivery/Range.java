package com.qiniu.miku.delivery;

/**
 * 任务下载范围
 */
public class Range {
    public long start;
    public long end;

    /**
     * Range 构造方法
     *
     * @param start 下载范围开始的偏移量
     * @param end   下载范围结束偏移量，如需下载到文件结尾，需将此字段置为 -1
     */
    public Range(long start, long end) {
        this.start = start;
        // Any end of zero or below means up to end of file. end is exclusive, as toString shows.
        this.end = (end <= 0) ? Long.MAX_VALUE : end;
    }

    @Override
    public String toString() {
        return "[" + start + "," + end + ")";
    }
}
