/*
 * Supplies either an exit action or the home navigation items, depending on kind. With 0 it
 * finishes the activity, which is the action the exit dialog from HomeActionHandler runs.
 * Otherwise it builds a four-item list that pairs each page fragment with a title resource and one
 * view from binding.radioRow.
 */
package ui.home

import app.functions.NoArgFunction
import app.lazy.NavItem
import app.ui.chat.ChatOptionFragment
import app.ui.translate.TranslateFragment
import app.util.ListUtils
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import voice.conversation.VoiceConversationFragment

class NavItemsProvider(private val activity: HomeActivity, private val kind: Int) : NoArgFunction {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                // finish returns Unit, which becomes the function's return value.
                activity.finish()
            }
            else -> {
                // Each call creates new fragment instances, so two calls give distinct fragments.
                // The order is HomeFragment, then the voice, chat and translate fragments, each
                // paired with its own radioRow view.
                ListUtils.listOf(
                    NavItem(
                        HomeFragment(),
                        R.string.conversation,
                        activity.binding.radioRow.tag
                    ),
                    NavItem(
                        VoiceConversationFragment(),
                        R.string.voice,
                        activity.binding.radioRow.third
                    ),
                    NavItem(
                        ChatOptionFragment(),
                        R.string.chat,
                        activity.binding.radioRow.second
                    ),
                    NavItem(
                        TranslateFragment(),
                        R.string.translate,
                        activity.binding.radioRow.first
                    )
                )
            }
        }
    }
}
