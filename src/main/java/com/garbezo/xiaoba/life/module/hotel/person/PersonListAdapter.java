/*
 * Binds each PersonListBean to a row with a check box, a name, and edit and delete controls. Each
 * tick is written back into its bean, so PersonListActivity can read the selection through
 * getItem. Delete first asks for confirmation, then posts the bean's id to "hotel/index/delguest".
 * On success it removes the bean from the shared data list, tells the activity a delete happened,
 * and switches the activity to its empty view once no guests remain.
 */
package com.garbezo.xiaoba.life.module.hotel.person;

import android.content.Context;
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
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonListAdapter extends RecyclerViewAdapter<PersonListBean, PersonListAdapter.MyViewHolder> {
    /**
     * Typed as PersonListActivity rather than Context because a successful delete calls
     * setHasDelete and showEmptyView on it.
     */
    private PersonListActivity activity;
    public PersonListAdapter(PersonListActivity activity, List<PersonListBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
        this.activity = activity;
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotel_person, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(final MyViewHolder holder, final PersonListBean item) {
        //CheckBox
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                // The position is read when the box changes, not at bind time, so it reflects rows
                // removed since binding.
                updateData(holder.getAdapterPosition(), item);
            }
        });
        holder.textView.setText(item.getName());
        //Edit
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //Delete
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showAlert(activity, "亲，您确定要删除该入住人吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        // The bean was captured at bind time, so the delete targets the row that
                        // was tapped even if the holder is rebound while the dialog is open.
                        doPersonDelete(item);
                    }
                });
            }
        });
    }

    private void doPersonDelete(final PersonListBean bean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bean.getId());

        VolleyUtils.with(activity).postShowLoading("hotel/index/delguest", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Removal is by object, not by position, so it does not depend on where the row
                // sits when the server answers. notifyDataSetChanged then redraws every row.
                data.remove(bean);
                notifyDataSetChanged();

                activity.setHasDelete(true);
                // An empty list hides the data view and shows the empty view with its add button.
                if (data.size() == 0) {
                    activity.showEmptyView();
                }
            }
        });
    }

    static class MyViewHolder extends RecyclerViewHolder {
        private CheckBox checkBox;
        private TextView textView;
        private View editView;
        private View deleteView;

        public MyViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

            checkBox = (CheckBox) itemView.findViewById(R.id.item_hotel_person_check);
            textView = (TextView) itemView.findViewById(R.id.item_hotel_person_name);
            editView = itemView.findViewById(R.id.item_hotel_person_edit);
            deleteView = itemView.findViewById(R.id.item_hotel_person_delete);
        }
    }
}
