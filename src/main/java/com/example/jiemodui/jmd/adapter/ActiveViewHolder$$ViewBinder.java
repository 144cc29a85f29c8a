/*
 * Looks up each view of an activity row by id and assigns it to the matching ActiveViewHolder
 * field, then clears those fields again on unbind. findRequiredView fails when an id is missing
 * from the row layout, and castView fails when the view found does not match the field's type, so
 * the layout and the field types must agree.
 */
package com.example.jiemodui.jmd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class ActiveViewHolder$$ViewBinder<T extends ActiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description, which is used in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.active_photo, "field 'active_photo'");
    target.active_photo = finder.castView(view, R.id.active_photo, "field 'active_photo'");
    view = finder.findRequiredView(source, R.id.active_start_time, "field 'active_start_time'");
    target.active_start_time = finder.castView(view, R.id.active_start_time, "field 'active_start_time'");
    view = finder.findRequiredView(source, R.id.active_end, "field 'active_end'");
    target.active_end = finder.castView(view, R.id.active_end, "field 'active_end'");
    view = finder.findRequiredView(source, R.id.active_title, "field 'active_title'");
    target.active_title = finder.castView(view, R.id.active_title, "field 'active_title'");
    view = finder.findRequiredView(source, R.id.re_active, "field 're_active'");
    target.re_active = finder.castView(view, R.id.re_active, "field 're_active'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.active_photo = null;
    target.active_start_time = null;
    target.active_end = null;
    target.active_title = null;
    target.re_active = null;
  }
}
