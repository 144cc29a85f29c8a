/*
 * Binds SearchActivity's search field, empty-state layout and result list to its fields through
 * the ButterKnife finder, and makes the cancel view call target.cancel(). bind runs the
 * BaseActivity binder first, and unbind clears the three view fields after the parent's unbind.
 */
package com.example.jiemodui.jmd.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.search.SearchActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind when the layout lacks this id, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.re_search, "field 're_search'");
    target.re_search = finder.castView(view, R.id.re_search, "field 're_search'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'search_result'");
    target.search_result = finder.castView(view, R.id.search_result, "field 'search_result'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    // The debouncing listener drops rapid repeated taps, so cancel is not called twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listener set in bind stays on the cancel view.
    target.et_search = null;
    target.re_search = null;
    target.search_result = null;
  }
}
