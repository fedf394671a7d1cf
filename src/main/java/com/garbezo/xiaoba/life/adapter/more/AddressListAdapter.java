/*
 * Binds shipping-address entries to RecyclerView rows in one of two modes held in formSelect. In
 * picker mode the per-row management controls are hidden and the default address gets a red tag in
 * front of it. In management mode those controls are shown. Rows hand their actions to the owning
 * AddressListActivity: ticking the checkbox calls setDefaultAddress, and the edit link starts
 * AddressEditActivity for a result. A confirmed delete posts to the server and then calls
 * getAddressData(true) to reload the list.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.setting.AddressEditActivity;
import com.garbezo.xiaoba.life.activity.setting.AddressListActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.AddressResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressListAdapter extends RecyclerViewAdapter<AddressResponse.AddressListBean,
        AddressListAdapter.ViewHolder> {

    /**
     * Owning screen. It inflates rows, starts the edit screen, shows dialogs and loading
     * indicators, and takes the callbacks that change or reload the list.
     */
    private AddressListActivity activity;

    /**
     * True when the list is a picker rather than a management screen. It is read on every bind, so
     * a change only shows once rows are bound again.
     */
    private boolean formSelect;

    public AddressListAdapter(AddressListActivity activity, boolean formSelect,
                              List<AddressResponse.AddressListBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
        this.activity = activity;
        this.formSelect = formSelect;
    }

    /**
     * Switches mode and rebinds every row, so the management controls and the default tag follow
     * the new value at once.
     */
    public void setFormSelect(boolean formSelect) {
        this.formSelect = formSelect;
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false);
        ViewHolder holder = new ViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    protected void bindDataToView(final ViewHolder holder,
                                  final AddressResponse.AddressListBean item) {
        //区别是否是底部选择地址列表
        if (formSelect) {
            holder.addressManagerDivider.setVisibility(View.GONE);
            holder.addressManagerContainer.setVisibility(View.GONE);
        } else {
            holder.addressManagerDivider.setVisibility(View.VISIBLE);
            holder.addressManagerContainer.setVisibility(View.VISIBLE);
        }
        // Recycled rows still carry the previous item's listener. Clearing it first stops the
        // setChecked calls below from firing that listener and calling setDefaultAddress for a row
        // the user never touched.
        holder.cbxChoose.setOnCheckedChangeListener(null);
        // The server marks the default entry with the string "1"; any other value counts as not
        // default.
        final boolean isDefault = item.getIsdefault().equals("1");
        if (isDefault) {
            holder.cbxChoose.setChecked(true);
            holder.txtChoose.setText("默认地址");
        } else {
            holder.cbxChoose.setChecked(false);
            holder.txtChoose.setText("设为默认地址");
        }
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check sends a request, never an uncheck. Unticking the default row
                // changes the box but tells the server nothing.
                if (holder.cbxChoose.isChecked()) {
                    activity.setDefaultAddress(item.getId());
                }
            }
        });
        holder.txtChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label toggles the box, and that goes through the listener above. So
                // a label tap on a non-default row makes it the default.
                holder.cbxChoose.setChecked(!holder.cbxChoose.isChecked());
            }
        });

        holder.tv_name.setText(item.getRealname());
        holder.tv_number.setText(item.getMobile());

        // The tag is a span, so only that prefix turns red; the text appended after it keeps the
        // view's own colour. The else branch resets the text to empty, which also clears text left
        // over from a recycled row.
        if (formSelect && isDefault) {
            SpannableString ss = new SpannableString("[默认收货地址]");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.TextColorRed));
            ss.setSpan(colorSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_address.setText(ss);
        } else {
            holder.tv_address.setText("");
        }
        // The province is left out when StringUtils.needIgnoreProvince says so. City, area and
        // street are always appended in that order with no separators between them.
        if (!StringUtils.needIgnoreProvince(item.getProvince())) {
            holder.tv_address.append(item.getProvince());
        }
        holder.tv_address.append(String.format("%s%s%s",
                item.getCity(), item.getArea(), item.getAddress()));
        holder.edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddressEditActivity.class);
                intent.putExtra("data", item);
                // The edit screen is started with request code 1, so its result comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 1);
            }
        });
        holder.delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete only runs after the user confirms the alert, through onYes.
                DialogUtils.showAlert(activity, "亲，您确定要删除该收货地址吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        deleteAddress(item);
                    }
                });
            }
        });
    }

    /**
     * Posts the item's id to the delete endpoint while a loading indicator shows. The adapter's
     * list is not edited locally; on success the activity reloads every address, and the rows then
     * show whatever that reload returns.
     */
    private void deleteAddress(AddressResponse.AddressListBean item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        VolleyUtils.with(activity)
                .postShowLoading("shop/address/delete", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        ToastUtils.showToast("删除成功！");
                        //重新加载地址
                        activity.getAddressData(true);
                    }
                });
    }

    /**
     * Looks up each row's views once per inflated row, so binding does not search for them again.
     */
    static
    class ViewHolder extends RecyclerViewHolder {
        CheckBox cbxChoose;
        TextView txtChoose;
        TextView tv_name;
        TextView tv_number;
        TextView tv_address;
        TextView edit_address;
        TextView delete_address;

        /**
         * Divider and container that are hidden in picker mode.
         */
        View addressManagerDivider;
        View addressManagerContainer;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);

            cbxChoose = (CheckBox) itemView.findViewById(R.id.cbx_choose);
            txtChoose = (TextView) itemView.findViewById(R.id.txt_choose);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            edit_address = (TextView) itemView.findViewById(R.id.edit_address);
            delete_address = (TextView) itemView.findViewById(R.id.delete_address);

            addressManagerDivider = itemView.findViewById(R.id.address_list_manage_divider);
            addressManagerContainer = itemView.findViewById(R.id.address_list_manage_container);
        }
    }

}
