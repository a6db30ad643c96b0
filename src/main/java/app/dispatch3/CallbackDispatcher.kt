/*
 * Implements many unrelated callback interfaces in one class, each method receiving the event and
 * handling it for the `payload` object. The constructor's `kind` number chooses the branch in the
 * methods that serve more than one role (`apply`, `execute`, `invoke`, `onFailure`,
 * `releaseOutputBuffer`), and that branch casts `payload` and sometimes the input to the types it
 * expects. The two constructor values are the only state, and neither is ever reassigned, so an
 * instance always behaves the same way. A `kind` paired with a `payload` of another type fails
 * with a `ClassCastException` at the first cast.
 */
package app.dispatch3

import ads.AdHelper
import analytics.Analytics
import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import auth.AuthUiException
import auth.IdentityResponse
import authdata.AuthOutcome
import authdata.LinkCredential
import authdata.MergeConflictException
import authimpl.AuthOutcomeImpl
import billing.pro.SubscriptionPlan
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.encoders.EncodingException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.selrivio.ads_module.R
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import handlers.ResponseHandler
import mapping.RowMapper
import metrics.HealthMetrics
import model.DeliveryContext
import providers.ProviderHandler
import app.subscription.BillingManager
import reporting.ErrorReporter
import app.auth3.AuthUiResult
import result.IntentRequiredException
import app.auth3.Resource
import scheduling.UploadRunner
import scheduling.UploadScheduler
import scheduling.WorkStarter
import screens.FormScreen
import signin.SignInHandler
import smartlock.SmartLockHandler
import persistence.EventStore
import persistence.StoreFunction
import store.MetadataEntry
import store.StoreTask
import sync.GuardedSection
import transport.UploadBackend
import transport.UploadRequest
import transport.UploadResponse
import ui.DoneListener
import util.CommonUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * One callback object for many callback types; [kind] selects the behaviour
 * and [payload] is the object the callback works on.
 */
