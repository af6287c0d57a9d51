/*
 * Runnable that assigns transition names pairwise from four parallel lists: for each index below
 * B, view C[i] gets name D[i] and view E[i] gets name F[i].
 */
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class f1_2 implements Runnable {
    public final int B;
    public final ArrayList C;
    public final ArrayList D;
    public final ArrayList E;
    public final ArrayList F;

    public f1_2(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.B = count;
        this.C = sourceViews;
        this.D = sourceNames;
        this.E = targetViews;
        this.F = targetNames;
    }

    /**
     * Each of the four lists needs at least B entries, or get throws IndexOutOfBoundsException.
     * With B of zero or less nothing is renamed, and entries at index B or beyond are left
     * untouched.
     */
    @Override
    public final void run() {
        for (int i = 0; i < this.B; i++) {
            View view = (View) this.C.get(i);
            String name = (String) this.D.get(i);
            ViewCompat.setTransitionName(view, name);
            ViewCompat.setTransitionName((View) this.E.get(i), (String) this.F.get(i));
        }
    }
}
