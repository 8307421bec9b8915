/*
 * Classifies the app's distribution channel and the device brand by comparing them with fixed
 * strings produced by StringDecoder. Most checks fetch the channel from
 * ChannelManager.getChannel(context) and compare it with equals against decoded constants.
 * isKnownChannel combines the twelve-entry KNOWN_CHANNELS list with the five group checks. Brand
 * logic reads ConfigConstants2.brand, either to test it for support or to map it to a channel
 * string, and getChannelList pairs that mapped channel with PRIMARY_CHANNEL. isEligible joins
 * brand support, the SpFlagStore switch, group C membership and Build.MANUFACTURER into one gate.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelChecker {
    /**
     * Filled once by the static initializer with twelve entries and read only by isKnownChannel.
     * It is private, so no other class can change its contents.
     */
    private static final List<String> KNOWN_CHANNELS = new ArrayList<String>();
    /**
     * The three channel constants are fixed at class load and compared by isPrimaryChannel,
     * isSecondaryChannel and isTertiaryChannel; PRIMARY_CHANNEL is also returned in
     * getChannelList.
     */
    public static final String PRIMARY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TERTIARY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // Static initializers run in textual order, so KNOWN_CHANNELS already holds its empty
        // ArrayList when these adds run; moving this block above that field declaration would make
        // the adds throw a NullPointerException.
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        KNOWN_CHANNELS.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compares the current channel with one decoded value and returns the result. The channel is
     * the receiver of equals, so a null channel from ChannelManager throws here instead of
     * returning false.
     */
    public static boolean hasMatchingChannel(Context context) {
        String channel = ChannelManager.getChannel(context);
        boolean matches = channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (matches) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        }
        return matches;
    }

    /**
     * Tries the static list first, then groups B, C, A, E and D in that order, and returns true at
     * the first hit. For example, a channel missing from the list and from B, C and A but present
     * in E returns true, and group D is never consulted. Each group method fetches the channel
     * again through ChannelManager.
     */
    public static boolean isKnownChannel(Context context) {
        if (KNOWN_CHANNELS.contains(ChannelManager.getChannel(context))) {
            return true;
        }
        if (isInGroupB(context)) {
            return true;
        }
        if (isInGroupC(context)) {
            return true;
        }
        if (isInGroupA(context)) {
            return true;
        }
        if (isInGroupE(context)) {
            return true;
        }
        if (isInGroupD(context)) {
            return true;
        }
        return false;
    }

    /**
     * The constant is the receiver of equals here. So a null channel yields false, provided
     * SECONDARY_CHANNEL itself is non-null; isTertiaryChannel follows the same pattern.
     */
    public static boolean isSecondaryChannel(Context context) {
        String channel = ChannelManager.getChannel(context);
        return SECONDARY_CHANNEL.equals(channel);
    }

    /**
     * Unlike isSecondaryChannel, this calls equals on the fetched channel, so it requires
     * ChannelManager to return a non-null channel.
     */
    public static boolean isPrimaryChannel(Context context) {
        return ChannelManager.getChannel(context).equals(PRIMARY_CHANNEL);
    }

    /**
     * Tests the channel against eight decoded candidates joined by ||. Evaluation stops at the
     * first match, so later candidates are not decoded once one matches. Groups B, C, D and E
     * repeat this shape with their own candidates.
     */
    public static boolean isInGroupA(Context context) {
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Eight-candidate test in the same form as isInGroupA; isKnownChannel consults it first among
     * the groups.
     */
    public static boolean isInGroupB(Context context) {
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Returns the enabled override from the config provider of the ComponentManager singleton,
     * with no channel or brand input; it is independent of every other check in this class.
     */
    public static boolean isComponentEnabled() {
        return ComponentManager.Companion.getInstance().getConfigProvider().getEnabledOverride();
    }

    public static boolean isTertiaryChannel(Context context) {
        String channel = ChannelManager.getChannel(context);
        return TERTIARY_CHANNEL.equals(channel);
    }

    /**
     * All four conditions must hold. isBrandSupported and isInGroupC run once to build the text in
     * logMsg and again in the return expression.
     */
    public static boolean isEligible(Context context) {
        boolean isSwitchOn = SpFlagStore.getInstance().isEnabled();
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + isBrandSupported();
        logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + isSwitchOn;
        logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + isInGroupC(context);
        logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();
        // && short-circuits left to right. If the brand is supported but the switch is off, the
        // result is false and neither isInGroupC nor isManufacturerMatch runs for the return
        // value.
        return isBrandSupported() && isSwitchOn && isInGroupC(context) && isManufacturerMatch();
    }

    /**
     * Maps ConfigConstants2.brand to a channel string by testing seven decoded brand values in
     * order and returning the value paired with the first match. If nothing matches, it returns a
     * final fallback string. Because each decoded value is the receiver of equals, a null brand
     * reaches the fallback without throwing.
     */
    public static String getBrandChannel() {
        String brand = ConfigConstants2.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reports whether the brand equals one of four decoded values, checked in order. A null brand
     * or any other brand gives false.
     */
    public static boolean isBrandSupported() {
        String brand = ConfigConstants2.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return true;
        }
        return false;
    }

    /**
     * Same seven-way brand mapping with a fallback as getBrandChannel, with its own decoded pairs.
     * The result depends only on ConfigConstants2.brand, not on the passed context.
     */
    public static String resolveBrandChannel(Context context) {
        String brand = ConfigConstants2.brand;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(brand)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a new two-element list on each call, with the brand-resolved channel for the
     * application context first and PRIMARY_CHANNEL second. Callers may modify the returned list
     * without affecting later calls.
     */
    public static List<String> getChannelList() {
        List<String> list = new ArrayList<String>();
        list.add(resolveBrandChannel(AppHelper.getApplication()));
        list.add(PRIMARY_CHANNEL);
        return list;
    }

    /**
     * Eight-candidate test in the same form as isInGroupA; isKnownChannel consults it last, after
     * group E.
     */
    public static boolean isInGroupD(Context context) {
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Eight-candidate test in the same form as isInGroupA, checked by isKnownChannel just before
     * group D.
     */
    public static boolean isInGroupE(Context context) {
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Eight-candidate test in the same form as isInGroupA. Besides isKnownChannel, isEligible
     * requires a match here.
     */
    public static boolean isInGroupC(Context context) {
        String channel = ChannelManager.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison of a decoded value with Build.MANUFACTURER, used as the
     * final condition in isEligible.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }
}
