/*
 * Lists transport routes in a RecyclerView. When a row is tapped, it passes the chosen route's id,
 * route and amount to the app-wide transport-details receiver and closes. A tap goes from the
 * adapter callback to the linearInstallment listener, then to this class's own linearInstallment
 * method, then to the receiver on App. Window setup comes before setContentView and ButterKnife
 * binding. Binding must come before the adapter is built, because the adapter setup uses the bound
 * RecyclerView.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.adapters.TransportationAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ILinearInstallment;
import com.alvolia.models.TransportEntity;

import java.util.ArrayList;

public class DialogTransportation extends Dialog implements ILinearInstallment {

    private Context context;
    private View view = null;
    private ILinearInstallment linearInstallment;
    private TransportationAdapter transportationAdapter;

    @BindView(R.id.dialog_cancel)
    ImageView dialog_cancel;
    @BindView(R.id.rv_transport)
    RecyclerView rv_transport;

    public DialogTransportation(Context context, ArrayList<TransportEntity> transportEntity) {
        super(context);
        this.context = context;
        setCancelable(true);
        dialogWindowView();
        setContentView(R.layout.dialog_transportation);
        ButterKnife.bind(this, view);
        // The dialog registers itself as the handler. If setLinearInstallment is later given
        // another listener, row taps go there and skip this class's own handler.
        setLinearInstallment(this);
        setInstallmentAdapter(transportEntity);
    }

    //======================== Dialog window function start here ================================ //

    //To set dialog window
    private void dialogWindowView() {
        view = getWindow().getDecorView();
        view.setBackgroundResource(R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;       //Set custom animation
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    //Linear installment listener
    public void setLinearInstallment(ILinearInstallment linearInstallment) {
        this.linearInstallment = linearInstallment;
    }

    //======================== Dialog window function end here ================================== //

    private void setInstallmentAdapter(ArrayList<TransportEntity> transportEntity) {
        rv_transport.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's callback tells it which view inside the row was tapped, along with the row
        // position and its entity.
        transportationAdapter = new TransportationAdapter(context, transportEntity, new TransportationAdapter.OnClickJobListener() {
            @Override
            public void onClickJob(int position, int viewId, TransportEntity entity) {
                // Only taps reported with the liner_bg id act; any other view id is ignored.
                switch (viewId) {
                    case R.id.liner_bg:
                        if (linearInstallment != null) {
                            // The amount is passed as text through String.valueOf, so 250 becomes
                            // "250"; the null check skips the call when no listener is set.
                            linearInstallment.linearInstallment(entity.getId(), entity.getRoute(), String.valueOf(entity.getAmount()), position);
                        }
                        break;
                }
            }
        });
        rv_transport.setAdapter(transportationAdapter);
    }

    //OnClick on cancel button
    @OnClick(R.id.dialog_cancel)
    public void onClickCancel() {
        // Closing this way reports nothing to the transport-details receiver.
        dismiss();
    }

    //Get selected installment data
    @Override
    public void linearInstallment(String id, String route, String amount, int listPos) {
        // If App has no transport-details receiver, the tap does nothing and the dialog stays
        // open.
        if (App.getAppContext().getTransportDetails() != null) {
            App.getAppContext().getTransportDetails().transportDetails(id, route, amount);
            dismiss();
        }

    }
}
