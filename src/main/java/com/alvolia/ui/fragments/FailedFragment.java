/*
 * Shows failed receipts in a pull-to-refresh list. onActivityCreated reads saved credentials, and
 * init then registers this fragment with the App context as the receiver for the list result and
 * for failures. A refresh starts when nothing is cached. getPendingData checks connectivity, shows
 * a progress dialog and fires RequestReceiptList.requestReceiptList(). The result comes back
 * through failedList or failResponse. Both clear the progress dialog and the swipe spinner:
 * failedList does it through setAdapter, which sorts the list and shows it or the empty view, and
 * failResponse does it directly before alerting.
 */
package com.alvolia.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.R;
import com.alvolia.adapters.FailedAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IFailResponse;
import com.alvolia.interfaces.IFailedList;
import com.alvolia.models.FailedList;
import com.alvolia.ui.activities.FullTransactionListHistoryActivity;
import com.alvolia.utils.Utils;
import com.alvolia.wrapper.RequestReceiptList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds the fragment for unbind to clear.
 */
public class FailedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IFailedList, IFailResponse {

    @BindView(R.id.rv_institution)
    RecyclerView rv_institution;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    /**
     * Static, so every instance shares these values and each getData call overwrites them. A key
     * that is missing from preferences reads as "".
     */
    public static String email;
    public static String token;
    public static String _Id;

    // Root view
    private View rootView;

    public FailedFragment() {
        // Required empty public constructor
    }

    private FailedAdapter failedAdapter;
    /**
     * Replaced as a whole by failedList. Its size decides whether init fetches or reuses the
     * cached rows.
     */
    ArrayList<FailedList> failedLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_failed, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
        init();
    }

    private void getData() {
        email = App.getAppPreference().getSavedString("email", "");
        _Id = App.getAppPreference().getSavedString("_id", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
    }

    private void init() {
        // Registration must happen before the request so the result is delivered to this fragment.
        App.getAppContext().setiFailedList(this);
        App.getAppContext().setiFailResponse(this);

        rv_institution.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_institution.setHasFixedSize(true);
        swipe_refresh_layout.setOnRefreshListener(this);

        // An empty list, either on first creation or after a successful empty response, triggers a
        // fetch. A recreated view with cached rows shows them without a request.
        if (failedLists.size() == 0) {
            onRefresh();
        } else {
            setAdapter();
        }
    }

    /*onrefresh listener*/
    @Override
    public void onRefresh() {
        // Set explicitly so a refresh started from init also shows the spinner. A swipe calls this
        // same method.
        swipe_refresh_layout.setRefreshing(true);
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimaryDark,
                R.color.colorPrimaryDark);
        getPendingData();
    }

    /*api interface*/
    private void getPendingData() {
        // When offline, no progress dialog is shown and no request is sent. Only the spinner is
        // stopped.
        if (Utils.checkInternetConnection(getActivity())) {
            Utils.showProgressDialog(getActivity());
            // the other payments tab may have taken the failure callback since init
            App.getAppContext().setiFailResponse(this);
            RequestReceiptList.requestReceiptList();
        } else {
            Utils.showAlert(getActivity(), "The internet seems unhealthy! check connections");
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    private void setAdapter() {
        // Runs for empty and non-empty results alike, so the progress dialog and spinner end here
        // on every success.
        Utils.dismissProgressDialog();
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (failedLists.size() == 0) {
            rv_institution.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        } else {
            rv_institution.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);
            // sort newest first, then set adapter with click listener
            Collections.sort(failedLists, new Comparator<FailedList>() {
                @Override
                public int compare(FailedList lhs, FailedList rhs) {
                    // Negating compareTo reverses the natural order. When lhs's date is later,
                    // compareTo is positive and the negation puts lhs first, so the newest entries
                    // come first.
                    return -(lhs.getDate().compareTo(rhs.getDate()));
                }
            });
            // Each success builds a new adapter over the list, replacing the previous one.
            failedAdapter = new FailedAdapter(getActivity(), failedLists,
                    new FailedAdapter.OnClickJobListener() {
                        @Override
                        public void onClickJob(int position, int type, FailedList data) {
                            // Only taps on ll_pending_entry open the history screen; other ids are
                            // ignored. Appending "" turns a null id or status into the text
                            // "null".
                            switch (type) {
                                case R.id.ll_pending_entry:
                                    Intent intent = new Intent(getContext(), FullTransactionListHistoryActivity.class);
                                    intent.putExtra("nameID", data.getId() + "");
                                    intent.putExtra("status", data.getStatus() + "");
                                    intent.putExtra("class", "");
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
            rv_institution.setAdapter(failedAdapter);
        }
    }

    @Override
    public void failedList(ArrayList<FailedList> failedLists) {
        // Keeps the caller's list object itself, which setAdapter then sorts in place.
        this.failedLists = failedLists;
        setAdapter();
    }

    @Override
    public void failResponse(String message) {
        // Failure cleanup matches success cleanup, then the message from the request layer is
        // shown as an alert.
        Utils.dismissProgressDialog();
        swipe_refresh_layout.setRefreshing(false);
        Utils.showAlert(getActivity(), message);
    }
}
