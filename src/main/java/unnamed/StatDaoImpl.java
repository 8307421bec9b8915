/*
 * Stores, reads and deletes Stat rows through a Room database. The constructor builds one
 * insertion adapter and two shared delete statements, and the DAO methods reuse them. The
 * variable-length deletes compile a new statement on each call instead. Each write runs inside its
 * own transaction that is ended in a finally block. SQL text and column names come from
 * Serializer.decode, and each method wraps its work in the same start-time, elapsed-time and
 * threshold check.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for {@link Stat} records. Every operation measures its
 * elapsed time and prints it when it exceeds a fixed threshold.
 */
public final class StatDaoImpl implements StatDao {
   /**
    * The database that all statements are compiled against and all transactions are opened on.
    */
   private final RoomDatabase __db;
   /**
    * Turns one Stat or a list of Stats into executions of its insert statement; both insertStat
    * and insertAll go through it.
    */
   private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
   /**
    * Reusable statement run by clear(); Room hands out the compiled statement through acquire and
    * takes it back through release.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearAll;
   /**
    * Reusable statement run by deleteAll(), handled with the same acquire and release pairing as
    * __preparedStmtOfClearAll.
    */
   private final SharedSQLiteStatement __preparedStmtOfClearALl;

   /**
    * Only builds the statement holders here; each createQuery runs later, when Room first needs
    * the SQL.
    */
   public StatDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
         @Override
         public String createQuery() {
            long startTime = System.currentTimeMillis();
            // The adapter compiles this text once and binds the seven Stat values into its
            // placeholders for each row.
            String query = Serializer.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
               System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
            }

