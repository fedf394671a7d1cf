/*
 * Wires a CarFragment's layout into its fields. bind finds each required view by id under the
 * given source, casts it to the field's type and stores it on the target. For the back bar,
 * scroll-to-top icon, retry button and search subtitle it also installs a debounced click listener
 * that forwards to the fragment's onClick. unbind clears the same ten fields so the fragment stops
 * holding views once its layout is gone. bind must run before any code reads those fields.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.BladeView;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.PinnedHeaderListView;

public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails instead of returning null when the id is absent. The text names
        // the field and method, so that failure says which binding broke, and castView likewise
        // reports a view of the wrong type.
        View view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout)finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one, so a fast double tap on back does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The same local is reused for each lookup. Only the four views routed to onClick get a
        // listener; the other six are just stored.
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View)finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = (PinnedHeaderListView)finder.castView(view, R.id.mListView, "field 'mListView'");
        view = (View)finder.findRequiredView(source, R.id.mLetterListView, "field 'mLetterListView'");
        target.mLetterListView = (BladeView)finder.castView(view, R.id.mLetterListView, "field 'mLetterListView'");
        view = (View)finder.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
        target.ivToTop = (ImageView)finder.castView(view, R.id.iv_to_top, "field 'ivToTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_have_net, "field 'rlHaveNet'");
        target.rlHaveNet = (RelativeLayout)finder.castView(view, R.id.rl_have_net, "field 'rlHaveNet'");
        view = (View)finder.findRequiredView(source, R.id.rl_no_net, "field 'rlNoNet'");
        target.rlNoNet = (RelativeLayout)finder.castView(view, R.id.rl_no_net, "field 'rlNoNet'");
        view = (View)finder.findRequiredView(source, R.id.errorButton, "field 'errorButton' and method 'onClick'");
        target.errorButton = (TextView)finder.castView(view, R.id.errorButton, "field 'errorButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
        target.tvSubtitle = (TextView)finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
        target.tvLeftTitle = (TextView)finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    }

    /**
     * Only the ten view fields are nulled here. The listeners set during bind stay on the views
     * themselves.
     */
    @Override
    public void unbind(T t)
    {
        t.rlBack = null;
        t.tvTitle = null;
        t.mListView = null;
        t.mLetterListView = null;
        t.ivToTop = null;
        t.rlHaveNet = null;
        t.rlNoNet = null;
        t.errorButton = null;
        t.tvSubtitle = null;
        t.tvLeftTitle = null;
    }
}
