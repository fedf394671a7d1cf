/*
 * Binds order goods rows for writing a review: a star rating, an anonymous toggle, a product
 * image, a horizontal strip of up to five picked photos and a 150-character text field. Each
 * control writes straight into its OrderGoodsBean, so the bean list given to the constructor holds
 * the review as the user fills it in. Photos can be removed through EvaluateImagesAdapter and
 * added through the ImageServiceUtils picker, and each path replaces the bean's list and refreshes
 * the n/5 counter. Review text uses a position-keyed cache and one TextWatcher per field, marked
 * by a true view tag.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.servapi.callback.ISelectImagesCallback;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title:OrderEvaluateAdapter
 * 〈一句话功能简述〉去评价
 */
public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    private boolean isUpdate = false;
    public void updateData(boolean isUpdate){
        this.isUpdate = isUpdate;

    }

    private SparseArray<String> mTextCache = new SparseArray<>();
    private final boolean mBoundWatcher = true;
    /**
     * Cast to BaseActivity for toasts and the picker dialog, so callers must pass an activity of
     * that type.
     */
    private Context mContext;

    public OrderEvaluateAdapter(Context mContext, List<OrderGoodsBean> data) {
        super(R.layout.mine_item_order_evaluate, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderGoodsBean item) {
        /*评分*/
        RatingBar ratingBar = helper.getView(R.id.goods_ratingbar);
        AppUiUtils.setRatingBarHeight(mContext, ratingBar, R.mipmap.common_ratingbar_unchecked_icon);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user drags are stored, so programmatic rating changes leave the bean alone;
                // the float is truncated, e.g. 3.5 stars becomes "3".
                if (fromUser) {
                    item.setGoodsRatingValue(String.valueOf((int) rating));
                }
            }
        });
        /*匿名*/
        final ImageView hideNameView = helper.getView(R.id.iv_is_hide_name);
        // Anonymity is an int flag where 1 shows as checked and any other value as unchecked; the
        // click handler flips it between 1 and 0 and swaps the icon to match.
        if (1 == item.getIsHideName()) {
            hideNameView.setImageResource(R.mipmap.setting_checked_icon);
        } else {
            hideNameView.setImageResource(R.mipmap.setting_unchecked_icon);
        }
        hideNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == item.getIsHideName()) {
                    item.setIsHideName(0);
                    hideNameView.setImageResource(R.mipmap.setting_unchecked_icon);
                } else {
                    item.setIsHideName(1);
                    hideNameView.setImageResource(R.mipmap.setting_checked_icon);
                }
            }
        });

        /*商品信息*/
        NetImageUtils.display((ImageView) helper.getView(R.id.iv_goods), item.getSku_image());

        /*图片资源*/
        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // Configures the shared picker with maxCount and the 800, 800 values before any selection
        // dialog from this row opens.
        ImageServiceUtils.initPickerConfigure(false, maxCount, 800, 800);
        RecyclerViewHelper.getInstance()
                .initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(10)));
        final TextView tv_images_current_number = helper.getView(R.id.tv_images_current_number);
        // The counter reads size over maxCount, e.g. two photos show "2/5"; it is left unchanged
        // when the bean has no list.
        if (null != tv_images_current_number && null != item.getmImagesData()) {
            tv_images_current_number.setText(String.format("%s/%s", item.getmImagesData().size(), maxCount));
        }

        final EvaluateImagesAdapter imagesAdapter = new EvaluateImagesAdapter(mContext,
                item.getmImagesData(), mRecyclerView,
                new EvaluateImagesAdapter.IDeleteCallback() {
                    @Override
                    public void onDeleteSuccess(ArrayList<GallBean> newData) {
                        // Deletion replaces the bean's list with the adapter's new list, which
                        // keeps the bean and the counter in step with what the strip shows.
                        item.setmImagesData(newData);
                        MyLogUtils.e("新数据集合大小...", newData.size() + "");
                        if (tv_images_current_number != null)
                            tv_images_current_number.setText(String.format("%s/%s", newData.size(), maxCount));
                    }
                });
        mRecyclerView.setAdapter(imagesAdapter);
        /*添加图片事件*/
        helper.getView(R.id.rl_upload_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls size() on the bean's list, so this path needs getmImagesData() to be
                // non-null; at five or more images the dialog is not opened.
                if (item.getmImagesData().size() >= maxCount) {
                    ((BaseActivity) mContext).showToast("最多选择" + maxCount + "张图片哦");
                } else {
                    // The dialog receives the current list and the bean's disposable; on success
                    // the returned list replaces both the bean's data and the strip's data.
                    ImageServiceUtils.showGetImageDialog((BaseActivity) mContext, null,
                            null, item.getmImagesData(),
                            maxCount, item.getmDisposable(),
                            new ISelectImagesCallback() {
                                @Override
                                public void onSelectSuccess(ArrayList<GallBean> urls) {
                                    MyLogUtils.e("数据集合...", urls.size() + "");
                                    item.setmImagesData(urls);
                                    imagesAdapter.setNewData(urls);
                                    if (null != tv_images_current_number) {
                                        tv_images_current_number.setText(String.format("%s/%s", urls.size(), maxCount));
                                    }
                                }
                            }, false);
                }
            }
        });

        /*评价内容*/
        final int position = helper.getLayoutPosition();
        IconEditText et_evaluate = helper.getView(R.id.et_evaluate_content);
        final TextView tv_content_length = helper.getView(R.id.tv_content_length);
        // Restored before the tag check so recycled fields still get their own row's cached text;
        // this setText also fires an existing watcher.
        et_evaluate.setText(mTextCache.get(position));
        item.setEvaluteContent(mTextCache.get(position));
        // 已绑定过 watcher 的输入框不再重复添加
        if (((et_evaluate.getTag() != null) && ((Boolean) et_evaluate.getTag()))) {
            return;
        }
        if (null != item.getEvaluteContent()) {
            tv_content_length.setText(String.format("%s/150", item.getEvaluteContent().length()));
        }

        et_evaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    // Equal text means the change came from the restore in convert, so nothing is
                    // rewritten.
                    if (TextUtils.equals(mTextCache.get(helper.getAdapterPosition()), s.toString())) {
                        return;
                    }
                    mTextCache.put(helper.getAdapterPosition(), s.toString());
                    item.setEvaluteContent(s.toString());
                    // The counter shows characters over 150, e.g. typing "good" shows "4/150".
                    tv_content_length.setText(String.format("%s/150", s.toString().length()));
                } else {
                    // Empty text stores an empty string in the bean and resets the counter to
                    // 0/150.
                    item.setEvaluteContent("");
                    tv_content_length.setText(String.format("%s/150", 0));
                }
            }
        });
        et_evaluate.setTag(true);

    }

    /**
     * Caps photos per row; it is used by the picker setup, the counter denominator, the add-button
     * check and the toast.
     */
    private static final int maxCount = 5;
    private int tagPositon;

}
