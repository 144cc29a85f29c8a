/*
 * Centered loading dialog whose image animation starts when its window focus changes. createDialog
 * builds the dialog with a fixed style and layout and stores the newest instance in a static
 * field. setMessage then fills the tips text, and setTitile returns the dialog unchanged so that
 * calls can be chained. The plain constructors set no content, so on a dialog built through them
 * the view lookups return null.
 */
package com.example.jiemodui.jmd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jiemodui.jmd.R;

public class CustomProgressbar extends Dialog {

    /**
     * Holds only the dialog from the latest createDialog call, and each call overwrites it.
     */
    private static CustomProgressbar customProgressbar;

    public CustomProgressbar(Context context) {
        super(context);
    }

    public CustomProgressbar(Context context, int theme) {
        super(context, theme);
    }

    protected CustomProgressbar(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static CustomProgressbar createDialog(Context context) {
        customProgressbar = new CustomProgressbar(context, R.style.CustomProgressDialog);
        customProgressbar.setContentView(R.layout.custom_progress);
        // Centers the dialog on screen by editing its window layout attributes.
        customProgressbar.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressbar;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView pb = (ImageView) findViewById(R.id.progress);
        // Nothing to animate until createDialog has set the content.
        if (pb == null) {
            return;
        }
        // The cast requires the layout to give the progress view an AnimationDrawable background;
        // any other drawable throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) pb.getBackground();
        // This runs on every focus change, gained or lost, so start may be called more than once.
        animationDrawable.start();
    }

    public CustomProgressbar setTitile(String strTitle) {
        return this;
    }

    public CustomProgressbar setMessage(String strMessage) {
        // On a dialog without the createDialog layout this lookup returns null, so the text is
        // skipped.
        TextView tvMsg = (TextView) findViewById(R.id.tips);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return this;
    }
}
