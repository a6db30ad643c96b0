package app.beacon

import store.BeaconPreferences
import android.content.SharedPreferences
import com.melvinia.beacon.internal.core.model.BeaconChatConfigApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import com.melvinia.beacon.model.PreFilledForm
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.UUID

/**
 * The in-app help's settings and user data, kept in its preferences (com.melvinia.beacon.prefs):
 * the beacon id, this device's id, the beacon's config as last loaded from the API, the user's
 * identity and the chat/push flags. BeaconApi.instance holds the one instance.
 */
open class SdkSettings(prefs: SharedPreferences) : BeaconPreferences(prefs) {

    @JvmField
    val preferences: SharedPreferences = prefs

    val sharedPreferences: SharedPreferences get() = prefs

    fun beaconId(): String = prefs.getStringOrEmpty(BEACON_ID)

    override fun getBeaconId(): String = beaconId()

    fun setBeaconId(beaconId: String) = prefs.edit().putString(BEACON_ID, beaconId).apply()

    /** Made once per install and kept. */
    fun deviceId(): String {
        val stored = prefs.getStringOrEmpty(DEVICE_ID)
        if (stored.isNotEmpty()) return stored
        val created = UUID.randomUUID().toString()
        prefs.edit().putString(DEVICE_ID, created).apply()
        return created
    }

    /**
     * The beacon's config as last loaded (an empty, invalid one before the first load), with the
     * colour the app set in place of the beacon's own.
     */
    val config: BeaconConfigApi
        get() {
            val loaded = prefs.getString(CONFIG, null)?.let { runCatching { configAdapter.fromJson(it) }.getOrNull() }
                ?: BeaconConfigApi()
            val color = prefs.getStringOrEmpty(COLOR_OVERRIDE)
            return if (color.isEmpty()) loaded else loaded.copy(display = loaded.display.copy(color = color))
        }

    fun saveConfig(config: BeaconConfigApi) = prefs.edit().putString(CONFIG, configAdapter.toJson(config)).apply()

    val contactFormConfig: ContactFormConfigApi get() = config.messaging.contactForm

    fun chatSettings(): BeaconChatConfigApi = config.messaging.chat

    fun isChatEnabled(): Boolean = config.messaging.chatEnabled

    fun isConversationsEnabled(): Boolean = config.messaging.showPreviousMessages

    fun isIdentified(): Boolean = !prefs.getBoolean(IS_VISITOR, true) && prefs.getStringOrEmpty(EMAIL).isNotEmpty()

    val userName: String? get() = prefs.getString(NAME, null)

    fun saveEmail(email: String) = prefs.edit().putString(EMAIL, email).apply()

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Stores the value, or removes the key for a null one. */
    override fun managePrefs(key: String, value: String?) {
        if (value == null) prefs.edit().remove(key).apply() else putString(key, value)
    }

    override fun setEmail(email: String) = saveEmail(email)

    override fun setSignature(signature: String) = putString(SIGNATURE, signature)

    /** Signs the user in with an e-mail address: no longer a visitor. */
    fun identify(email: String) {
        prefs.edit().putBoolean(IS_VISITOR, false).putString(EMAIL, email).apply()
    }

    fun appId(): String = prefs.getStringOrEmpty(APP_ID)

    /** The help session's token for the chat API; this device's id until the API gives one. */
    fun sessionToken(): String = prefs.getStringOrEmpty(SESSION_TOKEN).ifEmpty { deviceId() }

    /** What the app turned on or off in place of the beacon's own settings; null leaves it as set. */
    class ConfigOverrides(val messagingEnabled: Boolean?)

    fun configOverrides(): ConfigOverrides =
        ConfigOverrides(if (prefs.contains(MESSAGING_OVERRIDE)) prefs.getBoolean(MESSAGING_OVERRIDE, true) else null)

