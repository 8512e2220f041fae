/*
 * Lists recommended apps fetched as JSON from the configured recommendation URL, with a swipe-down
 * to reload. onCreateView builds the adapter over an empty list and attaches it before the first
 * fetch. fetchData checks connectivity first and only then starts FetchDataTask, which loads the
 * body off the main thread and, back on the main thread, parses it with Gson and passes the result
 * to bindData. Progress, error and refresh indicators are reset on each path, including the
 * offline one.
 */
package net.belnovio.fragment;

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
import java.util.List;

import net.belnovio.R;
import net.belnovio.adapter.RecommendedAdapter;
import net.belnovio.adapter.SpacesItemDecoration;
import net.belnovio.api.RecommendedResponse;
import net.belnovio.config.ContentConfig;
import net.belnovio.model.RecommendedModel;
import net.belnovio.utils.JsonUtils;
import net.belnovio.utils.PermakHelper;

public class RecommendFragment extends Fragment {

    private List<RecommendedModel> listRecommended;
    private RecommendedAdapter adapter;
    private RecyclerView rvRecommended;
    private View linearProgress,linearError;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_basic, container, false);
        listRecommended = new ArrayList<>();
        // The adapter holds this list from the start; bindData refills it in place rather than
        // replacing it.
        adapter = new RecommendedAdapter(getActivity(), listRecommended);
        linearProgress = view.findViewById(R.id.linear_progress);
        linearError = view.findViewById(R.id.linear_error);
        rvRecommended = view.findViewById(R.id.rv_content);
        rvRecommended.setLayoutManager(new LinearLayoutManager(getActivity()));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        rvRecommended.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        rvRecommended.setHasFixedSize(true);
        rvRecommended.setAdapter(adapter);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the reload empties the screen while the progress view shows.
                listRecommended.clear();
                adapter.notifyDataSetChanged();
                fetchData();
            }
        });

        fetchData();

        return view;
    }

    private void fetchData()
    {
        linearError.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
        // When offline no task runs, so this branch itself must hide progress, show the error and
        // stop the swipe spinner.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new FetchDataTask().execute(ContentConfig.RECOMMENDED_APP);
        }else {
            linearProgress.setVisibility(View.GONE);
            linearError.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void bindData(RecommendedResponse recommendedResponse)
    {
        // A null response changes nothing: the list keeps its contents and no error view appears.
        // For example, Gson parses an empty string to null, so an empty body ends here with no
        // rows and no error.
        if (recommendedResponse != null) {
            listRecommended.clear();
            listRecommended.addAll(recommendedResponse.getListRecommended());
            adapter.notifyDataSetChanged();
        }
    }

   private class FetchDataTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... strings) {
            // Loads through PermakHelper.loadJSONFIle rather than the JsonUtils reader the other
            // screens use; runs on a worker thread.
            return PermakHelper.loadJSONFIle(getActivity(), strings[0]);
        }

        @Override
        protected void onPostExecute(String jsonStr) {
            linearProgress.setVisibility(View.GONE);
            // Only null counts as failure here; an empty string goes on to Gson.
            if (jsonStr != null)
            {
                try
                {
                    // Any exception from parsing or copying, such as malformed JSON, is caught
                    // below and shows the error view.
                    Gson gson = new Gson();
                    RecommendedResponse recommendedResponse = gson.fromJson(jsonStr, RecommendedResponse.class);
                    bindData(recommendedResponse);
                }
                catch (Exception ex)
                {
                    linearError.setVisibility(View.VISIBLE);
                }
            }
            else {
                linearError.setVisibility(View.VISIBLE);
            }
            // Stops the swipe spinner whichever branch ran.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
