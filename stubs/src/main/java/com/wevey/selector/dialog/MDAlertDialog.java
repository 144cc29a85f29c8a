package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the dialog library's MDAlertDialog (not served by any registry): title, content and two buttons. */
public class MDAlertDialog {
    private final Dialog dialog;

    private MDAlertDialog(Builder b) {
        Context c = b.context;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(c, b.titleText, b.titleTextColor, b.titleTextSize);
        title.setVisibility(b.titleVisible ? View.VISIBLE : View.GONE);
        root.addView(title);
        root.addView(text(c, b.contentText, b.contentTextColor, b.contentTextSize));
        LinearLayout buttons = new LinearLayout(c);
        TextView left = text(c, b.leftButtonText, b.leftButtonTextColor, b.buttonTextSize);
        TextView right = text(c, b.rightButtonText, b.rightButtonTextColor, b.buttonTextSize);
        left.setOnClickListener(v -> {
            if (b.listener != null) {
                b.listener.clickLeftButton(this, v);
            }
        });
        right.setOnClickListener(v -> {
            if (b.listener != null) {
                b.listener.clickRightButton(this, v);
            }
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        // Width and height are fractions of the screen.
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        dialog.getWindow().setLayout((int) (dm.widthPixels * b.width),
                b.height > 0 ? (int) (dm.heightPixels * b.height) : LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private static TextView text(Context c, String text, int colorRes, int sizeSp) {
        TextView v = new TextView(c);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        if (colorRes != 0) {
            v.setTextColor(ContextCompat.getColor(c, colorRes));
        }
        if (sizeSp > 0) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
        return v;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private float width = 0.8f, height;
        private boolean titleVisible = true;
        private String titleText, contentText, leftButtonText, rightButtonText;
        private int titleTextColor, contentTextColor, leftButtonTextColor, rightButtonTextColor;
        private int titleTextSize, contentTextSize, buttonTextSize;
        private DialogInterface.OnLeftAndRightClickListener<MDAlertDialog> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setContentText(String text) {
            this.contentText = text;
            return this;
        }

        public Builder setContentTextColor(int colorRes) {
            this.contentTextColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            this.leftButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            this.rightButtonTextColor = colorRes;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setButtonTextSize(int size) {
            this.buttonTextSize = size;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<MDAlertDialog> listener) {
            this.listener = listener;
            return this;
        }

        public MDAlertDialog build() {
            return new MDAlertDialog(this);
        }
    }
}
