/*
 * A ButterKnife view binder for the registration screen. bind finds the name, password and email
 * EditTexts in source and stores them on the target, then wires the register button to
 * target.register. unbind clears those three field references after the superclass binder has run.
 */
package com.example.jiemodui.jmd.ui.register;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's binder runs first, so its views are bound before this screen's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.bt_register, "method 'register'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap calls register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listener stays on the button.
    target.et_name = null;
    target.et_pwd = null;
    target.et_email = null;
  }
}
