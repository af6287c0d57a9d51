package app.sound.priority

/** The kinds of network traffic the priority table ranks, from the first to the fifth. */
internal sealed interface NetworkCommunication

internal object NetworkCommunicationPrimary : NetworkCommunication

internal object NetworkCommunicationSecondary : NetworkCommunication

internal object NetworkCommunicationTertiary : NetworkCommunication

internal object NetworkCommunicationQuaternary : NetworkCommunication

internal object NetworkCommunicationQuinary : NetworkCommunication
