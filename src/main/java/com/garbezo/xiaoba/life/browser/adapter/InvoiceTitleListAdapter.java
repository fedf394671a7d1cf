/*
 * Binds invoice title entries to list rows. A row shows "企业" when title_type is "1" and "个人"
 * otherwise, then the entity name, then either a default badge with text or a plain edit icon,
 * chosen by is_default being "1". Both icons open the item's invoice-title web page through the
 * browser route. Afterwards they call the registered IResetListData callback and dismiss
 * DialogFactory's current dialog. setIResetListData must be called before any icon is tapped.
 */
package com.garbezo.xiaoba.life.browser.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.bean.InvoiceTitleListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;

import java.util.List;

public class InvoiceTitleListAdapter extends BaseQuickAdapter<InvoiceTitleListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Called without a null check in goEditInvoiceTitle, so it must be set before rows are tapped.
     */
    private IResetListData iResetListData;
    /**
     * Cast to BaseActivity when routing, so the constructor's context must be a BaseActivity.
     */
    private Context mContext;

    public InvoiceTitleListAdapter(Context context, List<InvoiceTitleListBean.DataBean.ListBean> data) {
        super(R.layout.browser_item_invoice_title_info, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InvoiceTitleListBean.DataBean.ListBean item) {
        TextView text_type = helper.getView(R.id.text_type);
        TextView text_name = helper.getView(R.id.text_name);
        TextView text_info = helper.getView(R.id.text_info);
        ImageView image_edit_has_default = helper.getView(R.id.image_edit_has_default);
        TextView text_default = helper.getView(R.id.text_default);
        ImageView image_edit = helper.getView(R.id.image_edit);

        // title_type must be non-null; any other value, including an empty string, shows "个人".
        if (!item.getTitle_type().isEmpty() && item.getTitle_type().equals("1")) {
            text_type.setText("企业");
        } else {
            text_type.setText("个人");
        }

        text_name.setText(item.getEntity_name());

        // Each branch sets all three visibilities, so a recycled row never keeps the previous
        // item's state.
        if (!item.getIs_default().isEmpty() && item.getIs_default().equals("1")) {
            image_edit_has_default.setVisibility(View.VISIBLE);
            text_default.setVisibility(View.VISIBLE);
            image_edit.setVisibility(View.GONE);
        } else {
            image_edit_has_default.setVisibility(View.GONE);
            text_default.setVisibility(View.GONE);
            image_edit.setVisibility(View.VISIBLE);
        }

        // Both icons run the same action, so whichever is visible opens the editor.
        image_edit_has_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goEditInvoiceTitle(item);
            }
        });

        image_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goEditInvoiceTitle(item);
            }
        });
    }

    private void goEditInvoiceTitle(InvoiceTitleListBean.DataBean.ListBean item) {
        Bundle bundle = new Bundle();
        // Example: for id "12" the url is INVOICE_TITLE followed by "?&from=app&id=12".
        bundle.putString("url", Html5Url.INVOICE_TITLE + "?&from=app" + "&id=" + item.getId());
        UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://browser/index", bundle);
        // Runs right after the page is opened, before the dialog is dismissed.
        iResetListData.resetListData();
        DialogFactory.getInstance().dismissDialog();
    }

    public void setIResetListData(IResetListData iResetListData) {
        this.iResetListData = iResetListData;
    }

    public interface IResetListData {
        void resetListData();
    }
}
