/*
 * Renders goods messages as chat bubbles in the IM kit's conversation view, and the ProviderTag
 * pairs this provider with GoodsRyMessage and asks for read state to be shown. newView inflates a
 * row and stores a ViewHolder of its four child views as the view's tag. bindView reads that tag
 * back, so it expects views made by newView. For each message, bindView picks the bubble side from
 * the message direction and fills in the name, price and image.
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
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Goods message item provider will be obtained through {@link GoodsRyMessage}. </br>
 * Be attention to the MessageTag on the top of "GoodsRyMessage" class. </br>
 * showReadState = true, show the information if the message has been read.
 */
@ProviderTag(messageContent = GoodsRyMessage.class, showReadState = true)
public class GoodsMessageItemProvider extends IContainerItemProvider.MessageProvider<GoodsRyMessage> {


    @Override
    public View newView(Context context, ViewGroup group) {
        this.context=context;
        // Inflated with a null parent, so the view is not attached here and no parent layout
        // params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ry_goods_detail_message, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        holder.tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
        holder.rl_goods_item = (RelativeLayout) view.findViewById(R.id.rl_goods_item);
        holder.iv_goods_image = (ImageView) view.findViewById(R.id.iv_goods_image);
        // The holder travels with the view as its tag, so bindView can reuse the looked-up
        // children without searching the layout again.
        view.setTag(holder);

        return view;
    }

    @Override
    public void bindView(View view, int i, GoodsRyMessage goodsRyMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Only SEND gets the right-side white bubble. Every other direction, including received
        // messages, falls to the left bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            holder.rl_goods_item.setBackgroundResource(R.drawable.rc_ic_bubble_right_white);
        } else {
            //对方发来的
            holder.rl_goods_item.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        holder.tv_goods_name.setText(goodsRyMessage.getGoodsName());
        // The price stays a string inside the message and is only converted for display through
        // StringUtils.strToDouble_new.
        holder.tv_goods_price.setText(StringUtils.strToDouble_new(goodsRyMessage.getGoodsprice()));
        NetImageUtils.loadSimpleImage(goodsRyMessage.getGoodsImage(),holder.iv_goods_image);

    }

    @Override
    public Spannable getContentSummary(GoodsRyMessage goodsRyMessage) {
        // Only the goods name feeds the summary. Price and image are left out.
        return new SpannableString(goodsRyMessage.getGoodsName());
    }

    @Override
    public void onItemClick(View view, int i, GoodsRyMessage goodsRyMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, GoodsRyMessage goodsRyMessage, UIMessage uiMessage) {

    }

    private static class ViewHolder {
        TextView tv_goods_name;
        TextView tv_goods_price;
        RelativeLayout rl_goods_item;
        ImageView iv_goods_image;

    }

    private Context context;

}
