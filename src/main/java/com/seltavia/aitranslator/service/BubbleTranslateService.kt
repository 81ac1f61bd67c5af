/*
 * Runs the floating translate bubble as an accessibility service. An accessibility-overlay window
 * needs no draw-over-apps permission. onServiceConnected builds the collapsed bubble, wires
 * dragging and clicks, adds it to the window manager, and then starts two collectors on mainScope.
 * expandState drives whether the menu overlay is shown, and findTextNode walks the accessibility
 * tree to get the text under a point. onDestroy removes every overlay before cancelling mainScope.
 */
package com.seltavia.aitranslator.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.audios.model.HttpTranslationService
import app.binding.BubbleCollapsedBinding
import app.binding.ChipBinding
import app.bubble.BubbleClickActions
import app.bubble.CollapseIconResetter
import app.bubble.DragTouchListener
import app.bubble.LoadingStateObserver
import app.bubble.PositionChangeObserver
import app.bubble.ScreenMetricsSupplier
import app.bubble.ServiceStateCollector
import app.bubble.ViewNodeContent
import app.language.StringResourceMapper
import app.prefs.AppPreferences
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.app.TranslatorApplication
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import translation.TranslationService
import util.AppUtils

/**
 * The quick-translate bubble: an accessibility service that floats a bubble over other apps; dragged
 * over a text, it shows that text translated. Its menu opens the app, its settings, or closes it.
 */
class BubbleTranslateService : AccessibilityService() {
    /**
     * Only two states exist; toggleExpanded flips between them and updateBubbleView shows the
     * matching view.
     */
    enum class BubbleState { COLLAPSED, EXPANDED }

    /**
     * MainScope runs on the main dispatcher, so its coroutines may touch views; onDestroy cancels
     * it.
     */
    val mainScope = MainScope()
    lateinit var windowManager: WindowManager
    lateinit var collapsedView: BubbleCollapsedBinding
    lateinit var collapsedViewParams: WindowManager.LayoutParams
    /**
     * Null until a chip is created; removeAllViews removes it only while it is attached.
     */
    var translationChip: ChipBinding? = null
    lateinit var translatedContentParams: WindowManager.LayoutParams
    private var menuView: View? = null

    /**
     * Created on first use from the application's shared client, so the application must be a
     * TranslatorApplication or the cast throws.
     */
    val translateRepository: TranslationService by lazy {
        HttpTranslationService((application as TranslatorApplication).networkModule.client)
    }

    var isDocked = false
    var alignLeft = true
    var foundTextNode: ViewNodeContent? = null
    var pendingJob: Job? = null
    var expandJob: Job? = null
    var animationJob: Job? = null
    var animator: SpringAnimation? = null
    /**
     * Starts COLLAPSED; toggleExpanded is the only writer shown here.
     */
    val expandState = MutableStateFlow(BubbleState.COLLAPSED)
    /** Screen width and height. */
    val screenWidth: Lazy<Int> = lazy { ScreenMetricsSupplier(this, 2)() as Int }
    /**
     * Lazy, so each dimension is read once on first use and then cached; the result is cast to
     * Int.
     */
    val screenHeight: Lazy<Int> = lazy { ScreenMetricsSupplier(this, 1)() as Int }
    /**
     * Resolved from this context on every read rather than stored.
     */
    val layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

    /** Move mode: dragging only moves the bubble, which then snaps to the nearer edge. */
    val moveDelegate: ReadWriteProperty<Any?, Boolean> = Delegates.observable(false) { _, _, _ -> showCollapsed() }
    /**
     * Delegates.observable calls its observer on every assignment, even of the same value, so each
     * write to moving calls showCollapsed.
     */
    var moving: Boolean by moveDelegate

    /** Set while the text under the bubble is being translated. */
    var isLoading: Boolean by LoadingStateObserver(this)

    /**
     * Returns the same value as reading moving, going through the delegate with the property
     * reference kept in movePropertyRefs.
     */
    fun isMoving(): Boolean = moveDelegate.getValue(this, movePropertyRefs[0])

