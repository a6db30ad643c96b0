/*
 * Shows the subscription offer screen: onCreate inflates the layout, records where the screen was
 * opened from and sends a "shown" analytics event, then makes the footer text tappable. It shows a
 * shimmer while data loads, picks a light or dark theme from the launching intent and builds a
 * Room LiveData of subscription benefits for the repository's language. Benefits, plans and
 * planLiveData are each observed through a FunctionObserver wrapping a ProActivityCallback, told
 * apart only by index. Clicks on the icon, the action button and the footer links go to
 * ProClickListener instances, each with its own index.
 */
package billing.pro

import analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import app.billing.ClickableLinkSpan
import app.billing.FunctionObserver
import app.billing.MultiTypeAdapter
import app.billing.ProActivityBase
import app.billing.ProActivityCallback
import app.billing.ProActivityHolder
import app.billing.ProActivityProvider
import app.billing.ProClickListener
import app.databinding.SubscriptionsLayoutBinding
import com.DalnoVo.model.SubsBenefitEntity
import com.DalnoVo.viewModel.SubscriptionViewModel
import com.selrivio.ads_module.R
import data.subscriptions.QueryCallable
import data.subscriptions.SubscriptionDao as SubscriptionDaoImpl
import app.adapter.PlanAdapter
import android.widget.Toast
import java.util.HashMap
import java.util.Locale
import holders.LanguageList
import injector.Injector
import androidx.lifecycle.o0_2

class ProActivity : ProActivityBase(0) {

    companion object {
        /**
         * Shared by every instance, and overwritten whenever onCreate reads the "isDark" extra.
         */
        @JvmField
        var isDark = false
        @JvmStatic
        fun trackEvent(eventName: String, paramsErrorDetail: HashMap<String, String?>?) {
            AnalyticsTracker.getInstance()?.track(eventName, paramsErrorDetail)
        }
    }

    lateinit var binding: SubscriptionsLayoutBinding

    @JvmField
    var benefit: SubsBenefitEntity? = null
    lateinit var subscriptionRepository: Injector
    @JvmField
    var billingHelper: PlanAdapter? = null
    @JvmField
    var viewHelper: MultiTypeAdapter? = null

    /**
     * Filled in onCreate with the single "pro_opened_from" entry and sent with the "shown" event.
     */
    val analyticsParams = HashMap<String, String?>()

    val viewModel: SubscriptionViewModel by viewModels()

    /**
     * The ProActivityProvider is only the initializer, so the value is built on first access;
     * extraProvider below differs only by index 0.
     */
    val provider by lazy(ProActivityProvider(this, 1))

    @JvmField
    val planLiveData = o0_2<String>()

    private val extraProvider by lazy(ProActivityProvider(this, 0))

    @JvmField
    var openedFrom: String = ""

    @JvmField
    val activityHolder = ProActivityHolder(this)