    /** The values the app asked the contact form to open with. */
    val prefilledForm: PreFilledForm
        get() = PreFilledForm(
            prefs.getStringOrEmpty(NAME),
            prefs.getStringOrEmpty(PREFILL_SUBJECT),
            prefs.getStringOrEmpty(PREFILL_MESSAGE),
            emptyMap(),
            emptyList(),
            prefs.getStringOrEmpty(EMAIL),
        )

    /** Clears what the app asked the form to open with, once a message went out. */
    fun setPrefilledForm(form: PreFilledForm) {
        prefs.edit().putString(PREFILL_SUBJECT, form.subject).putString(PREFILL_MESSAGE, form.message).apply()
    }

    /** What the user typed in the contact form and did not send. */
    var savedPrefilledForm: PreFilledForm
        get() = prefs.getString(SAVED_FORM, null)?.let { runCatching { formAdapter.fromJson(it) }.getOrNull() }
            ?: EMPTY_PREFILLED_FORM
        set(value) = prefs.edit().putString(SAVED_FORM, formAdapter.toJson(value)).apply()

    val chatSettings: BeaconChatConfigApi get() = chatSettings()

    fun getChatbotName(): String? = chatSettings().chatbotName

    /** The push token the app handed the help, if any. */
    fun pushToken(): String? = prefs.getString(PUSH_TOKEN, null)

    fun setPushRegistered(registered: Boolean) = prefs.edit().putBoolean(PUSH_TOKEN_REGISTERED, registered).apply()

    /** A secure beacon only chats with a user the app signed for. */
    fun isTokenRequired(): Boolean = config.messaging.authType == com.melvinia.beacon.internal.core.model.BeaconAuthType.secure

    /** The app's signature of the user, for a secure beacon. */
    fun token(): String? = prefs.getString(SIGNATURE, null)

    /** The help's session ends with a chat that starts: a new one begins on the next API call. */
    fun clearSession() = prefs.edit().remove(SESSION_TOKEN).apply()

    /** The e-mail a visitor gave in the chat identifies the user from then on. */
    fun addLocalEvent(email: String) = identify(email)

    /** The user's attributes that go with a new chat. */
    fun chatAttributes(): Map<String, String> = buildMap {
        prefs.getString(NAME, null)?.takeIf { it.isNotBlank() }?.let { put("name", it) }
        prefs.getString(EMAIL, null)?.takeIf { it.isNotBlank() }?.let { put("email", it) }
    }

    companion object {
        const val PUSH_TOKEN = "com.melvinia.beacon.PUSH_TOKEN"
        const val PUSH_TOKEN_REGISTERED = "com.melvinia.beacon.PUSH_TOKEN_REGISTERED"
        const val BEACON_ID = "com.melvinia.beacon.BEACON_ID"
        const val DEVICE_ID = "com.melvinia.beacon.DEVICE_ID"
        const val CONFIG = "com.melvinia.beacon.BEACON_CONFIG"
        const val IS_VISITOR = "com.melvinia.beacon.IS_VISITOR"
        const val EMAIL = "com.melvinia.beacon.EMAIL"
        const val NAME = "com.melvinia.beacon.NAME"
        const val SIGNATURE = "com.melvinia.beacon.SIGNATURE"
        const val APP_ID = "com.melvinia.beacon.APP_ID"
        const val COLOR_OVERRIDE = "com.melvinia.beacon.COLOR_OVERRIDE"
        const val PREFILL_SUBJECT = "com.melvinia.beacon.PREFILL_SUBJECT"
        const val PREFILL_MESSAGE = "com.melvinia.beacon.PREFILL_MESSAGE"
        const val SAVED_FORM = "com.melvinia.beacon.SAVED_FORM"
        const val SESSION_TOKEN = "com.melvinia.beacon.SESSION_TOKEN"
        const val MESSAGING_OVERRIDE = "com.melvinia.beacon.MESSAGING_ENABLED_OVERRIDE"

        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        private val configAdapter = moshi.adapter(BeaconConfigApi::class.java)
        private val formAdapter = moshi.adapter(PreFilledForm::class.java)
    }
}
