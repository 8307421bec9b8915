/*
 * Postpones actions while any owner token is held and runs them once the last token is released,
 * using one shared instance from getInstance. acquire, release and runWhenIdle post their work
 * through ThreadHelper.dispatchOnMain, so the token and task lists change in the order those posts
 * run. Separately, setBusy records a busy flag on a ToggleState and notifies registered Boolean
 * callbacks, while isBusy refreshes that state before reading it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeferredActionQueue {
  /**
   * Actions queued by runOrDefer; the copy-on-write list lets releaseToken iterate over a snapshot
   * and clear the list afterwards.
   */
  private final List<Runnable> deferredTasks = new CopyOnWriteArrayList<>();
  
  /**
   * Owners currently holding a token; acquireToken keeps it free of duplicates, so an owner that
   * acquired twice is freed by one release.
   */
  private final List<String> tokens = new CopyOnWriteArrayList<>();
  
  private final List<AdCallback<Boolean>> stateCallbacks = new CopyOnWriteArrayList<>();
  
  private final ToggleState state;
  
  // Runs all deferred tasks once the last token has been released
  private void releaseToken(String token) {
    // Removing an unknown token changes nothing, yet the emptiness check still runs, so such a
    // release also drains queued tasks when no token is held.
    this.tokens.remove(token);
    if (this.tokens.isEmpty()) {
      for (Runnable runnable : this.deferredTasks) {
        StringDecoder.decode(new byte[] {}, new byte[] {
          });
        StringDecoder.decode(new byte[] {}, new byte[] {
          });
        runnable.run();
      } 
      // Clearing after the loop makes each drained task run once.
      this.deferredTasks.clear();
    } 
  }
  
  private void acquireToken(String token) {
    // A null owner is never recorded, so it cannot block other actions.
    if (token != null) {
      if (this.tokens.contains(token))
        return; 
      this.tokens.add(token);
    } 
  }
  
  // Defers the action while tokens other than the given one are held
  private void runOrDefer(String token, Runnable action) {
    boolean empty = this.tokens.isEmpty();
    // With tokens {a}, runOrDefer(b, x) queues x while runOrDefer(a, y) runs y at once; a null
    // owner is deferred whenever any token is held.
    if (!empty && !this.tokens.contains(token)) {
      StringDecoder.decode(new byte[] {}, new byte[] {
        });
      String str = StringDecoder.decode(new byte[] {}, new byte[] {
          }) + token;
      this.deferredTasks.add(action);
    } else {
      action.run();
    } 
  }
  
  public void acquire(final String owner) {
    ThreadHelper.dispatchOnMain(new Runnable() {
          public final void run() {
            DeferredActionQueue.this.acquireToken(owner);
          }
        }, false);
  }
  
  public void setBusy(boolean busy) {
    this.state.busy = busy;
    if (busy) {
      this.state.activate();
    } else {
      this.state.deactivate();
    } 
    for (AdCallback<Boolean> adCallback : this.stateCallbacks)
      adCallback.onResult(busy); 
  }
  
  public boolean isBusy() {
    this.state.refresh();
    return this.state.busy;
  }
  
  public void removeStateCallback(AdCallback<Boolean> callback) {
    if (callback != null)
      this.stateCallbacks.remove(callback); 
  }
  
  public void release(final String owner) {
    ThreadHelper.dispatchOnMain(new Runnable() {
          public final void run() {
            DeferredActionQueue.this.releaseToken(owner);
          }
        }, false);
  }
  
  public void addStateCallback(AdCallback<Boolean> callback) {
    if (callback != null)
      this.stateCallbacks.add(callback); 
  }
  
  public void runWhenIdle(final String owner, final Runnable action) {
    ThreadHelper.dispatchOnMain(new Runnable() {
          public final void run() {
            DeferredActionQueue.this.runOrDefer(owner, action);
          }
        }, false);
  }
  
  private DeferredActionQueue() {
    this.state = new ToggleState();
  }
  
  public static DeferredActionQueue getInstance() {
    return DeferredActionQueue.InstanceHolder.get();
  }
  
  public static class InstanceHolder {
    private static final DeferredActionQueue INSTANCE = new DeferredActionQueue();
    
    private InstanceHolder() {}
    
    public static DeferredActionQueue get() {
      return INSTANCE;
    }
  }
}
