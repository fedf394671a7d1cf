/*
 * Shows a shop's photos grouped by type. A single-choice tag row filters the photo grid. initData
 * loads everything, builds the tag list with a synthetic "全部" entry at index 0, and fills the
 * grid. Picking another tag calls reFreshPhoto, which requests only that type and replaces the
 * grid contents. typesBeanList and imagesBeans are shared by the callbacks, the tag click handler
 * and the grid click handler, so tag positions index typesBeanList directly. Tapping a photo opens
 * the preview route with the current image list, type label and position.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.LableTagAdapter;
import com.garbezo.xiaoba.life.offlineold.adapter.OfflineStorePhotoAdapter;
import com.garbezo.xiaoba.life.offlineold.api.OfflineStorePhotoApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStorePhotoBean;
import com.garbezo.xiaoba.life.offlineold.clicklistener.TabAdapterItemOnClickListener;
import com.garbezo.xiaoba.life.offlineold.widget.FlowTagLayout;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineStorePhotosActivity extends BaseOfflineActivity implements TabAdapterItemOnClickListener, BaseQuickAdapter.OnItemClickListener {
    private OfflineStorePhotoAdapter storePhotoAdapter = new OfflineStorePhotoAdapter();
    private RecyclerView rvStorePhoto;
    private TextView tvTypeNumber;
    private OfflineStorePhotoApi storePhotoApi;
    /**
     * Nothing in this class reassigns it, so initData always requests type 0.
     */
    private int photoType = 0;
    private FlowTagLayout flowTagLabel;
    private LableTagAdapter<OfflineStorePhotoBean.TypesBean> labelTagAdapter;
    private MultipleStateLayout multipleStateLayout;
    /**
     * Sent to the preview screen as "image_type". It is updated as soon as a tag is picked, before
     * that tag's images arrive.
     */
    private String photoTypeStr = "全部";

    /**
     * Index 0 holds the synthetic "全部" entry, so server types start at index 1.
     */
    private List<OfflineStorePhotoBean.TypesBean> typesBeanList = new ArrayList<>();
    private List<OfflineStorePhotoBean.ImagesBean> imagesBeans = new ArrayList<>();

    /**
     * Filled from the "shop_id" extra by UIRouterUtils.autowire in onCreateViewBefore, before
     * initData uses it.
     */
    int shopId;

    @Override
    protected void onCreateViewBefore() {
        super.onCreateViewBefore();
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_strore_photos_old;
    }

    @Override
    protected void initView() {
        super.initView();
        showLeftIcon(R.mipmap.common_black_back_icon);
        showTitleBar("店铺图片");

        flowTagLabel = findViewById(R.id.flow_label);
        multipleStateLayout = findViewById(R.id.MultipleStateLayout);
        tvTypeNumber = findViewById(R.id.tv_store_photo_number);
        rvStorePhoto = findViewById(R.id.rv_store_photos_list);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(12));

        labelTagAdapter = new LableTagAdapter<>(this, this);
        flowTagLabel.setAdapter(labelTagAdapter);
        // 单选模式
        flowTagLabel.setTagCheckedMode(1);

        rvStorePhoto.setAdapter(storePhotoAdapter);
        rvStorePhoto.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        storePhotoAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // initData also runs again when tag 0 is clicked, so it rebuilds all shared state.
        storePhotoApi = new OfflineStorePhotoApi(shopId, photoType);
        HttpUtils.doHttp(this, storePhotoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                multipleStateLayout.showSuccess();
                // Clearing first stops a reload from appending duplicates to either list.
                typesBeanList.clear();
                imagesBeans.clear();

                OfflineStorePhotoBean storePhoto = t.getDataAsBean(OfflineStorePhotoBean.class);
                // A response with no types shows the empty state even if it carries images.
                if (storePhoto != null && storePhoto.getTypes().size() > 0) {
                    // The synthetic entry uses id 0 and the total image count, and starts checked.
                    OfflineStorePhotoBean.TypesBean firstType = new OfflineStorePhotoBean.TypesBean(0, "全部", 0, storePhoto
                            .getImages().size(), true);
                    typesBeanList.add(0, firstType);
                    typesBeanList.addAll(storePhoto.getTypes());
                    imagesBeans.addAll(storePhoto.getImages());

                    labelTagAdapter.onlyAddAll(typesBeanList);

                    // With 7 images this shows "全部(7)".
                    tvTypeNumber.setText(String.format("%s(%s)", "全部", storePhoto.getImages().size()));
                    storePhotoAdapter.setNewData(imagesBeans);

                } else {
                    multipleStateLayout.showFailure(R.mipmap.common_placeholder_empty_default, "暂无店铺图片");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
                // Unlike reFreshPhoto, a failed full load also switches the layout to its failure
                // state with the message.
                if (multipleStateLayout != null) multipleStateLayout.showFailure(e.getDisplayMessage());
            }
        });
    }

    /**
     * An empty title returns before any request. The count label uses imageCount from the tag, not
     * the size of the returned list.
     */
    private void reFreshPhoto(final String title, int type, final int imageCount) {
        if (TextUtils.isEmpty(title)) return;
        photoTypeStr = title;
        storePhotoApi = new OfflineStorePhotoApi(shopId, type);
        HttpUtils.doHttp(this, storePhotoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean t) {
                // Clearing before parsing means a null body or null image list leaves the grid
                // empty.
                imagesBeans.clear();
                OfflineStorePhotoBean storePhoto = t.getDataAsBean(OfflineStorePhotoBean.class);
                if (storePhoto != null && storePhoto.getImages() != null) {
                    imagesBeans.addAll(storePhoto.getImages());
                }

                // For title "环境" and imageCount 4 this shows "环境(4)".
                tvTypeNumber.setText(String.format("%s(%s)", title, imageCount));
                storePhotoAdapter.setNewData(imagesBeans);

            }

            @Override
            public void onError(ApiException e) {
                // On error the grid, label and checked flags keep their previous state, but
                // photoTypeStr has already changed.
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Position 0 reloads everything through initData, which rebuilds the tags with "全部" checked.
     * Other positions fetch that type and move the checked flag. Any exception, such as a position
     * outside typesBeanList, is caught and only printed.
     */
    @Override
    public void ItemClickListener(View v, int position) {
        try {
            if (position == 0) {
                photoTypeStr = "全部";
                initData();
            } else {
                reFreshPhoto(typesBeanList.get(position).getName(), typesBeanList.get(position).getId(), typesBeanList.get(position)
                        .getImages_count());
                // Flags are changed before the response arrives, so the selected tag moves even if
                // the request fails.
                for (OfflineStorePhotoBean.TypesBean up : typesBeanList) {
                    up.setChecked(false);
                }
                typesBeanList.get(position).setChecked(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is not checked against imagesBeans here.
        if (adapter == null) return;

        Bundle bundle = new Bundle();
        // imagesBeans is an ArrayList, which is Serializable, so the cast holds.
        bundle.putSerializable("image_info", (Serializable) imagesBeans);
        bundle.putString("image_type", photoTypeStr);
        bundle.putInt("position", position);
        // The preview screen receives the whole current list and starts at the tapped position.
        UIRouterUtils.openRouterUri(this, "xblife://offline/store_preview_photo", bundle);

    }
}
