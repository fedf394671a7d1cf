/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under (or behind) the selected title.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title, in the navigator's coordinates, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
