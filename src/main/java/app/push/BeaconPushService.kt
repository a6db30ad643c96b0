package app.push

import app.beacon.BeaconSetup
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.context.GlobalContext

/** The app's push messages: the help's pushes (a conversation's or a chat's) go to the help's push router. */
class BeaconPushService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        BeaconSetup.init(this)
        GlobalContext.get().get<PushHandler>().handle(message.data)
    }
}