    /**
     * Maps 0 to index 2 and 1 to index 3, and any other value, negatives included, to 4; so
     * "Restore Plan" (2) gets 4, "T&C" gets 3 and "Privacy Policy" gets 2.
     */
    fun createPlanClickListener(index: Int): ProClickListener {
        return when (index) {
            0 -> ProClickListener(this, 2)
            1 -> ProClickListener(this, 3)
            else -> ProClickListener(this, 4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SubscriptionsLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.apply {
            // The field changes only when the extra is present, otherwise it stays "".
            intent.getStringExtra("pro_opened_from")?.let { openedFrom = it }
        }

        window.decorView.systemUiVisibility = 1030

        // The map stores the raw extra, so the key is present with a null value when the intent
        // lacks it.
        val paramsErrorDetail = analyticsParams.apply {
            intent?.apply {
                if (openedFrom != null)
                    put("pro_opened_from", intent.getStringExtra("pro_opened_from"))
                else put("pro_opened_from", null)
            }
        }

        trackEvent("event_app_subscription_screen_shown", paramsErrorDetail)


        // Without Play services the user sees a toast and the activity is finished.
        if (!resources.getBoolean(R.bool.play_services_enabled)) {
            Toast.makeText(this, "Subscription service is not available for this app", Toast.LENGTH_SHORT).show()
            finish()
        }

        val bottomLinkTv = binding.titleText
        val content = resources.getString(R.string.restore_plan_t_and_c_and_privacy_policy)
        // The flags overload of fromHtml needs API 24, so older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            bottomLinkTv.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            bottomLinkTv.text = Html.fromHtml(content)
        }

        val links = arrayOf(
            Pair("Restore Plan", createPlanClickListener(2)),
            Pair("T&C", createPlanClickListener(1)),
            Pair("Privacy Policy", createPlanClickListener(0)),
        )
        // Spans are laid over the rendered HTML text, not the raw resource markup.
        val spannable = SpannableString(bottomLinkTv.text)
        var startIndex = -1
        // Each link text is searched after the previous one
        for (link in links) {
            val span = ClickableLinkSpan(0, bottomLinkTv, link)
            // The link order must follow the text; for example, in "Restore Plan | T&C | Privacy
            // Policy" the first match is at 0, the next search starts at 1 and finds "T&C" at 15,
            // and its span covers 15 to 18 with the end excluded.
            startIndex = bottomLinkTv.text.toString().indexOf(link.first, startIndex + 1)
            spannable.setSpan(span, startIndex, link.first.length + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, taps would not reach the ClickableLinkSpan objects.
        bottomLinkTv.movementMethod = LinkMovementMethod.getInstance()
        bottomLinkTv.setText(spannable, TextView.BufferType.SPANNABLE)


        binding.shimmerLayout.let {
            it.isVisible = true
            it.startShimmer()
        }


        // Apps whose name contains "scanner" in any case skip theme selection; missing extras make
        // the !! throw, and the catch falls back to the light theme.
        if (!resources.getString(R.string.app_name).lowercase(Locale.getDefault()).contains("scanner")) {
            try {
                val dark = intent.extras!!.getBoolean("isDark")
                isDark = dark
                Log.d("ProActivity", "isDark = $isDark")
                if (!isDark) {
                    setTheme(R.style.LightTheme)
                } else {
                    setTheme(R.style.DarkTheme)
                }
            } catch (e: Exception) {
                setTheme(R.style.LightTheme)
                e.printStackTrace()
            }
        }

        LanguageList.applyLanguage(this)

        // Benefits stored for the repository's language
        val repository = viewModel.subscriptionRepository
        // A null dataSource leaves benefitLiveData null, and no benefit observer is attached.
        val dao = repository.dataSource
        val benefitLiveData = if (dao != null) {
            val daoImpl = dao as SubscriptionDaoImpl
            // Room binds placeholders from index 1; a null language binds SQL NULL, and "language
            // = NULL" matches no row.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM subsbenefitentity WHERE language=?", 1)
            val language = repository.language
            if (language == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, language)
            }
            // The query reruns whenever subsbenefitentity is invalidated; false means it does not
            // run inside a transaction.
            daoImpl.database.invalidationTracker.createLiveData(
                arrayOf("subsbenefitentity"),
                false,
                QueryCallable(daoImpl, query, 1)
            )
        } else {
            null
        }

        benefitLiveData?.observe(this, FunctionObserver(ProActivityCallback(this, 0), 0))


        // subscriptionRepository is lateinit, so it must be assigned before this line or the
        // access throws.
        subscriptionRepository.getPlans()?.observe(this, FunctionObserver(ProActivityCallback(this, 1), 0))


        planLiveData.observe(this, FunctionObserver(ProActivityCallback(this, 2), 0))


        binding.icon.setOnClickListener(ProClickListener(this, 0))



        binding.actionButton.setOnClickListener(ProClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this event can repeat, while the
        // "shown" event is sent once per onCreate.
        trackEvent("event_app_subscription_screen_init", null)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Set again each time focus returns, replacing the value applied in onCreate.
        if (hasFocus) window.decorView.systemUiVisibility = 5894
    }

    override fun onBackPressed() {
        // Back simply closes this screen.
        finish()
    }


}
