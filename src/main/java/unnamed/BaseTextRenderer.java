/*
 * Abstract renderer base that reaches its TextView only through a weak reference, so holding a
 * renderer does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 把数值显示到文本控件上，控件以弱引用持有
 */
public abstract class BaseTextRenderer implements Renderer {
    private final WeakReference<TextView> textViewRef;

    public BaseTextRenderer(TextView textView) {
        this.textViewRef = new WeakReference<>(textView);
    }

    public TextView getTextView() {
        // Returns null once the view has been garbage-collected, so callers must check before
        // writing to it.
        return textViewRef.get();
    }
}
