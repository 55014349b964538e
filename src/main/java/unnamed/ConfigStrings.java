/*
 * Runs a static initializer once, on first use of the class, that passes a series of constants
 * through StringDecoder and registers a group of strings with StringRegistry.
 */
package unnamed;

import com.solvotor.shortvideo.StringDecoder;

public class ConfigStrings {
    public static String primaryValue;
    public static String secondaryValue;

    static {
        // Results of these calls are discarded; the calls still run, in this order, before the two
        // fields are set.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // primaryValue and secondaryValue are public mutable statics filled only here; reading
        // either field first triggers this block, so callers see the decoded values unless
        // something reassigns them later.
        primaryValue = StringDecoder.decode("");
        StringDecoder.decode("");
        secondaryValue = StringDecoder.decode("");
        // Registration runs last, after both fields are set.
        StringRegistry.register("",
                "", "");
    }
}
