/*
 * Supplies onboarding pages to a ViewPager2 from a list of fragment factories, building a new
 * fragment each time a page is requested. Item ids come from each factory's identity hash, and
 * containsItem checks against the same ids. insertAdFragment adds a page at a given index only if
 * no existing factory builds the same fragment class. hasAdPage and insertAdFragment run every
 * factory to learn what each one builds.
 */
package com.example.newvpnkinglets.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.newvpnkinglets.Fragments.FullScreenNativeADFragment
import com.example.newvpnkinglets.Fragments.LandingFragment4
import com.example.newvpnkinglets.Fragments.OnboardFragment1
import com.example.newvpnkinglets.Fragments.OnboardFragment2
import com.example.newvpnkinglets.Fragments.OnboardFragment3
import com.example.newvpnkinglets.Fragments.OnboardFragment4

class OnboardNewAdapter(
    fragmentActivity:FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {
    private val fragmentList = mutableListOf<() -> Fragment>(
        { OnboardFragment1() },
        { OnboardFragment2() },
        { OnboardFragment3() },
        { OnboardFragment4() },
        { LandingFragment4() }

    )

    override fun getItemCount(): Int =fragmentList.size

    override fun createFragment(position: Int): Fragment  = fragmentList[position]()

    // Ids follow the factories, so a page inserted later gets a new fragment instead of the one
    // that stood at its position.
    override fun getItemId(position: Int): Long = System.identityHashCode(fragmentList[position]).toLong()

    /**
     * Uses the same identity-hash scheme as getItemId, so the two stay consistent when pages move.
     */
    override fun containsItem(itemId: Long): Boolean =
        fragmentList.any { System.identityHashCode(it).toLong() == itemId }

    /** True once the full-screen native ad page is in the list. */
    @Synchronized
    fun hasAdPage(): Boolean = fragmentList.any { it() is FullScreenNativeADFragment }

    @Synchronized
    fun insertAdFragment(position: Int, adFragment: () -> Fragment) {
        // Each factory and adFragment are called to compare the classes of the fragments they
        // produce, and position must lie between 0 and the list size for add to succeed.
        if (fragmentList.none { it().javaClass == adFragment().javaClass }) {
            fragmentList.add(position, adFragment)
            notifyDataSetChanged()
        }
    }


}
