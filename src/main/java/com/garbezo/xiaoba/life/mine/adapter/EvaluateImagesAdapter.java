/*
 * Shows picked images as rounded thumbnails, each with a delete button and a tap-to-view action.
 * The same list is handed to the base class and kept in data, so a delete edits the adapter's own
 * rows. After a removal, the callback receives the shortened list and setNewData redraws the rows
 * from it.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.ArrayList;

/**
 * <p>
 * Description :适配器
 */
public class EvaluateImagesAdapter extends BaseQuickAdapter<GallBean, BaseViewHolder> {

    private Context mCtx;
    private ArrayList<GallBean> data;
    private RecyclerView mRecyclerView;
    private IDeleteCallback callback;

    public EvaluateImagesAdapter(Context mCtx, ArrayList<GallBean> data, RecyclerView mRecyclerView, IDeleteCallback callback) {
        super(R.layout.mine_item_evaluate_images, data);
        this.mCtx = mCtx;
        this.data = data;
        this.mRecyclerView = mRecyclerView;
        this.callback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GallBean item) {
        final ImageView iv_image = helper.getView(R.id.iv_image);
        NetImageUtils.loadRoundImage(iv_image, item.getImgPath(), 4);
        // 删除
        helper.getView(R.id.iv_delete_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // remove(Object) drops the first element equal to this item. The callback runs
                    // before the refresh, so it already sees the shortened list.
                    data.remove(item);
                    callback.onDeleteSuccess(data);
                    setNewData(data);
                }
            }
        });

        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list, the tapped position, the image view and the recycler to
                // the image viewer.
                ImageServiceUtils.clickImagesItem(mCtx, data, helper.getLayoutPosition(), iv_image, mRecyclerView);
            }
        });

    }


    /**
     * Owners subclass this to receive the remaining images after each delete.
     */
    public static abstract class IDeleteCallback {

        public abstract void onDeleteSuccess(ArrayList<GallBean> data);

    }

}
