/*
 * A row showing one phone number with an optional area label, inflated from a layout and added as
 * this layout's only child. setContent fills both texts and makes the row clickable. A click asks
 * CallNumberUtil to place a call for the raw number. When the call succeeds, the make-call screen
 * is opened through the router with a request code. The view's context must be a BaseActivity,
 * because the click handler casts it to one.
 */
package com.garbezo.xiaoba.life.call.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.activity.MakeCallActivity;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.call.util.CallNumberUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class CallContactDetailPhoneNumberView extends LinearLayout {

    public CallContactDetailPhoneNumberView(Context context) {
        this(context, null);
    }

    public CallContactDetailPhoneNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallContactDetailPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so initView runs exactly once whichever constructor
     * the inflater uses.
     */
    public CallContactDetailPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private TextView tv_phone_number;
    private TextView tv_area;
    private View view;
    private Context mContext;

    private void initView(Context context) {
        mContext = context;

        // Inflated without a parent, so layout attributes on the item's root are not applied;
        // addView then gives it this LinearLayout's default params.
        view = LayoutInflater.from(context).inflate(R.layout.call_item_phone_number_and_area, null);
        tv_phone_number = view.findViewById(R.id.tv_phone_number);
        tv_area = view.findViewById(R.id.tv_area);
        addView(view);
    }

    /**
     * Only the displayed text is formatted, while the unformatted mobile is what gets dialed. A
     * null or empty area hides the label with GONE, so it takes no space. Each call replaces the
     * row's click listener, so the number passed last is the one called.
     */
    public void setContent(final String mobile, String area) {
        if (tv_phone_number != null) {
            tv_phone_number.setText(StringUtils.formatPhoneNumberSite(mobile));
        }
        if (tv_area != null) {
            if (!TextUtils.isEmpty(area)) {
                tv_area.setVisibility(VISIBLE);
                tv_area.setText(area);
            } else {
                tv_area.setVisibility(GONE);
            }
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the view to be built with a BaseActivity context; an application
                // or other context would throw ClassCastException on click.
                CallNumberUtil.callNumber((BaseActivity) mContext, mobile, new CallNumberListener() {
                    @Override
                    public void onCallSuccess() {

                        // Reached only from the success callback, so the make-call screen opens
                        // only after CallNumberUtil reports the call as placed.
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://call/makeCall", null, MakeCallActivity.REQUEST_CODE_MAKE_CALL);
                    }
                });
            }
        });

    }
}
