package android.wanyugame.v7.widget;

import android.content.Context;

/**
 * Stand-in for the repackaged RecyclerView's linear layout manager: lays items out in one row
 * (orientation 0) or one column (1).
 */
public class LinearLayoutManager {

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    /** Whether it scrolls horizontally */
    public boolean a() {
        return orientation == 0;
    }

    /** Whether it scrolls vertically */
    public boolean b() {
        return orientation == 1;
    }
}
