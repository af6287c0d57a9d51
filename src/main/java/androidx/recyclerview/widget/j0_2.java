package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView's adapter under the short name the code uses, with its members under the short
 * names: a() the item count, c() the view type, f() binds, g() creates a holder, d() tells the
 * view all data changed.
 */
public abstract class j0_2 extends RecyclerView.Adapter<l1_2> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void f(l1_2 holder, int position);

    public abstract l1_2 g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(l1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final l1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
