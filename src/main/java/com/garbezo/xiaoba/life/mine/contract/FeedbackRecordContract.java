package com.garbezo.xiaoba.life.mine.contract;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Model and Presenter declare no methods, so the view only has to supply its RecyclerView.
 */
public class FeedbackRecordContract {

    public interface Model {

    }

    public interface View {
        RecyclerView getRecyclerView();
    }

    public interface Presenter {

    }
}
