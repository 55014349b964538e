package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layout attributes written in px are parsed into adjusters that write them back onto the view. */
@RunWith(RobolectricTestRunner.class)
public class AutoLayoutHelperTest {

    @Test
    public void pxAttributesAreParsedAndFilledIntoTheView() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "120px")
                .addAttribute(android.R.attr.layout_marginRight, "30px")
                .addAttribute(android.R.attr.layout_marginTop, "12dp")
                .build();
        AutoLayoutInfo info = AutoLayoutHelper.parseAttributes(RuntimeEnvironment.getApplication(), attrs);

        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        view.setLayoutParams(params);
        info.fillAttrs(view);

        // no design size in the manifest: values are taken as they are; only px values are adjusted
        assertEquals(120, params.width);
        assertEquals(30, params.rightMargin);
        assertEquals(0, params.topMargin);
    }
}
