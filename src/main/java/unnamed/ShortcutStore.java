/*
 * Builds and caches two process-wide lists of browser tiles, shortcuts and quick links, and writes
 * them back. Each getter fills its static list once: it takes a JSON array, from KeyValueStore or
 * from entries built in code, and turns each object into a bean, keeping only those whose name has
 * an icon in iconMap. Later calls hand back the same list, so edits made through it are what
 * saveLists serializes.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.obrifen.server.ctsdeceit.R;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.browser.bean.QuickLinkBean;
import com.solvotor.shortvideo.module.browser.bean.ShortcutBean;
import com.obraren.tool.utils.KeyValueStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutStore {
    /**
     * KeyValueStore key for the shortcut array. It is decoded once when the class loads, as is the
     * quick-link key below.
     */
    private static final String shortcutsKey = StringDecoder.decode("");
    private static final String quickLinksKey = StringDecoder.decode("");

    /**
     * Null until the first getShortcuts call, then the one list returned by every later call.
     */
    private static List<ShortcutBean> shortcuts;
    private static List<QuickLinkBean> quickLinks;
    /**
     * Maps a tile name to a mipmap resource id. Both getters drop any entry whose name is missing
     * here, so this map also decides which names can appear.
     */
    private static final Map<String, Integer> iconMap;



    static {
        // Initial capacity 20 leaves room for the fourteen puts below.
        iconMap = new ArrayMap<>(20);
        iconMap.put(StringDecoder.decode(""), R.mipmap.ar);
        iconMap.put(StringDecoder.decode(""), R.mipmap.cd);
        iconMap.put(StringDecoder.decode(""), R.mipmap.er);
        iconMap.put(StringDecoder.decode(""), R.mipmap.gg);
        iconMap.put(StringDecoder.decode(""), R.mipmap.al);
        iconMap.put(StringDecoder.decode(""), R.mipmap.et);
        iconMap.put(StringDecoder.decode(""), R.mipmap.es);
        iconMap.put(StringDecoder.decode(""), R.mipmap.ei);
        iconMap.put(StringDecoder.decode(""), R.mipmap.g8);
        iconMap.put(StringDecoder.decode(""), R.mipmap.ge);
        iconMap.put(StringDecoder.decode(""), R.mipmap.gh);
        iconMap.put(StringDecoder.decode(""), R.mipmap.d4);
        iconMap.put(StringDecoder.decode(""), R.mipmap.bl);
        iconMap.put(StringDecoder.decode(""), R.mipmap.ad);
    }

    /**
     * After the first call this returns the cached list without touching storage again, even if
     * the first build produced an empty list.
     */
    public static List<ShortcutBean> getShortcuts() {
        if (shortcuts == null) {
            String shortcutsString = KeyValueStore.getString(shortcutsKey);

            JSONArray jsonArray = null;
            if (!TextUtils.isEmpty(shortcutsString)) {
                try {
                    jsonArray = new JSONArray(shortcutsString);
                } catch (JSONException e) {
                    // Unparsable stored text is treated like nothing stored, so the defaults are
                    // used instead.
                    jsonArray = null;
                }
            }

            // Nothing stored yet (or unparsable): fall back to the built-in defaults
            if (jsonArray == null) {
                JSONObject item;
                // Defaults go into a separate array that is assigned only at the end. A
                // JSONException partway through therefore leaves jsonArray null and the list empty
                // rather than half filled.
                JSONArray jsonArray2 = new JSONArray();
                try {
                    // Eight default objects follow, each given two decoded key/value string pairs.
                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    item = new JSONObject();
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                    jsonArray2.put(item);

                    jsonArray = jsonArray2;
                } catch (JSONException e) {
                }
            }

            // Created before the parse loop, so the cache is set even when no entry survives.
            shortcuts = new ArrayList<>(10);

            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject item;
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        ShortcutBean tile = new ShortcutBean();

                        // An element that is not an object throws here. The catch skips just that
                        // index and the loop goes on.
                        item = jsonArray.getJSONObject(i);

                        // Absent fields fall back to unchecked and to optString's default rather
                        // than throwing.
                        tile.setChecked(item.optBoolean(StringDecoder.decode(""), false));
                        tile.setName(item.optString(StringDecoder.decode("")));
                        tile.setUrl(item.optString(StringDecoder.decode("")));

                        // Only entries with a known icon are kept
                        Integer icon = iconMap.get(tile.getName());
                        // Example: a stored array of three objects whose second name is not in
                        // iconMap gives a two-tile list, with the first and third in stored order.
                        if (icon != null) {
                            tile.setIconRes(icon);
                            shortcuts.add(tile);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }
        return shortcuts;
    }

    /**
     * Cached like getShortcuts, but the order is reversed: defaults are built first and stand
     * unless a stored array parses.
     */
    public static List<QuickLinkBean> getQuickLinks() {
        if (quickLinks == null) {
            // Assigned before any parsing, so a later call returns this list even if it stays
            // empty.
            quickLinks =  new ArrayList<>(10);

            // Six default objects go straight into this array, so a JSONException while building
            // them keeps the objects already added.
            JSONArray jsonArray = new JSONArray();

            JSONObject item;
            try {
                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);

                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);

                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);

                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);

                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);

                item = new JSONObject();
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                item.put(StringDecoder.decode(""),StringDecoder.decode(""));
                jsonArray.put(item);
            } catch (JSONException e) {
            }

            // Saved quick links (see saveLists) take the place of the built-in defaults
            String quickLinksString = KeyValueStore.getString(quickLinksKey);
            if (!TextUtils.isEmpty(quickLinksString)) {
                try {
                    // A parse failure throws before this assignment, so jsonArray keeps the
                    // defaults and corrupt storage behaves like absent storage.
                    jsonArray = new JSONArray(quickLinksString);
                } catch (JSONException e) {
                }
            }

            // A stored empty array, which saveLists writes when a list is empty, parses fine and
            // replaces the defaults, leaving the list empty. The shortcut path does the same.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        QuickLinkBean info = new QuickLinkBean();

                        item = jsonArray.getJSONObject(i);

                        info.setChecked(item.optBoolean(StringDecoder.decode("")));
                        info.setName(item.optString(StringDecoder.decode("")));
                        info.setUrl(item.optString(StringDecoder.decode("")));
                        Integer icon = iconMap.get(info.getName());
                        if (icon != null) {
                            info.setIconRes(icon);
                            quickLinks.add(info);
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        }
        return quickLinks;
    }

    /**
     * Writes both cached lists as JSON arrays built from each bean's toJson, in list order,
     * overwriting the stored strings. Both getters must have run first, because the static lists
     * are iterated as they are.
     */
    public static void saveLists() {
        JSONArray jsonArray = new JSONArray();
        for (ShortcutBean tile : shortcuts) {
            JSONObject item = tile.toJson();
            jsonArray.put(item);
        }
        KeyValueStore.putString(shortcutsKey, jsonArray.toString());

        jsonArray = new JSONArray();
        for (QuickLinkBean info : quickLinks) {
            JSONObject item = info.toJson();
            jsonArray.put(item);
        }
        KeyValueStore.putString(quickLinksKey, jsonArray.toString());
    }
}
