/*
 * Binds the view with id comment_recyclerview onto CommentActivity's field of the same name, after
 * the base binder has bound its own views. On unbind it clears that field after the base unbind.
 */
package com.example.jiemodui.jmd.ui.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentActivity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.comment.CommentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with this field description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.comment_recyclerview, "field 'comment_recyclerview'");
    target.comment_recyclerview = finder.castView(view, R.id.comment_recyclerview, "field 'comment_recyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.comment_recyclerview = null;
  }
}
