/*
 * Binds the seven view fields of InstituteListActivity by looking each one up by id, casting it to
 * the field's type and assigning it, and clears them again on unbind. The one-argument constructor
 * searches from the window's decor view, so it must run after setContentView has inflated the
 * layout.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolia.R;
import com.alvolia.materialSearch.MaterialSearchView;
import com.alvolia.widget.CustomTextView;
import com.alvolia.widget.CustomTextViewBold;

public class InstituteListActivity_ViewBinding implements Unbinder {
  private InstituteListActivity target;

  @UiThread
  public InstituteListActivity_ViewBinding(InstituteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstituteListActivity_ViewBinding(InstituteListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_logo = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_logo, "field 'iv_toolbar_logo'", ImageView.class);
    target.tv_toolbar_name = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'tv_toolbar_name'", CustomTextViewBold.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", CustomTextView.class);
    target.rvInstituteList = Utils.findRequiredViewAsType(source, R.id.rv_institute_list, "field 'rvInstituteList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", MaterialSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstituteListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.iv_toolbar_logo = null;
    target.tv_toolbar_name = null;
    target.tv_no_data = null;
    target.rvInstituteList = null;
    target.swipeRefreshLayout = null;
    target.search_view = null;
  }
}
