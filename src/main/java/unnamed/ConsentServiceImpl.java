/*
 * Consent module that wraps a ConsentStatusChecker. attachApplication creates the checker,
 * attachContext resets it with a context, and loadWithCallback passes the callback on to its
 * checkStatus. The delegate exists only after attachApplication has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ConsentServiceImpl extends BaseApplicationHolder implements ConsentService {

   private ConsentStatusChecker delegate;

   @Override
   public void loadWithCallback(ResultCallback3<Boolean> callback) {
      long startTime = System.currentTimeMillis();
      // Needs attachApplication to have run first; otherwise delegate is null and this throws
      // NullPointerException.
      this.delegate.checkStatus(callback);
      long duration = System.currentTimeMillis() - startTime;
      if(duration > 1710731373047L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public void attachApplication(Application application) {
      long startTime = System.currentTimeMillis();
      super.attachApplication(application);
      // Creates a new checker on each attach, replacing any earlier one and its state.
      this.delegate = new ConsentStatusChecker();
      long duration = System.currentTimeMillis() - startTime;
      if(duration > 1710731373047L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   @Override
   public void attachContext(Context context) {
      long startTime = System.currentTimeMillis();
      this.delegate.reset(context);
      long duration = System.currentTimeMillis() - startTime;
      if(duration > 1710731373047L) {
         System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }
}
