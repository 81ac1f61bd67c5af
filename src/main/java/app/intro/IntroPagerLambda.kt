/*
 * Runs one of three intro-pager actions, chosen by kind, through the host IntroActivity of the
 * receiver fragment. Kinds 0 and 1 hide frAdsFirst and call setFragmentsEnabled(false), but only
 * while the pager shows the first page or the last page. Kind 2 moves the pager forward one page.
 * Each page branch acts only on a live IntroActivity host, and every path returns Unit.
 */
package app.intro

import app.view.ViewUtils
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// One function reference class shared by several call sites; [kind] picks the target.
public class IntroPagerLambda(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any?
{
    /**
     * The page callbacks of kinds 0 to 2 return Unit; the SDK kinds are kept in sdk-internals.
     */
    @Override
    public override operator fun invoke(): Any?
    {
        // Each branch casts receiver to its own type, so a receiver that does not match its kind
        // throws ClassCastException.
        when(kind)
        {
            0 -> {
                val fragment = receiver as IntroFirstFragment
                val host: Any? = fragment.getActivity()

                // A null activity from a detached fragment also fails this check, so the callback
                // does nothing.
                if(host !is IntroActivity)
                {
                    return Unit
                }

                val activity = host
                // Binding views are not touched once the activity is being torn down.
                if(!activity.isDestroyed() && !activity.isFinishing())
                {
                    if(activity.binding.viewPager.getCurrentItem() == 0)
                    {
                        ViewUtils.hide(activity.binding.frAdsFirst)
                        activity.setFragmentsEnabled(false)
                    }
                }

                return Unit
            }
            1 -> {
                val fragment = receiver as IntroThirdFragment
                val host: Any? = fragment.getActivity()

                if(host !is IntroActivity)
                {
                    return Unit
                }

                val activity = host
                if(!activity.isDestroyed() && !activity.isFinishing())
                {
                    // The last index is fragments.size - 1. With 4 fragments, this fires only on
                    // item 3. With no fragments, it compares against -1 and never matches.
                    if(activity.binding.viewPager.getCurrentItem() == (activity as IntroActivity).fragments.size - 1)
                    {
                        ViewUtils.hide(activity.binding.frAdsFirst)
                        activity.setFragmentsEnabled(false)
                    }
                }

                return Unit
            }
            2 -> {
                val fragment = receiver as FullNativeIntroFragment
                val host: Any? = fragment.getActivity()

                if(host !is IntroActivity)
                {
                    return Unit
                }

                val activity = host
                if(!activity.isDestroyed() && !activity.isFinishing())
                {
                    // The step is capped at the last index. With 4 fragments on item 3, n is
                    // min(4, 3) = 3, so the pager stays on the last page.
                    val n = (activity.binding.viewPager.getCurrentItem() + 1).coerceAtMost(activity.fragments.size - 1)
                    activity.binding.viewPager.setCurrentItem(n, true)
                }

                return Unit
            }
            else -> return Unit
        }
    }
}
