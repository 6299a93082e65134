/*
 * Shows one item passed in through Intent extras: either a diary entry such as a circular or date
 * sheet, or an assessment when the "title" extra is "Assessment". getData reads the extras and,
 * for an assessment, loads saved scholar values and calls getAssessmentGroup; the terms list then
 * arrives through termsList, and each term opens SelectedTermActivity. setText picks which rows
 * show from the same extras. Tapping an attachment row stores its URL in downloadUrl and queues it
 * with DownloadManager, either at once when the write-storage check passes or later from
 * onRequestPermissionsResult. The redirect row opens a video by the id taken from redirectUrl.
 */
package com.alvolia.ui.activities;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.R;
import com.alvolia.adapters.TermsAdapter;
import com.alvolia.config.App;
import com.alvolia.interfaces.ITerms;
import com.alvolia.models.Terms;
import com.alvolia.utils.HandlePermission;
import com.alvolia.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class DetailsActivity extends BaseActivity implements View.OnClickListener, ITerms {
    private static final String TAG = DetailsActivity.class.getSimpleName();
    /**
     * Selects the mode in getData and setText; both call equalsIgnoreCase on it, so the "title"
     * extra must be present.
     */
    String title;
    TextView tvClass, tvBatch, tvDescription, titleDescription, titleSubject, tvSubject, titleDate, tvDate, titleSubmissionDate, tvSubmissionDate, tvAttachment, tvSecondAttachment, titleChooseTheTerm, tvYoutube;
    String course;
    String batch;
    String message;
    String subject;
    String attachment;
    String second_attachment;
    // attachment whose row was tapped last
    String downloadUrl;
    String date;
    String assignmentDate;
    String submissionDate;
    RelativeLayout rlAttachment, rlSecondAttachment, rlYoutube;
    /**
     * Appended to on each termsList call and never cleared.
     */
    ArrayList<Terms> termsArrayList = new ArrayList<Terms>();
    TermsAdapter termsAdapter;
    RecyclerView rvChooseTerm;
    String redirectUrl;
    String scholarToken;
    String entity;
    String scholarSession;
    String scholarCourse;
    String scholarStream;
    String scholarBatch;
    MenuItem action_settings;
    MenuItem action_search;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_details;
    }

    @Override
    protected void onInit() {
        init();
    }

    private void init() {
        findToolBarIds();
        setupToolbar(true);
        setToolbarName("", true);

        // Registered before getData, so the ITerms listener is set before getAssessmentGroup is
        // called.
        setInterfaces();
        findViewIds();
        setRecyclerView();
        getData();
        setText();
        clickListeners();
    }

    private void setInterfaces() {
        App.getAppContext().setiTerms(this);
    }

    private void findViewIds() {
        rlYoutube = findViewById(R.id.rlYoutube);
        rlAttachment = findViewById(R.id.rlAttachment);
        tvAttachment = findViewById(R.id.tvAttachment);

        rlSecondAttachment = findViewById(R.id.rlSecondAttachment);
        tvSecondAttachment = findViewById(R.id.tvSecondAttachment);
        rvChooseTerm = findViewById(R.id.rvChooseTerm);
        titleChooseTheTerm = findViewById(R.id.titleChooseTheTerm);
        tvClass = findViewById(R.id.tvClass);
        tvBatch = findViewById(R.id.tvBatch);
        tvDescription = findViewById(R.id.tvDescription);
        titleDescription = findViewById(R.id.titleDescription);
        titleSubject = findViewById(R.id.titleSubject);
        tvSubject = findViewById(R.id.tvSubject);
        titleDate = findViewById(R.id.titleDate);
        tvDate = findViewById(R.id.tvDate);
        titleSubmissionDate = findViewById(R.id.titleSubmissionDate);
        tvSubmissionDate = findViewById(R.id.tvSubmissionDate);
        tvYoutube = findViewById(R.id.tvYoutube);
    }

    private void setRecyclerView() {
        // Layout Managers:
        rvChooseTerm.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
        rvChooseTerm.hasFixedSize();
    }

    private void getData() {

        // getStringExtra returns null for a key absent from the Intent; for example, the circular
        // and date sheet lists send no "redirectUrl", which setText handles with its null check.
        title = getIntent().getStringExtra("title");
        course = getIntent().getStringExtra("course");
        batch = getIntent().getStringExtra("batch");
        message = getIntent().getStringExtra("message");
        subject = getIntent().getStringExtra("subject");
        attachment = getIntent().getStringExtra("attachment");
        second_attachment = getIntent().getStringExtra("second_attachment");
        date = getIntent().getStringExtra("date");
        assignmentDate = getIntent().getStringExtra("assignmentDate");
        submissionDate = getIntent().getStringExtra("submissionDate");
        redirectUrl = getIntent().getStringExtra("redirectUrl");

        // Only the assessment mode reads saved preferences and requests terms; other titles rely
        // on the extras alone, and setText hides their term rows.
        if (title.equalsIgnoreCase("Assessment")) {
            scholarToken = App.getAppPreference().getSavedString("token", "");
            entity = App.getAppPreference().getSavedString("odErpEntityId", "");
            scholarSession = App.getAppPreference().getSavedString("scholar_session", "");
            scholarCourse = App.getAppPreference().getSavedString("scholar_course", "");
            scholarStream = App.getAppPreference().getSavedString("Stream", "");
            scholarBatch = App.getAppPreference().getSavedString("Batch", "");

            getAssessmentGroup(scholarToken, entity, scholarSession, scholarCourse, scholarStream, scholarBatch);

        }
    }

    private void setText() {
        // The assessment branch shows course in both tvClass and tvDescription and hides the date,
        // subject and attachment rows.
        if (title.equalsIgnoreCase("Assessment")) {
            tvClass.setText(course);
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(course);
            titleDate.setVisibility(View.GONE);
            titleSubject.setVisibility(View.GONE);
            tvSubject.setVisibility(View.GONE);
            rlAttachment.setVisibility(View.GONE);
            rlSecondAttachment.setVisibility(View.GONE);
        } else {
            titleDate.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            titleSubject.setVisibility(View.VISIBLE);
            tvSubject.setVisibility(View.VISIBLE);

            titleChooseTheTerm.setVisibility(View.GONE);
            rvChooseTerm.setVisibility(View.GONE);

            tvClass.setText(title);
            tvDescription.setText(message);
            tvDescription.setVisibility(View.VISIBLE);
            titleDescription.setVisibility(View.VISIBLE);
            // subject must be non-null here. A non-empty value keeps the description visible, as
            // it already was just above; an empty value hides the subject title and text.
            if (!subject.equalsIgnoreCase("")) {
                titleDescription.setVisibility(View.VISIBLE);
                tvDescription.setVisibility(View.VISIBLE);
            } else {
                titleSubject.setVisibility(View.GONE);
                tvSubject.setVisibility(View.GONE);
            }
            tvSubject.setText(subject);

            titleDate.setText(date);
            tvDate.setText(assignmentDate);
            // The redirect row is only made visible here; with no redirectUrl, or an empty one, it
            // keeps its layout default.
            if (redirectUrl != null && !redirectUrl.isEmpty()) {
                rlYoutube.setVisibility(View.VISIBLE);
                tvYoutube.setText(redirectUrl);
            }
            // submissionDate must be non-null here; an empty value hides both submission rows.
            if (!submissionDate.equalsIgnoreCase("")) {
                titleSubmissionDate.setVisibility(View.VISIBLE);
                tvSubmissionDate.setVisibility(View.VISIBLE);
                tvSubmissionDate.setText(submissionDate);
            } else {
                titleSubmissionDate.setVisibility(View.GONE);
                tvSubmissionDate.setVisibility(View.GONE);
            }
        }
        // These checks run after both branches, so in assessment mode a non-empty attachment extra
        // makes its row visible again despite the GONE set above.
        if (attachment != null && !attachment.equals("")) {
            rlAttachment.setVisibility(View.VISIBLE);
            tvAttachment.setText(attachment);
            //underline the attachment text
            tvAttachment.setPaintFlags(tvAttachment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            rlAttachment.setVisibility(View.GONE);
        }
        if (second_attachment != null && !second_attachment.equals("")) {
            rlSecondAttachment.setVisibility(View.VISIBLE);
            tvSecondAttachment.setText(second_attachment);
            //underline the attachment text
            tvSecondAttachment.setPaintFlags(tvSecondAttachment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            rlSecondAttachment.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void clickListeners() {
        rlAttachment.setOnClickListener(this);
        rlSecondAttachment.setOnClickListener(this);
        rlYoutube.setOnClickListener(this);

    }

    @Override
    public void termsList(ArrayList<Terms> list) {
        // Duplicate deliveries are kept, so the same term can appear twice; an empty accumulated
        // list hides the term title and list.
        termsArrayList.addAll(list);
        setAdapter();
    }

    private void setAdapter() {
        if (termsArrayList.size() == 0) {
            rvChooseTerm.setVisibility(View.GONE);
            titleChooseTheTerm.setVisibility(View.GONE);

        } else {
            rvChooseTerm.setVisibility(View.VISIBLE);
            titleChooseTheTerm.setVisibility(View.VISIBLE);

            // Only taps on llTerm open SelectedTermActivity, with the term's name as its title and
            // its assessment list as an extra; other view ids in a row are ignored.
            termsAdapter = new TermsAdapter(this, termsArrayList, new TermsAdapter.OnClickJobListener() {
                @Override
                public void onClickJob(int position, int viewId, Terms terms) {
                    switch (viewId) {
                        case R.id.llTerm:
                            Intent i = new Intent(getApplicationContext(), SelectedTermActivity.class);
                            i.putExtra("title", terms.getName());
                            i.putExtra("AssessmentList", terms.getAssessmentArrayList());
                            startActivity(i);
                            break;
                        default:
                            break;
                    }
                }
            });

            rvChooseTerm.setAdapter(termsAdapter);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAttachment:
                blinkTextView(tvAttachment);
                // Kept in a field rather than passed as an argument, because downloadPDF may run
                // later from onRequestPermissionsResult, which does not know which row was tapped.
                downloadUrl = attachment;
                // When the check returns false, downloadPDF is not called here;
                // onRequestPermissionsResult calls it once the write-storage request is granted.
                if (HandlePermission.checkPermissionWriteExternalStorage(this)) {
                    downloadPDF();

                }
                break;
            case R.id.rlYoutube:
                // Uses the text between the first and second "=" as the video id; for example,
                // "watch?v=abc123" gives "abc123". A URL without "=", such as a short link
                // "youtu.be/abc123", gives its last path segment.
                String videoId = redirectUrl.contains("=") ? redirectUrl.split("=")[1] : Uri.parse(redirectUrl).getLastPathSegment();
                watchYoutubeVideo(videoId);
                break;
            case R.id.rlSecondAttachment:
                blinkTextView(tvSecondAttachment);
                downloadUrl = second_attachment;
                if (HandlePermission.checkPermissionWriteExternalStorage(this)) {
                    downloadPDF();

                }
                break;
            default:
                break;
        }
    }

    public void downloadPDF() {

        //Create a DownloadManager.Request with all the information necessary to start the download
        Toast.makeText(this, "File is downloading...", Toast.LENGTH_SHORT).show();
        // Falls back to the first attachment when downloadUrl was never set.
        String url = downloadUrl != null ? downloadUrl : attachment;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The media scan and notification settings apply only from API level 11; the notification
        // stays visible after the download completes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The extension comes from the first match in docx, jpg, pdf order. For example, a URL
        // containing ".pdf" gets the generated name plus ".pdf", while a URL with none of these
        // keeps the extension of its own file name, such as ".png".
        String fileName = "";
        if (url.contains(".docx")) {
            fileName = Utils.getFileName() + ".docx";
        } else if (url.contains(".jpg")) {
            fileName = Utils.getFileName() + ".jpg";
        } else if (url.contains(".pdf")) {
            fileName = Utils.getFileName() + ".pdf";
        } else {
            fileName = Utils.getFileName() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
        }

        // The file is saved in the public Downloads folder under the generated name, and the same
        // name is used as the notification title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                fileName);
        request.setMimeType("*/*");
        // The download may use mobile or Wi-Fi networks; the id returned by enqueue is discarded
        // here.
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setDescription("Downloading");
        request.setTitle(fileName);

        //Add download in download manager queue
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

    }


    public void viewPDF() {

        // Opens a fixed path as a PDF with ACTION_VIEW; when no activity can handle it,
        // startActivity throws and a toast is shown instead.
        File file = new File("/Alvolia/Report.pdf");
        Uri path = Uri.fromFile(file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            startActivity(pdfIntent);
        } catch (Exception e) {
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }


    public void blinkTextView(TextView textView) {

        // With one target value, the animator runs once from the view's current text color to blue
        // over 500 ms and leaves it blue; ArgbEvaluator blends each color channel rather than the
        // raw int.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(textView, "textColor", Color.BLUE);
        colorAnim.setDuration(500);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(0);
        colorAnim.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            // Only the first result is checked; on a grant the download uses the downloadUrl saved
            // by the tap that led to the request.
            case HandlePermission.REQUEST_WRITE_EXTERNAL_STORAGE:

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    downloadPDF();
                }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholar_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both items must be defined in scholar_menu, since findItem returns null otherwise; they
        // are hidden each time the menu is prepared.
        action_settings = menu.findItem(R.id.action_settings);
        action_search = menu.findItem(R.id.action_search);
        action_settings.setVisible(false);
        action_search.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            //noinspection SimplifiableIfStatement
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
