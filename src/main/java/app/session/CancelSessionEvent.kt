package app.session

/**
 * Request that ends a widget session: a session handling it cancels its own coroutine. A
 * preview session sends it to itself once its previews are generated and cached.
 */
object CancelSessionEvent
