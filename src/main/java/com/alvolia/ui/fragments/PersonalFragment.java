/*
 * Displays the saved personal details: date of birth, parents' names, mobile number, gender and
 * address. In the onInit hook the views are looked up in viewOfLayout, the preference strings are
 * read, and then both are combined in setData. That order matters, because setData needs the views
 * and the values. The date of birth is stored as a timestamp and shown as yyyy-MM-dd.
 */
package com.alvolia.ui.fragments;

import android.widget.TextView;

import com.alvolia.R;
import com.alvolia.config.App;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalFragment extends BaseFragment {
    private static final String TAG = PersonalFragment.class.getName();
    TextView tvDOB, tvFatherName, tvMotherName, tvParentMobile, tvGender, tvAddress;
    String dob, fatherName, motherName, gender, addres, phone;

    /**
     * Expects ISO-8601 with milliseconds and an offset. For example, "2000-05-01T00:00:00.000Z"
     * becomes "2000-05-01". The offset is left unread, so the date stays the one written in any
     * device time zone.
     */
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Kept as fields, so when parsing fails dateOfBirth still holds its earlier value, which is
     * null on a first run, and that value is what goes into tvDOB.
     */
    Date parsed;
    String dateOfBirth;

    /**
     * No request is made here, so response results are ignored.
     */
    @Override
    protected void onSuccessResponse(String tag, boolean success) {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void onInit() {
        findViewByIds();
        getData();
        setData();
    }

    private void findViewByIds() {
        tvDOB = viewOfLayout.findViewById(R.id.tvDOB);
        tvFatherName = viewOfLayout.findViewById(R.id.tvFatherName);
        tvMotherName = viewOfLayout.findViewById(R.id.tvMotherName);
        tvParentMobile = viewOfLayout.findViewById(R.id.tvParentMobile);
        tvGender = viewOfLayout.findViewById(R.id.tvGender);
        tvAddress = viewOfLayout.findViewById(R.id.tvAddress);
    }

    private void getData() {
        dob = App.getAppPreference().getSavedString("DOB", "");
        fatherName = App.getAppPreference().getSavedString("FatherName", "");
        motherName = App.getAppPreference().getSavedString("MotherName", "");
        gender = App.getAppPreference().getSavedString("Gender", "");
        addres = App.getAppPreference().getSavedString("Address", "");
        // The "phone" key is the one ProfileFragment saves from the profile response, and here it
        // fills the parent-mobile view.
        phone = App.getAppPreference().getSavedString("phone", "");
    }

    private void setData() {
        // An empty saved date skips the DOB view entirely, leaving whatever the layout set.
        if(!dob.isEmpty()) {
            try {
                parsed = inputFormat.parse(dob);
                dateOfBirth = outputFormat.format(parsed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvDOB.setText(dateOfBirth);
        }
        tvFatherName.setText(fatherName);
        tvMotherName.setText(motherName);
        tvGender.setText(gender);
        tvAddress.setText(addres);
        tvParentMobile.setText(phone);
    }
}
