/*
 * Shows a bottom popup that lists the given strings in a vertical RecyclerView. The constructor
 * builds the ChooseNumberAdapter from the list and gives it this popup, so the adapter already
 * exists when the view is inflated. onViewCreated then finds the RecyclerView in the
 * call_number_choose layout and attaches that adapter. A NumberChooseListener can be stored
 * through the setter.
 */
package com.garbezo.xiaoba.life.call.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.ChooseNumberAdapter;
import com.garbezo.xiaoba.life.popup.BottomPopup;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class NumberChoosePopup extends BottomPopup {
    private FragmentActivity activity;
    private NumberChooseListener numberChooseListener;
    private ChooseNumberAdapter mChooseNumberAdapter;
    private RecyclerView recyclerView;
    private List<String> mList;

    public NumberChoosePopup(FragmentActivity activity,List<String> list) {
        super(activity);
        this.activity = activity;
        // The popup's height wraps its content, so it grows with the number of rows up to whatever
        // the layout allows.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mList = list;
        mChooseNumberAdapter = new ChooseNumberAdapter(mList);
        // Gives the adapter a reference back to this popup.
        mChooseNumberAdapter.setPopup(this);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        return View.inflate(activity, R.layout.call_number_choose, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        recyclerView = contentView.findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL,recyclerView);
        recyclerView.setAdapter(mChooseNumberAdapter);
    }

    public void setNumberChooseListener(NumberChooseListener sexChooseListener) {
        this.numberChooseListener = sexChooseListener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    public interface NumberChooseListener {
        void onNumberChoose(String number);
    }
}
