/*
 * Builds a dialog from the about layout that shows the app's version name from BuildConfig and
 * offers a single OK button.
 */
package com.talvitor.carlogbook;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

class AboutDialog extends androidx.appcompat.app.AlertDialog {

    AboutDialog(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_about, null);
        setView(view);

        TextView appVersion = view.findViewById(R.id.appVersion);
        appVersion.setText(BuildConfig.VERSION_NAME);

        // A null listener is enough here, because an AlertDialog button dismisses the dialog by
        // default.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
