/*
 * Implements m_2 by forwarding each of its overrides to the scope that subclasses return from i().
 * The adapter adds no lookup logic of its own. h() unwraps chains of adapters to reach the scope
 * that does the work.
 */
package scopes

import gl.c_2
import scopes.g_2
import scopes.m_2
import ik.k_2
import xl.f_2
import app.sound.priority.i_2

abstract class AbstractScopeAdapter : m_2 {

    /**
     * b, c, d and g are final, so they always delegate. a, e and f stay open for subclasses to
     * override.
     */
    final override fun b(name: f_2, location: c_2?): i_2?
    {
        return i().b(name, location);
    }

    override fun a(kindFilter: g_2, nameFilter: k_2)
            : Collection<*> {
        return i().a(kindFilter, nameFilter);
    }

    override fun e(name: f_2, location: c_2?)
            : Collection<*> {
        return i().e(name, location);
    }

    override fun f(name: f_2, location: c_2?)
            : Collection<*> {
        return i().f(name, location);
    }

    final override fun c(): Set<*> {
        return i().c();
    }

    final override fun d(): Set<*> {
        return i().d();
    }

    final override fun g(): Set<*> {
        return i().g();
    }

    /**
     * Called again on every forwarded call, and up to twice in h().
     */
    abstract fun i(): m_2

    // Follows nested adapters down to the innermost scope.
    fun h(): m_2
    {
        // Recursion stops at the first scope that is not an AbstractScopeAdapter.
        return if (i() is AbstractScopeAdapter) {
            (i() as AbstractScopeAdapter).h()
        }
        else {
            i()
        }
    }

}
