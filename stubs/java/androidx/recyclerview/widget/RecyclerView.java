// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout holding one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public class RecyclerView extends LinearLayout {
    private RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
    }

    /**
     * Inflates and binds a new row for every item on each call, with no recycling or scrolling.
     */
    public void redraw() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }
}
