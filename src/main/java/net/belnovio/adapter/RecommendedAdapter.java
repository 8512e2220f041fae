/*
 * Shows each recommended app's name and a Picasso-loaded icon in an item_recommended row. A tap
 * fires an ACTION_VIEW intent on the app's link, so whichever installed app handles that URI opens
 * it.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.belnovio.R;
import net.belnovio.model.RecommendedModel;

/**
 * The recommended apps, icon and name. A tap opens the app's link.
 */
public class RecommendedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecommendedModel> listRecommended;

    public RecommendedAdapter(Context context, List<RecommendedModel> listRecommended) {
        this.context = context;
        this.listRecommended = listRecommended;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommended, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecommendedModel recommendedModel = listRecommended.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(recommendedModel.name);
        // The icon field holds a link; Picasso fetches it off the main thread and sets the image
        // on img_icon when it arrives.
        Picasso.with(context).load(recommendedModel.icon).into((ImageView) holder.itemView.findViewById(R.id.img_icon));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the parsed link.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recommendedModel.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listRecommended.size();
    }
}
