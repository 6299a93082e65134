/*
 * Shows a full-screen dialog that lists installment rows in a vertical RecyclerView under a header
 * text. An OK button dismisses the dialog. The constructor styles the window, inflates the layout
 * and binds the views. It then sets the header and builds an InstallmentDetailsAdapter over the
 * given list. Row clicks reach a listener with an empty body, so they have no effect here.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.adapters.InstallmentDetailsAdapter;
import com.alvolia.models.InstallmentInfoEntityPayment;

import java.util.ArrayList;

public class CustomInstallmentDialog  extends Dialog {

    private Context context;
    private View view = null;

    @BindView(R.id.rv_installment_info)
    RecyclerView rv_installment_info;

    @BindView(R.id.txt_header_name)
    TextView txt_header_name;

    @BindView(R.id.txt_ok)
    TextView txt_ok;
    private InstallmentDetailsAdapter adapterInstallment;

    public CustomInstallmentDialog(@NonNull Context context, ArrayList<InstallmentInfoEntityPayment> installmentInfoEntityPayment,String strHeaderName) {
        super(context);
        this.context = context;
        setCancelable(true);
        // The window is styled before setContentView. getDecorView creates the decor, and
        // setContentView fills it, so the stored view still holds the inflated layout.
        dialogWindowView();
        setContentView(R.layout.dialog_installment_details);
        // Binding must come before both setters below, because they write to bound fields that are
        // null until then.
        ButterKnife.bind(this, view);
        setInstallmentData(strHeaderName);
        setInstallmentAdapter(installmentInfoEntityPayment);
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
   private void setInstallmentData(String strHeaderName){
           txt_header_name.setText(strHeaderName);
   }

   private void setInstallmentAdapter(ArrayList<InstallmentInfoEntityPayment> installmentInfoEntityPayment){
        // RecyclerView lays out no rows without a layout manager, so this is set before the
        // adapter.
        rv_installment_info.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row clicks from the adapter arrive in onClickJob, whose body is empty, so selecting a
        // row neither dismisses the dialog nor reports anything.
        adapterInstallment = new InstallmentDetailsAdapter(context, installmentInfoEntityPayment,
                new InstallmentDetailsAdapter.OnClickJobListener() {
                    @Override
                    public void onClickJob(int position, final int type, final InstallmentInfoEntityPayment detailsInstallment) {

                    }
                });
        rv_installment_info.setAdapter(adapterInstallment);
   }

   /**
    * The OK button's only effect is dismissing the dialog.
    */
   @OnClick(R.id.txt_ok)
    public void onclickOkButton(){
        dismiss();
    }
}
