/*
 * Renders a share-poster layout offscreen into a Bitmap. The constructor inflates the poster
 * without attaching it to this view; setData picks a background image by type, draws a QR code of
 * the url, then measures and lays out the poster at screen width and captures it into bitmap. Call
 * setType before setData for it to affect the background, and read the result with getBitmap().
 * The context must be an Activity.
 */
package com.garbezo.xiaoba.life.takeout.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.takeout.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * desc   :自定义分享海报view
 */

public class TakeoutSharePosterView extends LinearLayout {
    private Context mContext;
    /**
     * Never added as a child; it is only measured, laid out and drawn by hand.
     */
    private View layout_2;
    private ImageView iv_qr_code;//二维码
    private ImageView iv_bg;//背景图
    /**
     * Null until setData runs, or when the poster measured to zero size.
     */
    private Bitmap bitmap;
    private int type=0;//样式类型 0 普通 1新人0元

    public TakeoutSharePosterView(Context context) {
        this(context, null);
    }

    public TakeoutSharePosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeoutSharePosterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initialize(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each call repaints the poster and replaces the stored bitmap.
     */
    public void setData(String url){
        if(layout_2==null){
            return;
        }
        //1背景图
        if(iv_bg!=null){
            if(type==0){
                // r is 1, 2 or 3, choosing takeout_share_template1 to 3; type 1 always uses
                // template 4, and any other type keeps the layout's background.
                int r=getMathRandom(1,3);
                iv_bg.setImageResource(getResource(r));
            }else if(type==1){
                iv_bg.setImageResource(getResource(4));
            }

        }
        //2二维码
        if (iv_qr_code != null && url != null) {
            // A 30dp square code; a null url skips this, keeping any code drawn by an earlier
            // call.
            Bitmap b= CodeUtils.createImage(url, ConvertUtils.dp2px(30),ConvertUtils.dp2px(30),null);
            iv_qr_code.setImageBitmap(b);
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutView(layout_2,width,height);

    }
    private void initialize(Context context) {
        // Inflated with no parent, so it is never measured or laid out by the system; layoutView
        // does that.
        layout_2 = LayoutInflater.from(context).inflate(R.layout.takeout_share_poster, null, false);
        iv_qr_code = layout_2.findViewById(R.id.iv_qr_code);
        iv_bg = layout_2.findViewById(R.id.iv_bg);
    }

    /**
     * 创建指定视图的截图(注意，当视图不是当前所显示的视图时，不能用这个函数截图)
     */
    public Bitmap getBitmap(View v) {

        // Uses the last measured size, so the view must have been measured; zero in either
        // dimension returns null.
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight(); //获取测量的宽和高
        if (width > 0 && height > 0) {
            // ARGB_8888 takes 4 bytes per pixel, so 1080 by 1800 needs about 7.8 MB.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); //根据宽和高创建一个bitmap格式并为argb_8888的空图像
            if(bitmap==null){
                return null;
            }
            Canvas c = new Canvas(bitmap); //创建一个画布，绘制到bitmap上
            // White is drawn first so transparent parts of the poster come out white.
            c.drawColor(Color.WHITE); //第一步，设置默认背景为白色
            v.draw(c); //在画布上绘图
            return bitmap;
        }
        return null;
    }
    /**
     * 布局VIew
     */
    private void layoutView(View v, int width, int height) {
        // Width is fixed exactly and height is capped at the screen; the second layout trims to
        // the measured size, so a 1080 by 2340 screen with 1800px of content yields a 1080 by 1800
        // bitmap.
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + v.getMeasuredWidth(), v.getTop() + v.getMeasuredHeight());
        bitmap=getBitmap(v);
    }
    public Bitmap getBitmap(){
        return bitmap;
    }

    /**
     * 生成任意两个整数之间的随机数
     */
    public int getMathRandom(int start, int end) {
        // Math.random is in [0,1), so the sum lies in [start, end+1) and floor gives start to end
        // inclusive; for 1 and 3 that is 1, 2 or 3.
        int i = (int)Math.floor(Math.random() * (end - start + 1) + start);
        return i;
    }

    public int getResource(int on){
        // Looks the mipmap up by name and returns 0 when no resource has that name.
        int resID = mContext.getResources().getIdentifier("takeout_share_template" + on, "mipmap", mContext.getPackageName());
        return resID;
    }

}
