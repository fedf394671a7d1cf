/*
 * Backs a pinned-header ListView of contacts grouped by letter. The caller supplies the contacts
 * plus two parallel lists: section titles, and the ascending start row of each section.
 * getSectionForPosition and getPositionForSection translate between rows and sections using those
 * lists. getView uses them to show a header only on a section's first row, and the
 * PinnedHeaderListView callbacks use them to decide whether the floating header is hidden, shown,
 * or pushed up. As the list's scroll listener, the adapter also reports to an IScrollListener
 * whether row 0 or row 1 is at the top.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.widget.pinnedlist.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class AddressBookListAdapter extends BaseAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    private Context mContext;
    private LayoutInflater inflater;
    private List<CallAddressBookListBean> mDatas;
    /**
     * Section titles, index-aligned with mFriendsPositions.
     */
    private List<String> mFriendsSections;
    /**
     * Start row of each section, in ascending order; the binary search in getSectionForPosition
     * depends on this order.
     */
    private List<Integer> mFriendsPositions;
    /**
     * The row for which getPinnedHeaderState returns 0; -1 means no such row.
     */
    private int mLocationPosition = -1;

    public AddressBookListAdapter(Context context, List<CallAddressBookListBean> brandsData, List<String> friendsSections, List<Integer> friendsPositions) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mDatas = brandsData;
        this.mFriendsSections = friendsSections;
        this.mFriendsPositions = friendsPositions;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BrandViewHolder holder = null;
        CallAddressBookListBean bean = null;
        // The section of this row, used to decide whether the row starts a section and so shows
        // the letter header.
        final int section = getSectionForPosition(position);
        bean = mDatas.get(position);
        // 填充布局
        if (convertView == null) {
            holder = new BrandViewHolder();
            // Inflated only for a new row; recycled rows reuse the holder cached in the view's
            // tag.
            convertView = inflater.inflate(R.layout.call_item_address_book, null);
            holder.header_layout = (LinearLayout) convertView.findViewById(R.id.header_layout);
            holder.tv_header = (TextView) convertView.findViewById(R.id.tv_header);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cut_line = convertView.findViewById(R.id.cut_line);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }
        // Only a section's first row shows the header. For example, with start rows [0, 3, 7],
        // rows 0, 3 and 7 show headers and row 5 does not.
        if (getPositionForSection(section) == position) {
            holder.header_layout.setVisibility(View.VISIBLE);
            holder.tv_header.setText(mFriendsSections.get(section));
        } else {
            holder.header_layout.setVisibility(View.GONE);
        }
        //设置值
        String name = mDatas.get(position).getName();
        holder.tv_name.setText(name);
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }

    private class BrandViewHolder {
        LinearLayout header_layout;
        TextView tv_header;
        TextView tv_name;
        View cut_line;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            // With row 1 at the top, the adapter reports true and positions the pinned header.
            // With row 0, it reports false without repositioning. Other rows only reposition.
            // iScrollListener is called without a null check, so setOnScrollListener must run
            // before the list reaches its first rows.
            if (firstVisibleItem == 1) {
                iScrollListener.whenScroll(true);
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            } else if (firstVisibleItem == 0) {
                iScrollListener.whenScroll(false);
            } else {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }

        }
    }

    /**
     * 0：隐藏，1：显示，2：被下一分组顶起
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for a negative row or for the row held in mLocationPosition; any other call
        // resets that held row to -1.
        if (position < 0 || mLocationPosition != -1 && mLocationPosition == position) {
            return 0;
        }
        mLocationPosition = -1;
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // The last row of a section returns 2 so the next header can push this one up. For
        // example, with starts [0, 3, 7], row 6 is in section 1, the next section starts at 7, and
        // 6 == 7 - 1. In the last section getPositionForSection returns -1, so the state is 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // At row 0 the header is left blank with no background; from row 1 on it shows the current
        // section's title on a grey background.
        int section = getSectionForPosition(position);
        String headerValue = (String) getSections()[section];
        if (position == 0) {
            ((RelativeLayout) header.findViewById(R.id.ll_header_text)).setBackgroundDrawable(null);
            ((TextView) header.findViewById(R.id.friends_list_header_text)).setText("");

        } else {
            ((RelativeLayout) header.findViewById(R.id.ll_header_text)).setBackgroundColor(Color.parseColor("#f5f5f5"));
            ((TextView) header.findViewById(R.id.friends_list_header_text)).setTextColor(Color.parseColor("#666666"));
            ((TextView) header.findViewById(R.id.friends_list_header_text)).setText(headerValue);
        }

    }

    @Override
    public Object[] getSections() {
        return mFriendsSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // An out-of-range section, including one past the last, gives -1; getPinnedHeaderState
        // treats this as having no next section.
        if (section < 0 || section >= mFriendsSections.size()) {
            return -1;
        }
        return mFriendsPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // Arrays.binarySearch returns the index on an exact hit and -(insertion point) - 1
        // otherwise, so -index - 2 is the section whose start lies just before the row. With
        // starts [0, 3, 7], row 5 gives -3 and then 1, while row 3 hits index 1 directly.
        int index = Arrays.binarySearch(mFriendsPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    /**
     * Receives whenScroll calls from onScroll; it is set through setOnScrollListener.
     */
    public IScrollListener iScrollListener;

    public void setOnScrollListener(IScrollListener iScrollListener) {
        this.iScrollListener = iScrollListener;
    }

    public interface IScrollListener {
        void whenScroll(boolean whether);
    }
}
