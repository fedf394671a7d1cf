/*
 * Looks up the title and the list by id, stores them in the activity's fields, and clears both in
 * unbind.
 */
package com.garbezo.xiaoba.life.activity.more;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

public class VersionRecordActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.more.VersionRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so a missing id fails here rather than as a later null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'topBarTitle'");
    target.topBarTitle = finder.<TextView>castView(view, R.id.top_bar_title, "field 'topBarTitle'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.topBarTitle = null;
    target.mRecyclerView = null;
  }
}