class CallbackDispatcher(
    val payload: Any,
    val kind: Int,
) : InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<AuthUiResult?>,
    com.applovin.exoplayer2.e.a_2.d_2,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.i.k_2>,
    com.applovin.exoplayer2.m.m_2.b_2.a_2,
    OnUserEarnedRewardListener,
    OnFailureListener,
    DoneListener,
    Continuation<AuthOutcome, Any>,
    OnCompleteListener<Void>,
    GuardedSection<Any?>,
    StoreFunction,
    ListenerSet.Event<Player.Listener> {

    /**
     * Turns content committed by an input method into a `ContentInfoCompat` and sends it through
     * the view's receive-content pipeline. It returns true only when `performReceiveContent`
     * returns null, which means the view consumed all of it.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = payload as View
        var extras = opts
        // flag 1: the IME grants read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                // If the permission request throws, the content is refused and nothing reaches the
                // view.
                return false
            }
            // The platform `InputContentInfo` is put into the extras under the androidx key, so
            // receivers can get the original object back from the content's extras.
            val info = inputContentInfo.unwrap() as InputContentInfo
            // The extras are copied before the key is added, so the `Bundle` the caller passed in
            // is never changed.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val builder = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        val linkUri = inputContentInfo.linkUri
        builder.setLinkUri(linkUri)
        builder.setExtras(extras)
        // If the view returns any leftover content, the commit is reported as not handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Kind 16 performs one upload as a POST of gzip-compressed JSON and maps the outcome to
     * `UploadResponse(status, redirect URL, wait millis)`. Any other kind reads metadata rows from
     * a cursor into the map held in `payload` and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (kind) {
            16 -> {
                val backend = payload as UploadBackend
                val request = input as UploadRequest
                val url = request.url
                val tag = CommonUtils.logTag("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed here, so a 3xx status comes back with its `Location`
                // and the caller decides where to resend.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only opening and writing the body is guarded. Failures from reading the status
                // or the response body below propagate to the caller.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    CommonUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    CommonUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return UploadResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    CommonUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                } catch (e: IOException) {
                    CommonUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return UploadResponse(400, null, 0L)
                }

                val responseCode = connection.responseCode
                val statusTag = CommonUtils.logTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                CommonUtils.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                CommonUtils.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

                // Status 301, 302 and 307 skip to the `Location` branch. Any other status except
                // 200 returns that code with no URL and a wait of 0.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return UploadResponse(responseCode, null, 0L)
                    }
                    // The body is unzipped only when the server says it is gzip. Only the
                    // `nextRequestWaitMillis` field of the parsed JSON is kept in the response.
                    return connection.inputStream.use { inputStream ->
                        (if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream)
                            .use { stream ->
                                val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                                UploadResponse(responseCode, null, waitMillis)
                            }
                    }
                }
                val location = connection.getHeaderField("Location")
                return UploadResponse(responseCode, URL(location), 0L)
            }
            else -> {
                // Groups rows by event id: column 0 is the id, and columns 1 and 2 form one entry.
                // For example, rows (5,a,x), (5,b,y) and (7,a,x) give 5 → {(a,x),(b,y)} and 7 →
                // {(a,x)}. The cursor is read to its end but not closed here.
                val metadataByEvent = payload as MutableMap<Long, MutableSet<MetadataEntry>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var entries = metadataByEvent[eventId]
                    // A set is created only on the first row of each event id and stored at once,
                    // so later rows for that id add to the same set.
                    if (entries == null) {
                        entries = HashSet()
                        metadataByEvent[eventId] = entries
                    }
                    entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * A result code of -1 (RESULT_OK) only picks which toast is shown. Whether the login controls
     * are hidden depends on whether Firebase has a current user, not on the result code.
     */
    override fun onActivityResult(result: AuthUiResult?) {
        val plan = payload as SubscriptionPlan
        val resultCode = result?.resultCode
        val loggedIn = resultCode != null && resultCode == -1
        if (loggedIn) {
            Toast.makeText(plan, "Login successful", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(plan, "Something went wrong please try again!!", Toast.LENGTH_SHORT).show()
        }
        if (FirebaseAuth.getInstance().currentUser != null) {
            // When a user is signed in, `GONE` removes the button and heading from the layout.
            // When no one is signed in, `INVISIBLE` hides them but keeps their space.
            plan.binding.loginButton.visibility = View.GONE
            (plan.findViewById<View>(R.id.loginHeading) as TextView).visibility = View.GONE
            val analytics = Analytics.getInstance()
            if (analytics != null) {
                val user = FirebaseAuth.getInstance().currentUser!!
                val properties = hashMapOf("userEmail" to user.email)
                // Each property is written both as a Firebase user property and as a Yandex
                // profile attribute. If the email is null, `value!!` throws after the Firebase
                // write, and the catch prints the error, so no profile is reported.
                try {
                    val builder = UserProfile.newBuilder()
                    for ((key, value) in properties) {
                        analytics.firebaseAnalytics!!.setUserProperty(key, value)
                        val attribute = Attribute.customString(key)
                        builder.apply(attribute.withValue(value!!))
                    }
                    YandexMetrica.reportUserProfile(builder.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            plan.binding.loginButton.visibility = View.INVISIBLE
            (plan.findViewById<View>(R.id.loginHeading) as TextView).visibility = View.INVISIBLE
        }
    }

    /**
     * Logs the billing response for one acknowledged purchase as an analytics event. Code 0 logs
     * the success event, while code 6 and every other code log the error event. Only the final
     * branch adds the numeric `statusCode`.
     */
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        val purchase = payload as Purchase
        val message = android.support.v4.media.session.a_2.i("onAcknowledgePurchaseResponse, result", billingResult.debugMessage)
        Log.d(BillingManager.tag, message)
        when (billingResult.responseCode) {
            0 -> {
                try {
                    val params = HashMap<String, String?>()
                    params["token"] = purchase.purchaseToken
                    params["orderId"] = purchase.orderId
                    params["willAutoRenew"] = if (!purchase.isAutoRenewing) "false" else "true"
                    params["currentActivity"] = AdHelper.currentActivity.toString()
                    val analytics = Analytics.getInstance()
                    if (analytics != null) {
                        analytics.logEvent("event_subs_acknowledge_purchase", params)
                    }
                } catch (e: Exception) {
                    ErrorReporter.getInstance().log("onAcknowledgePurchaseResponse->" + e.message)
                }
            }
            6 -> {
                try {
                    val params = HashMap<String, String?>()
                    params["token"] = purchase.purchaseToken
                    params["orderId"] = purchase.orderId
                    params["willAutoRenew"] = if (!purchase.isAutoRenewing) "false" else "true"
                    params["currentActivity"] = AdHelper.currentActivity.toString()
                    val analytics = Analytics.getInstance()
                    if (analytics != null) {
                        analytics.logEvent("event_subs_acknowledge_error", params)
                    }
                } catch (e: Exception) {
                    ErrorReporter.getInstance().log("onAcknowledgePurchaseResponse->" + e.message)
                }
            }
            else -> {
                try {
                    val params = HashMap<String, String?>()
                    params["token"] = purchase.purchaseToken
                    params["orderId"] = purchase.orderId
                    params["willAutoRenew"] = if (!purchase.isAutoRenewing) "false" else "true"
                    params["statusCode"] = billingResult.responseCode.toString()
                    params["currentActivity"] = AdHelper.currentActivity.toString()
                    val analytics = Analytics.getInstance()
                    if (analytics != null) {
                        analytics.logEvent("event_subs_acknowledge_error", params)
                    }
                } catch (e: Exception) {
                    ErrorReporter.getInstance().log("onAcknowledgePurchaseResponse->" + e.message)
                }
            }
        }
    }

    /**
     * Each `kind` runs its work inside `store.inTransaction`. Kinds 17 and 19 return the
     * transaction's result cast to `Int` or `HealthMetrics`, and the others return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val store = payload as EventStore
                // The cutoff is the current clock time minus the configured clean-up age. For
                // example, a time of 1,000,000 and an age of 600,000 give 400,000, which is passed
                // with the store into the transaction.
                val cutoff = (store.clock as Clock).time - store.config.cleanUpAge
                return store.inTransaction(com.applovin.exoplayer2.a.j_2(store, cutoff, 1)) as Int
            }
            18 -> {
                val store = (payload as UploadRunner).metricsCounter as EventStore
                // The result of this transaction is ignored, and the branch always returns null.
                store.inTransaction(StoreTask(store, 0))
                return null
            }
            19 -> {
                val store = payload as EventStore
                val mapper = RowMapper(2)
                // An empty map and `RowMapper(2)` are handed, with the query over
                // `log_event_dropped`, to the transaction, whose result must be a `HealthMetrics`.
                val droppedCounts = HashMap<Any?, Any?>()
                return store.inTransaction(
                    com.applovin.impl.mediation.debugger.ui.a.g_2(
                        store,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        droppedCounts,
                        mapper,
                        7
                    )
                ) as HealthMetrics
            }
            else -> {
                val starter = payload as WorkStarter
                val store = starter.eventStore as EventStore
                // Each `DeliveryContext` the transaction returns is passed to the scheduler with
                // the arguments 1 and false, in iteration order.
                for (context in store.inTransaction(com.applovin.exoplayer2.i.n_2(11)) as Iterable<DeliveryContext>) {
                    (starter.scheduler as UploadScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Forwards the done event to the form so it submits.
     */
    override fun onDone() {
        (payload as FormScreen).submit()
    }

    /**
     * `ListenerSet` calls this once for each registered player listener, and `kind` picks the
     * notification. Kind 26 reads the player's metadata at the moment each listener is notified
     * rather than using a stored copy. Any `kind` not listed is treated as a device-info change.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            24 -> listener.onMediaMetadataChanged(payload as MediaMetadata)
            25 -> listener.onVideoSizeChanged(payload as VideoSize)
            26 -> listener.onMediaMetadataChanged((payload as Player).mediaMetadata)
            27 -> listener.onMetadata(payload as Metadata)
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            28 -> listener.onCues(payload as List<Cue>)
            else -> listener.onDeviceInfoChanged(payload as DeviceInfo)
        }
    }

    /**
     * Converts the result of a credential save into a `Resource`. Success carries the handler's
     * existing response. A resolvable failure becomes an `IntentRequiredException` with request
     * code 100 and the resolution intent. Any other failure is wrapped in an `AuthUiException`
     * with code 0.
     */
    override fun onComplete(task: Task<Void>) {
        val handler = payload as SmartLockHandler
        if (task.isSuccessful) {
            handler.setResult(Resource.success(handler.response))
        } else if (task.exception is ResolvableApiException) {
            val exception = task.exception as ResolvableApiException
            handler.setResult(Resource.error(IntentRequiredException(100, exception.resolution)))
        } else {
            Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.exception)
            handler.setResult(Resource.error(AuthUiException(0, "Error when saving credential.", task.exception)))
        }
    }

    /**
     * Kind 9 wraps the exception in an `AuthUiException` with code 2 and the matching friendly
     * message, built into an error intent. Kinds 10 and 13 publish the exception as an error
     * result.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            9 -> (payload as KickoffActivity).p(
                0,
                IdentityResponse.errorIntent(AuthUiException(2, CommonUtils.friendlyErrorMessage(2), e))
            )
            10 -> (payload as SignInHandler).setResult(Resource.error(e))
            13 -> (payload as ProviderHandler).setResult(Resource.error(e))
            else -> {
                val handler = payload as ResponseHandler
                // A merge conflict goes to `handleMergeConflict` with its conflict data instead of
                // becoming a plain error result.
                if (e is MergeConflictException) {
                    handler.handleMergeConflict(e.conflictData)
                } else {
                    handler.setResult(Resource.error(e))
                }
            }
        }
    }

    /**
     * Only logs the reward event; nothing is granted here.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        AdHelper.logDebug(AdHelper.TAG, "onUserEarnedReward")
    }

    /**
     * If the previous step succeeded, links the stored credential to the user in the outcome and
     * returns whatever that link call returns. If it failed, the failed task itself is returned,
     * so the next step still sees the original failure.
     */
    override fun then(task: Task<AuthOutcome>): Any {
        val credential = payload as LinkCredential
        return if (task.isSuccessful) {
            (task.result as AuthOutcomeImpl).user.linkCredential(credential)
        } else {
            task
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        com.applovin.exoplayer2.m.m_2.a(payload as com.applovin.exoplayer2.m.m_2, display)
    }

    /**
     * Kind 5 passes the buffer to a static call together with `payload`. Any other kind calls
     * `payload`'s own method with it.
     */
    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.i.k_2) {
        when (kind) {
            5 -> com.applovin.exoplayer2.i.c_2.a(payload as com.applovin.exoplayer2.i.c_2, outputBuffer)
            else -> (payload as com.applovin.exoplayer2.i.d_2).a(outputBuffer)
        }
    }

    /**
     * The conversion is left entirely to `payload`, and its result is returned unchanged.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (payload as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }
}
