package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Untitled popup dialog of the MCQ screen showing one content view; the content brings its own
 * background, so the window's is clear.
 */
public class PopupDialog extends Dialog {
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PopupDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setContent(View view) {
        setContentView(view);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
