/*
 * Connects MainActivity's three view fields to views found by id under a root view. It routes
 * clicks on the add-student button to onClickAddStudent through a debouncing listener that ignores
 * rapid repeat taps. unbind reverses all of this by nulling the fields and removing the listener,
 * and it may run only once.
 */
package com.alvolia.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.widget.CustomTextViewBold;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0a01d3;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", CustomTextViewBold.class);
    target.rvSelectStudent = Utils.findRequiredViewAsType(source, R.id.rvSelectStudent, "field 'rvSelectStudent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dxAddStudent, "field 'dxAddStudent' and method 'onClickAddStudent'");
    target.dxAddStudent = Utils.castView(view, R.id.dxAddStudent, "field 'dxAddStudent'", LoadingButton.class);
    // The button is kept here so that unbind can remove its listener.
    view7f0a01d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddStudent();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_user_name = null;
    target.rvSelectStudent = null;
    target.dxAddStudent = null;

    view7f0a01d3.setOnClickListener(null);
    view7f0a01d3 = null;
  }
}
