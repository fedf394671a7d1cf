/*
 * Shows a store's images in a two-column staggered grid split into three tabs: all, environment
 * and goods. onCreate binds the views, creates the three GallBean lists and then calls
 * setIntentData. That method parses the JSON in the "imagesData" extra, fills listEnvironment from
 * type1 entries and listGoods from type2 entries, appends both to listall, writes the tab counts
 * and shows the all list. onClick switches tabs by resetting the underlines, storing the tab code
 * in imagesTypeValue, swapping each tab's pair of labels and rebuilding the grid through
 * setImagesData. Tapping a grid image opens Gallery on whichever list the grid currently shows.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.DividerGridItemDecoration;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.response.store.UnderlineStoreDataBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.widget.GradientRightTextView;
import com.garbezo.xiaoba.life.widget.GradientTextView;
import com.garbezo.xiaoba.life.widget.photoviewbase.BaseViewHolder;
import com.garbezo.xiaoba.life.widget.photoviewbase.CommonAdapter;
import com.sjy.photoview.Gallery;
import com.sjy.photoview.bean.GallBean;
import com.sjy.photoview.listener.IPhotoLoader;
import com.sjy.photoview.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class StoreImagesActivity extends BaseActivity {

    @Bind(R.id.head_back)
    RelativeLayout headBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.environment_viewline)
    View environmentViewline;
    @Bind(R.id.ll_environment_title)
    LinearLayout llEnvironmentTitle;
    @Bind(R.id.goods_viewline)
    View goodsViewline;
    @Bind(R.id.ll_goods_title)
    LinearLayout llGoodsTitle;
    @Bind(R.id.tv_environment_title)
    GradientTextView tvEnvironmentTitle;
    @Bind(R.id.tv_goods_title)
    GradientRightTextView tvGoodsTitle;
    @Bind(R.id.tv_environment_title_black)
    GradientRightTextView tvEnvironmentTitleBlack;
    @Bind(R.id.tv_goods_title_jianbian)
    GradientTextView tvGoodsTitleJianbian;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_all_images_title)
    GradientTextView tvAllImagesTitle;
    @Bind(R.id.tv_all_images_title_black)
    GradientRightTextView tvAllImagesTitleBlack;
    @Bind(R.id.all_images_viewline)
    View allImagesViewline;
    @Bind(R.id.ll_all_images_title)
    LinearLayout llAllImagesTitle;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the parsed extra. It stays null when the extra is absent or empty, which the tab
     * handlers check before reading from it.
     */
    private UnderlineStoreDataBean.DataBean.ImagesBean imagesBean;
    private List<UnderlineStoreDataBean.DataBean.ImagesBean.Type1Bean> type1Data;
    private List<UnderlineStoreDataBean.DataBean.ImagesBean.Type2Bean> type2Data;

    /**
     * listEnvironment and listGoods each hold one tab's images. listall holds the same GallBean
     * objects as both, environment first, so a change to a bean shows in both lists.
     */
    ArrayList<GallBean> listEnvironment;
    ArrayList<GallBean> listGoods;
    ArrayList<GallBean> listall;
    /**
     * Tab code passed to Gallery: 1 for all, 2 for environment, 3 for goods. It starts at 1
     * because the all tab is the one setIntentData displays.
     */
    private int imagesTypeValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_images);
        ButterKnife.bind(this);
        tvTitle.setText("店铺图片");
        listEnvironment = new ArrayList<>();
        listGoods = new ArrayList<>();
        listall = new ArrayList<>();
        // Added once here rather than in setImagesData, because setImagesData runs on every tab
        // switch and each addItemDecoration call appends another decoration.
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(2, 24, false));
        // Must come after ButterKnife.bind and the list creation above, since setIntentData writes
        // to the bound labels and fills these lists.
        setIntentData();
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.transparencyBar(this);
        StatusBar.StatusBarLightMode(this);
    }

    /**
     * When the extra is missing or empty, nothing here runs. The lists stay empty, the tab labels
     * keep their layout text, and the grid gets no layout manager or adapter until a tab is
     * tapped.
     */
    private void setIntentData() {
        String imagesData = getIntent().getStringExtra("imagesData");
        if (imagesData != null && imagesData.length() > 0) {
            imagesBean = new Gson().fromJson(imagesData, UnderlineStoreDataBean.DataBean.ImagesBean.class);
            if (listall != null) {
                listall.clear();
            }
            // Example: 3 type1 and 2 type2 entries give listEnvironment 3 beans and listGoods 2.
            // listall then holds 5, with the environment beans at indexes 0 to 2 and the goods
            // beans at 3 and 4, and the labels read 3, 2 and 5.
            type1Data = imagesBean.getType1();
            if (listEnvironment != null) {
                listEnvironment.clear();
                for (int i = 0; i < type1Data.size(); i++) {
                    GallBean gallBean = new GallBean();
                    // Every bean gets the same fixed size whatever the picture, and the full image
                    // path doubles as the thumbnail path.
                    gallBean.setBitmapWidth(500);
                    gallBean.setBitmapHeight(312);
                    gallBean.setImgPath(type1Data.get(i).getImg());
                    gallBean.setThumbImgPath(type1Data.get(i).getImg());
                    listEnvironment.add(gallBean);
                    listall.add(gallBean);
                }
            }
            tvEnvironmentTitle.setText(String.format("环境(%s)", String.valueOf(type1Data.size())));
            tvEnvironmentTitleBlack.setText(String.format("环境(%s)", String.valueOf(type1Data.size())));

            type2Data = imagesBean.getType2();
            if (listGoods != null) {
                listGoods.clear();
                for (int i = 0; i < type2Data.size(); i++) {
                    GallBean gallBean = new GallBean();
                    gallBean.setBitmapWidth(500);
                    gallBean.setBitmapHeight(312);
                    gallBean.setImgPath(type2Data.get(i).getImg());
                    gallBean.setThumbImgPath(type2Data.get(i).getImg());
                    listGoods.add(gallBean);
                    listall.add(gallBean);
                }
            }
            tvGoodsTitle.setText(String.format("商品(%s)", String.valueOf(type2Data.size())));
            tvGoodsTitleJianbian.setText(String.format("商品(%s)", String.valueOf(type2Data.size())));

            // The all count is the sum of the two source sizes. This equals listall.size() because
            // each entry was added to listall exactly once.
            tvAllImagesTitle.setText(String.format("全部(%s)", String.valueOf(type1Data.size() + type2Data.size())));
            tvAllImagesTitleBlack.setText(String.format("全部(%s)", String.valueOf(type1Data.size() + type2Data.size())));
            // Empty data hides the grid and shows llNoData. The adapter is still installed, so a
            // later tab switch behaves the same way.
            if (listall.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
            setImagesData(listall);
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so switching tabs replaces the
     * grid's contents and starts it from the top. mData is captured by the click handlers, so the
     * gallery pages through the same list, in the same order, that the grid shows.
     */
    private void setImagesData(final ArrayList<GallBean> mData) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(new CommonAdapter<GallBean>(this,
                R.layout.item_underline_images, mData) {

            @Override
            public void convert(BaseViewHolder holder, final GallBean gallBean, int position) {
                NetImageUtils.loadSimpleImage((String) gallBean.getImgPath(), (ImageView) holder.getView(R.id.mRoundImageView));
                // This cell's index within mData, handed to Gallery as the starting page so the
                // opened image matches the tapped one.
                final int finalPosition = position;
                holder.setOnClickListener(R.id.mRoundImageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chain reads imagesTypeValue at tap time, so the gallery receives the
                        // code of the tab active then. fromView passes the tapped image view, and
                        // loadImages passes the whole list shown in the grid.
                        Gallery.getInstance()
                                .isAnima(false)
                                .iamgesTypeValue(imagesTypeValue)
                                .with(StoreImagesActivity.this)
                                .fromView(v)
                                .currentPostion(finalPosition)
                                .loadImages(mData)
                                .setLoader(new IPhotoLoader() {
                                    @Override
                                    public void loadImg(GallBean path, ImageView targertView) {
                                        NetImageUtils.loadSimpleImage((String) path.getImgPath(), targertView);
                                    }
                                })
                                .setonPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageChange(int position) {
                                        // Maps the gallery's page index back to the grid cell at
                                        // that index. findViewByPosition returns null for a cell
                                        // not currently laid out, and that null is passed on
                                        // unchanged.
                                        Gallery.getInstance().onBindChange(mRecyclerView.getLayoutManager().findViewByPosition(position), position);
                                    }
                                }).start();
                    }
                });
            }
        });
    }

    /**
     * Shared handler for the back button and the three tabs. In each tab branch, the selected tab
     * shows its underline and its GradientTextView label, while the other two tabs show their
     * GradientRightTextView label. For goods, this means tvGoodsTitleJianbian is the selected
     * label and tvGoodsTitle the unselected one.
     */
    @OnClick({R.id.head_back, R.id.ll_environment_title, R.id.ll_goods_title, R.id.ll_all_images_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.ll_all_images_title:
                // Underlines are cleared first so that exactly one is visible after the branch
                // sets its own.
                clearCheckedState();
                imagesTypeValue = 1;
                allImagesViewline.setVisibility(View.VISIBLE);
                tvAllImagesTitle.setVisibility(View.VISIBLE);
                tvAllImagesTitleBlack.setVisibility(View.GONE);
                tvEnvironmentTitle.setVisibility(View.GONE);
                tvEnvironmentTitleBlack.setVisibility(View.VISIBLE);
                tvGoodsTitle.setVisibility(View.VISIBLE);
                tvGoodsTitleJianbian.setVisibility(View.GONE);
                if (listall.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                setImagesData(listall);
                break;
            case R.id.ll_environment_title:
                clearCheckedState();
                imagesTypeValue = 2;
                environmentViewline.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setVisibility(View.VISIBLE);
                tvEnvironmentTitleBlack.setVisibility(View.GONE);
                tvGoodsTitle.setVisibility(View.VISIBLE);
                tvGoodsTitleJianbian.setVisibility(View.GONE);
                tvAllImagesTitle.setVisibility(View.GONE);
                tvAllImagesTitleBlack.setVisibility(View.VISIBLE);
                if (imagesBean != null) {
                    type1Data = imagesBean.getType1();
                }
                // The empty check uses this tab's list, not listall, so a store with only goods
                // images shows the no-data view here.
                if (listEnvironment.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                setImagesData(listEnvironment);
                break;
            case R.id.ll_goods_title:
                clearCheckedState();
                imagesTypeValue = 3;
                goodsViewline.setVisibility(View.VISIBLE);
                tvEnvironmentTitle.setVisibility(View.GONE);
                tvEnvironmentTitleBlack.setVisibility(View.VISIBLE);
                tvGoodsTitle.setVisibility(View.GONE);
                tvGoodsTitleJianbian.setVisibility(View.VISIBLE);
                tvAllImagesTitle.setVisibility(View.GONE);
                tvAllImagesTitleBlack.setVisibility(View.VISIBLE);

                if (imagesBean != null) {
                    type2Data = imagesBean.getType2();
                }
                if (listGoods.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
                setImagesData(listGoods);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the underlines' space, so the tab row does not shift when
     * the selection moves.
     */
    private void clearCheckedState() {
        allImagesViewline.setVisibility(View.INVISIBLE);
        environmentViewline.setVisibility(View.INVISIBLE);
        goodsViewline.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
