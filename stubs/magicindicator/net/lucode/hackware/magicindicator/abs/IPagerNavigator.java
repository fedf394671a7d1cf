/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls. */
package net.lucode.hackware.magicindicator.abs;

/**
 * The content of a {@link net.lucode.hackware.magicindicator.MagicIndicator}: it receives the pager's scroll events.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
