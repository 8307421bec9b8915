/*
 * Attaches a LifecycleObserver to an activity's lifecycle and later detaches it. bind picks a
 * binder by activity type, registers the observer, and returns the binder, which the caller keeps
 * and passes to unbind. FragmentActivityBinder uses the activity's own lifecycle. ActivityBinder,
 * for plain activities, adds a tagged LifecycleFragment once and uses that fragment's lifecycle,
 * so both calls on one activity reach the same lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleHelper {
   /**
    * A null binder is skipped, so unbind can be called even if bind never ran.
    */
   public static void unbind(LifecycleHelper.LifecycleBinder binder, LifecycleObserver observer) {
      long startTime = System.currentTimeMillis();
      if (binder != null) {
         binder.removeObserver2(observer);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372461L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static LifecycleHelper.LifecycleBinder bind(Activity activity, LifecycleObserver observer) {
      long startTime = System.currentTimeMillis();
      Object binder;
      // A FragmentActivity has its own lifecycle, so no helper fragment is needed.
      if (activity instanceof FragmentActivity) {
         binder = new LifecycleHelper.FragmentActivityBinder((FragmentActivity)activity);
      } else {
         binder = new LifecycleHelper.ActivityBinder(activity);
      }

      ((LifecycleHelper.LifecycleBinder)binder).addObserver2(observer);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372461L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return (LifecycleHelper.LifecycleBinder)binder;
   }

   public interface LifecycleBinder {
      void addObserver2(LifecycleObserver observer);

      void removeObserver2(LifecycleObserver observer);
   }

   // For plain activities: a headless fragment supplies the lifecycle.
   public static final class ActivityBinder implements LifecycleHelper.LifecycleBinder {
      /**
       * One tag for all ActivityBinders, so each activity gets at most one helper fragment, and
       * every observer on that activity shares it.
       */
      private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
      private final Activity activity;

      public ActivityBinder(Activity activity) {
         this.activity = activity;
      }

      public void addObserver2(LifecycleObserver observer) {
         long startTime = System.currentTimeMillis();
         FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
         FragmentManager fragmentManager = this.activity.getFragmentManager();
         String tag = FRAGMENT_TAG;
         // Reuses a fragment added by an earlier bind, so repeated binds don't stack fragments.
         Fragment fragment = fragmentManager.findFragmentByTag(tag);
         if (fragment == null) {
            fragment = new LifecycleFragment();
            transaction.add(fragment, tag);
            // commitAllowingStateLoss lets the add go through after the activity saved its state;
            // executePendingTransactions attaches the fragment at once, so its lifecycle is
            // current before the observer is added.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
         }

         // The cast assumes whatever sits under the tag is a LifecycleOwner, as LifecycleFragment
         // is.
         Lifecycle lifecycle = ((LifecycleOwner)fragment).getLifecycle();
         // Observers of this type are given the fragment's lifecycle before they are registered on
         // it.
         if (observer instanceof AutoUnregisterLifeObserver) {
            ((AutoUnregisterLifeObserver)observer).setLifecycle(lifecycle);
         }

         lifecycle.addObserver(observer);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      public void removeObserver2(LifecycleObserver observer) {
         long startTime = System.currentTimeMillis();
         // If the helper fragment is already gone, there is nothing to detach from and the call
         // does nothing.
         Fragment fragment = this.activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
         if (fragment != null) {
            ((LifecycleOwner)fragment).getLifecycle().removeObserver(observer);
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   public static final class FragmentActivityBinder implements LifecycleHelper.LifecycleBinder {
      private final FragmentActivity activity;

      public FragmentActivityBinder(FragmentActivity activity) {
         this.activity = activity;
      }

      public void addObserver2(LifecycleObserver observer) {
         long startTime = System.currentTimeMillis();
         // Registration and removal act directly on the activity's lifecycle, with no fragment
         // involved.
         this.activity.getLifecycle().addObserver(observer);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }

      @Override
      public void removeObserver2(LifecycleObserver observer) {
         long startTime = System.currentTimeMillis();
         this.activity.getLifecycle().removeObserver(observer);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372461L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
