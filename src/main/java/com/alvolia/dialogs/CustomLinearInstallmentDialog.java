/*
 * Shows a full-screen dialog with a vertical list of InstallmentEntity rows and a close icon. The
 * constructor styles the window, inflates the layout and binds the views. It then builds a
 * LinearInstallmentDetailsAdapter and registers this dialog as its ILinearInstallment receiver.
 * When the adapter reports a selection, the values are forwarded to the installment-details
 * handler obtained from App.getAppContext() and the dialog dismisses itself. The close icon only
 * dismisses.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.adapters.LinearInstallmentDetailsAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ILinearInstallment;
import com.alvolia.models.InstallmentEntity;

import java.util.ArrayList;

public class CustomLinearInstallmentDialog extends Dialog implements ILinearInstallment {

    private Context context;
    private View view = null;

    @BindView(R.id.rv_installment_info)
    RecyclerView rv_installment_info;

    @BindView(R.id.dialog_cancel)
    ImageView dialog_cancel;
    private LinearInstallmentDetailsAdapter linearInstallmentDetailsAdapter;


    public CustomLinearInstallmentDialog(@NonNull Context context, ArrayList<InstallmentEntity> InstallmentList, String  strHeaderName) {
        super(context);
        this.context = context;
        setCancelable(true);
        // The window is styled before setContentView. The decor view created here is the one
        // setContentView fills, so binding against it finds the layout's ids.
        dialogWindowView();
        setContentView(R.layout.dialog_linear_installment_details);
        ButterKnife.bind(this, view);
        init(InstallmentList);
    }

    /**
     * setAdapter must run before setOnSelectList because it creates the adapter. In the reverse
     * order the adapter field would still be null.
     */
    private void init( ArrayList<InstallmentEntity> InstallmentList) {
        rv_installment_info.setLayoutManager(new LinearLayoutManager(context));
     setAdapter(InstallmentList);
     linearInstallmentDetailsAdapter.setOnSelectList(this);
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

    private void setAdapter(ArrayList<InstallmentEntity> InstallmentList) {
     // A new adapter replaces any earlier one, so a listener must be registered on this instance.
     linearInstallmentDetailsAdapter = new LinearInstallmentDetailsAdapter(context, InstallmentList);
    rv_installment_info.setAdapter(linearInstallmentDetailsAdapter);


    }
    @OnClick(R.id.dialog_cancel)
    public void onClickCancel(){
        dismiss();
    }

    /**
     * Forwards the header, name, value and position unchanged, then dismisses, so a single
     * selection closes the dialog. The forward happens before dismiss is requested.
     */
    @Override
    public void linearInstallment(String installmentHeader, String name, String value,int position) {
        App.getAppContext().getInstallmentDetails().installmentDetails(installmentHeader,name, value,position);
        dismiss();
    }
}
