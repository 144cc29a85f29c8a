/*
 * Binds the title-bar views of a BaseActivity to its fields and the back view's click to its back
 * method; unbind clears those fields again.
 */
package com.example.jiemodui.jmd.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;

public class BaseActivity$$ViewBinder<T extends com.example.jiemodui.jmd.base.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a layout without this id
    // reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener filters out rapid repeated taps, so finish is not requested several
    // times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
  }

  /**
   * Nulling the fields lets the views be collected even while the activity object itself is still
   * referenced.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tv_title = null;
    target.share = null;
    target.save = null;
  }
}
