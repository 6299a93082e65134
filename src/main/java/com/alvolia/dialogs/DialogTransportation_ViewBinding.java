/*
 * Binds the DialogTransportation cancel image and RecyclerView by id under a source view, and
 * forwards taps on the cancel image to onClickCancel; unbind clears both fields and the listener.
 * The one-argument constructor uses the dialog window's decor view as the source. The required
 * lookups fail at bind time if an id is absent from the layout or has the wrong type.
 */
package com.alvolia.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;

public class DialogTransportation_ViewBinding implements Unbinder {
  private DialogTransportation target;

  private View dialog_cancelView;

  public DialogTransportation_ViewBinding(DialogTransportation target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogTransportation_ViewBinding(final DialogTransportation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClickCancel'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    // The cancel view is kept in its own field so that unbind can remove its listener.
    dialog_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.rv_transport = Utils.findRequiredViewAsType(source, R.id.rv_transport, "field 'rv_transport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogTransportation target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_cancel = null;
    target.rv_transport = null;

    // Removing the listener drops the anonymous listener's hold on the dialog.
    dialog_cancelView.setOnClickListener(null);
    dialog_cancelView = null;
  }
}
