/*
 * Wires LoginActivity: after the base binding, it looks up the owl view and two text fields by id
 * and makes the login button call login. Unbind clears the three fields.
 */
package com.example.jiemodui.jmd.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;
import com.example.jiemodui.jmd.view.OwlView;

public class LoginActivity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.owl_view, "field 'owlView'");
    target.owlView = finder.castView(view, R.id.owl_view, "field 'owlView'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    // The layout id password maps to the field named psw.
    view = finder.findRequiredView(source, R.id.password, "field 'psw'");
    target.psw = finder.castView(view, R.id.password, "field 'psw'");
    // The button is needed only for its click handler, so it gets no field and has nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    // The listener is debounced, so rapid repeated taps do not call login several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.owlView = null;
    target.email = null;
    target.psw = null;
  }
}
