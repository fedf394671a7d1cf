/*
 * Renders each reply under a feedback item: the reply time as a yyyy-MM-dd date, the reply text
 * and a fixed title. Reply image URLs become GallBean entries that ImageServiceUtils lays out in a
 * nested RecyclerView, which is hidden when there are none.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.FeedbackDetailBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailAdapter extends BaseQuickAdapter<FeedbackDetailBean.DataBean.ReplyBean, BaseViewHolder> {
    public FeedbackDetailAdapter(List<FeedbackDetailBean.DataBean.ReplyBean> data) {
        super(R.layout.mine_item_feedback_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, FeedbackDetailBean.DataBean.ReplyBean item) {

        // The created_at string is parsed to epoch milliseconds and then reformatted as a date
        // only, so the time of day is dropped.
        String time = MyDateUtils.stampToDate(MyDateUtils.getTimeMills(item.getCreated_at()), "yyyy-MM-dd");
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_crete_time), time);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_ask_content), item.getContent());
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // Every reply row gets the same fixed title string, set on each bind whatever the item
        // holds.
        tv_title.setText("小巴回复");

        RecyclerView mPicRecyclerView = (RecyclerView) helper.getView(R.id.mPicRecyclerView);
        List<String> reply_images = item.getReply_images();
        // Null or empty reply_images hides the nested list; without the else branch a recycled row
        // would still show an earlier reply's pictures.
        if (reply_images != null && reply_images.size() > 0) {
                mPicRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<GallBean> gallBeanArrayList = new ArrayList<>();
            for (int i = 0; i < reply_images.size(); i++) {
                GallBean gallBean = new GallBean();
                gallBean.setBitmapWidth(500);
                gallBean.setBitmapHeight(312);
                gallBean.setImgPath(reply_images.get(i));
                gallBean.setThumbImgPath(reply_images.get(i));
                gallBeanArrayList.add(gallBean);
            }
            // mContext here is the field BaseQuickAdapter keeps, since this adapter takes no
            // Context of its own. Each image was given the fixed 500 by 312 size in the loop
            // above.
            ImageServiceUtils.enlargeMultiImages(mContext, gallBeanArrayList, mPicRecyclerView, 0, R.layout.mine_item_feedback_image);
        } else {
                mPicRecyclerView.setVisibility(View.GONE);
        }


    }
}
