/*
 * Binds withdrawal channels to rows showing a label built from the current user and the channel, a
 * logo, and tv_bing, which is shown only for channels that are not open. The user info is read
 * once in the constructor, so every row uses that same snapshot. A static map of per-position
 * checked flags is created with every position false; because it is static, each new adapter
 * replaces the map that all instances share.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.assets.bean.DoCashWayBean;
import com.garbezo.xiaoba.life.assets.common.WithdrawWayUtil;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.HashMap;
import java.util.List;

public class SelectCashWayAdapter extends BaseQuickAdapter<DoCashWayBean.DataBean.ChannelBean, BaseViewHolder> {
    /**
     * Position-to-checked map held statically, so it is shared by every instance of this class.
     */
    private static HashMap<Integer, Boolean> isChecked;
    private UserInfoBean userInfoBean;
    public SelectCashWayAdapter(  List<DoCashWayBean.DataBean.ChannelBean> data) {
        super(R.layout.common_item_cash_way,data);
        // Created before the null check, so a null list leaves an empty map rather than null.
        isChecked = new HashMap<Integer, Boolean>();
        if(data!=null){
            for (int i = 0; i < data.size(); i++) {
                isChecked.put(i, false);
            }
            setIsChecked(isChecked);
        }
        // Read once here; later changes to the user info do not reach the rows until a new adapter
        // is built.
        userInfoBean= UserServiceUtils.obtainUserInfo();

    }

    @Override
    protected void convert(BaseViewHolder helper, DoCashWayBean.DataBean.ChannelBean item) {
        TextView tv_cash_way=helper.getView(R.id.tv_cash_way);
        ImageView iv_cash_state=helper.getView(R.id.iv_cash_state);
        TextView tv_bing=helper.getView(R.id.tv_bing);
        ImageView iv_logo=helper.getView(R.id.iv_logo);
        tv_cash_way.setText(WithdrawWayUtil.getCashWayStr(userInfoBean,item));
        // Open channels get one text color and hide tv_bing; closed ones get another color and
        // show it. The logo is set in both cases.
        if(item.getOpen()){
            tv_cash_way.setTextColor(mContext.getResources().getColor(R.color.text_333333));
            tv_bing.setVisibility(View.GONE);
            setImageLogo(item, iv_logo);
        }
        else{
            tv_cash_way.setTextColor(mContext.getResources().getColor(R.color.text_ADB2B8));
            tv_bing.setVisibility(View.VISIBLE);
            setImageLogo(item, iv_logo);
        }

    }

    /**
     * Picks the logo by channel name and open state. getChannel must not be null because equals is
     * called on it, and channels other than "alipay", "wx" and "yzt_customer" set no image here.
     */
    private void setImageLogo(DoCashWayBean.DataBean.ChannelBean item, ImageView iv_logo) {
        if(item.getChannel().equals("alipay")){
            if( item.getOpen()){
                iv_logo.setImageResource(R.mipmap.common_zhifubao_logo);}
            else{
                iv_logo. setImageResource(R.mipmap.common_zhifubao_logo1);}
        }else if(item.getChannel().equals("wx")){
            if( item.getOpen()){
                iv_logo.setImageResource(R.mipmap.common_weixin_logo);}
            else{
                iv_logo. setImageResource(R.mipmap.common_weixin_logo1);}
        }
        else if(item.getChannel().equals("yzt_customer")){
            if( item.getOpen()){
                // Only an open "yzt_customer" channel loads its logo from the item's logo address;
                // a closed one uses a bundled icon.
                NetImageUtils.loadRoundImage(iv_logo,item.getLogo(),0);
            }
            else{
                iv_logo. setImageResource(R.mipmap.assets_yzt_icon);}
        }
    }

    /**
     * Public and static, so it replaces the map for every instance at once.
     */
    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        SelectCashWayAdapter.isChecked = isChecked;
    }

    private static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }
}
