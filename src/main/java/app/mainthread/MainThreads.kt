package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

// Creates the dispatcher tied to the main thread looper.
internal object MainThreads {

    const val defaultMode
        = 0

    // The main thread choreographer; never assigned here.
    @Volatile
    private var choreographer
        : Choreographer? = null

    // A dispatcher backed by an asynchronous handler on the main looper, or null when it
    // cannot be created.
    private val mainThreadHandler: HandlerDispatcher? = runCatching {
        // Any failure here yields null rather than breaking initialization of this object.
        createAsyncHandler(
            Looper.getMainLooper()
        ).asCoroutineDispatcher()
    }.getOrNull()

    // Calls Handler.createAsync reflectively for the given looper.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // createAsync is static, so invoke takes a null receiver. It throws NoSuchMethodException
        // where the platform lacks the method.
        val handler = Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper)
        return handler as Handler
    }

}
