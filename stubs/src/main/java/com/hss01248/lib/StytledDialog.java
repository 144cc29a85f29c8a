package com.hss01248.lib;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Stand-in for the StytledDialog library (not served by any registry): a bottom list of choices. */
public class StytledDialog {
    /** One row per word, then the bottom button; any click dismisses the dialog. */
    public static Dialog showBottomItemDialog(Activity activity, List<String> words, String bottomTxt,
                                              boolean outsideCancelable, boolean cancelable, final MyItemDialogListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < words.size(); i++) {
            final int position = i;
            TextView item = row(activity, words.get(i));
            item.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onItemClick(words.get(position), position);
            });
            root.addView(item);
        }
        TextView bottom = row(activity, bottomTxt);
        bottom.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onBottomBtnClick();
        });
        root.addView(bottom);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    private static TextView row(Activity activity, String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }
}
