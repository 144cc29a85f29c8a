/*
 * Fills a NewsHolder's six view fields from an inflated row and clears them again. bind looks up
 * each id in the source view through the finder, then casts the found view to the field's type. If
 * the row layout lacks any of the ids, or holds a view of the wrong type there, binding fails with
 * an error that quotes the field name. unbind nulls the same six fields.
 */
package com.example.jiemodui.jmd.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class NewsHolder$$ViewBinder<T extends com.example.jiemodui.jmd.adapter.NewsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_icon, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.news_icon, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'news_title'");
    target.news_title = finder.castView(view, R.id.news_title, "field 'news_title'");
    view = finder.findRequiredView(source, R.id.news_time, "field 'news_time'");
    target.news_time = finder.castView(view, R.id.news_time, "field 'news_time'");
    view = finder.findRequiredView(source, R.id.news_kind, "field 'news_kind'");
    target.news_kind = finder.castView(view, R.id.news_kind, "field 'news_kind'");
    view = finder.findRequiredView(source, R.id.news_writer, "field 'news_writer'");
    target.news_writer = finder.castView(view, R.id.news_writer, "field 'news_writer'");
    view = finder.findRequiredView(source, R.id.click_bg, "field 'click_bg'");
    target.click_bg = finder.castView(view, R.id.click_bg, "field 'click_bg'");
  }

  /**
   * After this call, anything that reads the holder's fields before a new bind gets null.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.news_title = null;
    target.news_time = null;
    target.news_kind = null;
    target.news_writer = null;
    target.click_bg = null;
  }
}
