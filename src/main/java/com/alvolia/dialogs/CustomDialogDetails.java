/*
 * Shows a full-screen transaction-details dialog. The constructor inflates the layout, styles the
 * window and binds the views. It then fills in fixed texts and chooses which recommendation labels
 * are visible from the amount. Each change of the checkbox writes its state to the "show"
 * preference. The OK and cancel buttons dismiss the dialog and pass "Proceed" or "Cancel" to the
 * ISetButtonText given to dialogSetButtonText, so that receiver must be set before either button
 * is clicked.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.interfaces.ISetButtonText;
import com.alvolia.widget.CustomTextViewMedium;

import java.util.ArrayList;

public class CustomDialogDetails extends Dialog implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.checkbox) CheckBox checkbox;
    @BindView(R.id.upi_recomended) TextView upi_recomended;
    @BindView(R.id.net_recomended) TextView net_recomended;
    @BindView(R.id.debit_recomended) TextView debit_recomended;
    @BindView(R.id.btn_cancel) CustomTextViewMedium btn_cancel;
    @BindView(R.id.txt_ok) CustomTextViewMedium txt_ok;
    @BindView(R.id.txt_name_inner) TextView txt_name_inner;
    @BindView(R.id.txt_debit) TextView txt_debit;

    private Context context;
    private View view = null;
    private int Amount = 0;
    ISetButtonText setButtonText;
    private ArrayList entityPaymentList = null;

    /**
     * Order matters. setContentView must run before ButterKnife.bind so the bound ids exist under
     * the decor view. bind must run before the listener and the text and visibility setters,
     * because they all use bound fields.
     */
    public CustomDialogDetails(@NonNull Context context,double Amount) {
        super(context);
        this.context = context;
        setCancelable(true);
        setContentView(R.layout.dialog_transactions_details);
        dialogWindowView();
        ButterKnife.bind(this, view);
        checkbox.setOnCheckedChangeListener(this);
        setTransactionsData();
        init(Amount);
    }

    /**
     * Keeps the decor view as the root for binding and gives it a transparent background. The
     * window is sized to match the parent in both directions without going fullscreen. It also
     * gets the DialogAnimation style and keeps the soft keyboard hidden.
     */
    private void dialogWindowView() {
        view = this.getWindow().getDecorView();
        this.getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setTransactionsData() {

        // Two lines of fixed fee text, joined by a newline character.
        txt_debit.setText("0 < \u20B92000"+"\n"+"0.9% > \u20B92000");
        // Html.fromHtml parses the text as HTML, so any tags in it render as markup rather than as
        // literal characters.
        txt_name_inner.setText( Html.fromHtml("At no time during the payment process or thereafter does www.payments.example have access to, or store, your complete card account information." ));
    }

    /**
     * The amount is truncated toward zero before the comparison. For example, 2000.99 becomes
     * 2000, is not above 2000, and shows only debit_recomended. 2001.5 becomes 2001 and shows
     * upi_recomended and net_recomended instead. Exactly one of the two groups is visible.
     */
    private void init(double Amount) {
        this.Amount = (int) Amount;

        if(this.Amount > 2000) {
            upi_recomended.setVisibility(View.VISIBLE);
            net_recomended.setVisibility(View.VISIBLE);
            debit_recomended.setVisibility(View.GONE);
        }
        else{
            upi_recomended.setVisibility(View.GONE);
            net_recomended.setVisibility(View.GONE);
            debit_recomended.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is dismissed before the callback runs. entityPaymentList is private and never
     * assigned in this class, so it stays null and "Proceed" is sent on each click.
     */
    @OnClick(R.id.txt_ok)
    public void onClickOkButton() {
        dismiss();
        if (entityPaymentList == null)
            setButtonText.dialogButtonText("Proceed");
    }

    /**
     * Mirrors onClickOkButton, sending "Cancel" after dismissing.
     */
    @OnClick(R.id.btn_cancel)
    public void onClickCancelButton() {
        dismiss();
        if (entityPaymentList == null)
            setButtonText.dialogButtonText("Cancel");
    }
    /**
     * Both button handlers call this receiver without a null check, so it has to be set before the
     * dialog's buttons are used.
     */
    public void dialogSetButtonText(ISetButtonText setButtonText)
    {
        this.setButtonText = setButtonText;
    }

    /**
     * Stores the checked state under the "show" key as the text "true" or "false", once per
     * change. Readers get a string and must parse it themselves.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked)
            App.getAppPreference().saveString("show","true");
        else
            App.getAppPreference().saveString("show","false");
    }
}
