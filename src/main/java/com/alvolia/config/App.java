/*
 * Starts the process-wide services when Android creates the application and keeps the references
 * that screens share. onCreate stores the instance, then builds the ApiHelper and AppPreference
 * that the static getters return, so those getters give null until it has run. The many interface
 * fields act as a registry of callbacks: one part of the app stores a listener with a setter and
 * another fetches it with the getter, reached through App.getAppContext() because the fields
 * belong to the instance, not the class. Each field holds at most one listener, and a later set
 * replaces the earlier one.
 */
package com.alvolia.config;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.jakewharton.threetenabp.AndroidThreeTen;

import com.alvolia.api.ApiHelper;
import com.alvolia.interfaces.IAlertDialog;
import com.alvolia.interfaces.IAssignment;
import com.alvolia.interfaces.ICircular;
import com.alvolia.interfaces.IDateSheet;
import com.alvolia.interfaces.IDialogPaymentFee;
import com.alvolia.interfaces.IELearning;
import com.alvolia.interfaces.IFailResponse;
import com.alvolia.interfaces.IFailedList;
import com.alvolia.interfaces.IHomeWorkList;
import com.alvolia.interfaces.IMarksSheet;
import com.alvolia.interfaces.INotice;
import com.alvolia.interfaces.IOnDoneMoreAgain;
import com.alvolia.interfaces.IPaymentOption;
import com.alvolia.interfaces.IPendingList;
import com.alvolia.interfaces.IPerDayAttendance;
import com.alvolia.interfaces.IRemoveStudent;
import com.alvolia.interfaces.IShowProfileEdit;
import com.alvolia.interfaces.IStudentAttendance;
import com.alvolia.interfaces.IStudentList;
import com.alvolia.interfaces.ISuccessfullList;
import com.alvolia.interfaces.ISyllabus;
import com.alvolia.interfaces.ITerms;
import com.alvolia.interfaces.ITransactionFeeDetail;
import com.alvolia.interfaces.ITransactionList;
import com.alvolia.interfaces.ITransportDetails;
import com.alvolia.interfaces.IViewStudent;
import com.alvolia.interfaces.InstallmentDetails;
import com.alvolia.interfaces.InterfaceSelectedInstitute;
import com.alvolia.ui.activities.MainActivity;
import com.alvolia.widget.FlowOrganizer;

import io.smooch.core.Smooch;

public class App extends Application {

    /**
     * Set in onCreate and read by getAppContext; null before onCreate runs and again after
     * onDestroy.
     */
    private static App instance = null;
    /**
     * Built directly in onCreate, not through ApiHelper.init, so it is a separate object from any
     * instance that init creates.
     */
    private static ApiHelper apiHelper = null;
    private static AppPreference appPreference = null;
    /**
     * Each registered callback below stays null until its setter runs, and nothing in this class
     * clears one.
     */
    private InterfaceSelectedInstitute interfaceSelectedInstitute;
    private ITransportDetails transportDetails;
    private InstallmentDetails installmentDetails;
    private ISuccessfullList iSuccessfullList;
    private IPendingList iPendingList;
    private IFailedList iFailedList;
    private IFailResponse iFailResponse;
    private IPaymentOption iPaymentOption;
    private IShowProfileEdit iShowProfileEdit;
    private IAlertDialog iAlertDialog;
    private IViewStudent iViewStudent;
    private ITransactionList iTransactionList;
    private ITransactionFeeDetail iTransactionFeeDetail;
    private IHomeWorkList iHomeWorkList;
    private IAssignment iAssignment;
    private ICircular iCircular;
    private INotice iNotice;
    private IStudentList iStudentList;
    private IPerDayAttendance iPerDayAttendance;
    private IStudentAttendance iStudentAttendance;
    private IELearning ieLearning;
    private IDateSheet iDateSheet;
    private ISyllabus iSyllabus;
    private ITerms iTerms;
    private IMarksSheet iMarksSheet;
    private IDialogPaymentFee iDialogPaymentFee;
    private FlowOrganizer _flow;
    private IOnDoneMoreAgain iOnDoneMoreAgain;
    /**
     * Set by initActivity; getMainActivity returns null until then.
     */
    private MainActivity activity;
    private IRemoveStudent iRemoveStudent;

