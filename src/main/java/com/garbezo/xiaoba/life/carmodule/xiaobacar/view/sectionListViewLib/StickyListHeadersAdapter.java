package com.garbezo.xiaoba.life.carmodule.xiaobacar.view.sectionListViewLib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Implement this interface to get a header view for your items
 */
public interface StickyListHeadersAdapter extends ListAdapter {
    /**
     * Get one of your subclasses of View to be used as header.<br>
     * <br>
     * If you need to create a new header view the easiest is to use
     * LayoutInflater and inflate it from a xml layout file, e.g.:<br>
     * <br>
     * LayoutInflater inflater = (LayoutInflater)
     * context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);<br>
     * convertView = inflater.inflate(R.layout.mytestheader, parent, false);<br>
     * <br>
     * Now Android will handle recycling of the header views for you.
     *
     * @param position
     *            The position of the first item in the list specifying which
     *            header to return.
     * @param convertView
     *            The old view to reuse, if possible. May be null if there is
     *            no reusable view.
     * @param parent
     *            The parent that this view will eventually be attached to.
     * @return A view that has already be setup to be used as a header for the
     *         given position.
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get a header id which can be used to check if two headers are the same so
     * we don't have to call getHeaderView and save cpu cycles.
     *
     * @param position
     *            The position of the first item in the list specifying which
     *            header to return.
     * @return Return an id that is unique for the given position, always
     *         positive, or 0 if you have no header view and 0 can't be used
     *         for anything else.
     */
    long getHeaderId(int position);
}
