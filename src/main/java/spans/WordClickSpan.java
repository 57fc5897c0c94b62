package spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * One word of a text: a tap or a long press hands the text view, tagged with the word, to the
 * listeners. The word keeps the text's look.
 */
public final class WordClickSpan extends ClickableSpan {
    public final String word;
    public final View.OnClickListener click;
    public final View.OnLongClickListener longClick;

    public WordClickSpan(String word, View.OnClickListener click, View.OnLongClickListener longClick) {
        this.word = word;
        this.click = click;
        this.longClick = longClick;
    }

    @Override
    public void onClick(View widget) {
        widget.setTag(word);
        if (click != null) {
            click.onClick(widget);
        }
    }

    public boolean onLongClick(View widget) {
        widget.setTag(word);
        return longClick != null && longClick.onLongClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
