package app.widget

/**
 * Request that makes a running widget session compose its content again (Glance's widget update
 * event); the multi-process session's delegate hands it to Glance's session as its update.
 */
object UpdateEvent
