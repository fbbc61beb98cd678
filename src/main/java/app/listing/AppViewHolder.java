/*
 * Holds the icon and name views of one app row; AppListAdapter fills both fields right after
 * construction.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

public final class AppViewHolder extends RecyclerViewHolder
{
    public ImageView icon;
    public TextView name;

    public AppViewHolder(final View view) {
        super(view);
    }
}
