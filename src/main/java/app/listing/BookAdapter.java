/*
 * Grid adapter that shows books as item_grid cells, each with a title and a cover loaded through
 * Glide. Tapping a cell opens ChaptersActivity with the book's id and name through ClickHandler
 * kind 1. getItem always returns null and getItemId always returns 0, so callers must read books
 * directly.
 */
package app.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.model.BookModel;

import java.util.List;

public final class BookAdapter extends BaseAdapter
{
    public Context context;
    public List<BookModel> books;

    @Override
    public int getCount() {
        // Requires books to be set; an empty list yields an empty grid.
        return this.books.size();
    }

    @Override
    public Object getItem(final int n) {
        return null;
    }

    @Override
    public long getItemId(final int n) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final Context context = this.context;
        // A recycled cell is reused and only a missing one is inflated, so the child views are
        // looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, viewGroup, false);
        }
        final ImageView imageView = convertView.findViewById(R.id.grid_image);
        final TextView textView = convertView.findViewById(R.id.grid_text);
        final BookModel bookModel = this.books.get(position);
        textView.setText(bookModel.getBook());
        final RequestManager requestManager = Glide.with(context);
        // The cover loads into whichever ImageView this cell currently holds, replacing any
        // earlier load on a reused view.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(bookModel.getCover()).e().j().into(imageView);
        // The listener captures position at bind time and is replaced each time the cell is
        // rebound.
        convertView.setOnClickListener(new ClickHandler(position, this, 1));
        return convertView;
    }
}
