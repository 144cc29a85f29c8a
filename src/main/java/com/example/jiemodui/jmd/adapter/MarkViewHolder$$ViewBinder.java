/*
 * Looks up each view of a mark row by id and assigns it to the matching MarkViewHolder field, then
 * clears those fields on unbind. findRequiredView fails on an id missing from the layout, and
 * castView fails on a view whose type differs from the field's, so the layout and the fields must
 * agree.
 */
package com.example.jiemodui.jmd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class MarkViewHolder$$ViewBinder<T extends MarkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_re, "field 'mark_re'");
    target.mark_re = finder.castView(view, R.id.mark_re, "field 'mark_re'");
    view = finder.findRequiredView(source, R.id.mark_photo, "field 'mark_photo'");
    target.mark_photo = finder.castView(view, R.id.mark_photo, "field 'mark_photo'");
    view = finder.findRequiredView(source, R.id.mark_title, "field 'mark_title'");
    target.mark_title = finder.castView(view, R.id.mark_title, "field 'mark_title'");
    view = finder.findRequiredView(source, R.id.mark_name, "field 'mark_name'");
    target.mark_name = finder.castView(view, R.id.mark_name, "field 'mark_name'");
    view = finder.findRequiredView(source, R.id.mark_time, "field 'mark_time'");
    target.mark_time = finder.castView(view, R.id.mark_time, "field 'mark_time'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mark_re = null;
    target.mark_photo = null;
    target.mark_title = null;
    target.mark_name = null;
    target.mark_time = null;
  }
}
