/*
 * Declares a public class with no members or behaviour.
 */
package com.samsung.wearable.cloudhelper.basic

class CloudTaskManager
