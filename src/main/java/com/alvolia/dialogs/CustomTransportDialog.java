/*
 * Shows a full-window dialog that explains one transport charge as a multiplication line and
 * labels it with a given name. The constructor sets up the window first, then inflates the layout
 * and binds the views with ButterKnife against the decor view. Only after that does it fill the
 * views, so the bound fields are non-null when text is written. Tapping the ok view closes the
 * dialog.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.models.TransportInfoEntityPayment;
import com.alvolia.widget.CustomTextViewMedium;

public class CustomTransportDialog extends Dialog {

    private Context context;
    private View view = null;

    @BindView(R.id.txt_view_value)
    CustomTextViewMedium txt_view_value;
    @BindView(R.id.txt_view_name)
    CustomTextViewMedium txt_view_name;
    @BindView(R.id.ctv_name)
    CustomTextViewMedium ctv_name;
    @BindView(R.id.txt_ok)
    CustomTextViewMedium txt_ok;

    public CustomTransportDialog(Context context, TransportInfoEntityPayment info,String name) {
        super(context);
        this.context = context;
        setCancelable(true);
        // Runs before setContentView, and stores the decor view that ButterKnife binds against on
        // the next lines.
        dialogWindowView();
        setContentView(R.layout.dialog_details);
        // Binding has to come before setTransportData, which writes into the bound fields.
        ButterKnife.bind(this, view);
        setTransportData(name,info);
    }

    //======================== Dialog window function start here ================================ //

    //To set dialog window
    private void dialogWindowView() {
        // The decor view is kept in the view field so the constructor can pass it to
        // ButterKnife.bind.
        view = getWindow().getDecorView();
        view.setBackgroundResource(R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;       //Set custom animation
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    //OnClick on ok button
    @OnClick(R.id.txt_ok)
    public void onClickOk() {
        dismiss();
    }

    //Set transport values
    private void setTransportData(String name, TransportInfoEntityPayment entityPayment) {
        // Joins amount, multiplier and their product into one string; for example, an amount of 3
        // and a multiplier of 4 give "3*4= 12" when both are integers.
        txt_view_value.setText(entityPayment.getTransportAmount() + "*" + entityPayment.getTransportMul() + "= " + (entityPayment.getTransportAmount() * entityPayment.getTransportMul()));
        txt_view_name.setText(name);
        // The heading appends " Structure" to the given name, so "Bus" is shown as "Bus
        // Structure".
        ctv_name.setText(name + " Structure");
    }
}
