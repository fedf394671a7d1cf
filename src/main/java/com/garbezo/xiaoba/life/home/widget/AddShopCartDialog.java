/*
 * Shows a full-screen dialog for choosing how many of one goods item to add to the cart. The
 * constructor stores the activity and the goods detail. onCreate inflates the layout, applies the
 * shared dialog setup and calls initViews. initViews sizes the panel, wires the close, backdrop
 * and quantity buttons, then calls setData to fill the image, stock text and price from the bean.
 * The quantity lives only in the EditText, which the add and reduce buttons read and rewrite; the
 * activity passed in must be a BaseActivity, because toasts are shown through that cast.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.OnSelectedListener;

import java.util.List;

public class AddShopCartDialog extends Dialog implements OnSelectedListener {

    /**
     * Used for screen measurements and the shared dialog setup, and cast to BaseActivity whenever
     * a toast is shown.
     */
    private FragmentActivity mActivity;

    private ImageView iv_goods;
    private TextView tv_money_before_point;
    private TextView tv_money_after_point;
    private TextView tv_stock_number;
    private GoodsDetailBean.DataBean dataBean;

    public AddShopCartDialog(FragmentActivity activity, GoodsDetailBean.DataBean dataBean) {
        super(activity, R.style.DialogTheme);

        this.mActivity = activity;
        this.dataBean = dataBean;
        // Touches outside the window do not cancel the dialog; it closes only through the close
        // icon or the view_top_bg view.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_goods_view_dialog_add_cart, null);
        // The content matches the window in both directions; the visible panel is resized
        // afterwards in initViews.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        initViews();
    }

    private void initViews() {
        RelativeLayout rl_content = findViewById(R.id.rl_content);
        ViewGroup.LayoutParams layoutParams = rl_content.getLayoutParams();
        layoutParams.width = AppUiUtils.getScreenWidth(mActivity);
        // The panel takes the full screen width and three quarters of the height, so a 1920px-tall
        // screen gives 1440px; the int cast drops any fraction.
        layoutParams.height = (int) (AppUiUtils.getScreenHeight(mActivity) * 0.75);
        rl_content.setLayoutParams(layoutParams);

        iv_goods = findViewById(R.id.iv_goods);
        tv_money_before_point = findViewById(R.id.tv_money_before_point);
        tv_money_after_point = findViewById(R.id.tv_money_after_point);
        tv_stock_number = findViewById(R.id.tv_stock_number);

        ImageView iv_close = findViewById(R.id.iv_close);
        ImageView iv_reduce = findViewById(R.id.iv_reduce);
        ImageView iv_add = findViewById(R.id.iv_add);
        EditText et_goods_number = findViewById(R.id.et_goods_number);

        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current count from the field, adds one and writes it back, so the
                // field is the only place the quantity is kept.
                int add_1 = StringUtils.getEditTextInt(et_goods_number);
                add_1++;
                StringUtils.setInputText(et_goods_number, String.valueOf(add_1));
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int edit_num = StringUtils.getEditTextInt(et_goods_number);
                // Only counts above 1 are decremented, so this button never takes the quantity
                // below 1. For example 3 becomes 2, while 1 leaves the field unchanged and shows a
                // toast saying the purchase quantity cannot be less than one item.
                if (edit_num > 1) {
                    edit_num--;
                    StringUtils.setInputText(et_goods_number, String.valueOf(edit_num));
                } else {
                    ((BaseActivity) mActivity).showToast("购买数量不能少于一件");
                }
            }
        });

        setData();
    }

    private void setData() {
        // Each level of the bean is null-checked. A missing bean or goods entry leaves the image,
        // stock and price views as inflated rather than failing.
        if (dataBean != null) {
            GoodsDetailBean.DataBean.GoodsBean goodsBean = dataBean.getGoods();
            if (goodsBean != null) {
                NetImageUtils.loadRoundImage(iv_goods, goodsBean.getThumb(), 3);
                // The stock count is placed after a label meaning goods inventory.
                StringUtils.setNotNullText(tv_stock_number, String.format("商品库存 %s", goodsBean.getInventory()));
                // The goods' minimum price is the value shown in the two price TextViews.
                StringUtils.setDoubleValue(goodsBean.getMin_price(), tv_money_before_point, tv_money_after_point, false);
            }

            List<GoodsDetailBean.DataBean.SpecsBean> specs = dataBean.getSpecs();
            if (specs != null && specs.size() > 0) {

                for (int i = 0; i < specs.size(); i++) {
                    GoodsDetailBean.DataBean.SpecsBean specsBean = specs.get(i);
                    if (specsBean != null) {
                        specsBean.getValues().size();
                    }
                }
            }
        }
    }

    /**
     * The selection callback only echoes its three arguments in a toast joined by double dashes,
     * for example Color--Red--2.
     */
    @Override
    public void onSelected(String title, String item_value_small, int item_value) {
        ((BaseActivity) mActivity).showToast(title + "--" + item_value_small + "--" + item_value);
    }
}
