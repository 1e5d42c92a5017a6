package com.common.lib.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter over a fixed list of fragments; [titles] are the pages' tab titles, if any.
 */
class Pager2FragmentStateAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>
    val titles: List<String>?

    constructor(fragment: Fragment, fragments: List<Fragment>, titles: List<String>? = null) : super(fragment) {
        this.fragments = fragments
        this.titles = titles
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>, titles: List<String>? = null) : super(activity) {
        this.fragments = fragments
        this.titles = titles
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
