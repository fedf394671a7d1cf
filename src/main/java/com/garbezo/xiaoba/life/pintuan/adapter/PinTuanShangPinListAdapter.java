/*
 * Binds the goods of one group-buy activity: image, a title prefixed by a badge chosen from
 * groupType, prices, a sales or popularity line, and a button that depends on status. For status
 * 1, a button tap goes to the ItemClickListener to toggle a reminder. For other statuses, and for
 * any row tap, the goods detail opens through MyRouterUtils. Call setGroupType before binding,
 * since convert reads it for every badge. Each tap records the tapped adapter position in
 * mposition, which getMposition exposes.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanShangPinBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class PinTuanShangPinListAdapter extends BaseQuickAdapter<PinTuanShangPinBean.GoodsBean.DataBean, PinTuanShangPinListAdapter.MyViewHolder> {

    private Context mContext;
    private List<PinTuanShangPinBean.GoodsBean.DataBean> mList;
    private ItemClickListener itemClickListener;
    /**
     * Adapter position of the last tapped row, written by both click handlers and also settable
     * from outside.
     */
    private  int mposition;
    /**
     * Only the value 2 selects the panic-buy badge; any other value, including the default 0,
     * selects the regular one.
     */
    private  int groupType;


    public PinTuanShangPinListAdapter(  List<PinTuanShangPinBean.GoodsBean.DataBean> data,Context context) {
        super(R.layout.pintuan_shangpin_list_item, data);
        mContext=context;
        mList=data;
    }

    public void setGroupType(int group_type) {
        groupType =group_type;
    }

    @Override
    protected void convert(MyViewHolder helper, final PinTuanShangPinBean.GoodsBean.DataBean item) {

        // Loads the goods image with a corner radius of 10 into the recycled ImageView.
        GlideImageUtils.getInstance().showRadiusImage(mContext,helper.iv_goods,item.getImage(),10);
        // Two leading spaces: the first is replaced by the badge image and the second leaves a gap
        // before the name. For "Tea", the title "  Tea" draws the badge at index 0, then a space,
        // then "Tea".
        String name="  "+item.getGoods_name();
        SpannableString spannable_title=new SpannableString(name);
        Drawable d = mContext.getResources().getDrawable(groupType ==2?R.mipmap.pintuan_activity_panic_group_logo:R.mipmap.pintuan_activity_putongtuan_logo);
        // Gives the badge fixed pixel bounds of 114 by 48; without bounds the ImageSpan would have
        // no size to draw.
        d.setBounds(0, 0, 114, 48);
        ImageSpan span = new ImageSpan(d);
        // The span covers only index 0, so the goods name itself keeps normal text styling.
        spannable_title.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.tv_goods_name.setText(spannable_title);

        helper.tv_origin_price.setText(item.getOrigin_price());
        StringUtils.setTextLine(helper.tv_origin_price);
        // A StringUtils helper fills the price views from the item's price, with the boolean
        // argument as false.
        StringUtils.setDoubleValue(item.getPrice(),helper.tv_price,helper.tv_before_pintuan_money,false);


        // join_type 1 shows a pieces-sold line and hides the popularity view; any other value does
        // the reverse, so only one of the two is ever visible.
        if (item.getJoin_type()==1){
            helper.tv_count.setVisibility(View.GONE);
            helper.tv_sales.setVisibility(View.VISIBLE);
            helper.tv_sales.setText("已拼"+item.getJoin_value()+"件");
        }else{
            helper.tv_count.setVisibility(View.VISIBLE);
            helper.tv_sales.setVisibility(View.GONE);
            helper.tv_count.setText("人气值"+item.getJoin_value());
        }

        // Status 1 shows the remind-me button with red prices and hides the arrow and bottom
        // banner. Any status outside 1 to 4 changes none of these views, so a recycled holder
        // keeps the previous row's state.
        if (item.getGoods_status()==1){
            helper.ll_goods_status.setBackgroundResource(R.mipmap.pintuan_shangpin_tixing_button_icon2);
            helper.tv_to_pintuan.setText("提醒我");
            helper.iv_pintuan_right_jiantou.setVisibility(View.GONE);
            helper.ll_bottom_state.setVisibility(View.GONE);
            helper.tv_bottom_state.setVisibility(View.GONE);
            helper.tv_price.setTextColor(Color.parseColor("#FE0303"));
            helper.tv_before_pintuan_money.setTextColor(Color.parseColor("#FE0303"));
            helper.tv_price_fuhao.setTextColor(Color.parseColor("#FE0303"));
            //提醒状态
            if (item.getReminder_status()==0){
                helper.tv_to_pintuan.setText("提醒我");
            }else{
                //已设置提醒
                helper.tv_to_pintuan.setText("取消提醒");
                helper.ll_goods_status.setBackgroundResource(R.mipmap.pintuan_shangpin_tixing_button_icon);
            }
        }else if (item.getGoods_status()==2){
            helper.ll_goods_status.setBackgroundResource(R.mipmap.pintuan_shangpin_tixing_button_icon2);
            helper.tv_to_pintuan.setText("去抢购");
            helper.iv_pintuan_right_jiantou.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setVisibility(View.GONE);
            helper.tv_bottom_state.setVisibility(View.GONE);
            helper.tv_price.setTextColor(Color.parseColor("#FE0303"));
            helper.tv_before_pintuan_money.setTextColor(Color.parseColor("#FE0303"));
            helper.tv_price_fuhao.setTextColor(Color.parseColor("#FE0303"));
        }else if (item.getGoods_status()==3){
            helper.ll_goods_status.setBackgroundResource(R.mipmap.pintuan_shangpin_tixing_button_icon4);
            helper.tv_to_pintuan.setText("已结束");
            helper.tv_bottom_state.setText("已结束");
            helper.tv_bottom_state.setVisibility(View.VISIBLE);
            helper.tv_price.setTextColor(Color.parseColor("#999999"));
            helper.tv_before_pintuan_money.setTextColor(Color.parseColor("#999999"));
            helper.tv_price_fuhao.setTextColor(Color.parseColor("#999999"));

            helper.iv_pintuan_right_jiantou.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setBackgroundResource(R.drawable.pintuan_shangpin_tixing_button2);
        }else if (item.getGoods_status()==4) {
            helper.ll_goods_status.setBackgroundResource(R.mipmap.pintuan_shangpin_tixing_button_icon4);
            helper.tv_to_pintuan.setText("已拼完");
            helper.tv_bottom_state.setText("已拼完");
            helper.tv_bottom_state.setVisibility(View.VISIBLE);
            helper.tv_price.setTextColor(Color.parseColor("#999999"));
            helper.tv_before_pintuan_money.setTextColor(Color.parseColor("#999999"));
            helper.tv_price_fuhao.setTextColor(Color.parseColor("#999999"));
            helper.iv_pintuan_right_jiantou.setVisibility(View.GONE);
            helper.ll_bottom_state.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setBackgroundResource(R.drawable.pintuan_shangpin_tixing_button2);
        }
        helper.ll_to_pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is recorded before dispatch, so a listener can read it back through
                // getMposition during the callback.
                mposition=helper.getAdapterPosition();
                //点击提醒按钮
                if (item.getGoods_status() == 1) {
                    // itemClickListener must be set before any status-1 row is tapped. The call
                    // passes the adapter position minus one, the goods id and the current reminder
                    // status.
                    itemClickListener.onGoodsReminderClick(helper.getAdapterPosition()-1, item.getId(),item.getReminder_status());
                }else if (item.getGoods_status() == 2||item.getGoods_status() == 3||item.getGoods_status() == 4) {
                    //去拼团
                    //商详
                    MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getGoods_id()));
                }
            }
        });

        // A tap on the row body opens the goods detail whatever the status, including status 1.
        helper.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mposition=helper.getAdapterPosition();
                //去拼团
                //商详
                MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getGoods_id()));
            }
        });
    }


    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_sales;
        TextView tv_price;
        TextView tv_before_pintuan_money;
        TextView tv_price_fuhao;
        TextView tv_origin_price;
        TextView tv_to_pintuan;
        TextView tv_bottom_state;
        ImageView iv_pintuan_right_jiantou;
        LinearLayout ll_bottom_state;
        LinearLayout ll_to_pintuan;
        LinearLayout ll_goods_status;
        TextView tv_count;
        LinearLayout list_item;

        public MyViewHolder(View view) {
            super(view);
            iv_goods = view.findViewById(R.id.iv_goods);
            tv_goods_name = view.findViewById(R.id.tv_goods_name);
            tv_sales = view.findViewById(R.id.tv_sales);
            tv_price = view.findViewById(R.id.tv_price);
            tv_before_pintuan_money= view.findViewById(R.id.tv_before_pintuan_money);
            tv_price_fuhao= view.findViewById(R.id.tv_price_fuhao);
            tv_origin_price = view.findViewById(R.id.tv_origin_price);
            tv_to_pintuan = view.findViewById(R.id.tv_to_pintuan);
            tv_bottom_state= view.findViewById(R.id.tv_bottom_state);
            iv_pintuan_right_jiantou= view.findViewById(R.id.iv_pintuan_right_jiantou);
            ll_bottom_state= view.findViewById(R.id.ll_bottom_state);
            ll_to_pintuan = view.findViewById(R.id.ll_to_pintuan);
            ll_goods_status = view.findViewById(R.id.ll_goods_status);
            tv_count = view.findViewById(R.id.tv_count);
            list_item = view.findViewById(R.id.list_item);
        }

    }

    /**
     * Implemented by the screen that owns this list. Only onGoodsReminderClick is called by this
     * adapter, from the status-1 button.
     */
    public interface ItemClickListener {
        void onGoodsReminderClick(int position, int id, Integer reminder_status);
        void onGoodsShareClick(int position);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }
}
