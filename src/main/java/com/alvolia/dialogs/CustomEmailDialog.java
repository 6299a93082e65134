/*
 * Shows a full-screen dialog whose email and name fields are prefilled from saved preferences. The
 * constructor reads "email", "userName" and "emailVerified", writes them into the fields and
 * disables the email field when it is verified. It then starts watching the email field for edits.
 * The update button sends both texts, the verified flag and the edit flag to the
 * YesNoDialogListener set by onClickButton, without dismissing. Cancel only dismisses.
 * onClickButton must be called before update is clicked.
 */
package com.alvolia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.widget.CustomEditTextViewMedium;

public class CustomEmailDialog extends Dialog {

    YesNoDialogListener yesNoDialogListener;

    @BindView(R.id.dx_update_button)
    TextView dx_update_button;

    @BindView(R.id.dx_cancel_button)
    TextView dx_cancel_button;

    @BindView(R.id.ctv_check_email)
    public CustomEditTextViewMedium ctv_check_email;

    @BindView(R.id.ctv_check_name)
    public CustomEditTextViewMedium ctv_check_name;

    private Context context;
    private View view = null;
    String strEmail ;
    String strName ;
    /**
     * Read from preferences in getData, then replaced by onClickButton. The update callback
     * reports the later value, while the email field's enabled state follows the value read in the
     * constructor.
     */
    boolean emailVerified ;
    boolean state = false ;
    String userEmail ;
    String userName ;
    /**
     * isEmailEdit becomes true on the first change made after init and is never reset to false.
     */
    boolean isEmailEdit = false,isNameEdit = false;

    public CustomEmailDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setCancelable(true);
        setContentView(R.layout.dialog_alert);
        dialogWindowView();
        ButterKnife.bind(this, view);
        // getData, setData and init run in that order. setData needs the saved values, and the
        // watcher is added only after setText, so prefilling the email does not count as an edit.
        getData();
        setData();
        init();
    }

    private  void getData(){
        userEmail = App.getAppPreference().getSavedString("email","");
        userName = App.getAppPreference().getSavedString("userName","");
        // Boolean.parseBoolean returns true only for "true", ignoring case. A missing key, which
        // yields the default "", or any other text counts as not verified.
        emailVerified = Boolean.parseBoolean(App.getAppPreference().getSavedString("emailVerified",""));
    }
    private void setData(){
        ctv_check_email.setText(userEmail);
        ctv_check_name.setText(userName);
        // A verified email becomes read-only; otherwise it stays editable.
        if(emailVerified)
        ctv_check_email.setEnabled(false);
        else
        ctv_check_email.setEnabled(true);
    }

    public void init(){
        // Only afterTextChanged acts. Any change sets isEmailEdit, even one that restores the
        // original text.
        ctv_check_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEmailEdit = true;
            }
        });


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



    @OnClick(R.id.dx_update_button)
    public void onClickUpdateBtn(){

     // setOnClickListener makes a view clickable, so this is true unless other code cleared the
     // flag.
     state = dx_update_button.isClickable();
     strEmail = ctv_check_email.getText().toString();
     strName = ctv_check_name.getText().toString();
     // The dialog stays open after this call, so closing it is left to the listener.
     yesNoDialogListener.onFinishYesNoDialog(state, R.id.dx_update_button,strEmail,strName,R.id.ctv_check_email,emailVerified, isEmailEdit);
    }

    @OnClick(R.id.dx_cancel_button)
    public void onClickCancelBtn(){
        dismiss();
    }
    /**
     * Stores the receiver and replaces emailVerified. It does not change whether the email field
     * is enabled.
     */
    public  void onClickButton( YesNoDialogListener yesNoDialogListener , boolean emailVerified){

        this.yesNoDialogListener = yesNoDialogListener;
        this.emailVerified= emailVerified;
    }

    /**
     * Single callback for the update button, carrying both texts, two R.id values and the two
     * flags.
     */
    public interface  YesNoDialogListener {
        void onFinishYesNoDialog (boolean state, int ButtonId,String email,String userName,int emailId, boolean emailVerified,boolean isEmailEdit);

    }
}
