/*
 * Dialog listener whose click does nothing, so the dialog just closes; it serves the negative
 * buttons. The mode is stored but not read by onClick.
 */
package filechooser;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public NoopClickListener(int mode) {
        this.mode = mode;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed without any further action
    }


    private void dismissFirst(DialogInterface dialog, int which) {

    }

    private void dismissSecond(DialogInterface dialog, int which) {

    }

    private void dismissThird(DialogInterface dialog, int which) {

    }

}
