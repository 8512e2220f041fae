/*
 * Reads a CategoryModel from the intent and shows its listImages in a three-column grid through
 * LatestAdapter, so this screen fetches nothing itself. A tap is wrapped in an ActionClickItem and
 * run through BaseActivity. It then hands SlideImageActivity one bundle extra holding the whole
 * list, the tapped position and the category name.
 */
package net.belnovio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.belnovio.R;
import net.belnovio.adapter.LatestAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.model.ImageModel;

/**
 * The wallpapers of the category in the "cat_selected" extra, in the same grid as the Latest tab.
 */
public class CategoryDetailActivity extends BaseActivity {

    private CategoryModel categoryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        categoryModel = getIntent().getParcelableExtra("cat_selected");
        setTitle(categoryModel.getName());

        RecyclerView rvWallpapers = findViewById(R.id.rv_content);
        rvWallpapers.setLayoutManager(new GridLayoutManager(this, 3));
        // SpacesItemDecoration insets every side of each cell by this many pixels, so neighbouring
        // cells end up twice the spacing apart.
        rvWallpapers.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.spacing)));
        // The grid's own size does not change with its items, so RecyclerView can skip
        // re-measuring itself when they change.
        rvWallpapers.setHasFixedSize(true);

        LatestAdapter adapter = new LatestAdapter(this, categoryModel.listImages);
        adapter.setActionClicked(new LatestAdapter.ActionLatestOnClicked() {
            @Override
            public void run(final ImageModel imageLatest, final int position) {
                actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cat_selected", categoryModel);
                        bundle.putParcelable("key_wallapper", imageLatest);
                        // SlideImageActivity reads list_wp, key_position and key_title;
                        // cat_selected and key_wallapper are carried along, the latter holding the
                        // tapped image.
                        bundle.putParcelableArrayList("list_wp", categoryModel.listImages);
                        bundle.putInt("key_position", position);
                        bundle.putString("key_title", categoryModel.getName());

                        Intent i = new Intent(CategoryDetailActivity.this, SlideImageActivity.class);
                        i.putExtra("bundle", bundle);
                        startActivityForResult(i, 0);
                    }
                });
            }
        });
        rvWallpapers.setAdapter(adapter);
    }
}
