/*
 * A BaseTask that is never optional and whose verify throws FileNotFoundException unless AppUtils3
 * accepts the task's file as a valid APK.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistsTask extends BaseTask {
   public boolean isOptional() throws Exception {
      return false;
   }

   public void verify() throws Exception {
      if (!AppUtils3.isValidApkFile(AppHelper.getApplication(), this.file.getAbsolutePath())) {
         throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
