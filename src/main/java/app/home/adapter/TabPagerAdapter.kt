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

    /**
     * Only when isKeepFragments is false is the page removed and its state saved; otherwise
     * fragments stay in memory.
     */
    override fun destroyItem(viewGroup: ViewGroup, i: Int, obj: Any) {
        if (!isKeepFragments) {
            val f = obj as Fragment
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction()
            }
            // Pad with nulls so index i exists before it is written.
            while (mSavedState.size <= i) {
                mSavedState.add(null)
            }
            // Only an added fragment has state to save.
            mSavedState[i] = if (f.isAdded) mFragmentManager.saveFragmentInstanceState(f) else null
            mFragments[i] = null
            mCurTransaction!!.remove(f)
            if (f == mCurrentPrimaryItem) {
                mCurrentPrimaryItem = null
            }
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }


    /**
     * titles may be shorter than fragments; such pages get an empty title.
     */
    override fun getPageTitle(pos: Int): CharSequence {
        return if (pos >= titles.size) {
            ""
        } else titles[pos]
    }


}
