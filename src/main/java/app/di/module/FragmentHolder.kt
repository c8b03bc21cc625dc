/*
 * Wraps one Fragment reference, exposed as a read-only property.
 */
package app.di.module

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment)
