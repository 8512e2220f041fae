/*
 * Fills each item_latest cell, whose root view is itself the ImageView, with a Picasso load of the
 * wallpaper's url. Taps report the wallpaper and its position through ActionLatestOnClicked.
 * CategoryDetailActivity uses this adapter for a category's list.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.model.ImageModel;

/**
 * The wallpaper thumbnails of a grid. A tap hands the wallpaper and its position on.
 */
public class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ActionLatestOnClicked {
        void run(ImageModel imageLatest, int position);
    }

    private Context context;
    private ArrayList<ImageModel> listImages;
    private ActionLatestOnClicked actionClicked;

    public LatestAdapter(Context context, ArrayList<ImageModel> listImages) {
        this.context = context;
        this.listImages = listImages;
    }

    public void setActionClicked(ActionLatestOnClicked actionClicked) {
        this.actionClicked = actionClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_latest, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ImageModel imageModel = listImages.get(position);
        // The cast assumes the root of item_latest is an ImageView. Picasso cancels an earlier
        // request for the same view, so a recycled cell does not end up with an older image.
        Picasso.with(context).load(imageModel.url).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionClicked != null)
                    actionClicked.run(imageModel, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }
}
