/*
 * Renders one feedback record per row. The creation time string is parsed to milliseconds and
 * reformatted as a yyyy-MM-dd date, and the message text and a status label are set. Any attached
 * image URLs are wrapped as GallBean entries and handed to ImageServiceUtils, which fills a nested
 * image RecyclerView.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.FeedbackRecordBean;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackRecordAdapter extends BaseQuickAdapter<FeedbackRecordBean.DataBeanX.ListBean.DataBean, BaseViewHolder> {
    /**
     * Context passed in by the caller, kept so convert can hand it to ImageServiceUtils for the
     * nested image list.
     */
    private Context mContext;
    public FeedBackRecordAdapter(Context context, List<FeedbackRecordBean.DataBeanX.ListBean.DataBean> data) {
        super(R.layout.mine_item_feedback_record, data);
        mContext =context;
    }


    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean.DataBeanX.ListBean.DataBean item) {

        String time = MyDateUtils.stampToDate(MyDateUtils.getTimeMills(item.getCreated_at()), "yyyy-MM-dd");
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_crete_time), time);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_ask_content), item.getContent());
        TextView tv_question_state = (TextView) helper.getView(R.id.tv_question_state);
        // Only status 1 counts as replied ("已回复"); any other value, including 0 or an unknown
        // code, shows not replied ("未回复").
        if (1 == item.getStatus()) {
            tv_question_state.setText("已回复");
        } else {
            tv_question_state.setText("未回复");
        }

        RecyclerView mPicRecyclerView = (RecyclerView) helper.getView(R.id.mPicRecyclerView);
        List<String> images = item.getImages();
        // A null or empty image list hides the nested list with GONE, so a recycled row does not
        // keep showing an earlier record's images.
        if (images != null && images.size() > 0){
            mPicRecyclerView.setVisibility(View.VISIBLE);
            ArrayList<GallBean> gallBeanArrayList = new ArrayList<>();
            // Every image gets the same fixed 500 by 312 size, and the one URL serves as both the
            // full path and the thumbnail path.
            for (int i = 0; i < images.size(); i++) {
                GallBean gallBean = new GallBean();
                gallBean.setBitmapWidth(500);
                gallBean.setBitmapHeight(312);
                gallBean.setImgPath(images.get(i));
                gallBean.setThumbImgPath(images.get(i));
                gallBeanArrayList.add(gallBean);
            }
            ImageServiceUtils.enlargeMultiImages(mContext, gallBeanArrayList, mPicRecyclerView, 0, R.layout.mine_item_feedback_image);
        } else {
            mPicRecyclerView.setVisibility(View.GONE);
        }

    }
}
