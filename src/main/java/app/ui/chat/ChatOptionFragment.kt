/*
 * Binds the chat tab's two cards to screen launches, and each launch goes through
 * startActivityWithAd on the Home activity that hosts the fragment.
 */
package app.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.startActivityWithAd
import app.binding.FragmentChatOptionBinding
import app.ui.BindingFragment
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.home.HomeActivity

/** Home's chat tab: a two-sided conversation, or the quick-translate chat. */
class ChatOptionFragment : BindingFragment<FragmentChatOptionBinding>(FragmentChatOptionBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted by HomeActivity; any other host makes this cast throw
        // ClassCastException.
        val home = requireActivity() as HomeActivity
        binding.cvConversation.setOnClickListener {
            home.startActivityWithAd(Intent(home, ConversationActivity::class.java))
        }
        binding.cvChatTranslate.setOnClickListener {
            val intent = Intent(home, ChatTranslateActivity::class.java)
            // CLEAR_TOP closes any screens above an existing chat-translate screen instead of
            // stacking a second copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            home.startActivityWithAd(intent)
        }
    }
}
