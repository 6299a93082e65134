/*
 * Help screen with a contact form and WhatsApp links. onActivityCreated reads the saved device
 * details, email and phone, fills the email and phone fields, then stores two preference flags.
 * The submit button opens a WhatsApp chat whose text is built from the four form fields. The
 * WhatsApp icon opens the same chat with no text. jsonData posts the form with the device details
 * and auth token to a help endpoint. On success it clears the form and shows a dialog, and on
 * failure it shows the server's message.
 */
package com.alvolia.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.gson.JsonObject;
import com.alvolia.R;
import com.alvolia.config.App;
import com.alvolia.utils.JSONUtilObject;
import com.alvolia.utils.Utils;
import com.alvolia.widget.CustomEditTextViewMedium;
import com.alvolia.widget.CustomTextViewMedium;
import com.alvolia.wrapper.RestCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class HelpFragment extends Fragment {

    @BindView(R.id.ctv_name)
    CustomEditTextViewMedium ctv_name;
    @BindView(R.id.ctv_phone)
    CustomEditTextViewMedium ctv_phone;
    @BindView(R.id.ctv_email)
    CustomEditTextViewMedium ctv_email;
    @BindView(R.id.ctv_message)
    CustomEditTextViewMedium ctv_message;
    @BindView(R.id.dx_submit_button)
    LoadingButton dx_submit_button;
    @BindView(R.id.iv_whatsapp)
    CircleImageView iv_whatsapp;

    /**
     * Device details read from preferences and placed in the request body by jsonData.
     */
    String mobileId;
    String mobileTime;
    String mobileVersion;

    String email;
    String phone;

    private View viewRoot;

    public HelpFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        viewRoot = inflater.inflate(R.layout.fragment_help, container, false);
        ButterKnife.bind(this, viewRoot);

        return viewRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getData must run first so setData has the saved email and phone to show.
        getData();

        setData();
        init();
    }

    /*data fetch */
    private void getData() {

        mobileId = App.getAppPreference().getSavedString("mobileID", "");
        mobileTime = App.getAppPreference().getSavedString("mobileTime", "");
        mobileVersion = App.getAppPreference().getSavedString("mobileVersion", "");

        email = App.getAppPreference().getSavedString("email", "");
        phone = App.getAppPreference().getSavedString("phone", "");
    }

    /*data display*/
    private void setData() {
        ctv_email.setText(email);
        ctv_phone.setText(phone);
    }

    /*action to be take */
    private void init() {
        // Values are stored as the strings "false" and "true", not as booleans, on every activity
        // creation.
        App.getAppPreference().saveString("receipt_feedback", "false");
        App.getAppPreference().saveString("is_highlighted", "true");
    }


    /*opens a WhatsApp chat prefilled with the form data*/
    @OnClick(R.id.dx_submit_button)
    public void onClickSubmitButton() {
        try {
            String name = ctv_name.getText().toString();
            String message = ctv_message.getText().toString();
            // Encodes the whole text as one query value. Spaces become "+" and each newline
            // becomes "%0A", so the four labelled lines stay inside the text parameter.
            String url = "https://api.whatsapp.com/send?phone=910000000000&text="+ URLEncoder.encode("Name: " + name
                    + "\nPhone: " + ctv_phone.getText()
                    + "\nEmail: " + ctv_email.getText()
                    + "\nMessage: " + message + "\n", "UTF-8");
            PackageManager pm = getActivity().getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            // Limits resolution to the WhatsApp package, so resolveActivity returns null when it
            // is not installed and the toast is shown.
            sendIntent.setPackage("com.whatsapp");

            sendIntent.setData(Uri.parse(url));
            if (sendIntent.resolveActivity(pm) != null) {
                getActivity().startActivity(sendIntent);
            } else {
                Toast.makeText(getContext(), "Please install Whatsapp to chat with us.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*api interface*/
    private void jsonData(String name, String phone, String email, String message) {
        // Starts the button's loading state. Each callback below ends it with success or failure.
        dx_submit_button.startLoading();
        String token = App.getAppPreference().getSavedString("authorization_token", "");
        JsonObject jsonObject = JSONUtilObject.setRequestData(null, name, phone, email,
                null, null, mobileId, mobileTime, mobileVersion, null, "help", null
                , null, message);

        // The call is asynchronous, and the callbacks touch the form views and the activity when
        // it completes.
        App.getApiHelper().getRestApiService(false).getHelpResponse(token, jsonObject).enqueue(new RestCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject response, Response res) {
                dx_submit_button.loadingSuccessful();
                // All four fields are cleared, including the email and phone that setData had
                // filled.
                ctv_name.setText("");
                ctv_phone.setText("");
                ctv_email.setText("");
                ctv_message.setText("");
                showDialog();
            }

            @Override
            public void onFailure(ResponseBody res) {
                dx_submit_button.loadingFailed();
                try {
                    JSONObject jsonObject = new JSONObject(res.string());
                    // msg stays null when the body has no "message" key. A body that cannot be
                    // read or parsed falls through to the generic alert.
                    String msg = null;
                    if (jsonObject.has("message")) {
                        msg = jsonObject.getString("message");
                    }
                    Utils.showAlert(getActivity(), msg);
                } catch (Exception ex) {
                    Utils.showAlert(getActivity(), "Internal server error. Please try after some time.");
                }
            }
        });
    }

    /*dialog box for success response */
    private void showDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_box);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and fitted height.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel paths off, the dialog closes only through ctv_ok.
        dialog.setCancelable(false);
        dialog.show();
        CustomTextViewMedium ctv_ok = dialog.findViewById(R.id.ctv_ok);
        ctv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /*click for whats for customer care */
    @OnClick(R.id.iv_whatsapp)
    public void OnClickWhatsapp(){
        // Same WhatsApp routing as submit, but with no prefilled text. Only the lookup and launch
        // are inside the try.
        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        try {
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=910000000000"));

            if (sendIntent.resolveActivity(pm) != null) {
                getActivity().startActivity(sendIntent);
            } else {
                Toast.makeText(getContext(), "Please install Whatsapp to chat with us.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
