/*
 * Lists the passengers added to an airfare order. Each row shows the name with an adult or child
 * tag, plus the ID card. A delete icon removes that passenger from the adapter's data, redraws the
 * list and passes the list that remains to an optional OnPersonRemoveListener. No item-click
 * listener is registered, so only the delete icon reacts to taps.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.airfare.person.JPPersonListBean;

import java.util.List;

/**
 * 添加旅客 - 适配单个旅客状态
 */
public class JPOrderAddPersonAdapter extends RecyclerViewAdapter<JPPersonListBean, JPOrderAddPersonAdapter.MyViewHolder> {

    /**
     * 旅客删除监听
     */
    public interface OnPersonRemoveListener<I> {
        /**
         * Receives the adapter's data field itself after the removal has already happened.
         */
        void onPersonRemoved(List<I> data);
    }

    /**
     * May be null; it is checked before each use.
     */
    private OnPersonRemoveListener<JPPersonListBean> onPersonRemoveListener;

    public JPOrderAddPersonAdapter(List<JPPersonListBean> list,
                                   OnPersonRemoveListener<JPPersonListBean> onPersonRemoveListener) {
        // A null item-click listener is passed, so whole-row taps are not routed anywhere by this
        // adapter.
        super(list, null);
        this.onPersonRemoveListener = onPersonRemoveListener;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_airfare_order_add_person, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final JPPersonListBean item) {
        String type = item.getPersonType();
        String nameStr = item.getName();
        // Type "1" appends the adult tag and "2" appends the child tag. For example, name "X" with
        // type "2" shows "X(儿童)". Any other type, including null, shows the bare name.
        if ("1".equals(type)) {// 成人
            nameStr = nameStr+"(成人)";
        } else if ("2".equals(type)) {// 儿童
            nameStr = nameStr+"(儿童)";
        }

        holder.nameView.setText(nameStr);
        // String.format with "%s" turns a null card into the text "null" rather than failing.
        holder.idcardView.setText(String.format("%s", item.getCard()));
        // The listener is replaced on every bind and captures this bind's item, so a recycled
        // holder deletes the passenger it currently shows.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove(item) takes out the first element equal to the bound item.
                // notifyDataSetChanged then redraws every row, since no position is tracked.
                data.remove(item);
                notifyDataSetChanged();

                // The callback runs only after the list is updated and redrawn, so it sees the
                // remaining passengers.
                if (onPersonRemoveListener != null) {
                    onPersonRemoveListener.onPersonRemoved(data);
                }
            }
        });
    }

    static class MyViewHolder extends RecyclerViewHolder {
        private TextView nameView;
        private TextView idcardView;
        private ImageView deleteView;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            deleteView = (ImageView) itemView.findViewById(R.id.item_airfare_order_add_person_delete);
            nameView = (TextView) itemView.findViewById(R.id.item_airfare_order_add_person_name);
            idcardView = (TextView) itemView.findViewById(R.id.item_airfare_order_add_person_idcard);
        }
    }
}
