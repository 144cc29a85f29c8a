package me.shaohui.bottomdialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

/** Stand-in for the BottomDialog library's BottomDialog (not served by any registry): a layout set by a builder. */
public class BottomDialog extends BaseBottomDialog {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private float dimAmount = 0.2f;
    private ViewListener viewListener;

    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    /**
     * Unlike the library, whose show commits the dialog asynchronously, this stub's show returns
     * only after the layout is inflated and bound.
     */
    public BaseBottomDialog show() {
        show(fragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public void bindView(View v) {
        if (viewListener != null) {
            viewListener.bindView(v);
        }
    }
}
