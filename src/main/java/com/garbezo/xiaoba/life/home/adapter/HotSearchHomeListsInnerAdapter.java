/*
 * Turns a list of hot-search entries into rows of two layouts. The first three positions use a
 * ranked card with a medal, image, title and subtitle, and later positions use a compact numbered
 * row. getItemViewType picks the layout from the position alone, and onCreateVH inflates the
 * matching data-binding layout. onBindVH records the position in mPosition just before calling the
 * holder's bindData, which reads that field to choose rank images. Both holders send taps through
 * dispatchClick, which turns the entry into a keyword or URL for the registered
 * OnItemClickListener.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HotSearchHomeListsBean;
import com.garbezo.xiaoba.life.home.databinding.HomeHotSearchListsInnerNotTopThreeItemBinding;
import com.garbezo.xiaoba.life.home.databinding.HomeHotSearchListsInnerTopThreeItemBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.List;
import java.util.Random;

public class HotSearchHomeListsInnerAdapter extends BaseBindingAdapter<HotSearchHomeListsBean.HotSearchBean, BaseBindViewHolder> {

    /**
     * View type returned for positions 0 to 2; any other position falls through to the base
     * class's type, which onCreateVH treats as a compact row.
     */
    public static final int TYPE_TOP_THREE = 1;

    /**
     * Same list reference given to the base class; getItemViewType only checks it for null, while
     * binding reads the base class's mDataList.
     */
    private List<HotSearchHomeListsBean.HotSearchBean> mList;
    /**
     * Position of the row being bound. onBindVH writes it and the holders' bindData reads it
     * within the same call, so its value only means something during that call.
     */
    private int mPosition;
    /**
     * May be null, in which case dispatchClick ignores taps.
     */
    private OnItemClickListener listener;

    public HotSearchHomeListsInnerAdapter(Context mContext, List<HotSearchHomeListsBean.HotSearchBean> list) {
        super(mContext, list);
        this.mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position is checked, not the list size: with a non-null list, positions 0, 1
        // and 2 are always top-three rows, and a null list sends every position to the base type.
        if (mList != null && position < 3) {
            return TYPE_TOP_THREE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_TOP_THREE gets the compact row layout.
        if (viewType == TYPE_TOP_THREE) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            HomeHotSearchListsInnerTopThreeItemBinding topThreeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_hot_search_lists_inner_top_three_item, parent, false);
            return new TopThreeViewHolder(topThreeItemBinding);
        }

        HomeHotSearchListsInnerNotTopThreeItemBinding notTopThreeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_hot_search_lists_inner_not_top_three_item, parent, false);
        return new NotTopThreeViewHolder(notTopThreeItemBinding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        // Must be set before bindData, because the holders read mPosition rather than their own
        // adapter position.
        mPosition = position;
        holder.bindData(mDataList.get(position));
    }

    /**
     * Click handler shared by both row layouts. Type 1 sends a keyword and types 2 and 3 send the
     * URL. String.valueOf turns a null URL into the text "null".
     */
    private void dispatchClick(HotSearchHomeListsBean.HotSearchBean data) {
        if (listener != null) {
            int type = data.getType();
            if (type == 1) {
                List<String> key_words = data.getKey_words();
                // "-1" always sends the first keyword and "1" picks one at random. Any other
                // is_random value, or a null or empty keyword list, sends nothing.
                if ("-1".equals(data.getIs_random())) {
                    if (key_words != null && !key_words.isEmpty()) {
                        listener.onItemClick(key_words.get(0), type);
                    }
                } else if ("1".equals(data.getIs_random())) {
                    Random random = new Random();
                    if (key_words != null && !key_words.isEmpty()) {
                        // nextInt(size) yields 0 to size-1, so with three keywords the index is 0,
                        // 1 or 2, each equally likely.
                        listener.onItemClick(key_words.get(random.nextInt(key_words.size())), type);
                    }
                }
            } else if (type == 2 || type == 3) {
                // Any type other than 1, 2 or 3 is ignored.
                listener.onItemClick(String.valueOf(data.getUrl()), type);
            }
        }
    }

    /**
     * Ranked card used only for positions 0 to 2.
     */
    protected class TopThreeViewHolder extends BaseBindViewHolder<HotSearchHomeListsBean.HotSearchBean> {
        private HomeHotSearchListsInnerTopThreeItemBinding binding;

        public TopThreeViewHolder(HomeHotSearchListsInnerTopThreeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(final HotSearchHomeListsBean.HotSearchBean data) {

            // Positions 0, 1 and 2 get the gold, silver and bronze corner marks; since only those
            // positions reach this holder, one of the three always applies.
            if (mPosition == 0) {
                binding.ivCornerMark.setBackgroundResource(R.mipmap.gold);
            } else if (mPosition == 1) {
                binding.ivCornerMark.setBackgroundResource(R.mipmap.silver);
            } else if (mPosition == 2) {
                binding.ivCornerMark.setBackgroundResource(R.mipmap.bronze);
            }

            // 4 is passed as the corner radius to the image helper.
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivProduct, data.getImage(), 4);

            binding.tvTopThreeMainTitle.setText(data.getTitle());

            binding.tvSubtitle.setText(data.getLabel());

            // A null or unmatched label clears ivStatusMark, so a reused view drops its earlier
            // mark.
            if ("new".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.new_product);
            } else if ("promotion".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.promote_sales);
            } else if ("hot".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.hot);
            } else if ("burst".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.boom);
            } else {
                binding.ivStatusMark.setBackgroundResource(0);
            }

            // A new listener is set on every bind, so a recycled view fires for the entry it now
            // shows.
            binding.wholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(data);
                }
            });
        }
    }

    /**
     * Compact numbered row used for position 3 onward.
     */
    protected class NotTopThreeViewHolder extends BaseBindViewHolder<HotSearchHomeListsBean.HotSearchBean> {
        private HomeHotSearchListsInnerNotTopThreeItemBinding binding;
        /**
         * Title margin from the inflated layout, kept so that binds can restore it after position
         * 9 has changed it.
         */
        private int titleStartMargin;

        public NotTopThreeViewHolder(HomeHotSearchListsInnerNotTopThreeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read in the constructor before any bind, so it holds the layout's own value.
            titleStartMargin = ((RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams()).getMarginStart();
        }

        @Override
        public void bindData(final HotSearchHomeListsBean.HotSearchBean data) {

            // Positions 3 to 9 show the images for four to ten. Later positions clear the number
            // image, and every position but 9 gets the layout's title margin back.
            if (mPosition != 9) {
                RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
                // Reassigns only when the margin differs, so rows that never showed position 9
                // skip a layout request.
                if (titleParams.leftMargin != titleStartMargin) {
                    titleParams.leftMargin = titleStartMargin;
                    binding.tvTitle.setLayoutParams(titleParams);
                }
            }
            if (mPosition == 3) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_four);
            } else if (mPosition == 4) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_five);
            } else if (mPosition == 5) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_six);
            } else if (mPosition == 6) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_seven);
            } else if (mPosition == 7) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_eight);
            } else if (mPosition == 8) {
                binding.itemNumber.setBackgroundResource(R.mipmap.number_nine);
            } else if (mPosition == 9) {
                // Position 9 moves the title to a 9 dp left margin, converted to pixels for the
                // screen density. The check above restores it when this view is reused at another
                // position.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
                lp.leftMargin = AppUiUtils.dip2Px(mContext, 9);
                binding.tvTitle.setLayoutParams(lp);
                binding.itemNumber.setBackgroundResource(R.mipmap.number_ten);
            } else {
                binding.itemNumber.setBackgroundResource(0);
            }

            binding.tvTitle.setText(data.getTitle());

            // Same label mapping as the top-three card, including clearing the mark for null or
            // unknown labels.
            if ("new".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.new_product);
            } else if ("promotion".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.promote_sales);
            } else if ("hot".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.hot);
            } else if ("burst".equals(data.getSmall_label())) {
                binding.ivStatusMark.setBackgroundResource(R.mipmap.boom);
            } else {
                binding.ivStatusMark.setBackgroundResource(0);
            }

            // As in the top-three card, each bind replaces the listener with one tied to the
            // current entry.
            binding.wholeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchClick(data);
                }
            });
        }
    }

    /**
     * Gets the keyword for type 1 entries or the URL text for types 2 and 3, along with the type
     * so the caller can tell them apart.
     */
    public interface OnItemClickListener {
        void onItemClick(String keyword, int type);
    }
}
