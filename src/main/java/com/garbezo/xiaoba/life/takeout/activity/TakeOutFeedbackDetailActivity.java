/*
 * Shows one submitted feedback record. On creation it requests the record by the injected mId,
 * then fills the type, date and content text, a vertical list of replies and an optional
 * horizontal strip of pictures. All of the data arrives in a single network callback, and nothing
 * is shown from it before that point.
 */
package com.garbezo.xiaoba.life.takeout.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.adapter.TakeOutFeedbackDetailAdapter;
import com.garbezo.xiaoba.life.takeout.adapter.TakeOutFeedbackPictureAdapter;
import com.garbezo.xiaoba.life.takeout.api.GetFeedbackDetailApi;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutFeedbackDetail;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedBackDetailBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.List;

public class TakeOutFeedbackDetailActivity extends BaseActivity {


    /**
     * Injected from the "id" extra and sent as the only request parameter. If the extra was
     * missing, it is null.
     */
    String mId;

    private TakeoutActivityFeedBackDetailBinding mTakeoutActivityFeedBackDetailBinding;

    /**
     * Returns no layout because onCreate inflates the view through DataBindingUtil.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * Injects mId from the intent. It has to have run before initData sends the request.
     */
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mTakeoutActivityFeedBackDetailBinding = DataBindingUtil.setContentView(this, R.layout.takeout_activity_feed_back_detail);
        initView();
        initListener();
        initData();
    }

    /**
     * The reply list gets its vertical layout manager here. The picture list gets its layout
     * manager only when images arrive.
     */
    private void initView() {
        mTakeoutActivityFeedBackDetailBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mTakeoutActivityFeedBackDetailBinding.titleBarLayout.tvTitle.setText("反馈详情");
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mTakeoutActivityFeedBackDetailBinding.recyclerView);
    }

    private void initListener() {
        mTakeoutActivityFeedBackDetailBinding.titleBarLayout.ivBack.setOnClickListener(this);
    }

    private void initData() {
        getRecordDetail();
    }


    /**
     * Sends the id to GetFeedbackDetailApi with progress shown. On success the response is parsed
     * into TakeOutFeedbackDetail. A null parse result and onError both leave the screen empty.
     */
    private void getRecordDetail(){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",mId);
        GetFeedbackDetailApi api = new GetFeedbackDetailApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity,api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                TakeOutFeedbackDetail detail = bean.getDataAsBean(TakeOutFeedbackDetail.class);
                if(detail!=null){
                    String type = detail.getType();
                    // Only "1" shows as a problem report. Any other value, null included, shows as
                    // an opinion or suggestion.
                    if("1".equals(type)){
                        //问题反馈
                        mTakeoutActivityFeedBackDetailBinding.tvType.setText("问题反馈");
                    }else{
                        mTakeoutActivityFeedBackDetailBinding.tvType.setText("意见或建议");
                    }
                    String created_at = detail.getCreated_at();
                    // Keeps the first 10 characters, the date portion of a timestamp such as
                    // "2020-01-02 10:00:00", which gives "2020-01-02". Shorter or empty values
                    // leave the time text unset.
                    if(!TextUtils.isEmpty(created_at) && created_at.length()>=10){
                        mTakeoutActivityFeedBackDetailBinding.tvTime.setText(created_at.substring(0,10));
                    }
                    mTakeoutActivityFeedBackDetailBinding.tvContent.setText(detail.getContent());
                    List<TakeOutFeedbackDetail.Reply> replys = detail.getReply();
                    // Sets an adapter only when replies exist, so an empty or null list leaves the
                    // recycler without an adapter.
                    if(replys!=null && replys.size()>0){
                        TakeOutFeedbackDetailAdapter adapter=new TakeOutFeedbackDetailAdapter(activity,replys);
                        mTakeoutActivityFeedBackDetailBinding.recyclerView.setAdapter(adapter);
                    }

                    List<String> img = detail.getImg();
                    // The strip shows only when there is at least one image. Its horizontal layout
                    // manager and adapter are set at that point, and an empty or null list hides
                    // the strip with GONE.
                    if(img!=null && img.size()>0){
                        //有图片
                        mTakeoutActivityFeedBackDetailBinding.recyclerViewPicture.setVisibility(View.VISIBLE);
                        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mTakeoutActivityFeedBackDetailBinding.recyclerViewPicture);
                        TakeOutFeedbackPictureAdapter pictureAdapter=new TakeOutFeedbackPictureAdapter(activity,img);
                        mTakeoutActivityFeedBackDetailBinding.recyclerViewPicture.setAdapter(pictureAdapter);
                    }else{
                        //无图片
                        mTakeoutActivityFeedBackDetailBinding.recyclerViewPicture.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps before handling the back button.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if(v.getId() == R.id.iv_back){
            finish();
        }
    }
}
