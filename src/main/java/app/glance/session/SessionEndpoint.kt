package app.glance.session

/**
 * A widget session that takes a widget's requests: runs the action lambda under a key
 * ([fetch]) and takes new widget options ([handle]).
 */
interface SessionEndpoint {
    suspend fun fetch(key: String)

    suspend fun handle(request: OptionsRequest)
}
