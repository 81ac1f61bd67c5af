/*
 * Sets up a sound pool and a grid once per view, then swaps between the cat and dog body-language
 * lists while highlighting the chosen tab.
 */
package app.belmeren

import android.os.Bundle
import android.view.View
import app.binding.FragmentSelteViaBinding
import app.store.dao.SoundPoolManager
import app.ui.BindingFragment
import util.FlowUtils

/** Pet body-language page: cat or dog poses with their meaning; a tap plays the pose's sound. */
class BelmeRenFragment :
    BindingFragment<FragmentSelteViaBinding>(FragmentSelteViaBinding::inflate) {
    private lateinit var soundPoolManager: SoundPoolManager
    private lateinit var adapter: BelmeRenAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = BelmeRenData.catBodyLanguage + BelmeRenData.dogBodyLanguage
        // Gives the pool each raw resource of both lists once, after distinct, so switching tabs
        // needs no new pool.
        soundPoolManager = SoundPoolManager(requireContext(), items.map { it.soundRes }.distinct())
        // The tap plays by raw resource id, matching the ids the pool was built with.
        adapter = BelmeRenAdapter(requireContext()) { soundPoolManager.playSound(it.soundRes) }
        FlowUtils.setupGrid(binding.rvSounds, requireContext(), 1, adapter)
        // Cat is shown first, before either tab listener is set.
        showCategory(true)
        binding.clCat.setOnClickListener { showCategory(true) }
        binding.clDog.setOnClickListener { showCategory(false) }
    }

    private fun showCategory(cat: Boolean) {
        binding.clCat.isSelected = cat
        binding.tvCat.isSelected = cat
        binding.clDog.isSelected = !cat
        binding.tvDog.isSelected = !cat
        adapter.differ.submitList(if (cat) BelmeRenData.catBodyLanguage else BelmeRenData.dogBodyLanguage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pool is released together with the view and is rebuilt in the next onViewCreated.
        soundPoolManager.releaseSounds()
    }
}
