/*
 * Fragment base that inflates its view binding into the container in onCreateView and releases it
 * when the view is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding?>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    var _binding: VB? = null
    val binding: VB get() = _binding!!

    /** Whether the host's back press may leave this page. */
    open val isBackEnabled: Boolean get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater.invoke(inflater,container,false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until onCreateView inflates a new one.
        _binding = null
    }
}
