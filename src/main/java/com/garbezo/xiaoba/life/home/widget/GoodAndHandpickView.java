/*
 * Shows two picture cards, each with a tag image, background, title, subtitle and four picture
 * slots, above a row of rotating notice titles. The host pushes data in through
 * setDayGoodsLabelBean, setHandpickLabelBean and setTextList, and the picture setters turn each
 * picture list into thumbnail URLs and decide whether that card rotates. One main-thread Handler
 * drives both rotations: message codes 0-3 step the day-goods card and 4-7 the handpick card, and
 * each handled message swaps two slots with a scale animation, loads the next URL and posts its
 * successor two seconds later. Tapping a notice opens its link in the in-app browser, and the
 * close button posts an unsubscribe request whose success is reported through
 * OnDeleteItemClickListener. The host forwards onResume, onPause and onDestroy for the notice
 * scroller, while the pictures are driven by startChangeView and stopChangeView.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.PostUnsubscribeApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.DayGoodsLabelBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.MarqueeListBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.NoticeSwitcherView;
import com.garbezo.xiaoba.life.widget.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The context passed in must be an Activity, because the card clicks and notice taps cast mContext
 * to Activity. It must be a BaseActivity for the close button to reach getUnsubscribe.
 */
public class GoodAndHandpickView extends LinearLayout {
    private View view;
    private LinearLayout ll_notice_content;
    private NoticeSwitcherView home_notice_switcherview;
    private ImageView iv_close;
    private SimpleDraweeView good_layout_bg;
    private SimpleDraweeView handpick_layout_bg;
    private SimpleDraweeView iv_good_tag;
    private SimpleDraweeView iv_handpick_tag;
    private TextView tv_good_title, tv_good_subtitle,tv_handpick_title, tv_handpick_subtitle;
    private RoundImageView iv_good1, iv_good2, iv_good3, iv_good4,
            iv_handpick1, iv_handpick2, iv_handpick3, iv_handpick4;

    /**
     * Thumbnail URLs of the current picture lists, rebuilt by setDayGoodsPic and setHandpickPic.
     * Each stays null until a non-null list arrives, and handleMessage skips index wrapping while
     * it is null.
     */
    private List<String> mDayGoodPicUrlList,mHandpickPicUrlList;
    /**
     * Four slots per card, in the order 1 to 4, so the first display puts URL i into slot i+1.
     */
    private List<ImageView> mImageViewDayGoodList,mImageViewHandpickList;
    /**
     * Gap between carousel steps: startChangeView uses it for the first step, and each handled
     * message uses it to post the next step.
     */
    private final int DELAY_MILLIS = 2000;
    private Context mContext;
    /**
     * Count of day-goods steps posted so far; modulo 4 it picks message 0-3, and the handpick
     * counter adds 4 to pick 4-7. Neither counter is reset, so a restart after stopChangeView
     * continues with the next case in the cycle rather than case 0.
     */
    private int mDayGoodsMesWhatIndex = 0;
    private int mHandpickMesWhatIndex = 0;
    /**
     * Position in the URL list of the next picture to load. The picture setters set it to the
     * number of pictures already shown (3 or 4), and handleMessage wraps it. Example with 5 URLs:
     * index 4 loads URL[4], then 5 wraps to 0 and loads URL[0].
     */
    private int mDayGoodsImageIndex= 0;
    private int mHandpickImageIndex= 0;
    /**
     * True only when the last picture list had three or more entries; startChangeView posts a
     * card's first step only while its flag is true.
     */
    private Boolean mDayGoodsPlay = false;  //是否执行滚动
    private Boolean mHandpickPlay = false;

  public GoodAndHandpickView(Context context) {
        this(context,null);
    }

