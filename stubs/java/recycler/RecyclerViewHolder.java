// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package recycler;

import android.view.View;

public class RecyclerViewHolder {
    public final View itemView;

    public RecyclerViewHolder(View itemView) {
        // Unlike RecyclerView, accepts null.
        this.itemView = itemView;
    }
}
