/*
 * Popup for switching between the Taobao and JD entrances. The constructor colours taobaoView and
 * jingdongView right after super(context). It therefore relies on BasePopup having inflated
 * getLayoutRes and run findViewAndSetListener by then; otherwise the two fields would still be
 * null. A click is turned into a type string for the listener.
 */
package com.garbezo.xiaoba.life.module.trade.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 淘宝／京东入口切换弹窗。The current type is shown highlighted; picking one tells the listener
 * "taobao" or "jindong" and closes the popup.
 */
public class TradeSwitcher extends BasePopup {

    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_JINGDONG = "jindong";

    private TextView taobaoView;
    private TextView jingdongView;
    private OnTradeChangedListener onTradeChangedListener;

    public interface OnTradeChangedListener {
        void onTradeChanged(String type);
    }

    /**
     * @param tradeType 当前类型，"jindong"为京东，其他为淘宝
     */
    public TradeSwitcher(Context context, String tradeType) {
        super(context);
        // Any value other than "jindong", null included, highlights Taobao. Calling equals on the
        // constant keeps a null tradeType from throwing.
        boolean isJingdong = TYPE_JINGDONG.equals(tradeType);
        taobaoView.setTextColor(UIUtils.getColor(isJingdong ? R.color.TextColorBlack : R.color.TextColorRed));
        jingdongView.setTextColor(UIUtils.getColor(isJingdong ? R.color.TextColorRed : R.color.TextColorBlack));
    }

    public void setOnTradeChangedListener(OnTradeChangedListener onTradeChangedListener) {
        // The listener can be set at any time after construction. A click before it is set just
        // closes the popup.
        this.onTradeChangedListener = onTradeChangedListener;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        taobaoView = (TextView) contentView.findViewById(R.id.trade_switcher_taobao);
        jingdongView = (TextView) contentView.findViewById(R.id.trade_switcher_jingdong);
        // Both options use this popup as their click listener, and onClick tells them apart by
        // view id.
        taobaoView.setOnClickListener(this);
        jingdongView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popup_trade_switcher;
    }

    @Override
    protected int getWidth() {
        // The popup is only as wide as its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onClick(View v) {
        // Any view that is not the JD option counts as Taobao.
        String type = v.getId() == R.id.trade_switcher_jingdong ? TYPE_JINGDONG : TYPE_TAOBAO;
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        dismiss();
        if (onTradeChangedListener != null) {
            onTradeChangedListener.onTradeChanged(type);
        }
    }
}
