/* Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry serves: only the members this app calls. */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Supplies the tabs of a {@link q.rorbin.verticaltablayout.VerticalTabLayout}.
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource for the tab's background, or 0 for none. */
    int getBackground(int position);
}
