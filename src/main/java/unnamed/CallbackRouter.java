/*
 * Fans SDK results out to listener lists through two AdListener3 implementations that
 * CallbackRouter builds once and hands out by mode. Both run the same onResult logic. A null
 * result becomes a failure result with count -1. A result whose isEmpty() is false, or whose
 * isActive() is true, is delivered at once. The remaining case first goes through
 * UserInfoService.login and then delivers either the original result on success or a result built
 * from the VolleyError on failure. Delivery through onResult clears the list afterwards, so a list
 * hears at most one onResult, while onResp forwards without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Routes WeChat callback results to registered listeners. Mode 1 notifies a
 * list of listeners; mode 2 notifies a primary listener followed by a list.
 * When a result requires it, user info is fetched before the listeners are
 * notified.
 */
public class CallbackRouter {
  private final BroadcastCallback broadcastCallback;
  private final ChainedCallback chainedCallback;

  /**
   * The first list feeds ChainedCallback and the second feeds BroadcastCallback; both lists are
   * kept by reference, so the clear() after delivery empties the caller's own lists too.
   */
  public CallbackRouter(
      List<AdListener3> sequentialCallbacks, List<AdListener3> broadcastCallbacks, AdListener3 listener) {
    this.broadcastCallback = new BroadcastCallback(broadcastCallbacks);
    this.chainedCallback = new ChainedCallback(listener, sequentialCallbacks);
  }

  /**
   * Returns one of the two instances built in the constructor: 1 gives the broadcast callback, 2
   * the chained one, and any other value, such as 0 or 3, falls back to broadcast. Every call
   * returns the same instance, so a list already cleared by an earlier result stays empty for
   * later callers.
   */
  public AdListener3 selectCallback(int mode) {
    long startTime = System.currentTimeMillis();
    if (mode == 1) {
      AdListener3 broadcast = this.broadcastCallback;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373051L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return broadcast;
    } else if (mode == 2) {
      AdListener3 chained = this.chainedCallback;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373051L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return chained;
    } else {
      AdListener3 broadcast = this.broadcastCallback;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373051L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
      return broadcast;
    }
  }

  public static final class BroadcastCallback implements AdListener3 {
    private final List<AdListener3> allCallbackList;

    public BroadcastCallback(List<AdListener3> callbacks) {
      this.allCallbackList = callbacks;
    }

