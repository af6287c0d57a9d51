/*
 * Pairs a SearchProviderHelper with flag b, which its only constructor fixes at false.
 */
package androidx.fragment.app;

import search.SearchProviderHelper;

public final class g0_2 {
    public final SearchProviderHelper a;
    public final boolean b;

    public g0_2(SearchProviderHelper searchProviderHelper) {
        this.a = searchProviderHelper;
        this.b = false;
    }
}
