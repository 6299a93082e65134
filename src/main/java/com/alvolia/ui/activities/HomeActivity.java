/*
 * Builds a home screen that greets the user by a saved name, shows prompts for an unverified phone
 * or email, and shows server-supplied events in an auto-advancing image pager. onCreate binds the
 * views, sets up the toolbar, reads saved preferences and the intent extra, fills the greeting and
 * prompts, then requests the slider list. On a successful response each item becomes an
 * ImageSlider, and setEventsImages either hides the events section or builds the pager, its
 * indicator and a repeating timer. Tapping a slide opens SelectEventActivity with that slide's
 * fields, the search and scan actions open other screens and close this one, and onDestroy cancels
 * the timer.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvolia.R;
import com.alvolia.adapters.SlidingImageAdapter;
import com.alvolia.config.App;
import com.alvolia.models.ImageSlider;
import com.alvolia.utils.HandlePermission;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;
import com.alvolia.wrapper.RestCallback;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {
    private static final String TAG = HomeActivity.class.getName();
    /**
     * Static reference set in onCreate and used as the Context for the connectivity check, the
     * adapter, the intents and the alert.
     */
    static Activity activity;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;

    @BindView(R.id.txt_user_name)
    CustomTextViewBold txt_user_name;
    @BindView(R.id.tv_search_institute)
    TextView tv_search_institute;
    @BindView(R.id.tv_scan_institute)
    TextView tv_scan_institute;
    @BindView(R.id.ll_verify_message)
    LinearLayout ll_verify_message;
    @BindView(R.id.iv_verify_email)
    ImageView iv_verify_email;
    @BindView(R.id.iv_verify_mobile)
    ImageView iv_verify_mobile;
    @BindView(R.id.ctv_verify_email)
    CustomTextViewMedium ctv_verify_email;
    @BindView(R.id.ctv_verify_mobile)
    CustomTextViewMedium ctv_verify_mobile;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.rl_events)
    RelativeLayout rl_events;

    /**
     * Filled from saved preferences in getData; token is the only one sent with the slider
     * request.
     */
    String deviceName, deviceVersion, userId, token, mobileVersion, mobileId, mobileTime, userName, userMobile;
    MenuItem action_settings, action_search, action_logout;
    private View rootView;
    /**
     * Overwritten for each item in the parse loop, so after a response they hold the last item's
     * values.
     */
    public String entity = "", nameID = "", url = "", imageUrl = "", eventName = "", description = "";
    /**
     * Static, so it is shared by every instance; both the timer runnable and the page-change
     * listener write it.
     */
    private static int currentPage = 0;
    /**
     * Set from the list size in setSliderList and used by the timer to wrap back to page 0.
     */
    private static int NUM_PAGES = 0;
    /**
     * Filled only by a successful slider response; an empty list makes setEventsImages hide the
     * events section.
     */
    private ArrayList<ImageSlider> imageSliderArrayList = new ArrayList<>();
    /**
     * Created in setSliderList and cancelled in onDestroy.
     */
    private Timer swipeTimer;
    String studentStructure;
    /**
     * Both flags default to false, so each prompt shows unless its saved value parses as true.
     */
    private boolean phoneVerified = false;
    private boolean emailVerified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        // Must run before any bound field is touched, which is why it comes right after
        // setContentView and before the setup calls.
        ButterKnife.bind(this);
        activity = this;

        setupToolbar();
        // getData must come before setData, because setData reads the name and the flags that
        // getData loads.
        getData();
        setData();
        init();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Hides the default title and shows the up arrow, which onOptionsItemSelected handles by
        // finishing.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getData() {
        userName = App.getAppPreference().getSavedString("userName", "");
        userMobile = App.getAppPreference().getSavedString("phone", "");
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
        deviceName = App.getAppPreference().getSavedString("deviceName", "");
        deviceVersion = App.getAppPreference().getSavedString("deviceVersion", "");
        userId = App.getAppPreference().getSavedString("_id", "");
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing value ("")
        // gives false and shows the prompt.
        phoneVerified = Boolean.parseBoolean(App.getAppPreference().getSavedString("phoneVerified", ""));
        emailVerified = Boolean.parseBoolean(App.getAppPreference().getSavedString("emailVerified", ""));
        // Null if the extra is absent; it is passed on unchanged to InstituteListActivity.
        studentStructure = getIntent().getStringExtra("studentStructure");
    }

    private void setData() {
        // The name is wrapped in a leading space and a trailing comma, so an empty saved name
        // displays as " ,".
        txt_user_name.setText(" " + userName + ",");

        if (!phoneVerified) {
            // The shared container is shown if either check fails, while each icon and text line
            // is shown only for its own unverified item.
            ll_verify_message.setVisibility(View.VISIBLE);
            iv_verify_mobile.setVisibility(View.VISIBLE);
            ctv_verify_mobile.setVisibility(View.VISIBLE);
            ctv_verify_mobile.setText("Please verify your mobile to receive transactions alerts");
        }
        if (!emailVerified) {
            ll_verify_message.setVisibility(View.VISIBLE);
            iv_verify_email.setVisibility(View.VISIBLE);
            ctv_verify_email.setVisibility(View.VISIBLE);
            ctv_verify_email.setText("Please verify your email to receive fee receipts on email");
        }
    }

    private void init() {
        getEventsList();
    }

    private void getEventsList() {
        // Offline, no request is made and setEventsImages runs on the still-empty list, which
        // hides the events section.
        if (Utils.checkInternetConnection(activity)) {
            Call<Map> call = App.getApiHelper().getRestApiService(false).getMobileSliderList(token);
            call.enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map user, Response response) {
                    try {
                        Gson gson = new Gson();
                        // Gson turns the parsed body map back into JSON text so org.json can walk
                        // it; a top-level "data" array is required.
                        String json = gson.toJson(response.body());
                        JSONObject jsonObj = new JSONObject(json);
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        // getString throws for a missing "_id" or "name"; the catch then skips
                        // setEventsImages, so items added before it are not shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("_id");
                            eventName = jsonObject.getString("name");

                            // An item missing one of these keys gets "", or null for imageUrl.
                            description = jsonObject.optString("text");
                            imageUrl = jsonObject.optString("imageUrl", null);
                            url = jsonObject.optString("url");

                            userId = jsonObject.get("_id").toString();

                            imageSliderArrayList.add(new ImageSlider(id, imageUrl, eventName, description, url));
                        }
                        // Runs only after every item has parsed.
                        setEventsImages();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponseBody) {
                }
            });
        } else setEventsImages();
    }

    private void setEventsImages() {
        if (imageSliderArrayList.size() == 0)
            rl_events.setVisibility(View.GONE);
        else {
            rl_events.setVisibility(View.VISIBLE);
            setSliderList();
        }
    }

    private void setSliderList() {
        // Each slide tap is forwarded with its position and ImageSlider to getViewSelectedEvent.
        final SlidingImageAdapter slidingImageAdapter = new SlidingImageAdapter(activity, imageSliderArrayList, new SlidingImageAdapter.OnClickJobListener() {
            @Override
            public void onClickImage(int position, int id, ImageSlider slide) {
                getViewSelectedEvent(position, id, slide);
            }
        });
        view_pager.setAdapter(slidingImageAdapter);
        // Padding is in raw pixels, unlike the indicator radius below, which is scaled by density.
        view_pager.setPadding(90, 0, 90, 0);
        circlePageIndicator.setViewPager(view_pager);
        final float density = getResources().getDisplayMetrics().density;
        // 3 dp converted to pixels; for example, a density of 2.0 gives a 6 px radius.
        circlePageIndicator.setRadius(3 * density);
        NUM_PAGES = imageSliderArrayList.size();

        // The Handler binds to the looper of the thread calling setSliderList, so page changes
        // posted from the timer thread run there rather than on the timer thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // With 3 slides, pages 0, 1 and 2 are shown, then currentPage reaches 3 and wraps
                // to 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Post-increment shows the current page and then advances the counter for the next
                // tick.
                view_pager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000, 3000);

        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the counter in step with the selected page, whether the timer or a user
                // swipe selected it, so the next tick starts from there.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void getViewSelectedEvent(int position, int id, ImageSlider imageSlider) {
        // Position is sent as a string; the "poster" extra comes from getPoster and "image_url"
        // from getUrl.
        Intent intentImage = new Intent(activity, SelectEventActivity.class);
        intentImage.putExtra("event_id", imageSlider.getId());
        intentImage.putExtra("position", "" + position);
        intentImage.putExtra("name", imageSlider.getEventName());
        intentImage.putExtra("description", imageSlider.getDescription());
        intentImage.putExtra("poster", imageSlider.getPoster());
        intentImage.putExtra("image_url", imageSlider.getUrl());
        startActivity(intentImage);
    }

    @OnClick({R.id.tv_search_institute})
    public void onClickSearchInstitute() {
        if (Utils.checkInternetConnection(App.getAppContext())) {
            Intent intent = new Intent(App.getAppContext(), InstituteListActivity.class);
            intent.putExtra("context", "homeActivity");
            intent.putExtra("studentStructure", studentStructure);
            startActivity(intent);
            // The screen finishes after starting the next one, so Back does not return here.
            finish();
        } else Utils.showAlert(activity, "The internet seems unhealthy! check connections");
    }

    @OnClick({R.id.tv_scan_institute})
    public void onClickScanInstitute() {
        // Nothing happens here unless the camera permission check returns true.
        if (HandlePermission.checkPermissionCamera(activity)) {
            Intent intentImage = new Intent(activity, ScanActivity.class);
            startActivity(intentImage);
            finish();
        }
    }

    @OnClick(R.id.ll_verify_message)
    public void onClickVerifyMessage(){

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);

        // Each time the menu is prepared, the settings, search and logout items are hidden.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow enabled in setupToolbar closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the slider's timer would otherwise keep paging this finished screen
        if (swipeTimer != null) swipeTimer.cancel();
    }
}
