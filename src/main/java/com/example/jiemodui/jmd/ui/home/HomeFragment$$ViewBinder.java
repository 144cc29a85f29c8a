/*
 * Stores HomeFragment's tl_tab and vp_content from the given source, and nulls both in unbind so
 * the fragment holds no view references once unbind has run.
 */
package com.example.jiemodui.jmd.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the two views that setInitData uses. Unlike the activity binders, no base class binding
   * runs here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if either id is missing, so setInitData can rely on both fields
    // being set.
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tl_tab'");
    target.tl_tab = finder.castView(view, R.id.tl_tab, "field 'tl_tab'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_content'");
    target.vp_content = finder.castView(view, R.id.vp_content, "field 'vp_content'");
  }

  @Override
  public void unbind(T target) {
    target.tl_tab = null;
    target.vp_content = null;
  }
}
