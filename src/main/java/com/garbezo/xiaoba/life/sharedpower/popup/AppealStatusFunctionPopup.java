/*
 * Runs an appeal check in a bottom popup: a detecting message shows first, then after 1.5 seconds
 * one of two requests runs, chosen by appealType. Type 1 searches nearby stores and either shows
 * AppealNearbyStorePopup or, with none found, opens the appeal route; other types ask the appeal
 * endpoint and either show AppealResultUnpayPopup or turn this popup into a prompt whose confirm
 * opens the appeal route. The isCancel flag, set by the cancel button, stops the delayed request.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.api.AppealWayApi;
import com.garbezo.xiaoba.life.sharedpower.api.NearbyStoreApi;
import com.garbezo.xiaoba.life.sharedpower.bean.CheckComplaintBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;

import java.util.HashMap;
import java.util.Map;

public class AppealStatusFunctionPopup extends BaseSharedPowerPopup<AppealStatusFunctionPopup> {

    private boolean isCancel = false;

    private int appealType;

    /**
     * Same activity as the constructor argument, stored as a Context and cast to BaseActivity for
     * toasts, HTTP calls and routing; the activity must be a BaseActivity or those casts throw.
     */
    private Context context;

    private String ordersn;

    private int fromType;

    private String lat;

    private String lng;

    /**
     * The first message is shown for appealType 1 and the second for every other type.
     */
    private String appealNearbyStore = "正在检测附近1.5km内是否有归还的门店，请不要关闭此页面";

    private String appealReturn = "正在检测充电宝，请不要关闭此页面";

    private View viewLine;

    TextView tvTitle;

    TextView tvContent;

    TextView tvCancel;

    TextView tvConfirm;

    public AppealStatusFunctionPopup(FragmentActivity activity, boolean isShowBackgroundView,String ordersn,int appeal_type,int from_type,String lat,String lng) {
        super(activity, isShowBackgroundView);
        this.appealType = appeal_type;
        this.context = activity;
        this.ordersn = ordersn;
        this.fromType = from_type;
        this.lat = lat;
        this.lng = lng;
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.3));
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_appeal_detection, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvCancel = contentView.findViewById(R.id.tv_cancel_button);
        tvConfirm = contentView.findViewById(R.id.tv_confirm_button);
        viewLine = contentView.findViewById(R.id.view_line);
        tvTitle.setText("检测中...");
        tvContent.setText(appealType==1?appealNearbyStore:appealReturn);
        // Initial state shows only the cancel button with no divider; the confirm button and
        // divider become visible only when getAppealWay finds no return record.
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        tvConfirm.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // The request is posted 1500 ms after the view is created; if cancel was pressed first,
        // isCancel makes the runnable return without sending anything.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isCancel){
                    return;
                }
                if(appealType==1){
                    getNearbyStore();
                }else {
                    getAppealWay();
                }
            }
        },1500);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                dismiss();
            }
        });

        // The confirm button is hidden until getAppealWay's false branch shows it; it passes
        // fromType, appealType and ordersn, the same extras as the no-store branch of
        // getNearbyStore.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("from",fromType);
                bundle.putInt("type",appealType);
                bundle.putString("ordersn",ordersn);
                UIRouterUtils.openRouterUri((BaseActivity)context, "xblife://shared_power/appeal/for",bundle);
                dismiss();
            }
        });
    }

    private void getAppealWay(){
     Map<String,Object> map = new HashMap<>();
     map.put("ordersn",ordersn);
     map.put("type",appealType);

        AppealWayApi api = new AppealWayApi(map);
        HttpUtils.doHttp((BaseActivity) context, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                CheckComplaintBean complaintBean = result.getDataAsBean(CheckComplaintBean.class);
                // A true status closes this popup and opens the unpay result popup, whose confirm
                // opens the order details route for ordersn and finishes the activity.
                if(complaintBean.isStatus()){
                    dismiss();
                    new AppealResultUnpayPopup(activity,true, new AppealResultUnpayPopup.onFunctionClick() {
                        @Override
                        public void onClick() {
                            dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("ordersn",ordersn);
                            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details",bundle);
                            ((BaseActivity)context).finish();
                        }
                    }).showAtBottom();
                }else {
                    // A false status keeps this popup open and turns it into a choice between
                    // giving up the appeal with the cancel button and appealing the return time
                    // with the confirm button.
                    tvTitle.setText("未检查到归还信息");
                    tvContent.setText("您可申诉归还时间，系统审核后可根据您提供的归还充电宝时间为您结束订单");
                    tvCancel.setText("放弃申诉");
                    tvConfirm.setText("申诉归还时间");
                    tvConfirm.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onError(ApiException e) {
                ((BaseActivity) context).showToast(e.getDisplayMessage());
                // On a request error the display message is toasted and the popup closes.
                dismiss();
            }
        });
    }

    private void getNearbyStore(){
        // If either coordinate is empty both become 0.0, and the fallback is written back to the
        // fields, so AppealNearbyStorePopup receives it too.
        if(TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)){
            lng = "0.0";
            lat = "0.0";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("longitude",lng);
        map.put("latitude",lat);
        map.put("status",3);
        map.put("page",1);
        map.put("size",20);

        NearbyStoreApi api = new NearbyStoreApi(map,false);
        HttpUtils.doHttp((BaseActivity) context, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                NearbyStoreListBean nearbyStoreListBean = result.getDataAsBean(NearbyStoreListBean.class);
                // A null bean leaves this popup open and unchanged.
                if(nearbyStoreListBean!=null){
                    if(nearbyStoreListBean.getData().size()>0){
                        dismiss();
                        int headerCount = nearbyStoreListBean.getData().size();
                        // More than three stores gives the tall popup: 4 stores open it at 85% of
                        // the screen height, 3 stores at 50%.
                        AppealNearbyStorePopup appealNearbyStorePopup  = new AppealNearbyStorePopup(activity,true,nearbyStoreListBean.getData(),lat,lng,headerCount>3);
                        appealNearbyStorePopup.showAtBottom();
                    }else {
                        // With no stores the appeal route opens directly, with the same extras as
                        // the confirm button.
                        Bundle bundle = new Bundle();
                        bundle.putInt("from",fromType);
                        bundle.putInt("type",appealType);
                        bundle.putString("ordersn",ordersn);
                        UIRouterUtils.openRouterUri((BaseActivity)context, "xblife://shared_power/appeal/for",bundle);
                        dismiss();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                ((BaseActivity) context).showToast(e.getDisplayMessage());
                dismiss();
            }
        });
    }
}
