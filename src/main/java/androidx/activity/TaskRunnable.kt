/*
 * Runs one of many unrelated UI, billing, storage and database jobs: run() switches on taskType
 * and casts target to the type that branch needs, so pairing a taskType with the wrong kind of
 * target fails with ClassCastException. The runnable itself holds only the two constructor values,
 * and every job reads and changes state on its target. Branch 5 posts this same instance again on
 * each animation frame, so its target and taskType must stay fixed across runs. Branch 13 uses
 * refreshInvalidatedTables, which calls queryInvalidatedTableIds inside a transaction under the
 * database close lock and notifies observers only after that lock is released.
 */
package androidx.activity

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.y1_2
import androidx.databinding.e_2 as ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.room.InvalidationTracker
import androidx.viewpager.widget.ViewPager
import assetpacks.PackLocation
import assetpacks.PackScanner
import assetpacks.PackService
import assetpacks.PackStorage
import autoscroll.AutoScroller
import autoscroll.ListScrollCompat
import bottomsheet.SettlingTracker
import builders.SetBuilder
import callbacks.StorageCallback
import com.selrivio.ads_module.R as AdsModuleR
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.ads.mediationtestsuite.R
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem
import com.google.android.ads.mediationtestsuite.utils.i_2
import com.google.android.ads.mediationtestsuite.utils.p_2
import com.google.android.ads.mediationtestsuite.utils.logging.TestSuiteTabViewEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import dialogs.DialogAction
import drag.DragHelper
import drawable.ContainerDrawable
import drawer.DrawerDragCallback
import drawer.DrawerLayoutParams
import filters.ItemFilter
import fragments.ItemListFragment
import handlers.FailureHandler
import items.ConfigurationRow
import items.HeaderItem
import items.ItemGroup
import items.SelectableItem
import items.TestDeviceNotice
import logging.LogUtils
import support.menu.OptionsMenu
import pricing.SkuDetailsStore
import providers.LazyProvider
import scrolling.ScrollingScreen
import sets.ViewUtils
import sqlite.SimpleQuery
import sqlitehelper.OpenHelperConfig
import support.BillingResults
import support.BillingServiceConnection
import tasks.TaskListener
import toast.ToastHelper
import ui.KeyboardDismissHandler
import ui.PopupDialog
import ui.ToolbarMenuHost
import viewcompat.ViewAnimationCompat
import work.DeferredAction
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor

// Runs one of several bundled tasks on the given target, chosen by taskType.
class TaskRunnable(val target: Any, val taskType: Int) : Runnable {

