/*
 * Holds the title and unit label views of one chapter row; ChapterAdapter fills both fields right
 * after construction.
 */
package app.listing;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

public final class ChapterViewHolder extends RecyclerViewHolder
{
    public TextView chapterTitle;
    public TextView unitLabel;

    public ChapterViewHolder(final View view) {
        super(view);
    }
}
