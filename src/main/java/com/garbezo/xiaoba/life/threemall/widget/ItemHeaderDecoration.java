/*
 * Draws a sticky date header over a RecyclerView of FootprintBean items grouped by date. On every
 * onDrawOver it inflates the header layout, sets the first visible item's date, measures and lays
 * it out at the parent's top padding, and draws it on top of the list. When the next item starts a
 * new date and the first visible item's bottom is above the header height, the canvas is shifted
 * up so the next group pushes the header out. The drawn date is also stored in the static
 * currentTag, shared by all instances.
 */
package com.garbezo.xiaoba.life.threemall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.FootprintBean;

import java.util.List;

/**
 * Leaves item offsets and under-drawing to the defaults; only onDrawOver adds anything.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    /**
     * Indexed by adapter position, so it must match the adapter's items in the same order.
     */
    private List<FootprintBean> mList;
    /**
     * Starts as 50 dp and is turned into pixels in the constructor.
     */
    private int mTitleHight = 50;
    private int mTitleTextSize = 20;

    private LayoutInflater mLayoutInflater;
    /**
     * Static, so every instance and any reader share one value: the date of the header most
     * recently drawn, starting at "0".
     */
    public static String currentTag = "0";

    public ItemHeaderDecoration(Context context, List<FootprintBean> list) {
        mContext = context;
        mList = list;
        // Converts dp to pixels for the screen density; for example, 50 dp at density 3 becomes
        // 150 px.
        mTitleHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTitleHight, context.getResources().getDisplayMetrics());
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public static void setCurrentTag(String currentTag) {
        ItemHeaderDecoration.currentTag = currentTag;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //找到第一个可见项的位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The cast requires a LinearLayoutManager on the parent.
        int position = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION, as with an empty list, means no header is drawn.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String currentTag = mList.get(position).getDate();
        //拿到这一项的itemView
        View childAt = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean transformation;
        // The last item has no next item, so the header is never pushed there.
        if ((position + 1) < mList.size()) {
            //用日期来标记是不是同一组
            String nextTag = mList.get(position + 1).getDate();
            //然后下一项的headView 和 当前head不一样 执行headView动画
            if (currentTag != null && !currentTag.equals(nextTag)) { //不相等说明是不同类型的item，开始偏移
                int childBottom = childAt.getHeight() + childAt.getTop();
                Log.e("ZHG-TEST", "!!!!!!!!!!!!!" + "child.Height() = " + childAt.getHeight() + " , child.top = " + childAt.getTop() + " , mTitleHight = " + mTitleHight);
                // Example: header 150 px, child top -100, height 200, so its bottom is 100 < 150;
                // the canvas moves by 100 - 150 = -50, and the header's bottom lines up with the
                // child's bottom.
                if (childBottom < mTitleHight) {
                    c.save();//保存画布当前的状态
                    int top = childAt.getHeight() + childAt.getTop() - mTitleHight;
                    c.translate(0, top);//负数，向上偏移
                    transformation = true;
                } else {//没有遮挡，不偏移
                    transformation = false;
                }
            } else {//不偏移
                transformation = false;
            }
        } else {
            //不偏移
            transformation = false;
        }

        //开始绘制
        View view = mLayoutInflater.inflate(R.layout.three_mall_item_my_browsing_history_header, parent, false);
        TextView tvDate = view.findViewById(R.id.tv_date);
        tvDate.setText(mList.get(position).getDate());

        // If the inflated view has no params, it defaults to full width and wrap-content height.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(p);
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) p;
        view.setLayoutParams(lp);

        int childWidth;
        // Width spec: match_parent gets the parent's inner width exactly, wrap_content gets it as
        // a maximum, and a fixed size is used as given.
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            //设置宽度为最大宽度
            childWidth = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.EXACTLY);
        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            //设置为包裹内容的属性
            childWidth = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                    View.MeasureSpec.AT_MOST);
        } else {
            //具体的值，直接使用
            childWidth = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }

        int childHeight;
        //根据子view的layout参数来设置高
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            childHeight = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(),
                    View.MeasureSpec.EXACTLY);
        } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            //设置为包裹内容的属性
            childHeight = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(),
                    View.MeasureSpec.AT_MOST);
        } else {
            //具体的值，使用标题高度
            childHeight = View.MeasureSpec.makeMeasureSpec(mTitleHight, View.MeasureSpec.EXACTLY);
        }

        view.measure(childWidth, childHeight);
        // Always laid out at the parent's top-left padding; any push comes only from the canvas
        // translation.
        view.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + view.getMeasuredWidth(), parent.getPaddingTop() + view.getMeasuredHeight());
        view.draw(c);//绘制到屏幕顶部或者跟随的位置

        // Restore runs only when save ran, keeping the save/restore calls paired.
        if (transformation) {
            c.restore();//恢复画布到之前保存的状态
        }
        // The shared static is written only when the visible date changes.
        if (!TextUtils.equals(currentTag, ItemHeaderDecoration.currentTag)) {
            setCurrentTag(currentTag);
        }
    }
}
