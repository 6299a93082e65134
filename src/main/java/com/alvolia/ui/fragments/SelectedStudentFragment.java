/*
 * Shows a fee-payment or add-student screen for the institute and enrollment number kept in app
 * preferences. onActivityCreated loads the saved values with getData, then setData picks a mode
 * from the saved "context" string: add-student mode only fills the institute views, while pay-fees
 * mode also fetches the institute's events into an image slider that pages itself on a timer.
 * Tapping a slide loads that event's details and FAQs and opens SelectEventActivity. The pay-fees
 * button looks up the student and opens AppPaymentActivity with the returned student records and
 * gateway/payment-mode pairs. Each network reply is turned back into JSON text with Gson and then
 * read with org.json.
 */
package com.alvolia.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.adapters.SlidingImageAdapter;
import com.alvolia.config.App;
import com.alvolia.config.Authentication;
import com.alvolia.interfaces.InterfaceSelectedInstitute;
import com.alvolia.models.FAQ;
import com.alvolia.models.GatewayNamesMode;
import com.alvolia.models.ImageSlider;
import com.alvolia.models.StudentRequest;
import com.alvolia.models.StudentResponse;
import com.alvolia.ui.activities.AppPaymentActivity;
import com.alvolia.ui.activities.SelectEventActivity;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewMedium;
import com.alvolia.wrapper.RestCallback;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class SelectedStudentFragment extends Fragment implements InterfaceSelectedInstitute {

    /**
     * The annotated views below are filled by ButterKnife.bind in onCreateView from
     * fragment_select_student, so each one is null until that has run.
     */
    @BindView(R.id.ctv_select_institute)
    CustomTextViewMedium ctv_select_institute;
    @BindView(R.id.ctv_location)
    CustomTextViewMedium ctv_location;
    @BindView(R.id.ctv_school_number)
    CustomEditTextViewMedium ctv_school_number;
    @BindView(R.id.dx_pay_fees)
    LoadingButton dx_pay_fees;
    @BindView(R.id.dx_add_student)
    LoadingButton dx_add_student;
    @BindView(R.id.tv_search_institute)
    TextView tv_search_institute;
    @BindView(R.id.tv_scan_institute)
    TextView tv_scan_institute;
    @BindView(R.id.ctv_events)
    CustomTextViewMedium ctv_events;
    @BindView(R.id.rl_events)
    RelativeLayout rl_events;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;


    private String userName;
    private String userMobile;
    private String mobileId;
    private String mobileTime;
    private String mobileVersion;
    private String token;
    private String deviceName;
    private String deviceVersion;
    private String _id;
    private String enrollmentNumber;
    /**
     * Institute id sent with the events, student lookup and add-student requests; it is read from
     * the "odErpEntityId" preference.
     */
    private String entity = "";
    private String name;
    private String location;
    private String course;
    static Activity activity;
    /**
     * Saved "context" preference; setData compares it, ignoring case, with "homeActivity" to
     * choose add-student mode over pay-fees mode.
     */
    private String activityContext = "";
    private String selectedInstitute;
    private View rootView;
    private ArrayList<ImageSlider> imageSliderArrayList = new ArrayList<>();
    /**
     * Student records from the last lookup; jsonRequest replaces the whole list, not just its
     * contents, on each successful reply.
     */
    private ArrayList<StudentRequest> entityArrayList = new ArrayList<>();
    /**
     * One entry per gateway and payment-mode pair from the last student lookup, passed on to
     * AppPaymentActivity.
     */
    public ArrayList<GatewayNamesMode> gatewayNameModeList = new ArrayList<>();
    public ArrayList<FAQ> faqArrayList = new ArrayList<>();
    /**
     * True when the looked-up student's entity carried a "chargesCategory"; it is only reassigned
     * when the reply's first item has an "entity".
     */
    private boolean chargeCategory = false;

    private static final String TAG = SelectedStudentFragment.class.getName();
    /**
     * Static, so the slider position and page count are shared by every instance; setData resets
     * both to 0 before the slider is rebuilt.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    /**
     * Timer that drives the slider; it is created in setSliderList and cancelled in onDestroyView.
     */
    private Timer swipeTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflates through a copy of the inflater that is themed with R.style.NoResize, so only
        // the views of this layout take that style. attachToRoot is false because the fragment's
        // container attaches the returned view itself.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.NoResize));

        rootView = localInflater.inflate(R.layout.fragment_select_student, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getData must run before setData, because setData and the methods it calls read the
        // fields that getData fills; every missing preference comes back as "".
        super.onActivityCreated(savedInstanceState);
        getData();
        setData();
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
        _id = App.getAppPreference().getSavedString("_id", "");

        enrollmentNumber = App.getAppPreference().getSavedString("enrollment_number", "");
        entity = App.getAppPreference().getSavedString("odErpEntityId", "");
        name = App.getAppPreference().getSavedString("college_name", "");
        location = App.getAppPreference().getSavedString("location", "");
        course = App.getAppPreference().getSavedString("course", "");

        activityContext = App.getAppPreference().getSavedString("context", "");

    }

    private void setData() {
        // In home mode selectedInstitute may put the stored enrollment number in the field, and
        // the setText("") right after it blanks the field again so a new number can be typed. The
        // other branch locks the field to the stored number.
        if (activityContext.equalsIgnoreCase("homeActivity")) {
            selectedInstitute();
            dx_add_student.setVisibility(View.VISIBLE);
            dx_pay_fees.setVisibility(View.GONE);
            ctv_school_number.setEnabled(true);
            ctv_school_number.setText("");
        } else {
            ctv_school_number.setEnabled(false);
            ctv_school_number.setText(enrollmentNumber);
            dx_add_student.setVisibility(View.GONE);
            dx_pay_fees.setVisibility(View.VISIBLE);
            tv_search_institute.setText("Change Institute");
            // Reset here because the slider counters are static and may still hold values from an
            // earlier instance.
            currentPage = 0;
            NUM_PAGES = 0;
            init();
        }

    }

    private void init() {
        // Registers this fragment with App as the listener for institute changes;
        // selectedInstitute(String, String) then receives the new choice.
        App.getAppContext().setInterfaceSelectedInstitute(this);
        selectedInstitute();
        getEventsList();
    }


    /**
     * Splits the saved college name at commas. The first part becomes the institute name and the
     * rest becomes the location, each part trimmed and joined with "," and no space: "Alpha
     * School, North Town, State" gives "Alpha School" and "North Town,State". With no comma the
     * whole name is shown and the location is blanked; an empty name splits to one empty part, so
     * both views end up blank.
     */
    public void selectedInstitute() {
        String[] nameParts = name.split(",");
        String locationText = "";


        if (nameParts.length > 1) {
            // Unlike the location parts, the first part is not trimmed.
            String instituteName = "" + nameParts[0];
            ctv_select_institute.setText(instituteName);
            ctv_school_number.setText(enrollmentNumber);
            for (int i = 1; i < nameParts.length; i++) {
                locationText = locationText + nameParts[i].trim() + ",";
            }
            if (locationText.endsWith(",")) {
                locationText = locationText.substring(0, locationText.length() - 1);
            }
            ctv_location.setText(locationText);

        } else {
            ctv_select_institute.setText(nameParts[0]);
            ctv_location.setText("");
        }
    }

    private void getEventsList() {
        if (Utils.checkInternetConnection(getActivity())) {
            Map<String, String> params = new HashMap<>();
            // "limit" is sent as the string "true" together with the institute id.
            params.put("entity", entity);
            params.put("limit", "true");
            App.getApiHelper().getRestApiService(false).getListEvent(token, params).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map map, Response response) {
                    // The list is cleared only on success. onFailure shows whatever the list
                    // already holds, which is nothing on the first load, so the events section is
                    // then hidden.
                    imageSliderArrayList.clear();
                    try {
                        String ss = new Gson().toJson(response.body());
                        JSONObject obj = new JSONObject(ss);
                        JSONArray dataArray = obj.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObj = dataArray.getJSONObject(i);
                            // an event without "poster" gets null
                            String filePath = dataObj.optString("poster", null);
                            // "_id" and "name" are required: if either is missing, get throws, the
                            // catch swallows it, and setEventsImages is not called for this reply.
                            String threadId = dataObj.get("_id").toString();
                            String eventName = dataObj.get("name").toString();

                            imageSliderArrayList.add(new ImageSlider(threadId, filePath, eventName, "",""));
                        }

                        setEventsImages();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorBody) {
                    setEventsImages();
                }
            });

        } else {
            // With no connection nothing is fetched, and the current list decides whether the
            // events section is shown.
            setEventsImages();

        }
    }

    private void setEventsImages() {
        // An empty list hides both the "events" heading and the slider container; a non-empty one
        // shows them and rebuilds the slider.
        if(imageSliderArrayList.size() == 0){
            ctv_events.setVisibility(View.GONE);
            rl_events.setVisibility(View.GONE);
        } else {
            ctv_events.setVisibility(View.VISIBLE);
            rl_events.setVisibility(View.VISIBLE);

            setSliderList();
        }
    }



    private void setSliderList() {
        // A tap on a slide passes its list position and event id to getViewSelectedEvent, which
        // fetches that event before opening it.
        view_pager.setAdapter(new SlidingImageAdapter(getActivity(), imageSliderArrayList, new SlidingImageAdapter.OnClickJobListener() {
            @Override
            public void onClickImage(int position, int pageIndex, ImageSlider imageSlider) {
                getViewSelectedEvent(position, pageIndex, imageSlider.getId());
            }
        }));
        // The 90 on each side is in raw pixels and is not scaled by screen density.
        view_pager.setPadding(90, 0, 90, 0);
        circlePageIndicator.setViewPager(view_pager);
        final float density = getResources().getDisplayMetrics().density;
        // The dot radius is scaled by density, so it is 3 dp: at density 2.0 it is 6 px.
        circlePageIndicator.setRadius(3 * density);
        // Page count used by the auto-advance step to wrap back to the first slide.
        NUM_PAGES = imageSliderArrayList.size();

        // The Handler belongs to the thread that runs setSliderList, so the page change runs there
        // rather than on the Timer's own background thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                // Wraps around after the last page: with 3 events the step shows pages 0, 1 and 2,
                // then sees currentPage == 3 and starts again at 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                view_pager.setCurrentItem(currentPage++, true);
            }
        };
        swipeTimer = new Timer();
        // The first step fires 3000 ms after scheduling and then every 3000 ms; each one only
        // posts the update to the handler.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000, 3000);

        circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page the indicator reports as selected, so the next timed step counts
                // on from that page.
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    /**
     * Only runs when a connection is present; otherwise the tap does nothing. A progress dialog
     * stays up until a reply arrives or parsing fails, and both paths dismiss it.
     */
    private void getViewSelectedEvent(int position, int pageIndex, String eventId) {
        if (Utils.checkInternetConnection(getActivity())) {
            Utils.showProgressDialog(getActivity());
            Map<String, String> params = new HashMap<>();
            params.put("id", eventId);
            App.getApiHelper().getRestApiService(false).getViewSelectedEvent(token, params).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map map, Response response) {
                    Utils.dismissProgressDialog();
                    // The FAQ list is refilled from this event only, so the next screen never gets
                    // FAQs left over from an earlier tap.
                    faqArrayList.clear();
                    try {
                        String ss = new Gson().toJson(response.body());
                        JSONObject obj = new JSONObject(ss);

                        JSONObject dataObj = obj.getJSONObject("data");
                        String eventId = dataObj.getString("_id");
                        String eventName = dataObj.getString("name");
                        // "_id", "name", "form" and the "FAQ" array are required, and any missing
                        // one sends control to the catch, so no screen opens. "description" is
                        // optional and defaults to "".
                        String formId = dataObj.getString("form");
                        String description = "";

                        if (dataObj.has("description")) {
                            description = dataObj.getString("description");
                        }
                        JSONArray faqArray = dataObj.getJSONArray("FAQ");
                        for (int j = 0; j < faqArray.length(); j++) {
                            JSONObject faqObj = faqArray.getJSONObject(j);

                            String questionId = faqObj.getString("_id");
                            String question = faqObj.getString("question");
                            String answer = faqObj.getString("answer");

                            faqArrayList.add(new FAQ(questionId, question, answer));
                        }


                        String entityId = "";
                        if (dataObj.has("entity")) {
                            // getString also returns a nested object as its JSON text, so parsing
                            // it again works whether "entity" arrives as an object or as a JSON
                            // string. Without it the entity id is "".
                            JSONObject entityObj = new JSONObject(dataObj.getString("entity"));
                            entityId = entityObj.getString("_id");
                        }
                        Intent i = new Intent(getActivity(), SelectEventActivity.class);
                        // The list position is sent as a String extra, not as an int.
                        i.putExtra("position", "" + position);
                        i.putExtra("name", eventName);
                        i.putExtra("description", description);
                        i.putExtra("faqArrayList", faqArrayList);
                        i.putExtra("image_url", "image_url");
                        i.putExtra("event_id", eventId);
                        i.putExtra("form_id", formId);
                        i.putExtra("entity_id", entityId);
                        startActivity(i);

                    } catch (Exception e) {
                        Utils.dismissProgressDialog();
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(ResponseBody errorBody) {
                    Utils.dismissProgressDialog();

                    try {
                        // Shows the server's "message" text when the error body has one, or null
                        // otherwise; if the body cannot be read or parsed, a generic error text is
                        // shown instead.
                        JSONObject object = new JSONObject(errorBody.string());
                        String msg = null;
                        if (object.has("message")) {
                            msg = object.getString("message");
                        }
                        Utils.showAlert(getActivity(), msg);

                    } catch (Exception e) {
                        Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                    }

                }
            });
        }
    }

    @OnClick(R.id.dx_pay_fees)
    public void onClickPayFees() {
        // The typed number is saved to preferences before it is checked, so even an empty value
        // overwrites the stored one.
        selectedInstitute = ctv_select_institute.getText().toString();
        enrollmentNumber = ctv_school_number.getText().toString();
        App.getAppPreference().saveString("enrollment_number", enrollmentNumber);
        if (Utils.checkInternetConnection(getActivity())) {
            // Checks run in this order: connection, then a non-empty institute name, then a
            // non-empty number; the first one that fails shows its alert and stops.
            if (Utils.isEmpty(selectedInstitute)) {
                Utils.showAlert(getActivity(), "Please Select Institute");
            } else if (Utils.isEmpty(enrollmentNumber)) {
                Utils.showAlert(getActivity(), "Please Type Registration/Admission No.");
            } else {
                jsonRequest(entity, enrollmentNumber);
            }
        } else {
            Utils.showAlert(getActivity(), "The internet seems unhealthy! check connections");

        }

    }

    private void jsonRequest(String entity, String enrollmentNumber) {
        dx_pay_fees.startLoading();
        // The request body is built from the institute id, the enrollment number and the stored
        // mobile id, time and version.
        JsonObject object = JSONUtilObject.toStudent(entity, enrollmentNumber, mobileId, mobileTime, mobileVersion);
        App.getApiHelper().getRestApiService(false).getStudentResponse(token, object).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map map, Response response) {
                dx_pay_fees.loadingFailed();
                entityArrayList.clear();
                entityArrayList = StudentResponse.getJsonResponse(response.body());
                // An empty result counts as "Student not found" and clears the typed number;
                // otherwise only the first item of "data" is read for charge details.
                if (entityArrayList.size() > 0) {
                    try {
                        String ss = new Gson().toJson(response.body());
                        JSONObject studentObj = new JSONObject(ss);
                        JSONArray studentArray = studentObj.getJSONArray("data");
                        JSONObject obj = studentArray.getJSONObject(0);
                        if (obj.has("entity")) {
                            JSONObject entityObj = (JSONObject) obj.get("entity");
                            if (entityObj.has("chargesCategory")) {
                                chargeCategory  = true;
                                gatewayNameModeList.clear();
                                JSONObject chargesCatObj = (JSONObject) entityObj.get("chargesCategory");
                                JSONArray gatewayArray = chargesCatObj.getJSONArray("gateway");
                                // Flattens every gateway and payment-mode pair into one list: two
                                // gateways with 3 and 1 modes give 4 entries, each repeating its
                                // gateway's name.
                                for (int q = 0; q < gatewayArray.length(); q++) {
                                    JSONObject gatewayObj = gatewayArray.getJSONObject(q);
                                    String gatewayName = gatewayObj.get("gatewayName").toString();
                                    JSONArray paymentModeArray = gatewayObj.getJSONArray("paymentMode");
                                    for (int p = 0; p < paymentModeArray.length(); p++) {
                                        JSONObject paymentObj = paymentModeArray.getJSONObject(p);
                                        String paymentName = paymentObj.get("paymentModeName").toString();
                                        gatewayNameModeList.add(new GatewayNamesMode(gatewayName, paymentName));
                                    }
                                }
                                // Reads the same chargesCategory again to take "chargesBearer"
                                // from the first payment mode of the first gateway only, and saves
                                // it to preferences; an empty gateway or mode array throws here
                                // and stops the navigation.
                                JSONObject chargesObj = (JSONObject) obj.get("entity");
                                JSONObject chargesCategoryObj = (JSONObject) chargesObj.get("chargesCategory");
                                JSONArray gatewayArrayObj = chargesCategoryObj.getJSONArray("gateway");
                                JSONObject gateWayObj = (JSONObject) gatewayArrayObj.get(0);
                                JSONArray payArray = (JSONArray) gateWayObj.get("paymentMode");
                                JSONObject paymentModeObj = (JSONObject) payArray.get(0);
                                String chargesBearer = paymentModeObj.get("chargesBearer").toString();
                                App.getAppPreference().saveString("chargesBearer", chargesBearer);
                            }else  {
                                chargeCategory  = false;
                            }

                        }
                        // flexibilityType arrives as numeric text and is cut to an int, so "2.0"
                        // gives 2. Text that is not a number throws, and the catch skips opening
                        // the payment screen.
                        double flexibilityVal = Double.parseDouble(entityArrayList.get(0).getFlexibilityType());
                        int flexibility = (int) flexibilityVal;

                        Intent intent = new Intent(getActivity(), AppPaymentActivity.class);
                        // The flag is sent as the string "true" or "false", not as a boolean
                        // extra.
                        intent.putExtra("chargeCategory", String.valueOf(chargeCategory));
                        intent.putExtra("message", "fromMain");
                        intent.putExtra("entityArrayList", entityArrayList);
                        intent.putExtra("gatewayName", gatewayNameModeList);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ctv_school_number.setText("");
                    Utils.showAlert(getActivity(), "Student not found");
                }
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                dx_pay_fees.loadingFailed();
                try {
                    // The number field is cleared before the error body is read, so it is blank
                    // whichever alert is shown.
                    ctv_school_number.setText("");
                    JSONObject object = new JSONObject(errorBody.string());
                    String msg = null;
                    if (object.has("message")) {
                        msg = object.getString("message");
                    }
                    Utils.showAlert(getActivity(), msg);

                } catch (Exception e) {
                    Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                }

            }
        });

    }

    @OnClick(R.id.dx_add_student)
    public void onClickAddStudent() {
        Utils.showProgressDialog(getActivity());
        // Sends the stored user id, the institute id, the typed number and the fixed purpose
        // "fee".
        enrollmentNumber = ctv_school_number.getText().toString();
        try {
            JsonObject object = JSONUtilObject.mapStudent(_id, entity, enrollmentNumber, "fee");

            App.getApiHelper().getRestApiService(false).mapStudent(token, object).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map map, Response response) {
                    Utils.dismissProgressDialog();
                    // The success reply must contain "message"; its text is shown and the host
                    // activity is closed 1500 ms later, which leaves the alert time to appear.
                    String msg = map.get("message").toString();
                    Utils.showAlert(getActivity(), msg);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    }, 1500);


                }

                @Override
                public void onFailure(ResponseBody errorBody) {
                    Utils.dismissProgressDialog();

                    try {
                        JSONObject object = new JSONObject(errorBody.string());
                        String msg = null;
                        if (object.has("message")) {
                            msg = object.getString("message");
                        }
                        Utils.showAlert(getActivity(), msg);

                    } catch (Exception e) {
                        Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Only stores the new institute and blanks the saved enrollment number; the fields and views
     * of this fragment keep their values until getData and setData run again.
     */
    @Override
    public void selectedInstitute(String entity, String college_name) {
        App.getAppPreference().saveString("odErpEntityId", entity);
        App.getAppPreference().saveString("college_name", college_name);
        App.getAppPreference().saveString("enrollment_number", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs for the sign-in request code; all other results are just passed to the
        // superclass.
        if (requestCode == Authentication.RC_SIGN_IN) {
            Log.i(TAG, "onActivityResult: ");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the slider's timer would otherwise keep paging the destroyed view
        if (swipeTimer != null) swipeTimer.cancel();
    }
}
