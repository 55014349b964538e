/*
 * Describes one debug-tool entry: a title, a random display colour, a nanoTime tag, an ordered
 * list of sub-items and an optional Runnable. Both newDebugModel factories build the instance and
 * register it with DebugModelManager before returning it. Callers therefore get a model that is
 * already registered and fill it by chaining appendItem calls. The two private constructors share
 * the same tag and colour setup, and only the second one stores the Runnable.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.xm.ark.debugtools.DebugModelManager;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.solvotor.shortvideo.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.StringHelper;

public class DebugModel implements Serializable {


    /**
     * Opaque colour int produced by Color.parseColor from the generated hex string, fixed at
     * construction.
     */
    public int color;

    public String showTitle;

    /**
     * Kept in insertion order. getDebugModelItems returns this same list, so changes made through
     * it show up in the model.
     */
    private List<DebugModelItem> debugModelItems = new ArrayList<>();


    /**
     * Set once from System.nanoTime in the constructor and never reassigned afterwards.
     */
    private long debugModelTag;


    @Nullable
    private Runnable runnable;

    private DebugModel(String showTitle) {
        this.showTitle = showTitle;
        debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
    }

    /**
     * Draws each channel in the range 0..255 and turns it into upper-case hex. For example, r=171
     * gives "AB", while r=10 gives the single character "A", which takes the length-1 branch
     * below. Each recursive retry draws fresh random values.
     */
    private String getRandomColor() {
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        //调用Integer.toHexString（）将整形转换为String类型进行拼接
        String randColor;

        String rs = Integer.toHexString(r).toUpperCase();
        String gs = Integer.toHexString(g).toUpperCase();
        String bs = Integer.toHexString(b).toUpperCase();

        //只会出现一位不足的问题，需要补位
        if (rs.length() == 1) {
            rs = StringHelper.appendDecoded("", new StringBuilder(), rs);
        }
        if (gs.length() == 1) {
            gs = StringHelper.appendDecoded("", new StringBuilder(), gs);
        }
        if (bs.length() == 1) {
            bs = StringHelper.appendDecoded("", new StringBuilder(), bs);
        }
        // The channels are joined in red, green, blue order after the decoded prefix. The
        // constructor passes the result straight to Color.parseColor, which throws on a string it
        // cannot parse.
        randColor = StringDecoder.decode("") + rs + gs + bs;
        // 与排除的颜色相同时重新生成
        if (StringDecoder.decode("").equalsIgnoreCase(randColor)) {
            return getRandomColor();
        }
        return randColor;
    }

    /**
     * Registers the new model with the manager for the given context before returning it, so items
     * appended afterwards land in the registered object.
     */
    public static DebugModel newDebugModel(Context context, String showTitle) {
        DebugModel debugModel = new DebugModel(showTitle);
        DebugModelManager.getInstance(context).addDebugModel(debugModel);
        return debugModel;
    }

    public DebugModel appendItem(DebugModelItem debugModelItem) {
        debugModelItems.add(debugModelItem);
        return this;
    }

    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }


    public long getDebugModelTag() {
        return debugModelTag;
    }

    @Nullable
    public Runnable getRunnable() {
        return runnable;
    }


    /**
     * Works like the two-argument factory but also keeps the Runnable, which getRunnable later
     * returns. Null is accepted.
     */
    public static DebugModel newDebugModel(Context context, String showTitle, @Nullable Runnable runnable) {
        DebugModel debugModel = new DebugModel(showTitle, runnable);
        DebugModelManager.getInstance(context).addDebugModel(debugModel);
        return debugModel;
    }

    private DebugModel(String showTitle, @Nullable Runnable runnable) {
        this.showTitle = showTitle;
        debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }
}
