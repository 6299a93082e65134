/*
 * Fills a user-details form from the first StudentRequest in the "entityArrayList" intent extra
 * and hands it on to AppPaymentActivity. ButterKnife binds the views in onCreate. init then splits
 * the entity name into institute and location and copies the enrolment number, name, father's
 * name, course name and course id. Tapping the course field opens SelectedCourseActivity.
 * selectedInstitute, the InterfaceSelectedInstitute callback, writes a chosen course back into the
 * record and the field. Proceed packs the course id, the student fields and the whole list into
 * the payment intent.
 */
package com.alvolia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.interfaces.InterfaceSelectedInstitute;
import com.alvolia.models.StudentRequest;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewBold;

import java.util.ArrayList;

public class FeeDetailsActivity extends AppCompatActivity implements InterfaceSelectedInstitute {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;

    //Components
    @BindView(R.id.input_institue_name)
    CustomEditTextViewMedium input_institue_name;
    @BindView(R.id.input_location)
    CustomEditTextViewMedium input_location;
    @BindView(R.id.input_register)
    CustomEditTextViewMedium input_register;
    @BindView(R.id.input_student)
    CustomEditTextViewMedium input_student;
    @BindView(R.id.input_father)
    CustomEditTextViewMedium input_father;
    @BindView(R.id.input_course_name)
    CustomEditTextViewMedium input_course_name;
    @BindView(R.id.dx_proceed_btn)
    LoadingButton dx_proceed_btn;

    Activity activity;
    private static final String TAG = FeeDetailsActivity.class.getName();
    MenuItem action_settings, action_search, action_logout;
    int position;
    /**
     * Set from the intent in init; only element 0 is read or changed, and the whole list is
     * forwarded to the payment screen.
     */
    private ArrayList<StudentRequest> entityArrayList = null;
    /**
     * Course id sent to payment; starts as the record's course id and is replaced whenever
     * selectedInstitute runs.
     */
    private String idCourse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fee_details);
        // Binding must follow setContentView so the views exist, and precede setupToolbar and
        // init, which use the bound fields.
        ButterKnife.bind(this);

        setupToolbar();
        activity = this;

        setText();
        init();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setText() {
        tv_toolbar_name.setText("User Details");
    }

    private void init() {
        // The extra must be present and hold at least one StudentRequest, otherwise the get(0)
        // calls below fail.
        this.entityArrayList = (ArrayList<StudentRequest>) getIntent().getSerializableExtra("entityArrayList");
        // The entity name is split at commas. The first part becomes the institute name, and the
        // rest, each trimmed and rejoined with bare commas, becomes the location. For "Green
        // School, Sector 5, Delhi" the institute is "Green School" and the location "Sector
        // 5,Delhi".
        String[] results = entityArrayList.get(0).getEntityName().split(",");
        if (results.length > 1) {
            input_institue_name.setText("" + results[0]);
            String res = "";
            for (int i = 1; i < results.length; i++) {
                res = res + results[i].trim() + ",";
            }
            // The loop ends every part with a comma, so this drops the last one.
            if (res.endsWith(",")) {
                res = res.substring(0, res.length() - 1);
            }
            input_location.setText(res);
        } else {
            input_institue_name.setText("" + results[0]);
            input_location.setText("");
        }

        input_register.setText(entityArrayList.get(0).getEnrollmentNumber());
        input_student.setText(entityArrayList.get(0).getName());
        input_father.setText(entityArrayList.get(0).getFatherName());
        input_course_name.setText(entityArrayList.get(0).getCourseName());
        idCourse = entityArrayList.get(0).getCourseId();
    }

    @Override
    public void selectedInstitute(String fkEntityId, String name) {
        // Writes the chosen course into the record and idCourse, so the next proceed sends the new
        // course id and the forwarded list carries the new name.
        entityArrayList.get(0).setCourseName(name);
        idCourse = fkEntityId;
        input_course_name.setText(name);
    }

    @OnClick(R.id.dx_proceed_btn)
    public void onClickProceedButton() {
        dx_proceed_btn.startLoading();
        Intent i = new Intent(getApplicationContext(), AppPaymentActivity.class);
        i.putExtra("message", "feeDetails");
        i.putExtra("idCourse", idCourse);
        // If the enrolment field still matches the record, ignoring case, the record's enrolment
        // number, name and father's name are sent even if the name fields were edited. Otherwise
        // all three are taken from the form. With a record of "ENR12", typing "enr12" still counts
        // as a match.
        if (String.valueOf(input_register.getText()).equalsIgnoreCase(entityArrayList.get(0).getEnrollmentNumber())) {
            i.putExtra("inputRegister", String.valueOf(entityArrayList.get(0).getEnrollmentNumber()));
            i.putExtra("inputStudent", String.valueOf(entityArrayList.get(0).getName()));
            i.putExtra("inputFather", String.valueOf(entityArrayList.get(0).getFatherName()));
        } else {
            i.putExtra("inputRegister", String.valueOf(input_register.getText()));
            i.putExtra("inputStudent", String.valueOf(input_student.getText()));
            i.putExtra("inputFather", String.valueOf(input_father.getText()));
        }
        i.putExtra("entityArrayList", entityArrayList);
        startActivity(i);
        dx_proceed_btn.loadingFailed();
    }

    @OnClick(R.id.input_course_name)
    public void onClickCourseName() {
        Intent i = new Intent(getApplicationContext(), SelectedCourseActivity.class);
        // SelectedCourseActivity receives the record's entity id under "id".
        i.putExtra("id", entityArrayList.get(0).getEntityId());
        startActivity(i);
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
        // Hides settings, search and logout every time the menu is prepared, so none of them shows
        // on this screen.
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_logout = menu.findItem(R.id.action_logout);

        action_settings.setVisible(false);
        action_search.setVisible(false);
        action_logout.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
