/*
 * Relays a family of fragment callbacks up the fragment tree and to registered g0_2 entries. Every
 * event method first forwards the event to the parent fragment's manager dispatcher with recursive
 * set to true. It then walks this dispatcher's list, visiting an entry only when recursive is
 * false or the entry's b is true. Because g0_2 always sets b to false, forwarded calls visit no
 * entries, so entries run only on the dispatcher that first received the event. Only m does more
 * than null-check each visited helper: it removes the matching entry and hands the view on. Two
 * further constructors reuse the same fields to hold a single Animation or Animator.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import search.SearchProviderHelper;

public final class h0_2 {
    /**
     * Holds the CopyOnWriteArrayList of g0_2 entries when built from a manager, or an Animation
     * from that constructor. The event methods cast it to the list, so they throw on instances
     * built from the other constructors.
     */
    public final Cloneable a;
    /**
     * Holds the owning s0_2 manager, an Animator, or null when built from an Animation.
     */
    public final Object b;

    /**
     * The copy-on-write list lets the loops below iterate a snapshot, so entries added or removed
     * during a dispatch do not disturb it.
     */
    public h0_2(s0_2 owner) {
        this.a = new CopyOnWriteArrayList();
        this.b = owner;
    }

    /**
     * Called with a fragment and its view: ancestors hear about it first. Then each visited entry
     * whose helper is bound to this fragment is removed from the manager's dispatcher, and the
     * view is passed, with the helper's container, to d_2.l.
     */
    public final void m(z_2 fragment, View view, boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            // The parent's dispatcher gets recursive true, so only its entries with b set are
            // visited there.
            parentFragment.v().l.m(fragment, view, true);
        }
        // The iterator is a snapshot, so removing an entry from the same list inside the loop
        // neither skips the rest nor throws ConcurrentModificationException.
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                SearchProviderHelper helper = pendingChange.a;
                s0_2 manager = (s0_2) this.b;
                // The match is by identity between the helper's fragment and the given fragment.
                if (fragment == (z_2) helper.fragment) {
                    // Unregister the matching holder from the manager, then hand the view to the adapter.
                    h0_2 dispatcher = manager.l;
                    // The scan and removal lock the list object, so the size read, the index
                    // lookup and the removal happen as one step against other code that locks it.
                    synchronized ((CopyOnWriteArrayList) dispatcher.a) {
                        int size = ((CopyOnWriteArrayList) dispatcher.a).size();
                        for (int i = 0; i < size; i++) {
                            // Helpers are compared by reference, not by equals.
                            if (((g0_2) ((CopyOnWriteArrayList) dispatcher.a).get(i)).a == helper) {
                                ((CopyOnWriteArrayList) dispatcher.a).remove(i);
                                // Stops after the first removal; continuing would index up to the
                                // old size and overrun the now shorter list.
                                break;
                            }
                        }
                    }
                    androidx.viewpager2.adapter.d_2 adapter = (androidx.viewpager2.adapter.d_2) helper.adapter;
                    FrameLayout container = (FrameLayout) helper.container;
                    adapter.getClass();
                    // The adapter's getClass only null-checks it; the call itself is static and
                    // receives the view and container.
                    androidx.viewpager2.adapter.d_2.l(view, container);
                }
            }
        }
    }

    /**
     * Has the same shape as every event method below: the parent dispatcher first with true, then
     * the local entries. Here and in the rest, each visited entry's helper is only null-checked
     * through getClass.
     */
    public final void a(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.a(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                // getClass throws NullPointerException if an entry holds a null helper.
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Besides the shared pattern, reads P from manager.t before forwarding, so a null t throws
     * here.
     */
    public final void b(boolean recursive) {
        s0_2 manager = (s0_2) this.b;
        Context context = manager.t.P;
        z_2 parentFragment = manager.v;
        if (parentFragment != null) {
            parentFragment.v().l.b(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Same pattern as a(): ancestors first, then entries filtered by recursive.
     */
    public final void c(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.c(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void d(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.d(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Same pattern; with recursive true, an entry is visited only if its b is set.
     */
    public final void e(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.e(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void f(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.f(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Like b(), it also reads manager.t.P first, so a null t throws before anything is forwarded.
     */
    public final void g(boolean recursive) {
        s0_2 manager = (s0_2) this.b;
        Context context = manager.t.P;
        z_2 parentFragment = manager.v;
        if (parentFragment != null) {
            parentFragment.v().l.g(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void h(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.h(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Same pattern as a(); a null helper in any visited entry throws NullPointerException.
     */
    public final void i(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.i(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void j(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.j(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void k(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.k(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    public final void l(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.l(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Same pattern; the parent call runs before any local entry is visited, so ancestors always
     * see the event first.
     */
    public final void n(boolean recursive) {
        z_2 parentFragment = ((s0_2) this.b).v;
        if (parentFragment != null) {
            parentFragment.v().l.n(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.a).iterator();
        while (it.hasNext()) {
            g0_2 pendingChange = (g0_2) it.next();
            if (!recursive || pendingChange.b) {
                pendingChange.a.getClass();
            }
        }
    }

    /**
     * Stores only the Animation and leaves b null, so the event methods fail on this instance.
     */
    public h0_2(Animation animation) {
        this.a = animation;
        this.b = null;
    }

    /**
     * Stores only the Animator in b and leaves a null.
     */
    public h0_2(Animator animator) {
        this.a = null;
        this.b = animator;
    }
}
