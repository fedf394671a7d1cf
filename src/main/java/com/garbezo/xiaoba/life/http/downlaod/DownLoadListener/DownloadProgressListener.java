package com.garbezo.xiaoba.life.http.downlaod.DownLoadListener;

public interface DownloadProgressListener {
    /**
     * 下载进度回调
     * @param bytesRead 已读取字节数
     * @param contentLength 总字节数
     * @param done 是否完成
     */
    void update(long bytesRead, long contentLength, boolean done);
}
