/*
 * Connects a RecyclerView of picked images to the server upload. The constructor sets up either a
 * 4-column grid or a horizontal list, adds spacing and attaches an ImageUploadAdapterV2. The host
 * activity must forward onActivityResult so the adapter receives picked images. uploadImages turns
 * the adapter's image URIs into files and sends them in one upload, reporting to a Callback whose
 * failure and error methods show a long toast unless overridden. previewImages fills the adapter
 * from a JSON array string.
 */
package com.garbezo.xiaoba.life.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.ImageUploadAdapterV2;
import com.garbezo.xiaoba.life.adapter.base.RecycleViewDivider;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageUploadHelper {

    /**
     * Only onUploadSuccess must be implemented; it receives the URLs in the order the server's
     * array lists them.
     */
    public static abstract class Callback {
        public abstract void onUploadSuccess(@NonNull List<String> url);

        public void onUploadFailure(String msg) {
            ToastUtils.showToastLong(msg);
        }

        public void onUploadError(Throwable throwable) {
            ToastUtils.showToastLong("上传出错：" + throwable.getMessage());
        }
    }

    private Activity activity;
    private ImageUploadAdapterV2 adapter;

    public ImageUploadHelper(RecyclerView recyclerView, boolean useGrid) {
        // Without a maxCount, deletion is off and maxCount is 0.
        this(recyclerView, false, 0, useGrid);
    }

    public ImageUploadHelper(RecyclerView recyclerView, int maxCount, boolean useGrid) {
        // With a maxCount, deletion is on.
        this(recyclerView, true, maxCount, useGrid);
    }

    private ImageUploadHelper(RecyclerView recyclerView, boolean canDelete, int maxCount, boolean useGrid) {
        // The activity is taken from the RecyclerView and is used for the layout managers, the
        // adapter and the upload request.
        this.activity = UIUtils.getActivityFromView(recyclerView);

        if (useGrid) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            // Grid mode adds a VERTICAL divider of 10dp. Both modes get the HORIZONTAL 5dp divider
            // below.
            recyclerView.addItemDecoration(new RecycleViewDivider(
                    RecycleViewDivider.Type.VERTICAL, UIUtils.dip2Px(10))); // px值
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        recyclerView.addItemDecoration(new RecycleViewDivider(
                RecycleViewDivider.Type.HORIZONTAL, UIUtils.dip2Px(5))); // px值

        this.adapter = new ImageUploadAdapterV2(activity, canDelete, maxCount, useGrid);
        recyclerView.setAdapter(adapter);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        adapter.onActivityResult(requestCode, resultCode, data);
    }

    public boolean hasImage() {
        return adapter.getRealItemCount() > 0;
    }

    public void uploadImages(Callback callback) {
        uploadImages(0, callback);
    }

    public void uploadImages(int type, final Callback callback) {
        // With no images, nothing is sent and onUploadError receives an IllegalArgumentException,
        // so the default handler toasts its message.
        if (adapter.getRealItemCount() == 0) {
            if (callback != null) {
                callback.onUploadError(new IllegalArgumentException("还没有选择图片"));
            }
            return;
        }

        List<File> files = new ArrayList<>();
        List<String> images = adapter.getImages();
        for (String image : images) {
            String path = Uri.decode(image);
            path = path.replace("file://", "");
            files.add(new File(path));
        }

        VolleyUtils
                .with(activity)
                .upload(type, files, new VolleyUtils.MultiUploadCallback() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        List<String> urls = new ArrayList<>();
                        for (int i = 0, n = jsonArray.length(); i < n; i++) {
                            urls.add(jsonArray.optString(i));
                        }
                        if (callback != null) {
                            callback.onUploadSuccess(urls);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (callback != null) {
                            callback.onUploadFailure(msg);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (callback != null) {
                            // The error's cause is used when present, otherwise the error itself.
                            Throwable throwable = error.getCause();
                            if (throwable == null) {
                                throwable = error;
                            }
                            String ret = "上传出错，请重试！";
                            // Timeout and server errors are matched on throwable, network
                            // unavailability on the outer error, and the timeout check runs first.
                            // A server error message gets the HTTP status appended when a response
                            // exists, for example "... 500".
                            if (throwable instanceof TimeoutError) {
                                ret = UIUtils.getString(R.string.tips_timeout_error);
                            } else if (throwable instanceof ServerError) {
                                ret = UIUtils.getString(R.string.tips_server_error);
                                if (error.networkResponse != null) {
                                    ret += " " + error.networkResponse.statusCode;
                                }
                            } else if (error instanceof NetworkError) {
                                ret = UIUtils.getString(R.string.tips_network_unavailable);
                            }
                            // The chosen text is wrapped in a new VolleyError, so the default
                            // onUploadError toasts "上传出错：" followed by that text.
                            callback.onUploadError(new VolleyError(ret));
                        }
                    }
                });
    }

    public void previewImages(String imagesString) {
        // Strings without "[", such as null or a single URL, are ignored silently. Anything else
        // must parse as a JSON array.
        if (imagesString == null || !imagesString.contains("[")) {
            return;
        }
        try {
            List<String> images = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(imagesString);
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                images.add(jsonArray.getString(i));
            }
            // An empty array leaves the adapter's current images in place.
            if (images.size() > 0) {
                adapter.setImages(images);
            }
        } catch (JSONException e) {
            // A parse error is logged and the adapter is left unchanged.
            LogUtils.w(e);
        }
    }
}
