/*
 * Binds store certificate beans to cells, picking a title from the certificate type and showing
 * the first image of each. Type 1 hides the ll_all layout, and types 2 and 3 show it. Any other
 * type leaves the title and visibility as the recycled view had them. Taps on the image are
 * reported through the quick adapter's item-child click mechanism.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreDetailsBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class OffineBusinessLicenceAdapter extends BaseQuickAdapter<OfflineStoreDetailsBean.ShopBean.CertificatesBean, BaseViewHolder> {
    public OffineBusinessLicenceAdapter() {
        super(R.layout.offline_item_certificate_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineStoreDetailsBean.ShopBean.CertificatesBean item) {
        ImageView imageView = helper.getView(R.id.iv_certificate_img);
        TextView textView = helper.getView(R.id.tv_certificate_title);
        LinearLayout layout = helper.getView(R.id.ll_all);

        if (item.getType() == 1) {
            textView.setText("法人证件");
            layout.setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            layout.setVisibility(View.VISIBLE);
            textView.setText("商家营业执照");
        } else if (item.getType() == 3) {
            layout.setVisibility(View.VISIBLE);
            // Type 3 uses the certificate's own type name and falls back to a generic
            // other-certificate label when that name is empty.
            textView.setText(StringUtils.isEmptyStr(item.getCertificate_type(), "其他证件"));
        }

        try {
            // Only the first image is shown. If the list is null or empty, the placeholder is shown.
            if (item.getImage() != null && item.getImage().size() > 0) {
                NetImageUtils.display(imageView, item.getImage().get(0), R.mipmap.common_placeholder_default);
            } else {
                imageView.setImageResource(R.mipmap.common_placeholder_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Registers the image for the item-child click callback, so the host receives taps on it
        // through its child-click listener.
        helper.addOnClickListener(R.id.iv_certificate_img);
    }
}
