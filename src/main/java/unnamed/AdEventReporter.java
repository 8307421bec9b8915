/*
 * Overrides the report hook from BaseServiceProvider with a body that only measures its own
 * elapsed time; the context, event and params are never read.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventReporter extends BaseServiceProvider {

   @Override
   public void report(Context context, String event, JSONObject params){
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1710731372881L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

}
