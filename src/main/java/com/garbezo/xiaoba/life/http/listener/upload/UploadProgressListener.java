/*
 * Reports upload progress as a current byte count against a total.
 */
package com.garbezo.xiaoba.life.http.listener.upload;

public interface UploadProgressListener {
    void onProgress(long currentBytes, long totalBytes);
}
