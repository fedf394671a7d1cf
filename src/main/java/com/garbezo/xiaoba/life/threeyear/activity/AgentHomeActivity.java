/*
 * A screen that shows an image provided by the server and a button that leads on to the add-broker
 * route. onCreateViewBefore autowires item_data. initView sets the title bar, caches the user info
 * and wires the button. initData asks AgentHomeCaiJiApi for data, and on code 0 Glide loads the
 * image named in the response as a bitmap. The ImageView is then sized to the screen width while
 * keeping the image's aspect ratio. A button tap first checks the user's identity status, then
 * whether a password is set, and only then opens the route and finishes this screen.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.AgentHomeCaiJiApi;
import com.garbezo.xiaoba.life.threeyear.bean.AgentHomeCaiJiBean;
import com.garbezo.xiaoba.life.threeyear.bean.SupplierListBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;

public class AgentHomeActivity extends AbstractTitleBarActivity {

    private UserInfoBean mUserInfoBean;
    private SupplierListBean.DataBean.ListBean mInfoBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.agent_home;
    }

    @Override
    protected void onCreateViewBefore() {

        // Fills item_data from the "item_data" intent extra.
        UIRouterUtils.autowire(this);

    }

    private ImageView iv_image;

    @Override
    public void initView() {
        showTitleBar("集采经纪人");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        iv_image = (ImageView)findViewById(R.id.iv_image);

        // The user info is read once here, and the button handler checks the password against this
        // cached snapshot.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();

        //绑定
        tv_bind_bankcard = (TextView) findViewById(R.id.tv_bind_bankcard);
        tv_bind_bankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identity check runs asynchronously. Navigation happens only inside its
                // success callback, and the error callback does nothing.
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {

                        // If isSetPassword returns false, the tap ends here and the screen stays
                        // open.
                        if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {
                            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/add/broker");
                            // Closes this screen after opening the add-broker route, so going back
                            // does not return here.
                            finish();
                        }

                        return false;
                    }
                    @Override
                    public boolean onError() {
                        return false;
                    }
                });


            }
        });
    }


    @Override
    public void initData() {

        // Starts the image request each time initData runs.
        getBalanceDetail();

    }

    private TextView tv_bind_bankcard;


    private void getBalanceDetail(){
        HashMap<String, String> data = new HashMap<String, String>();

        // The request is sent with an empty parameter map.
        AgentHomeCaiJiApi request = new AgentHomeCaiJiApi(data);
        request.setShowProgress(true);
        request.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, request, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                if (response.getCode() == 0) {

                    // The response data is parsed into AgentHomeCaiJiBean.DataBean, and its
                    // typ_agent_direction value is what Glide loads below.
                    AgentHomeCaiJiBean.DataBean data = response.getDataAsBean(AgentHomeCaiJiBean.DataBean.class);

                    // The image is loaded as a Bitmap so the callback can read its pixel size. The
                    // memory cache is skipped, so a repeat load is not served from memory.
                    Glide.with(activity)
                            .asBitmap()
                            .skipMemoryCache(true)
                            .centerCrop()
                            .load(data.getTyp_agent_direction())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                    int width = resource.getWidth();
                                    int height = resource.getHeight();

                                    int swidth= ScreenUtils.getScreenWidth();
                                    // Scales the height to keep the aspect ratio at screen width.
                                    // For example, a 750x1500 image on a 1080-wide screen gives
                                    // 1080*1500/750 = 2160. Multiplying before dividing avoids
                                    // early truncation, and the final integer division rounds
                                    // down.
                                    int sheight = swidth*height/width;

                                    ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();

                                    // Changes the view's existing LayoutParams object in place,
                                    // and the bitmap is set right after.
                                    layoutParams.height = sheight;//这里是你的图片的高度
                                    layoutParams.width = swidth;
                                    iv_image.setImageBitmap(resource);


                                }
                            });



                }
            }

            @Override
            public void onError(ApiException exception) {

            }

        });
    }

    /**
     * Set during autowiring and null when the intent has no "item_data" extra.
     */
    String item_data;



    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps the guard treats as too quick are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        // A tap on the title bar's left icon closes the screen.
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }


    }
}
