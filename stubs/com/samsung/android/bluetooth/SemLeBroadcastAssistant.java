package com.samsung.android.bluetooth;

/**
 * Stand-in for the maker's platform LE Audio broadcast assistant (outside code, not in the
 * build). Only the support check the app calls: a platform without it has no broadcast
 * assistant.
 */
public final class SemLeBroadcastAssistant {
    private SemLeBroadcastAssistant() {
    }

    public static boolean isLeBroadcastAssistantSupported() {
        return false;
    }
}
