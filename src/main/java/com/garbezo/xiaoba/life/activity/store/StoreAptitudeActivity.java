/*
 * Shows a store's qualification images. onCreate reads the "storeId" extra, hides the watermarks,
 * the permit hint and the certificate list, shows a bundled placeholder license and posts the id
 * to "shop/store/aptitude". The JSON reply is parsed with Gson, a loading dialog opens, and
 * control runs through loadLicense into checkLoadFoodpermit. Every branch of checkLoadFoodpermit
 * dismisses that dialog, which then fills the list of other certificates. Tapping the license or a
 * list row opens the photo Gallery viewer. The license tap works only after licenseGallBean has
 * been set by a successful load.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.common.TextSpanBuilder;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.response.store.StoreQualificationImageBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.NoScrollRecyclerView;
import com.garbezo.xiaoba.life.widget.photoviewbase.BaseViewHolder;
import com.garbezo.xiaoba.life.widget.photoviewbase.CommonAdapter;
import com.sjy.photoview.Gallery;
import com.sjy.photoview.bean.GallBean;
import com.sjy.photoview.listener.IPhotoLoader;
import com.sjy.photoview.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreAptitudeActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.store_aptitude_license)
    ImageView storeAptitudeLicense;
    @Bind(R.id.store_aptitude_license_watermark)
    ImageView storeAptitudeLicenseWatermark;
    @Bind(R.id.store_aptitude_foodpermit_hint)
    TextView storeAptitudeFoodpermitHint;
    @Bind(R.id.store_aptitude_foodpermit)
    ImageView storeAptitudeFoodpermit;
    @Bind(R.id.store_aptitude_foodpermit_watermark)
    ImageView storeAptitudeFoodpermitWatermark;
    @Bind(R.id.store_aptitude_hint)
    TextView tvStoreAptitudeHint;
    @Bind(R.id.mRecyclerView)
    NoScrollRecyclerView mRecyclerView;

    /**
     * Stays null until the license image loads successfully. startGallery reads these two fields
     * to decide whether a tap opens anything.
     */
    private GallBean licenseGallBean;
    private GallBean foodpermitGallBean;

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTransparent(this);
        StatusBar.StatusBarLightMode(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_aptitude);
        ButterKnife.bind(this);

        String storeId = getIntent().getStringExtra("storeId");
        LogUtils.d("storeId=" + storeId);

        tvTitle.setText("商家资质");

        // These views start hidden and are shown only once their data arrives. The license
        // watermark appears on a successful load, and the hint and list appear when other
        // certificates exist.
        storeAptitudeLicenseWatermark.setVisibility(View.GONE);
        storeAptitudeFoodpermitHint.setVisibility(View.GONE);
        storeAptitudeFoodpermitWatermark.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setFocusableInTouchMode(false);

        // Fills the license slot with a bundled asset before any network result, so the screen is
        // not empty while the request runs.
        NetImageUtils.loadAssets("ex_license.jpg", storeAptitudeLicense);

        tvStoreAptitudeHint.setText(TextSpanBuilder.create("注: 根据国家工商总局《网络交易管理办法》要求对入驻商家营业执照信息进行公示。")
                .append("以上营业资质信息照均由商家提供，信息以证件照所示为准。").bold()
                .build());
        // Runs last because the response callbacks write into the views bound and configured
        // above.
        fetchData(storeId);
    }

    private void fetchData(String storeId) {

        HashMap<String, String> params = new HashMap<>();
        // A missing extra leaves storeId null. HashMap accepts a null value, so the request is
        // still sent with it.
        params.put("id", storeId);

        VolleyUtils.with(this).postShowLoading("shop/store/aptitude", params, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                //商家资质图片
                StoreQualificationImageBean imageBean = new Gson().fromJson(jsonObject.toString(), StoreQualificationImageBean.class);

                StoreQualificationImageBean.DataBean dataBean = imageBean.getData();
                final String license = dataBean.getLicense();
                final List<String> other_certificates = dataBean.getOther_certificates();

                // The dialog is created here and passed down the chain. Both branches below end in
                // checkLoadFoodpermit, which is the only place it is dismissed.
                final LoadingDialog dialog = LoadingDialog.show(activity, "图片加载中");

                // TextUtils.isEmpty treats both null and "" as empty. In that case the license
                // image is skipped and the code goes straight to the other certificates.
                if (TextUtils.isEmpty(license)) {
                    ToastUtils.showToast("营业执照不存在");
                    checkLoadFoodpermit(other_certificates, dialog);
                } else {
                    loadLicense(license, other_certificates, dialog);
                }


            }
        });
    }


    /**
     * All three terminal callbacks (cancelled, failed, complete) continue to checkLoadFoodpermit,
     * so the dialog closes whatever happens to the license image.
     */
    private void loadLicense(final String license, final List<String> other_certificates, final LoadingDialog dialog) {
        NetImageUtils.loadImage(license, storeAptitudeLicense, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                checkLoadFoodpermit(other_certificates, dialog);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ToastUtils.showToast("营业执照加载失败");
                checkLoadFoodpermit(other_certificates, dialog);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The watermark and gallery entry are set only on success. After a failure or
                // cancel, tapping the license returns early in startGallery.
                storeAptitudeLicenseWatermark.setVisibility(View.VISIBLE);
                licenseGallBean = new GallBean("店铺经营许可证", license, R.drawable.xb_store_watermark);
                checkLoadFoodpermit(other_certificates, dialog);
            }
        });

    }

    /**
     * There are three cases: a null list or an empty list only dismiss the dialog, and a non-empty
     * list shows the hint and list, binds them, then dismisses.
     */
    private void checkLoadFoodpermit(List<String> other_certificates, LoadingDialog dialog) {
        if (other_certificates == null) {
            dialog.dismiss();
        } else if (other_certificates.size() > 0) {
            storeAptitudeFoodpermitHint.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // Builds one gallery entry per certificate URL, all with the same title and watermark,
            // in server order. For example, three URLs give entries at positions 0, 1 and 2,
            // matching the adapter rows.
            ArrayList<GallBean> mData = new ArrayList<>();
            mData.clear();
            for (int i = 0; i < other_certificates.size(); i++) {
                GallBean gallBean = new GallBean("其他证件", other_certificates.get(i), R.drawable.xb_store_watermark);
                mData.add(gallBean);
            }
            setImagesData(mData);
            dialog.dismiss();

        } else {
            dialog.dismiss();
        }
    }

    private void setImagesData(final ArrayList<GallBean> imageData) {

        // The same imageData list backs both the adapter and the gallery opened from a row, so a
        // row's position is also its index in the gallery.
        mRecyclerView.setAdapter(new CommonAdapter<GallBean>(this, R.layout.item_othter_certificate, imageData) {
            @Override
            public void convert(BaseViewHolder holder, GallBean gallBean, final int position) {
                NetImageUtils.loadSimpleImage((String) gallBean.getImgPath(), (ImageView) holder.getView(R.id.store_aptitude_foodpermit));
                holder.setOnClickListener(R.id.store_aptitude_foodpermit, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        // Opens the gallery at the tapped row's index, starting from the tapped
                        // view, without animation.
                        Gallery.getInstance()
                                .isAnima(false)
                                .iamgesTypeValue(0)
                                .with(StoreAptitudeActivity.this)
                                .fromView(v)
                                .currentPostion(position)
                                .loadImages(imageData) //图片数据源
                                .setLoader(new IPhotoLoader() {
                                    /*
                                     *自行处理图片加载
                                     */
                                    @Override
                                    public void loadImg(GallBean gallBean, ImageView targertView) {

                                        NetImageUtils.loadSimpleImage((String) gallBean.getImgPath(), targertView);
                                    }
                                }).setonPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageChange(int position) {
                                // Each page change passes the row view at that index to the
                                // gallery. LinearLayoutManager returns null from
                                // findViewByPosition for a row that is not currently laid out.
                                Gallery.getInstance().onBindChange(mRecyclerView.getLayoutManager().findViewByPosition(position), position);// 传入当前显示位置对应的条目
                            }
                        }).start();
                    }
                });
            }
        });
    }

    @OnClick({R.id.head_back, R.id.store_aptitude_license, R.id.store_aptitude_foodpermit})
    @Override
    public void onClick(View view) {
        // The license maps to gallery index 0 and the food permit to index 1. startGallery adjusts
        // the index when only one image is present.
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.store_aptitude_license:
                startGallery(view, 0);
                break;
            case R.id.store_aptitude_foodpermit:
                startGallery(view, 1);
                break;
        }
    }

    /**
     * It returns early if the bean for the requested slot is null. Otherwise it lists the non-null
     * beans in the order license, then food permit. If index 1 was asked for but the list holds
     * one bean, the index is clamped to 0. For example, with only the food permit set, images has
     * size 1 and position becomes 0.
     */
    private void startGallery(View view, int position) {

        if (position == 0 && licenseGallBean == null) {
            return;
        }
        if (position == 1 && foodpermitGallBean == null) {
            return;

        }

        ArrayList<GallBean> images = new ArrayList<>();
        if (licenseGallBean != null) {
            images.add(licenseGallBean);
        }
        if (foodpermitGallBean != null) {
            images.add(foodpermitGallBean);
        }

        if (position == 1 && images.size() == 1) {
            position = 0;
        }

        // Unlike the certificate list, this call uses images type value -1. Its loader also passes
        // R.drawable.loading_anim as an extra argument to loadSimpleImage.
        Gallery.getInstance()
                .with(activity)
                .isAnima(false)
                .iamgesTypeValue(-1)
                .fromView(view)
                .currentPostion(position) //设置当前点击的item
                .loadImages(images) //图片数据源
                .setLoader(new IPhotoLoader() {
                    /*
                     *自行处理图片加载
                     */
                    @Override
                    public void loadImg(GallBean gallBean, ImageView targertView) {
                        NetImageUtils.loadSimpleImage(gallBean.getImgPath().toString(), targertView, R.drawable.loading_anim);
                    }
                }).start();
    }
}
