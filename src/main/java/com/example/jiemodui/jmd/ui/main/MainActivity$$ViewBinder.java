/*
 * Binds MainActivity's views after the base binder's bind has run. It stores the bottom navigation
 * view on the target and makes the share view call search() when clicked. unbind clears that field
 * after the base unbind.
 */
package com.example.jiemodui.jmd.ui.main;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    target.bottomNavigationView = finder.castView(view, R.id.bottomNavigationView, "field 'bottomNavigationView'");
    view = finder.findRequiredView(source, R.id.share, "method 'search'");
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bottomNavigationView = null;
  }
}
