package app.lazy

import android.view.View
import androidx.fragment.app.Fragment

/** One Home tab: its page, its title and its tab-bar view. */
typealias NavItem = Triple<Fragment, Int, View>
