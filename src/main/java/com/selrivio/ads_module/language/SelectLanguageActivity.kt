/*
 * Shows a fixed list of eleven languages in a RecyclerView and lets the user pick one. English is
 * preselected unless a saved choice is loaded from SkuDetailsStore; in that case the saved item
 * replaces its matching entry and becomes selectedLanguage. onCreate also renders a preloaded
 * native ad into the tab layout and sets up the lazily created shared component holder. When
 * finishWithSelection runs, it shows a dialog, logs the choice, optionally starts the redirection
 * target and closes the activity. Immersive full-screen flags are set at creation and set again
 * whenever the window gains focus.
 */
package com.selrivio.ads_module.language

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import activitycomponent.ActivityUtils
import app.billing.MultiTypeAdapter
import ads.AdHelper
import ads.MultiClickListener
import analytics.Analytics
import com.pelteno.recover.deleted.messages.ActivityComponentImpl
import com.pelteno.recover.deleted.messages.SingletonComponent
import la.ApplicationContextModule
import com.selrivio.ads_module.R
import components.ComponentHolder
import app.databinding.TabbedListBinding
import dialogs.DialogManager as FragmentHelper
import kotlinx.coroutines.CoroutineScope
import language.select.StartActivityContinuation
import kotlinx.coroutines.launch
import language.select.SelectLanguageItem
import ads.applovin.AdRequest2
import selection.LanguageSelectionCallback as SelectionCallback
import app.crash.SkuDetailsStore
import app.subscription.BaseActivity
import app.subscription.BillingManager

/**
 * Implements the selection callback itself; onCreate sets it as the adapter's extra, so the
 * adapter holds a reference to this activity.
 */
