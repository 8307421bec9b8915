/*
 * Keeps the Application in a static field so that code without its own Context can still reach the
 * application context. initApplication must run before getAppContext; otherwise getAppContext
 * throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 应用上下文持有器
 */
public class AppContextHolder {
	private static Application application;

	/**
	 * 初始化应用上下文
	 *
	 * @param application 应用实例
	 */
	public static void initApplication(Application application) {
		long currentTimeMillis = System.currentTimeMillis();
		AppContextHolder.application = application;
		// 更新存储路径
		((PathConstants2.StoragePaths) null)
				.updatePathsForScopedStorage(application);
		long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
		if(currentTimeMillis1 > 1710731372963L) {
			System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回上下文，如果没有注册应用上下文，直接抛异常
	 *
	 * @return 应用上下文
	 */
	public static Context getAppContext() {
		long currentTimeMillis = System.currentTimeMillis();
		// Returns getApplicationContext() of the stored Application, not the Application object
		// itself.
		if (application != null) {
			// 返回初始化好的应用上下文
			Context applicationContext = application.getApplicationContext();
			long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis1 > 1710731372963L) {
				System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return applicationContext;
		} else {
			// The exception is built before the duration check and thrown after it, so the timing
			// print also covers the failing call.
			IllegalStateException illegalStateException = new IllegalStateException(
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if(currentTimeMillis2 > 1710731372963L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			throw illegalStateException;
		}
	}
}
