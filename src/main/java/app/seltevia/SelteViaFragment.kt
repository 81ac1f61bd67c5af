/*
 * Shows a two-column grid of pet sounds with cat and dog tabs, starting on cats. All cat and dog
 * sound resources are loaded into one SoundPoolManager when the view is created, and tapping a row
 * plays that row's resource through it. The tabs swap the adapter's list and their selected
 * states, and the manager is released when the view is destroyed.
 */
package app.seltevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSelteViaBinding
import app.belmeren.BelmeRenAdapter
import app.belmeren.BelmeRenData
import app.valtenix.ui.PetType
import app.store.dao.SoundPoolManager
import app.ui.BindingFragment
import app.util.ViewUtils
import util.FlowUtils

class SelteViaFragment :
    BindingFragment<FragmentSelteViaBinding>(FragmentSelteViaBinding::inflate) {
    /**
     * Built in onViewCreated and released in onDestroyView, so it lives only as long as the view.
     */
    private lateinit var soundPoolManager: SoundPoolManager
    private lateinit var soundAdapter: BelmeRenAdapter

    /**
     * Sets only the cat tab and its label; the dog tab's state is left to the caller.
     */
    private fun setCategoriesSelected(isCatActive: Boolean) {
        binding.apply {
            clCat.isSelected = isCatActive
            tvCat.isSelected = isCatActive
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 🔥 Giải phóng toàn bộ SoundPool trước khi thoát Fragment
        soundPoolManager.releaseSounds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ✅ Lấy toàn bộ SoundRes mà không cần xử lý Resource
        val catSoundListRes = BelmeRenData.catSounds.map { it.soundRes }
        // Both lists are loaded together, dogs first, so switching tabs needs no further loading.
        val dogSoundListRes = BelmeRenData.dogSounds.map { it.soundRes }

        // ✅ Load toàn bộ âm thanh khi mở Fragment (Batch Load)
        soundPoolManager = SoundPoolManager(requireContext(), dogSoundListRes + catSoundListRes)

        // ✅ Cấu hình RecyclerView với Adapter
        setCategoriesSelected(true)
        soundAdapter = BelmeRenAdapter(requireContext()) { item ->
            SoundPoolManager.playSound(soundPoolManager, item.soundRes) // Phát âm thanh theo soundId
        }
        FlowUtils.setupGrid(binding.rvSounds, requireContext(), 2, soundAdapter)
        // With no item animator, swapping the whole list redraws rows without change animations.
        binding.rvSounds.itemAnimator = null

        soundAdapter.differ.submitList(BelmeRenData.catSounds)
        // Forces every row to rebind even when the differ finds the lists equal.
        soundAdapter.notifyDataSetChanged()

        ViewUtils.setClickListener({ updateCategory(PetType.CAT) }, binding.clCat)
        ViewUtils.setClickListener({ updateCategory(PetType.DOG) }, binding.clDog)
    }

    companion object {
        fun SelteViaFragment.updateCategory(category: PetType) {
            // Any category other than CAT or DOG leaves the tabs and list unchanged.
            if (category == PetType.CAT) {
                setCategoriesSelected(true)
                binding.clDog.isSelected = false
                binding.tvDog.isSelected = false

                soundAdapter.differ.submitList(BelmeRenData.catSounds)
                soundAdapter.notifyDataSetChanged()
            }
            if (category == PetType.DOG) {
                setCategoriesSelected(false)
                binding.apply {
                    clDog.isSelected = true
                    tvDog.isSelected = true
                }
                soundAdapter.differ.submitList(BelmeRenData.dogSounds)
                soundAdapter.notifyDataSetChanged()
            }
        }
    }
}