            return query;
         }

         // Room calls this for every entity passed to insert. The timing here wraps bindStat,
         // which runs its own timing check too.
         @Override
         public void bind(SupportSQLiteStatement statement, Stat stat) {
            long startTime = System.currentTimeMillis();
            this.bindStat(statement, stat);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
               System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Binds the fields by position, 1 to 7, in the order id, sessionId, eventName, content,
         // statCacheTime, uploadEnable, uploadSuccess. That order must match the placeholders in
         // the adapter's query text.
         public void bindStat(SupportSQLiteStatement statement, Stat stat) {
            long startTime = System.currentTimeMillis();
            statement.bindLong(1, (long)stat.id);
            // Each nullable string column gets an explicit bindNull, because bindString does not
            // accept a null value.
            String value = stat.sessionId;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }

            value = stat.eventName;
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value);
            }

            value = stat.content;
            if (value == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value);
            }

            statement.bindLong(5, stat.statCacheTime);
            // SQLite has no boolean type, so each flag is stored as an integer: true binds 1 and
            // false binds 0.
            int flag;
            if (stat.uploadEnable) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(6, (long)flag);
            if (stat.uploadSuccess) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.bindLong(7, (long)flag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372875L) {
               System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      // Holds the SQL that clear() executes; the text is decoded when Room first acquires the
      // statement.
      this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            long startTime = System.currentTimeMillis();
            Serializer.decode(new byte[]{}, new byte[]{});
            String query = Serializer.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372876L) {
               System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
            }

            return query;
         }
      };
      // Holds the SQL that deleteAll() executes, separate from the statement used by clear().
      this.__preparedStmtOfClearALl = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            long startTime = System.currentTimeMillis();
            Serializer.decode(new byte[]{}, new byte[]{});
            String query = Serializer.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372876L) {
               System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
            }

            return query;
         }
      };
   }

   /**
    * Returns an empty list, so this DAO declares no type converters. Every Stat field maps
    * directly to a column.
    */
   public static List<Class<?>> getRequiredConverters() {
      long startTime = System.currentTimeMillis();
      List<Class<?>> converters = Collections.emptyList();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1710731372876L) {
         System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
      }

      return converters;
   }

   /**
    * Inserts one row inside a transaction. If insert throws, setTransactionSuccessful is skipped,
    * endTransaction rolls back, and the exception still propagates after the timing check.
    */
   @Override
   public void insertStat(Stat stat) {
      long startTime = System.currentTimeMillis();
      // Room's guard against running this blocking call while the database is inside a suspending
      // transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfStat.insert(stat);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }

   /**
    * Deletes the rows whose values match any of the given strings, using one placeholder per list
    * element. For example, three ids produce "?,?,?" between the two decoded SQL pieces, and those
    * placeholders are bound at indexes 1, 2 and 3.
    */
   @Override
   public void deleteByIds(List<String> ids) {
      long startTime = System.currentTimeMillis();
      this.__db.assertNotSuspendingTransaction();
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append(Serializer.decode(new byte[]{}, new byte[]{}));
      // The placeholder count must equal ids.size(), so that the loop below binds exactly every
      // placeholder.
      StringUtil.appendPlaceholders(builder, ids.size());
      builder.append(Serializer.decode(new byte[]{}, new byte[]{}));
      String sql = builder.toString();
      // Compiled fresh on each call because the SQL text changes with the list length, so it
      // cannot be a shared statement.
      SupportSQLiteStatement statement = this.__db.compileStatement(sql);
      int index = 1;

      // SQLite parameter indexes start at 1, which is why index starts at 1 and not 0. A null
      // element is bound as NULL instead of a string.
      for (String id : ids) {
         if (id == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, id);
         }
         ++index;
      }

      // Binding happens before the transaction opens; only the delete itself runs inside it.
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }

   /**
    * Runs the shared __preparedStmtOfClearAll delete inside a transaction.
    */
   @Override
   public void clear() {
      long startTime = System.currentTimeMillis();
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfClearAll.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Releasing in finally returns the statement to the holder even when the delete throws,
         // so the next acquire can reuse it.
         this.__preparedStmtOfClearAll.release(statement);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }

   /**
    * Reads the first column of the first result row as an int. If the query returns no rows, the
    * result stays 0.
    */
   @Override
   public int count() {
      long startTime = System.currentTimeMillis();
      Serializer.decode(new byte[]{}, new byte[]{});
      String sql = Serializer.decode(new byte[]{}, new byte[]{});
      int result = 0;
      // The 0 says the query has no bind arguments. The pooled query object must be released after
      // the cursor is closed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // Passing false means the cursor is not copied into memory first; it reads straight from the
      // database until closed.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      try {
         if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
         }
      } finally {
         cursor.close();
         query.release();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

      return result;
   }

   /**
    * Same flow as clear(), but it runs the __preparedStmtOfClearALl statement and releases that
    * one.
    */
   @Override
   public void deleteAll() {
      long startTime = System.currentTimeMillis();
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfClearALl.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearALl.release(statement);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }

   /**
    * Same flow as deleteByIds: one placeholder per key, nulls bound as NULL, a fresh statement,
    * and the delete run inside a transaction.
    */
   @Override
   public void deleteByKeys(List<String> keys) {
      long startTime = System.currentTimeMillis();
      this.__db.assertNotSuspendingTransaction();
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append(Serializer.decode(new byte[]{}, new byte[]{}));
      StringUtil.appendPlaceholders(builder, keys.size());
      builder.append(Serializer.decode(new byte[]{}, new byte[]{}));
      String sql = builder.toString();
      SupportSQLiteStatement statement = this.__db.compileStatement(sql);
      int index = 1;

      for (String key : keys) {
         if (key == null) {
            statement.bindNull(index);
         } else {
            statement.bindString(index, key);
         }
         ++index;
      }

      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }

   /**
    * Reads every row the query returns into a new Stat, keeping the cursor's row order.
    */
   @Override
   public List<Stat> getAll() {
      long startTime = System.currentTimeMillis();
      Serializer.decode(new byte[]{}, new byte[]{});
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Serializer.decode(new byte[]{}, new byte[]{}), 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      List<Stat> stats;
      try {
         // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if a
         // named column is missing from the result, so no row is read with a wrong index.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int eventNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int statCacheTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int uploadEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         int uploadSuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, Serializer.decode(new byte[]{}, new byte[]{}));
         // Sized from the row count so that the list does not grow while rows are added.
         stats = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row, so moveToNext both advances it and ends the
         // loop after the last row.
         while (cursor.moveToNext()) {
            Stat stat = new Stat();
            stat.id = cursor.getInt(idIndex);
            if (cursor.isNull(sessionIdIndex)) {
               stat.sessionId = null;
            } else {
               stat.sessionId = cursor.getString(sessionIdIndex);
            }

            if (cursor.isNull(eventNameIndex)) {
               stat.eventName = null;
            } else {
               stat.eventName = cursor.getString(eventNameIndex);
            }

            if (cursor.isNull(contentIndex)) {
               stat.content = null;
            } else {
               stat.content = cursor.getString(contentIndex);
            }

            stat.statCacheTime = cursor.getLong(statCacheTimeIndex);
            boolean flag;
            // Any nonzero stored value reads back as true; for example, a stored 2 becomes
            // uploadEnable = true, and 0 becomes false.
            if (cursor.getInt(uploadEnableIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            stat.uploadEnable = flag;
            if (cursor.getInt(uploadSuccessIndex) != 0) {
               flag = true;
            } else {
               flag = false;
            }

            stat.uploadSuccess = flag;
            stats.add(stat);
         }
      } finally {
         // The cursor is closed and the query released even if a column lookup or a read throws.
         cursor.close();
         query.release();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

      return stats;
   }

   /**
    * Inserts the whole list in one transaction. If any row fails, endTransaction rolls back the
    * rows already inserted.
    */
   @Override
   public void insertAll(List<Stat> stats) {
      long startTime = System.currentTimeMillis();
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfStat.insert(stats);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1710731372876L) {
            System.out.println(elapsed + Serializer.decode(new byte[]{}, new byte[]{}));
         }

      }

   }
}