    @Override
    public void onCreate() {
        super.onCreate();
        // On API levels below 21 MultiDex loads the secondary dex files, and on later levels it
        // does nothing; it runs before the other setup so classes held in those files can load.
        MultiDex.install(this);
        // The instance must be stored before the next line, because the ApiHelper constructor
        // reads App.getAppContext() for the debuggable flag and would throw NullPointerException
        // on null.
        instance = this;
        apiHelper = new ApiHelper();
        appPreference = AppPreference.init(instance);
        // the dates of the calendar screens need the time-zone data
        AndroidThreeTen.init(this);
        Smooch.init(this);
    }

    public static App getAppContext() {
        return instance;
    }

    /**
     * Returns the ApiHelper built in onCreate; callers pick a proxy from it with getRestApiService
     * or getScholarRestApiService.
     */
    public static ApiHelper getApiHelper() {
        return apiHelper;
    }

    public static AppPreference getAppPreference() {
        return appPreference;
    }

    /**
     * Stores the activity so code holding only the App can reach it; a second call replaces the
     * first.
     */
    public void initActivity(MainActivity _activity) {
        activity = _activity;
    }

    public MainActivity getMainActivity() {
        return activity;
    }

    /**
     * Returns null until setInterfaceSelectedInstitute has run.
     */
    public InterfaceSelectedInstitute getInterfaceSelectedInstitute() {
        return interfaceSelectedInstitute;
    }

    /**
     * Passing null clears the registration, after which the getter returns null again.
     */
    public void setInterfaceSelectedInstitute(InterfaceSelectedInstitute interfaceSelectedInstitute) {
        this.interfaceSelectedInstitute = interfaceSelectedInstitute;
    }

    public ITransportDetails getTransportDetails() {
        return transportDetails;
    }

    public void setTransportDetails(ITransportDetails transportDetails) {
        this.transportDetails = transportDetails;
    }

    public InstallmentDetails getInstallmentDetails() {
        return installmentDetails;
    }

    public void setInstallmentDetails(InstallmentDetails installmentDetails) {
        this.installmentDetails = installmentDetails;
    }

    /**
     * Application declares no onDestroy callback in the Android framework, so this runs only when
     * code calls it; afterwards getAppContext returns null while apiHelper and appPreference keep
     * their values.
     */
    public void onDestroy() {
        instance = null;
    }

    /**
     * This getter and the ones below return exactly what the matching setter last stored, or null
     * if it was never called.
     */
    public ISuccessfullList getiSuccessfullList() {
        return iSuccessfullList;
    }

    /**
     * The setter stores the reference itself, so the listener object stays reachable through App
     * until another call replaces it.
     */
    public void setiSuccessfullList(ISuccessfullList iSuccessfullList) {
        this.iSuccessfullList = iSuccessfullList;
    }

    public IPendingList getiPendingList() {
        return iPendingList;
    }

    public void setiPendingList(IPendingList iPendingList) {
        this.iPendingList = iPendingList;
    }

    public IFailedList getiFailedList() {
        return iFailedList;
    }

    public void setiFailedList(IFailedList iFailedList) {
        this.iFailedList = iFailedList;
    }

    public IFailResponse getiFailResponse() {
        return iFailResponse;
    }

    public void setiFailResponse(IFailResponse iFailResponse) {
        this.iFailResponse = iFailResponse;
    }

    public IPaymentOption getiPaymentOption() {
        return iPaymentOption;
    }

    public void setiPaymentOption(IPaymentOption iPaymentOption) {
        this.iPaymentOption = iPaymentOption;
    }

    public IShowProfileEdit getiShowProfileEdit() {
        return iShowProfileEdit;
    }

