/*
 * Binds the view with id collection_recycler onto CollectionActivity's field of the same name,
 * after the base binder has bound its own views. On unbind it clears that field once the base
 * unbind has run.
 */
package com.example.jiemodui.jmd.ui.collection;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;
import com.example.jiemodui.jmd.base.BaseActivity$$ViewBinder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionActivity$$ViewBinder<T extends com.example.jiemodui.jmd.ui.collection.CollectionActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with this field description when the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.collection_recycler, "field 'collection_recycler'");
        target.collection_recycler = finder.castView(view, R.id.collection_recycler, "field 'collection_recycler'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.collection_recycler = null;
    }
}
