/*
 * Shows the latest wallpapers as a three-column grid fetched as JSON from the configured latest
 * URL, and opens a slide viewer for the tapped image. onCreateView sets up the grid, installs the
 * adapter over an empty list and starts the first fetch; a swipe-down clears the grid and fetches
 * again. GetLatestTask reads the body off the main thread, then on the main thread parses it with
 * Gson into listImages and updates the progress, error and refresh views. Clicks go through the
 * host BaseActivity as an ActionClickItem, and the whole loaded list travels with the intent.
 */
package net.belnovio.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.activity.BaseActivity;
import net.belnovio.activity.SlideImageActivity;
import net.belnovio.adapter.LatestAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.api.ListLatestResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.model.ImageModel;
import net.belnovio.utils.JsonUtils;

public class LatestFragment extends Fragment {

    private RecyclerView rvWallpapers;
    private LatestAdapter adapter;
    private ArrayList<ImageModel> listImages;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListLatestResponse listLatestResponse;
    private View linearProgress, linearError;
    private BaseActivity act;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_basic, container, false);
        // The cast throws ClassCastException unless the host is a BaseActivity.
        act = (BaseActivity) getActivity();
        swipeRefreshLayout = v.findViewById(R.id.swiperefresh);
        linearProgress = v.findViewById(R.id.linear_progress);
        linearError = v.findViewById(R.id.linear_error);
        rvWallpapers = v.findViewById(R.id.rv_content);

        // listImages and adapter are assigned below, but onRefresh only fires after a swipe, once
        // onCreateView has returned.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps stale thumbnails off screen during the reload.
                listImages.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        // Three columns filled row by row, so adapter position 5 is the third tile of the second
        // row.
        rvWallpapers.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The spacing dimension is converted to whole pixels for the item decoration that puts
        // gaps between tiles.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        rvWallpapers.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rvWallpapers.setHasFixedSize(true);

        listImages = new ArrayList<>();

        setAdapterToListview();
        fetchData();
        return v;
    }

    private void setAdapterToListview()
    {
        // The adapter wraps the same listImages that each fetch refills in place.
        adapter = new LatestAdapter(getActivity(), listImages);
        adapter.setActionClicked(new LatestAdapter.ActionLatestOnClicked() {
            @Override
            public void run(final ImageModel imageLatest, final int position) {
                act.actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        Bundle bundle = new Bundle();
                        // A new CategoryModel with only its name set to the latest-tab label fills
                        // cat_selected, and that name is reused as key_title.
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setName(getString(R.string.tab_latest));
                        bundle.putParcelable("cat_selected", categoryModel);
                        bundle.putParcelable("key_wallapper", imageLatest);
                        // The whole list is passed along with the tapped image and its index;
                        // putParcelableArrayList accepts it because listImages is declared as an
                        // ArrayList of ImageModel.
                        bundle.putParcelableArrayList("list_wp", listImages);
                        bundle.putInt("key_position", position);
                        bundle.putString("key_title", categoryModel.getName());

                        Intent i = new Intent(getActivity(), SlideImageActivity.class);
                        // Extras are nested: the receiver must read this Bundle under "bundle"
                        // rather than top-level extras.
                        i.putExtra("bundle", bundle);
                        // Started from the activity, so the result for request code 0 reaches the
                        // activity, not this fragment.
                        act.startActivityForResult(i, 0);
                    }
                });
            }
        });
        rvWallpapers.setAdapter(adapter);
    }

    private void fetchData()
    {
        linearProgress.setVisibility(View.VISIBLE);
        linearError.setVisibility(View.GONE);

        new GetLatestTask().execute(ContentConfig.LINK_LATEST);
    }

    private class GetLatestTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; the returned string is what onPostExecute receives.
            return JsonUtils.getJSONString(getActivity(), strings[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            linearProgress.setVisibility(View.GONE);
            // Null or empty bodies skip parsing and show the error view.
            if (jsonStr != null && jsonStr.length() != 0)
            {
                try
                {
                    Gson gson = new Gson();
                    // Any exception while parsing or copying, such as malformed JSON, goes to the
                    // catch and shows the error view; the grid keeps whatever the list held when
                    // the exception was thrown.
                    listLatestResponse = gson.fromJson(jsonStr, ListLatestResponse.class);
                    listImages.clear();
                    listImages.addAll(listLatestResponse.getListLatest());
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ex)
                {
                    linearError.setVisibility(View.VISIBLE);
                }
            } else
                linearError.setVisibility(View.VISIBLE);

            // Ends the swipe spinner on every outcome.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
