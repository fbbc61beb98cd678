// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);

    public void notifyDataSetChanged() {
        // Throws when unattached; the library then does nothing.
        recyclerView.redraw();
    }
}
