/*
 * Binds the user's linked bank cards to swipe-menu rows. Each row shows the bank name, an icon
 * picked by matching that name, and the card number as returned by StringUtils.keepBankCardNumber.
 * Tapping the row's point icon opens the swipe menu in code. The remove button it reveals hands
 * the card's id to BankCardListActivity.unBind, which does the actual unbinding. No item click
 * listener is passed to the base adapter.
 */
package com.garbezo.xiaoba.life.adapter.more;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.bankcard.BankCardListActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.more.BankCardResponse;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class BankCarListAdapter extends RecyclerViewAdapter<BankCardResponse.DataBean.BankBean,
        BankCarListAdapter.ViewHolder> {

    /**
     * Receives unbind requests from each row's remove button.
     */
    private BankCardListActivity activity;

    public BankCarListAdapter(BankCardListActivity activity, List<BankCardResponse.DataBean.BankBean> d) {
        super(d, null);
        this.activity = activity;
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        ViewHolder holder = new ViewHolder(view, itemClickListener);
        return holder;
    }

    @Override
    protected void bindDataToView(final ViewHolder holder, final BankCardResponse.DataBean.BankBean item) {
        // The name and number come from the nested card info object, not from the card entry
        // itself.
        BankCardResponse.DataBean.BankBean.CardInfoBeanX cardInfoBean = item.getCard_info();
        String backName = cardInfoBean.getBack_name();
        holder.tv_name.setText(backName);
        int drawableId = obtainIconByName(backName);
        holder.icon.setImageResource(drawableId);
        // The number is trimmed before keepBankCardNumber sees it, so surrounding whitespace does
        // not shift what it keeps.
        holder.car_number.setText(StringUtils.keepBankCardNumber(cardInfoBean.getCard_number().trim()));
        holder.point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast needs the row's root view to be a SwipeMenuLayout, so the
                // item_bank_card layout must keep that type at its root.
                SwipeMenuLayout smlayout = (SwipeMenuLayout) holder.itemView;
                smlayout.smoothExpand();
            }
        });
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card entry's own id is passed here, not an id from the card info.
                activity.unBind(item.getId());
            }
        });
    }

    /**
     * Maps a bank name to a bundled icon by substring match, checked top to bottom, and the first
     * match wins. A name containing two keywords gets the icon of the earlier branch, and a name
     * matching none gets xb_bank_default. Some branches accept either of two keywords for the same
     * icon.
     */
    @DrawableRes
    private int obtainIconByName(String backName) {
        if (backName.contains("建设")) {
            return R.drawable.xb_bank_jianshe;
        } else if (backName.contains("工商")) {
            return R.drawable.xb_bank_gongshang;
        } else if (backName.contains("邮政")) {
            return R.drawable.xb_bank_youzheng;
        } else if (backName.contains("农业")) {
            return R.drawable.xb_bank_nongye;
        } else if (backName.contains("招商")) {
            return R.drawable.xb_bank_zhaoshang;
        } else if (backName.contains("中国银行")) {
            return R.drawable.xb_bank_zhongguoyinhang;
        } else if (backName.contains("华夏")) {
            return R.drawable.xb_bank_huaxia;
        } else if (backName.contains("交通")) {
            return R.drawable.xb_bank_jiaotong;
        } else if (backName.contains("中信")) {
            return R.drawable.xb_bank_zhongxin;
        } else if (backName.contains("广发")) {
            return R.drawable.xb_bank_guangfa;
        } else if (backName.contains("民生")) {
            return R.drawable.xb_bank_minsheng;
        } else if (backName.contains("光大")) {
            return R.drawable.xb_bank_guangda;
        } else if (backName.contains("浦东发展") || (backName.contains("浦发"))) {
            return R.drawable.xb_bank_pufa;
        } else if (backName.contains("深圳发展") || backName.contains("深发")) {
            return R.drawable.xb_bank_shenfa;
        } else if (backName.contains("兴业")) {
            return R.drawable.xb_bank_xingye;
        } else if (backName.contains("宁波")) {
            return R.drawable.xb_bank_ningbo;
        } else if (backName.contains("徽商") || backName.contains("微商")) {
            return R.drawable.xb_bank_huishang;
        } else if (backName.contains("鄞州")) {
            return R.drawable.xb_bank_yinzhou;
        } else if (backName.contains("平安")) {
            return R.drawable.xb_bank_pingan;
        } else if (backName.contains("东亚")) {
            return R.drawable.xb_bank_dongya;
        } else if(backName.contains("汇丰")) {
            return R.drawable.xb_bank_huifeng;
        }  else if(backName.contains("渣打")) {
            return R.drawable.xb_bank_zhada;
        } else if (backName.contains("花旗")) {
            return R.drawable.xb_bank_huaqi;
        } else if (backName.contains("恒生")) {
            return R.drawable.xb_bank_hengsheng;
        } else if (backName.contains("星展")) {
            return R.drawable.xb_bank_xingzhan;
        } else {
            return R.drawable.xb_bank_default;
        }

    }

    static
    class ViewHolder extends RecyclerViewHolder {

        TextView tv_name;
        ImageView icon;
        TextView car_number;
        View remove;
        ImageView point;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            car_number = (TextView) itemView.findViewById(R.id.car_number);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            remove = itemView.findViewById(R.id.remove);
            point = (ImageView) itemView.findViewById(R.id.point);
        }
    }
}
