package com.samsung.scsp.framework.core.listeners;

/** Stands in for the cloud SDK's listener told when a request's call starts and closes (by its hash). */
public interface NetworkStatusListener {
    void onStarted(int hash);

    void onClosed(int hash);
}
