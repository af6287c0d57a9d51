package app.sound.priority

// The static, read-only table mapping each network communication key to its priority value.
internal object PriorityTable {

    // ============================================================================================
    // Network communication traffic.
    // A priority has a value between 0 and 2.
    val priorities
        = buildMap {
        // Keys with equal values tie. A repeated key would overwrite the earlier put, because
        // buildMap keeps the last value.
        put(NetworkCommunicationPrimary, 0)
        put(NetworkCommunicationSecondary, 0)
        put(NetworkCommunicationTertiary, 1)
        put(NetworkCommunicationQuaternary, 1)
        put(NetworkCommunicationQuinary, 2)
    }

}
