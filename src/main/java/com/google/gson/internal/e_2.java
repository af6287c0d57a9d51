package com.google.gson.internal;

/**
 * The account's access-token request: it marks which request a token response or error belongs
 * to (androidx.fragment.app.f_2 kinds 6 and 0 handle them).
 */
public final class e_2 {
}
