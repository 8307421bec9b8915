package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * JSON action handler
 * 
 * Reads an action from the JSON payload; for the matching action it opens
 * the configured login activity and reports the payload as handled.
 * 
 * @see JsonActionBase
 * @see MainSdkFacade
 */
public class JsonActionHandler extends BaseChainHandler {
    
    @Override
    public boolean canHandle(Context context, String jsonStr) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                    if (MainSdkFacade.getConfig()!=null&&MainSdkFacade.getConfig().getLandingActivityClass()!=null){
                        Intent intent = new Intent(context, MainSdkFacade.getConfig().getLandingActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1710731372573L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON is treated as not handled
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372573L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
