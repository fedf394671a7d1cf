package com.garbezo.xiaoba.life.assets.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list with swipeable rows. Its proxy notifications first close the open rows, so
 * that a recycled row never comes back slid open, and then notify the list.
 */
public abstract class WeSwipeProxyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private WeSwipe weSwipe;

    public void setWeSwipe(WeSwipe weSwipe) {
        this.weSwipe = weSwipe;
    }

    public void proxyNotifyDataSetChanged() {
        if (weSwipe == null) {
            notifyDataSetChanged();
            return;
        }
        weSwipe.recoverAll(new RecoverCallback() {
            @Override
            public void recoverEnd() {
                notifyDataSetChanged();
            }
        });
    }

    public void proxyNotifyItemRemoved(final int position) {
        if (weSwipe == null) {
            notifyItemRemoved(position);
            return;
        }
        weSwipe.recoverAll(new RecoverCallback() {
            @Override
            public void recoverEnd() {
                notifyItemRemoved(position);
            }
        });
    }
}
