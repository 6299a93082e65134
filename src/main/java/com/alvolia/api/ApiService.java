/*
 * Declares, for Retrofit, every HTTP call the app makes. Retrofit turns each method into a Call
 * whose URL is its path resolved against the base URL of the ApiHelper proxy it came from, and
 * whose body and response pass through the Gson converter set up there. Most calls put the
 * caller's token in the Authorization header exactly as passed; the login, OTP and entity-list
 * calls send none. QueryMap entries become URL query parameters, and responses arrive as a raw
 * Map, a JsonArray, a JsonObject or a model class, following the declared return type.
 */
package com.alvolia.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alvolia.models.SelectStudent;
import com.alvolia.models.ViewStudent;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/{loginEndpoint}")
    Call<Map>getResponse(@Path("loginEndpoint")String loginEndpoint, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/search/student")
    Call<Map> getStudentResponse(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * Gson reads a raw Map with untyped values: JSON objects become nested maps, arrays become
     * lists, and every number becomes a Double, so 42 arrives as 42.0.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/mapStudent/user")
    Call<Map> mapStudent(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/recentPaymentCheck/payment")
    Call<Map> recentPaymentCheck(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * Unlike its neighbours this declares no Accept or Content-Type header; the Gson converter
     * still labels the body application/json; charset=UTF-8.
     */
    @POST("api/sendVerificationEmail/verification")
    Call<JsonObject> sendVerificationEmail(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * A JsonObject response keeps the parsed tree, so a number can be read with getAsInt or
     * getAsLong without the Double step the Map calls need.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/checkTxnStatus/payment")
    Call<JsonObject> checkTxnStatus(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/process/payment")
    Call<JsonObject> paymentProcessRequest(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/add/contact")
    Call<JsonObject> getHelpResponse(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/edit/user")
    Call<Map> updateMobileResponse(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/checkMobileUpdate")
    Call<Map> getAuthResponse(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/info/payment")
    Call<Map> checkPaymentRequest(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("studentLogin")
    Call<Map> studentLoginResponse(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/add/feedback")
    Call<Map> feedBackRequest(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * Posts to the same path as getChargesRequest with the same parameter types.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/apply/chargesCategory")
    Call<Map> requestNotification(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/apply/chargesCategory")
    Call<Map> getChargesRequest(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/apply/coupon")
    Call<Map> getPaymentCouponRequest(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * This and the two OTP calls below take no token and send no Authorization header.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("loginWithOTP")
    Call<Map> requestForMobileVerification(@Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("sendLoginOTP")
    Call<Map> requestToSendOTP(@Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("resendLoginOTP")
    Call<Map> requestToReSendOTP(@Body JsonObject body);

    /**
     * A JsonArray return needs a top-level JSON array; if the server answers with an object, Gson
     * cannot convert it and the Call reports a failure instead of a response.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/list/schoolDiary")
    Call<JsonArray> schoolDairyList(@Header("Authorization") String token, @Body JsonObject body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/initiateTxn/payment")
    Call<Map> jsonRequest(@Header("Authorization") String token, @Body JsonObject body);

    @GET("api/list/mobileSlider")
    Call<Map> getMobileSliderList(@Header("Authorization") String token);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/change-password/user")
    Call<Map> getPasswordResponse(@Header("Authorization") String token, @Body JsonObject body);

    @GET("api/open/entity")
    Call<Map> getEntityList();

    /**
     * Each map entry is URL-encoded and added as a query parameter, e.g. {"id": "7"} adds id=7; a
     * null key or value makes Retrofit throw when the request is built.
     */
    @GET("api/list/assessmentGroup?")
    Call<JsonArray> getAssessmentGroup(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/getConfig/user?")
    Call<Map> getConfig(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/getAssessmentMarksByStudent/assessmentMarks")
    Call<Map> getAssessmentMarksByStudent(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * Gson fills SelectStudent by matching JSON keys to its fields and skips keys that have no
     * matching field.
     */
    @GET("api/getStudents/user?")
    Call<SelectStudent> getStudents(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/student?")
    Call<ViewStudent> viewStudent(@Header("Authorization") String authToken , @QueryMap Map<String, String> body);

    @GET("api/openEntityView/entity?")
    Call<Map> getOpenEntityView(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/list/installment?")
    Call<Map> getInstallmentRequest(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/list/transport?")
    Call<Map> getTransportRequest(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/list/transaction?")
    Call<JsonArray> transactionList(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    /**
     * A POST whose parameters travel in the query string; the request carries an empty body.
     */
    @POST("api/list/payment")
    Call<Map> getListPayment(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/payment")
    Call<Map> getViewPaymentRequest(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/transaction?")
    Call<Map> viewTransaction(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/user?")
    Call<Map> profileUpdatedRequest(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    /**
     * This DELETE carries its parameters in the query string, not in a body.
     */
    @DELETE("api/removeStudent/user")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Map> removeStudentURL(@Header("Authorization") String token, @QueryMap Map<String, String> body);

    @GET("api/list/event")
    Call<Map> getListEvent(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/event?")
    Call<Map> getViewSelectedEvent(@Header("Authorization") String authToken, @QueryMap Map<String, String> body);

    @GET("api/view/studentAttendance?")
    Call<Map> perDayAttendance(@Header("Authorization") String authToken , @QueryMap Map<String, String> body);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/studentSummary/studentAttendance")
    Call<Map> studentAttendance(@Header("Authorization") String authToken, @Body JsonObject body);

    /**
     * Like getListPayment, a POST with query parameters and an empty body.
     */
    @POST("api/list/eventFormData")
    Call<Map> getEventFormData(@Header("Authorization") String token, @QueryMap Map<String, String> body);

    @GET("api/view/eventFormData")
    Call<Map> getEventFormDataRequest(@Header("Authorization") String authToken , @QueryMap Map<String, String> body);


}
