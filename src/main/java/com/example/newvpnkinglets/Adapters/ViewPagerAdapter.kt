/*
 * Feeds a ViewPager2 exactly one page, and createFragment returns a new AllFragment whatever
 * position is asked for.
 */
package com.example.newvpnkinglets.Adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.newvpnkinglets.Fragments.AllFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity):
    FragmentStateAdapter(fragmentActivity){
    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return  AllFragment()
    }

}
