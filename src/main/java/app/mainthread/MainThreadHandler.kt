/*
 * Builds a Handler on the main looper whose messages are asynchronous, so they are not held back
 * by sync barriers. From API 28 it calls createAsync; below that it uses the hidden constructor
 * with the async flag set. If that constructor does not exist, it falls back to a plain Handler.
 * The result is wrapped in MainHandlerWrapper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

internal abstract class MainThreadHandler {
    internal companion object {
        /**
         * Any exception from the reflective calls leaves this null instead of failing class
         * initialization.
         */
        private val mainHandler: MainHandlerWrapper? = runCatching {
            MainHandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        internal fun createMainHandler(looper: Looper) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> try {
                // hidden constructor taking looper, callback and the async flag
                val constructor: Constructor<Handler> = Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // This fallback handler is not asynchronous.
                Handler(looper)
            }
        }
    }
}
