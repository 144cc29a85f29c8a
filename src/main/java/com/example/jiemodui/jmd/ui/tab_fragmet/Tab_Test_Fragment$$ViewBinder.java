/*
 * Binds the fragment's xRecyclerView field to the view with id xrecyclerview when bind runs, and
 * clears that field again when unbind runs.
 */
package com.example.jiemodui.jmd.ui.tab_fragmet;

import android.view.View;

import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Tab_Test_Fragment$$ViewBinder<T extends Tab_Test_Fragment> implements ButterKnife.ViewBinder<T> {
    public Tab_Test_Fragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.xrecyclerview, "field 'xRecyclerView'");
        target.xRecyclerView = (XRecyclerView)finder.castView(view, R.id.xrecyclerview, "field 'xRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Only this one field is bound, so clearing it leaves the fragment holding no reference
        // into the old view tree.
        target.xRecyclerView = null;
    }
}
