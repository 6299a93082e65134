package com.alvolia.api;

public class ApiEndPoints {

    /**
     * Retrofit needs a base URL ending in a slash. ApiService paths resolve under it, while a path
     * with a leading slash resolves from the host root. The JVM property alvolia.api.url points it
     * at another server.
     */
    public static final String BASE_URL = System.getProperty("alvolia.api.url", "https://api.schoolpay.example/");
    public static final String BROWSER_URL = "https://schoolpay.example/";
    public static final String AIRPAY_URL = "https://api.schoolpay.example/api/process/airpay";
    public static final String REQUEST_MODE_ANDROID = "android";
    public static final String OKIE_DOKIE_PAY = "okiedokiePay";
    public static final String FORGOT = "forgot";

    //Scholar
    public static final String SCHOLAR_SERVICE = "scholar";
    // the JVM property alvolia.scholar.url points it at another server
    public static final String SCHOLAR_BASE_URL = System.getProperty("alvolia.scholar.url", "https://api.scholarhost.example:7070/");
    public static final String SCHOLAR_WEB_OPAK_URL = "https://school.scholarhost.example/webOPAC/";

    //Login
    public static final String LOGIN = "login";
    public static final String REGISTER = "register";

    public static final String FACEBOOK_LOGIN = "mobileFacebook";
    public static final String GOOGLE_LOGIN = "mobileGoogle";
    public static String WHATSAPP_URL = "https://api.whatsapp.com/send?phone=910000000000";

}
