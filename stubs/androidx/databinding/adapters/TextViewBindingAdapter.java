// Stand-in for the data-binding runtime's TextViewBindingAdapter, which no registry serves.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it changes, so the cursor and spans of equal text are kept. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Equal characters with different spans are skipped here; the library sets them.
        if (text == null || !TextUtils.equals(text, oldText)) {
            view.setText(text);
        }
    }
}
