/*
 * Fragment that shows a caller-supplied text: newInstance stores the text in the arguments bundle
 * under KEY_TIPS, handleArguments copies it into the tips field, and onViewCreated writes that
 * field into the layout's TextView.
 */
package com.garbezo.xiaoba.life.component.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.fragment.BaseFragment;

public class NoComponentFragment extends BaseFragment {

    private static final String KEY_TIPS = "tips";
    private CharSequence tips;

    public static NoComponentFragment newInstance(CharSequence tips) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TIPS, tips);
        NoComponentFragment fragment = new NoComponentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_no_component;
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        // A bundle without the key yields null, and TextView.setText shows null as empty text.
        tips = bundle.getCharSequence(KEY_TIPS);
    }

    /**
     * The TextView is looked up on the fragment's own view, not on the hosting activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_no_component)).setText(tips);
    }
}
