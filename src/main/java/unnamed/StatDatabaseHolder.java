/*
 * Builds one Room statistics database per process on first request and hands out its DAO. The file
 * name joins a fixed prefix to the process name after two regex rewrites, so separate processes of
 * one app open separate files. getStatDao always goes through getDatabase, so the first DAO
 * request triggers construction.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * Singleton holder that builds the Room database and exposes the DAO instance.
 */
public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;
    /**
     * Context comes from the module registry's AppConfig3, so that module must be registered
     * before the first getDatabase call.
     */
    private StatDatabaseHolder() {
        Context context = ModuleRegistry.getModule(AppConfig3.class).getContext();
        String processName = AppUtils4.getProcessName(context);
        // If the process name cannot be found, the package name is used, giving the main process's
        // naming.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats the first argument as a regular expression, so characters in the
        // pattern with regex meaning act as operators rather than literals.
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;

        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    /**
     * Double-checked locking on a volatile field: only the first caller builds the holder under
     * the class lock. A constructor failure is rethrown and leaves instance null, so a later call
     * tries again.
     */
    public static StatDatabase getDatabase() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long failed = System.currentTimeMillis() - start;
                    if (failed > 1710731372877L)
                        System.out.println(failed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    throw e;
                }
            }
        }
        StatDatabase r = instance.database;
        long d6 = System.currentTimeMillis() - start;
        if (d6 > 1710731372877L)
            System.out.println(d6 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }

    public static StatDao getStatDao() {
        long start5 = System.currentTimeMillis();
        StatDao r = getDatabase().statDao();
        long d = System.currentTimeMillis() - start5;
        if (d > 1710731372877L)
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return r;
    }
}
