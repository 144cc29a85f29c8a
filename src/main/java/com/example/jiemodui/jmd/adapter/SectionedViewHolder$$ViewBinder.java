/*
 * Assigns a SectionedViewHolder's five fields from a row by id and sets them back to null in
 * unbind. For each id, findRequiredView finds the view and castView turns it into the field's
 * type. A missing id or a type that does not match aborts the bind with an error quoting the
 * field. The ids belong to the mark_list_item row that SectionedAdapter inflates.
 */
package com.example.jiemodui.jmd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class SectionedViewHolder$$ViewBinder<T extends com.example.jiemodui.jmd.adapter.SectionedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_photo, "field 'mark_photo'");
    target.mark_photo = finder.castView(view, R.id.mark_photo, "field 'mark_photo'");
    view = finder.findRequiredView(source, R.id.mark_title, "field 'mark_title'");
    target.mark_title = finder.castView(view, R.id.mark_title, "field 'mark_title'");
    view = finder.findRequiredView(source, R.id.mark_name, "field 'mark_name'");
    target.mark_name = finder.castView(view, R.id.mark_name, "field 'mark_name'");
    view = finder.findRequiredView(source, R.id.mark_time, "field 'mark_time'");
    target.mark_time = finder.castView(view, R.id.mark_time, "field 'mark_time'");
    view = finder.findRequiredView(source, R.id.mark_re, "field 'mark_re'");
    target.mark_re = finder.castView(view, R.id.mark_re, "field 'mark_re'");
  }

  /**
   * After unbind, reading any of the five fields yields null.
   */
  @Override public void unbind(T target) {
    target.mark_photo = null;
    target.mark_title = null;
    target.mark_name = null;
    target.mark_time = null;
    target.mark_re = null;
  }
}