    public GoodAndHandpickView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here; mContext is kept for routing, the notice text colour and the
     * unsubscribe request.
     */
    public GoodAndHandpickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initialize(context);
    }

    /**
     * Binds the child views, wires the two card clicks and fills the slot lists. showNoticeContent
     * runs last because it uses view and iv_close, which are bound above.
     */
    private void initialize(final Context context) {
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns it, so view is this widget itself.
        view = View.inflate(context, R.layout.home_good_and_handpick_view, this);

        good_layout_bg = (SimpleDraweeView) view.findViewById(R.id.good_layout_bg);
        iv_close= (ImageView) view.findViewById(R.id.iv_close);
        ll_notice_content= (LinearLayout) view.findViewById(R.id.ll_notice_content);

        handpick_layout_bg = (SimpleDraweeView) view.findViewById(R.id.handpick_layout_bg);
        tv_good_title = (TextView) view.findViewById(R.id.tv_good_title);
        iv_good_tag = (SimpleDraweeView) view.findViewById(R.id.iv_good_tag);
        tv_good_subtitle = (TextView) view.findViewById(R.id.tv_good_subtitle);
        tv_handpick_title = (TextView) view.findViewById(R.id.tv_handpick_title);
        iv_handpick_tag = (SimpleDraweeView) view.findViewById(R.id.iv_handpick_tag);
        tv_handpick_subtitle = (TextView) view.findViewById(R.id.tv_handpick_subtitle);


        iv_good1 = (RoundImageView) view.findViewById(R.id.iv_good1);
        iv_good2 = (RoundImageView) view.findViewById(R.id.iv_good2);
        iv_good3 = (RoundImageView) view.findViewById(R.id.iv_good3);
        iv_good4 = (RoundImageView) view.findViewById(R.id.iv_good4);
        iv_handpick1 = (RoundImageView) view.findViewById(R.id.iv_handpick1);
        iv_handpick2 = (RoundImageView) view.findViewById(R.id.iv_handpick2);
        iv_handpick3 = (RoundImageView) view.findViewById(R.id.iv_handpick3);
        iv_handpick4 = (RoundImageView) view.findViewById(R.id.iv_handpick4);

        // Tapping a card background routes to that card's page, then records an analytics event
        // whose single attribute names this widget.
        good_layout_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri((Activity) mContext,"xblife://home/daily_goods");
                Map<String, Object> map = new HashMap<>();
                map.put("Home_Daily_good", "GoodAndHandpickView");
                MobclickAgent.onEventObject(getContext(), "Home_Daily_good", map);
            }
        });
        handpick_layout_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UIRouterUtils.openRouterUri((Activity) mContext,"xblife://home/brand_choice");
                Map<String, Object> map = new HashMap<>();
                map.put("Home_Brand_selection", "GoodAndHandpickView");
                MobclickAgent.onEventObject(getContext(), "Home_Brand_selection", map);
            }
        });

        // Slot order matters: the picture setters fill these lists by index, while handleMessage
        // names the same views directly in its rotation.
        mImageViewDayGoodList=new ArrayList<>();
        mImageViewDayGoodList.add(iv_good1);
        mImageViewDayGoodList.add(iv_good2);
        mImageViewDayGoodList.add(iv_good3);
        mImageViewDayGoodList.add(iv_good4);

        mImageViewHandpickList=new ArrayList<>();
        mImageViewHandpickList.add(iv_handpick1);
        mImageViewHandpickList.add(iv_handpick2);
        mImageViewHandpickList.add(iv_handpick3);
        mImageViewHandpickList.add(iv_handpick4);

        showNoticeContent();
    }

    //单品信息
    public void setDayGoodsLabelBean(DayGoodsLabelBean dataBean){
        // Stops both chains before new pictures replace the URL list, as setHandpickLabelBean
        // does; its setHandpickPic restarts them.
        stopChangeView();
        FrescoUtils.showBasicPic(dataBean.getLabel(),iv_good_tag);
        FrescoUtils.showBasicPic(dataBean.getIcon(),good_layout_bg);
        tv_good_title.setText(dataBean.getName());
        tv_good_subtitle.setText(dataBean.getFront_end_small_title());
        setDayGoodsPic(dataBean.getPicture());
    }
    //精选信息
    public void setHandpickLabelBean(DayGoodsLabelBean dataBean){
          stopChangeView();
        FrescoUtils.showBasicPic(dataBean.getLabel(),iv_handpick_tag);
        FrescoUtils.showBasicPic(dataBean.getIcon(),handpick_layout_bg);
        tv_handpick_title.setText(dataBean.getName());
        tv_handpick_subtitle.setText(dataBean.getFront_end_small_title());
        setHandpickPic(dataBean.getPicture());
    }
   //单品Picture
    public void setDayGoodsPic(List<DayGoodsLabelBean.PictureBean> picture) {
        // A null list keeps the old URLs and slots and only turns rotation off. An empty list
        // gives an empty URL list, shows nothing and also turns rotation off.
        if (picture != null) {
            mDayGoodPicUrlList = new ArrayList<>();
            for (int i = 0; i < picture.size(); i++) {
                DayGoodsLabelBean.PictureBean pictureBean = picture.get(i);
                mDayGoodPicUrlList.add(pictureBean.getThumb());
            }
            // One or two pictures fill that many slots and stay still. Three fill three slots and
            // rotate from index 3, which wraps to 0 on the first step, so the fourth slot receives
            // URL[0]. Four or more fill all four slots and rotate starting at URL[4].
            if (mDayGoodPicUrlList.size() <= 2) {
                for (int i = 0; i < mDayGoodPicUrlList.size(); i++) {
                    NetImageUtils.display(mImageViewDayGoodList.get(i), mDayGoodPicUrlList.get(i));
                }
                mDayGoodsPlay = false;
            } else if (mDayGoodPicUrlList.size() == 3) {
                for (int i = 0; i < mDayGoodPicUrlList.size(); i++) {
                    NetImageUtils.display(mImageViewDayGoodList.get(i), mDayGoodPicUrlList.get(i));
                }
                mDayGoodsImageIndex = mDayGoodPicUrlList.size();
                mDayGoodsPlay = true;
            } else {
                // Loops over the four slots rather than the URLs, so pictures beyond the fourth
                // appear only through the rotation.
                for (int i = 0; i < mImageViewDayGoodList.size(); i++) {
                    NetImageUtils.display(mImageViewDayGoodList.get(i), mDayGoodPicUrlList.get(i));
                }
                mDayGoodsImageIndex = 4;
                mDayGoodsPlay = true;
            }
        } else {
            mDayGoodsPlay = false;
        }
    }

    //精选Picture
    public void setHandpickPic(List<DayGoodsLabelBean.PictureBean> picture) {
        // Follows the same rules as setDayGoodsPic for the handpick card, but ends by restarting
        // both rotations.
        if (picture != null) {
            mHandpickPicUrlList = new ArrayList<>();
            for (int i = 0; i < picture.size(); i++) {
                DayGoodsLabelBean.PictureBean pictureBean = picture.get(i);
                mHandpickPicUrlList.add(pictureBean.getThumb());
            }
            if (mHandpickPicUrlList.size() <= 2) {
                for (int i = 0; i < mHandpickPicUrlList.size(); i++) {
                    NetImageUtils.display(mImageViewHandpickList.get(i), mHandpickPicUrlList.get(i));
                }
                mHandpickPlay = false;
            } else if (mHandpickPicUrlList.size() == 3) {
                for (int i = 0; i < mHandpickPicUrlList.size(); i++) {
                    NetImageUtils.display(mImageViewHandpickList.get(i), mHandpickPicUrlList.get(i));
                }
                mHandpickImageIndex = mHandpickPicUrlList.size();
                mHandpickPlay = true;
            } else {
                for (int i = 0; i < mImageViewHandpickList.size(); i++) {
                    NetImageUtils.display(mImageViewHandpickList.get(i), mHandpickPicUrlList.get(i));
                }
                mHandpickImageIndex = 4;
                mHandpickPlay = true;
            }
        } else {
            mHandpickPlay = false;
        }
        // Runs even when neither card rotates; startChangeView then only clears pending steps.
        startChangeView();
    }

    /**
     * 停止信息轮播
     */
    public void stopChangeView() {
        // Drops every pending step of both cards, because both chains share this handler. An
        // animation already running is not stopped and still finishes.
        handler.removeCallbacksAndMessages(null);
    }

    public void startChangeView() {
        // Clearing first keeps a repeated call from starting a second, parallel chain for either
        // card.
        handler.removeCallbacksAndMessages(null);
        if (mDayGoodsPlay) {  //需要执行轮播
            // Only the first step is posted here; each handled step posts the next, so one chain
            // per card runs until the next clear.
            handler.sendEmptyMessageDelayed(mDayGoodsMesWhatIndex++ % 4, DELAY_MILLIS);
        }
        if(mHandpickPlay){
            // Adding 4 keeps handpick steps in codes 4-7, so one handler can serve both cards
            // without their codes clashing.
            handler.sendEmptyMessageDelayed(mHandpickMesWhatIndex ++ % 4 + 4, DELAY_MILLIS);
        }
    }

    /**
     * Bound to the main looper, so steps run on the UI thread where the slot views and animators
     * are touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both indices are wrapped on every message, whichever card it belongs to. In a
            // running chain an index grows by one per step and reaches at most the list size, so
            // one subtraction resets it to 0. Example: 3 URLs, index 3 becomes 0.
            if (mDayGoodPicUrlList != null) {
                if (mDayGoodsImageIndex >= mDayGoodPicUrlList.size()) {
                    mDayGoodsImageIndex = mDayGoodsImageIndex - mDayGoodPicUrlList.size();                }
            }
            if( mHandpickPicUrlList != null){
                if (mHandpickImageIndex >= mHandpickPicUrlList.size()) {
                    mHandpickImageIndex = mHandpickImageIndex - mHandpickPicUrlList.size();
                }
            }
            // Each case shows its first view, hides the second and loads the next URL into the
            // third, then advances the image index and posts the following case. The view loaded
            // in one case is the one the previous case hid: case 0 hides good1 and case 1 loads
            // it, case 1 hides good2 and case 2 loads it, around the cycle 0, 1, 2, 3, 0.
            switch (msg.what) {
                case 0:
                    animatorStyleOne(iv_good3, iv_good1, iv_good4,true);
                    mDayGoodsImageIndex++;
                    handler.sendEmptyMessageDelayed(mDayGoodsMesWhatIndex++ % 4, DELAY_MILLIS);
                    break;
                case 1:
                    animatorStyleOne(iv_good4, iv_good2, iv_good1,true);
                    mDayGoodsImageIndex++;
                    handler.sendEmptyMessageDelayed(mDayGoodsMesWhatIndex++ % 4, DELAY_MILLIS);
                    break;
                case 2:
                    animatorStyleOne(iv_good1, iv_good3, iv_good2,true);
                    mDayGoodsImageIndex++;
                    handler.sendEmptyMessageDelayed(mDayGoodsMesWhatIndex++ % 4, DELAY_MILLIS);
                    break;
                case 3:
                    animatorStyleOne(iv_good2, iv_good4, iv_good3,true);
                    mDayGoodsImageIndex++;
                    handler.sendEmptyMessageDelayed(mDayGoodsMesWhatIndex++ % 4, DELAY_MILLIS);
                    break;

                case 4:
                    // Runs the same four-step cycle over the handpick slots, using the handpick
                    // URL list and index.
                    animatorStyleOne(iv_handpick3, iv_handpick1, iv_handpick4,false);
                    mHandpickImageIndex++;
                    handler.sendEmptyMessageDelayed(mHandpickMesWhatIndex++ % 4 +4, DELAY_MILLIS);
                    break;
                case 5:
                    animatorStyleOne(iv_handpick4, iv_handpick2, iv_handpick1,false);
                    mHandpickImageIndex++;
                    handler.sendEmptyMessageDelayed(mHandpickMesWhatIndex++ % 4 +4, DELAY_MILLIS);
                    break;
                case 6:
                    animatorStyleOne(iv_handpick1, iv_handpick3, iv_handpick2,false);
                    mHandpickImageIndex++;
                    handler.sendEmptyMessageDelayed(mHandpickMesWhatIndex++ % 4 +4, DELAY_MILLIS);
                    break;
                case 7:
                    animatorStyleOne(iv_handpick2, iv_handpick4, iv_handpick3,false);
                    mHandpickImageIndex++;
                    handler.sendEmptyMessageDelayed(mHandpickMesWhatIndex++ % 4 +4, DELAY_MILLIS);
                    break;
            }
        }
    };

    //方案一：四张图2个动画view动画具体实现
    private void animatorStyleOne(final ImageView iv1, final ImageView iv2, final ImageView iv3,boolean isDayGoods) {
        // The picture is loaded first, at the card's current index; the caller advances that index
        // only after this returns.
        if(isDayGoods){
            NetImageUtils.display(iv3, mDayGoodPicUrlList.get(mDayGoodsImageIndex));
        }else {
            NetImageUtils.display(iv3, mHandpickPicUrlList.get(mHandpickImageIndex));
        }


        // These grow-back animators are built now but only played in the listener below, after the
        // shrink ends.
        final ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(iv1, "scaleX", 0, 1);
        scaleAnimatorX.setDuration(200);

        final ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(iv1, "scaleY", 0, 1);
        scaleAnimatorY.setDuration(200);

        final ObjectAnimator scaleAnimatorX4 = ObjectAnimator.ofFloat(iv2, "scaleX", 0, 1);
        scaleAnimatorX4.setDuration(200);

        final ObjectAnimator scaleAnimatorY4 = ObjectAnimator.ofFloat(iv2, "scaleY", 0, 1);
        scaleAnimatorY4.setDuration(200);

        // Shrink animators: iv1 and iv2 both scale from 1 to 0 together over 200 ms.
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(iv2, "scaleX", 1, 0);
        animator8.setDuration(200);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(iv2, "scaleY", 1, 0);
        animator10.setDuration(200);

        ObjectAnimator animator12 = ObjectAnimator.ofFloat(iv1, "scaleX", 1, 0);
        animator12.setDuration(200);
        ObjectAnimator animator14 = ObjectAnimator.ofFloat(iv1, "scaleY", 1, 0);
        animator14.setDuration(200);


        AnimatorSet set3 = new AnimatorSet();
        set3.playTogether(animator8, animator10, animator12, animator14);
        set3.setDuration(200);
        set3.start();
        // When the shrink ends, iv1 is made visible and iv2 GONE while both are at scale 0. After
        // a further 200 ms both scale back to 1, so only iv1 is seen growing in. One step takes
        // about 600 ms (200 + 200 + 200), which fits inside the 2000 ms gap.
        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                iv1.setVisibility(VISIBLE);
                iv2.setVisibility(GONE);

                AnimatorSet set2 = new AnimatorSet();
                set2.playTogether(scaleAnimatorX, scaleAnimatorY, scaleAnimatorX4, scaleAnimatorY4);
                set2.setDuration(200);
                set2.setStartDelay(200);
                set2.start();
            }
        });
    }

    /**
     * 发现通告
     */

    ArrayList<String> titleList = new ArrayList<>();
    private MarqueeListBean mMarqueeListBean;
    private void showNoticeContent() {

        home_notice_switcherview = (NoticeSwitcherView) view.findViewById(R.id.home_notice_switcherview);
        home_notice_switcherview.setText(13, 0, AppUiUtils.getResourceColor(mContext,R.color.text_333333));
        home_notice_switcherview.setTextStillTime(5000);
        home_notice_switcherview.setAnimTime(100);
        // Switcher positions match the stored bean's list because setTextList adds exactly one
        // title per item, in the same order. The same fixed query parameters are appended to every
        // link.
        home_notice_switcherview.setOnItemClickListener(new NoticeSwitcherView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String s) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mMarqueeListBean.getData().getList().get(position).getLink() + "&isApp=1&entranceChannel=2");
                bundle.putBoolean("change_title", true);
                bundle.putBoolean("show_title", false);
                bundle.putString("title_text", "销巴资讯");
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
            }
        });

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no titles are loaded. Otherwise it unsubscribes the item the
                // switcher is showing now, sending its client and business_id as strings.
                if(titleList.size()>0){
                    final int position = home_notice_switcherview.getPosition();
                    getUnsubscribe(mContext,mMarqueeListBean.getData().getList().get(position).getClient()+"",mMarqueeListBean.getData().getList().get(position).getBusiness_id()+"");
                }
            }
        });
