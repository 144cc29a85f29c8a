/*
 * Connects ForgotPwdActivity's layout to its fields and clicks: after the base binding, it stores
 * the email field in et_email and routes taps on bt_sure to confirm. unbind clears et_email after
 * the base unbind.
 */
package com.example.jiemodui.jmd.ui.forgot_pwd;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class ForgotPwdActivity$$ViewBinder<T extends ForgotPwdActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    // The description string names confirm, so if bt_sure is absent, the bind error names the
    // method that would have lost its trigger.
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_email = null;
  }
}
