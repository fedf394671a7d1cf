/*
 * Wraps a started Task and reads its content type, file size, stream and headers from it at call
 * time. size gives the number of bytes the task's range covers, clipped to the file size. The
 * Response, built on the first underlayer call, copies the task headers and rewrites
 * Content-Length and Content-Range to match that range.
 */
package com.qiniu.miku.delivery;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远端文件任务相应参数包装类
 */
public class Result {

    private Response response;
    private final Task task;

    Result(Task task) {
        this.task = task;
    }

    /**
     * 获取远端文件的 ContentType
     */
    public String contentType() {
        return task.getContentType();
    }

    /**
     * 获取请求到的文件大小
     */
    public long fileSize() {
        return task.getFileSize();
    }

    /**
     * 获取当前 Task 下载任务的内容大小
     */
    public long size() {
        Range range = task.getRange();
        // A file size of -1 is passed through as -1. For fileSize 1000: range [100,MAX) gives 900,
        // [100,300) gives 200, and [100,5000) gives 900.
        if (fileSize() == -1) {
            return -1;
        }
        if (range.end == Long.MAX_VALUE) {
            return fileSize() - range.start;
        } else {
            return Math.min(range.end - range.start, fileSize() - range.start);
        }
    }

    public InputStream stream() {
        return task.getStreamHandler();
    }

    public Response underlayer() {
        // Built once, so its headers are a snapshot taken at the first call and later task changes
        // are not copied in.
        if (response == null) {
            response = new Response();
        }
        return response;
    }

    public class Response {

        public final Map<String, List<String>> headers = new HashMap<>();

        private void fillHeaders() {
            for (Map.Entry<String, List<String>> entry : task.getResponseHeaders().entrySet()) {
                // Entries with a null key are dropped instead of copied.
                if (entry.getKey() == null) {
                    continue;
                }
                // Copies the list so that rewriting it leaves the task's own header map unchanged.
                List<String> value = new ArrayList<>(entry.getValue());
                // 修改长度信息
                if (entry.getKey().equals("Content-Length")) {
                    value.clear();
                    value.add(String.valueOf(size()));
                }
                if (entry.getKey().equals("Content-Range")) {
                    // 修改长度信息
                    value.clear();
                    if (task.getRange().end == Long.MAX_VALUE) {
                        // For an open range, start 100 and fileSize 1000 give "bytes
                        // 100-999/1000".
                        value.add(String.format("bytes %d-%d/%d", task.getRange().start, task.getFileSize() - 1, task.getFileSize()));
                    } else {
                        // The end is clipped to the file size unless the size is -1. For example,
                        // [0,500) with size -1 gives "bytes 0-499/-1".
                        long end = task.getFileSize() == -1 ? task.getRange().end : Math.min(task.getRange().end, task.getFileSize());
                        value.add(String.format("bytes %d-%d/%d", task.getRange().start, end - 1, task.getFileSize()));
                    }
                }
                headers.put(entry.getKey(), value);
            }
        }

        private Response() {
            fillHeaders();
        }
    }
}
