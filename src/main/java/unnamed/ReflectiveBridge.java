package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

/**
 * Calls into classes that are looked up by name at runtime.
 */
public class ReflectiveBridge {
    public static LogConfigE[] loadConfigs() {
        long start = System.currentTimeMillis();
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            LogConfigE[] loggers = (LogConfigE[]) method.invoke(null);
            long end = System.currentTimeMillis();
            long threshold = 1710731372593L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loggers;
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            long threshold = 1710731372593L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static int getConfigVersion() {
        long start = System.currentTimeMillis();
        try {
            String runVersion = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (runVersion != null) {
                int ret = Integer.parseInt(runVersion);
                long end = System.currentTimeMillis();
                long threshold = 1710731372593L;
                if (end - start > threshold) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long threshold = 1710731372593L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public static void attachApplication(Application app) {
        long start = System.currentTimeMillis();
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method runGetInst = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            runGetInst.setAccessible(true);

            Object obj = runGetInst.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            method.setAccessible(true);
            method.invoke(obj, app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long threshold = 1710731372593L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String invokeStringMethod(String methodName, String parameter) {
        long start = System.currentTimeMillis();
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method runGetInst = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = runGetInst.invoke(null);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            method.setAccessible(true);
            String rs = (String) method.invoke(obj, methodName, parameter);
            long end = System.currentTimeMillis();
            long threshold = 1710731372593L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long threshold = 1710731372593L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void launchForActivity(Activity activity) {
        long start = System.currentTimeMillis();
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = clazz.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long threshold = 1710731372593L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String fetchString() {
        long start = System.currentTimeMillis();
        String ret = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long end = System.currentTimeMillis();
        long threshold = 1710731372593L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
