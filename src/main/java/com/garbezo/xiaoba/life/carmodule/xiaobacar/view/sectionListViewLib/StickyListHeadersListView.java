/*
 * Wraps a StickyListHeadersAdapter in a private BaseAdapter whose rows stack the adapter's header
 * view above its item view. Each row's header is hidden except at a section start, which is row 0
 * or a change of header id. dispatchDraw then paints one more header, built for the first visible
 * row, over the top of the list. It shifts that header up by however far the next section's row
 * header has entered its height. The pinned view is cached per header id and dropped when a new
 * adapter is set or the data changes.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * ListView of a {@link StickyListHeadersAdapter}: each row whose header id differs from the row
 * before it shows the header above it, and the header of the first visible row stays pinned at
 * the top until the next header pushes it up.
 */
public class StickyListHeadersListView extends ListView {

    private StickyListHeadersAdapter stickyAdapter;
    private WrapperAdapter wrapperAdapter;
    private View pinnedHeader;
    /**
     * The header id the cached pinnedHeader was built for; Long.MIN_VALUE forces the next draw to
     * rebuild it.
     */
    private long pinnedHeaderId = Long.MIN_VALUE;
    /**
     * Zero or negative: how far the pinned header is shifted up. It is recomputed on every draw.
     */
    private int pinnedOffset;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        // Passing listViewStyle as the default attribute keeps the platform list styling that
        // ListView's two-argument constructor applies.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(false);
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.stickyAdapter = adapter;
        // The cached header belongs to the old adapter, so it is dropped together with its id.
        pinnedHeader = null;
        pinnedHeaderId = Long.MIN_VALUE;
        if (wrapperAdapter != null) {
            // Detaches the old wrapper's observer from its delegate, so the previous adapter stops
            // notifying this list.
            wrapperAdapter.delegate.unregisterDataSetObserver(wrapperAdapter.observer);
        }
        // A null adapter gives ListView no adapter, and dispatchDraw then returns early because
        // stickyAdapter is null.
        wrapperAdapter = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }

    public StickyListHeadersAdapter getStickyAdapter() {
        return stickyAdapter;
    }

    private boolean startsSection(int position) {
        // Compares the header ids of neighbouring rows; ids 1, 1, 2 make rows 0 and 2 section
        // starts. The position must lie in 0..count-1.
        return position == 0 || stickyAdapter.getHeaderId(position) != stickyAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyAdapter == null || getChildCount() == 0 || stickyAdapter.getCount() == 0) {
            return;
        }
        // Adapter positions are list positions minus the list's own header views. While one of
        // those is at the top, first is negative and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= stickyAdapter.getCount()) {
            return;
        }
        long headerId = stickyAdapter.getHeaderId(first);
        // The cached view is reused unless the section changed. The old view goes back to the
        // adapter as convertView, so the adapter can recycle it.
        if (pinnedHeader == null || headerId != pinnedHeaderId) {
            pinnedHeader = stickyAdapter.getHeaderView(first, pinnedHeader, this);
            pinnedHeaderId = headerId;
        }
        // The width is the padded content width; the height is whatever the header asks for under
        // UNSPECIFIED.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = pinnedHeader.getMeasuredHeight();
        pinnedHeader.layout(0, 0, width, height);
        // The next section's header pushes the pinned one up.
        pinnedOffset = 0;
        // Scans the visible children below the first one for the next section start, whose own
        // header sits at the child's top. Example: with a 40 px pinned header and the next start's
        // top at 25, the offset is -15. Only the first start found counts.
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position < stickyAdapter.getCount() && startsSection(position)) {
                int top = getChildAt(i).getTop();
                if (top < height) {
                    pinnedOffset = top - height;
                }
                break;
            }
        }
        // Saving and restoring the canvas keeps the translate and the clip from affecting later
        // drawing.
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
        // Clips to the header's own bounds so it cannot paint beyond them onto the rows below.
        canvas.clipRect(0, 0, width, height);
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Puts the section header above the first row of each section.
     */
    private class WrapperAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter delegate;
        private final DataSetObserver observer;

        WrapperAdapter(StickyListHeadersAdapter delegate) {
            this.delegate = delegate;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Forgets the cached id so that the next draw rebuilds the pinned header from
                    // the new data.
                    pinnedHeaderId = Long.MIN_VALUE;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            delegate.registerDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return delegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return delegate.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return delegate.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout container;
            View oldHeader = null;
            View oldItem = null;
            // Only containers this wrapper built are reused, that is a LinearLayout holding
            // exactly a header and an item. Their children go back to the delegate as
            // convertViews.
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
                container = (LinearLayout) convertView;
                oldHeader = container.getChildAt(0);
                oldItem = container.getChildAt(1);
                // The children are removed first because a view can have only one parent, and the
                // delegate may return the very same views to be added again.
                container.removeAllViews();
            } else {
                container = new LinearLayout(parent.getContext());
                container.setOrientation(LinearLayout.VERTICAL);
                container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View header = delegate.getHeaderView(position, oldHeader, container);
            View item = delegate.getView(position, oldItem, container);
            container.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every row carries a header view. GONE takes no space, so the header shows only at
            // the first row of each section.
            header.setVisibility(startsSection(position) ? View.VISIBLE : View.GONE);
            return container;
        }
    }
}
