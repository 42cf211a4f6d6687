/*
 * Shows the note string with a single OK button. Pressing OK stores true under "dialog" in the
 * "note_dialog" preferences. Until then, Utils.getPrefBoolean reads that key as false.
 */
package com.galridor.mapoffline.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.galridor.mapoffline.R;
import com.galridor.mapoffline.utils.Utils;

// The first-run note; once OK is pressed, starts neither import nor show it.
public class NoteDialog extends AlertDialog {

	public NoteDialog(final Context context) {
		super(context);
		setMessage(context.getString(R.string.note));
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Utils.setPrefBoolean(context, "note_dialog", "dialog", true);
					}
				});
	}
}
