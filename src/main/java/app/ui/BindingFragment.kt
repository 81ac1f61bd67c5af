package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.RootBinding

abstract class BindingFragment(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RootBinding
) : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so later callbacks must check it.
     */
    var binding: RootBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = bindingInflater.invoke(inflater,container,false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
