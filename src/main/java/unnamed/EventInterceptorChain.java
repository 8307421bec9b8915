/*
 * Decides whether an ad event for a slot is held back; if not, it defers to the next interceptor.
 * Three specially named slots are each held back only under their own test: an empty-result flag,
 * a non-200 code while the slot is whitelisted, or whitelist membership. Any other slot is held
 * back whenever it appears in the whitelist cached by AppConfig3. Otherwise the next interceptor's
 * answer is returned, or false when there is none.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class EventInterceptorChain implements EventInterceptor {

    private final EventInterceptor next;

    public EventInterceptorChain(EventInterceptor next) {
        this.next = next;
    }

    @Override
    public boolean intercept(String slotId, JSONObject adObj) {
        long ts = System.currentTimeMillis();
        List<String> whitelist = ModuleRegistry.getModule(AppConfig3.class).getCachedList();
        // True when the decoded int field is 0 and the decoded boolean field is false or absent.
        boolean emptyFlag = adObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0 && !adObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean validWhitelist = whitelist != null && whitelist.size() > 0 && whitelist.contains(slotId);
        // For example, a whitelisted slot whose code field reads 404, or is absent and so reads 0,
        // counts as failed.
        boolean typeFail = validWhitelist && adObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean isWhitelistOnlySlot = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId);
        boolean isEmptyCheckSlot = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId);
        boolean isStatusCheckSlot = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slotId);
        boolean doIntercept = false;
        if (isEmptyCheckSlot || isStatusCheckSlot || isWhitelistOnlySlot) {
            // Special slots are intercepted only when their own condition holds
            if (isEmptyCheckSlot && emptyFlag) doIntercept = true;
            else if (isStatusCheckSlot && typeFail) doIntercept = true;
            else if (isWhitelistOnlySlot && validWhitelist) doIntercept = true;
        } else if (validWhitelist) {
            doIntercept = true;
        }
        if (doIntercept) {
            long dur = System.currentTimeMillis() - ts;
            if (dur > 1710731372878L)
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // With no next interceptor the event is let through.
        boolean res = next != null && next.intercept(slotId, adObj);
        long dur = System.currentTimeMillis() - ts;
        if (dur > 1710731372878L)
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
