/*
 * Binds SplashScreenActivity's try-again button and routes its clicks to onClickTryAgain through a
 * DebouncingOnClickListener; unbind clears the field and detaches the listener, and a second call
 * throws.
 */
package com.alvolia.ui.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolia.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  private View tryAgainBtnView;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
    this.target = target;

    // The view is found once for both the field and the click binding and kept so unbind can
    // detach its listener; a missing id makes the lookup throw.
    View view = Utils.findRequiredView(source, R.id.try_again_btn, "field 'try_again_btn' and method 'onClickTryAgain'");
    target.try_again_btn = Utils.castView(view, R.id.try_again_btn, "field 'try_again_btn'", Button.class);
    tryAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.try_again_btn = null;

    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
  }
}
