/*
 * Serves a fixed fragment list to a view pager, one page per fragment, with titles matched by
 * index.
 */
package app.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    private var titles: Array<String>,
    private var fragments: List<Fragment>,
    private val isKeepFragments: Boolean
) :
    FragmentStatePagerAdapter(fm) {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Skipping super keeps a page's fragment from being removed when it leaves view.
        if (!isKeepFragments) {
            super.destroyItem(container, position, obj)
        }
    }

    override fun getItem(pos: Int): Fragment {
        return fragments[pos]
    }

    override fun getCount(): Int {
        return fragments.size
    }


    override fun getPageTitle(pos: Int): CharSequence {
        // Titles may be shorter than fragments, and the extra pages get an empty title.
        return if (pos >= titles.size) {
            ""
        } else titles[pos]
    }


}
