/*
 * Links ActiveFragment's active_recyclerview field to the view with that id when the fragment is
 * bound, and clears it on unbind.
 */
package com.example.jiemodui.jmd.ui.active;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class ActiveFragment$$ViewBinder<T extends ActiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the bound layout lacks this id.
    view = finder.findRequiredView(source, R.id.active_recyclerview, "field 'active_recyclerview'");
    target.active_recyclerview = finder.castView(view, R.id.active_recyclerview, "field 'active_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.active_recyclerview = null;
  }
}
