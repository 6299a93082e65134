/*
 * Shared base for the app's screens: it inflates the subclass layout, wires the toolbar, drawer
 * and bottom navigation, and holds the REST calls the screens make. Most network methods first
 * check connectivity and often show the shared progress dialog. They then enqueue a Retrofit call
 * and, in its callback, turn the body into model lists or saved preferences and hand the result to
 * a listener obtained from App.getAppContext(). Several success handlers write the Gson-parsed
 * body back to JSON text and reparse it with org.json. Each onFailure handler passes the error
 * body to onFailureResponse, and login chains studentLoginResponse, viewStudent and
 * getAuroScholarConfig, each saving values the next step reads.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.models.Absent;
import com.alvolia.models.Assessments;
import com.alvolia.models.Circular;
import com.alvolia.models.DateSheet;
import com.alvolia.models.ELearning;
import com.alvolia.models.GatewayNamesMode;
import com.alvolia.models.HomeWork;
import com.alvolia.models.Leave;
import com.alvolia.models.Notice;
import com.alvolia.models.Percentage;
import com.alvolia.models.Present;
import com.alvolia.models.SelectStudent;
import com.alvolia.models.StudentRequest;
import com.alvolia.models.StudentResponse;
import com.alvolia.models.Subjects;
import com.alvolia.models.Syllabus;
import com.alvolia.models.Terms;
import com.alvolia.models.TransactionFeesDetail;
import com.alvolia.models.ViewStudent;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.wrapper.RestCallback;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Subclasses supply a layout through getLayoutResourceId and their setup through onInit; the rest
 * is shared state and helpers they call. Many list fields below are reused and cleared before each
 * refill, and the same list object is handed to a listener. So a listener that keeps the list sees
 * its content change when the next response of that kind arrives.
 */
abstract class BaseActivity extends AppCompatActivity {

    /**
     * Layout resource that onCreate inflates before onInit runs.
     */
    protected abstract int getLayoutResourceId();

    /**
     * Set to this in onCreate, so anonymous callbacks and helpers can reach the activity through a
     * plain field.
     */
    protected BaseActivity baseActivity;
    /**
     * Device values copied from saved preferences at the start of jsonRequest, getDueFees and
     * getDueFeesForPopup and put into the student request body; an absent preference becomes an
     * empty string.
     */
    String mobileId, mobileTime, mobileVersion;
    /**
     * Whether the first data record of the last jsonRequest reply carried a chargesCategory under
     * its entity. Reset to false at the start of each successful parse and forwarded to the
     * payment screen as the text true or false.
     */
    private boolean chargeCategory = false;