//在发送数据前先清空一下数据
        titleList.clear();
        // Starts the switcher with an empty list; the real titles arrive through setTextList.
        home_notice_switcherview.setTextList(titleList);

    }

    /**
     * These three methods drive only the notice switcher; the picture rotation is controlled by
     * startChangeView and stopChangeView.
     */
    public void onResume() {
        if (home_notice_switcherview != null) {
            home_notice_switcherview.startAutoScroll();
        }
    }

    public void onPause() {
        if (home_notice_switcherview != null) {
            home_notice_switcherview.stopAutoScroll();
        }
    }

    public void onDestroy() {
        if (home_notice_switcherview != null) {
            home_notice_switcherview.destroyAutoScroll();
        }
    }

    /**
     * 让外面调用
     */
    public void setTextList(MarqueeListBean marqueeListBean) {

        // An empty list hides the notice row and returns before anything is stored, so the
        // previous bean and titles remain behind the hidden row.
        if(marqueeListBean.getData().getList().size()==0){
            ll_notice_content.setVisibility(GONE);
            return;
        }else {
            ll_notice_content.setVisibility(VISIBLE);
        }
        // Stored for the tap and close handlers, which look up items by the switcher's position.
        mMarqueeListBean = marqueeListBean;
//在发送数据前先清空一下数据
        titleList.clear();
        for (int i = 0; i < marqueeListBean.getData().getList().size(); i++) {
            String title = marqueeListBean.getData().getList().get(i).getTitle();
            // A title longer than 21 characters is cut to its first 21 plus three dots, so a
            // 30-character title becomes 24 characters. A title of exactly 21 is kept whole.
            if (title.length() > 21) {
                title = title.substring(0, 21)+"...";
                titleList.add(title);
            } else {
                titleList.add(title);
            }
        }
        // Refills the visible row and restarts scrolling here, whether or not onResume has been
        // called.
        home_notice_switcherview.setTextList(titleList);
        home_notice_switcherview.startAutoScroll();
    }
    /**
     * Needs context to be a BaseActivity for HttpUtils.doHttp. A response code of 0 counts as
     * success and is reported through the delete listener, which must already be set. Other codes
     * and errors do nothing, so the notice list is left unchanged.
     */
    public void getUnsubscribe(final Context context, String clientStr, String businessId) {
        Map<String, String> params = new HashMap<>();
        params.put("client", clientStr);
        params.put("business_id", businessId);
        PostUnsubscribeApi api = new PostUnsubscribeApi(params);
        HttpUtils.doHttp((BaseActivity) context, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if(commonBean.getCode()==0){
                    mOnDeleteItemClickListener.onItemClick();
                }
            }

            @Override
            public void onError(ApiException throwable) {
            }
        });

    }
    /**
     * Set by the host through setOnDeleteItemClickListener and called only after an unsubscribe
     * succeeds.
     */
    OnDeleteItemClickListener mOnDeleteItemClickListener;
    /**
     * 删除成功后通知外面刷新数据
     */
    public interface OnDeleteItemClickListener {
        /**
         * Takes no argument, so the host is not told which item was removed and must fetch the
         * list again to see the change.
         */
        void onItemClick();
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener onDeleteItemClickListener) {
        mOnDeleteItemClickListener = onDeleteItemClickListener;
    }

}
