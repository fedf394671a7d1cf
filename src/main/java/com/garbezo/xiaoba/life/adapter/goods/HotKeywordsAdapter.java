/*
 * Shows keyword strings as rows inflated from item_hot_keywords and hands a tapped keyword back to
 * the hosting screen. The context given to the constructor is both the inflater source and the
 * target of taps. On GoodsSearchActivity, the selected tab picks a goods or a store search. On
 * KeywordPickerActivity, the keyword goes to keywordPicked. Any other context ignores taps.
 */
package com.garbezo.xiaoba.life.adapter.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsSearchActivity;
import com.garbezo.xiaoba.life.module.hotel.keywordpicker.KeywordPickerActivity;

import java.util.List;

/**
 * Keyword chips (hot or past searches). A tap searches the keyword on the screen that shows them:
 * goods or stores (by its tab) on the goods search, the picked keyword on the hotel keyword
 * picker.
 */
public class HotKeywordsAdapter extends RecyclerView.Adapter<HotKeywordsAdapter.ViewHolder> {

    private final Context context;
    private final List<String> keywords;

    public HotKeywordsAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_keywords, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the listener below captures this row's keyword. A new listener is set on
        // every bind, replacing the one left from the holder's previous row.
        final String keyword = keywords.get(position);
        holder.keywordView.setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof GoodsSearchActivity) {
                    GoodsSearchActivity activity = (GoodsSearchActivity) context;
                    // Tab 0 searches goods; any other tab searches stores.
                    if (activity.getSelectedTabPosition() == 0) {
                        activity.goToSearchGoods(keyword);
                    } else {
                        activity.goToSearchStore(keyword);
                    }
                } else if (context instanceof KeywordPickerActivity) {
                    ((KeywordPickerActivity) context).keywordPicked(keyword);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return keywords == null ? 0 : keywords.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView keywordView;

        ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, not on every bind.
            keywordView = (TextView) itemView.findViewById(R.id.item_hot_keywords_text);
        }
    }
}
