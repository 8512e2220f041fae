/*
 * Binds each category's name into an item_category row and reports taps through the
 * OnClickCategory callback that the owner sets. The holders are plain anonymous ViewHolders, and
 * binding looks up txt_name again each time.
 */
package net.belnovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.model.CategoryModel;

/**
 * The category names. A tap hands the category on.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickCategory {
        void onClicked(CategoryModel categoryModel);
    }

    private Context context;
    private ArrayList<CategoryModel> listCategory;
    /**
     * Null until setOnClickCategory is called; taps before then do nothing.
     */
    private OnClickCategory onClickCategory;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> listCategory) {
        this.context = context;
        this.listCategory = listCategory;
    }

    public void setOnClickCategory(OnClickCategory onClickCategory) {
        this.onClickCategory = onClickCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass is needed because RecyclerView.ViewHolder is abstract; attachToRoot false
        // leaves adding the row to RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryModel categoryModel = listCategory.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_name)).setText(categoryModel.getName());
        // A new listener on each bind captures that position's category, so a recycled row reports
        // the category it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCategory != null)
                    onClickCategory.onClicked(categoryModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listCategory.size();
    }
}
