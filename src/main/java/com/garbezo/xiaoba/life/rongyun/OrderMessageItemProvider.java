/*
 * Renders order messages as chat bubbles, and the ProviderTag pairs this provider with
 * OrderRyMessage and asks for read state to be shown. newView inflates the row layout and stores a
 * ViewHolder of its seven child views as the view's tag. bindView reads that tag back, so it
 * expects views made by newView. For each message, bindView chooses the bubble side from the
 * direction, then fills in the order number, goods name, amount, status, image and order time.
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
 * Order message item provider will be obtained through {@link OrderRyMessage}. </br>
 * Be attention to the MessageTag on the top of "OrderRyMessage" class. </br>
 * showReadState = true, show the information if the message has been read.
 */
@ProviderTag(messageContent = OrderRyMessage.class,showReadState = true)
public class OrderMessageItemProvider extends IContainerItemProvider.MessageProvider<OrderRyMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        this.context=context;
        // Inflated with a null parent, so the view is detached here and no parent layout params
        // apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ry_order_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
        holder.tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
        holder.tv_order_real_pay = (TextView) view.findViewById(R.id.tv_order_real_pay);
        holder.rl_msg_item = (RelativeLayout) view.findViewById(R.id.rl_msg_item);
        holder.tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
        holder.iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
        holder.tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, OrderRyMessage orderMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Only SEND gets the right-side white bubble. Every other direction shows the left bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.rl_msg_item.setBackgroundResource(R.drawable.rc_ic_bubble_right_white);
        } else {
            //对方发来的
            holder.rl_msg_item.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The number is prefixed with a fixed label. String.format turns a null argument into the
        // text null, so a message without an orderNumber shows the label followed by null.
        holder.tv_order_number.setText(String.format("订单：%s", orderMessage.getOrderNumber()));
        // The view held as tvStoreName receives the goods name, the same text getContentSummary
        // returns.
        holder.tvStoreName.setText(orderMessage.getGoodsName());
        // The amount stays a string in the message and is converted only for display through
        // StringUtils.strToDouble_new.
        holder.tv_order_real_pay.setText(StringUtils.strToDouble_new(orderMessage.getRealPay()));
        holder.tv_order_status.setText(orderMessage.getStatus());
        NetImageUtils.loadSimpleImage(orderMessage.getGoodsImage(), holder.iv_goods_image);
        // The order time is stored as a string and handed to DateTimeUtils.getDateMMDDHHMM for
        // display.
        holder.tv_order_time.setText(DateTimeUtils.getDateMMDDHHMM(orderMessage.getOrderTime()));
    }

    @Override
    public Spannable getContentSummary(OrderRyMessage orderRyMessage) {
        // The summary uses only the goods name, not the order number, status or amount.
        return new SpannableString(orderRyMessage.getGoodsName());
    }

    @Override
    public void onItemClick(View view, int i, OrderRyMessage orderRyMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, OrderRyMessage orderRyMessage, UIMessage uiMessage) {

    }

    private static class ViewHolder {
        TextView tv_order_number;
        TextView tvStoreName;
        TextView tv_order_real_pay;
        TextView tv_order_status;
        RelativeLayout rl_msg_item;
        ImageView iv_goods_image;
        TextView tv_order_time;
    }

    private Context context;
}
