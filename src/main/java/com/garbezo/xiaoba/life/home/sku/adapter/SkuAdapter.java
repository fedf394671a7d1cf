/*
 * Shows each value of a spec group as a rounded, padded tag built in code with no layout file,
 * styled by the value's status at bind time. The list passed in is held as given, so a caller that
 * changes an entity's status must notify the adapter before the look updates. A tap reports only
 * the position; what that tap selects is decided by the listener.
 */
package com.garbezo.xiaoba.life.home.sku.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.home.sku.bean.ProductModel;

import java.util.List;

/**
 * The values of one spec group, laid out as tags. A value's status decides its look: 0
 * selectable, 1 selected, 2 unavailable; a tap is handed to {@link OnClickListener}.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> {

    private final List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities;
    private ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem;
    public OnClickListener mOnClickListener;

    /**
     * A null list is allowed: getItemCount then reports 0, so no row is bound.
     */
    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities) {
        this.attributeMembersEntities = attributeMembersEntities;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return attributeMembersEntities;
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are written in dp and turned into pixels by the screen density, with the fraction
        // cut off; at density 2.75, 12 dp gives 33 px and 5 dp gives 13 px.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        // Wrap-content on both axes makes each tag only as wide as its text, and the 5 dp margin
        // on every side leaves 10 dp between neighbouring tags.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * density);
        lp.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(lp);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProductModel.AttributesEntity.AttributeMembersEntity entity = attributeMembersEntities.get(position);
        holder.textView.setText(entity.getName());
        int status = entity.getStatus();
        // A new drawable on each bind keeps rows from sharing one mutable background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * holder.textView.getResources().getDisplayMetrics().density);
        // Any status other than 1 or 2, including the default 0, gets the selectable look, and
        // only status 1 gets a border.
        if (status == 1) {
            background.setColor(Color.parseColor("#FFEDEB"));
            // The stroke width 2 is in pixels, not dp, unlike the corner radius, which is scaled
            // by density.
            background.setStroke(2, Color.parseColor("#FF4A3F"));
            holder.textView.setTextColor(Color.parseColor("#FF4A3F"));
        } else if (status == 2) {
            background.setColor(Color.parseColor("#F5F5F5"));
            holder.textView.setTextColor(Color.parseColor("#CCCCCC"));
        } else {
            background.setColor(Color.parseColor("#F5F5F5"));
            holder.textView.setTextColor(Color.parseColor("#333333"));
        }
        holder.textView.setBackground(background);
        // The listener is replaced on every bind, so a recycled view never keeps the click handler
        // of an earlier row.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, so a
                // row that has moved since binding reports where it is now. NO_POSITION, seen
                // while a row is being removed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnClickListener.onItemClickListener(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributeMembersEntities == null ? 0 : attributeMembersEntities.size();
    }

    public interface OnClickListener {
        void onItemClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
