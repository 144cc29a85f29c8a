/*
 * Looks up each view of a comment row by id and assigns it to the matching CommentViewHolder
 * field, then clears those fields on unbind. A missing id or a view of the wrong type makes
 * binding fail, so the comment_list_item layout must match these fields.
 */
package com.example.jiemodui.jmd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_bg, "field 're_bg'");
    target.re_bg = finder.castView(view, R.id.re_bg, "field 're_bg'");
    view = finder.findRequiredView(source, R.id.personal_photo, "field 'personal_photo'");
    target.personal_photo = finder.castView(view, R.id.personal_photo, "field 'personal_photo'");
    view = finder.findRequiredView(source, R.id.comment_title, "field 'comment_title'");
    target.comment_title = finder.castView(view, R.id.comment_title, "field 'comment_title'");
    view = finder.findRequiredView(source, R.id.comment_content, "field 'comment_content'");
    target.comment_content = finder.castView(view, R.id.comment_content, "field 'comment_content'");
  }

  /**
   * Clearing the fields lets the row views be released along with the holder's binding.
   */
  @Override public void unbind(T target) {
    target.re_bg = null;
    target.personal_photo = null;
    target.comment_title = null;
    target.comment_content = null;
  }
}
