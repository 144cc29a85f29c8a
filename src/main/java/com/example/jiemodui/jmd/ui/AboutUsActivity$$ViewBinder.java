/*
 * Binds the two TextViews of AboutUsActivity by id after the base class binding, and clears them
 * again on unbind.
 */
package com.example.jiemodui.jmd.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.AboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed view fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.verson, "field 'verson'");
    target.verson = finder.castView(view, R.id.verson, "field 'verson'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'text_info'");
    target.text_info = finder.castView(view, R.id.text_info, "field 'text_info'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the activity drop its view references.
    target.verson = null;
    target.text_info = null;
  }
}
