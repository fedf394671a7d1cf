/*
 * Lets a downloader write bytes into a cache file while a consumer reads one range of that file,
 * blocking until the needed bytes are on disk. Writer and reader use separate RandomAccessFile
 * handles whose positions are tracked in writePos and readPos; a writer 256 KB ahead pauses on
 * writeLock until the reader drains below 128 KB or needs more. The producer reports the end or a
 * failure through setComplete and setError.
 */
package com.qiniu.miku.delivery;

import com.qiniu.miku.delivery.exception.MikuIOException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class PartialFileInputStream extends InputStream {
    private final RandomAccessFile writer;
    private final RandomAccessFile reader;
    private final Object readLock = new Object();
    private final Object writeLock = new Object();
    private volatile long writePos;
    private volatile long readPos;
    private final Range range;
    private volatile boolean closed = false;
    private volatile boolean deleted = false;
    private volatile boolean complete = false;
    private volatile Exception error = null;
    private CloseListener closeListener = null;

    /**
     * Missing parent directories are created; reading starts at range.start while writePos starts
     * at 0 until the first write or seek.
     */
    public PartialFileInputStream(String cachePath, Range range) throws IOException {
        File file = new File(cachePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        writer = new RandomAccessFile(cachePath, "rw");
        reader = new RandomAccessFile(cachePath, "r");
        this.range = range;
        readPos = range.start;
        reader.seek(range.start);
    }

    /**
     * Writes size bytes at absolute position pos, seeking only when pos differs from writePos, and
     * does nothing after close. With notify set and at least 262144 bytes buffered ahead of the
     * reader, it waits on writeLock, releasing the lock until read, notifyWriter or close wakes
     * it.
     */
    public final void write(byte[] buffer, long pos, int size, boolean notify) throws IOException {
        synchronized (writeLock) {
            if (closed) {
                return;
            }

            if (writePos != pos) {
                writer.seek(pos);
                writePos = pos;
            }
            writer.write(buffer, 0, size);
            writePos += size;

            notifyReader();

            // 写入超前读取太多时，等待读取方追上
            if (notify && (writePos - readPos) >= 262144L) {
                synchronized (writeLock) {
                    try {
                        writeLock.wait();
                    } catch (InterruptedException e) {

                    }
                }
            }
        }
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public final void close() throws IOException {
        // closed is set first so writes and reads stop, then the listener runs, both handles close
        // and one waiting reader and writer are woken.
        synchronized (writeLock) {
            closed = true;
            if (closeListener != null) {
                closeListener.onClose();
            }

            writer.close();
            reader.close();
            notifyReader();
            synchronized (writeLock) {
                try {
                    writeLock.notify();
                } catch (IllegalMonitorStateException e) {

                }
            }
        }
    }

    @Override
    public final long skip(long n) throws IOException {
        // Never moves past written data: with writePos 500 and readPos 200, skip(1000) returns
        // 300.
        if (closed) {
            throw new MikuIOException("Stream has closed");
        }

        if (n <= 0) {
            return 0;
        }

        long skip = Math.min(n, writePos - readPos);
        readPos += skip;
        reader.seek(readPos);
        return skip;
    }

    private void notifyReader() {
        synchronized (readLock) {
            try {
                readLock.notify();
            } catch (IllegalMonitorStateException e) {

            }
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] b = { -1 };
        int read = read(b, 0, 1);
        if (read != -1) {
            read = b[0] & 0xFF;
        }
        return read;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Returns -1 once readPos reaches the exclusive range.end and caps len at the rest of the
        // range. Until enough bytes are written it wakes the writer and polls every 20 ms,
        // stopping early on completion and throwing if an error was set.
        if (closed || deleted) {
            throw new MikuIOException(
                    closed ?
                            "Stream has closed"
                            : "The file has been deleted, please download it again"
            );
        }

        if (readPos >= range.end) {
            return -1;
        }

        len = (int)Math.min(range.end - readPos, len);

        while (writePos < (readPos + len)) {
            if (complete) {
                break;
            }

            if (error != null) {
                throw new MikuIOException(error.getMessage());
            }

            // The reader needs more than is written, so wake the writer however far ahead it is.
            synchronized (writeLock) {
                writeLock.notify();
            }
            synchronized (readLock) {
                try {
                    readLock.wait(20);
                } catch (InterruptedException e) {

                }
            }
        }

        // 可能 buffer 中没有数据
        int r = reader.read(b, off, len);
        readPos += Math.max(r, 0);

        notifyWriter();
        return r;
    }

    /**
     * Moves only the write position and wakes a reader to recheck.
     */
    public final void seek(long pos) throws IOException {
        synchronized (writeLock) {
            if (closed) {
                return;
            }
            writer.seek(pos);
            writePos = pos;

            notifyReader();
        }
    }

    public final void setComplete(boolean complete) {
        this.complete = complete;
    }

    public final void setError(Exception error) {
        this.error = error;
    }

    public final void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Resumes a paused writer once less than 131072 bytes (128 KB), half the pause threshold,
     * remain ahead of the reader.
     */
    private void notifyWriter() {
        // 缓冲的数据不足时唤醒写入方
        if ((writePos - readPos) < 131072L) {
            synchronized (writeLock) {
                try {
                    writeLock.notify();
                } catch (IllegalMonitorStateException e) {

                }
            }
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
