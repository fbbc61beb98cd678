/*
 * Grid of subjects, each a cell with a name and an image loaded through Glide. A tap goes through
 * ClickHandler's default branch, which stores the position, then shows ad if one is loaded or
 * calls openBooks at once. After the ad closes or fails, AdDisplayCallback kind 1 clears ad, calls
 * loadAd again and opens the books screen. ad stays null until loadAd has been called and a load
 * succeeds.
 */
package app.listing;

import android.content.Context;
import android.content.Intent;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dravaro.a7thsolutions.activities.BooksActivity;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.model.SubModel;

import java.util.List;

public final class SubjectAdapter extends BaseAdapter
{
    /**
     * The tapped subject, not a bind position; getView's parameter of the same name shadows this
     * field.
     */
    public int position;
    public InterstitialAd ad;

    public Context context;
    public List<SubModel> subjects;

    /**
     * Passes the subject's id under "id" and its name under "subject"; position must still index
     * subjects when this runs.
     */
    public static void openBooks(final SubjectAdapter adapter) {
        final Intent intent = new Intent(adapter.context, BooksActivity.class);
        intent.putExtra("id", adapter.subjects.get(adapter.position).getId());
        intent.putExtra("subject", adapter.subjects.get(adapter.position).getName());
        adapter.context.startActivity(intent);
    }

    public void loadAd() {
        final AdRequest request = new AdRequest.Builder().build();
        // The result arrives asynchronously through AdLoadCallback kind 1, which sets ad on this
        // adapter.
        InterstitialAd.load(this.context, this.context.getString(R.string.interstitial_ad_unit_id), request, new AdLoadCallback(1, this));
    }

    @Override
    public int getCount() {
        return this.subjects.size();
    }

    @Override
    public Object getItem(final int n) {
        // Always null, like getItemId returning 0, so item data is only reachable through
        // subjects.
        return null;
    }

    @Override
    public long getItemId(final int n) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final Context context = this.context;
        // Only a missing cell is inflated; a recycled one is reused and its child views looked up
        // again.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid, viewGroup, false);

        final ImageView imageView = convertView.findViewById(R.id.grid_image);
        final TextView textView = convertView.findViewById(R.id.grid_text);
        final SubModel subModel = this.subjects.get(position);
        textView.setText(subModel.getName());
        final RequestManager requestManager = Glide.with(context);
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(subModel.getImage()).e().j().into(imageView);
        // Kind 3 reaches ClickHandler's default branch, which treats target as a SubjectAdapter.
        convertView.setOnClickListener(new ClickHandler(position, this, 3));

        return convertView;
    }
}