    public void setiShowProfileEdit(IShowProfileEdit iShowProfileEdit) {
        this.iShowProfileEdit = iShowProfileEdit;
    }

    public IAlertDialog getiAlertDialog() {
        return iAlertDialog;
    }

    public void setiAlertDialog(IAlertDialog iAlertDialog) {
        this.iAlertDialog = iAlertDialog;
    }

    public IViewStudent getiViewStudent() {
        return iViewStudent;
    }

    public void setiViewStudent(IViewStudent iViewStudent) {
        this.iViewStudent = iViewStudent;
    }

    public ITransactionList getiTransactionList() {
        return iTransactionList;
    }

    public void setiTransactionList(ITransactionList iTransactionList) {
        this.iTransactionList = iTransactionList;
    }

    public ITransactionFeeDetail getiTransactionFeeDetail() {
        return iTransactionFeeDetail;
    }

    public void setiTransactionFeeDetail(ITransactionFeeDetail iTransactionFeeDetail) {
        this.iTransactionFeeDetail = iTransactionFeeDetail;
    }

    public IHomeWorkList getiHomeWorkList() {
        return iHomeWorkList;
    }

    public void setiHomeWorkList(IHomeWorkList iHomeWorkList) {
        this.iHomeWorkList = iHomeWorkList;
    }

    public IAssignment getiAssignment() {
        return iAssignment;
    }

    public void setiAssignment(IAssignment iAssignment) {
        this.iAssignment = iAssignment;
    }

    public ICircular getiCircular() {
        return iCircular;
    }

    public void setiCircular(ICircular iCircular) {
        this.iCircular = iCircular;
    }

    public INotice getiNotice() {
        return iNotice;
    }

    public void setiNotice(INotice iNotice) {
        this.iNotice = iNotice;
    }

    public IStudentList getiStudentList() {
        return iStudentList;
    }

    public void setiStudentList(IStudentList iStudentList) {
        this.iStudentList = iStudentList;
    }

    public IPerDayAttendance getiPerDayAttendance() {
        return iPerDayAttendance;
    }

    public void setiPerDayAttendance(IPerDayAttendance iPerDayAttendance) {
        this.iPerDayAttendance = iPerDayAttendance;
    }

    public IStudentAttendance getiStudentAttendance() {
        return iStudentAttendance;
    }

    public void setiStudentAttendance(IStudentAttendance iStudentAttendance) {
        this.iStudentAttendance = iStudentAttendance;
    }

    public IELearning getIeLearning() {
        return ieLearning;
    }

    public void setIeLearning(IELearning ieLearning) {
        this.ieLearning = ieLearning;
    }

    public IDateSheet getiDateSheet() {
        return iDateSheet;
    }

    public void setiDateSheet(IDateSheet iDateSheet) {
        this.iDateSheet = iDateSheet;
    }

    public ISyllabus getiSyllabus() {
        return iSyllabus;
    }

    public void setiSyllabus(ISyllabus iSyllabus) {
        this.iSyllabus = iSyllabus;
    }

    public IDialogPaymentFee getiDialogPaymentFee() {
        return iDialogPaymentFee;
    }

    public void setiDialogPaymentFee(IDialogPaymentFee iDialogPaymentFee) {
        this.iDialogPaymentFee = iDialogPaymentFee;
    }

    public ITerms getiTerms() {
        return iTerms;
    }

    public void setiTerms(ITerms iTerms) {
        this.iTerms = iTerms;
    }

    public IMarksSheet getiMarksSheet() {
        return iMarksSheet;
    }

    public void setiMarksSheet(IMarksSheet iMarksSheet) {
        this.iMarksSheet = iMarksSheet;
    }

    /**
     * As with the other registrations, callers get null here until setiRemoveStudent has stored a
     * listener.
     */
    public IRemoveStudent getiRemoveStudent() {
        return iRemoveStudent;
    }

    public void setiRemoveStudent(IRemoveStudent iRemoveStudent) {
        this.iRemoveStudent = iRemoveStudent;
    }

}
