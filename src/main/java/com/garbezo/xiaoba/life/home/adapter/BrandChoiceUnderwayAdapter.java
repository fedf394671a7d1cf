/*
 * Binds each shop in the "now on sale" brand list to one row with its logo, name, up to three
 * goods pictures, an optional tag image and a live countdown to the item's end time. convert runs
 * on every bind of a possibly recycled holder, so it first cancels the holder's previous countdown
 * and Glide request before it binds the new item. Started timers are recorded in countDownMap so
 * cancelAllTimers can stop them together. In partial mode the row at layout position 3 becomes a
 * shadow entry that opens the full "now" page with the JSON from setDataJson.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HandpickListBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.ImageSizeRateUtil;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

/**
 * <p>Description: 品牌优选 正在开抢</p>
 */
public class BrandChoiceUnderwayAdapter extends BaseQuickAdapter<HandpickListBean.HandpickListInfo, BrandChoiceUnderwayAdapter.MyViewHolder> {
    /**
     * Used for routing and for Glide. The shadow tap casts it to Activity, so it must be an
     * Activity.
     */
    private Context mContext;
    private List<HandpickListBean.HandpickListInfo> mList;

    public static int TYPE_SHOW_TOTAL = 0;//正常显示
    /**
     * Only TYPE_SHOW_PART changes behaviour. Any other constructor type shows every row in full.
     */
    public static int TYPE_SHOW_PART = 1;//显示部分

    private int mType = TYPE_SHOW_TOTAL;

    /**
     * One entry per holder, keyed by the identity hash of its hours TextView. A rebind overwrites
     * the entry, and nothing removes entries.
     */
    private SparseArray<CountDownTimer> countDownMap;//记录布局对应的定时器
    /**
     * Forwarded as "handpick_data" on a shadow tap. It is null until setDataJson is called.
     */
    private String dataJson;

    public BrandChoiceUnderwayAdapter(Context context, List<HandpickListBean.HandpickListInfo> list, int type) {
        super(R.layout.home_item_brand_choice_underway, list);
        mContext = context;
        mList = list;
        mType = type;
        countDownMap = new SparseArray<>();
    }

    public void setDataJson(String json){
        this.dataJson = json;
    }

