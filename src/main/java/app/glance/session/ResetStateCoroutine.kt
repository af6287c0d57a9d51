package app.glance.session

import android.content.Context

suspend fun resetStateCoroutine(context: Context) {
    // A new holder does the reset, and the shared instance is dropped only after it finishes.
    val holder = WidgetStateHolder(context)
    holder.reset()
    // Drop the shared instance so the next use starts fresh
    synchronized(WidgetStateHolder.lock) {
        WidgetStateHolder.instance = null
    }
}
