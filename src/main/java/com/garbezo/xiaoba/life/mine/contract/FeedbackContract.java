/*
 * Groups the three interfaces of a model-view-presenter split for feedback. The model loads
 * feedback categories asynchronously through a callback. The view supplies the entered question, a
 * feedback id, whether it was opened for adding, and its widgets, and it can show messages or
 * close itself. The presenter drives category loading, configuration and commit.
 */
package com.garbezo.xiaoba.life.mine.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.mine.bean.FeedBackCategoryBean;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;

import java.util.List;

public class FeedbackContract {

    public interface Model {

        void getFeedBackCategory(BaseActivity activity, IHttpResultCallBack<List<FeedBackCategoryBean.DataBean.ListBean>> callBack);

    }

    public interface View {

        void showToastMessage(String message);

        String getQuestionContent();

        String getFeedbackId();

        boolean IsFromAdd();

        void finishActivity();

        TextView getCategoryTextView();

        RecyclerView getRecyclerView();
    }

    public interface Presenter {

        void getFeedBackCategory(BaseActivity activity);

        void doCommit();

        void initConfigure();
    }
}
