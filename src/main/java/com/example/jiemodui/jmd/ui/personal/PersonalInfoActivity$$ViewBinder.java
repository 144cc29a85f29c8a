/*
 * Connects PersonalInfoActivity to its layout. bind looks up each view by id, stores it in the
 * activity field of the same name and attaches a click handler that calls the activity method of
 * that name; unbind clears those fields. Both run the BaseActivity binder first, so inherited
 * bindings are set up and released as well.
 */
package com.example.jiemodui.jmd.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> extends BaseActivity$$ViewBinder<T>  {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);


    View view;
    // The description string names the field and method that need this id, so a layout without it
    // fails with a readable message; the one view serves both the cast and the listener.
    view = finder.findRequiredView(source, R.id.user_photo, "field 'user_photo' and method 'image'");
    target.user_photo = finder.castView(view, R.id.user_photo, "field 'user_photo'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls image() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.image();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.nickname();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name' and method 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.name();
      }
    });
    view = finder.findRequiredView(source, R.id.org, "field 'org' and method 'org'");
    target.org = finder.castView(view, R.id.org, "field 'org'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.org();
      }
    });
    view = finder.findRequiredView(source, R.id.pos, "field 'pos' and method 'pos'");
    target.pos = finder.castView(view, R.id.pos, "field 'pos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.pos();
      }
    });
    // The save button only gets a click handler and is stored in no field, which is why unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'btn_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.btn_save();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.user_photo = null;
    target.nickname = null;
    target.name = null;
    target.org = null;
    target.pos = null;

  }
}