    /**
     * Runs once per onCreate, after the content view is set, so subclasses can look up their views
     * here.
     */
    protected abstract void onInit();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the layout and onInit so that any code run from onInit already sees the
        // field set.
        baseActivity = this;
        // setContentView has to come before init: findViewById calls made in onInit only find
        // views once the layout is inflated, and would return null otherwise.
        setContentView(getLayoutResourceId());
        init();
    }

    /**
     * Kept as a single step between onCreate and the subclass hook.
     */
    private void init() {
        onInit();
    }

    Toolbar toolbar;
    ImageView iv_toolbar_logo;
    CustomTextViewBold tvToolbarName;

    /**
     * Must run before setupToolbar, setToolbarName, showToolbar, hideToolbar or
     * setActionBarDrawerToggle, which all use these fields directly.
     */
    public void findToolBarIds() {
        toolbar = findViewById(R.id.toolbar);
        iv_toolbar_logo = findViewById(R.id.iv_toolbar_logo);
        tvToolbarName = findViewById(R.id.tv_toolbar_name);
    }

    DrawerLayout drawerLayout;

    /**
     * Needed before setActionBarDrawerToggle, which registers its listener on this layout.
     */
    public void findDrawerLayoutIds() {
        drawerLayout = findViewById(R.id.drawerLayout);
    }

    BottomNavigationView bottomNavigationView;

    /**
     * Needed before hideAuroScholar and showAuroScholar, which read this view's menu.
     */
    public void findBottomNavigationIds() {
        bottomNavigationView = findViewById(R.id.navigation);
    }

    /**
     * Only with show set does the toolbar become the support action bar. showToolbar and
     * hideToolbar call getSupportActionBar, so they expect this to have run with true first.
     */
    public void setupToolbar(boolean show) {
        if (show) {
            setSupportActionBar(toolbar);
            // The built-in title is switched off; setToolbarName puts text into its own view
            // instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The logo is made visible in both branches; only the name view is toggled. The white text
     * colour is applied each time the name is shown.
     */
    public void setToolbarName(String name, boolean show) {
        if (show) {
            tvToolbarName.setVisibility(View.VISIBLE);
            iv_toolbar_logo.setVisibility(View.VISIBLE);
            tvToolbarName.setText(name);
            tvToolbarName.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvToolbarName.setVisibility(View.GONE);
            iv_toolbar_logo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first and last instant of the current month in the default zone, both as ISO
     * text. Example: in a 30-day month, from is day 1 at 00:00:00.000 and to is day 30 at
     * 23:59:59.999. In a 28-day February the end day is 28, because getActualMaximum depends on
     * the month.
     */
    public Pair<String, String> getDateRange() {

        Calendar beginCal = getCalendarForNow();
        // Only the day and time fields change, so both calendars keep today's month and year; the
        // minimum day is 1.
        beginCal.set(Calendar.DAY_OF_MONTH, beginCal.getActualMinimum(Calendar.DAY_OF_MONTH));
        setTimeToBeginningOfDay(beginCal);
        // ISO text in the default zone, as the server's dates are.
        String fromDate = dateFormat.format(beginCal.getTime());

        Calendar endCal = getCalendarForNow();
        // getActualMaximum reads the length of the current month, so February in a leap year gives
        // 29.
        endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        setTimeToEndofDay(endCal);
        String toDate = dateFormat.format(endCal.getTime());

        return Pair.create(fromDate, toDate);
    }

    /**
     * A fresh calendar on each call, so the begin and end values never share a mutable instance.
     */
    private static Calendar getCalendarForNow() {
        // getInstance uses the default zone and locale, which is the zone the returned range is
        // expressed in.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    private static void setTimeToBeginningOfDay(Calendar calendar) {
        // Clearing hour, minute, second and millisecond gives exactly midnight at the start of the
        // set day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static void setTimeToEndofDay(Calendar calendar) {
        // The last millisecond of the day, so a server filter on the range includes events late on
        // the final day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Filled by getStudentList; the same instance is passed to the student-list listener each
     * time.
     */
    ArrayList<SelectStudent.Student> studentArrayList = new ArrayList<>();

    /**
     * Loads the students for an id and converts each into a SelectStudent.Student, then delivers
     * the list through the student-list listener. The progress dialog is shown before the
     * connection check, so the offline branch has to dismiss it too.
     */
    public void getStudentList(String selectStudentUrl, String qacId) {
        Utils.showProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("id", qacId);
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            App.getApiHelper().getRestApiService(false).getStudents(selectStudentUrl, params).enqueue(new RestCallback<SelectStudent>() {
                @Override
                public void onSuccess(SelectStudent studentResponse, Response response) {
                    Utils.dismissProgressDialog();

                    try {
                        // Cleared before the loop so each response replaces the previous students
                        // rather than adding to them.
                        studentArrayList.clear();
                        for (int k = 0; k < studentResponse.getStudents().size(); k++) {
                            String odErpEntityId, enrollmentNumber, studentName, entityName, course, id, mode,
                                    odPayEntityId;

                            enrollmentNumber = studentResponse.getStudents().get(k).getEnrollmentNumber();
                            studentName = studentResponse.getStudents().get(k).getStudentName();
                            entityName = studentResponse.getStudents().get(k).getEntityName();
                            course = studentResponse.getStudents().get(k).getCourse();
                            id = studentResponse.getStudents().get(k).getId();
                            mode = studentResponse.getStudents().get(k).getMode();

                            // The match ignores case. A mode of fee passes odPayEntityId as the
                            // last constructor argument, and any other mode passes odErpEntityId
                            // there. A null mode throws here, the catch below logs it and no list
                            // is delivered.
                            if (mode.equalsIgnoreCase("fee")) {
                                odPayEntityId = studentResponse.getStudents().get(k).getOdPayEntityId();
                                studentArrayList.add(new SelectStudent.Student(enrollmentNumber, studentName, mode, odPayEntityId, entityName, course, id, odPayEntityId));

                            } else {
                                odErpEntityId = studentResponse.getStudents().get(k).getOdErpEntityId();
                                odPayEntityId = studentResponse.getStudents().get(k).getOdPayEntityId();
                                studentArrayList.add(new SelectStudent.Student(enrollmentNumber, studentName, mode, odPayEntityId, entityName, course, id, odErpEntityId));
                            }
                        }
                        // Runs only when every student converted without an exception.
                        App.getAppContext().getiStudentList().studentList(studentArrayList);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody responseBody) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(responseBody);
                }
            });
        } else {
            Utils.dismissProgressDialog();
            // Offline, the user gets an alert instead of a network call.
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Asks the server to remove one enrollment for the user and reports the server's message
     * together with the list position, so the screen can update that row. The try here covers only
     * building and enqueuing the call; the callbacks run later, outside it.
     */
    protected void removeStudent(String studentUrl, String qacId, String enrollmentNumber, String odPayEntityId, final int position) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);
            try {
                Map<String, String> studentPayment = new HashMap<>();
                studentPayment.put("user", qacId);
                studentPayment.put("enrollmentNumber", enrollmentNumber);
                // Body keys are user, enrollmentNumber and odPayEntityId, in a plain string map.
                studentPayment.put("odPayEntityId", odPayEntityId);

                App.getApiHelper().getRestApiService(false).removeStudentURL(studentUrl, studentPayment).enqueue(new RestCallback<Map>() {
                    @Override
                    public void onSuccess(Map body, Response response) {
                        Utils.dismissProgressDialog();
                        // Expects a message key; a body without one makes toString throw inside
                        // this callback.
                        String message = body.get("message").toString();
                        // position is passed back unchanged, so the caller's list must not have
                        // shifted between the tap and this reply.
                        App.getAppContext().getiRemoveStudent().removeStudentAndUpdate(message, position);
                    }

                    @Override
                    public void onFailure(ResponseBody errorResponse) {
                        Utils.dismissProgressDialog();
                        onFailureResponse(errorResponse);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Starts the login chain. This call logs in, then viewStudent loads the profile, then
     * getAuroScholarConfig loads config and notifies the view-student listener. The progress
     * dialog opened here stays up across the chain and is dismissed by a later step or by a
     * failure.
     */
    protected void studentLoginResponse(String header, String userName, String password) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);

            try {

                // The login body is built by JSONUtilObject from the user name and password.
                JsonObject jsonObject = JSONUtilObject.studentLogin(userName, password);

                App.getApiHelper().getScholarRestApiService("scholar").studentLoginResponse(header, jsonObject).enqueue(new RestCallback<Map>() {
                    @Override
                    public void onSuccess(Map body, Response response) {
                        try {

                            // The Gson-parsed Map is turned back into JSON text so org.json can
                            // read it. Nested values such as entity and activeSession come back as
                            // JSONObject, whose toString is valid JSON, which is why they can be
                            // parsed again below.
                            String objectString = new Gson().toJson(response.body());

                            JSONObject jsonObject = new JSONObject(objectString);
                            // A missing _id, token, regNo or entity throws a JSONException; the
                            // catch logs it and the chain stops there.
                            String studentId = jsonObject.get("_id").toString();
                            String token = jsonObject.get("token").toString();
                            String regNo = jsonObject.get("regNo").toString();
                            String entityObject = jsonObject.get("entity").toString();

                            JSONObject entity = new JSONObject(entityObject);
                            String entityId = entity.get("_id").toString();
                            String activeSession = entity.get("activeSession").toString();
                            String qacId = entity.get("qac").toString();
                            // The qac value from the entity is saved for later requests that read
                            // it from preferences.
                            App.getAppPreference().saveString("qac", qacId);

                            JSONObject sessionObject = new JSONObject(activeSession);
                            // The session's name, not an _id, is what the following calls use as
                            // the session value.
                            String activeSessionId = sessionObject.get("name").toString();
                            String activeSessionStartDate = sessionObject.get("startDate").toString();
                            String activeSessionEndDate = sessionObject.get("endDate").toString();

                            // Session start and end dates are stored as the server sent them,
                            // without parsing.
                            App.getAppPreference().saveString("activeSessionStartDate", activeSessionStartDate);
                            App.getAppPreference().saveString("activeSessionEndDate", activeSessionEndDate);

                            // Both the header and the returned token go on: viewStudent stores the
                            // token and uses it for its own request, while header goes on to the
                            // config call.
                            viewStudent(header, token, studentId, entityId, activeSessionId, regNo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseBody errorResponse) {
                        Utils.dismissProgressDialog();
                        onFailureResponse(errorResponse);
                    }
                });

            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Saves the token, student id and session first, then requests the profile. On a true status
     * every profile field is stored under its own preference key. A false status only closes the
     * progress dialog, which ends the chain without notifying any listener.
     */
    protected void viewStudent(String header, String token, String studentId, String entityId, String activeSessionId, String regNo) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {

            App.getAppPreference().saveString("token", token);
            App.getAppPreference().saveString("scholar_student_id", studentId);
            App.getAppPreference().saveString("scholar_session", activeSessionId);

            Map<String, String> map = new HashMap<>();
            map.put("id", studentId);
            map.put("entity", entityId);
            map.put("session", activeSessionId);
            map.put("regNo", regNo);

            // The scholar service gets the token as the header, with id, entity, session and regNo
            // as the query map.
            App.getApiHelper().getScholarRestApiService("scholar").viewStudent(token, map).enqueue(new RestCallback<ViewStudent>() {
                @Override
                public void onSuccess(ViewStudent viewStudent, Response response) {

                    if (viewStudent.isStatus()) {
                        App.getAppPreference().saveString("studentId", viewStudent.getId());
                        App.getAppPreference().saveString("RegNo", viewStudent.getRegNo());
                        App.getAppPreference().saveString("RollNo", viewStudent.getRollNo());
                        App.getAppPreference().saveString("scholar_course", viewStudent.getCourse());
                        App.getAppPreference().saveString("Stream", viewStudent.getStream());
                        App.getAppPreference().saveString("Batch", viewStudent.getBatch());
                        App.getAppPreference().saveString("Section", viewStudent.getSection());
                        App.getAppPreference().saveString("Name", viewStudent.getName());
                        App.getAppPreference().saveString("DOB", viewStudent.getDob());
                        App.getAppPreference().saveString("FatherName", viewStudent.getFatherName());
                        App.getAppPreference().saveString("MotherName", viewStudent.getMotherName());
                        App.getAppPreference().saveString("Gender", viewStudent.getGender());
                        App.getAppPreference().saveString("Address", viewStudent.getAddress());
                        App.getAppPreference().saveString("photo", viewStudent.getPhoto());
                        App.getAppPreference().saveString("studentAttendance", viewStudent.getStudentAttendance());
                        App.getAppPreference().saveString("pickupPoint", viewStudent.getPickUpPoint());
                        App.getAppPreference().saveString("route", viewStudent.getVehicleRoute());

                        // Writing an empty list when there are no results replaces any list saved
                        // earlier, so readAssessmentArrayList never returns results left from
                        // another student.
                        if (viewStudent.getAcademicResult() != null) {
                            writeObject(viewStudent.getAcademicResult());
                        } else writeObject(new ArrayList<>());

                        String key = "odPayEntityId";
                        String value = "";
                        // Reads the saved odPayEntityId, or an empty string when none was saved,
                        // as the id for the config request.
                        String auroScholarId = App.getAppPreference().getSavedString(key, value);

                        getAuroScholarConfig(auroScholarId, null, header);
                    } else {
                        Utils.dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    private String gsonBody;

    /**
     * Fetches config for a student and course, saves the auroScholar value, and opens
     * HomeSelectedInstituteActivity with extras marking the student-selection path. A null course
     * is sent as an empty string.
     */
    public void getConfig(String auroId, String course, String header) {
        Utils.showProgressDialog(this);
        Map<String, String> configUrl = new HashMap<>();
        configUrl.put("odPayEntityId", auroId);
        configUrl.put("course", course == null ? "" : course);

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            App.getApiHelper().getRestApiService(false).getConfig(header, configUrl).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map map, Response response) {
                    Utils.dismissProgressDialog();
                    try {
                        // The reply must contain auroScholar; if it is missing, toString throws,
                        // the catch logs it and the next screen is not opened.
                        App.getAppPreference().saveString("auroScholar", map.get("auroScholar").toString());

                        // The application context is used for the intent; the activity starts the
                        // screen itself, so no new-task flag is needed.
                        Intent intent = new Intent(getApplicationContext(), HomeSelectedInstituteActivity.class);
                        intent.putExtra("context", "selectStudentActivity");
                        intent.putExtra("studentStructure", "selectedStudent");
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody failureResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(failureResponse);
                }
            });
        } else {
            Utils.dismissProgressDialog();
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Sends only odPayEntityId, opens no screen and shows no dialog of its own. It ends the login
     * chain by closing the progress dialog and calling the view-student listener with true.
     * Offline, it returns without any call or alert.
     */
    public void getAuroScholarConfig(String auroId, String course, String header) {

        Map<String, String> configUrl = new HashMap<>();
        configUrl.put("odPayEntityId", auroId);

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            App.getApiHelper().getRestApiService(false).getConfig(header, configUrl).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map map, Response response) {
                    Utils.dismissProgressDialog();
                    try {
                        App.getAppPreference().saveString("auroScholar", map.get("auroScholar").toString());
                        // Reached only after auroScholar was saved, so the listener can read it
                        // from preferences.
                        App.getAppContext().getiViewStudent().viewStudent(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody failureResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(failureResponse);
                }
            });
        }
    }

    /**
     * Serializes the list with Java object streams into the private file serialFile, replacing its
     * content. Every element has to be Serializable, otherwise the write throws and is only
     * logged.
     */
    public void writeObject(ArrayList<ViewStudent.AcademicResult> object) {
        try {
            FileOutputStream fos = openFileOutput("serialFile", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The object stream is closed before the file stream, so buffered bytes are flushed
            // into the file first.
            oos.writeObject(object);
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back a list saved by writeObject from the given file name. A missing file, a class
     * mismatch or any other error yields an empty list instead. Pass serialFile to read what
     * writeObject wrote.
     */
    public ArrayList<ViewStudent.AcademicResult> readAssessmentArrayList(String file) {
        ArrayList<ViewStudent.AcademicResult> academicResultArrayList = new ArrayList<>();
        try {
            academicResultArrayList.clear();

            // The application context resolves to the same private files directory the activity
            // wrote to.
            FileInputStream fos = App.getAppContext().openFileInput(file);
            ObjectInputStream oos = new ObjectInputStream(fos);
            // Unchecked cast: the stream holds whatever object was written, and an object of
            // another type fails here and falls into the catch.
            academicResultArrayList = (ArrayList<ViewStudent.AcademicResult>) oos.readObject();
            oos.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return academicResultArrayList;
    }

    /**
     * Fetches the transaction list for a student, entity, session and registration number. It
     * hands the list unchanged to the transaction-list listener as an org.json array.
     */
    public void getTransactionList(String header, String studentId, String entityId, String session, String regNo) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);

            Map<String, String> map = new HashMap<>();
            map.put("student", studentId);
            map.put("entity", entityId);
            map.put("session", session);
            map.put("regNo", regNo);
            try {
                App.getApiHelper().getScholarRestApiService("scholar").transactionList(header, map).enqueue(new RestCallback<JsonArray>() {
                    @Override
                    public void onSuccess(JsonArray jsonObject, Response response) {
                        Utils.dismissProgressDialog();
                        try {

                            // Re-serializing the Gson array gives text org.json can parse into a
                            // JSONArray with the same entries.
                            String objectString = new Gson().toJson(response.body());
                            JSONArray jsonArray = new JSONArray(objectString);
                            App.getAppContext().getiTransactionList().transactionList(jsonArray);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseBody responseBody) {
                        Utils.dismissProgressDialog();
                        onFailureResponse(responseBody);
                        Log.i("TAG", "onSuccess: ");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    ArrayList<TransactionFeesDetail> transactionFeesDetails = new ArrayList<>();

    /**
     * Loads one transaction and flattens it into one TransactionFeesDetail per receipt row, each
     * row repeating the header fields. Example: a receipt with three fee heads yields three
     * entries. All three share student name, regNo, receiptId, date and payment mode, and each has
     * its own fee head, amounts and installment.
     */
    public void viewTransactionList(String header, String transactionId) {

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);
            Map<String, String> transactionDetail = new HashMap<>();
            transactionDetail.put("id", transactionId);

            App.getApiHelper().getScholarRestApiService("scholar").viewTransaction(header, transactionDetail).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map body, Response response) {
                    Utils.dismissProgressDialog();

                    try {

                        String objectString = new Gson().toJson(response.body());

                        JSONObject object = new JSONObject(objectString);

                        // The casts hold because org.json returns nested objects as JSONObject; a
                        // missing key throws and no details are delivered.
                        JSONObject studentObj = (JSONObject) object.get("student");
                        String studentName = studentObj.get("name").toString();
                        String regNo = object.get("studentRegNo").toString();
                        String receiptId = object.get("receiptId").toString();
                        String date = object.get("date").toString();

                        JSONObject paymentDetailsObj = (JSONObject) object.get("paymentDetails");
                        String paymentMode = paymentDetailsObj.get("paymentMode").toString();

                        // getJSONArray throws when receipt is missing or not an array.
                        JSONArray jsonArray = object.getJSONArray("receipt");
                        // Cleared just before refilling, so an exception earlier in the parse
                        // leaves the previous details in place.
                        transactionFeesDetails.clear();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject feeHeadObj = jsonArray.getJSONObject(j);

                            String id = feeHeadObj.get("_id").toString();
                            String feeHeadName = feeHeadObj.get("feeHead").toString();
                            String payableAmount = feeHeadObj.get("payableAmount").toString();
                            String paidAmount = feeHeadObj.get("paidAmount").toString();
                            String installment = feeHeadObj.get("installment").toString();
                            transactionFeesDetails.add(new TransactionFeesDetail(id, studentName, regNo, receiptId, date, paymentMode, feeHeadName, payableAmount, paidAmount, installment));
                        }

                        // Receives the whole shared list at once, after every row converted.
                        App.getAppContext().getiTransactionFeeDetail().transactionFeeDetail(transactionFeesDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                    Log.i("TAG", "onSuccess: ");
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    ArrayList<HomeWork> homeWorkList = new ArrayList<>();
    ArrayList<Circular> circularArrayList = new ArrayList<>();
    ArrayList<Notice> noticeArrayList = new ArrayList<>();
    ArrayList<ELearning> eLearningArrayList = new ArrayList<>();
    ArrayList<DateSheet> dateSheetArrayList = new ArrayList<>();
    ArrayList<Syllabus> syllabusArrayList = new ArrayList<>();
    /**
     * Parses and prints timestamps with milliseconds and a zone offset, such as a trailing Z.
     * Parsed values become instants, and printed values use the default zone.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    /**
     * Date-only output used for the school diary dates.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Fetches school diary entries for one class and date range and sorts each entry into six
     * lists by notificationType. It then delivers only the list matching the requested type to its
     * listener. The other lists are still rebuilt, so they hold this response's entries of their
     * kinds.
     */
    public void getSchoolDiary(String header, String session, String entityId, String fromDate, String toDate,
            String course, String stream, String batch, String section, String notificationType) {

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);

            try {

                // The request body is built by JSONUtilObject from the class fields, the date
                // range and the notification type.
                JsonObject jsonObject = JSONUtilObject.schoolDiary(entityId, session, course, stream, batch, section, fromDate, toDate, notificationType);

                App.getApiHelper().getScholarRestApiService("scholar").schoolDairyList(header, jsonObject).enqueue(new RestCallback<JsonArray>() {
                    @Override
                    public void onSuccess(JsonArray successResponse, Response response) {
                        Utils.dismissProgressDialog();

                        String title, mSession, module, subject, mBatch, message, notificationDate, submissionDate, mCourse,
                                imageUrl, redirectUrl, imageExtUrl;

                        try {

                            String objectString = new Gson().toJson(response.body());

                            JSONArray jsonArray = new JSONArray(objectString);
                            // All six lists are emptied before the loop, so each response
                            // replaces, not adds to, what earlier calls collected.
                            homeWorkList.clear();
                            circularArrayList.clear();
                            noticeArrayList.clear();
                            eLearningArrayList.clear();
                            dateSheetArrayList.clear();
                            syllabusArrayList.clear();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject diaryObj = jsonArray.getJSONObject(j);

                                title = diaryObj.get("title").toString();
                                mSession = diaryObj.get("session").toString();
                                module = diaryObj.get("notificationType").toString();
                                // Optional keys fall back to an empty string. A missing title,
                                // session, notificationType, course, stream, batch or message
                                // throws, ending the parse with nothing delivered.
                                if (diaryObj.has("redirectUrl"))
                                    redirectUrl = diaryObj.get("redirectUrl").toString();
                                else
                                    redirectUrl = "";
                                if (diaryObj.has("subject")) {
                                    subject = diaryObj.get("subject").toString();
                                } else
                                    subject = "";

                                JSONArray courseArray = (JSONArray) diaryObj.get("course");
                                // Only the first course of the array is kept; an empty array
                                // throws.
                                mCourse = courseArray.get(0).toString();

                                diaryObj.get("stream").toString();
                                mBatch = diaryObj.get("batch").toString();
                                message = diaryObj.get("message").toString();

                                if (diaryObj.has("file1")) {
                                    imageUrl = diaryObj.get("file1").toString();
                                } else
                                    imageUrl = "";

                                if (diaryObj.has("file2")) {
                                    imageExtUrl = diaryObj.get("file2").toString();
                                } else
                                    imageExtUrl = "";

                                if (diaryObj.has("notificationDate")) {
                                    notificationDate = diaryObj.get("notificationDate").toString();
                                    // Parsed as an instant and reprinted as a date in the default
                                    // zone, so the calendar day can differ from the one in the
                                    // text. Example: a time of 20:00 with a Z offset, read in a
                                    // zone five and a half hours ahead, is 01:30 the next day and
                                    // prints as that next day. An unparsable date throws and
                                    // abandons the whole response.
                                    Date tDate = dateFormat.parse(notificationDate);
                                    notificationDate = sdf.format(tDate);
                                } else
                                    notificationDate = "";

                                // Same conversion as the notification date, with an empty string
                                // when the key is absent.
                                if (diaryObj.has("submissionDate")) {
                                    submissionDate = diaryObj.get("submissionDate").toString();
                                    Date tDate = dateFormat.parse(submissionDate);
                                    submissionDate = sdf.format(tDate);
                                } else
                                    submissionDate = "";

                                // Matching ignores case, and an entry of any other type is
                                // dropped.
                                if (module.equalsIgnoreCase("homework")) {
                                    homeWorkList.add(new HomeWork(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, imageExtUrl));

                                } else if (module.equalsIgnoreCase("circular")) {
                                    circularArrayList.add(new Circular(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, imageExtUrl));

                                } else if (module.equalsIgnoreCase("notice")) {
                                    noticeArrayList.add(new Notice(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, imageExtUrl));

                                } else if (module.equalsIgnoreCase("eLearning")) {
                                    // Only eLearning entries carry redirectUrl, passed before the
                                    // second file URL.
                                    eLearningArrayList.add(new ELearning(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, redirectUrl
                                            , imageExtUrl));

                                } else if (module.equalsIgnoreCase("dateSheet")) {
                                    dateSheetArrayList.add(new DateSheet(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, imageExtUrl));

                                } else if (module.equalsIgnoreCase("syllabus")) {
                                    syllabusArrayList.add(new Syllabus(title, mSession, module, subject, mBatch,
                                            message, notificationDate, submissionDate, mCourse, imageUrl, imageExtUrl));

                                }
                            }

                            // notificationType must be non-null; a type outside the six names
                            // delivers nothing, though the lists were still rebuilt.
                            if (notificationType.equalsIgnoreCase("homework")) {
                                App.getAppContext().getiHomeWorkList().homeWorkList(homeWorkList);
                            } else if (notificationType.equalsIgnoreCase("circular")) {
                                App.getAppContext().getiCircular().circularList(circularArrayList);
                            } else if (notificationType.equalsIgnoreCase("notice")) {
                                App.getAppContext().getiNotice().noticeList(noticeArrayList);
                            } else if (notificationType.equalsIgnoreCase("eLearning")) {
                                App.getAppContext().getIeLearning().eLearningList(eLearningArrayList);
                            } else if (notificationType.equalsIgnoreCase("dateSheet")) {
                                App.getAppContext().getiDateSheet().dateSheetList(dateSheetArrayList);
                            } else if (notificationType.equalsIgnoreCase("syllabus")) {
                                App.getAppContext().getiSyllabus().syllabusList(syllabusArrayList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ResponseBody errorResponse) {
                        Utils.dismissProgressDialog();
                        onFailureResponse(errorResponse);
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    public ArrayList<GatewayNamesMode> gatewayNameModeList = new ArrayList<>();

    /**
     * Requests the student's payable fee data and sets the button's success or failure state. When
     * any record comes back, it opens AppPaymentActivity with the records, the gateway and
     * payment-mode pairs and the charge flag. An empty result fails the button and shows an alert
     * that nothing is pending. Unlike most calls here it makes no connectivity check.
     */
    public void jsonRequest(String selectStudentUrl, String user, String entityId, final LoadingButton dxPayFees, final Activity activity) {
        dxPayFees.startLoading();

        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        // The body is built by JSONUtilObject from the user, entity and the three device values.
        JsonObject jsonObject = JSONUtilObject.toStudent(user, entityId, mobileId, mobileTime, mobileVersion);

        App.getApiHelper().getRestApiService(false).getStudentResponse(selectStudentUrl, jsonObject).enqueue(new RestCallback<Map>() {

            @Override
            public void onSuccess(Map body, Response response) {

                entityArrayList.clear();
                // The parsed list from StudentResponse replaces the field, so the clear only
                // empties the old list object.
                entityArrayList = StudentResponse.getJsonResponse(response.body());

                if (entityArrayList.size() > 0) {
                    dxPayFees.loadingSuccessful();

                    try {

                        String objectString = new Gson().toJson(response.body());
                        // Only the first data record is inspected for gateway settings.
                        JSONArray jsonArray = new JSONObject(objectString).getJSONArray("data");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        chargeCategory = false;
                        // Emptied before the entity check, so a record without chargesCategory
                        // sends an empty list.
                        gatewayNameModeList.clear();
                        if (jsonObject.has("entity")) {
                            JSONObject entityObject = (JSONObject) jsonObject.get("entity");
                            if (entityObject.has("chargesCategory")) {
                                chargeCategory = true;
                                gatewayNameModeList.clear();
                                JSONObject chargesCategoryObj = (JSONObject) entityObject.get("chargesCategory");
                                JSONArray gatewayArray = chargesCategoryObj.getJSONArray("gateway");
                                // Flattens gateways and their modes into one list of pairs.
                                // Example: gateway A with modes X and Y and gateway B with mode Z
                                // give (A,X), (A,Y), (B,Z).
                                for (int k = 0; k < gatewayArray.length(); k++) {
                                    JSONObject gatewayObj = gatewayArray.getJSONObject(k);
                                    String gatewayName = gatewayObj.get("gatewayName").toString();

                                    JSONArray paymentModeJson = gatewayObj.getJSONArray("paymentMode");
                                    for (int l = 0; l < paymentModeJson.length(); l++) {
                                        JSONObject paymentObject = paymentModeJson.getJSONObject(l);
                                        String paymentModeName = paymentObject.get("paymentModeName").toString();
                                        gatewayNameModeList.add(new GatewayNamesMode(gatewayName, paymentModeName));

                                    }
                                }
                                // chargesBearer is taken from the first payment mode of the first
                                // gateway. An empty gateway or mode array throws here, the catch
                                // logs it and the payment screen is not opened.
                                JSONObject firstChargesCategory = (JSONObject) ((JSONObject) jsonObject.get("entity")).get("chargesCategory");
                                JSONArray gateways = firstChargesCategory.getJSONArray("gateway");
                                JSONObject firstGateway = (JSONObject) gateways.get(0);
                                JSONArray firstGatewayModes = (JSONArray) firstGateway.get("paymentMode");
                                JSONObject firstPaymentMode = (JSONObject) firstGatewayModes.get(0);
                                String chargesBearer = firstPaymentMode.get("chargesBearer").toString();
                                App.getAppPreference().saveString("chargesBearer", chargesBearer);
                            } else {
                                chargeCategory = false;
                            }
                        }

                        Double collectFixedFee;
                        // getFlexibilityType must parse as a number. If it does not, the exception
                        // skips the rest of this block and no screen opens.
                        collectFixedFee = Double.parseDouble(entityArrayList.get(0).getFlexibilityType());
                        collectFixedFee.intValue();

                        Intent i = new Intent(getApplicationContext(), AppPaymentActivity.class);
                        i.putExtra("chargeCategory", String.valueOf(chargeCategory));
                        i.putExtra("message", "fromMain");

                        // Both lists go in as Serializable extras, so their elements must be
                        // serializable when the intent is delivered.
                        i.putExtra("entityArrayList", entityArrayList);
                        i.putExtra("gatewayName", gatewayNameModeList);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when StudentResponse found no records, which is read as nothing left
                    // to pay.
                    dxPayFees.loadingFailed();
                    Utils.showAlert(activity, "Hurray! You have no pending fees.");
                }
            }

            @Override
            public void onFailure(ResponseBody errorResponse) {
                dxPayFees.loadingFailed();
                onFailureResponse(errorResponse);
            }
        });
    }

    /**
     * Reads the amount due from the first data record and saves it as AmountDue. It then starts
     * getTransactionList with the scholar token and ids, so the amount is stored before the
     * transaction list is requested. The button gets loadingFailed on both outcomes.
     */
    public void getDueFees(String selectStudentUrl, String qacId, String entityId, final LoadingButton dxPayFees,
                           final String oauthToken, final String studentId, String mOdErpEntityId,
                           final String mScholarActiveSession, final String mRegNo) {
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        JsonObject jsonObject = JSONUtilObject.toStudent(qacId, entityId, mobileId, mobileTime, mobileVersion);

        App.getApiHelper().getRestApiService(false).getStudentResponse(selectStudentUrl, jsonObject).enqueue(new RestCallback<Map>() {

            @Override
            public void onSuccess(Map body, Response response) {
                dxPayFees.loadingFailed();
                String mAmountDue = "0";
                ArrayList<LinkedTreeMap> map = (ArrayList) body.get("data");

                // With no data rows, nothing is due: AmountDue is saved as "0" before the
                // transaction list is fetched.
                if (map.size() != 0) {
                    // Only the first record's amountDue is used, whatever number of records the
                    // reply holds.
                    mAmountDue = ((LinkedTreeMap) ((ArrayList) body.get("data")).get(0)).get("amountDue").toString();
                }

                String key = "AmountDue";
                String value = mAmountDue;

                App.getAppPreference().saveString(key, value);
                // The fee entity id used for the first request is not passed on; the transaction
                // list uses mOdErpEntityId as its entity.
                getTransactionList(oauthToken, studentId, mOdErpEntityId, mScholarActiveSession, mRegNo);
            }

            @Override
            public void onFailure(ResponseBody errorResponse) {
                dxPayFees.loadingFailed();
                onFailureResponse(errorResponse);
            }
        });
    }

    /**
     * Same request as getDueFees, but it decides what to show. Any amount other than the text 0
     * makes the payment-fee dialog listener show the due amount. Exactly 0, including the
     * empty-data case, opens ScholarMainActivity. AmountDue is saved only when a record exists, so
     * with no data the earlier saved value stays.
     */
    public void getDueFeesForPopup(String selectStudentUrl, String qacId, String entityId,
                                   String oauthToken, String studentId, String mOdErpEntityId, String mScholarActiveSession,
                                   String mRegNo) {
        Utils.showProgressDialog(this);
        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");
        JsonObject jsonObject = JSONUtilObject.toStudent(qacId, entityId, mobileId, mobileTime, mobileVersion);

        App.getApiHelper().getRestApiService(false).getStudentResponse(selectStudentUrl, jsonObject).enqueue(new RestCallback<Map>() {

            @Override
            public void onSuccess(Map body, Response response) {
                Utils.dismissProgressDialog();
                String mAmountDue = "0";

                ArrayList<LinkedTreeMap> map = (ArrayList) body.get("data");

                if (map.size() != 0) {
                    mAmountDue = ((LinkedTreeMap) ((ArrayList) body.get("data")).get(0)).get("amountDue").toString();
                    App.getAppPreference().saveString("AmountDue", mAmountDue);
                }

                // Compares text, so only the exact string 0 counts as nothing due.
                if (!mAmountDue.equalsIgnoreCase("0")) {
                    App.getAppContext().getiDialogPaymentFee().getDuePaymentFee();
                } else {
                    Intent intent = new Intent(getApplicationContext(), ScholarMainActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(ResponseBody errorResponse) {
                onFailureResponse(errorResponse);
            }
        });
    }

    /**
     * Replaced by a new list for every term, so no two Terms objects are handed the same list
     * instance.
     */
    ArrayList<Assessments> assessmentsArrayList;
    ArrayList<Terms> termsArrayList = new ArrayList<>();

    /**
     * Loads the assessment groups for a class and keeps only assessments whose results are not
     * marked false. It then delivers the terms that still have at least one assessment.
     */
    public void getAssessmentGroup(String header, String entity, String mSession, String course, String mStream, String mBatch) {

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);

            Map<String, String> map = new HashMap<>();
            map.put("entity", entity);
            map.put("session", mSession);
            map.put("course", course);
            map.put("stream", mStream);
            map.put("batch", mBatch);

            App.getApiHelper().getScholarRestApiService("scholar").getAssessmentGroup(header, map).enqueue(new RestCallback<JsonArray>() {
                @Override
                public void onSuccess(JsonArray successResponse, Response response) {
                    Utils.dismissProgressDialog();

                    String displayNameAssessment, name, model, resultDeclared;
                    // Saved by viewStudent; empty when the profile was never loaded.
                    String studentId = App.getAppPreference().getSavedString("studentId", "");
                    resultDeclared = "";

                    try {

                        String objectString = new Gson().toJson(response.body());

                        JSONArray jsonArray = new JSONArray(objectString);
                        termsArrayList.clear();
                        // termsArrayList was cleared just above, so each reply rebuilds the terms
                        // from scratch.
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject termObj = jsonArray.getJSONObject(k);

                            String termName = termObj.get("name").toString();
                            JSONArray assessmentArray = termObj.getJSONArray("assessments");
                            assessmentsArrayList = new ArrayList<>();
                            for (int j = 0; j < assessmentArray.length(); j++) {
                                JSONObject assessmentObj = assessmentArray.getJSONObject(j);

                                assessmentObj.get("_id").toString();
                                displayNameAssessment = assessmentObj.get("displayName").toString();
                                name = assessmentObj.get("name").toString();
                                model = assessmentObj.get("assessmentModel").toString();
                                // optString gives an empty string when the key is missing, which
                                // passes the check below.
                                resultDeclared = assessmentObj.optString("resultDeclared");


                                // Example: a term whose assessments are marked false, true and
                                // missing keeps the last two; a term whose assessments are all
                                // false is left out.
                                if (!resultDeclared.equals("false")) {
                                    assessmentsArrayList.add(new Assessments(entity, mSession, studentId, name,
                                            model, resultDeclared, displayNameAssessment));
                                }
                            }
                            if (assessmentsArrayList.size() != 0) {
                                termsArrayList.add(new Terms(termName, assessmentsArrayList));
                            }
                        }

                        // Delivered once, after every term was processed; an exception anywhere
                        // skips delivery.
                        App.getAppContext().getiTerms().termsList(termsArrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    ArrayList<Subjects> subjectsArrayList = new ArrayList<>();

    /**
     * Loads one student's marks and delivers one Subjects entry per subject, each tagged with the
     * reply's assessmentModel.
     */
    public void getAssessmentMarksByStudent(String header, String studentId, String entityId, String mSession,
                                            String course, String batch) {

        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);
            JsonObject jsonObject = JSONUtilObject.getAssessmentMarksByStudent(studentId, entityId, mSession, course, batch);

            App.getApiHelper().getScholarRestApiService("scholar").getAssessmentMarksByStudent(header, jsonObject).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map body, Response response) {
                    Utils.dismissProgressDialog();

                    String assessmentModel, name, totalMarks, grade, obtainedMarks;

                    try {

                        String objectString = new Gson().toJson(response.body());

                        JSONObject resultObj = new JSONObject(objectString);
                        assessmentModel = resultObj.get("assessmentModel").toString();
                        // subjects is reparsed from its text form, the same way nested values are
                        // read elsewhere in this class.
                        String subjectString = resultObj.get("subjects").toString();

                        JSONArray subjectArray = new JSONArray(subjectString);
                        subjectsArrayList.clear();
                        for (int l = 0; l < subjectArray.length(); l++) {
                            JSONObject subjectObj = subjectArray.getJSONObject(l);
                            name = subjectObj.get("name").toString();
                            // totalMarks and obtainedMarks go through Utils.jsonText, while name
                            // and grade use plain toString.
                            totalMarks = Utils.jsonText(subjectObj.get("totalMarks"));
                            grade = subjectObj.get("grade").toString();
                            obtainedMarks = Utils.jsonText(subjectObj.get("obtainedMarks"));

                            subjectsArrayList.add(new Subjects(assessmentModel, name, totalMarks, grade, obtainedMarks));
                        }

                        // Only a JSONException is caught here, so a parse problem skips the
                        // listener call.
                        App.getAppContext().getiMarksSheet().marks(subjectsArrayList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    ArrayList<Present> presentArrayList = new ArrayList<>();
    ArrayList<Absent> absentArrayList = new ArrayList<>();
    ArrayList<Leave> leavesArrayList = new ArrayList<>();
    ArrayList<Percentage> percentageArrayList = new ArrayList<>();

    /**
     * Fetches day-by-day attendance and splits it into four lists by value. Each list ends with at
     * least one entry, an empty-date placeholder when the reply had none of that kind. All four go
     * to the per-day listener together.
     */
    public void perDayAttendance(String header, String id) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            Utils.showProgressDialog(this);

            Map<String, String> map = new HashMap<>();
            map.put("id", id);

            App.getApiHelper().getScholarRestApiService("scholar").perDayAttendance(header, map).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map body, Response response) {
                    Utils.dismissProgressDialog();
                    // Cleared before the parse, so a failed parse leaves the lists empty rather
                    // than holding old days.
                    percentageArrayList.clear();
                    presentArrayList.clear();
                    absentArrayList.clear();
                    leavesArrayList.clear();

                    try {

                        String objectString = new Gson().toJson(response.body());

                        JSONObject jsonObject = new JSONObject(objectString);
                        String attendanceData = jsonObject.get("attendanceData").toString();
                        JSONArray jsonArray = new JSONArray(attendanceData);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String date = object.get("date").toString();
                            // Parsing and reprinting with the same pattern, then cutting at T,
                            // keeps the yyyy-MM-dd part in the default zone, which can differ from
                            // the day in the server text.
                            Date tDate = dateFormat.parse(date);
                            date = dateFormat.format(tDate).split("T")[0];

                            String value = object.get("value").toString();

                            // Matching ignores case; any other value is dropped.
                            if (value.equalsIgnoreCase("percentage")) {
                                percentageArrayList.add(new Percentage(date, value));
                            } else if (value.equalsIgnoreCase("present")) {
                                presentArrayList.add(new Present(date, value));
                            } else if (value.equalsIgnoreCase("absent")) {
                                absentArrayList.add(new Absent(date, value));
                            } else if (value.equalsIgnoreCase("leave")) {
                                leavesArrayList.add(new Leave(date, value));
                            }
                        }

                        // Example: a reply with only present days yields the present list plus
                        // three single-entry lists holding empty strings.
                        if (percentageArrayList.size() == 0) {
                            percentageArrayList.add(new Percentage("", ""));
                        }
                        if (presentArrayList.size() == 0) {
                            presentArrayList.add(new Present("", ""));
                        }
                        if (absentArrayList.size() == 0) {
                            absentArrayList.add(new Absent("", ""));
                        }
                        if (leavesArrayList.size() == 0) {
                            leavesArrayList.add(new Leave("", ""));
                        }

                        App.getAppContext().getiPerDayAttendance().perDayAttendance(percentageArrayList, presentArrayList, absentArrayList, leavesArrayList);

                    } catch (Exception ex) {
                        ex.getStackTrace();
                    }
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Requests attendance totals and reports them through the month method of the attendance
     * listener. sessionAttendance builds the same body and reports through the session method
     * instead. Neither shows the progress dialog.
     */
    public void monthAttendance(String header, String entityId, String session, String studentId) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            JsonObject jsonObject = JSONUtilObject.studentAttendance(entityId, session, studentId);

            App.getApiHelper().getScholarRestApiService("scholar").studentAttendance(header, jsonObject).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map body, Response response) {

                    // Each total goes through Utils.jsonText, so the listener receives String
                    // values.
                    String percentage = Utils.jsonText(body.get("percentage"));
                    String totalPresent = Utils.jsonText(body.get("totalPresent"));
                    String totalAbsent = Utils.jsonText(body.get("totalAbsent"));
                    String totalLeave = Utils.jsonText(body.get("totalLeave"));

                    App.getAppContext().getiStudentAttendance().month(percentage, totalPresent, totalAbsent, totalLeave);
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Same request as monthAttendance; the result goes to the listener's session method.
     */
    public void sessionAttendance(String header, String entityId, String session, String studentId) {
        if (Utils.checkInternetConnection(BaseActivity.this)) {
            JsonObject jsonObject = JSONUtilObject.studentAttendance(entityId, session, studentId);

            App.getApiHelper().getScholarRestApiService("scholar").studentAttendance(header, jsonObject).enqueue(new RestCallback<Map>() {
                @Override
                public void onSuccess(Map body, Response response) {
                    Utils.dismissProgressDialog();

                    String percentage = Utils.jsonText(body.get("percentage"));
                    String totalPresent = Utils.jsonText(body.get("totalPresent"));
                    String totalAbsent = Utils.jsonText(body.get("totalAbsent"));
                    String totalLeave = Utils.jsonText(body.get("totalLeave"));

                    App.getAppContext().getiStudentAttendance().session(percentage, totalPresent, totalAbsent, totalLeave);
                }

                @Override
                public void onFailure(ResponseBody errorResponse) {
                    Utils.dismissProgressDialog();
                    onFailureResponse(errorResponse);
                }
            });
        } else {
            dialogBox("Please check your internet connection!", false, "", "");
        }
    }

    /**
     * Posts an attendance body with empty entity, session and student through the base service,
     * with aurolineStudent as the call's first argument.
     */
    public void studentSession(String aurolineStudent) {
        JsonObject jsonObject = JSONUtilObject.studentAttendance("", "", "");

        App.getApiHelper().getRestApiService(false).studentAttendance(aurolineStudent, jsonObject).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map body, Response response) {

                body.get("totalWorking").toString();
                body.get("totalPresent").toString();
                body.get("totalAbsent").toString();
                body.get("totalLeave").toString();
            }

            @Override
            public void onFailure(ResponseBody errorResponse) {
                Utils.dismissProgressDialog();
                onFailureResponse(errorResponse);
            }
        });
    }

    /**
     * Shows the server's error text in an alert. message becomes the text and error is passed as
     * dialogBox's action, so an error value of delete gives the dialog a Cancel button as well.
     * The body can be read only once, and a body that is not a JSON object ends in the catch with
     * no dialog.
     */
    private void onFailureResponse(ResponseBody errorResponse) {
        // Closes the dialog even for callers that never opened one, which is harmless.
        Utils.dismissProgressDialog();
        try {

            String objectString = errorResponse.string();
            JSONObject jsonObject = new JSONObject(objectString);
            String message = "", error;

            // A missing key becomes an empty string, so the alert can show with no message.
            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            } else
                message = "";

            if (jsonObject.has("error")) {
                error = jsonObject.getString("error");
            } else
                error = "";
            dialogBox(message, false, error, "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    AlertDialog.Builder alertBuilder;

    /**
     * Builds a new builder on each call and shows an alert titled Alert. With action delete it
     * adds a Cancel button beside Ok, and every button only dismisses.
     */
    public void dialogBox(String msg, boolean status, String action, String finalMessage) {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Alert");
        alertBuilder.setMessage(msg);

        // action must be non-null, since equalsIgnoreCase is called on it; callers pass an empty
        // string when there is none.
        if (action.equalsIgnoreCase("delete")) {
            alertBuilder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            alertBuilder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        } else {
            alertBuilder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
        }
        // show must run on the main thread with a live activity; every call site here is a
        // UI-thread callback or method.
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    ActionBarDrawerToggle actionBarDrawerToggle;

    /**
     * Links the drawer to the toolbar's navigation button and syncs the icon with the drawer's
     * current state. findDrawerLayoutIds and findToolBarIds must have run first.
     */
    public void setActionBarDrawerToggle() {
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the icon to match whether the drawer is open right now.
        actionBarDrawerToggle.syncState();

        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };
    }

    /**
     * Needs the support action bar from setupToolbar(true); without it getSupportActionBar returns
     * null and this throws.
     */
    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The up arrow is turned off along with the view; showToolbar turns it back on.
     */
    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void hideAuroScholar() {
        Menu nav_Menu = bottomNavigationView.getMenu();
        // setVisible keeps the item in the menu, so showAuroScholar can bring it back.
        nav_Menu.findItem(R.id.menu_auro_scholar).setVisible(false);
    }

    public void showAuroScholar() {
        Menu nav_Menu = bottomNavigationView.getMenu();
        nav_Menu.findItem(R.id.menu_auro_scholar).setVisible(true);
    }

    String[] values;
    /**
     * Holds the fee records parsed by the last jsonRequest; replaced, not refilled, on each reply.
     */
    private ArrayList<StudentRequest> entityArrayList = new ArrayList<>();
    NumberPicker spClasses;

    /**
     * Tries the YouTube app first through its vnd.youtube scheme. When no app handles that, it
     * opens the same video id in a browser instead.
     */
    public void watchYoutubeVideo(String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // ActivityNotFoundException signals that nothing can open the app scheme, which
            // triggers the web fallback.
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    String className = "1";
}