class SelectLanguageActivity : BaseActivity(2), SelectionCallback{
    lateinit var languageAdapter: MultiTypeAdapter
    @JvmField
    var languages: ArrayList<SelectLanguageItem> = ArrayList()
    @JvmField
    val logTag = "SelectLanguageActivity"
    /**
     * Name of the screen to open after a selection, read from the intent extra; when it is null,
     * finishWithSelection only finishes.
     */
    private var redirectionClass: String? = null
    private lateinit var languageBinding: TabbedListBinding
    /**
     * Assigned in onCreate before anything reads it; finishWithSelection reads it, so calling that
     * first would throw UninitializedPropertyAccessException.
     */
    lateinit var selectedLanguage: SelectLanguageItem
    companion object {
        const val DEFAULT_CODE = 0
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageBinding = TabbedListBinding.inflate(layoutInflater)
        intent?.let {
            redirectionClass = it.getStringExtra("select_language_redirection_class")
        }
        setContentView(languageBinding.root)

        // Hides navigation at once; onWindowFocusChanged applies the full immersive set when focus
        // arrives.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        languageAdapter = MultiTypeAdapter(1)
        languageAdapter.extra = this

        // Declares that item changes never resize the RecyclerView, so it can skip a full relayout
        // on updates.
        languageBinding.recyclerView.setHasFixedSize(true)
        languageBinding.recyclerView.adapter = languageAdapter
        val list: ArrayList<SelectLanguageItem> = ArrayList()
        // The only item built with the selected flag set to true, which makes English the default.
        val englishLanguage = SelectLanguageItem(
            resources.getString(R.string.lan_English), R.drawable.flag_united_kingdom, "en", true
        )
        selectedLanguage = englishLanguage
        val hindi = SelectLanguageItem(
            resources.getString(R.string.lan_Hindi), R.drawable.flag_india, "hi", false
        )

        val arabic =SelectLanguageItem(
            resources.getString(R.string.lan_Arabic), R.drawable.flag_united_arab_emirates, "ar", false
        )
        val spanish = SelectLanguageItem(
            resources.getString(R.string.lan_Spanish), R.drawable.flag_spain, "es",false
        )
        val indonesian =  SelectLanguageItem(
            resources.getString(R.string.lan_Indonesia), R.drawable.flag_poland, "in",false
        )
        val german = SelectLanguageItem(
            resources.getString(R.string.lan_German), R.drawable.flag_germany, "de", false
        )
        val french = SelectLanguageItem(
            resources.getString(R.string.lan_French), R.drawable.flag_france, "fr", false
        )
        val portuguese = SelectLanguageItem(
            resources.getString(R.string.lan_Portuguese), R.drawable.flag_portugal, "pt", false
        )
        val japanese = SelectLanguageItem(
            resources.getString(R.string.lan_Japanese), R.drawable.flag_japan, "ja", false
        )
        val korean = SelectLanguageItem(
            resources.getString(R.string.lan_Korean), R.drawable.flag_korea, "ko", false
        )
        val vietnamese = SelectLanguageItem(
            resources.getString(R.string.lan_Vietnamese), R.drawable.flag_vietnam, "vi", false
        )
        // Adding languages in list
        list.add(englishLanguage)
        list.add(hindi)
        list.add(arabic)
        list.add(spanish)
        list.add(indonesian)
        list.add(german)
        list.add(french)
        list.add(portuguese)
        list.add(japanese)
        list.add(korean)
        list.add(vietnamese)
        val skuStore = SkuDetailsStore()
        // When a saved language exists, every default flag is cleared first, so the saved item
        // alone decides what is selected.
        val savedSelectLanguage = SkuDetailsStore.loadSelectedLanguage()
        savedSelectLanguage?.let { language ->
            list.forEach {
                it.isSelected = false
            }

            // Items match by languageCode only. For example, a saved "de" replaces list[5], and
            // that saved instance becomes selectedLanguage. If no code matches, every item stays
            // unselected while selectedLanguage is still English.
            list.forEachIndexed { index, selectLanguageItem ->
                if (selectLanguageItem.languageCode == language.languageCode) {
                    list[index] = language
                    selectedLanguage = language

                }
            }
        }
        // The whole list is swapped in before it is handed to the adapter, so the adapter never
        // sees the partly built list.
        languages = list
        languageAdapter.setData(languages)

        findViewById<View>(R.id.imvFullScreen)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.txtActivityTitle)!!.visibility = View.VISIBLE
        // The forward arrow in the title bar uses MultiClickListener with this activity and the
        // integer 1.
        findViewById<AppCompatImageView>(R.id.imvFullScreen)!!.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_forward))
        findViewById<AppCompatImageView>(R.id.imvFullScreen)!!.setOnClickListener(
            MultiClickListener(
                this, 1
            )
        )
        // Load native ad
        val level: Int? = 0
        val adContainer: LinearLayout? = languageBinding.tabLayout
        if (level == null) {
            throw NullPointerException("set level its null")
        }
        if (adContainer == null) {
            throw NullPointerException("set adcontainer its null, in case youre making a loading ad call make sure to set isCallForLoad as true in build of native template builder")
        }
        // The ad is placed into languageBinding.tabLayout; this call happens before the premium
        // check below.
        AdHelper.renderPreloadedNative(
            AdRequest2(
                1004,
                10002,
                level,
                this,
                adContainer
            )
        )
        // Premium users still go through the render call above, but nativeAdContainer is hidden
        // afterwards.
        if (BillingManager.isPremium()) {
            findViewById<LinearLayout>(R.id.nativeAdContainer)!!.visibility = View.GONE
        }

        // Lazily create the shared component holder from the application context
        val holder = synchronized(ActivityUtils::class.java) {
            if (ActivityUtils.componentHolder == null) {
                val appContext: Context? = applicationContext
                ActivityUtils.componentHolder =
                    ComponentHolder(ApplicationContextModule(appContext ?: this))
            }
            ActivityUtils.componentHolder
        }
        // The cast throws ClassCastException if the holder's component is not a
        // SingletonComponent.
        val activityComponent = ActivityComponentImpl(holder!!.component as SingletonComponent)

    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are applied only on gaining focus, so a window that regains focus after a
        // dialog goes back to full screen.
        if (hasFocus) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Order: show the dialog, log the two analytics events, start the redirection if one is set,
     * then finish.
     */
    override fun finishWithSelection() {
        FragmentHelper.getInstance().show(supportFragmentManager);
        Analytics.logEvent(
            "event_language_selection_done_button_pressed",
            logTag,
            "language_selection_done_btn_press"
        )
        // Logs the display name taken from resources, not the language code.
        Analytics.logEvent("event_selected_language", logTag, selectedLanguage.language)
        Log.d(logTag, "Selected Language: ${selectedLanguage.language}")
        redirectionClass?.let {
            // StartActivityContinuation is cast to a suspend block and run as the coroutine body
            // in lifecycleScope, with this activity, the class name and null.
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = StartActivityContinuation(this@SelectLanguageActivity, it, null) as suspend CoroutineScope.() -> Unit)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
    }
}
