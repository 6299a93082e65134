/*
 * Shows a full-screen dialog describing one hostel fee. The constructor styles the window,
 * inflates the layout and binds the views. It then writes a multiplication line and the structure
 * name twice. The dialog has no buttons or listeners and is cancelable, so the cancel gesture
 * closes it.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.R;
import com.alvolia.models.HostelInfoEntityPayment;
import com.alvolia.widget.CustomTextViewMedium;

public class CustomHostelDialog extends Dialog {

    private Context context;
    private View view = null;
    @BindView(R.id.txt_view_value)
    CustomTextViewMedium txt_view_value;

    @BindView(R.id.txt_view_name)
    CustomTextViewMedium txt_view_name;

    @BindView(R.id.ctv_name)
    CustomTextViewMedium ctv_name;

    public CustomHostelDialog(@NonNull Context context, HostelInfoEntityPayment hostelInfoEntityPayment, String strStructure) {
        super(context);
        this.context = context;
        setCancelable(true);
        // Here the window is styled before setContentView. getDecorView creates the decor on its
        // first call, and setContentView then fills that same decor, so the view kept for binding
        // still contains the layout.
        dialogWindowView();
        setContentView(R.layout.dialog_details);
        ButterKnife.bind(this, view);
        setHostelData(strStructure, hostelInfoEntityPayment);
    }

    private void dialogWindowView() {
        view = this.getWindow().getDecorView();
        this.getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setHostelData(String strStructure, HostelInfoEntityPayment hostelInfoEntityPayment) {
        // The text is the amount, "*", the multiplier, "= " and their product. For example, int
        // values 1500 and 2 give "1500*2= 3000". The parentheses make the product a separate
        // number, not digits run together by string concatenation.
        txt_view_value.setText(hostelInfoEntityPayment.getHostelAmount() + "*" +  hostelInfoEntityPayment.getHostelMul() + "= "+ (hostelInfoEntityPayment.getHostelAmount()*hostelInfoEntityPayment.getHostelMul()));
        txt_view_name.setText(strStructure);
        // The same structure name appears twice: plain, and with " Structure" appended.
        ctv_name.setText(strStructure + " Structure");

    }
}
