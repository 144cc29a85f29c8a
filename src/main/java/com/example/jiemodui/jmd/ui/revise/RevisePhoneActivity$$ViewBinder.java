/*
 * A ButterKnife view binder for the change-phone screen. bind finds the mobile and code fields and
 * the code button and stores them on the target. It wires the code button to send and the update
 * button to revise. unbind nulls the three stored fields after the superclass binder has run.
 */
package com.example.jiemodui.jmd.ui.revise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class RevisePhoneActivity$$ViewBinder<T extends RevisePhoneActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // bt_code is both a field and a click target, so the same found view is cast into the field
    // and then given the listener.
    view = finder.findRequiredView(source, R.id.bt_code, "field 'bt_code' and method 'send'");
    target.bt_code = finder.castView(view, R.id.bt_code, "field 'bt_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // bt_update is not stored. It is looked up only to attach the revise listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_update, "method 'revise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revise();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.et_mobile = null;
    target.et_code = null;
    target.bt_code = null;
  }
}
