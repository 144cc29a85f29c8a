package com.hss01248.lib;

/** Stand-in for the StytledDialog library's MyItemDialogListener (not served by any registry). */
public interface MyItemDialogListener {
    void onItemClick(String text, int position);

    void onBottomBtnClick();
}
