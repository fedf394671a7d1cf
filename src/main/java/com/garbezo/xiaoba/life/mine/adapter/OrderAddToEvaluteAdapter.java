/*
 * Binds order goods rows that each show a rounded product image, a name and a text field for an
 * added review, and keeps typed text across row recycling. Text is held in a SparseArray keyed by
 * row position. convert writes the cached text back into the field and the bean. One TextWatcher
 * per field copies edits into both the cache and the bean at the matching data index, and a true
 * view tag marks fields that already carry a watcher.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.List;

public class OrderAddToEvaluteAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * Typed text per row position; a missing key reads as null, which clears the field on bind.
     */
    private SparseArray<String> mTextCache = new SparseArray<>();
    private final boolean mBoundWatcher = true;

    public OrderAddToEvaluteAdapter(Context mContext, List<OrderGoodsBean> data) {
        super(R.layout.mine_item_add_to_evaluate, data);
        // Stores the context in the field inherited from BaseQuickAdapter.
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderGoodsBean item) {
        if (null == item) {
            return;
        }

        NetImageUtils.loadRoundImage((ImageView) helper.getView(R.id.iv_goods), item.getSku_image(), 4);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_goods_name), item.getGoods_name());


        final int position = helper.getLayoutPosition();
        IconEditText et_evaluate = helper.getView(R.id.et_evaluate_content);

        // This restore runs before the tag check because a recycled field already has a watcher,
        // so this is the only step that replaces the previous row's text; the setText also fires
        // that existing watcher.
        et_evaluate.setText(mTextCache.get(position));
        item.setEvaluteContent(mTextCache.get(position));
        // 已绑定过 watcher 的输入框不再重复添加
        if (((et_evaluate.getTag() != null) && ((Boolean) et_evaluate.getTag()))) {
            return;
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
                // The position is read when the edit happens rather than captured, because the
                // watcher outlives rebinds of the holder; subtracting headers gives the data
                // index, e.g. adapter position 3 with one header edits getData().get(2).
                int itemIndex = helper.getAdapterPosition() - getHeaderLayoutCount();
                if (itemIndex < 0 || itemIndex >= getData().size()) {
                    return;
                }
                OrderGoodsBean current = getData().get(itemIndex);
                if (s != null && s.toString().length() > 0) {
                    // Skips the write when the text already equals the cache, as happens when
                    // convert restores cached text through setText.
                    if (TextUtils.equals(mTextCache.get(helper.getAdapterPosition()), s.toString())) {
                        return;
                    }
                    mTextCache.put(helper.getAdapterPosition(), s.toString());
                    current.setEvaluteContent(s.toString());
                } else {
                    // Empty or null text removes the cache entry, so a later bind reads null, and
                    // the bean gets an empty string.
                    mTextCache.remove(helper.getAdapterPosition());
                    current.setEvaluteContent("");
                }
            }
        });
        et_evaluate.setTag(true);

    }


}
