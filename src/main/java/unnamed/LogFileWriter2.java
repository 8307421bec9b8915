/*
 * Appends lines of text to a log file in the app's files directory, on an IO thread from
 * ThreadUtils. The constructor fixes the file name, using a default when none is given. Each write
 * queues a task that finds the Application through ModuleRegistry, deletes the file once it is
 * over 256 MB, and then appends the text plus a newline. The caller gets no result and no error
 * back.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter2 {
   /**
    * 268435456 bytes is 256 × 1024 × 1024, that is 256 MB.
    */
   private static final long MAX_LOG_SIZE = 268435456L;
   private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   private final String fileName;

   public LogFileWriter2(@Nullable String fileName) {
      // A null or empty name falls back to the default name.
      if (TextUtils.isEmpty(fileName)) {
         this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
         this.fileName = fileName;
      }
   }

   /**
    * Static accessor that the anonymous task uses to reach the outer instance's file name.
    */
   public static String getFileName(LogFileWriter2 writer) {
      long startTime = System.currentTimeMillis();
      String name = writer.fileName;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373002L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return name;
   }

   public void write(String content) {
      long startTime = System.currentTimeMillis();
      // Queues the work and returns at once, so the line may not be on disk yet when write
      // returns.
      ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
         public Object doInBackground() throws Throwable {
            long taskStartTime = System.currentTimeMillis();
            // With no Application registered, the line is dropped without any retry.
            Application application = ModuleRegistry.getModule(AppConfig3.class).getApplication();
            if (application == null) {
               long elapsed = System.currentTimeMillis() - taskStartTime;
               if (elapsed > 1710731373002L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return null;
            } else {
               File logFile = new File(FileUtils4.getFilesDirectory(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter2.getFileName(LogFileWriter2.this));
               long fileSize = FileUtils4.getFileSizeRecursive(logFile);
               // Start over once the log grows past 256 MB.
               if (logFile.exists() && fileSize > MAX_LOG_SIZE) {
                  FileUtils4.deleteFile(logFile.getPath());
               }

               // Append mode: after a deletion this creates a new file holding only this line.
               FileIOUtils.writeFileFromString(logFile, content + "\n", true);
               long elapsed = System.currentTimeMillis() - taskStartTime;
               if (elapsed > 1710731373002L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return null;
            }
         }

         public void onCancel() {
            long callbackStartTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - callbackStartTime;
            if (elapsed > 1710731373002L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Errors thrown in doInBackground end up here and are dropped; only the timing check
         // runs.
         public void onFail(Throwable error) {
            long callbackStartTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - callbackStartTime;
            if (elapsed > 1710731373002L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         public void onSuccess(Object result) {
            long callbackStartTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - callbackStartTime;
            if (elapsed > 1710731373002L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373002L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