    /**
     * Delivers resp to each non-null listener in list order; null entries are skipped rather than
     * failing the loop.
     */
    private void fireAllCallbacks(Settings2 resp) {
      long startTime = System.currentTimeMillis();
      for (AdListener3 callback : allCallbackList) {
        if (callback != null) {
          callback.onResult(resp);
        }
      }
      // Once cleared, later onResult and onResp calls on this instance reach no listener.
      allCallbackList.clear();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    /**
     * Turns a failed login into a result: a YGServerError keeps its server error code as the
     * count, any other VolleyError, such as a network timeout, gets -1, and the error message
     * becomes the url field.
     */
    private void onGetUserInfoError(VolleyError volleyError) {
      long startTime = System.currentTimeMillis();
      Settings2 resp = new Settings2();
      if (volleyError instanceof YGServerError) {
        resp.setCount(((YGServerError) volleyError).getErrorCode());
      } else {
        resp.setCount(-1);
      }
      resp.setUrl(volleyError.getMessage());
      fireAllCallbacks(resp);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    /**
     * Logs the fetched user info, then delivers the result that triggered the login unchanged;
     * userInfo itself is not stored in it.
     */
    private void onGetUserInfoSuccess(Settings2 resp, UserInfo userInfo) {
      long startTime = System.currentTimeMillis();
      AppLog.info(
          null,
          StringDecoder.decode(
                  new byte[] {},
                  new byte[] {})
              + userInfo);
      fireAllCallbacks(resp);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onResult(Settings2 resp) {
      long startTime = System.currentTimeMillis();
      if (resp == null || !resp.isEmpty()) {
        if (resp == null) {
          // Listeners never receive null: a placeholder with count -1, the same count used for
          // non-server login errors, stands in for it.
          resp = new Settings2();
          resp.setCount(-1);
          resp.setUrl(
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
        }
        fireAllCallbacks(resp);
      } else if (!resp.isActive()) {
        // resp is reassigned in the null branch, so the lambda needs this effectively final copy
        // to compile.
        Settings2 finalResp = resp;
        // Delivery now happens only when login calls one of these two lambdas; until then the list
        // keeps its listeners, and if neither runs they are never notified.
        ModuleRegistry.getModule(UserInfoService.class)
            .login(
                resp,
                userInfo -> onGetUserInfoSuccess(finalResp, userInfo),
                e -> onGetUserInfoError(e));
      } else {
        fireAllCallbacks(resp);
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onResp(BaseResp baseResp) {
      long startTime = System.currentTimeMillis();
      for (AdListener3 callback : allCallbackList) {
        if (callback != null) {
          callback.onResp(baseResp);
        }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }
  }

  /**
   * Same result handling as BroadcastCallback, but a single primary listener is notified ahead of
   * the list on every delivery.
   */
  public static final class ChainedCallback implements AdListener3 {
    private final List<AdListener3> nextCallbackList;
    /**
     * Unlike the list, this listener is only set in the constructor and never cleared, so it hears
     * every onResult on this instance, not just the first.
     */
    private AdListener3 safeCallback;

    public ChainedCallback(AdListener3 callback, List<AdListener3> callbacks) {
      this.nextCallbackList = callbacks;
      this.safeCallback = callback;
    }

    /**
     * Primary listener first, then each non-null list entry; only the list is emptied afterwards.
     * For two results in a row, the primary listener receives both and the list only the first.
     */
    private void fireAllCallbacks(Settings2 resp) {
      long startTime = System.currentTimeMillis();
      if (this.safeCallback != null) {
        this.safeCallback.onResult(resp);
      }
      for (AdListener3 callback : this.nextCallbackList) {
        if (callback != null) {
          callback.onResult(resp);
        }
      }
      this.nextCallbackList.clear();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    /**
     * Builds a fresh result, so no field of the result that triggered the login is carried over to
     * listeners on failure.
     */
    private void onGetUserInfoError(VolleyError volleyError) {
      long startTime = System.currentTimeMillis();
      Settings2 resp = new Settings2();
      if (volleyError instanceof YGServerError) {
        resp.setCount(((YGServerError) volleyError).getErrorCode());
      } else {
        resp.setCount(-1);
      }
      resp.setUrl(volleyError.getMessage());
      fireAllCallbacks(resp);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    private void onGetUserInfoSuccess(Settings2 resp, UserInfo userInfo) {
      long startTime = System.currentTimeMillis();
      AppLog.info(
          null,
          StringDecoder.decode(
                  new byte[] {},
                  new byte[] {})
              + userInfo);
      fireAllCallbacks(resp);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onResult(Settings2 resp) {
      long startTime = System.currentTimeMillis();
      if (resp == null || !resp.isEmpty()) {
        if (resp == null) {
          resp = new Settings2();
          resp.setCount(-1);
          resp.setUrl(
              StringDecoder.decode(
                  new byte[] {},
                  new byte[] {}));
        }
        fireAllCallbacks(resp);
      } else if (!resp.isActive()) {
        Settings2 finalResp = resp;
        ModuleRegistry.getModule(UserInfoService.class)
            .login(
                resp,
                userInfo -> onGetUserInfoSuccess(finalResp, userInfo),
                e -> onGetUserInfoError(e));
      } else {
        fireAllCallbacks(resp);
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }

    @Override
    public void onResp(BaseResp baseResp) {
      long startTime = System.currentTimeMillis();
      if (this.safeCallback != null) {
        this.safeCallback.onResp(baseResp);
      }
      for (AdListener3 callback : this.nextCallbackList) {
        if (callback != null) {
          callback.onResp(baseResp);
        }
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731373050L) {
        System.out.println(
            elapsed
                + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
      }
    }
  }
}
