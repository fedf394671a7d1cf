/*
 * Shows category groups and their child categories in an ExpandableListView. It highlights the
 * group whose id equals pcate and the child whose id equals ccate. setCate changes the selection
 * and updateData replaces the groups, and each refreshes the list. getGroupView also drives
 * expansion of the selected group, keeping it open while a child category is chosen.
 */
package com.garbezo.xiaoba.life.adapter.store;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.offline.OutlineShopResponse.CategoryChildren;
import com.garbezo.xiaoba.life.response.offline.OutlineShopResponse.CategoryGroup;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

public class OfflineCategoryListAdapter extends BaseExpandableListAdapter {

    /**
     * Must be non-null, since every count and view method reads it directly.
     */
    private ArrayList<CategoryGroup> groups;
    /**
     * Selected group and child ids, compared with category ids by equals; the "0" defaults are
     * replaced by the constructor.
     */
    private String pcate = "0";
    private String ccate = "0";

    public OfflineCategoryListAdapter(ArrayList<CategoryGroup> groups, String pcate, String ccate) {
        this.groups = groups;
        this.pcate = pcate;
        this.ccate = ccate;
    }

    public void setCate(String pcate, String ccate) {
        this.pcate = pcate;
        this.ccate = ccate;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<CategoryGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first group whose id equals pcate, or groups.size() when none does.
     * With ids ["5","7"], pcate "7" gives 1 and pcate "9" gives 2.
     */
    public int getSelectedGroupPosition() {
        int i = 0;
        for (CategoryGroup cg : groups) {
            if (cg.getId().equals(pcate)) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, which getGroupView uses to decide whether to
        // show an arrow.
        ArrayList<CategoryChildren> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public CategoryGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CategoryChildren getChild(int groupPosition, int childPosition) {
        ArrayList<CategoryChildren> children = groups.get(groupPosition).getChildren();
        // Returns null for a group without children; the list only asks for child positions below
        // getChildrenCount, which is zero in that case.
        return children == null ? null : children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; hasStableIds returns false, so the list does not rely on them
        // across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_lin_category, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.lin_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(groups.get(groupPosition).getName());

        // Colour and arrow first follow the expansion state. A group without children gets a
        // transparent drawable in place of the arrow.
        boolean hasChild = getChildrenCount(groupPosition) > 0 ? true : false;
        if (!hasChild) {
            //小分类不存在，孔位对齐
            holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
            UIUtils.setRightDrawable(holder.tvName, R.drawable.transparent);
        } else {
            if (isExpanded) {
                holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                UIUtils.setRightDrawable(holder.tvName, R.drawable.xb_arrow_up_red);
            } else {
                holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
                UIUtils.setRightDrawable(holder.tvName, R.drawable.xb_arrow_down_gray);
            }
        }

        // The selected group overrides that styling: it is always red, with the up arrow if it has
        // children or the check mark if not.
        if (groups.get(groupPosition).getId().equals(pcate)) {
            holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorRed));
            if (hasChild) {
                UIUtils.setRightDrawable(holder.tvName, R.drawable.xb_arrow_up_red);
            } else {
                UIUtils.setRightDrawable(holder.tvName, R.drawable.sort_sel_choose);
            }
            LogUtils.d("isExpanded=" + isExpanded + ",ccate=" + ccate);
            ExpandableListView expandableListView = (ExpandableListView) parent;
            // && binds tighter than ||, so the selected group expands when already expanded or
            // when ccate is non-empty and not "0", and collapses otherwise. With ccate "12" it
            // expands on every redraw. The cast requires the adapter to be attached to an
            // ExpandableListView.
            if (isExpanded || !TextUtils.isEmpty(ccate) && !ccate.equals("0")) {
                expandableListView.expandGroup(groupPosition);
            } else {
                expandableListView.collapseGroup(groupPosition);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_lin_category, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.lin_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(getChild(groupPosition, childPosition).getName());
        // Groups and children share one layout, so children are set apart by a 25dp left indent
        // with 10dp on the other sides.
        int padding = UIUtils.dip2Px(10);
        holder.tvName.setPadding(UIUtils.dip2Px(25), padding, padding, padding);
        // The matching child gets red text and the check mark; others get a transparent drawable
        // so names stay aligned.
        if (getChild(groupPosition, childPosition).getId().equals(ccate)) {
            holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorRed));
            UIUtils.setRightDrawable(holder.tvName, R.drawable.sort_sel_choose);
        } else {
            holder.tvName.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
            UIUtils.setRightDrawable(holder.tvName, R.drawable.transparent);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }

    /**
     * Group and child rows both use item_lin_category, so one holder type serves both.
     */
    private static class ViewHolder {
        TextView tvName;
    }
}
