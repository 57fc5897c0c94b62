/*
 * Dialog button handler with two modes, chosen by the constructor that is called. Mode 0 takes the
 * name typed into the EditText and passes it, together with the picker's current directory, to
 * completeSelection. Mode 1 opens a share chooser for the text s. The fields of the other mode
 * stay null, so an instance serves only the mode its constructor set.
 */
package filechooser;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import launch.ActivityStarter;
import launch.ShareRequest;
import registry.Components;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final ButtonClickListener cl;
    public final EditText et;
    public final int mode;
    public final ShareRequest activity;
    public final String s;

    public DialogClickHandler(ButtonClickListener cl, EditText et) {
        mode = 0;
        this.cl = cl;
        this.et = et;
        activity = null;
        s = null;
    }

    public DialogClickHandler(ShareRequest activity, String s) {
        mode = 1;
        this.activity = activity;
        this.s = s;
        this.cl = null;
        this.et = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                String text = et.getText().toString();
                // An empty name just lets the dialog close, and nothing is created.
                if (text != null && text.length() > 0) {
                    HostContext picker = cl.picker;
                    HostContext.completeSelection(picker, picker.currentDir, text);
                }
                break;
            }
            default: {
                // Read from the component registry before launching the chooser
                ActivityStarter starter = Components.INSTANCE.activityStarter;
                // The chooser sends s as plain text through ACTION_SEND and is started from the
                // share request's context.
                ActivityStarter.start(this.activity.context,
                        Intent.createChooser(
                                new Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .putExtra(Intent.EXTRA_TEXT, s),
                                "Share via"
                        )
                );
                break;
            }
        }

    }


}
