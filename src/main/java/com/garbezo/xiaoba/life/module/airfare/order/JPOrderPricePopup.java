/*
 * Builds a bottom popup that breaks an airfare price into lines: adult fare and taxes, child fare
 * and taxes when there are children, insurance and express delivery. The constructor fills every
 * view and creates the PopupWindow; show places it above the anchor, and setOnDismissListener and
 * dismiss act on that same window. Each line shows a per-person amount next to an "xN人" count;
 * nothing here multiplies or totals the amounts.
 */
package com.garbezo.xiaoba.life.module.airfare.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

public class JPOrderPricePopup {

	/**
	 * Created once in the constructor and reused by every show and dismiss call.
	 */
	private PopupWindow popupWindow;

	public JPOrderPricePopup(Context context, long parPrice,
			long parPriceChild, long adultAirportTax, long adultFuelTax,
			long childAirportTax, long childFuelTax, long insurance,
			long express, int personNumber, int personNumberChild) {

		View contentView = View.inflate(context,
				R.layout.dialog_airfare_order_price, null);
		TextView parPriceView = (TextView) contentView
				.findViewById(R.id.airfare_order_price_parprice);
		parPriceView.setText(String.format("¥ %s", parPrice));
		TextView parpriceNumberView = (TextView) contentView
				.findViewById(R.id.airfare_order_price_parprice_number);
		parpriceNumberView.setText(String.format("x%s人", personNumber));

		TextView taxView = (TextView) contentView
				.findViewById(R.id.airfare_order_price_tax);
		// One adult's airport tax plus fuel tax, e.g. 50 + 20 shows "¥ 70".
		taxView.setText(String.format("¥ %s", (adultAirportTax + adultFuelTax)));
		TextView taxNumberView = (TextView) contentView
				.findViewById(R.id.airfare_order_price_tax_number);
		taxNumberView.setText(String.format("x%s人", personNumber));

		View priceChildContainer = contentView
				.findViewById(R.id.airfare_order_price_child_container);
		View taxChildContainer = contentView
				.findViewById(R.id.airfare_order_price_tax_child_container);
		// Both child containers are set explicitly each way, so their visibility never depends on
		// the layout's default.
		if (personNumberChild > 0) {
			priceChildContainer.setVisibility(View.VISIBLE);
			taxChildContainer.setVisibility(View.VISIBLE);

			TextView parPriceChildView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_parprice_child);
			parPriceChildView.setText(String.format("¥ %s", parPriceChild));
			TextView parpriceNumberChildView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_parprice_number_child);
			parpriceNumberChildView.setText(String.format("x%s人",
					personNumberChild));

			TextView taxChildView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_tax_child);
			taxChildView.setText(String.format("¥ %s",
					(childAirportTax + childFuelTax)));
			TextView taxNumberChildView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_tax_number_child);
			taxNumberChildView.setText(String.format("x%s人", personNumberChild));
		} else {
			priceChildContainer.setVisibility(View.GONE);
			taxChildContainer.setVisibility(View.GONE);
		}

		View insuranceContainer = contentView
				.findViewById(R.id.airfare_order_price_insurance_container);
		// Insurance is counted for adults and children together, e.g. 2 adults and 1 child give
		// "x3人".
		if (insurance > 0) {
			insuranceContainer.setVisibility(View.VISIBLE);
			TextView insuranceView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_insurance);
			insuranceView.setText(String.format("¥ %s", insurance));
			TextView insuranceNumberView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_insurance_number);
			insuranceNumberView.setText(String.format("x%s人", personNumber
					+ personNumberChild));
		} else {
			insuranceContainer.setVisibility(View.GONE);
		}

		View expresContainer = contentView
				.findViewById(R.id.airfare_order_price_express_container);
		// Express is a single charge, so its row has no person count.
		if (express > 0) {
			expresContainer.setVisibility(View.VISIBLE);
			TextView expressView = (TextView) contentView
					.findViewById(R.id.airfare_order_price_express);
			expressView.setText(String.format("¥ %s", express));
		} else {
			expresContainer.setVisibility(View.GONE);
		}

		// The last argument makes the window focusable, so it takes key and touch focus while
		// shown.
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent, non-null background lets the window handle touches outside it and dismiss
		// on them.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only acts on outside touches while the window is not focusable; returning false
				// passes every other touch on to normal handling.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					if (!popupWindow.isFocusable()) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	public void show(View anchor) {
		// The y offset counts up from the screen bottom: an anchor 120 px tall and a 96 px
		// navigation bar give 216 px, so the popup sits above both.
		int height = StatusBar
				.obtainNavigateBarHeight(UIUtils.getActivityFromView(anchor));
		LogUtils.d("virtual navigate bar height: " + height);
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0,
				anchor.getHeight() + height);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener){
		popupWindow.setOnDismissListener(dismissListener);
	}
	
	public void dismiss() {
		popupWindow.dismiss();
	}
}
