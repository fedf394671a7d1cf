/*
 * Shows insurance options as a checkable list, each row with a name, a red price per person and a
 * tips view that opens a dialog with the item's brief. Each bean's checked flag drives its
 * checkbox, and every change is written back to the beans, passed to the callback as the whole
 * list and followed by a full rebind. A check is accepted only after the owning activity's
 * checkPersonNotChoose returns false. Checking an item whose name lacks both delay-insurance
 * keywords first unchecks all such items, while delay items can be combined freely.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.dialog.MultiTextDialog;
import com.garbezo.xiaoba.life.module.airfare.order.JPOrderInsuranceBean;

import java.util.List;

public class JPOrderInsuranceAdapter extends RecyclerViewAdapter<JPOrderInsuranceBean, JPOrderInsuranceAdapter.ViewHolder> {

    /**
     * Consulted before any check is accepted, and used as the context for the tips dialog.
     */
    private JPOrderAddActivity activity;
    private OnInsuranceCheckCallback callback;

    public JPOrderInsuranceAdapter(JPOrderAddActivity activity, List<JPOrderInsuranceBean> data, OnInsuranceCheckCallback callback) {
        super(data, null);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_airfare_insurance, parent, false);
        return new ViewHolder(itemView, itemClickListener);
    }

    @Override
    protected void bindDataToView(final ViewHolder holder, final JPOrderInsuranceBean item) {
        // 复用checkbox控件的问题，在此之前先清空监听器
        holder.cbxCheck.setOnCheckedChangeListener(null);
        // State comes from the bean, not from whatever the recycled row last showed.
        holder.cbxCheck.setChecked(item.isChecked());
        holder.cbxCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverting with setChecked(false) re-enters this listener with isChecked false,
                // which records false on the item, notifies the callback and rebinds before this
                // call returns.
                if (isChecked && activity.checkPersonNotChoose()) {
                    buttonView.setChecked(false);
                    return;
                }
                // Names are matched by regex against the two delay keywords; a name containing 航延险
                // skips the clearing, while any other name unchecks every non-delay item before
                // this one is set, leaving it the only checked non-delay item.
                if (isChecked && !item.getName().matches(".*(延误险|航延险).*")) {
                    for (JPOrderInsuranceBean d : data) {
                        if (!d.getName().matches(".*(延误险|航延险).*")) d.setChecked(false);
                    }
                }
                // indexOf finds the first element equal to item, so the item must still be in data
                // when the box changes.
                data.get(data.indexOf(item)).setChecked(isChecked);
                if (callback != null) callback.onInsuranceCheckChanged(data);
                // A full rebind is needed so rows unchecked by the loop above refresh their
                // checkboxes.
                notifyDataSetChanged();
            }
        });
        holder.txtName.setText(item.getName());
        String cost = item.getCost();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cost);
        // With an exclusive end the span does not grow over the appended "/人", so only the cost is
        // red.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffec1f26), 0, cost.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("/人");
        holder.txtPrice.setText(spannableStringBuilder);
        holder.vTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiTextDialog.create(activity)
                        .setText(item.getName(), item.getBrief()).show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps go through the checkbox, so the listener's rules apply to them too.
                holder.cbxCheck.setChecked(!holder.cbxCheck.isChecked());
            }
        });
    }

    static class ViewHolder extends RecyclerViewHolder {
        private CheckBox cbxCheck;
        private TextView txtName;
        private TextView txtPrice;
        private View vTips;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            cbxCheck = (CheckBox) itemView.findViewById(R.id.airfare_insurance_check);
            txtName = (TextView) itemView.findViewById(R.id.airfare_insurance_name);
            txtPrice = (TextView) itemView.findViewById(R.id.airfare_insurance_price);
            vTips = itemView.findViewById(R.id.airfare_insurance_tips);
        }
    }

    /**
     * Gets the full list after each change, not just the toggled item.
     */
    public interface OnInsuranceCheckCallback {
        void onInsuranceCheckChanged(List<JPOrderInsuranceBean> data);
    }
}
