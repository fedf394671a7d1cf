/*
 * Shows a user's saved cars as RecyclerView rows with the image, the title, the guide price and
 * half of it, and handles two taps per row. Delete posts the car id to the car-collect cancel
 * endpoint through VolleyUtils. When the response code is 0, it shows a toast and asks the host,
 * via ICancleStoreListener, to reload; the adapter never removes the row itself. Tapping the row
 * opens CarDetailActivity for a logged-in user and otherwise starts login. The data list is the
 * caller's, and the caller refreshes it after the callback.
 */
package com.garbezo.xiaoba.life.carmodule.garage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.garage.bean.CarStoreDataBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.CarDetailActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.StoreCarBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏车辆
 */

public class CarStoreAdapter extends RecyclerView.Adapter<CarStoreAdapter.ViewHolder>{

    private List<CarStoreDataBean.DataBean> mData;
    private Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Notified only after a cancel that returns code 0; it must be set before any delete request
     * can succeed.
     */
    private ICancleStoreListener iCancleStoreListener;

    public CarStoreAdapter(Context context,List<CarStoreDataBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public CarStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_car_garage_store, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarStoreAdapter.ViewHolder holder, int position) {
        final CarStoreDataBean.DataBean carStoreDataBean = mData.get(position);
        NetImageUtils.loadSimpleImage(carStoreDataBean.getImage(),holder.iv_store_car_icon);
        holder.tv_store_car_name.setText(carStoreDataBean.getTitle());
        // Uses the same price rule as the order list: the value is divided by 10000, so "180000"
        // gives 18.0 and a half of 9.0. The price must be a parseable number, or parseDouble
        // throws.
        final double price = Double.parseDouble(carStoreDataBean.getPrice())/10000;
        holder.tv_guide_price.setText(StringUtils.strToDouble_new(String.valueOf(price)));
        holder.tv_guide_price_half.setText(StringUtils.strToDouble_new(StringUtils.doubleEditEnd(price*0.5)));
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleStore(carStoreDataBean.getId());
            }
        });
        holder.rl_car_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is checked at tap time rather than bind time, so a user who logs in
                // later can open details without a rebind. The four extras pass the id, short
                // title, image URL and full title to the detail screen.
                if(MyApplication.isLogin()){
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("carId",carStoreDataBean.getId());
                    intent.putExtra("titleName",carStoreDataBean.getShort_title());
                    intent.putExtra("imageUrl",carStoreDataBean.getImage());
                    intent.putExtra("title_long",carStoreDataBean.getTitle());
                    mContext.startActivity(intent);
                }else {
                    UIUtils.goToLogin(0);
                }
            }
        });
    }

    //取消收藏车辆
    private void cancleStore(String carId){
        HashMap<String, String> map = new HashMap<>();
        map.put("carId",carId);
        // The car id goes as the single "carId" parameter in a POST to this relative path through
        // VolleyUtils bound to mContext; only the onSuccess callback is implemented here.
        VolleyUtils.with(mContext).postShowLoading("car/car-collect/cancel", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String cancleResultData = jsonObject.toString();
                Gson gson = new Gson();
                // The response JSON is turned back into a string and parsed with Gson into
                // StoreCarBean to read its code; a code other than 0 shows no message and triggers
                // no reload.
                StoreCarBean storeCarBean = gson.fromJson(cancleResultData, StoreCarBean.class);
                if(storeCarBean.getCode() == 0){
                    ToastUtils.showToast("取消收藏成功");
                    iCancleStoreListener.refreshData();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_store_car_icon;
        TextView tv_store_car_name;
        TextView tv_guide_price;
        TextView tv_guide_price_half;
        TextView tv_delete_car_store;
        LinearLayout ll_delete;
        RelativeLayout rl_car_store;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_store_car_icon = itemView.findViewById(R.id.iv_store_car_icon);
            tv_store_car_name = itemView.findViewById(R.id.tv_store_car_name);
            tv_guide_price = itemView.findViewById(R.id.tv_guide_price);
            tv_guide_price_half = itemView.findViewById(R.id.tv_guide_price_half);
            tv_delete_car_store = itemView.findViewById(R.id.tv_delete_car_store);
            ll_delete = itemView.findViewById(R.id.ll_delete);
            rl_car_store = itemView.findViewById(R.id.rl_car_store);
        }
    }

    /**
     * Signals the host to reload the saved-car list; it carries no id because the adapter has
     * already sent the cancel request.
     */
    public interface ICancleStoreListener {
        void refreshData();
    }

    public void setICancleStoreListener(ICancleStoreListener iCancleStoreListener) {
        this.iCancleStoreListener = iCancleStoreListener;
    }
}
