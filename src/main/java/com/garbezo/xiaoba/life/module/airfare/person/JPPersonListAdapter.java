/*
 * Binds a list of saved passengers to RecyclerView rows, each with a check box, a name tagged as
 * adult or child, a card number, a card type label, and edit and delete buttons. Ticking a box
 * writes the new state into the bean and hands the bean back to the base adapter through
 * updateData, so the selection lives in the beans, not in the views. Edit taps go straight to the
 * owning JPPersonListActivity. Delete taps go to the listener given to setIDeleteAirlinePasseager,
 * which has to be set before any delete button is pressed.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;

public class JPPersonListAdapter extends RecyclerViewAdapter<JPPersonListBean, JPPersonListAdapter.MyViewHolder> {

    public static HashMap<Integer,Boolean> isChecked;

    /**
     * Held so that edit taps can open the update screen for the tapped passenger.
     */
    private JPPersonListActivity activity;
    /**
     * Set only through setIDeleteAirlinePasseager; the delete button calls it directly, so it has
     * to be set first.
     */
    private IDeleteAirlinePasseager iDeleteAirlinePasseager;//删除乘机人的方法
    public JPPersonListAdapter(JPPersonListActivity activity, List<JPPersonListBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
        this.activity = activity;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_airfare_person, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final JPPersonListBean item) {
        // Detach the old listener before setChecked: a recycled holder still carries the listener
        // of the bean it showed last, and setting the box would otherwise write this item's state
        // into that other bean.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isChecked());

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setChecked(isChecked);
                    // getAdapterPosition is read at tap time, because the holder may have been
                    // rebound or moved since this bind ran.
                    updateData(holder.getAdapterPosition(), item);
                }
            });

        String personType = item.getPersonType();
        String nameStr = item.getName();
        // Type "1" appends the adult tag and "2" the child tag; for example name A with type "2"
        // shows "A(儿童)", and any other type shows the bare name.
        if ("1".equals(personType)) {
            nameStr = nameStr + "(成人)";
        } else if ("2".equals(personType)) {
            nameStr = nameStr + "(儿童)";
        }
        holder.nameView.setText(nameStr);

        holder.idcardView.setText(item.getCard());
        holder.ll_edit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit is handed to the activity with the bean itself rather than a position.
                activity.startPersonUpdate(item);
            }
        });
        holder.ll_delete_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the passenger id is passed on; removing the row is left to the listener.
                iDeleteAirlinePasseager.deletePassenager(item.getId());
            }
        });
        //证件类型 1-身份证 2-护照
        if ("1".equals(item.getIdentityType())) {
            holder.tv_card_type_name.setText("身份证");
        } else if ("2".equals(item.getIdentityType())) {
            holder.tv_card_type_name.setText("护照");
        }
    }

    static class MyViewHolder extends RecyclerViewHolder {
        private TextView nameView;
        private TextView idcardView;
        private CheckBox checkBox;                //选择器
        private TextView tv_card_type_name;      //证件类型名称
        private LinearLayout ll_edit_card;       //修改乘机人信息
        private LinearLayout ll_delete_card;     //删除乘机人
        /**
         * Views are looked up once per holder and reused for each later bind.
         */
        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            nameView = itemView.findViewById(R.id.item_airfare_person_name);
            idcardView = itemView.findViewById(R.id.item_airfare_person_idcard);
            ll_edit_card = itemView.findViewById(R.id.ll_edit_card);
            ll_delete_card = itemView.findViewById(R.id.ll_delete_card);
            checkBox = itemView.findViewById(R.id.checkBox);
            tv_card_type_name = itemView.findViewById(R.id.tv_card_type_name);
        }
    }

    /**
     * Must be called before rows can be deleted; see the delete listener in bindDataToView.
     */
    public void setIDeleteAirlinePasseager(IDeleteAirlinePasseager iDeleteAirlinePasseager) {
        this.iDeleteAirlinePasseager = iDeleteAirlinePasseager;
    }

    /**
     * Callback for deleting one passenger by its id string.
     */
    public interface IDeleteAirlinePasseager{
        void deletePassenager(String passenagerId);
    }

}