    @Override
    protected void convert(final MyViewHolder helper, final HandpickListBean.HandpickListInfo item) {

        // Stops the previous item's timer so it cannot keep updating this recycled row's countdown
        // fields.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        int position = helper.getLayoutPosition();

        // Shadow display applies only in TYPE_SHOW_PART at layout position 3, the fourth row from
        // 0.
        if(mType == TYPE_SHOW_PART){
            //显示部分，位置为3的项显示阴影
            if(position == 3){
                helper.show_layout.setVisibility(View.GONE);
                helper.shadow_layout.setVisibility(View.VISIBLE);

                helper.tv_shadow_shop_name.setText(item.getShop_name());
                NetImageUtils.display(helper.iv_shadow_icon, item.getLogo());
            }else{
                helper.show_layout.setVisibility(View.VISIBLE);
                helper.shadow_layout.setVisibility(View.GONE);
            }
        }else{
            //显示完整
            helper.show_layout.setVisibility(View.VISIBLE);
            helper.shadow_layout.setVisibility(View.GONE);
        }

        // The normal views are bound on every pass, even while show_layout is GONE.
        NetImageUtils.display(helper.iv_icon,item.getLogo());
        helper.tv_shop_name.setText(item.getShop_name());
        // Rebound each time so the tap always targets the item now in this row.
        helper.tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.goToShopHome(mContext,item.getShop_id(),item.getShop_name(),item.getSelf_id());
            }
        });

        final List<String> imgUrlList = item.getPictureList();
        // Only the first three URLs are used. All three images are cleared first, so slots
        // without a URL stay empty.
        helper.iv_good1.setImageURI((Uri) null);
        helper.iv_good2.setImageURI((Uri) null);
        helper.iv_good3.setImageURI((Uri) null);
        if(imgUrlList!= null && imgUrlList.size()>0) {
            if(imgUrlList.size()==1) {
                FrescoUtils.showBasicPic(imgUrlList.get(0), helper.iv_good1);
            } else if(imgUrlList.size()==2) {
                FrescoUtils.showBasicPic(imgUrlList.get(0),helper.iv_good1);
                FrescoUtils.showBasicPic(imgUrlList.get(1),helper.iv_good2);
            } else {
                FrescoUtils.showBasicPic(imgUrlList.get(0),helper.iv_good1);
                FrescoUtils.showBasicPic(imgUrlList.get(1),helper.iv_good2);
                FrescoUtils.showBasicPic(imgUrlList.get(2),helper.iv_good3);
            }
        }

        // Counts down to the sale end, not its start. Seconds are scaled to milliseconds in long
        // arithmetic. Example: an end 600 s after now gives about 600,000 ms of countdown in 1000
        // ms ticks.
        long timeRemain = item.getFamous_end_time() * 1000L - System.currentTimeMillis();
        // An item whose end time has passed shows 0 in all three fields and starts no timer.
        if(timeRemain > 0){
            helper.countDownTimer = new MyCountDownTimer(timeRemain, 1000, new MyCountDownTimer.Callback() {

                @Override
                public void onTick(long millisUntilFinished) {
                    MyDateUtils.setHoursMinutesSeconds(millisUntilFinished,helper.tv_hours,helper.tv_minutes,helper.tv_seconds);
                }

                @Override
                public void onFinish() {
                    // Forces 0 at the end so the last tick's remaining value is not left
                    // displayed.
                    helper.tv_hours.setText("0");
                    helper.tv_minutes.setText("0");
                    helper.tv_seconds.setText("0");
                }
            });

            helper.countDownTimer.start();

            // Stable per holder, so this put replaces the holder's earlier timer in the map.
            int countDownKey = helper.tv_hours.hashCode();

            countDownMap.put(countDownKey,helper.countDownTimer);
        }else{
            helper.tv_hours.setText("0");
            helper.tv_minutes.setText("0");
            helper.tv_seconds.setText("0");
        }

        // Ids line up with picture slots by index. A null or short list makes get throw inside the
        // try, so that tap only prints a stack trace.
        final List<String> goodsIdList = item.getGoodIdList();

        helper.iv_good1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0",goodsIdList.get(0));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        helper.iv_good2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0",goodsIdList.get(1));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        helper.iv_good3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyRouterUtils.openGoodsDetail(mContext,"0",goodsIdList.get(2));
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Only taps on a visible shadow_layout reach this listener, because GONE views get no
        // clicks.
        helper.shadow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("handpick_data", dataJson);
                // Requires mContext to be an Activity.
                UIRouterUtils.openRouterUri((Activity)mContext, "xblife://home/brand_choice/now", bundle);
            }
        });

        // Cancels the Glide request made for this holder's previous item. Otherwise a late result
        // could call onResourceReady and put the old item's tag into this row.
        if (helper.tagTarget != null) {
            Glide.with(mContext).clear(helper.tagTarget);
        }
        if(!TextUtils.isEmpty(item.getTag_icon())){
            // The tag view stays hidden until the bitmap arrives, so no earlier tag or size shows
            // meanwhile.
            helper.iv_tag_icon.setVisibility(View.GONE);
            // The bitmap is centre-cropped, and Glide's memory cache is skipped for it. The
            // returned target is kept so the next bind can clear it.
            helper.tagTarget = Glide.with(mContext).asBitmap().skipMemoryCache(true).centerCrop().load(item.getTag_icon()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The shown bitmap is rescaled to a height of 130 px. The view itself is sized
                    // below to the rescaled bitmap's width and height.
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource,ImageSizeRateUtil.reSizeWidth(resource.getHeight(),resource.getWidth()),130,true);
                    // The view is sized to the scaled bitmap itself, so the layout matches the
                    // image that is drawn.
                    ViewGroup.LayoutParams layoutParams = helper.iv_tag_icon.getLayoutParams();
                    layoutParams.height = bitmap.getHeight();
                    layoutParams.width = bitmap.getWidth();
                    helper.iv_tag_icon.setLayoutParams(layoutParams);
                    helper.iv_tag_icon.setVisibility(View.VISIBLE);
                    helper.iv_tag_icon.setImageBitmap(bitmap);
                }
            });
        }else{
            // A null or empty tag URL hides the tag view entirely.
            helper.iv_tag_icon.setVisibility(View.GONE);
        }


    }

    /**
     * 停止所有倒计时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int len = countDownMap.size();
        // Walks the SparseArray by index and cancels each stored timer. Entries stay in place, so
        // repeated calls cancel the same timers again.
        for (int i = 0 ; i < len ; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer timer = countDownMap.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Caches the row's views once per inflated layout. countDownTimer and tagTarget hold this
     * row's running countdown and pending tag load, which convert clears before it rebinds.
     */
    protected class MyViewHolder extends BaseViewHolder {
        View show_layout;

        ImageView iv_icon;
        TextView tv_shop_name;
        TextView tv_enter;

        SimpleDraweeView iv_good1;
        SimpleDraweeView iv_good2;
        SimpleDraweeView iv_good3;

        TextView tv_count_down_tip;
        TextView tv_hours;
        TextView tv_minutes;
        TextView tv_seconds;

        CountDownTimer countDownTimer;

        View shadow_layout;
        ImageView iv_shadow_icon;
        TextView tv_shadow_shop_name;
        TextView tv_shadow_enter;

        ImageView iv_tag_icon;

        /**
         * Target of the current tag image request, or null if no tag load has started for this
         * holder.
         */
        SimpleTarget<Bitmap> tagTarget;

        public MyViewHolder(View view) {
            super(view);

            show_layout = view.findViewById(R.id.show_layout);

            iv_icon = view.findViewById(R.id.iv_icon);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_enter = view.findViewById(R.id.tv_enter);

            iv_good1 = (SimpleDraweeView)view.findViewById(R.id.iv_good1);
            iv_good2 = (SimpleDraweeView)view.findViewById(R.id.iv_good2);
            iv_good3 = (SimpleDraweeView)view.findViewById(R.id.iv_good3);

            tv_count_down_tip = view.findViewById(R.id.tv_count_down_tip);
            tv_hours = view.findViewById(R.id.tv_hours);
            tv_minutes = view.findViewById(R.id.tv_minutes);
            tv_seconds = view.findViewById(R.id.tv_seconds);

            shadow_layout = view.findViewById(R.id.shadow_layout);
            iv_shadow_icon = view.findViewById(R.id.iv_shadow_icon);
            tv_shadow_shop_name = view.findViewById(R.id.tv_shadow_shop_name);
            tv_shadow_enter = view.findViewById(R.id.tv_shadow_enter);

            iv_tag_icon = view.findViewById(R.id.iv_tag_icon);
        }
    }

}
