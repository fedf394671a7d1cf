/*
 * Binds the user's oil cards into OilCardSelectActivity's RecyclerView and handles each row's
 * actions. A row shows the card type, the number through StringUtils.divideBy4Space, a default
 * marker, and a dimmed unsupported look when the bean's support flag, set by updateSupportState,
 * is false. Tapping a supported card returns it to the activity's caller as the "oilCard" extra
 * with RESULT_OK; edit opens OilCardBindingActivity under REQUEST_EDIT; delete asks for
 * confirmation and posts del-card; tapping the marker of a non-default card posts card-default.
 * Both posts, on success, call activity.getOilCard(true), which builds a new adapter instead of
 * updating this one.
 */
package com.garbezo.xiaoba.life.module.chongzhi.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardBindingActivity;
import com.garbezo.xiaoba.life.module.chongzhi.activity.OilCardSelectActivity;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardItemBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OilCardListAdapter extends RecyclerView.Adapter<OilCardListAdapter.MyViewHolder> {

    /**
     * Typed as OilCardSelectActivity because rows call its getOilCard, setResult and finish and
     * start activities for its results.
     */
    private OilCardSelectActivity activity;
    /**
     * The list the activity built; updateSupportState changes its beans in place.
     */
    private List<OilCardItemBean> mData;

    public OilCardListAdapter(OilCardSelectActivity activity, List<OilCardItemBean> mData) {
        this.activity = activity;
        this.mData = mData;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.item_oil_card_list, null);
        MyViewHolder mHolder = new MyViewHolder(mView);
        return mHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OilCardItemBean dataBean = mData.get(position);

        // Both branches set the badge and all four alphas, so a reused holder never keeps the look
        // of an earlier card.
        if (dataBean.isSupport()) {
            holder.oil_card_nonsupport.setVisibility(View.INVISIBLE);
            holder.tv_card_user_name_hint.setAlpha(1.0f);
            holder.tv_card_user_name.setAlpha(1.0f);
            holder.tv_oil_card_number_hint.setAlpha(1.0f);
            holder.tv_oil_card_number.setAlpha(1.0f);
        } else {
            holder.oil_card_nonsupport.setVisibility(View.VISIBLE);
            holder.tv_card_user_name_hint.setAlpha(0.4f);
            holder.tv_card_user_name.setAlpha(0.4f);
            holder.tv_oil_card_number_hint.setAlpha(0.4f);
            holder.tv_oil_card_number.setAlpha(0.4f);
        }
        // Card type "1" gets the first label and any other value, null included, gets the second.
        holder.tv_card_user_name.setText("1".equals(dataBean.getCard_type()) ? "中石油" : "中石化");
        holder.tv_oil_card_number.setText(StringUtils.divideBy4Space(dataBean.getCard()));

        // Only "0" counts as non-default; the default card clears the listener so a reused holder
        // cannot post for a card bound earlier.
        if ("0".equals(dataBean.getIs_default())) {
            holder.iv_isChecked.setImageResource(R.mipmap.oil_card_unseleceted);
            holder.rl_set_isDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAsDefaultCard(dataBean.getId());
                }
            });
        } else {
            holder.iv_isChecked.setImageResource(R.mipmap.oil_card_selected);
            holder.rl_set_isDefault.setOnClickListener(null);
        }

        holder.ll_edit_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑卡
                Intent mIntent = new Intent(activity, OilCardBindingActivity.class);
                mIntent.putExtra("cardnumber", dataBean.getCard());
                mIntent.putExtra("cardId", dataBean.getId());
                mIntent.putExtra("cardtype", dataBean.getCard_type());
                // A RESULT_OK from editing reloads the list.
                activity.startActivityForResult(mIntent, OilCardSelectActivity.REQUEST_EDIT);
            }
        });

        holder.ll_delete_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is posted unless the user confirms in the alert.
                DialogUtils.showAlert(activity, "确定要解绑该油卡吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        //删除卡
                        deleteCard(dataBean.getId());
                    }
                });


            }
        });

        holder.ll_card_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unsupported cards are ignored; the whole bean rides in the result
                // intent.
                if (dataBean.isSupport()) {
                    Intent intent = new Intent();
                    intent.putExtra("oilCard", dataBean);
                    activity.setResult(OilCardSelectActivity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches the row's views once at creation so binding does no lookups; the hint fields are the
     * labels dimmed together with their values.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_card_user_name;
        TextView tv_card_user_name_hint;
        TextView tv_oil_card_number;
        TextView tv_oil_card_number_hint;
        View rl_set_isDefault;
        View ll_edit_card;
        View oil_card_nonsupport;
        View ll_delete_card;
        ImageView iv_isChecked;
        View ll_card_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_card_user_name = (TextView) itemView.findViewById(R.id.oil_card_type_name);
            tv_oil_card_number = (TextView) itemView.findViewById(R.id.oil_card_number);
            tv_card_user_name_hint = (TextView) itemView.findViewById(R.id.oil_card_type_name_hint);
            tv_oil_card_number_hint = (TextView) itemView.findViewById(R.id.oil_card_number_hint);
            rl_set_isDefault = itemView.findViewById(R.id.rl_set_isDefault);
            ll_edit_card = itemView.findViewById(R.id.ll_edit_card);
            oil_card_nonsupport = itemView.findViewById(R.id.oil_card_nonsupport);
            ll_delete_card = itemView.findViewById(R.id.ll_delete_card);
            iv_isChecked = (ImageView) itemView.findViewById(R.id.iv_isChecked);
            ll_card_item = itemView.findViewById(R.id.ll_card_item);

        }
    }


    /**
     * Posts the card id as cid; only the success callback is overridden here, which toasts and
     * reloads with refresh=true so back also reports RESULT_OK.
     */
    private void deleteCard(String cardId) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("cid", cardId);

        VolleyUtils.with(activity).postShowLoading("oil_card/index/del-card", mParam, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("油卡解绑成功");

                activity.getOilCard(true);
            }
        });
    }


    private void setAsDefaultCard(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", id);
        VolleyUtils.with(activity)
                .postShowLoading("oil_card/index/card-default", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // No toast here; the reload shows the new default marker.
                        activity.getOilCard(true);
                    }
                });
    }

    //1-仅支持类型为1的卡     2-仅支持类型为2的卡     3-全部支持     其他-全部不支持
    public void updateSupportState(int support) {
        // No notify call follows, so the flags show on rows bound afterwards. With mode 2 and
        // cards of type "1" and "2", the first is marked unsupported and the second supported; a
        // mode of 0 or 4 marks every card unsupported.
        for (OilCardItemBean dataBean : mData) {
            if (support == 1) {
                dataBean.setSupport("1".equals(dataBean.getCard_type()));
            } else if (support == 2) {
                dataBean.setSupport("2".equals(dataBean.getCard_type()));
            } else if (support == 3) {
                dataBean.setSupport(true);
            } else {
                dataBean.setSupport(false);
            }
        }
    }
}
