/*
 * Unit of work whose execute runs on its own CloudTask thread.
 */
package com.samsung.wearable.cloudhelper.basic

abstract class Request {

    abstract fun execute()
}
