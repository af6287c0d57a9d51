/*
 * Supplies the supertypes of a function class based on its kind: the first two kinds each yield
 * one RuntimeInfo entry, and any other kind yields none.
 */
package functions.scope

import api.RuntimeInfo
import collections.Lists
import scopes.ClassMemberScope
import storage.WidgetShape

class FunctionClassSupertypes(storageManager: WidgetShape, containingClass: ReceiverCallback) :
    ClassMemberScope(storageManager, containingClass) {

    override fun getSupertypes(): List<*> {
        val descriptor = this.containingClass as ReceiverCallback
        // Ordinal 0 passes false and ordinal 1 passes true to RuntimeInfo.create.
        return when (descriptor.kind.ordinal) {
            0 -> listOf(RuntimeInfo.create(descriptor, false))
            1 -> listOf(RuntimeInfo.create(descriptor, true))
            else -> Lists.EMPTY
        }
    }
}
