/*
 * Binds each collected-shop row: shop name, a rounded logo, a star rating, and an active or closed
 * look chosen from the item's status. Tapping an active row opens the shop. For one shop type it
 * goes straight to the shop-home router. For the other it first asks the server whether the shop
 * has goods, then opens a browser route with the page address that the answer picks. The delete
 * button passes its row position to the listener set through setOnDeleteClickListener.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.GoodsExistApi;
import com.garbezo.xiaoba.life.mine.bean.ShopCollectListBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CornerTransform;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺收藏
 */
public class StoreCollectAdapter extends BaseRecyclerViewAdapter<ShopCollectListBean.DataBean.ListBean> {

    /**
     * Used to size the rating bar, and cast to BaseActivity for toasts and HTTP calls, so it must
     * be a BaseActivity.
     */
    private Context context;

    public StoreCollectAdapter(Context context, List<ShopCollectListBean.DataBean.ListBean> datas) {
        super(context, datas, R.layout.mine_item_store_collect);
        this.context = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, final ShopCollectListBean.DataBean.ListBean bean, int position) {
        View tv_delete = holder.getView(R.id.tv_delete);
        // The tag is refreshed on every bind, so the one listener attached below reads the row's
        // current position even after the view is recycled for another row.
        tv_delete.setTag(position);
        // The listener is added only the first time a view is bound; later binds just update the
        // tag.
        if (!tv_delete.hasOnClickListeners()){
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener!=null) {
                        mDeleteClickListener.onDeleteClick(v,(int)v.getTag());
                    }
                }
            });
        }
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        ImageView iv_goods = holder.getView(R.id.iv_goods);
        RatingBar mRatingBar = holder.getView(R.id.mRatingBar);
        if (bean != null){
            StringUtils.setNotNullText(tv_goods_name,bean.getShop_name());
            // Rounds the logo corners with radius 15, and the placeholder shows until the image
            // loads.
            CornerTransform cornerTransform = NetImageUtils.getCornerTransform(iv_goods,
                            15, false,true,false,true);
            NetImageUtils.loadRoundImage(iv_goods, bean.getLogo(), cornerTransform,R.mipmap.offline_placeholder_store_1);
            // Sizes the rating bar from the unchecked star icon.
            AppUiUtils.setRatingBarHeight(context,mRatingBar,R.mipmap.common_ratingbar_unchecked_icon);
            // The shop type decides how the rating is computed, and later which page a tap opens.
            if (bean.getShop_type().equals(ShopCollectListBean.TYPE_ON_SHOP)){  //o2o店铺
                int score_times = bean.getScore_times();
                float score = Float.parseFloat(bean.getScore());
                // The rating is the average of total score over number of ratings, for example
                // score "18" over 4 ratings gives 4.5 stars. With no ratings the bar shows a full
                // 5.
                if (score_times > 0){
                    float rating = score / score_times;
                    mRatingBar.setRating(rating);
                } else {
                    mRatingBar.setRating(5f);
                }
            } else {
                float star = bean.getStar();
                // Other shop types use the stored star value directly, with 0 treated as unrated
                // and shown as 5.
                if (star != 0.0f){
                    mRatingBar.setRating(star);
                } else {
                    mRatingBar.setRating(5f);
                }
            }

            // Only status 1 gets the normal look. Any other status, and a null bean below, shows
            // the invalid label, hides the rating and dims the logo to half opacity with a grey
            // name.
            if (1 == bean.getStatus()){  //使用中
                // Both branches set every toggled property, so a recycled view never keeps the
                // previous row's look.
                holder.getView(R.id.tv_invalid_goods).setVisibility(View.GONE);
                mRatingBar.setVisibility(View.VISIBLE);
                iv_goods.setAlpha(1f);
                tv_goods_name.setTextColor(Color.parseColor("#333333"));
            } else {    //不使用
                holder.getView(R.id.tv_invalid_goods).setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                iv_goods.setAlpha(0.5f);
                tv_goods_name.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            holder.getView(R.id.tv_invalid_goods).setVisibility(View.VISIBLE);
            mRatingBar.setVisibility(View.GONE);
            iv_goods.setAlpha(0.5f);
            tv_goods_name.setTextColor(Color.parseColor("#999999"));
        }

        // The listener is replaced on every bind so that it captures this row's bean.
        holder.getView(R.id.ll_itemView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing bean or any status other than 1 only shows a toast.
                if (bean == null || 1 != bean.getStatus()){
                    ((BaseActivity)context).showToast("店铺已关闭");
                } else {
                    String shop_type = bean.getShop_type();
                    if (shop_type.equals(ShopCollectListBean.TYPE_ON_SHOP)){  //o2o店铺
                        MyRouterUtils.goToShopHome(context,String.valueOf(bean.getId()), bean.getShop_name(), "");
                    } else if (shop_type.equals(ShopCollectListBean.TYPE_OFF_SHOP)){
                        getHasGoods(bean.getId());
                    }
                }
            }
        });
    }

    /**
     * Posts the shop id under key "id". On response code 0 it reads the int "list" from the data
     * JSON. 0 picks the page without goods, 1 the page with goods, and any other value an empty
     * url. The browser route is then opened with that url. A non-zero code opens nothing, a JSON
     * parse error is only printed, and the error callback does nothing.
     */
    private void getHasGoods(final int shopId){
        Map<String, Object> map = new HashMap<>();
        map.put("id",shopId);
        final GoodsExistApi existApi = new GoodsExistApi(map);
        HttpUtils.doHttp((BaseActivity) context, existApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                if (data.getCode() == 0){
                    try {
                        JSONObject jsonObject = new JSONObject(data.getData());
                        int list = jsonObject.getInt("list"); // 0不存在商品，1存在商品
                        String url;
                        if (list == 0){     //不显示商品
                            url = BaseUrlType.getO2OUrl() + "o2o/notsupermarketDetails?&form=app&shop_id="+shopId;
                        } else if (list == 1){  //显示商品
                            url = BaseUrlType.getO2OUrl() + "o2o/supermarketDetails?&form=app&shop_id="+shopId;
                        } else {
                            url = "";
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        UIRouterUtils.openRouterUri((BaseActivity) context, "xblife://browser/index", bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException data) {

            }
        });
    }

    /**
     * Stays null until set, and the delete click checks for null before calling it.
     */
    private OnDeleteClickLister mDeleteClickListener;
    public void setOnDeleteClickListener(OnDeleteClickLister listener){
        this.mDeleteClickListener = listener;
    }
    /**
     * Callback that receives the clicked delete view and the position taken from its tag.
     */
    public interface OnDeleteClickLister{
        /**
         * 移除点击事件
         * @param v
         * @param position
         */
        void onDeleteClick(View v, int position);
    }
}
