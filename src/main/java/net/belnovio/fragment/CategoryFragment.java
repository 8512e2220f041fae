/*
 * Shows a scrolling list of categories fetched as JSON from the configured category URL, and opens
 * a detail screen for the one tapped. onCreateView wires the views, installs the adapter over an
 * empty list and starts the first fetch; a swipe-down empties the list and fetches again. Each
 * fetch runs in GetCategoryTask: the body is read off the main thread, then parsed with Gson and
 * copied into the shared list on the main thread, which also toggles the progress, error and
 * refresh indicators. A tap is handed to the host BaseActivity as an action to run.
 */
package net.belnovio.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.activity.BaseActivity;
import net.belnovio.activity.CategoryDetailActivity;
import net.belnovio.adapter.CategoryAdapter;
import net.belnovio.api.ListCategoryResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.listener.ActionClickItem;
import net.belnovio.model.CategoryModel;
import net.belnovio.utils.JsonUtils;

public class CategoryFragment extends Fragment {

    private RecyclerView rvCategory;
    private CategoryAdapter adapter;
    private ArrayList<CategoryModel> listCategory;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListCategoryResponse listCategoryResponse;
    private View linearProgress, linearError;
    private BaseActivity act;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_basic, container, false);
        // The cast throws ClassCastException unless the host is a BaseActivity; act is needed
        // later to route clicks and start the detail screen.
        act = (BaseActivity) getActivity();
        swipeRefreshLayout = v.findViewById(R.id.swiperefresh);
        linearProgress = v.findViewById(R.id.linear_progress);
        linearError = v.findViewById(R.id.linear_error);
        rvCategory = v.findViewById(R.id.rv_content);

        // The listener reads listCategory and adapter, which are assigned further down; this works
        // because onRefresh only runs after a user swipe, once onCreateView has returned.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list before the fetch keeps stale rows off screen while the
                // progress view shows.
                listCategory.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        listCategory = new ArrayList<>();
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategory.setHasFixedSize(true);

        setAdapterToListview();
        fetchData();
        return v;
    }

    private void setAdapterToListview()
    {
        // The adapter receives the same list object that each fetch later clears and refills in
        // place.
        adapter = new CategoryAdapter(getActivity(), listCategory);
        adapter.setOnClickCategory(new CategoryAdapter.OnClickCategory() {
            @Override
            public void onClicked(final CategoryModel categoryModel) {
                // The intent is built inside an ActionClickItem passed to the activity, so the
                // activity decides when runClick is called.
                act.actionItemClicked(new ActionClickItem() {
                    @Override
                    public void runClick() {
                        Intent i = new Intent(act, CategoryDetailActivity.class);
                        i.putExtra("cat_selected", categoryModel);
                        // Started from the activity, so the result for request code 0 reaches the
                        // activity's onActivityResult, not this fragment's.
                        act.startActivityForResult(i, 0);
                    }
                });
            }
        });
        rvCategory.setAdapter(adapter);
    }

    private void fetchData()
    {
        // Progress is shown and the error hidden before the task starts; onPostExecute hides the
        // progress again.
        linearProgress.setVisibility(View.VISIBLE);
        linearError.setVisibility(View.GONE);

        new GetCategoryTask().execute(ContentConfig.LINK_CATEGORY);
    }

    private class GetCategoryTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; the returned body string is what onPostExecute receives.
            return JsonUtils.getJSONString(getActivity(), strings[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            super.onPostExecute(jsonStr);
            linearProgress.setVisibility(View.GONE);
            // A null or empty body counts as failure, so an empty string never reaches Gson and
            // the error view shows instead.
            if (jsonStr != null && jsonStr.length() != 0)
            {
                try
                {
                    Gson gson = new Gson();
                    // Any exception while parsing or copying, such as malformed JSON, lands in the
                    // catch and shows the error view.
                    listCategoryResponse = gson.fromJson(jsonStr, ListCategoryResponse.class);
                    listCategory.clear();
                    listCategory.addAll(listCategoryResponse.getListCategory());
                    adapter.notifyDataSetChanged();
                }
                catch (Exception ex)
                {
                    linearError.setVisibility(View.VISIBLE);
                }
            } else
                linearError.setVisibility(View.VISIBLE);

            // Stops the swipe spinner on every path, success or failure.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
