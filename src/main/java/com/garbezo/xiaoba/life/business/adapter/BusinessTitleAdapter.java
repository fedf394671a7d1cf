/*
 * Binds the self-operated shop's top category strip and marks the category whose id matches the
 * cate_id passed in. The constructor builds a position-to-checked map over the supplied list. It
 * reports each matching position through obtainPositionListener so the caller can scroll the strip
 * to it, and it stores the map in a static field. convert reads that static map for each row to
 * show the bottom line and accent color. Since the field is static, building another instance
 * replaces the map every instance reads.
 */
package com.garbezo.xiaoba.life.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.bean.TitleCategoryBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.HashMap;
import java.util.List;

/**
 *  描 述：自营商家顶部分类适配器
 */
public class BusinessTitleAdapter extends BaseQuickAdapter<TitleCategoryBean.ListBean,BaseViewHolder> {

    private Context mContext;
    /**
     * The same list handed to the base adapter; initData walks it once to build the checked map.
     */
    private List<TitleCategoryBean.ListBean> data;
    private int default_cate_id;

    /**
     * Keyed by row position, with one entry for each item of the list given at construction.
     */
    public static  HashMap<Integer,Boolean> isChecked;
    private obtainPositionListener obtainPositionListener;
    /**
     * data and obtainPosition must be non-null, because initData runs inside the constructor and
     * uses both.
     */
    public BusinessTitleAdapter(Context context,List<TitleCategoryBean.ListBean> data,int default_cate_id,obtainPositionListener obtainPosition) {
        super(R.layout.business_item_subpage_title,data);
        this.mContext = context;
        this.data = data;
        //传入指定的cate_id
        this.default_cate_id = default_cate_id;
        obtainPositionListener = obtainPosition;

        // A fresh map is created before initData so its keys match this list's positions.
        isChecked = new HashMap<>();
        initData();

    }

    //根据指定的cate_id设置各位置的选中状态
    private void initData(){
        for (int i=0;i<data.size();i++){
            // Every index gets an entry, true only where the id equals default_cate_id. If several
            // items share that id, each is checked and the listener fires for each one. If none
            // matches, all entries are false and the listener is never called.
            if(default_cate_id == data.get(i).getId()){
                isChecked.put(i,true);
                //将位置传值给Activity，滑动TitleMenu到指定的下标
                obtainPositionListener.obtainPosition(i);
            }else{
                isChecked.put(i,false);
            }
        }
        setIsChecked(isChecked);
    }



    @Override
    protected void convert(BaseViewHolder helper, TitleCategoryBean.ListBean item) {

        int position = helper.getLayoutPosition();
        TextView mTitle = helper.getView(R.id.tv_title_name);
        ImageView iv_title_category_image = helper.getView(R.id.iv_title_category_image);
        View view_left_line = helper.getView(R.id.view_left_line);
       View view_title_bottom_line =  helper.getView(R.id.view_title_bottom_line);
        // Only the first row shows the left divider line.
        if (position==0){
            mTitle.setText(item.getName());
            view_left_line.setVisibility(View.VISIBLE);
        }else{
            mTitle.setText(item.getName());
            view_left_line.setVisibility(View.GONE);
        }

        // An empty icon is swapped for the default placeholder resource, which is also passed as
        // the fallback image.
        NetImageUtils.display(iv_title_category_image, TextUtils.isEmpty(item.getIcon())?R.mipmap.common_placeholder_default:item.getIcon(),R.mipmap.common_placeholder_default);
        // The Boolean from the map is unboxed, so every bound position needs an entry; rows added
        // after construction have none.
        if (getIsChecked().get(position)){
            view_title_bottom_line.setVisibility(View.VISIBLE);
            mTitle.setTextColor(AppUiUtils.getResourceColor(mContext,R.color.business_text_ffd5c1ab));
        }else{
            view_title_bottom_line.setVisibility(View.GONE);
            mTitle.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_777777));
        }
    }



    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        BusinessTitleAdapter.isChecked = isChecked;
    }

    //将自动定位的position传递给Activity
    public interface obtainPositionListener{
        /**
         * Invoked from the constructor, once per position whose id matches default_cate_id.
         */
        void obtainPosition(int position);
    }
}
