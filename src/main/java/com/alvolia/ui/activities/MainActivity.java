/*
 * Home screen that lists the signed-in user's linked students and sends a tap on one into either a
 * fee flow or a student login. onInit binds views, registers this activity with App as the
 * view-student, student-list and remove-student callback, loads the saved token, id and name, and
 * sets up a horizontal list. onResume then requests the student list each time, and studentList
 * rebuilds the adapter. A chosen student's details are written to preferences before any request.
 * viewStudent, getDuePaymentFee and paymentFee then chain from there into the due-fee popup and
 * the payment request.
 */
package com.alvolia.ui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.adapters.SelectStudentAdapter;
import com.alvolia.config.App;
import com.alvolia.dialogs.DialogFeedbackSmiles;
import com.alvolia.dialogs.DialogPaymentFee;
import com.alvolia.interfaces.IDialogPaymentFee;
import com.alvolia.interfaces.IRemoveStudent;
import com.alvolia.interfaces.ISmile;
import com.alvolia.interfaces.IStudentList;
import com.alvolia.interfaces.IViewStudent;
import com.alvolia.models.SelectStudent;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomTextViewBold;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements IViewStudent, IStudentList, IDialogPaymentFee, IRemoveStudent, ISmile {
    private static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.txt_user_name)
    CustomTextViewBold txt_user_name;
    @BindView(R.id.rvSelectStudent)
    RecyclerView rvSelectStudent;
    @BindView(R.id.dxAddStudent)
    LoadingButton dxAddStudent;

    /**
     * Rebuilt on every setAdapters call; removeStudentAndUpdate notifies whichever instance is
     * current.
     */
    private SelectStudentAdapter selectStudentAdapter;

    String authorizationToken;
    String userName;
    String userId;
    MenuItem action_settings,action_search,action_logout;
    private DialogPaymentFee dialogPaymentFee;
    /**
     * Filled from preferences in viewStudent and paymentFee just before each request, not at
     * startup.
     */
    String appToken, odPayEntityId, regNo, token, studentId, odErpEntityId, session;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInit() {
        // Binding has to come first, because setData writes into txt_user_name, which stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("",true);
        // Callbacks are registered with App before getData and init, so App holds this activity as
        // the listener before any request is started here.
        setInterfaces();
        getData();
        setData();
        init();
    }

    private void setInterfaces() {
        App.getAppContext().setiViewStudent(this);
        App.getAppContext().setiStudentList(this);
        App.getAppContext().setiRemoveStudent(this);
    }

    private void getData() {
        authorizationToken = App.getAppPreference().getSavedString("authorization_token", "");
        userId = App.getAppPreference().getSavedString("_id", "");
        userName = App.getAppPreference().getSavedString("userName", "");
    }

    private void setData() {
        // Wraps the name in a leading space and a trailing comma for the greeting, e.g. a saved
        // userName of abc shows as " abc,".
        txt_user_name.setText(" "+userName+",");
    }

    private void init() {
        setRecyclerLayout();
        // after a paid payment the payment screen asks for a rating
        if ("yes".equals(getIntent().getStringExtra("dialog"))) {
            DialogFeedbackSmiles smiles = new DialogFeedbackSmiles(this);
            // The dialog reports back through feedbackSmile on this activity.
            smiles.setiSmile(this);
            smiles.show();
        }
    }

    /** A low rating asks what went wrong, about the payment just made. */
    @Override
    public void feedbackSmile(String status, int rating) {
        // Any other status is ignored, and the match ignores case, so FEEDBACK also opens the
        // feedback screen; nameID is read from preferences rather than passed in.
        if (status.equalsIgnoreCase("feedback")) {
            startActivity(new Intent(this, FeedbackActivity.class)
                    .putExtra("nameID", App.getAppPreference().getSavedString("nameID", ""))
                    .putExtra("rating", rating));
        }
    }

    private void setRecyclerLayout() {
        // HORIZONTAL with reverseLayout true lays the items out from the end edge, so the first
        // student in the list sits at the end side of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        rvSelectStudent.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen opened here refreshes the list;
        // it uses the token and user id that getData loaded.
        getStudentList(authorizationToken, userId);
    }

    @Override
    public void studentList(ArrayList<SelectStudent.Student> studentArrayList) {
        // The reference is replaced rather than copied into, so removeStudentAndUpdate later edits
        // the same list the adapter holds.
        this.studentArrayList = studentArrayList;
        setAdapters();
    }

    private void setAdapters() {
        // The add-student button is visible in both branches; only the list is hidden when there
        // are no students.
        if (studentArrayList.size()==0){
            rvSelectStudent.setVisibility(View.GONE);
            dxAddStudent.setVisibility(View.VISIBLE);
        }else {
            rvSelectStudent.setVisibility(View.VISIBLE);
            dxAddStudent.setVisibility(View.VISIBLE);
            // A new adapter is built on each call and replaces the previous one.
            selectStudentAdapter = new SelectStudentAdapter(getApplicationContext(), studentArrayList, new SelectStudentAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int pos, int viewId, SelectStudent.Student student) {
                    String enrollmentNumber = student.getEnrollmentNumber();
                    String odPayEntityId = student.getOdPayEntityId();
                    // There are two tap targets: the row selects the student and the remove icon
                    // deletes it; any other viewId does nothing.
                    if (R.id.rlSelectStudent == viewId) {
                        String mode = student.getMode();
                        String odErpId = student.getOdErpEntityId();

                        // These values are saved before either request starts; viewStudent later
                        // reads odPayEntityId and odErpEntityId back from preferences rather than
                        // from this student object.
                        App.getAppPreference().saveString("enrollment_number", enrollmentNumber);
                        App.getAppPreference().saveString("odErpEntityId", odErpId);
                        App.getAppPreference().saveString("college_name", student.getEntityName());
                        App.getAppPreference().saveString("odPayEntityId", odPayEntityId);
                        // Location is the part after the first comma of the entity name, if any
                        if (student.getEntityName().contains(",")) {
                            // For example, "North College, East Town" saves " East Town" with its
                            // leading space, and "A,B,C" saves only "B".
                            App.getAppPreference().saveString("location", student.getEntityName().split(",")[1]);
                        } else {
                            App.getAppPreference().saveString("location", student.getEntityName());
                        }

                        App.getAppPreference().saveString("course", student.getCourse());
                        App.getAppPreference().saveString("context", "maineActivity");
                        // The match on mode ignores case. "fee" or "FEE" goes to getConfig with
                        // the pay entity and course; any other mode logs in through studentLogin
                        // with the ERP id and enrollment number.
                        if (mode.equalsIgnoreCase("fee")) {
                            getConfig(odPayEntityId, student.getCourse(), authorizationToken);
                        } else {
                            studentLogin(odErpId, enrollmentNumber);
                        }
                    } else if (R.id.ivRemoveStudent == viewId) {
                        // pos is the adapter position; it comes back in removeStudentAndUpdate so
                        // that the same row is dropped.
                        removeStudent(authorizationToken, userId, enrollmentNumber, odPayEntityId, pos);
                    }
                }
            });

            rvSelectStudent.setAdapter(selectStudentAdapter);
        }
    }

    @Override
    public void removeStudentAndUpdate(String message, int pos) {
        Utils.showAlert(this, message);
        // Removes by position and then redraws the whole list; pos must still index
        // studentArrayList, so the list must not have been replaced by a reload in between.
        studentArrayList.remove(pos);
        selectStudentAdapter.notifyDataSetChanged();
    }

    private void studentLogin(String odErpId, String enrollmentNo) {
        // Thin wrapper that adds the saved authorization token to the ERP id and enrollment
        // number.
        studentLoginResponse(authorizationToken, odErpId, enrollmentNo);
    }

    @Override
    public void viewStudent(boolean showFees) {
        // When showFees is false, nothing happens.
        if (showFees) {
            // Registered before the request, so getDuePaymentFee and paymentFee are delivered to
            // this activity.
            App.getAppContext().setiDialogPaymentFee(this);

            // The activity is set as the payment-fee listener first, then every request value is
            // read fresh from preferences, including the ones the row tap saved.
            appToken = App.getAppPreference().getSavedString("authorization_token", "");
            odPayEntityId = App.getAppPreference().getSavedString("odPayEntityId", "");
            regNo = App.getAppPreference().getSavedString("RegNo", "");
            token = App.getAppPreference().getSavedString("token", "");
            studentId = App.getAppPreference().getSavedString("studentId", "");
            odErpEntityId = App.getAppPreference().getSavedString("odErpEntityId", "");
            session = App.getAppPreference().getSavedString("scholar_session", "");
            // regNo is passed twice, as the third argument and as the last.
            getDueFeesForPopup(appToken, odPayEntityId, regNo, token, studentId, odErpEntityId, session, regNo);
        }
    }

    @Override
    public void getDuePaymentFee() {
        // A fresh dialog is made each time and kept in the field so that paymentFee can dismiss
        // it.
        dialogPaymentFee = new DialogPaymentFee(this);
        dialogPaymentFee.setPaymentFeeContext(this);
        dialogPaymentFee.show();
    }

    @Override
    public void paymentFee(boolean isClickEvent, LoadingButton loadingButton) {
        // Relies on getDuePaymentFee having created dialogPaymentFee; the dialog is dismissed
        // before either branch runs.
        dialogPaymentFee.dismiss();
        // When isClickEvent is false, ScholarMainActivity opens; when true, the payment request
        // starts with the button handed over from the dialog.
        if (!isClickEvent){
            goToScholarApplication();
        }else{
            appToken = App.getAppPreference().getSavedString("authorization_token", "");
            odPayEntityId = App.getAppPreference().getSavedString("odPayEntityId", "");
            regNo = App.getAppPreference().getSavedString("RegNo", "");
            jsonRequest(appToken, odPayEntityId,regNo,loadingButton,this);
        }
    }

    private void goToScholarApplication() {
        startActivity(new Intent(getApplicationContext(),ScholarMainActivity.class));
    }
    @OnClick(R.id.dxAddStudent)
    public void onClickAddStudent() {
        Intent iAddNewStudent = new Intent(getApplicationContext(), HomeActivity.class);
        iAddNewStudent.putExtra("studentStructure", "addStudent");
        startActivity(iAddNewStudent);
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

        // Of the three items only logout is shown; the findItem results are used without null
        // checks, so R.menu.menu must contain all three ids.
        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(true);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit item is consumed here after passing false to App's profile-edit listener;
        // logout falls through to super, so its return value comes from there.
        if (item.getItemId() == R.id.action_edit) {
            App.getAppContext().getiShowProfileEdit().showEditButton(false);
            return true;
        }
        if (item.getItemId()==R.id.action_logout){
            logout();
        }
        return super.onOptionsItemSelected(item);
    }

    public void logout() {
        // The logged-out flag is saved after deleteDB, so nothing deleteDB clears can undo it;
        // finish removes this screen so Back does not return to it.
        App.getAppPreference().deleteDB();
        App.getAppPreference().saveString("is_logged_in", "false");
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

}
