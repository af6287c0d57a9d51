package com.samsung.scsp.framework.core.listeners;

/** Stands in for the cloud SDK's transfer progress listener. */
public interface ProgressListener {
    void onProgress(long transferred, long total);
}
