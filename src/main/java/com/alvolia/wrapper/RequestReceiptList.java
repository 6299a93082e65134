/*
 * Reads the saved token, user id and email, sends them as one asynchronous request, and on the
 * answer sorts each payment by its status text into three lists. Both outcomes arrive through
 * RestCallback, so success means any 2xx code and failure covers non-2xx codes as well as calls
 * that got no answer. On every success all three list listeners are handed their lists, empty ones
 * included, and any listener slot left null in App is skipped.
 */
package com.alvolia.wrapper;

import com.alvolia.config.App;
import com.alvolia.models.FailedList;
import com.alvolia.models.PendingList;
import com.alvolia.models.SuccessFullList;
import com.alvolia.utils.Utils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Fetches the user's payments (api/list/payment) and hands them, split by status, to the listeners
 * registered in App: paid ones to ISuccessfullList, failed ones to IFailedList and the rest to
 * IPendingList. An error goes to IFailResponse.
 */
public class RequestReceiptList {

    /**
     * Missing preferences are sent as empty strings rather than stopping the call, so without a
     * saved token the request still goes out with a blank one.
     */
    public static void requestReceiptList() {
        String token = App.getAppPreference().getSavedString("authorization_token", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", App.getAppPreference().getSavedString("_id", ""));
        params.put("email", App.getAppPreference().getSavedString("email", ""));
        App.getApiHelper().getRestApiService(true).getListPayment(token, params).enqueue(new RestCallback<Map>() {
            @Override
            public void onSuccess(Map body, Response response) {
                ArrayList<PendingList> pending = new ArrayList<>();
                ArrayList<FailedList> failed = new ArrayList<>();
                ArrayList<SuccessFullList> paid = new ArrayList<>();
                // A null body, or a data field that is not a list, leaves all three lists empty.
                Object data = body == null ? null : body.get("data");
                if (data instanceof List) {
                    for (Object item : (List<?>) data) {
                        Map<?, ?> payment = (Map<?, ?>) item;
                        // A missing or non-object entity becomes an empty map, so name and logo
                        // come out null instead of throwing.
                        Map<?, ?> entity = payment.get("entity") instanceof Map ? (Map<?, ?>) payment.get("entity") : new HashMap<>();
                        String id = Utils.jsonText(payment.get("_id"));
                        String name = Utils.jsonText(entity.get("name"));
                        // Unlike the other fields this uses String.valueOf, so a missing status
                        // becomes the text "null" and the payment lands in pending.
                        String status = String.valueOf(payment.get("status"));
                        String amount = Utils.jsonText(payment.get("totalAmount"));
                        String student = Utils.jsonText(payment.get("studentName"));
                        String enrollment = Utils.jsonText(payment.get("enrollmentNumber"));
                        String logo = Utils.jsonText(entity.get("logo"));
                        // Case is ignored, so "PAID" counts as paid; paid entries keep no id,
                        // status or creation time.
                        if (status.equalsIgnoreCase("paid")) {
                            paid.add(new SuccessFullList(name, amount, student, enrollment, logo));
                        } else if (status.equalsIgnoreCase("failed")) {
                            failed.add(new FailedList(id, name, status, Utils.jsonText(payment.get("createdAt")), amount, student, enrollment, logo));
                        } else {
                            pending.add(new PendingList(id, name, status, Utils.jsonText(payment.get("createdAt")), amount, student, enrollment, logo));
                        }
                    }
                }
                App app = App.getAppContext();
                if (app.getiSuccessfullList() != null) app.getiSuccessfullList().successfullList(paid);
                if (app.getiPendingList() != null) app.getiPendingList().pendingList(pending);
                if (app.getiFailedList() != null) app.getiFailedList().failedList(failed);
            }

            @Override
            public void onFailure(ResponseBody errorBody) {
                // This default survives when the error body is null, is not JSON, or has no
                // message key.
                String message = "Internal server error. Please try after some time.";
                try {
                    message = new JSONObject(errorBody.string()).optString("message", message);
                } catch (Exception ignored) {
                    // keeps the general message
                }
                if (App.getAppContext().getiFailResponse() != null) {
                    App.getAppContext().getiFailResponse().failResponse(message);
                }
            }
        });
    }
}
