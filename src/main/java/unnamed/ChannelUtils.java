/*
 * Channel-based switches. The first is an exclusion check against a static channel value. The
 * second is a fallback decision taken from a config override or, failing that, from a fixed set of
 * decoded channel names. The third is a fixed list of decoded preset strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelUtils {
    /**
     * 判断当前渠道是否允许：当前渠道在排除列表中时不允许
     * @return true：允许，false：不允许
     */
    public static boolean isAllowedChannel() {
        // The exclusion check reads the static ConfigConstants2.channel field, while
        // shouldUseFallback asks ChannelManager for the channel.
        String channel = ConfigConstants2.channel;
        String[] channelArray =
                new String[]{};
        // The method returns false at the first excluded match. With no entries in the array the
        // loop body never runs and the method returns true.
        List<String> excludedChannels = Arrays.asList(channelArray);

        for (String excludedChannel : excludedChannels) {
            if (channel.equals(excludedChannel)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String origin = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String origin = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 判断是否使用兜底：优先取配置中的开关，未配置时按当前渠道判断
     *
     * @return true:使用，false:不使用
     */
    public static boolean shouldUseFallback() {
        // A non-null override decides outright, even when it is false. The channel comparisons
        // below run only when no override is configured.
        Boolean fallback = ComponentManager.Companion.getInstance().getConfigProvider().getEnabledOverride();
        if (fallback != null) {
            return fallback;
        }
        String channel = ChannelManager.getChannel(AppHelper.getApplication());
        // Each comparison calls equals on the decoded constant, so a null channel falls through
        // every check to false instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * 固定的预置值列表
     */
    public static List<String> getPresetStrings() {
        // A new list is built on each call, so a caller may modify it without affecting other
        // callers.
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
