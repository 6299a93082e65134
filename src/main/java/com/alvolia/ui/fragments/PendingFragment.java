/*
 * Shows the user's pending entries in a pull-to-refresh list, newest first, or a no-data layout
 * when the list is empty. After the activity is created, getData copies the saved email, id and
 * token into static fields. init then registers this fragment as the list and failure listener, so
 * pendingList and failResponse receive the outcome of RequestReceiptList.requestReceiptList(). A
 * swipe runs onRefresh and then getPendingData. A delivered list replaces the field and goes
 * through setAdapter, which sorts it, builds a new adapter and toggles the list against the
 * no-data view. Tapping an entry opens FullTransactionListHistoryActivity with that entry's id and
 * status.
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
import com.alvolia.adapters.PendingAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.IFailResponse;
import com.alvolia.interfaces.IPendingList;
import com.alvolia.models.PendingList;
import com.alvolia.ui.activities.FullTransactionListHistoryActivity;
import com.alvolia.utils.Utils;
import com.alvolia.wrapper.RequestReceiptList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A simple {@link Fragment} subclass.
 */
public class PendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IPendingList,IFailResponse  {

    private View rootView;
    @BindView(R.id.rv_institution)
    RecyclerView rv_institution;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.ll_no_data_found)
    LinearLayout ll_no_data_found;

    /**
     * Public static, so each instance overwrites the same three values in getData and other
     * classes can read them without a fragment reference.
     */
    public static String email;
    public static String token;
    public static String _Id;

    /**
     * Empty on first creation, so init skips setAdapter and the views keep their layout state
     * until a refresh delivers data. If the same instance gets a new view, the earlier list is
     * shown again at once.
     */
    ArrayList<PendingList> pendingList = new ArrayList<>();
    private PendingAdapter pendingAdapter;


    public PendingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pending, container, false);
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
        // Both setters take this fragment as the receiver, so later list results and errors arrive
        // in pendingList and failResponse below.
        App.getAppContext().setiPendingList(this);
        App.getAppContext().setiFailResponse(this);
        rv_institution.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_institution.setHasFixedSize(true);
        swipe_refresh_layout.setOnRefreshListener(this);
        // Only a list kept from an earlier view is shown here; an empty list waits for a refresh
        // rather than showing the no-data layout.
        if(pendingList.size() !=0) {
            setAdapter();
        }
    }



    @Override
    public void onRefresh() {
        // The spinner is started here as well as by the gesture, and its colours are set again on
        // every refresh.
        swipe_refresh_layout.setRefreshing(true);
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        getPendingData();
    }

    private void getPendingData() {
        // With no connection, no progress dialog is opened and the spinner is stopped at once, so
        // nothing is left to dismiss later.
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
        // setAdapter runs both after a request and from init, so it dismisses the dialog and stops
        // the spinner whether or not either is active.
        Utils.dismissProgressDialog();
        if (swipe_refresh_layout.isRefreshing())
            swipe_refresh_layout.setRefreshing(false);
        // An empty delivered list hides the RecyclerView and shows the no-data layout, and no
        // adapter is built.
        if(pendingList.size() == 0 ) {
            rv_institution.setVisibility(View.GONE);
            ll_no_data_found.setVisibility(View.VISIBLE);
        }else {
            rv_institution.setVisibility(View.VISIBLE);
            ll_no_data_found.setVisibility(View.GONE);

            // Newest entries first
            Collections.sort(pendingList, new Comparator<PendingList>() {
                @Override
                public int compare(PendingList lhs, PendingList rhs) {
                    // Negating compareTo reverses the natural order. If lhs's date sorts before
                    // rhs's, the result is positive, so rhs is placed first.
                    return -(lhs.getDate().compareTo(rhs.getDate()));
                }
            });
            // A new adapter is built on every delivery instead of updating the old one. It
            // receives the sorted list object itself.
            pendingAdapter = new PendingAdapter(getActivity(), pendingList, new PendingAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int resourceId, PendingList data) {
                    // Only taps on the ll_pending_entry view open a screen; any other resource id
                    // is ignored.
                    switch (resourceId) {
                        case R.id.ll_pending_entry:
                            Intent intent = new Intent(getContext(), FullTransactionListHistoryActivity.class);
                            // The "" + prefix turns a null id or status into the string "null"
                            // rather than a null extra.
                            intent.putExtra("nameID" , ""+data.getId());
                            intent.putExtra("status" , "" +data.getStatus());
                            intent.putExtra("class" , "");
                            startActivity(intent);
                            break;
                    }
                }
            });

            rv_institution.setAdapter(pendingAdapter);
        }

    }

    @Override
    public void pendingList(ArrayList<PendingList> pendingList) {
        // The caller's list object is kept by reference, so the sort in setAdapter reorders that
        // same object in place.
        this.pendingList = pendingList;
        setAdapter();
    }

    @Override
    public void failResponse(String message) {
        Utils.dismissProgressDialog();
        swipe_refresh_layout.setRefreshing(false);
        Utils.showAlert(getActivity(),message);
    }
}
