/*
 * Shows the user's plan details screen: onCreate sends a "shown" analytics event carrying where
 * the screen was opened from, then chooses a light or dark theme from the "isDark" extra. Six
 * views get SubscriptionPlanActionListener instances with indices 0 to 5, so each click is told
 * apart by index. The subscription LiveData from subscriptionRepository and the local planLiveData
 * are each observed through a SubscriptionPlanCallback. The login launcher is registered when the
 * object is built, and its result goes to ActivityResultHandler with index 3.
 */
package billing.pro

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import app.billing.FunctionObserver
import app.billing.PlanAdapter
import app.billing.PlanHolder
import app.billing.ProActivityBase
import app.billing.SubscriptionPlanActionListener
import app.billing.SubscriptionPlanCallback
import app.databinding.PlanDetailsLayoutBinding
import com.selrivio.ads_module.R
import handlers.ActivityResultHandler
import java.util.HashMap
import java.util.Locale
import injector.Injector

class SubscriptionPlan : ProActivityBase(1) {

    companion object {
        @JvmField
        var isDark = false
    }

    lateinit var binding: PlanDetailsLayoutBinding
    @JvmField
    var subscriptionTitle: String? = null
    @JvmField
    var planRepository: PlanAdapter? = null
    /**
     * Nullable and never assigned here, so the observer below is attached only if it is set before
     * onCreate.
     */
    @JvmField
    var subscriptionRepository: Injector? = null

    @JvmField
    val planLiveData = MutableLiveData<String>()

    /**
     * registerForActivityResult must run before the activity starts, and a property initializer
     * satisfies that.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))

    @JvmField
    val planHolder = PlanHolder(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = PlanDetailsLayoutBinding.inflate(layoutInflater)

        setContentView(binding.root)


        val paramsErrorDetail = HashMap<String, String?>().apply {
            intent?.apply {
                // Either branch puts the key, so the event always carries "pro_opened_from",
                // possibly null.
                if (getStringExtra("pro_opened_from") != null)
                    put("pro_opened_from", intent.getStringExtra("pro_opened_from"))
                else put("pro_opened_from", null)
            }
        }

        AnalyticsTracker.getInstance()?.track("event_app_user_plan_subscription_screen_shown", paramsErrorDetail)

        // Same theme rules as ProActivity: skipped for "scanner" apps, and light when extras are
        // missing.
        if (!resources.getString(R.string.app_name).lowercase(Locale.getDefault()).contains("scanner")) {
            try {
                val dark = intent.extras!!.getBoolean("isDark")
                isDark = dark
                Log.d("BillingEnabledActivity", "isDark = $isDark")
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


        // Each index picks the action for one view: icon 0, upgrade 1, email 2, WhatsApp 3, login
        // 4, Zoho support 5.
        binding.iconView.setOnClickListener(SubscriptionPlanActionListener(this, 0))
        binding.quickSupportInclude.upgradePlanButton.setOnClickListener(
            SubscriptionPlanActionListener(
                this,
                1
            )
        )

        binding.bottomCardInclude.emailAskButton.setOnClickListener(
            SubscriptionPlanActionListener(
                this,
                2
            )
        )
        binding.bottomCardInclude.whatsappAskButton.setOnClickListener(
            SubscriptionPlanActionListener(
                this,
                3
            )
        )

        binding.loginButton.setOnClickListener(SubscriptionPlanActionListener(this, 4))

        binding.bottomCardInclude.zohoSupportButton.setOnClickListener(
            SubscriptionPlanActionListener(
                this,
                5
            )
        )


        // A null repository or LiveData skips this observer without error.
        subscriptionRepository?.getSubscriptionLiveData()?.observe(this, FunctionObserver(SubscriptionPlanCallback(this, 0), 1))

        // Values posted to planLiveData reach the callback with index 2 while the screen is at
        // least started.
        planLiveData.observe(this, FunctionObserver(SubscriptionPlanCallback(this, 2), 1))
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * These overrides only call super, so the behaviour of ProActivityBase is unchanged.
     */
    override fun onSKUDetailsAvailable() {
        super.onSKUDetailsAvailable()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun purchase() {
        super.purchase()
    }


}
