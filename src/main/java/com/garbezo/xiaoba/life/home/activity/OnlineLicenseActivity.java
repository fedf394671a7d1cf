/*
 * Shows one set of a shop's images, either licence or certificates, in a single-column list under
 * a title. The router fills titile, data_string and type from the intent first. onViewCreated then
 * parses data_string as shop data, picks the image list by type and hands it to the adapter.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.ActivitiesImagesAdapter;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopInfoBean;
import com.garbezo.xiaoba.life.toolkit.GsonUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

public class OnlineLicenseActivity extends BaseActivity {
    /**
     * These three fields are package-private so the injector in the same package can set them.
     */
    String titile;
    String data_string;
    String type;
    private OrdinaryShopInfoBean.DataBean mdataBean;
    private ActivitiesImagesAdapter mImagesAdapter;
    private RecyclerView mRecyclerView;

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_online_license;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(titile);
        final ImageView iv_business_license = findViewById(R.id.iv_business_license);

        // The parsed bean is dereferenced in the type branch below, so data_string must hold JSON
        // for OrdinaryShopInfoBean.DataBean.
        mdataBean = GsonUtil.buildGson().fromJson(data_string, OrdinaryShopInfoBean.DataBean.class);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        // A staggered grid with a span count of 1, so the images stack in a single column.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerView, 1);
        // "1": business licence images, "2": certificate images
        if (type.equals("1")) {
            mImagesAdapter = new ActivitiesImagesAdapter(activity, mdataBean.getBusiness_licence().getImage());
        } else if (type.equals("2")) {
            mImagesAdapter = new ActivitiesImagesAdapter(activity, mdataBean.getCertificates().getImage());
        }


        // For any type other than "1" or "2", the adapter is still null here and the list shows
        // nothing.
        mRecyclerView.setAdapter(mImagesAdapter);

        addClickListener(R.id.rl_back);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }


}
