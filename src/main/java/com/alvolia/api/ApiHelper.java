/*
 * Builds the Retrofit proxies through which the app calls its two backends and returns them on
 * request. The constructor creates three ApiService proxies, two against BASE_URL and one against
 * SCHOLAR_BASE_URL, each from its own getRetrofit call and so with its own OkHttpClient.
 * getRetrofit reads the debuggable flag through App.getAppContext(), so the App instance must be
 * set before any ApiHelper is built.
 */
package com.alvolia.api;

import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvolia.config.App;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHelper {

    /**
     * Created lazily by init; only the first call stores its App, and later calls return the same
     * object and ignore their argument.
     */
    private static ApiHelper apiHelper = null;
    private static App app = null;
    private ApiService apiService, apiTokenService, scholarService;

    public static ApiHelper init(App _app) {
        if (apiHelper == null) {
            apiHelper = new ApiHelper();
            setApp(_app);
        }
        return apiHelper;
    }

    public ApiHelper() {
        apiService = getRetrofit(ApiEndPoints.OKIE_DOKIE_PAY).create(ApiService.class);
        // Built by a separate but identical getRetrofit call, so it reaches the same host with the
        // same converter as apiService; only the flag passed to getRestApiService tells them
        // apart.
        apiTokenService = getRetrofit(ApiEndPoints.OKIE_DOKIE_PAY).create(ApiService.class);
        scholarService = getRetrofit(ApiEndPoints.SCHOLAR_SERVICE).create(ApiService.class);
    }

    private Retrofit getRetrofit(String requestMode) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies, passwords and payment data included, so only
        // a debuggable build logs them. Only the Authorization header value is masked.
        boolean debuggable = (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        logging.redactHeader("Authorization");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        // The comparison ignores case, so "SCHOLAR" also selects the scholar host; any other
        // value, "okiedokiePay" included, falls to BASE_URL.
        if (requestMode.equalsIgnoreCase(ApiEndPoints.SCHOLAR_SERVICE)) {
            // serializeNulls makes Gson write a null field of a request body as JSON null instead
            // of dropping the key.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            return new Retrofit.Builder()
                    .baseUrl(ApiEndPoints.SCHOLAR_BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        } else {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            return new Retrofit.Builder()
                    .baseUrl(ApiEndPoints.BASE_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
    }

    private static void setApp(App _app) {
        app = _app;
    }

    public ApiService getRestApiService(boolean isTokenReq) {
        if (isTokenReq) {
            return apiTokenService;
        } else {
            return apiService;
        }
    }

    /**
     * Both branches return scholarService, so requestMode does not change the result.
     */
    public ApiService getScholarRestApiService(String requestMode) {
        if (ApiEndPoints.SCHOLAR_SERVICE.equalsIgnoreCase(requestMode)) {
            return scholarService;
        } else {
            return scholarService;
        }
    }

}
