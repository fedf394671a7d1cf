/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls. */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives indicators without a pager, for screens that swap fragments in a container: each
 * {@link #handlePageSelected(int)} moves the attached indicators to that tab at once.
 */
public class FragmentContainerHelper {
    /** ViewPager.SCROLL_STATE_IDLE / SCROLL_STATE_SETTLING. */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }
}
