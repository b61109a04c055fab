/*
 * Builds the app's common dialogs from the given context without showing them; callers show and
 * dismiss them.
 */
package com.rendano.others.Utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

public class MyDialog {
    Context context;

    public MyDialog(Context context) {
        this.context = context;
    }

    public Dialog getProgressDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back and outside taps cannot close it, so the caller must dismiss it when the work ends.
        dialog.setCancelable(false);
        return dialog;
    }

    public Dialog getNoInternetDialog() {
        // A null listener on OK just closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .create();
    }

    public Dialog getMyDialog(int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }
}
