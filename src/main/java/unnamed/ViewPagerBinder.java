/*
 * Declares one callback for attaching an implementation to a ViewPager.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public abstract interface ViewPagerBinder {
    public abstract void attachToPager(ViewPager viewpager);
}
