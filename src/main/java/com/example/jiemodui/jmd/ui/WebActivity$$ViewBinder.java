/*
 * Connects WebActivity's annotated fields and click handlers to its inflated views. bind first
 * lets the BaseActivity binder do its part, then finds each id in source, casts it into the
 * matching field, and wires debounced click listeners that call share() and back(). unbind clears
 * the three view fields so the activity no longer holds them.
 */
package com.example.jiemodui.jmd.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;
import com.tencent.smtt.sdk.WebView;

public class WebActivity$$ViewBinder<T extends WebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tencent_web, "field 'tencent_web'");
    target.tencent_web = finder.castView(view, R.id.tencent_web, "field 'tencent_web'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.ll, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tencent_web = null;
    target.progressBar = null;
    target.linearLayout = null;
  }
}
