/*
 * Subclasses BaseActionProvider unchanged, adding only a DEFAULT_ACTION constant of zero.
 */
package com.samsung.accessory.obsato.core.bixbyroutine

import provider.BaseActionProvider

class RoutineActionProvider: BaseActionProvider() {
    companion object {
        const val DEFAULT_ACTION = 0
    }
}