    /**
     * Each value from 0 to 28 except 12 has its own branch; 12, negative values and values above
     * 28 fall into the else branch, which treats target as FirebaseAuth.
     */
    override fun run() {
        when (this.taskType) {
            0 -> {
                try {
                    val activity = this.target as ComponentActivity
                    // Only an IllegalStateException whose message is exactly the
                    // onSaveInstanceState text is swallowed, so a call that arrives after state
                    // saving is silently dropped; any other message is rethrown.
                    ComponentActivity.`access$001`(activity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(
                            e.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw e
                    }
                }
            }
            1 -> {
                val menuHost = this.target as ToolbarMenuHost
                val window: Window.Callback = menuHost.windowCallback
                val menu: Menu = menuHost.obtainMenu()
                // Updates are paused only when the menu is an OptionsMenu; a plain Menu is rebuilt
                // with no batching.
                val optionsMenu = if (menu is OptionsMenu) menu else null
                if (optionsMenu != null) {
                    optionsMenu.pauseUpdates()
                }
                // The menu is cleared first so the panel callbacks fill it from scratch, and
                // resumeUpdates sits in finally so updates resume even if a callback throws.
                try {
                    menu.clear()
                    // If either onCreatePanelMenu or onPreparePanel returns false, the half-built
                    // menu is cleared again, leaving an empty menu rather than a partial one.
                    if (!window.onCreatePanelMenu(0, menu) || !window.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    if (optionsMenu != null) {
                        optionsMenu.resumeUpdates()
                    }
                }
            }
            2 -> {
                val containerDrawable = this.target as ContainerDrawable
                containerDrawable.animate(true)
                containerDrawable.invalidateSelf()
            }
            3 -> {
                val appCompatTextView = this.target as y1_2
                appCompatTextView.n = null
                appCompatTextView.drawableStateChanged()
            }
            4 -> {
                val actionMenuView = (this.target as Toolbar).c
                if (actionMenuView != null) {
                    val presenter = actionMenuView.v
                    if (presenter != null) {
                        presenter.n()
                    }
                }
            }
            5 -> {
                val autoScroller = this.target as AutoScroller
                // Nothing runs while animating is false, so this branch stops re-posting itself
                // until something else sets the flag again.
                if (autoScroller.animating) {
                    // A pending reset restarts the timing: start and delta times become now and
                    // stopTime -1 means no stop has been requested yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val animation = autoScroller.scroller
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        animation.startTime = currentAnimationTimeMillis
                        animation.stopTime = -1L
                        animation.deltaTime = currentAnimationTimeMillis
                        animation.stopValue = 0.5f
                    }
                    val animation = autoScroller.scroller
                    // Scrolling ends once a stop was requested and the ramp-down time after it has
                    // passed, or once shouldAnimate() returns false.
                    if ((animation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > animation.stopTime + animation.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false
                    } else {
                        // A single ACTION_CANCEL (action 3) is sent to the target the first time
                        // scrolling proceeds after needsCancel is set, so the view drops any touch
                        // gesture it was tracking.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent =
                                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            autoScroller.target.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // deltaTime is 0 only if timing was never started, because the reset above
                        // sets it to the current animation time.
                        if (animation.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = animation.valueAt(now)
                        // Elapsed time is measured from the previous frame, and deltaTime is moved
                        // to now so the next frame measures only its own interval.
                        val elapsed = now - animation.deltaTime
                        animation.deltaTime = now
                        // Eased speed factor applied to the elapsed time and velocity
                        val easing = (value * 4.0f) + ((-4.0f * value) * value)
                        // For example, 16 ms elapsed, a factor of 1.0 and velocityY 2 give a
                        // scroll of 32 pixels; truncating to Int drops any fraction.
                        val delta = (elapsed.toFloat() * easing * animation.velocityY).toInt()
                        ListScrollCompat.scrollListBy(autoScroller.listView, delta)
                        val targetView = autoScroller.target
                        // Posting this same runnable on the next animation frame repeats the
                        // scroll until one of the stop conditions above clears animating.
                        ViewAnimationCompat.postOnAnimation(targetView, this)
                    }
                }
            }
            6 -> {
                (this.target as DragHelper).setDragState(0)
            }
            7 -> {
                val binding = this.target as ViewDataBinding
                synchronized(this) {
                    binding.i = false
                }
                // The loop polls until ViewDataBinding.q returns null, discarding every queued
                // entry before deciding how to continue.
                while (ViewDataBinding.q.poll() != null) {
                }
                // A detached root only gets the shared attach listener: removing it first keeps it
                // from being registered twice when this branch runs more than once.
                if (!(this.target as ViewDataBinding).j.isAttachedToWindow) {
                    val root = (this.target as ViewDataBinding).j
                    val listener = ViewDataBinding.r
                    root.removeOnAttachStateChangeListener(listener)
                    (this.target as ViewDataBinding).j.addOnAttachStateChangeListener(listener)
                } else {
                    (this.target as ViewDataBinding).k0()
                }
            }
            8 -> {
                val callback = this.target as DrawerDragCallback
                val edgeSize = callback.dragHelper.edgeSize
                val gravity = callback.gravity
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT, the only two sides this branch
                // handles.
                val isLeft = gravity == 3
                val drawerLayout: DrawerLayout = callback.drawerLayout
                val drawer: View?
                val targetLeft: Int
                if (isLeft) {
                    drawer = drawerLayout.e(3)
                    // A left drawer peeks by sitting edgeSize pixels into view: width 300 and
                    // edgeSize 20 give targetLeft -280.
                    targetLeft = (if (drawer != null) -drawer.width else 0) + edgeSize
                } else {
                    drawer = drawerLayout.e(5)
                    // A right drawer's left edge goes edgeSize pixels in from the layout's right
                    // edge: width 1080 and edgeSize 20 give 1060.
                    targetLeft = drawerLayout.width - edgeSize
                }
                // The drawer slides only if it is still hidden further than the peek position, so
                // a drawer already at or past it is left alone.
                if (drawer != null && ((isLeft && drawer.left < targetLeft) || (!isLeft && drawer.left > targetLeft)) && drawerLayout.i(
                        drawer
                    ) == 0
                ) {
                    val layoutParams =
                        drawer.layoutParams as DrawerLayoutParams
                    callback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.top)
                    layoutParams.isPeeking = true
                    drawerLayout.invalidate()
                    val otherLayout = callback.drawerLayout
                    // After the peek starts, the drawer on the opposite side is looked up so b can
                    // be applied to it.
                    val otherDrawer = otherLayout.e(if (callback.gravity == 3) 5 else 3)
                    if (otherDrawer != null) {
                        otherLayout.b(otherDrawer)
                    }
                    // Children receive a single ACTION_CANCEL so they drop their current gesture;
                    // setting t afterwards skips this dispatch on later runs while t stays true.
                    if (!drawerLayout.t) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            3,
                            0.0f,
                            0.0f,
                            0
                        )
                        val childCount = drawerLayout.childCount
                        for (index in 0 until childCount) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawerLayout.t = true
                    }
                }
            }
            9 -> {
                com.applovin.impl.sdk.c.f_2.q(this.target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            10 -> {
                (this.target as androidx.leanback.widget.q_2).requestLayout()
            }
            11 -> {
                val listener = (this.target as SearchEditText).j
                if (listener != null) {
                    ((listener as KeyboardDismissHandler).owner as SearchBar).javaClass
                }
            }
            13 -> {
                refreshInvalidatedTables()
            }
            14 -> {
                (this.target as ViewPager).setScrollState(0)
                (this.target as ViewPager).populate()
            }
            15 -> {
                val client = (this.target as BillingServiceConnection).client
                // The client state and service reference are reset before the timeout result is
                // logged and delivered, so code reacting to notifySetupResult already sees the
                // disconnected state.
                client.clientState = 0
                client.service = null
                client.logger.log(
                    com.bumptech.glide.d_2.S(
                        24,
                        6,
                        BillingResults.serviceTimeout
                    )
                )
                (this.target as BillingServiceConnection).notifySetupResult(BillingResults.serviceTimeout)
            }
            16 -> {
                val requestManager = this.target as com.bumptech.glide.m_2
                requestManager.e.g(requestManager)
            }
            17 -> {
                val activeResources = this.target as com.bumptech.glide.load.engine.c_2
                // The inner loop keeps handing each removed entry to b; the only exit is an
                // InterruptedException, after which the interrupt flag is set again so the
                // thread's owner can see it before returning.
                while (true) {
                    try {
                        while (true) {
                            activeResources.b(activeResources.d.remove() as com.bumptech.glide.load.engine.b_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            18 -> {
                // 130 scrolls to the bottom (focus down)
                (this.target as ScrollingScreen).binding.scrollView.fullScroll(130)
            }
            19 -> {
                Log.d("ProActivityLegacy", "running runnable")
                val skuDetails = SkuDetailsStore.getSkuDetails("monthly_subscription")
                // pricingLoaded becomes true if either the monthly or the annual details are
                // found; it is never reset to false here.
                if (skuDetails != null) {
                    (this.target as ProActivityLegacy).pricingLoaded = true
                    try {
                        (this.target as ProActivityLegacy).findViewById<TextView>(AdsModuleR.id.pricing_mo).text = skuDetails.b().toString() + "/mo"
                    } catch (e: Exception) {
                        (this.target as ProActivityLegacy).findViewById<TextView>(AdsModuleR.id.pricing_mo)
                            .setText(skuDetails.b().toString() + "/mo")
                    }
                }
                // A failure while setting the annual price is ignored, leaving the previous text
                // in place.
                val annualSkuDetails = SkuDetailsStore.getSkuDetails("annual_subscription")
                if (annualSkuDetails != null) {
                    (this.target as ProActivityLegacy).pricingLoaded = true
                    try {
                        (this.target as ProActivityLegacy).findViewById<TextView>(AdsModuleR.id.pricing_yr).text = annualSkuDetails.b().toString() + "/yr"
                    } catch (ignored: Exception) {
                    }
                }
                try {
                    // If either details object is missing, the !! throws inside this try and the
                    // catch only prints the trace, so the saving label keeps its old text and
                    // visibility.
                    if (annualSkuDetails!!.b() != null && skuDetails!!.b() != null) {
                        Log.d("ProActivityLegacy", "price month = " + skuDetails.c() * 12L)
                        Log.d("ProActivityLegacy", "price year = " + annualSkuDetails.c() * 12L)
                        val ratio: Double =
                            java.lang.Double.longBitsToDouble(annualSkuDetails.c()) / java.lang.Double.longBitsToDouble(
                                skuDetails.c() * 12L
                            )
                        Log.d("ProActivityLegacy", "%age = $ratio")
                        val activity: AppCompatActivity = this.target as ProActivityLegacy
                        // The label shows the ceiling of (1 - ratio) x 100: a ratio of 0.75 reads
                        // "25% saving" and 0.833 reads "17% saving".
                        activity.findViewById<TextView>(AdsModuleR.id.percent_saving).text =
                            Math.ceil((1.0 - ratio) * 100.0).toInt().toString() + "% saving"
                        (this.target as ProActivityLegacy).findViewById<View>(AdsModuleR.id.percent_saving)
                            .visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val proActivityLegacy = this.target as ProActivityLegacy
                // With no pricing found a toast asks the user to retry and the loading dialog
                // stays open; otherwise the dialog is dismissed only if it exists and is showing.
                if (!proActivityLegacy.pricingLoaded) {
                    ToastHelper.make(
                        proActivityLegacy,
                        "Pricing info could not be updated - please try again"
                    ).show()
                } else {
                    try {
                        if ((this.target as ProActivityLegacy).loadingDialog != null && (this.target as ProActivityLegacy).loadingDialog!!.isShowing) {
                            (this.target as ProActivityLegacy).loadingDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The media view is rebuilt in order: old children and the component API are dropped,
            // a new API is created from the stored constructor context, attached, and only then
            // initialized with the same constructor params and this view.
            20 -> {
                (this.target as MediaView).removeAllViews()
                (this.target as MediaView).mAdComponentViewApi = null
                (this.target as MediaView).mMediaViewApi = DynamicLoaderFactory.makeLoader(
                    (this.target as MediaView).mConstructorParams.context
                ).createMediaViewApi()
                (this.target as MediaView).attachAdComponentViewApi((this.target as MediaView).mMediaViewApi)
                (this.target as MediaView).mMediaViewApi.initialize(
                    (this.target as MediaView).mConstructorParams,
                    this.target as MediaView
                )
            }
            // The popup is dismissed before the activity's selection is reset.
            21 -> {
                ((this.target as DialogAction).dialog as PopupDialog).dismiss()
                val configurationItemDetailActivity =
                    (this.target as DialogAction).activity as ConfigurationItemDetailActivity
                ConfigurationItemDetailActivity.o(
                    configurationItemDetailActivity.f,
                    configurationItemDetailActivity.g
                )
                // Every item in h has its selected flag cleared before h is emptied, so no item
                // keeps a stale selection after leaving the list.
                val iterator = ((this.target as DialogAction).activity as ConfigurationItemDetailActivity).h.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SelectableItem).selected = false
                }
                ((this.target as DialogAction).activity as ConfigurationItemDetailActivity).h.clear()
                ((this.target as DialogAction).activity as ConfigurationItemDetailActivity).i.notifyDataSetChanged()
            }
            22 -> {
                (this.target as ConfigurationItemDetailActivity).i.notifyDataSetChanged()
            }
            23 -> {
                val fragment = this.target as ItemListFragment
                var group: ItemGroup? = null
                val mode = fragment.mode
                // mode 0 looks up an existing group by groupKey, and mode 1 builds a search group
                // over every value; any other mode leaves group null, so the !! below throws.
                if (mode == 0) {
                    group =
                        p_2.a().o(i_2.a.values).a.get(fragment.groupKey) as ItemGroup?
                } else if (mode == 1) {
                    group = ItemGroup(ArrayList(i_2.a.values), TestSuiteTabViewEvent.ViewType.SEARCH, R.string.gmts_search_title)
                }
                val configurationItems = group!!.configurationItems
                if (configurationItems != null) {
                    fragment.listItems.clear()
                    val listItems = fragment.listItems as ArrayList<Any>
                    val empty = configurationItems.isEmpty()
                    val viewType = group.viewType
                    val list: ArrayList<Any>
                    // An empty group shows a single header built from its view type instead of
                    // section lists.
                    if (empty) {
                        val header = HeaderItem(p_2.a().d(viewType))
                        list = ArrayList()
                        list.add(header)
                    } else {
                        list = ArrayList()
                        // The test-device notice is added only when p_2.a().e() is true, the
                        // device is not marked as a test device by either check, and the view is
                        // not the search tab.
                        if (p_2.a().e()) {
                            val context: Context = i_2.a()
                            if (!(p_2.d().e || context.getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0)
                                    .getBoolean("com.google.android.gms.ads.TEST_DEVICE", false))
                                && viewType != TestSuiteTabViewEvent.ViewType.SEARCH
                            ) {
                                list.add(TestDeviceNotice())
                            }
                        }
                        val missingComponents = ArrayList<ConfigurationRow>()
                        val configurationErrors = ArrayList<ConfigurationRow>()
                        val working = ArrayList<ConfigurationRow>()
                        // Each item goes into exactly one bucket, checked in order: j() true means
                        // missing components even if i() is also true, then i() true means
                        // working, and anything else is a configuration error.
                        for (item in configurationItems as List<ConfigurationItem>) {
                            val row = p_2.a().f(item)
                            if (item.j()) {
                                missingComponents.add(row)
                                continue
                            }
                            if (item.i()) {
                                working.add(row)
                                continue
                            }
                            configurationErrors.add(row)
                        }
                        // Each bucket is sorted by its rows' own ordering, and a bucket gets its
                        // header and rows only when non-empty, always in the order missing,
                        // errors, working.
                        Collections.sort(missingComponents)
                        Collections.sort(configurationErrors)
                        Collections.sort(working)
                        val missingComponentsHeader = HeaderItem(R.string.gmts_section_missing_components)
                        val configurationErrorsHeader = HeaderItem(R.string.gmts_section_configuration_errors)
                        val workingHeader = HeaderItem(R.string.gmts_section_working)
                        if (!missingComponents.isEmpty()) {
                            list.add(missingComponentsHeader)
                            list.addAll(missingComponents)
                        }
                        if (!configurationErrors.isEmpty()) {
                            list.add(configurationErrorsHeader)
                            list.addAll(configurationErrors)
                        }
                        if (!working.isEmpty()) {
                            list.add(workingHeader)
                            list.addAll(working)
                        }
                    }
                    listItems.addAll(list)
                    val adapter = fragment.adapter
                    // The adapter's current query is applied again so the rebuilt list is shown
                    // already filtered.
                    ItemFilter(adapter).filter(adapter.query)
                }
            }
            24 -> {
                // Any Exception from the wrapped runnable is logged as a warning and does not
                // leave run(); Errors are not caught.
                try {
                    (this.target as Runnable).run()
                } catch (e: Exception) {
                    LogUtils.warn("Executor", "Background execution failure.", e)
                }
            }
            25 -> {
                (this.target as DeferredAction).perform()
            }
            26 -> {
                val settlingTracker = this.target as SettlingTracker
                // posted is cleared first, before the settling check.
                settlingTracker.posted = false
                val dragHelper = (settlingTracker.behavior as BottomSheetBehavior<*>).M
                // When there is no drag helper or it has finished settling, D is called with the
                // target state only if L is 2; while the helper is still settling, the target
                // state is passed to settleTo again.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    val bottomSheetBehavior = settlingTracker.behavior as BottomSheetBehavior<*>
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.D(settlingTracker.targetState)
                    }
                } else {
                    settlingTracker.settleTo(settlingTracker.targetState)
                }
            }
            27 -> {
                val storage = this.target as PackStorage
                val iterator = (storage.packDirectories() as ArrayList<File>).iterator()
                while (iterator.hasNext()) {
                    val file = iterator.next()
                    // Directories whose contents cannot be listed are skipped entirely.
                    if (file.listFiles() != null) {
                        PackStorage.clean(file)
                        val version = PackStorage.latestVersion(file, false)
                        // When the newest version on disk differs from the current version, a
                        // stale.tmp marker is created inside that version's folder; failing to
                        // create it only logs a warning and the cleanup continues.
                        if (storage.versionSource.currentVersion() != version) {
                            val staleMarker = File(File(file, version.toString()), "stale.tmp")
                            try {
                                staleMarker.createNewFile()
                            } catch (e: IOException) {
                                PackStorage.logger.warn("Could not write staleness marker.", *arrayOf<Any>())
                            }
                        }
                        val children = file.listFiles()
                        val count = children!!.size
                        var index = 0
                        // Each child of the pack directory is cleaned after the marker step, so
                        // the marker is written before the per-version cleanup runs.
                        while (index != count) {
                            PackStorage.clean(children[index])
                            index++
                        }
                    }
                }
            }
            28 -> {
                val packScanner = this.target as PackScanner
                val service = (packScanner.serviceProvider as LazyProvider).get() as PackService
                val storage = packScanner.storage
                val packInfos = HashMap<String, Any>()
                val logger = PackStorage.logger
                val locations = HashMap<String, Any>()
                // The try wraps the whole loop, so an IOException stops the scan at that
                // directory, but packs already found are still synced below.
                try {
                    for (file in storage.packDirectories() as ArrayList<File>) {
                        val packPath = storage.packPath(file.name)
                        var location: PackLocation? = null
                        // A pack is recorded only if it has a path and an assets subdirectory; its
                        // location stores the canonical path of that folder.
                        if (packPath != null) {
                            val assetsDir = File(packPath, "assets")
                            if (assetsDir.isDirectory) {
                                location = PackLocation(packPath, assetsDir.canonicalPath)
                            } else {
                                logger.warn("Failed to find assets directory: %s", *arrayOf(assetsDir))
                            }
                        }
                        if (location != null) {
                            locations[file.name] = location
                        }
                    }
                } catch (e: IOException) {
                    logger.warn(
                        "Could not process directory while scanning installed packs: %s",
                        *arrayOf(e)
                    )
                }
                val names = locations.keys
                // Pack info is gathered only for packs that yielded a location, so directories
                // without assets are left out of the sync.
                for (name in names) {
                    packInfos[name] = storage.packInfo(name)
                }
                val task = service.syncPacks(packInfos)
                (task.f as com.bumptech.glide.manager.t_2).b0(
                    TaskListener(
                        ((packScanner.executorProvider as LazyProvider).get() as Executor),
                        StorageCallback(storage, 1)
                    )
                )
                task.r()
                (task.f as com.bumptech.glide.manager.t_2).b0(
                    TaskListener(
                        ((packScanner.executorProvider as LazyProvider).get() as Executor),
                        FailureHandler.instance
                    )
                )
                task.r()
            }
            else -> {
                val iterator = (this.target as FirebaseAuth).d.iterator()
                if (iterator.hasNext()) {
                    com.applovin.impl.sdk.c.f_2.q(iterator.next())
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * The close lock is held across the check and the query so the database is not closed
     * mid-read; it is released in finally on every path, including when an exception is caught.
     */
    private fun refreshInvalidatedTables() {
        val tracker = (target as InvalidationTracker)
        val lock = tracker.a.`getCloseLock$room_runtime_release`()
        lock.lock()

        var invalidatedTableIds: Set<Int> = emptySet()
        try {
            // The query runs only if c() returns true, the compareAndSet from true to false on f
            // succeeds and the database is not in a transaction; only one caller can win that
            // compareAndSet until f is set true again.
            if (tracker.c()) {
                if (tracker.f.compareAndSet(true, false)
                    && !tracker.a.inTransaction()
                ) {
                    val db = (tracker.a.getOpenHelper() as OpenHelperConfig).writableDatabase()

                    // The read happens inside its own transaction, and endTransaction in finally
                    // runs whether or not the query throws.
                    db.beginTransaction()
                    try {
                        invalidatedTableIds = queryInvalidatedTableIds()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        } catch (ex: IllegalStateException) {
            // An IllegalStateException or SQLiteException is logged and leaves the id set empty,
            // so no observer is notified for that run.
            Log.e(
                "ROOM",
                "Cannot run invalidation tracker. Is the db closed?",
                ex
            )
        } catch (ex: SQLiteException) {
            Log.e(
                "ROOM",
                "Cannot run invalidation tracker. Is the db closed?",
                ex
            )
        } finally {
            lock.unlock()
        }

        // Observers are notified after the close lock is released, while synchronized on tracker.k
        // so its contents are not changed during the loop.
        if (invalidatedTableIds.isNotEmpty()) {
            synchronized(tracker.k) {
                tracker.k.forEach { (_, wrapper) ->
                    (wrapper as androidx.room.p_2).a(invalidatedTableIds)
                }
            }
        }
    }

    /**
     * Reads the first column of every row flagged invalidated = 1 into a set, so a table id that
     * appears in several rows is kept once.
     */
    fun queryInvalidatedTableIds(): SetBuilder<Int> {
        val tracker = (target as InvalidationTracker)
        val invalidatedSet = SetBuilder<Int>()
        val cursor = tracker.a.query(
            SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
        )
        // use closes the cursor even if reading a row throws.
        cursor.use { rows ->
            while (rows.moveToNext()) {
                invalidatedSet.add(rows.getInt(0))
            }
        }
        ViewUtils.build(invalidatedSet)
        // h is executed only when at least one invalidated id was found; with an empty result
        // nothing further happens.
        if (invalidatedSet.isNotEmpty()) {
            (target as InvalidationTracker).h ?: throw IllegalStateException("Required value was null.")
            (target as InvalidationTracker).h ?: throw IllegalArgumentException("Required value was null.")
            (target as InvalidationTracker).h!!.execute()
        }
        return invalidatedSet
    }
}
