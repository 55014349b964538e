/*
 * Writes an integer into the TextView through a decoded format string and hides the view once the
 * value drops below zero.
 */
package unnamed;

import android.widget.TextView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.solvotor.shortvideo.StringDecoder;

public class CountdownRenderer extends BaseTextRenderer {
    public CountdownRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int i) {
        TextView textView = getTextView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(""), Integer.valueOf(i)));
        }
        // A negative value is still formatted into the text before the view is hidden.
        if (i < 0) {
            ViewUtils.hide(textView);
        }
    }
}
