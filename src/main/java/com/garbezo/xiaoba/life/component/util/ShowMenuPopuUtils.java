/*
 * Popup menu for a store page with one wired item, tv_report, which sends a store report to the
 * server. The constructor keeps the activity and store id, and createContentView inflates the
 * layout and registers this popup as the click listener. onClick then posts the report through
 * HttpUtils and shows the server's result as a toast.
 */
package com.garbezo.xiaoba.life.component.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.api.StoreReportApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;

import java.util.HashMap;
import java.util.Map;

/**
 * @function: 弹出菜单选择
 **/
public class ShowMenuPopuUtils extends BasePopup {


    private FragmentActivity activity;

    private String storeId;

    private String storeName;

    /**
     * The activity must also be a BaseActivity, because onClick casts it for HttpUtils and
     * showToast.
     */
    public ShowMenuPopuUtils(FragmentActivity activity, String store_id,String store_name) {
        super(activity);
        this.activity = activity;
        this.storeId = store_id;
        this.storeName = store_name;
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View view = View.inflate(activity, R.layout.common_popup_goods_shop_menu, null);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        return view;
    }

    @Override
    protected void onViewCreated(View contentView) {

    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the id check, so any click closes it, whether or not it is
        // the report item.
        dismiss();
        if (v.getId() == R.id.tv_report) {
            Map<String, Object> postData = new HashMap<>();
            postData.put("reporter_against_id", storeId);
            postData.put("report_content", "怀疑当前店铺存在违规行为");
            // The report target type is sent as the integer 2, alongside the store id and a fixed
            // report text.
            postData.put("reporter_against_type", 2);
            StoreReportApi api = new StoreReportApi(postData);
            HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    ((BaseActivity) activity).showToast("我们已收到举报信息，请耐心等待");
                }

                // On failure, the toast shows the ApiException's display message instead of the
                // success text.
                @Override
                public void onError(ApiException error) {
                    ((BaseActivity) activity).showToast(error.getDisplayMessage());
                }
            });
        }

    }
}