    override fun onServiceConnected() {
        super.onServiceConnected()
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        collapsedView = BubbleCollapsedBinding.inflate(LayoutInflater.from(this))
        // The params must exist before the drag listener is created, because the listener receives
        // this same object and updateCollapsedLayout later pushes it.
        collapsedViewParams = createLayoutParams(getOverlayType())
        // The bubble starts a third of the way down: on a 2400-pixel-tall screen y is 800, and x
        // stays 0, the left edge.
        collapsedViewParams.y = screenHeight.value / 3
        collapsedView.root.onTouch = DragTouchListener(this, Ref.IntRef(), collapsedViewParams, Ref.IntRef(),
            Ref.FloatRef(), Ref.FloatRef(), windowManager, collapsedView.root)
        collapsedView.root.setOnClickListener(BubbleClickActions(this, 0))
        // Added before showCollapsed so that its visibility, icon and padding apply to a view
        // already on screen.
        addOverlayView(collapsedView.root, collapsedViewParams)
        showCollapsed()
        // Both collectors stop at the latest when onDestroy cancels mainScope.
        mainScope.launch { ServiceStateCollector(this@BubbleTranslateService).run() }
        mainScope.launch { PositionChangeObserver(this@BubbleTranslateService).run() }
        // The shown state is stored and broadcast only after the overlay is added; removeAllViews
        // reverses both.
        AppPreferences.setBubbleShowing(true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_BUBBLE_OPEN"))
    }

    /**
     * Events are ignored; text is looked up only through findTextNode.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    /**
     * Overlays are removed while windowManager is still set, then mainScope is cancelled so no
     * coroutine touches the removed views.
     */
    override fun onDestroy() {
        removeAllViews()
        mainScope.cancel()
        super.onDestroy()
    }

    fun toggleExpanded() {
        // Any state other than COLLAPSED becomes COLLAPSED.
        expandState.value = if (expandState.value == BubbleState.COLLAPSED) BubbleState.EXPANDED else BubbleState.COLLAPSED
    }

    /** The menu shows while expanded. */
    fun updateBubbleView(state: BubbleState) {
        // Returns when called before onServiceConnected has inflated the bubble.
        if (!::collapsedView.isInitialized) return
        if (state == BubbleState.EXPANDED) {
            // The menu is inflated once and then reused, so its click listeners are attached only
            // on that first inflation.
            val menu = menuView ?: LayoutInflater.from(this).inflate(R.layout.bubble_menu, null, false).also { view ->
                view.findViewById<View>(R.id.tvBubbleBack).setOnClickListener(BubbleClickActions(this, 1))
                view.findViewById<View>(R.id.tvBubbleLanguages).setOnClickListener(BubbleClickActions(this, 2))
                view.findViewById<View>(R.id.tvBubbleClose).setOnClickListener(BubbleClickActions(this, 3))
                view.findViewById<View>(R.id.tvBubbleOpenApp).setOnClickListener(BubbleClickActions(this, 4))
                view.findViewById<View>(R.id.tvBubbleSettings).setOnClickListener(BubbleClickActions(this, 5))
                view.findViewById<View>(R.id.tvBubbleMove).setOnClickListener(BubbleClickActions(this, 6))
                menuView = view
            }
            // Labels are refreshed on every expand, so a changed language pair shows without
            // rebuilding the menu.
            setExpandedTexts()
            // Adding a view that is already attached throws, so the menu is added only while it
            // has no parent.
            if (menu.parent == null) {
                val params = createLayoutParams(getOverlayType())
                params.x = collapsedViewParams.x
                // Placed just below the bubble: with the bubble at y 800 and 150 pixels tall, the
                // menu's top is 950, at the same x.
                params.y = collapsedViewParams.y + collapsedView.root.height
                addOverlayView(menu, params)
            }
        } else {
            // Collapsing removes the menu from the window but keeps menuView for the next expand.
            menuView?.takeIf { it.parent != null }?.let { windowManager.removeView(it) }
        }
    }

    /** The menu's language line: source → target. */
    fun setExpandedTexts() {
        // Does nothing while the menu has never been inflated.
        menuView?.findViewById<TextView>(R.id.tvBubbleLanguages)?.text =
            StringResourceMapper.getLabel(AppUtils.getSourceLanguage()) + " → " +
                StringResourceMapper.getLabel(AppUtils.getTargetLanguage())
    }

    /** The resting bubble: its icon on the docked side, reset after a while. */
    fun showCollapsed() {
        // Guards the case where the moving observer fires before onServiceConnected.
        if (!::collapsedView.isInitialized) return
        collapsedView.root.visibility = View.VISIBLE
        val icon = collapsedView.collapsedIv
        icon.setImageResource(if (alignLeft) R.drawable.bubble_icon_left else R.drawable.bubble_icon_right)
        updateCollapsedPadding(false)
        // Cancels any earlier pending reset so only the newest one runs.
        animationJob?.cancel()
        animationJob = mainScope.launch { CollapseIconResetter(this@BubbleTranslateService, icon).run() }
    }

    /** Pads the icon on the side away from the edge while it rests. */
    fun updateCollapsedPadding(resting: Boolean) {
        // The resting pad is 8 dp in pixels, truncated: at density 2.75 it is 22. Otherwise it is
        // 0.
        val pad = if (resting) (8 * resources.displayMetrics.density).toInt() else 0
        // With alignLeft and pad 22, the padding is left 0 and right 22; with alignLeft false, it
        // is left 22 and right 0.
        collapsedView.collapsedIv.setPadding(if (alignLeft) 0 else pad, 0, if (alignLeft) pad else 0, 0)
    }

    /**
     * WindowManager.addView throws if the view already has a parent, which is why updateBubbleView
     * checks the parent first.
     */
    fun addOverlayView(view: View, params: WindowManager.LayoutParams) = windowManager.addView(view, params)

    /**
     * NOT_FOCUSABLE lets key input reach the app below, LAYOUT_NO_LIMITS allows positions partly
     * off screen, and TOP|START gravity makes x and y offsets from the top-left corner.
     */
    fun createLayoutParams(type: Int): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        type,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT,
    ).apply { gravity = Gravity.TOP or Gravity.START }

