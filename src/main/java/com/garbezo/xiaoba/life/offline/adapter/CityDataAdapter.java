/*
 * Feeds a city list grouped by letter, where each row shows a city name and sticky headers show
 * the upper-cased first letter from MyCommonUtils.getLetter. The SectionIndexer methods let a
 * fast-scroll bar jump between groups. The constructor precomputes two arrays, group start rows
 * from mData and group letters from the caller's sections list, and all the indexer methods read
 * them. clear and restore reset or rebuild these arrays and then call notifyDataSetChanged so the
 * list redraws to match.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garbezo.xiaoba.life.bean.CityDataBean;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.sectionListViewLib.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityDataAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private final Context mContext;
    private LayoutInflater mInflater;
    private List<CityDataBean> mData;
    private List<String> sections;
    private List<Integer> positions;
    /**
     * Row index where each letter group begins, in ascending order; when built from non-empty data
     * the first entry is always 0.
     */
    private int[] mSectionIndices;
    /**
     * Lines up index for index with mSectionIndices only when sections lists the same letters, in
     * the same order, as the groups found in mData.
     */
    private Character[] mSectionLetters;

    public CityDataAdapter(Context context, List<CityDataBean> mData, List<String> sections, List<Integer> positions) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.sections = sections;
        this.positions = positions;
        mSectionIndices = getSectionIndices();
        mSectionLetters = getSectionLetters();
    }

    /**
     * Walks mData once, recording 0 and every index whose letter differs from the row before. For
     * example, names starting A, A, B, C, C give {0, 2, 3}. It reads mData.get(0) first, so mData
     * must be non-empty. It must also be sorted by letter, or one letter would open several
     * groups.
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> alSectionIndex = new ArrayList<Integer>();
        String lastFirstLetter = MyCommonUtils.getLetter(mData.get(0).getName()).toUpperCase();
        alSectionIndex.add(0);
        for (int i = 1; i < mData.size(); i++) {
            String nowLetter = MyCommonUtils.getLetter(mData.get(i).getName()).toUpperCase();
            if (!lastFirstLetter.equals(nowLetter)) {
                lastFirstLetter = nowLetter;
                alSectionIndex.add(i);
            }
        }
        int[] sections = new int[alSectionIndex.size()];
        for (int i = 0; i < alSectionIndex.size(); i++) {
            sections[i] = alSectionIndex.get(i);
        }
        return sections;
    }

    /**
     * Takes the first character of each sections entry, so every entry must be non-empty;
     * getSections returns this array to the fast-scroll UI.
     */
    private Character[] getSectionLetters() {
        Character[] letters = new Character[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            letters[i] = sections.get(i).charAt(0);
        }
        return letters;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row and tags it with its holder only when no recycled view is offered; otherwise
     * it reuses the tagged holder and skips findViewById.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.offline_item_city_name, parent, false);
            holder.tv_city_name = convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityDataBean bean = mData.get(position);
        holder.tv_city_name.setText(bean.getName());
        return convertView;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.offline_header_city_first_letter, parent, false);
            holder.tv_letter = convertView.findViewById(R.id.tv_letter);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String letter = MyCommonUtils.getLetter(mData.get(position).getName()).toUpperCase();
        holder.tv_letter.setText(letter);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String letter = MyCommonUtils.getLetter(mData.get(position).getName()).toUpperCase();
        return letter.charAt(0);
    }


    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    /**
     * Returns the last section that starts at or before the given position. With {0, 2, 3}, position 1
     * gives 0 and position 5 gives 2.
     */
    @Override
    public int getSectionForPosition(int position) {
        for (int j = 0; j < mSectionIndices.length; j++) {
            if (position < mSectionIndices[j]) {
                return j - 1;
            }
        }
        // Reached when the position is at or past the last group start; with an empty array, as
        // after clear, this gives -1.
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }

    /**
     * Clears the list object the caller passed in, because mData is that same list. It also
     * empties both section arrays so the indexer methods agree with zero rows.
     */
    public void clear() {
        mData.clear();
        mSectionIndices = new int[0];
        mSectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    /**
     * Rebuilds both arrays from whatever mData holds now; the shared list must be refilled first,
     * because getSectionIndices reads its first item.
     */
    public void restore() {
        mData = mData;
        mSectionIndices = getSectionIndices();
        mSectionLetters = getSectionLetters();
        notifyDataSetChanged();
    }

    class HeaderViewHolder {
        TextView tv_letter;
    }

    class ViewHolder {
        TextView tv_city_name;
    }

}
