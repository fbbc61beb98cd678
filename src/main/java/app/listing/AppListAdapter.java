/*
 * Binds a list of AppModel entries to item_app rows that show a name and an icon loaded through
 * Glide. Tapping a row opens the app's link through ClickHandler kind 0. context and apps must
 * both be set before the RecyclerView asks for the count or binds a row.
 */
package app.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.model.AppModel;

import java.util.List;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class AppListAdapter extends RecyclerAdapter
{
    public Context context;
    public List<AppModel> apps;

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.apps.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        final AppViewHolder appViewHolder = new AppViewHolder(view);
        appViewHolder.icon = view.findViewById(R.id.app_icon);
        appViewHolder.name = view.findViewById(R.id.app_name);

        return appViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder viewHolder, final int position) {
        final AppViewHolder holder = (AppViewHolder)viewHolder;
        holder.name.setText(this.apps.get(position).getName());
        final RequestManager requestManager = Glide.with(this.context);
        // The request targets a Drawable and loads into holder.icon; Glide replaces any earlier
        // request on the same recycled view.
        new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(this.apps.get(position).getIcon()).j().into(holder.icon);
        // Each bind installs a new listener that holds this position, so a recycled holder never
        // keeps the listener from its previous row.
        holder.itemView.setOnClickListener(new ClickHandler(position, this, 0));
    }
}
