/*
 * Shows the home page activity entries as icon-and-title tiles, and on each tap decides whether to
 * open the entry's route, show a notice or refuse. The click logic reads the bean captured at bind
 * time. The context is cast to both Activity and BaseActivity, so the adapter must be created with
 * a BaseActivity.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallNavBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeActivityAreaBinding;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.List;

public class HomeActivityAreaAdapter extends BaseBindingAdapter<ThreeMallNavBean, HomeActivityAreaAdapter.MyViewHolder> {

    public HomeActivityAreaAdapter(Context context, List<ThreeMallNavBean> dataBeans) {
        super(context, dataBeans);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemHomeActivityAreaBinding binding = DataBindingUtil.inflate(LayoutInflater.
                        from(parent.getContext()),
                R.layout.three_mall_item_home_activity_area, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallNavBean> {

        private ThreeMallItemHomeActivityAreaBinding binding;

        public MyViewHolder(ThreeMallItemHomeActivityAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final ThreeMallNavBean bean) {
            GlideImageUtils.getInstance().showImage(mContext, binding.ivIcon, bean.getImage());
            binding.tvTitle.setText(bean.getTitle());
            // The listener is reattached on every bind, so a recycled view always acts on the bean
            // it currently shows.
            itemView.setOnClickListener(view -> {
                // Any status other than 1, not only 0, ends in the closed-entry alert.
                if (bean.getStatus() == 1) {//1启用 0禁用
                    // The more tile is recognised by its exact title text, and it only shows a
                    // toast instead of navigating.
                    if (bean.getTitle().equals("更多")) {
                        ToastUtils.showToast("更多商城对接中，敬请期待！");
                    } else {
                        String mUrl = bean.getUrl();
                        // Any other enabled entry hands its url to UIRouterUtils, which decides
                        // where the jump goes. The empty string and the two flags are the same for
                        // every tile.
                        UIRouterUtils.routerJump((Activity) mContext, mUrl, "", false, true);
                    }
                } else {
                    ((BaseActivity) mContext).showAlert("当前入口已关闭");
                }
            });
        }
    }
}
