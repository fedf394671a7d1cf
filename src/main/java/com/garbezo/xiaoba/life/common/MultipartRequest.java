/*
 * Builds the whole request body in memory. getBody writes the "type" field, then any params from
 * getParams, then the file parts chosen by the runtime type of data, and last the closing
 * boundary. The boundary is picked once per instance and must match the one getBodyContentType
 * announces, or the server cannot split the parts. mimeType only sets the Content-Type line of
 * each file part.
 */
package com.garbezo.xiaoba.life.common;

import android.graphics.Bitmap;
import android.support.annotation.IntDef;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.garbezo.xiaoba.life.config.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads a picture (a Bitmap), a file or a list of files as multipart/form-data POST: the form
 * field "type" carries the folder type, the part "file" one file, the parts "file[]" several.
 * Headers and reply handling are those of {@link JsonRequest}.
 *
 * @param <T> Bitmap, File or List&lt;File&gt;
 */
public class MultipartRequest<T> extends JsonRequest {

    public static final int MIME_IMAGE = 1;
    public static final int MIME_TEXT = 2;

    @IntDef({MIME_IMAGE, MIME_TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MimeType {
    }

    /**
     * Multipart bodies separate header lines and parts with CRLF, so a bare "\n" here would break
     * parsing.
     */
    private static final String LINE_END = "\r\n";

    private final int mimeType;
    private final int dirType;
    private final T data;
    /**
     * Random per request, so it is unlikely to occur inside the file bytes; it is "----" followed
     * by 32 hex digits.
     */
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");

    /**
     * @param url a full address, or a path under the API base
     */
    public MultipartRequest(@MimeType int mimeType, String url, int dirType, T data,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // A url starting with "http" (so "https" too) is used as is; "user/avatar" becomes the API
        // base followed by "user/avatar".
        super(Request.Method.POST, url.startsWith("http") ? url : Constants.baseApiUrl() + url, listener, errorListener);
        this.mimeType = mimeType;
        this.dirType = dirType;
        this.data = data;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeField(out, "type", String.valueOf(dirType));
            // A null map just means no extra fields; each entry becomes one more plain form field
            // after "type".
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeField(out, entry.getKey(), entry.getValue());
                }
            }
            // Data of any other type, and list items that are not File, add no file part, so the
            // body then carries only the fields.
            if (data instanceof Bitmap) {
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                ((Bitmap) data).compress(Bitmap.CompressFormat.JPEG, 100, image);
                writeFile(out, "file", "image.jpg", image.toByteArray());
            } else if (data instanceof File) {
                File file = (File) data;
                writeFile(out, "file", file.getName(), readFile(file));
            } else if (data instanceof List) {
                for (Object item : (List<?>) data) {
                    if (item instanceof File) {
                        File file = (File) item;
                        writeFile(out, "file[]", file.getName(), readFile(file));
                    }
                }
            }
            // The trailing "--" marks the last boundary; without it the server sees an unfinished
            // body.
            out.write(("--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a failed file read is wrapped in one,
            // keeping the IOException as its cause.
            throw new AuthFailureError("cannot build the upload body", e);
        }
        return out.toByteArray();
    }

    private void writeField(ByteArrayOutputStream out, String name, String value) throws IOException {
        String part = "--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END + LINE_END
                + value + LINE_END;
        out.write(part.getBytes("UTF-8"));
    }

    private void writeFile(ByteArrayOutputStream out, String name, String fileName, byte[] bytes) throws IOException {
        // Any mimeType other than MIME_IMAGE, MIME_TEXT included, gives text/plain.
        String contentType = mimeType == MIME_IMAGE ? "image/jpeg" : "text/plain";
        String head = "--" + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + LINE_END
                + "Content-Type: " + contentType + LINE_END + LINE_END;
        out.write(head.getBytes("UTF-8"));
        out.write(bytes);
        out.write(LINE_END.getBytes("UTF-8"));
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks; try-with-resources closes the stream
     * even when a read fails.
     */
    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
