/*
 * Wires the CustomTransportDialog fields to the views found by id under a source view, and routes
 * taps on the ok view to onClickOk; unbind reverses this. The one-argument constructor uses the
 * dialog window's decor view as the source. Every lookup is required, so an id missing from the
 * layout fails at bind time instead of leaving a null field.
 */
package com.alvolia.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.widget.CustomTextViewMedium;

public class CustomTransportDialog_ViewBinding implements Unbinder {
  private CustomTransportDialog target;

  private View txtOkView;

  public CustomTransportDialog_ViewBinding(CustomTransportDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomTransportDialog_ViewBinding(final CustomTransportDialog target, View source) {
    this.target = target;

    View view;
    target.txt_view_value = Utils.findRequiredViewAsType(source, R.id.txt_view_value, "field 'txt_view_value'", CustomTextViewMedium.class);
    target.txt_view_name = Utils.findRequiredViewAsType(source, R.id.txt_view_name, "field 'txt_view_name'", CustomTextViewMedium.class);
    target.ctv_name = Utils.findRequiredViewAsType(source, R.id.ctv_name, "field 'ctv_name'", CustomTextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txt_ok' and method 'onClickOk'");
    target.txt_ok = Utils.castView(view, R.id.txt_ok, "field 'txt_ok'", CustomTextViewMedium.class);
    // The ok view is kept in its own field so that unbind can remove its listener.
    txtOkView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    CustomTransportDialog target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_view_value = null;
    target.txt_view_name = null;
    target.ctv_name = null;
    target.txt_ok = null;

    // Clearing the listener drops the anonymous listener's reference to the dialog.
    txtOkView.setOnClickListener(null);
    txtOkView = null;
  }
}
