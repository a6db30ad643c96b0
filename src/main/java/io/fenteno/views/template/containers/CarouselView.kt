/*
 * Shows a horizontally snapping carousel of template components, with optional page dots, autoplay
 * and wrap-around paging, and keeps the selected plan and presentation in step with the centred
 * tile. Setup builds the RecyclerView and adapter, then posts populateAdapter, which fills the
 * adapter list and calls drawViewPager to lay out the pager and create the indicator. Each bound
 * tile reports its child view back through childCreated, which fills children. The scroll listener
 * reacts each time a swipe or autoplay step settles: it realigns wrap-around positions, hides and
 * shows children, reapplies selection and logs events. In infinite mode the adapter list has one
 * extra tile at each end, and paddingOffset maps component indices onto adapter positions.
 */
package io.fenteno.views.template.containers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import io.fenteno.common.getDeviceType
import io.fenteno.ext.ComponentState
import io.fenteno.ext.PLYEvent
import io.fenteno.managers.PLYEventManager
import io.fenteno.models.PLYEventPropertyCarousel
import io.fenteno.views.computeHeight
import io.fenteno.views.computeWidth
import io.fenteno.views.getComponentView
import io.fenteno.views.isRightToLeft
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.template.PLYViewController
import io.fenteno.views.template.children.ImageView
import io.fenteno.views.template.children.LabelView
import io.fenteno.views.template.children.LottieView
import io.fenteno.views.template.children.VideoView
import io.fenteno.views.template.models.Carousel
import io.fenteno.views.template.models.Component
import io.fenteno.views.template.models.Label
import io.fenteno.views.template.views.PLYFrameLayout
import io.fenteno.views.template.views.PagerIndicator
import io.fenteno.views.template.views.FentenoView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CarouselView(
    override val context: Context,
    override val component: Carousel
) : ContainerView<Carousel>(context, component) {

    override val view: PLYFrameLayout = PLYFrameLayout(context)

    /**
     * Component last chosen by applySelectionOfChild; used to find the child to hide on the next
     * settle and to skip scrolls in selectedPlan and selectedPresentation when the wanted tile is
     * already selected.
     */
    private var selectedChild: Component? = null

    /**
     * Adapter position of the last settled tile; starting at -1 means the first idle settle is
     * always handled.
     */
    private var lastPosition = -1

    /**
     * Running autoplay loop, replaced on each restart so that only one loop scrolls the pager.
     */
    private var rotationJob: Job? = null

    /**
     * Assigned only in drawViewPager, which runs inside the posted populate step, so anything
     * reading it depends on that step having run.
     */
    private lateinit var pagerIndicator: PagerIndicator

    private lateinit var viewPager: RecyclerView

    private lateinit var adapter: Adapter

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private val snapHelper = PagerSnapHelper()

    /**
     * Set by the autoplay loop just before it scrolls, and read and cleared by the scroll listener
     * so automatic steps are not logged as swipes.
     */
    private var isAutomaticRotation = false

    /**
     * Binds one tile per entry in list; list and the two size fields are filled by populateAdapter
     * before notifyDataSetChanged, so the first bind already sees them.
     */
    class Adapter(
        private val carousel: Carousel,
        private val scope: CoroutineScope,
        val list: MutableList<Component> = mutableListOf(),
        private val childCreated: (FentenoView<*>) -> Unit,
        private val childClicked: (Component) -> Unit
    ) : RecyclerView.Adapter<Holder>() {
        /**
         * Measured width of the carousel view; used to resolve non-positive tile widths.
         */
        var containerWidth = 0
        /**
         * Gap between tiles in dp, converted with px() when margins are set.
         */
        var space = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Each holder wraps a bare FrameLayout; the real tile view is created per bind, not
            // per holder.
            val frameLayout = FrameLayout(parent.context)
            return Holder(frameLayout, carousel)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(
                list[position],
                position == list.lastIndex,
                containerWidth,
                space,
                scope,
                childCreated,
                childClicked
            )
        }

        override fun getItemCount() = list.size
    }

    class Holder(
        private val frameLayout: FrameLayout,
        private val carousel: Carousel
    ) : RecyclerView.ViewHolder(frameLayout) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(
            component: Component,
            isLast: Boolean,
            containerWidth: Int,
            space: Int,
            scope: CoroutineScope,
            childCreated: (FentenoView<*>) -> Unit,
            childClicked: (Component) -> Unit
        ) {
            val context = frameLayout.context
            // Falls back to an empty label so a component with no view still occupies a slot.
            val childView = frameLayout.getComponentView(component) ?: LabelView(context, Label())
            val componentView = childView.componentView

            // A non-positive tileWidth result is taken as an offset from the container: -40 with
            // containerWidth 360 gives 320, and 0 gives the full 360.
            val width = if (carousel.tileWidth != null) {
                componentView.computeWidth(carousel.tileWidth).let {
                    if (it > 0) it else it + containerWidth
                }
            } else {
                // Without tileWidth the tile uses its own style width, falling back to -1, the
                // MATCH_PARENT value.
                componentView.computeWidth(component.style().width, -1)
            }

            val height = componentView.computeHeight(component.style().height, -1)

            val layoutParams = RecyclerView.LayoutParams(width, height).apply {
                // Every tile gets a start margin and only the last also gets an end margin, so
                // with space 8 each gap, including both outer edges, is 8 dp.
                marginStart = space.px()
                marginEnd = if (isLast) space.px() else 0
            }
            frameLayout.layoutParams = layoutParams

            // Holders are recycled, so the view from an earlier bind must be removed before the
            // new one is added.
            frameLayout.removeAllViews()
            frameLayout.addView(componentView)
            // Reporting the child right after it is attached lets the carousel track it in
            // children before setup runs.
            childCreated(childView)

            componentView.layoutParams =
                FrameLayout.LayoutParams(
                    width,
                    componentView.computeHeight(
                        component.style().height,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

            // Only these six view kinds are set up here; any other child is added without a setup
            // call.
            when (childView) {
                is StackView -> childView.setup(frameLayout)
                is FrameView -> childView.setup(frameLayout)
                is LabelView -> childView.setup(frameLayout)
                is ImageView -> childView.setup(frameLayout)
                is LottieView -> childView.setup(frameLayout)
                is VideoView -> childView.setup(frameLayout)
            }

            if (context.getDeviceType() == "TV") {
                if (component.actions().isNotEmpty() && component.focusable != false) {
                    // On TV, a focused tile is scaled up and its actions are run on every focus change
                    componentView.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        (componentView.parent as ViewGroup?)?.clipToPadding = false
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus && component.style().alpha != 0F) {
                                animate().scaleX(1.05F).scaleY(1.05F).start()
                                elevation = 8.px().toFloat()
                            } else {
                                animate().scaleX(1F).scaleY(1F).start()
                                elevation = 0F
                            }
                            scope.launch {
                                component.actions().forEach { childView.startAction(it) }
                            }
                        }
                    }
                }
            }

            // Only tiles that carry actions become clickable.
            if (component.actions().isNotEmpty()) {
                componentView.setOnClickListener {
                    onTileClicked(component, childView, scope, childClicked, it)
                }
            }
        }

        private fun onTileClicked(
            component: Component,
            childView: FentenoView<*>,
            scope: CoroutineScope,
            childClicked: (Component) -> Unit,
            it: View
        ) {
            // A fully transparent tile runs no actions and triggers no selection; it only resets
            // its state to normal.
            if (component.style().alpha == 0F) {
                childView.updateState(ComponentState.normal)
            } else {
                scope.launch {
                    component.actions().forEach { childView.startAction(it) }
                }
                // Runs after the actions are launched, not after they finish; in this class the
                // callback scrolls the pager to the clicked tile.
                childClicked(component)
            }
        }
    }

    /**
     * Selection follows the indicator, not the scroll position: the component at currentItem is
     * selected, and the first action with a presentation vendor id and the first with a plan
     * vendor id are passed on, or null if there are none.
     */
    private suspend fun applySelectionOfChild(component: Carousel) {
        val componentToSelect = component.components().getOrNull(pagerIndicator.currentItem)
        selectedChild = componentToSelect
        PLYViewController.applySelectedForPresentation(
            componentToSelect,
            componentToSelect?.actions()
                ?.firstOrNull { it.presentationVendorId != null }?.presentationVendorId
        )
        PLYViewController.applySelectedForPlan(
            componentToSelect,
            componentToSelect?.actions()
                ?.firstOrNull { it.planVendorId != null }?.planVendorId
        )
    }

    /**
     * Each bind reports a child, so the contains check keeps a rebind of the same view from being
     * added twice.
     */
    private fun onChildCreated(fentenoView: FentenoView<*>, component: Carousel) {
        if (!children.contains(fentenoView)) {
            children.add(fentenoView)
            // Only the first child schedules the initial selection; later ones rely on the scroll
            // listener.
            if (children.size == 1) {
                launch {
                    // Apply the selection of the first child after a short delay
                    delay(200L)
                    applySelectionOfChild(component)
                }
            }
        }
    }

    private fun selectComponent(it: Component) {
        // The component index is shifted by paddingOffset to reach the adapter position; with
        // infinite paging, component 0 sits at position 1.
        val index = component.components().indexOf(it)
        if (index >= 0) {
            viewPager.scrollToPosition(index + paddingOffset())
        }
    }

    /**
     * Returns 1 only when populateAdapter has added the two wrap-around tiles, making the list
     * longer than the component list.
     */
    private fun paddingOffset(): Int =
        if (adapter.list.size > component.components().size) 1 else 0

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(parent: ViewGroup) {
        super.setup(parent)

        viewPager = RecyclerView(context)
        viewPager.layoutManager = layoutManager
        viewPager.id = View.generateViewId()

        adapter = Adapter(
            carousel = component,
            scope = this,
            childCreated = { onChildCreated(it, component) },
            childClicked = {
                selectComponent(it)
            }
        )

        snapHelper.attachToRecyclerView(viewPager)
        viewPager.adapter = adapter
        // Keeps up to one detached holder per component cached, so scrolled-away tiles are rebound
        // less often; each bind builds a new child view.
        viewPager.setItemViewCacheSize(component.components().size)
        view.addView(viewPager)
        view.layoutParams = ViewGroup.LayoutParams(
            view.computeWidth(component.style().width, ViewGroup.LayoutParams.MATCH_PARENT),
            view.computeHeight(component.style().height, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        val infiniteEnabled = component.infinite ?: false

        // Posted so the carousel has been laid out and view.width is known when populateAdapter
        // reads it as the container width.
        view.post {
            populateAdapter(this, infiniteEnabled)
        }

        // Seeds the event data with the first tile before any scroll settles.
        updateEvents(0)

        viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll is handled, once per new snapped position.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val currentPosition = layoutManager.getPosition(snapView)
                if (currentPosition == lastPosition) return

                // One-based index in children of the child selected before this settle, or 0 if
                // none matches; it is computed before selection changes and is what the swipe
                // event logs.
                val index = children.indexOfFirst { it.component == selectedChild } + 1
                if (infiniteEnabled) {
                    // With 3 components the list is [c3, c1, c2, c3, c1]: settling on 0 jumps to
                    // position 3, the real c3; settling on 4 jumps to position 1, the real c1; any
                    // other position p maps to indicator p - 1.
                    if (currentPosition == 0) {
                        viewPager.scrollToPosition(adapter.list.lastIndex-1)
                        pagerIndicator.setCurrentItem(component.components().lastIndex)
                    } else if (currentPosition == adapter.list.lastIndex) {
                        viewPager.scrollToPosition(1)
                        pagerIndicator.setCurrentItem(0)
                    } else {
                        pagerIndicator.setCurrentItem(currentPosition - 1)
                    }
                }
                // The old selection is hidden first, then the child at the indicator's item is
                // shown, before the selection is reapplied.
                children.firstOrNull { it.component == selectedChild }?.onHidden()
                children.getOrNull(pagerIndicator.currentItem)?.onDisplayed()

                launch {
                    applySelectionOfChild(component)
                }

                updateEvents(pagerIndicator.currentItem)

                //log event
                if (!isAutomaticRotation) {
                    PLYEventManager.newEvent(PLYEvent.CarouselSlideSwiped(index))
                }
                isAutomaticRotation = false

                lastPosition = currentPosition
            }
        })

        // Returning false leaves the touch to the RecyclerView; on finger lift autoplay restarts
        // so the next step waits a full interval after a manual swipe.
        viewPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (component.autoplay == true) {
                    rotationJob?.cancel()
                    rotationJob = startRotation()
                }
            }
            false
        }

        if (component.autoplay == true) {
            rotationJob = startRotation()
        }
    }

    private fun startRotation(): Job {
        // The view reads and scroll calls below need the main thread.
        return launch(Dispatchers.Main) {
            // Interval in milliseconds, 5000 when the template sets none.
            val interval = component.interval ?: 5000L
            val infinite = component.infinite == true // when false the rotation is stopped when the next item is 0

            if (!isActive) return@launch

            delay(interval)

            while (true) {
                // Stops the loop when no tile is snapped, for example before the list is
                // populated.
                val currentView = snapHelper.findSnapView(layoutManager) ?: break
                val currentPosition = layoutManager.getPosition(currentView)
                // Wraps to 0 after the last adapter position; in infinite mode itemCount includes
                // the two extra tiles.
                val nextItem = if (currentPosition < layoutManager.itemCount - 1) currentPosition + 1 else 0

                // Without infinite paging, autoplay stops at the last tile instead of wrapping.
                if (!isActive || (nextItem == 0 && !infinite)) {
                    cancel()
                    break
                }

                // The job runs on the main thread, so view reads and changes stay on it.
                withContext(Dispatchers.Main) {
                    isAutomaticRotation = true
                    if (nextItem == 0) {
                        // The jump back to the start is instant, and the indicator is reset by
                        // hand here.
                        viewPager.scrollToPosition(nextItem)
                        pagerIndicator.setCurrentItem(0)
                    } else {
                        viewPager.smoothScrollToPosition(nextItem)
                    }
                }

                if (!isActive) return@launch
                delay(interval)
            }
        }
    }

    companion object {
        private fun populateAdapter(mView: CarouselView, infiniteEnabled: Boolean) {
            // Static helper that works on the given instance; it runs once the carousel has a
            // measured width.
            if (isRightToLeft()) {
                mView.view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            if (mView.component.spaceBetweenTiles != null) {
                // Turning off clipping lets tile margins and content draw outside the pager's
                // padding box.
                mView.viewPager.clipChildren = false
                mView.viewPager.clipToPadding = false
                mView.adapter.space = mView.component.spaceBetweenTiles
            }

            mView.adapter.containerWidth = mView.view.width
            mView.adapter.list.clear()
            mView.adapter.list.addAll(mView.component.components())

            // Wrap-around tiles are only added when there are at least two components; the start
            // position 1 is the first real tile.
            if (infiniteEnabled && mView.component.components().size > 1) {
                mView.adapter.list.add(0, mView.component.components().last())
                mView.adapter.list.add(mView.component.components().first())
                mView.viewPager.scrollToPosition(1)
            }

            mView.adapter.notifyDataSetChanged()
            // Must run after the list is filled, since it creates the indicator with the component
            // count.
            mView.drawViewPager(mView.viewPager, mView.component)
        }
    }

    fun selectedPlan(planId: String) {
        val deviceType = context.getDeviceType()
        if (deviceType == "TV") return
        // No scroll when the selected tile already carries this plan.
        if (selectedChild?.actions()
                ?.any { action -> action.planVendorId == planId } == true) return;
        // Scrolls for every tile whose actions match, in order, each shifted by paddingOffset.
        component.components().forEachIndexed { index, component ->
            if (component.actions()?.any { action -> action.planVendorId == planId } == true) {
                viewPager.smoothScrollToPosition(index + paddingOffset())
            }
        }
    }

    /**
     * Same flow as selectedPlan, matching presentation vendor ids instead.
     */
    fun selectedPresentation(presentationId: String) {
        val deviceType = context.getDeviceType()
        if (deviceType == "TV") return
        if (selectedChild?.actions()
                ?.any { action -> action.presentationVendorId == presentationId } == true) return;
        component.components().forEachIndexed { index, component ->
            if (component.actions()?.any { action -> action.presentationVendorId == presentationId } == true) {
                viewPager.smoothScrollToPosition(index + paddingOffset())
            }
        }
    }

    /**
     * Pins the pager to the top and both sides with width from constraints; its bottom goes either
     * to the parent or to the indicator, depending on pageControl.
     */
    private fun drawViewPager(viewPager: RecyclerView, component: Carousel) {
        val set = ConstraintSet()
        set.clone(view)
        set.connect(viewPager.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(viewPager.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(viewPager.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.constrainWidth(viewPager.id, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainHeight(viewPager.id, ViewGroup.LayoutParams.MATCH_PARENT)

        pagerIndicator = PagerIndicator(context)
        pagerIndicator.id = View.generateViewId()
        pagerIndicator.setRecyclerView(viewPager)
        // Page count is the number of components, not the adapter size, so the wrap-around tiles
        // get no dots.
        pagerIndicator.setPageCount(component.components().size)
        pagerIndicator.setSnapHelper(snapHelper)

        if (component.pageControl != null) {
            pagerIndicator.setSelectedColor(
                component.pageControl.style().selectedColor.parseColor(Color.WHITE)
            )
            pagerIndicator.setUnselectedColor(
                component.pageControl.style().unSelectedColor.parseColor(
                    Color.LTGRAY
                )
            )
            displayPagerIndicator(set)
        } else {
            set.connect(viewPager.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        set.applyTo(view)
    }

    private fun displayPagerIndicator(set: ConstraintSet) {
        // "outside" places the dots 10 px below the pager and ends the pager at their top; any
        // other value lets the pager reach the parent bottom with the dots over it.
        if (component.pageControlPosition == "outside") {
            set.connect(
                pagerIndicator.id,
                ConstraintSet.TOP,
                viewPager.id,
                ConstraintSet.BOTTOM,
                10.px()
            )
            set.connect(viewPager.id, ConstraintSet.BOTTOM, pagerIndicator.id, ConstraintSet.TOP)
        } else {
            set.connect(viewPager.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        set.connect(pagerIndicator.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(pagerIndicator.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(
            pagerIndicator.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            10.px()
        )
        set.constrainWidth(pagerIndicator.id, ViewGroup.LayoutParams.MATCH_PARENT)
        set.constrainHeight(pagerIndicator.id, ConstraintSet.WRAP_CONTENT)

        // Added before drawViewPager calls applyTo, so the constraints for this id have a view to
        // act on.
        view.addView(pagerIndicator)
    }

    override fun draw() {
        super.draw()
        // Applies the min and max size bounds held by the base container after its own drawing.
        view.setParams(
            componentMinWidth,
            componentMaxWidth,
            componentMinHeight,
            componentMaxHeight
        )
    }

    private fun updateEvents(index: Int) {
        // The shared list is cleared first so it only ever holds this carousel's entry; the index
        // is stored one-based, so tile 0 is sent as 1.
        PLYEvent.carousels.clear()
        PLYEvent.carousels.add(
            PLYEventPropertyCarousel(
                index + 1,
                component.components().size,
                component.autoplay == true,
                1
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after cancelling leaves no job for a later touch to cancel.
        rotationJob?.cancel()
        rotationJob = null
    }

    override fun onHidden() {
        super.onHidden()
        // The job is cancelled but kept, so a later finger lift with autoplay on can still start a
        // new loop.
        rotationJob?.cancel()
    }
}
