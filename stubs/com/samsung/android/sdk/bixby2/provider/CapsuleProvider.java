/*
 * Stand-in for the voice assistant SDK's capsule provider: the shared state the app's action
 * registry and widget timer touch. F maps action names to their handlers, I is the lock a caller
 * waits on for a handler, J the action name it waits for, H whether an action is running. The
 * assistant that calls the provider belongs to the maker's platform and is never present here.
 */
package com.samsung.android.sdk.bixby2.provider;

import java.util.HashMap;

public final class CapsuleProvider {
    public static final HashMap F = new HashMap();
    public static final Object I = new Object();
    public static volatile String J;
    public static volatile boolean H;

    private CapsuleProvider() {
    }
}
