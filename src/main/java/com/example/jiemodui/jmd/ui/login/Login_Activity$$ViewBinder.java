/*
 * Wires Login_Activity to its layout. bind looks up each view id in the source, casts it to the
 * matching field type and stores it, and attaches debouncing click listeners that call the
 * activity's handler methods. Views that only carry a click, such as tv_email or bt_login, are
 * never stored. unbind clears exactly the fields bind assigned, after the base class clears its
 * own.
 */
package com.example.jiemodui.jmd.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class Login_Activity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.login.Login_Activity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the given description string when an id is absent, so every id
   * used here must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class views are bound first, so inherited fields are ready before the login ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_email, "field 'll_email'");
    target.ll_email = finder.castView(view, R.id.ll_email, "field 'll_email'");
    view = finder.findRequiredView(source, R.id.ll_mobile, "field 'll_mobile'");
    target.ll_mobile = finder.castView(view, R.id.ll_mobile, "field 'll_mobile'");
    view = finder.findRequiredView(source, R.id.v_email, "field 'v_email'");
    // v_email and v_mobile are plain View fields, so the found view is assigned without castView.
    target.v_email = view;
    view = finder.findRequiredView(source, R.id.v_mobile, "field 'v_mobile'");
    target.v_mobile = view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // bt_code is the only view that is both stored as a field and given a click handler, which is
    // why its description names both uses.
    view = finder.findRequiredView(source, R.id.bt_code, "field 'bt_code' and method 'get_code'");
    target.bt_code = finder.castView(view, R.id.bt_code, "field 'bt_code'");
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it after
    // the previous tap, limiting duplicate requests from rapid tapping.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.get_code();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_email, "method 'email'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.email();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mobile, "method 'phone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phone();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_forget, "method 'forget'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forget();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_register, "method 'register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    // bt_login1 triggers the email login and bt_login triggers the phone login.
    view = finder.findRequiredView(source, R.id.bt_login1, "method 'login'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.bt_login, "method 'login_phone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login_phone();
        }
      });
  }

  /**
   * Click-only views need no clearing here because bind kept no field reference to them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_email = null;
    target.ll_mobile = null;
    target.v_email = null;
    target.v_mobile = null;
    target.et_email = null;
    target.et_pwd = null;
    target.et_mobile = null;
    target.et_code = null;
    target.bt_code = null;
  }
}
