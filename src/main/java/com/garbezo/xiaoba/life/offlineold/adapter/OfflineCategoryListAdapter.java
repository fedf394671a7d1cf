/*
 * Drives a two-level category picker in an ExpandableListView: groups are parent categories and
 * children are their subcategories. The current choice is pcate, matched against group ids, and
 * ccate, matched against child id strings. Both are set in the constructor and replaced by
 * setCate, which redraws. getGroupView styles each row and also expands or collapses the selected
 * group on the parent list, so the list's open state follows the selection on each redraw.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflineCategoryListAdapter extends BaseExpandableListAdapter {

    private List<OfflineCategoryBean.ListBean> groups;

    public OfflineCategoryListAdapter(List<OfflineCategoryBean.ListBean> groups, int pcate, String ccate) {
        this.groups = groups;
        this.pcate = pcate;
        this.ccate = ccate;
    }


    /**
     * The defaults are overwritten by the constructor; getGroupView treats an empty or "0" ccate
     * as having no child selected.
     */
    private int pcate = 0;
    private String ccate = "0";

    public void setCate(int pcate, String ccate) {
        this.pcate = pcate;
        this.ccate = ccate;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference rather than a copy, so later edits to the passed list appear after the
     * next redraw.
     */
    public void updateData(ArrayList<OfflineCategoryBean.ListBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Scans linearly for the group whose id equals pcate. If none matches, the result equals the
     * group count, one past the last index. For example, with three groups and no match it returns
     * 3, so callers must check it before using it as an index.
     */
    public int getSelectedGroupPosition() {
        int position = 0;
        for (OfflineCategoryBean.ListBean group : groups) {
            if (group.getId() == pcate) {
                return position;
            }
            position++;
        }

        return position;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having none, so no child rows are
        // requested for it.
        ArrayList<OfflineCategoryBean.ListBean.CategoryChildren> children = groups.get(groupPosition).getChildren();
        if (children == null) {
            return 0;
        }
        return children.size();
    }

    @Override
    public OfflineCategoryBean.ListBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public OfflineCategoryBean.ListBean.CategoryChildren getChild(int groupPosition, int childPosition) {
        ArrayList<OfflineCategoryBean.ListBean.CategoryChildren> children = groups.get(groupPosition).getChildren();
        if (children == null) {
            // Returns null for a group without children; getChildView dereferences the result and
            // relies on the zero child count so that this case never arises.
            return null;
        }
        return children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.offline_item_lin_category, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.lin_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(groups.get(groupPosition).getName());
        // Rows are first styled by expansion. With no children the text is grey with a transparent
        // icon, when expanded it is red with an up arrow, and when collapsed it is grey with a
        // down arrow. The selection block below then overrides this.
        boolean hasChild = getChildrenCount(groupPosition) > 0;
        if (!hasChild) {
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
            AppUiUtils.setRightDrawable(holder.tvName, R.drawable.transparent);
        } else if (isExpanded) {
            // 当前展开的二级标签
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_FFE6212F));
            AppUiUtils.setRightDrawable(holder.tvName, R.mipmap.offline_old_arrow_up_red);
        } else {
            // 其他标签
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
            AppUiUtils.setRightDrawable(holder.tvName, R.mipmap.offline_old_arrow_down_gray);
        }
        // 如果一级标签被选中
        if (groups.get(groupPosition).getId() == pcate) {
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_FFE6212F));
            if (hasChild) {
                //是选中的被展开标签仍需要展开状态的标志
                AppUiUtils.setRightDrawable(holder.tvName, R.mipmap.offline_old_arrow_up_red);
            } else {
                AppUiUtils.setRightDrawable(holder.tvName, R.mipmap.offline_old_sort_sel_choose);
            }
            LogUtils.d("isExpanded=" + isExpanded + ",ccate=" + ccate);
            // The parent is cast, so this adapter only works inside an ExpandableListView.
            ExpandableListView listView = (ExpandableListView) parent;
            // The selected group is collapsed only when it is already collapsed and no child is
            // chosen; otherwise it is expanded. A selected group with a chosen child, or one that
            // is already open, therefore stays open on every redraw.
            if (!isExpanded && (TextUtils.isEmpty(ccate) || ccate.equals("0"))) {
                listView.collapseGroup(groupPosition);
            } else {
                listView.expandGroup(groupPosition);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.offline_item_lin_category, null);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.lin_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getChild(groupPosition, childPosition).getName());
        // Children get 25dp left padding and 10dp on the other sides, applied on each bind to
        // indent them under their group.
        int d10 = AppUiUtils.dip2Px(parent.getContext(), 10);
        holder.tvName.setPadding(AppUiUtils.dip2Px(parent.getContext(), 25), d10, d10, d10);
        // This is a string comparison, so "5" matches only a child whose id is exactly "5".
        if (getChild(groupPosition, childPosition).getId().equals(ccate)) {
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_FFE6212F));
            AppUiUtils.setRightDrawable(holder.tvName, R.mipmap.offline_old_sort_sel_choose);
        } else {
            holder.tvName.setTextColor(AppUiUtils.getResources().getColor(R.color.text_333333));
            AppUiUtils.setRightDrawable(holder.tvName, R.drawable.transparent);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the single TextView in the row's tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {

        TextView tvName;
    }
}
