/*
 * Connects the views of ScholarHomeFragment's layout to the fragment's fields and routes clicks on
 * its twelve cards to the fragment's handler methods. The constructor does all the lookups and
 * listener wiring in one pass. unbind later nulls every field it set and removes each card's
 * listener. The private View fields exist only so unbind can reach the clicked views after the
 * target reference has been dropped. The binding must be constructed before unbind, and unbind may
 * run only once.
 */
package com.alvolia.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScholarHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  private ScholarHomeFragment target;

  /**
   * Holds the view that got the click listener, so unbind can detach it without going through the
   * fragment.
   */
  private View cvCircularView;

  private View cvNoticeView;

  private View cvFeesView;

  private View cvHomeworkView;

  private View cvAttendanceView;

  private View cvTransportView;

  private View cvLibraryView;

  private View cvAssessmentView;

  private View cvWebOpakView;

  private View cvElearningView;

  private View cvDateSheetView;

  private View cvSyllabusView;

  /**
   * Each card block follows the same order: find the required view (this fails if the id is
   * missing from source), cast it to CardView for the fragment field, remember the raw view, then
   * attach the listener. The quoted text names the field and method and is only used in error
   * messages.
   */
  public ScholarHomeFragment_ViewBinding(final ScholarHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cvCircular, "field 'cvCircular' and method 'clickCircularListeners'");
    target.cvCircular = Utils.castView(view, R.id.cvCircular, "field 'cvCircular'", CardView.class);
    cvCircularView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it has re-enabled
    // itself after the previous one. The anonymous class captures the final constructor parameter,
    // not this.target, so it is the listener's removal in unbind that breaks the link to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircularListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNotice, "field 'cvNotice' and method 'clickNoticeListeners'");
    target.cvNotice = Utils.castView(view, R.id.cvNotice, "field 'cvNotice'", CardView.class);
    cvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNoticeListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFees, "field 'cvFees' and method 'clickFeesListeners'");
    target.cvFees = Utils.castView(view, R.id.cvFees, "field 'cvFees'", CardView.class);
    cvFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeesListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvHomework, "field 'cvHomework' and method 'clickHomeworkListeners'");
    target.cvHomework = Utils.castView(view, R.id.cvHomework, "field 'cvHomework'", CardView.class);
    cvHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeworkListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAttendance, "field 'cvAttendance' and method 'clickAttendanceListeners'");
    target.cvAttendance = Utils.castView(view, R.id.cvAttendance, "field 'cvAttendance'", CardView.class);
    cvAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttendanceListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTransport, "field 'cvTransport' and method 'clickTransportListeners'");
    target.cvTransport = Utils.castView(view, R.id.cvTransport, "field 'cvTransport'", CardView.class);
    cvTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransportListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvLibrary, "field 'cvLibrary' and method 'clickLibraryListeners'");
    target.cvLibrary = Utils.castView(view, R.id.cvLibrary, "field 'cvLibrary'", CardView.class);
    cvLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLibraryListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAssessment, "field 'cvAssessment' and method 'clickAssessmentListeners'");
    target.cvAssessment = Utils.castView(view, R.id.cvAssessment, "field 'cvAssessment'", CardView.class);
    cvAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAssessmentListeners();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvWebOpak, "field 'cvWebOpak' and method 'clickWebOpakListeners'");
    target.cvWebOpak = Utils.castView(view, R.id.cvWebOpak, "field 'cvWebOpak'", CardView.class);
    cvWebOpakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWebOpakListeners();
      }
    });
    // The last three cards call handlers named clickOn... rather than click...Listeners; the
    // quoted names must match the fragment's methods.
    view = Utils.findRequiredView(source, R.id.cvElearning, "field 'cvElearning' and method 'clickOnELearning'");
    target.cvElearning = Utils.castView(view, R.id.cvElearning, "field 'cvElearning'", CardView.class);
    cvElearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnELearning();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDateSheet, "field 'cvDateSheet' and method 'clickOnDateSheet'");
    target.cvDateSheet = Utils.castView(view, R.id.cvDateSheet, "field 'cvDateSheet'", CardView.class);
    cvDateSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnDateSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSyllabus, "field 'cvSyllabus' and method 'clickOnSyllabus'");
    target.cvSyllabus = Utils.castView(view, R.id.cvSyllabus, "field 'cvSyllabus'", CardView.class);
    cvSyllabusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSyllabus();
      }
    });
    // The photo and the two labels are display-only. They get no listener and no saved View, so
    // unbind only nulls them on the fragment.
    target.cimStudentImage = Utils.findRequiredViewAsType(source, R.id.cimStudentImage, "field 'cimStudentImage'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tvStudentClass, "field 'tvStudentClass'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a second
    // unbind call fails the null check and throws.
    ScholarHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment no longer points at views from a layout that is
    // being torn down.
    target.cvCircular = null;
    target.cvNotice = null;
    target.cvFees = null;
    target.cvHomework = null;
    target.cvAttendance = null;
    target.cvTransport = null;
    target.cvLibrary = null;
    target.cvAssessment = null;
    target.cvWebOpak = null;
    target.cvElearning = null;
    target.cvDateSheet = null;
    target.cvSyllabus = null;
    target.cimStudentImage = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;

    // Removing each listener drops the anonymous object that holds the fragment, and nulling the
    // saved view releases the view itself.
    cvCircularView.setOnClickListener(null);
    cvCircularView = null;
    cvNoticeView.setOnClickListener(null);
    cvNoticeView = null;
    cvFeesView.setOnClickListener(null);
    cvFeesView = null;
    cvHomeworkView.setOnClickListener(null);
    cvHomeworkView = null;
    cvAttendanceView.setOnClickListener(null);
    cvAttendanceView = null;
    cvTransportView.setOnClickListener(null);
    cvTransportView = null;
    cvLibraryView.setOnClickListener(null);
    cvLibraryView = null;
    cvAssessmentView.setOnClickListener(null);
    cvAssessmentView = null;
    cvWebOpakView.setOnClickListener(null);
    cvWebOpakView = null;
    cvElearningView.setOnClickListener(null);
    cvElearningView = null;
    cvDateSheetView.setOnClickListener(null);
    cvDateSheetView = null;
    cvSyllabusView.setOnClickListener(null);
    cvSyllabusView = null;
  }
}
