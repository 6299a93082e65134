/*
 * Shows a registration number, roll number, name and due amount read from app preferences, and
 * asks the user to pay or dismiss. The constructor inflates the layout and looks up the views. It
 * then loads the four saved strings, writes them into the views, and attaches the click listeners.
 * Both buttons report through IDialogPaymentFee, with true for pay and false for dismiss, passing
 * the loading button along, then close the dialog.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.interfaces.IDialogPaymentFee;
import com.alvolia.widget.CustomTextViewMedium;

public class DialogPaymentFee extends Dialog{

    private Context context;
    private View view = null;

    private String regNo,rollNo,name,amountDue;
    private TextView tvRegNo,tvRollNo,tvName,tvDueFees;
    private CustomTextViewMedium btnDismiss;

    private IDialogPaymentFee iDialogPaymentFee;
    private LoadingButton dx_pay_fees;

    public DialogPaymentFee(Context context) {
        super(context);
        this.context = context;
        setCancelable(true);
        setContentView(R.layout.dialog_pay_fee);
        view = getWindow().getDecorView();
        view.setBackgroundResource(android.R.color.transparent);

        dx_pay_fees = findViewById(R.id.dx_pay_fees);
        tvRegNo = findViewById(R.id.tvRegNo);
        tvRollNo = findViewById(R.id.tvRollNo);
        tvName = findViewById(R.id.tvName);
        tvDueFees = findViewById(R.id.tvDueFees);
        btnDismiss = findViewById(R.id.btnDismiss);

        // getDate must run before setData, which reads the fields that getDate fills.
        getDate();
        setData();

        dx_pay_fees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the loading button along with the choice. The listener must be set
                // through setPaymentFeeContext before any tap.
                iDialogPaymentFee.paymentFee(true, dx_pay_fees);
                dismiss();

            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss sends false with the same loading button, so the listener can tell the
                // two choices apart.
                iDialogPaymentFee.paymentFee(false, dx_pay_fees);
                dismiss();

            }
        });

    }

    private void getDate() {
        // Each value is read from preferences by a fixed key, with an empty string as the default
        // when the key was never saved.
        regNo = App.getAppPreference().getSavedString("RegNo", "");
        rollNo = App.getAppPreference().getSavedString("RollNo", "");
        name = App.getAppPreference().getSavedString("Name", "");
        amountDue = App.getAppPreference().getSavedString("AmountDue", "");

    }

    private void setData (){
        tvRegNo.setText(regNo);
        tvRollNo.setText(rollNo);
        tvName.setText(name);
        // Prefixes the amount with "Rs. ", so a saved "1500" shows as "Rs. 1500".
        tvDueFees.setText("Rs. "+amountDue);
        // The pay button is made visible every time the dialog is built.
        dx_pay_fees.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before either button is tapped, because both click handlers call this
     * listener directly.
     */
    public void setPaymentFeeContext(IDialogPaymentFee iDialogPaymentFee) {
        this.iDialogPaymentFee = iDialogPaymentFee;
    }
}
