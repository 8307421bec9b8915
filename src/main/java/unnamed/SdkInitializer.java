/*
 * Sets up an external device-ID library and turns the query ID it returns into the app's user
 * token, through a lazily created shared instance. The path is init, then requestQueryId, then
 * onQueryIdReceived, then updateUserId, then fetchFromServer, then handleResponse. The ID library
 * and the network request are both reached through callbacks. When user info is not yet available,
 * the new ID is parked in pendingId until resumePending is called. Listeners get one result per
 * query cycle, either after a valid ID or after the single retry has also failed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkInitializer {
/**
 * Counts failed query attempts over the whole life of the instance and is never reset, so only one
 * retry ever happens in total.
 */
private int retryCount = 0;
/**
 * Holds only the latest ID whose server fetch had to wait for user info; resumePending consumes it
 * and clears it.
 */
private String pendingId;
/**
 * Stays null until init passes its user-agent check, and every later step that needs a Context
 * reads it from here.
 */
private Context context;
private volatile static SdkInitializer instance;

   /**
    * Uses double-checked locking. The volatile field lets a thread that sees a non-null instance
    * outside the lock also see it fully built. A failure while constructing is rethrown, so
    * instance stays null and a later call tries again.
    */
   public static SdkInitializer getInstance() {
        SdkInitializer result = null;
        long elapsed;
        long startTime = System.currentTimeMillis();
             if (instance == null) {
                synchronized (SdkInitializer.class) {
                    try {
                        if (instance == null) {
                            instance = new SdkInitializer();
                        }
                    } catch (RuntimeException | Error e) {
                        long failedElapsed = System.currentTimeMillis() - startTime;
                        if (failedElapsed > 1710731372673L) {
                            System.out.println(failedElapsed + StringDecoder.decode(new byte[]{
                            }, new byte[]{
                            }));
                        }
                        throw e;
                    }
                }
            }
            result = instance;
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
                
            }));
        }
        return result;
    }

    /**
     * Called only on a successful fetch, and it writes the token into a PreferenceStore2.
     */
    private void handleResponse(String token, JSONObject rtResp) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        new PreferenceStore2(this.context, StringDecoder.decode(new byte[]{
        }, new byte[]{
           
        })).putString(StringDecoder.decode(new byte[]{
           
        }, new byte[]{
            
        }), token);
        AppLog.info(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
           
        }), StringDecoder.decode(new byte[]{
           
        }, new byte[]{
           
        }));
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
                
            }));
        }
    }

    private void fetchFromServer(String token) {
        long elapsed;
        long startTime = System.currentTimeMillis();
       // Both callbacks run after this method has returned, so the elapsed time measured below
       // covers only issuing the request. The error branch logs the network response attached to
       // the error.
       ModuleRegistry.getModule(UserInfoService.class).requestJson(token, rtResp -> handleResponse(token, rtResp), error -> {
            long errorStartTime = System.currentTimeMillis();
            AppLog.info(StringDecoder.decode(new byte[]{
                
            }, new byte[]{
               
            }), 
                StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }) + error.networkResponse);
           long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1710731372673L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{
                
                }, new byte[]{
                    
                }));
            }
        });
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }

    private void requestQueryId() {
        long elapsed;
        long startTime = System.currentTimeMillis();
               // The result arrives through the callback and not as a return value, so nothing
               // after this line can rely on the ID being known yet.
               Main.getQueryID(this.context, MainSdkFacade.getAppKey(), null, 1, queryId -> this.onQueryIdReceived(queryId));
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        boolean isValid = false;
        // an ID made only of zeros counts as invalid
        if (!TextUtils.isEmpty(queryId)) {
            // Trimming first means an ID of only spaces also counts as invalid. For example, "000"
            // and "   " are both invalid, while " 0012 " is valid because '1' is not '0'.
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    isValid = true;
                    break;
                }
            }
        }
        AppLog.info(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }), StringDecoder.decode(new byte[]{
           
        }, new byte[]{
           
        }) + queryId);
        if (!isValid) {
            String errMsg = StringDecoder.decode(new byte[]{
               
            }, new byte[]{
                
            });
            AppLog.error(StringDecoder.decode(new byte[]{
               
            }, new byte[]{
                
            }), errMsg);
            // A toast is shown only in debug mode with a network available, so release builds
            // report the failure only through the log.
            if (MainSdkFacade.isDebugMode() && DeviceInfo2.isNetworkAvailable(this.context)) {
                ToastUtils.showToastDuration(this.context, errMsg, true);
            }
            // The first failure raises retryCount from 0 to 1, so 1 <= 1 triggers a retry and the
            // method returns without notifying the listener. A second failure raises it to 2 and
            // falls through to report false.
            if (++retryCount <= 1) {
                this.requestQueryId();
                long retryElapsed = System.currentTimeMillis() - startTime;
                if (retryElapsed > 1710731372673L) {
                    System.out.println(retryElapsed + StringDecoder.decode(new byte[]{
                       
                    }, new byte[]{
                        
                    }));
                }
                return;
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }), StringDecoder.decode(new byte[]{
                
            }, new byte[]{
               
            }));
            this.updateUserId(queryId);
        }
        // The listener gets the stored token rather than queryId. After a failed query, that can
        // still be a token restored from preferences in init.
        AdEventListener listener = MainSdkFacade.getConfig().getAdListener();
        if (listener != null) {
            listener.onResult(isValid, MainSdkFacade.getDataStore().getToken());
        }
        AdTrackLogger.reportSdkState(isValid);
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }

    /**
     * If the ID equals the stored token, it only logs and skips the fetch, so an unchanged ID
     * causes no network request.
     */
    private void updateUserId(String newQueryId) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (!newQueryId.equals(MainSdkFacade.getDataStore().getToken())) {
            // The token is stored before the user-info check, so getToken already returns the new
            // ID even when its fetch is postponed.
            MainSdkFacade.putTokenData(newQueryId);
            // Without user info the fetch is deferred. A second deferral before resumePending runs
            // overwrites the earlier pendingId.
            if (ModuleRegistry.getModule(UserInfoService.class).getUserInfo() == null) {
                this.pendingId = newQueryId;
                AppLog.warnBlock(StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }), StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                    
                }));
               long pendingElapsed = System.currentTimeMillis() - startTime;
                if (pendingElapsed > 1710731372673L) {
                    System.out.println(pendingElapsed + StringDecoder.decode(new byte[]{
                        
                    }, new byte[]{
                       
                    }));
                }
                return;
            }
            this.fetchFromServer(newQueryId);
        } else {
            AppLog.warnBlock(StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }), StringDecoder.decode(new byte[]{
                
            }, new byte[]{
               
            }));
        }
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }

    /**
     * Meant to be called once user info exists. Clearing pendingId after starting the fetch
     * prevents the same ID from being sent twice, and a null or empty value does nothing.
     */
    public void resumePending() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.pendingId)) {
            this.fetchFromServer(this.pendingId);
            this.pendingId = null;
        }
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }

    /**
     * Without a custom user agent, it reports failure with a null token and stops before storing
     * the context or touching the ID library.
     */
    public void init(Application application, AdConfig2 config) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        String customUA = config.getCustomUserAgent();
        if (TextUtils.isEmpty(customUA)) {
            AdEventListener listener = config.getAdListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{
                
            }, new byte[]{
               
            }));
           long skippedElapsed = System.currentTimeMillis() - startTime;
            if (skippedElapsed > 1710731372673L) {
                System.out.println(skippedElapsed + StringDecoder.decode(new byte[]{
                    
                }, new byte[]{
                   
                }));
            }
            return;
        }
        this.context = application;
        String savedToken = new PreferenceStore2(application, StringDecoder.decode(new byte[]{
            
        }, new byte[]{
           
        })).getString(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
            
        }));
        // Restoring the saved token before querying lets updateUserId recognise an unchanged ID
        // and skip the fetch.
        if (!TextUtils.isEmpty(savedToken)) {
            MainSdkFacade.putTokenData(savedToken);
        }
        // The library is initialised and configured before the query is issued, because
        // requestQueryId depends on it being set up.
        Main.init(application, customUA);
        Main.setConfig(StringDecoder.decode(new byte[]{
            
        }, new byte[]{
           
        }), 
            StringDecoder.decode(new byte[]{
                
            }, new byte[]{
               
            }));
        Main.setConfig(StringDecoder.decode(new byte[]{
           
        }, new byte[]{
           
        }), 
            StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        this.requestQueryId();
       elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
                
            }, new byte[]{
                
            }));
        }
    }
}
