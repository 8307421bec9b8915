/*
 * Fans calls out to a fixed pair of listeners, an ImpressionLimiter followed by a
 * FrequencyLimiter, built once by the constructor. queryFirst asks them in that order and stops at
 * the first positive answer, dispatch and dispatchSearch forward to every listener, and
 * dispatchPositions hands each limiter its own settings by type. getInstance lazily creates one
 * shared instance. Each method also times itself and prints only past a fixed threshold, which
 * leaves its result unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModuleDispatcher {
  /**
   * List order decides which listener queryFirst consults first.
   */
  private ArrayList<EventReporter3> listeners;
  
  /**
   * Volatile so the unlocked read in getInstance sees a fully built instance once another thread
   * has published it.
   */
  private static volatile ModuleDispatcher instance;
  
  public static ModuleDispatcher getInstance() {
    long startTime = System.currentTimeMillis();
    // Fast path: once created, the instance is returned without taking the lock.
    ModuleDispatcher current = instance;
    ModuleDispatcher result = current;
    if (current == null)
      synchronized (ModuleDispatcher.class) {
        // Re-check under the lock so only one instance is ever created
        result = instance;
        current = result;
        if (result == null) {
          instance = new ModuleDispatcher();
          current = instance;
        } 
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372459L)
          System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); 
        return current;
      }  
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return result;
  }
  
  public ModuleDispatcher() {
    this.listeners = new ArrayList<>();
    this.listeners.add(new ImpressionLimiter());
    this.listeners.add(new FrequencyLimiter());
  }
  
  // Returns the first positive result reported by a listener, or 0
  public int queryFirst(String category, String name, String source, boolean firstFlag, boolean secondFlag) {
    long startTime = System.currentTimeMillis();
    for (EventReporter3 eventReporter3 : this.listeners) {
      // Zero and negative results both mean no answer; if ImpressionLimiter returns 0 and
      // FrequencyLimiter returns 3, the method returns 3.
      int result = eventReporter3.reportFlags(category, name, source, firstFlag, secondFlag);
      if (result > 0) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372459L)
          System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); 
        return result;
      } 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return 0;
  }
  
  public void dispatch(String category, String name, String source, int code, String message) {
    long startTime = System.currentTimeMillis();
    // Every listener is notified; nothing is returned or short-circuited.
    for (EventReporter3 listener : this.listeners)
      listener.reportResult(category, name, source, code, message); 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {})); 
  }
  
  public void dispatchPositions(int impressionFirst, int impressionSecond, int frequency, List<String> frequencyItems) {
    long startTime = System.currentTimeMillis();
    for (EventReporter3 listener : this.listeners) {
      // impressionFirst and impressionSecond go only to ImpressionLimiter, frequency and
      // frequencyItems only to FrequencyLimiter; any other listener type is skipped.
      if (listener instanceof ImpressionLimiter) {
        ((ImpressionLimiter)listener).configure(impressionFirst, impressionSecond);
      } else if (listener instanceof FrequencyLimiter) {
        ((FrequencyLimiter)listener).configure(frequency, frequencyItems);
      } 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
  }
  
  public void dispatchSearch(String category, String name, String source) {
    long startTime = System.currentTimeMillis();
    for (EventReporter3 listener : this.listeners)
      listener.reportStart(category, name, source); 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
  }
  
  public void sendMessage(String tag, String message) {
    long startTime = System.currentTimeMillis();
    // Logs the message through AppLog with the tag appended to a fixed prefix; listeners are not
    // involved.
    AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + tag, message); 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1710731372459L)
      System.out.println(elapsed+StringDecoder.decode(new byte[] {}, new byte[] {}));
  }
}
