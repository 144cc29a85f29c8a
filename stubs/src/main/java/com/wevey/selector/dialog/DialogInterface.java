package com.wevey.selector.dialog;

import android.view.View;

/** Stand-in for the dialog library's DialogInterface (not served by any registry): button callbacks. */
public interface DialogInterface {
    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }
}
