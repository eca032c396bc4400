package com.sylarel.sylarel848e52be478d;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogManager {

	/** Shows an alert with the given title and message; status is the caller's kind of alert. */
	public void showAlertDialog(Context context, String title, String message, int status) {
		// A null listener means the OK button only closes the dialog.
		new AlertDialog.Builder(context)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton("OK", null)
			.show();
	}
}
