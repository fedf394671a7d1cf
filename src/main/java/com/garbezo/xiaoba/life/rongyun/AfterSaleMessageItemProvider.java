/*
 * Draws the custom after-sale chat message in a RongCloud conversation. newView inflates the item
 * layout and caches its child views in a holder stored as the view's tag; bindView then fills that
 * holder from an AfterSaleRyMessage, choosing the right or left bubble by message direction.
 * getContentSummary gives the short text for the message, and both click handlers do nothing.
 */
package com.garbezo.xiaoba.life.rongyun;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 融云会话界面自定义消息 View的处理Provider类。
 */
@ProviderTag(messageContent = AfterSaleRyMessage.class, showReadState = true)
public class AfterSaleMessageItemProvider extends IContainerItemProvider.MessageProvider<AfterSaleRyMessage> {

    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        AfterSaleMessageItemProvider.this.context = context;
        // Inflated with a null parent, so the layout root's layout params are not applied during
        // inflation.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ry_after_sale_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
        holder.tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
        holder.tv_refund_return_money = (TextView) view.findViewById(R.id.tv_refund_return_money);
        holder.rl_refund_msg_item = (RelativeLayout) view.findViewById(R.id.rl_refund_msg_item);
        holder.tv_refund_status = (TextView) view.findViewById(R.id.tv_refund_status);
        holder.iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
        holder.tv_refund_time = (TextView) view.findViewById(R.id.tv_refund_time);
        view.setTag(holder);
        return view;
    }

    /**
     * Relies on the tag set in newView; a view not created by this provider carries no ViewHolder
     * and the cast fails.
     */
    @Override
    public void bindView(View view, int i, AfterSaleRyMessage content, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向,自己发送的
            holder.rl_refund_msg_item.setBackgroundResource(R.drawable.rc_ic_bubble_right_white);
        } else {
            holder.rl_refund_msg_item.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // Prefixes the after-sale label, so order number 123 shows as 售后：123 and a null number
        // shows as 售后：null.
        holder.tv_order_number.setText(String.format("售后：%s", content.getOrderNumber()));
        holder.tvStoreName.setText(content.getGoodsName());
        holder.tv_refund_return_money.setText(StringUtils.strToDouble_new(content.getRealPay()));
        holder.tv_refund_status.setText(content.getStatus());
        NetImageUtils.loadSimpleImage(content.getGoodsImage(), holder.iv_goods_image);
        holder.tv_refund_time.setText(DateTimeUtils.getDateMMDDHHMM(content.getAfterSaleTime()));
    }

    /**
     * Summary is only the goods name; no other field appears in it.
     */
    @Override
    public Spannable getContentSummary(AfterSaleRyMessage redPackageMessage) {
        return new SpannableString(redPackageMessage.getGoodsName());
    }

    /**
     * Left empty, so tapping or long-pressing the message does nothing from this provider.
     */
    @Override
    public void onItemClick(View view, int i, AfterSaleRyMessage contractMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, AfterSaleRyMessage content, UIMessage uiMessage) {

    }

    /**
     * Caches the seven child views found in newView so bindView needs no repeated lookups.
     */
    private static class ViewHolder {
        TextView tv_order_number;
        TextView tvStoreName;
        TextView tv_refund_return_money;
        RelativeLayout rl_refund_msg_item;
        TextView tv_refund_status;
        ImageView iv_goods_image;
        TextView tv_refund_time;
    }
}
