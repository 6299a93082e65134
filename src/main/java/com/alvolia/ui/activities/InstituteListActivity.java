/*
 * Shows a searchable, name-sorted list of institutes fetched from the entity-list endpoint, and
 * hands the one the user taps to the next step. onCreate binds the views and reads the launching
 * intent's extras. It then starts a fetch whose JSON "data" array is parsed into InstituteList
 * items kept in instituteLists. setAdapter sorts whichever list it receives and rebuilds the
 * RecyclerView adapter, and search text and pull-to-refresh both lead back into setAdapter or
 * getResponse. A row tap reaches onSelect through interfaceInstituteList, which init points at
 * this activity, and onSelect either opens HomeSelectedInstituteActivity or reports the choice
 * through the app-wide callback before finishing.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.alvolia.R;
import com.alvolia.adapters.InstituteListAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.InterfaceInstituteList;
import com.alvolia.materialSearch.MaterialSearchView;
import com.alvolia.models.InstituteList;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.wrapper.RestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class InstituteListActivity extends AppCompatActivity implements InterfaceInstituteList, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = InstituteListActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;
    @BindView(R.id.tv_no_data)
    CustomTextView tv_no_data;
    @BindView(R.id.rv_institute_list)
    RecyclerView rvInstituteList;
    Activity activity;
    private InstituteListAdapter instituteListAdapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Full, unfiltered list from the last parse. Search results are separate copies, and closing
     * or clearing the search puts this list back. setAdapter sorts it in place.
     */
    private ArrayList<InstituteList> instituteLists = new ArrayList<>();
    MenuItem action_settings;
    MenuItem action_search;
    MenuItem action_logout;
    @BindView(R.id.search_view)
    MaterialSearchView search_view;
    /**
     * Intent extras read once in getData. activityContext decides in onSelect where the chosen
     * institute goes; studentStructure is only forwarded to the next screen.
     */
    private String activityContext, studentStructure;
    /**
     * Receiver for row taps. init sets it to this activity, so taps end in onSelect below; while
     * it is null, taps are ignored.
     */
    private InterfaceInstituteList interfaceInstituteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_list);
        // Binding must come before the setup calls below, since each of them touches the @BindView
        // fields.
        ButterKnife.bind(this);
        activity = this;
        setupToolbar();
        getData();
        setText();
        init();
        materialSearch();

    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The default title is hidden; the screen title is set on tv_toolbar_name in setText, and
        // the up arrow arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void getData() {
        activityContext = getIntent().getStringExtra("context");
        studentStructure = getIntent().getStringExtra("studentStructure");
    }

    private void setText() {

        tv_toolbar_name.setText("Select Institute");
    }

    private void init() {
        setInterfaceInstituteList(this);
        // Two shared preference flags are reset every time this screen is created, before any data
        // loads.
        App.getAppPreference().saveString("receipt_feedback", "false");
        App.getAppPreference().saveString("is_highlighted", "true");
        rvInstituteList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvInstituteList.setHasFixedSize(true);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Without a connection no request is made and an alert is shown instead; a later
        // pull-to-refresh calls getResponse directly, without this check.
        if (Utils.checkInternetConnection(activity)) {
            getResponse();
        } else {
            Utils.showAlert(activity, "The internet seems unhealthy! check connections");
        }
    }

    private void materialSearch() {
        search_view.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                Log.i(TAG, "onSearchViewShown: ");
            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search always puts back the full list, whatever query was showing.
                setAdapter(instituteLists);
            }
        });
        search_view.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.i(TAG, "onQueryTextSubmit: ");
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ArrayList<InstituteList> filteredList = new ArrayList();
                if (newText != null && !newText.isEmpty()) {
                    filteredList.clear();
                    for (InstituteList instituteList : instituteLists) {
                        // Case-insensitive substring match on the name, so the query "TECH"
                        // matches "Global Technology Institute". Matches are copied into new
                        // InstituteList objects, and the list that setAdapter then sorts is this
                        // new list, not instituteLists.
                        if (instituteList.getName().toString().toLowerCase().contains(newText.toLowerCase())) {
                            filteredList.add(new InstituteList(instituteList.get_id(),
                                    instituteList.getName(),
                                    instituteList.getQac(),
                                    instituteList.getLogo()));
                        }
                    }
                    setAdapter(filteredList);
                } else {
                    // A null or empty query shows the full list again.
                    setAdapter(instituteLists);
                }
                return true;
            }
        });
    }

    private void getResponse() {
        // Both callbacks dismiss the progress dialog and stop the swipe spinner, so a refresh
        // started from onRefresh also ends its spinner when the call returns.
        Utils.showProgressDialog(activity);
        App.getApiHelper().getRestApiService(false).getEntityList().enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map response, Response rawResponse) {
                Utils.dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                // The typed Map argument is not used; the raw body is parsed again in
                // getJsonResponse.
                getJsonResponse(rawResponse.body());
            }

            @Override
            public void onFailure(ResponseBody errorResponse) {
                Utils.dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Round-trips the already deserialised body through Gson back into JSON text so that org.json
     * can read it, and expects a top-level "data" array. instituteLists is replaced before
     * parsing, so if any step throws, the exception is only printed, the list keeps just the
     * entries added so far, and the adapter is not updated.
     */
    private void getJsonResponse(Object body) {
        instituteLists = new ArrayList();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(body);
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jSONArray = jsonObject.getJSONArray("data");
            // An entry missing a key gets "" for it.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jsonChildObject = jSONArray.getJSONObject(i);
                String _id = jsonChildObject.optString("_id");
                String name = jsonChildObject.optString("name");
                String qac = jsonChildObject.optString("qac");
                String logo = jsonChildObject.optString("logo");

                instituteLists.add(new InstituteList(_id, name, qac, logo));
            }
            setAdapter(instituteLists);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(ArrayList<InstituteList> instituteLists) {

        // An empty list hides the RecyclerView and shows the no-data text. Any earlier adapter
        // stays attached but out of view.
        if (instituteLists.size() == 0) {
            rvInstituteList.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            rvInstituteList.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            // Sorts the passed list in place by name, ignoring case, so "alpha" comes before
            // "Beta". When called with instituteLists, the shared list itself is reordered.
            Collections.sort(instituteLists, new Comparator<InstituteList>() {
                @Override
                public int compare(final InstituteList object1, final InstituteList object2) {
                    return object1.getName().compareToIgnoreCase(object2.getName());
                }
            });

            // A new adapter is built on every call, including each search keystroke. Only taps on
            // the view with id liner_bg count as a selection.
            instituteListAdapter = new InstituteListAdapter(activity, instituteLists, new InstituteListAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, InstituteList instituteList) {
                    if (viewId == R.id.liner_bg) {
                        if (interfaceInstituteList != null) {
                            interfaceInstituteList.onSelect(instituteList.get_id(), instituteList.getName());
                        }
                    }
                }
            });
            rvInstituteList.setAdapter(instituteListAdapter);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in getResponse's callbacks. This path skips the connectivity
        // check that init uses.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimaryDark);
        getResponse();
    }

    public void setInterfaceInstituteList(InterfaceInstituteList interfaceInstituteList) {
        this.interfaceInstituteList = interfaceInstituteList;
    }

    @Override
    public void onSelect(String id, String name) {
        Log.i(TAG, "iInstituteList: ");
        // A null id does nothing, and the screen stays open.
        if (id != null) {
            // The stored entity id is cleared for every selection but written back only on the
            // homeActivity path; on the other path it stays removed.
            App.getAppPreference().deleteByKey("odErpEntityId");
            // The comparison ignores case, so an extra of "HomeActivity" also takes this branch.
            if (activityContext.equalsIgnoreCase("homeActivity")) {
                App.getAppPreference().saveString("odErpEntityId", id);
                App.getAppPreference().saveString("college_name", name);
                App.getAppPreference().saveString("context", "homeActivity");

                Intent intent = new Intent(activity, HomeSelectedInstituteActivity.class);
                intent.putExtra("studentStructure", studentStructure);
                startActivity(intent);
                finish();
            } else {
                // Any other launching context receives the choice through the callback held by the
                // App object, and this screen closes.
                App.getAppContext().getInterfaceSelectedInstitute().selectedInstitute(id, name);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the search view first; the normal back handling then leaves this screen.
        search_view.closeSearch();
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);

        // Only the search item stays visible. Attaching it to search_view lets that item open the
        // search view.
        action_settings.setVisible(false);
        action_search.setVisible(true);
        action_logout.setVisible(false);

        search_view.setMenuItem(action_search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                search_view.setMenuItem(item);
                return true;
            case R.id.action_settings:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
