/*
 * Declares an empty class with no fields or methods.
 */
package com.samsung.android.sdk.mobileservice.profile;

public class Privacy {}