    /** Closes the bubble: every overlay view goes, and the app is told. */
    fun removeAllViews() {
        // If onServiceConnected never ran, nothing was added and there is no state to reset.
        if (!::windowManager.isInitialized) return
        // Only views that are currently attached are removed; the preference and the broadcast
        // then always follow.
        listOfNotNull(
            if (::collapsedView.isInitialized) collapsedView.root else null,
            translationChip?.root,
            menuView,
        ).filter { it.parent != null }.forEach { windowManager.removeView(it) }
        AppPreferences.setBubbleShowing(false)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_BUBBLE_CANCEL"))
    }

    /** The innermost node with text whose screen bounds hold (x, y). */
    fun findTextNode(node: AccessibilityNodeInfo, x: Int, y: Int, bounds: Rect): ViewNodeContent? {
        // bounds is overwritten with this node's screen rectangle; each child gets its own new
        // Rect, so the search below it never changes this one.
        node.getBoundsInScreen(bounds)
        if (!bounds.contains(x, y)) return null
        // Children are searched first, so the deepest match wins; the first child in order that
        // yields text ends the loop.
        for (i in 0 until node.childCount) {
            // Null children are skipped.
            val child = node.getChild(i) ?: continue
            findTextNode(child, x, y, Rect())?.let { return it }
        }
        val text = node.text?.toString()
        // A node that covers the point but has only blank text returns null, so its parent's loop
        // goes on to the next sibling.
        if (text.isNullOrBlank()) return null
        // Rect(bounds) makes a copy, so the result keeps these bounds even if the caller reuses
        // the bounds it passed.
        return ViewNodeContent(text, Rect(bounds), bounds.left, bounds.top)
    }

    companion object {
        /**
         * Holds the KProperty for moving, which isMoving passes to the delegate's getValue.
         */
        val movePropertyRefs: Array<KProperty<*>> = arrayOf(BubbleTranslateService::moving)

        @JvmStatic
        fun getOverlayType(): Int = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY

        @JvmStatic
        fun updateCollapsedLayout(service: BubbleTranslateService) =
            service.windowManager.updateViewLayout(service.collapsedView.root, service.collapsedViewParams)
    }
}
