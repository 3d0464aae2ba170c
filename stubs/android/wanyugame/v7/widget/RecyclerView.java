package android.wanyugame.v7.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for a repackaged RecyclerView that no registry serves: it creates, binds and lays out
 * every item of its adapter in order, in its layout manager's orientation, and does so again when
 * the adapter's data changes. It neither scrolls nor recycles.
 */
public class RecyclerView extends LinearLayout {

    private LinearLayoutManager layoutManager;
    private g adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager.orientation == 0 ? HORIZONTAL : VERTICAL);
    }

    public void setAdapter(g adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.b(this, 0);
            adapter.b(holder, position);
            addView(holder.a, layoutManager.reverseLayout ? 0 : -1);
        }
    }

    /** The adapter: a() count, a(int) id, b(parent, type) create, b(holder, position) bind, c() data changed */
    public abstract static class g<VH extends z> {

        RecyclerView recyclerView;

        public abstract int a();

        public long a(int position) {
            return -1;
        }

        public abstract void b(VH holder, int position);

        public abstract VH b(android.view.ViewGroup parent, int viewType);

        public final void c() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    /** The view holder; a is the item's view */
    public abstract static class z {

        public final View a;

        public z(View itemView) {
            a = itemView;
        }
    }
}
