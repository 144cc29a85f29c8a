/*
 * Binds MyFragment's views. Four fields (phone number, email, name and photo) are looked up and
 * cast onto the target, and nine views get debounced click listeners that call the matching
 * fragment method. The photo view is both a field and a click target. unbind nulls only the four
 * fields.
 */
package com.example.jiemodui.jmd.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws, using the quoted description, when the id is missing from source. A
    // layout that lacks any of these ids therefore fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phone_num'");
    // castView casts the view to the field's declared type, so a view of a different widget type
    // also fails here.
    target.phone_num = finder.castView(view, R.id.phone_num, "field 'phone_num'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'email_text'");
    target.email_text = finder.castView(view, R.id.email_text, "field 'email_text'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // A single lookup serves both the photo field and its click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.photo();
      }
    });
    // Views that only take a click listener are not stored on the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.re_personal_info, "method 're_personal_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.re_personal_info();
      }
    });
    view = finder.findRequiredView(source, R.id.re_phone, "method 're_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.re_phone();
      }
    });
    view = finder.findRequiredView(source, R.id.re_email, "method 're_email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.re_email();
      }
    });
    view = finder.findRequiredView(source, R.id.re_feedback, "method 're_feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.re_feedback();
      }
    });
    view = finder.findRequiredView(source, R.id.re_about_us, "method 're_about_us'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.re_about_us();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection, "method 'collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collection();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_msg, "method 'll_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_msg();
      }
    });
    // The exit view calls exit(), which opens a confirmation dialog instead of leaving at once.
    view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
  }

  /**
   * There is no super call because this binder implements ViewBinder directly rather than
   * extending a base binder.
   */
  @Override public void unbind(T target) {
    target.phone_num = null;
    target.email_text = null;
    target.name = null;
    target.photo = null;
  }
}
