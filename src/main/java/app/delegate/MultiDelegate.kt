/*
 * Combines several unrelated callback roles in one class: each constructor sets a kind code and
 * fills the untyped owner and payload slots with the objects that role needs, and each method
 * casts those slots to the types it expects. A method therefore only works on an instance built
 * for its role. Roles include fragment-lifecycle subscription, recording method signatures,
 * replacing headers, posting chat updates on error, wrapping an image cache, and reacting to
 * load-balancer subchannel state.
 */
package app.delegate

import activitylistener.ActivityLifecycleSubscriber
import activitylistener.FragmentAttachListener
import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import balancer.ChannelHelper
import imagecache.ImageCache
import zoho.livechat.download.ErrorCallback
import app.chat.image.ChatSessionViewModel
import updates.ChatUpdate
import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback
import com.zoho.desk.conversation.pojo.ZDChat
import common.SignatureMapBuilder
import org.koin.core.Koin
import headers.HeadersBuilder
import io.grpc.Attributes
import io.grpc.ConnectivityState
import io.grpc.ConnectivityStateInfo
import io.grpc.EquivalentAddressGroup
import io.grpc.LoadBalancer
import kotlin.jvm.functions.Function1
import pair.KeyValuePair
import signature.MethodBuilder
import signature.MethodSignature
import signature.TypeRef
import app.tickets.MultiSpinner
import app.tickets.OnItemsSelectedListener
import text.StringUtils
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MultiDelegate : ActivityLifecycleSubscriber, OnItemsSelectedListener, ErrorCallback, ImageCache,
    LoadBalancer.SubchannelStateListener {
    // Selects which of the combined behaviours this instance serves.
    @JvmField
    val kind: Int
    /**
     * Role-dependent: a fragment callback, signature builder, header builder, comparator, helper,
     * view model or thread, depending on the constructor.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Role-dependent second object; its type must match the casts made by the role's methods.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Fills all three fields directly, so the caller must pass owner and payload types that match
     * the methods it will call.
     */
    constructor(kind: Int, owner: Any?, payload: Any?) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
    }

    constructor(koin: Koin) {
        kind = 11
        payload = koin
        owner = ConcurrentHashMap<Any, Any>()
    }

    /**
     * The flag is not stored, and the value must be a String because toString casts it for kind 6.
     */
    constructor(value: Any?, flag: Int) {
        kind = 6
        payload = value
        owner = null
    }

    constructor(builder: SignatureMapBuilder, className: String) {
        kind = 9
        owner = builder
        payload = className
    }

    /**
     * Owner starts null, and subscribe creates the fragment callback lazily on first use.
     */
    constructor(listener: FragmentAttachListener) {
        kind = 1
        payload = listener
    }

    /**
     * Owner records the thread that built the instance.
     */
    constructor(value: Any?) {
        kind = 10
        payload = value
        owner = Thread.currentThread()
    }

    /**
     * Kind 7 uses a fresh header builder as owner, which setHeader mutates.
     */
    constructor() {
        kind = 7
        owner = HeadersBuilder(2)
    }

    /**
     * Does nothing for non-fragment activities or before subscribe has created the callback.
     */
    override fun unsubscribe(activity: Activity?) {
        if (activity is FragmentActivity && owner != null) {
            activity.supportFragmentManager
                .unregisterFragmentLifecycleCallbacks(owner as FragmentManager.FragmentLifecycleCallbacks)
        }
    }

    /**
     * The callback is created once, with the first fragment activity seen, and reused for later
     * activities.
     */
    override fun subscribe(activity: Activity?) {
        if (activity is FragmentActivity) {
            if (owner == null) owner = FragmentLifecycleCallback(payload as FragmentAttachListener, activity)
            val manager = activity.supportFragmentManager
            // Unregistering first keeps repeated subscribe calls on the same manager from
            // registering the callback twice; false limits it to this manager's own fragments.
            manager.unregisterFragmentLifecycleCallbacks(owner as FragmentManager.FragmentLifecycleCallbacks)
            val callback = owner as FragmentManager.FragmentLifecycleCallbacks
            manager.registerFragmentLifecycleCallbacks(callback, false)
        }
    }

    /**
     * Runs the block to fill a MethodBuilder, then stores a MethodSignature under a JVM-style key;
     * an existing entry with the same key is overwritten.
     */
    fun addChunk(name: String, block: Function1<MethodBuilder, Unit>) {
        val signatures = (owner as SignatureMapBuilder).signatures
        val view = MethodBuilder(this, name)
        block.invoke(view)
        val className = payload as String
        val parameters = view.parameters
        val descriptors = ArrayList<String>(parameters.size)
        for (parameter in parameters) {
            descriptors.add((parameter as KeyValuePair).key as String)
        }
        val returnName = view.returnType.key as String
        val methodName = view.name
        val jvmDescriptor = methodName + '(' +
            descriptors.joinToString("") { if (it.length > 1) "L$it;" else it } + ')' +
            (if (returnName.length > 1) StringUtils.concat("L", returnName, ";") else returnName)
        val signatureKey = "$className.$jvmDescriptor"
        val returnInfo = view.returnType.value as TypeRef
        // Parameter TypeRefs are kept in the same order as the descriptor parts.
        val parameterInfo = ArrayList<TypeRef>(parameters.size)
        val iterator = parameters.iterator()
        while (iterator.hasNext()) {
            parameterInfo.add((iterator.next() as KeyValuePair).value as TypeRef)
        }
        signatures.put(signatureKey, MethodSignature(returnInfo, parameterInfo))
    }

    // Replaces every existing value of the header with the given one.
    fun setHeader(name: String, value: String?) {
        val headers = owner as HeadersBuilder
        // All validation runs before any mutation, so a rejected name or value leaves the headers
        // unchanged; characters below 0x20, DEL and anything above ASCII, such as 0xe9, are
        // rejected.
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        var i = 0
        for (index in 0 until name.length) {
            val charAt = name[index]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US, "Unexpected char %#04x at %d in header name: %s",
                        charAt.code, index, name
                    )
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (index in 0 until value.length) {
            val charAt = value[index]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US, "Unexpected char %#04x at %d in header value: %s",
                        charAt.code, index, value
                    )
                )
            }
        }
        // Names and values alternate in one list; after removing a matching pair, i -= 2 cancels
        // the step so the pair shifted into slot i is checked too.
        val namesAndValues = headers.namesAndValues
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
        namesAndValues.add(name)
        // Tabs and other control characters were already rejected, so trimming only strips leading
        // and trailing spaces.
        namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * The exception is ignored; only the chat held in payload is reported.
     */
    override fun onError(ex: Exception) {
        val event = ChatUpdate()

        event.chat = payload as ZDChat
        (owner as ChatSessionViewModel).chatUpdates.postValue(event)
    }

    override fun onItemsSelected(selected: BooleanArray) {
        var i = 0
        while (i < selected.size) {
            if (selected[i]) {
                Objects.toString((payload as MultiSpinner).adapter.getItem(i))
            }
            i++
        }
    }

    override fun values(): MutableCollection<Any?> {
        return (payload as ImageCache).values()
    }

    // Drops the first cached entry whose key the comparator treats as equal before caching.
    override fun put(p1: String?, p2: Bitmap?): Boolean {
        synchronized(payload as ImageCache) {
            // Elements of values() are cast to String and compared against the new key.
            val iterator: Iterator<*> = (payload as ImageCache).values().iterator()
            var keyToRemove: String? = null
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                // The comparator in owner defines equality, and only the first match is removed.
                if ((owner as Comparator<String?>).compare(p1, key) == 0) {
                    keyToRemove = key
                    break
                }
            }
            if (keyToRemove != null) {
                (payload as ImageCache).remove(keyToRemove)
            }
        }
        return (payload as ImageCache).put(p1, p2)
    }

    override fun get(p1: String?): Bitmap? {
        return (payload as ImageCache).get(p1)
    }

    override fun remove(p1: String?): Bitmap? {
        return (payload as ImageCache).remove(p1)
    }

    /**
     * Updates from a subchannel that is no longer the one mapped to its address group are ignored;
     * Attributes.EMPTY makes the lookup depend on addresses only.
     */
    override fun onSubchannelState(p1: ConnectivityStateInfo) {
        val helper = owner as ChannelHelper
        val subchannel = payload as LoadBalancer.Subchannel
        if (helper.subchannels.get(
                EquivalentAddressGroup(
                    subchannel.addresses.addresses,
                    Attributes.EMPTY
                )
            ) !== subchannel) {
            return
        }
        // Failure or idleness triggers name re-resolution, and idleness also asks for a new
        // connection.
        if (p1.state == ConnectivityState.TRANSIENT_FAILURE || p1.state == ConnectivityState.IDLE) {
            helper.balancerHelper.refreshNameResolution()
        }
        if (p1.state == ConnectivityState.IDLE) {
            subchannel.requestConnection()
        }
        // A subchannel in TRANSIENT_FAILURE keeps that state through CONNECTING or IDLE, so the
        // balancer only sees it change on READY, SHUTDOWN or a new failure.
        val subchannelStateInfo = ChannelHelper.getStateInfoRef(subchannel)
        if ((subchannelStateInfo.value as ConnectivityStateInfo).state == ConnectivityState.TRANSIENT_FAILURE &&
            (p1.state == ConnectivityState.CONNECTING || p1.state == ConnectivityState.IDLE)) {
            return
        }
        subchannelStateInfo.value = p1
        helper.updateBalancingState()
    }

    /**
     * Kind 6 returns the stored string; every other kind uses the default description.
     */
    override fun toString(): String {
        when (kind) {
            6        -> return payload as String
            else     -> return super.toString()
        }
    }
}
