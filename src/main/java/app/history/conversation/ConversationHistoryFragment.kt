/*
 * Shows the conversation history list and lets the user delete selected entries after confirming
 * in a dialog. The view model is shared at activity scope, and its state flow is collected while
 * the view is started. Each emission replaces the adapter's list and shows or hides the
 * empty-state group and the delete button. Item clicks and long clicks go through CallbackAdapter
 * objects that name this fragment's onHistoryItemClick and onHistoryItemLongClick.
 */
package app.history.conversation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConversationHistoryBinding
import app.binding.LayoutDialogNoSettingChooseBinding
import app.ui.BindingFragment
import history.ConversationHistoryViewModel
import app.favorites.CallbackAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.FlowUtils
import util.ViewUtils

class ConversationHistoryFragment : BindingFragment<ConversationHistoryBinding>(ConversationHistoryBinding::inflate) {
    
    /**
     * activityViewModels scopes the view model to the host activity, so its list and selection
     * outlive a recreated view of this fragment.
     */
    internal val viewModel: ConversationHistoryViewModel by activityViewModels(
        factoryProducer = { ConversationHistoryViewModel.Factory }
    )
    
    /**
     * Assigned in onViewCreated before the state collector starts, and reading it earlier throws.
     */
    private lateinit var adapter: ConversationHistoryAdapter
    
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         super.onViewCreated(view, savedInstanceState)
         // The delete button only opens a confirmation dialog. Only the dialog's delete button
         // calls deleteSelectedItems, and both dialog buttons dismiss it.
         ViewUtils.setOnClick({
             val dialog = MaterialAlertDialogBuilder(requireContext())
             // The dialog is 90% of the screen width, truncated, so 1080 px gives 972 px.
             val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
             // Inflate the custom layout
             val dialogView = layoutInflater.inflate(2131492971, null, false)
             val customLayoutBinding = LayoutDialogNoSettingChooseBinding.bind(dialogView)
             // create() builds the dialog first so its view, buttons and window can be configured
             // before show().
             dialog.create().apply {
                 setView(customLayoutBinding.root)
                 ViewUtils.setOnClick({
                     viewModel.deleteSelectedItems()
                     dismiss()
                 }, customLayoutBinding.btnDelete)
                 ViewUtils.setOnClick({ dismiss() }, customLayoutBinding.btnCancel)
                 // A transparent window background lets the custom layout draw its own background.
                 // The width is then forced while the height wraps the content.
                 window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                 window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
             }.show()
         }, binding.deleteButton)
        // Adapter nhận context và 2 sự kiện click, long click item.
        adapter = ConversationHistoryAdapter(
            context = requireContext(),
            onItemClick = CallbackAdapter(1, this, ConversationHistoryFragment::class.java, "onHistoryItemClick", "onHistoryItemClick(Lapp/history/conversation/ConversationHistoryItem;)V", 0, 14),
            onItemLongClick = CallbackAdapter(1, this, ConversationHistoryFragment::class.java, "onHistoryItemLongClick", "onHistoryItemLongClick(Lapp/history/conversation/ConversationHistoryItem;)V", 0, 15)
        )
        // Lấy recyclerView từ layout và gán adapter.
        binding.recyclerView.apply {
            adapter = this@ConversationHistoryFragment.adapter
            // With no item animator, list changes from submitList appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // Every item gets the same vertical gap, taken from a dimension resource.
            addItemDecoration(VerticalSpaceDecoration(resources.getDimensionPixelSize(2131100490)))
        }
        // Hiển thị lịch sử hội thoại lên UI.
        FlowUtils.collectWhileViewStarted(this, viewModel.state) { state ->
            adapter.submitList(state.items)
            // Khi không có item nào thì hiện thông báo không có dữ liệu.
            binding.groupNoData.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
            // Chỉ hiện nút xóa khi đang ở chế độ chọn.
            binding.deleteButton.visibility = if (state.selectionState is SelectionMode) View.VISIBLE else View.GONE
        }
    }
}
