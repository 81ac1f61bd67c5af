/*
 * A single-method callback whose argument is the visibility wanted for the slot.
 */
package app.intro

/** An intro page with a native-ad slot that the pager shows or hides as pages change. */
interface TemplateVisibilityListener {
    fun setTemplateVisible(isVisible: Boolean)
}
