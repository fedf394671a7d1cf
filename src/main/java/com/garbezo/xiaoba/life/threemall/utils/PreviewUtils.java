/*
 * Turns a list of share items into the JSON of a PreviewListBean, with one PreviewBean per usable
 * item, in list order.
 */
package com.garbezo.xiaoba.life.threemall.utils;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.bean.PreviewBean;
import com.garbezo.xiaoba.life.bean.PreviewListBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallShareBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewUtils {
    public static String getPreviewBeanJson(List<ThreeMallShareBean> mList){
        PreviewListBean previewListBean = new PreviewListBean();
        List<PreviewBean> mBeans = new ArrayList<>();
        // Null entries are skipped, but mList itself must not be null.
        for (int i = 0; i < mList.size(); i++) {
            ThreeMallShareBean shareBean = mList.get(i);
            if (shareBean == null){
                continue;
            }
            // An item whose url and image path are both null or empty produces no entry.
            if (TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getImagePath())){
                continue;
            }
            // When both are set, only the url is kept, and the image path is used only when the
            // url is empty. Example: items (url a, path p) and (no url, path q) give two entries,
            // url a then image path q.
            if (!TextUtils.isEmpty(shareBean.getUrl())){
                PreviewBean bean = new PreviewBean();
                bean.setUrl(shareBean.getUrl());
                mBeans.add(bean);
            }else {
                PreviewBean bean = new PreviewBean();
                bean.setImagePath(shareBean.getImagePath());
                mBeans.add(bean);
            }
        }
        previewListBean.setList(mBeans);
        return JsonUtils.toJson(previewListBean);
    }
}
