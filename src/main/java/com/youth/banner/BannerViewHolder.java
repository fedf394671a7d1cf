package com.youth.banner;

import android.content.Context;
import android.view.View;

/**
 * @description: BannerViewHolder 用于createView,绑定及创建视图
 */
public interface BannerViewHolder<T> {

    /**
     * create your item view
     *
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * bind data
     *
     * @param context
     * @param position
     * @param data
     */
    void onBind(Context context, int position, T data);
}
