/*
 * Bottom popup that lists categories in a RecyclerView; tapping a row dismisses the popup and
 * reports that row's id and name to the callback. The constructor hands the list to the adapter
 * right away, and onViewCreated binds the adapter to the RecyclerView. Because it returns a mask
 * view id, the base class leaves its own mask-alpha flag off.
 */
package com.garbezo.xiaoba.life.offlineold.widget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OffineCategoryAdapter;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCategoryBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class OfflineCategroyPopup extends BaseOfflinePopup<OfflineCategroyPopup>
        implements BaseQuickAdapter.OnItemClickListener {
    private List<OfflineCategoryBean.ListBean> listBeans = new ArrayList<>();
    private OffineCategoryAdapter categoryAdapter = new OffineCategoryAdapter();
    private CategoryCallback categoryCallback;

    public OfflineCategroyPopup(FragmentActivity activity, List<OfflineCategoryBean.ListBean> listBeans, CategoryCallback categoryCallback) {
        super(activity);
        this.listBeans = listBeans;
        categoryAdapter.setNewData(listBeans);
        categoryAdapter.setOnItemClickListener(this);
        this.categoryCallback = categoryCallback;
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        return R.id.hotel_alpha_mask;
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        return View.inflate(activity, R.layout.offline_old_popu_category_view, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_offline_category_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup closes first; if the item or the callback is null, nothing is reported.
        dismiss();
        OfflineCategoryBean.ListBean item = categoryAdapter.getItem(position);
        if (categoryCallback != null && item != null) {
            categoryCallback.onItemClick(item.getId(), item.getName());
        }
    }

    public interface CategoryCallback {
        void onItemClick(int id, String name);
    }
}
