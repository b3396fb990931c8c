/*
 * Room DAO implementation for item_details, offering a blocking bulk upsert, a suspending delete
 * of every row and three suspending reads that map cursor rows to ItemDetailEntity. Writes go
 * through a cached insertion adapter or a shared DELETE statement inside a transaction. Suspending
 * methods hand a Callable to CoroutinesRoom.execute, which suspends the caller until the Callable
 * finishes and then resumes the continuation with its result. Each read acquires a pooled
 * RoomSQLiteQuery, binds any argument and maps columns by name. It then closes the cursor and
 * releases the query in a finally block.
 */
package com.dalraria.kds.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDetailDao_Impl implements ItemDetailDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT for item_details, reused by every insertAll call.
  private final EntityInsertionAdapter<ItemDetailEntity> __insertionAdapterOfItemDetailEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  public ItemDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemDetailEntity = new EntityInsertionAdapter<ItemDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row with the same itemId and writes the new one, so
        // insertAll acts as an upsert keyed on itemId.
        return "INSERT OR REPLACE INTO `item_details` (`itemId`,`name`,`isVeg`,`serviceTimeMinutes`,`kitchenId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ItemDetailEntity entity) {
        statement.bindLong(1, entity.getItemId());
        statement.bindString(2, entity.getName());
        // isVeg is bound as the int the entity returns, and the read paths pass that same int back
        // to the constructor.
        statement.bindLong(3, entity.isVeg());
        statement.bindLong(4, entity.getServiceTimeMinutes());
        // kitchenId is a boxed Integer, so null needs bindNull; passing it to bindLong would unbox
        // it and throw NullPointerException.
        if (entity.getKitchenId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getKitchenId());
        }
      }
    };
    // One compiled DELETE is reused across calls; deleteAllItems acquires it for the duration of a
    // call and releases it afterwards.
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM item_details";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ItemDetailEntity> items) {
    // Throws when called inside a suspending transaction, where this blocking call could deadlock
    // against the thread holding that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: with 100 items, a failure on one row leaves
      // none of the 100 stored, and an empty list commits nothing.
      __insertionAdapterOfItemDetailEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllItems(final Continuation<? super Unit> $completion) {
    // true marks a write that must run in a transaction, so Room uses its transaction executor
    // unless a transaction is already active on this coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        try {
          __db.beginTransaction();
          try {
            // The statement is released in the outer finally even if the transaction fails, so the
            // shared statement is always returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllItems(final Continuation<? super List<ItemDetailEntity>> $completion) {
    // Rows come back sorted by name ascending; an empty table yields an empty list, not null.
    final String _sql = "SELECT * FROM item_details ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel a running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemDetailEntity>>() {
      @Override
      public List<ItemDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException rather than yielding -1.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "isVeg");
          final int _cursorIndexOfServiceTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeMinutes");
          final int _cursorIndexOfKitchenId = CursorUtil.getColumnIndexOrThrow(_cursor, "kitchenId");
          // getCount sizes the list up front, so 12 rows give capacity 12 and no resizing.
          final List<ItemDetailEntity> _result = new ArrayList<ItemDetailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemDetailEntity _item;
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIsVeg;
            _tmpIsVeg = _cursor.getInt(_cursorIndexOfIsVeg);
            final int _tmpServiceTimeMinutes;
            _tmpServiceTimeMinutes = _cursor.getInt(_cursorIndexOfServiceTimeMinutes);
            final Integer _tmpKitchenId;
            // A NULL kitchenId stays null rather than becoming the 0 that getInt would return for
            // it.
            if (_cursor.isNull(_cursorIndexOfKitchenId)) {
              _tmpKitchenId = null;
            } else {
              _tmpKitchenId = _cursor.getInt(_cursorIndexOfKitchenId);
            }
            _item = new ItemDetailEntity(_tmpItemId,_tmpName,_tmpIsVeg,_tmpServiceTimeMinutes,_tmpKitchenId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if mapping throws; the
          // query must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemById(final int id, final Continuation<? super ItemDetailEntity> $completion) {
    // itemId is the primary key, so at most one row matches; no match resolves to null.
    final String _sql = "SELECT * FROM item_details WHERE itemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemDetailEntity>() {
      @Override
      public ItemDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "isVeg");
          final int _cursorIndexOfServiceTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeMinutes");
          final int _cursorIndexOfKitchenId = CursorUtil.getColumnIndexOrThrow(_cursor, "kitchenId");
          final ItemDetailEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIsVeg;
            _tmpIsVeg = _cursor.getInt(_cursorIndexOfIsVeg);
            final int _tmpServiceTimeMinutes;
            _tmpServiceTimeMinutes = _cursor.getInt(_cursorIndexOfServiceTimeMinutes);
            final Integer _tmpKitchenId;
            if (_cursor.isNull(_cursorIndexOfKitchenId)) {
              _tmpKitchenId = null;
            } else {
              _tmpKitchenId = _cursor.getInt(_cursorIndexOfKitchenId);
            }
            _result = new ItemDetailEntity(_tmpItemId,_tmpName,_tmpIsVeg,_tmpServiceTimeMinutes,_tmpKitchenId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemByName(final String name,
      final Continuation<? super ItemDetailEntity> $completion) {
    // Both sides are lowercased, so "Paneer Tikka" finds a row named "paneer tikka"; SQLite's
    // built-in LOWER folds only ASCII letters. If several rows match, only the first cursor row is
    // returned.
    final String _sql = "SELECT * FROM item_details WHERE LOWER(name) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemDetailEntity>() {
      @Override
      public ItemDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsVeg = CursorUtil.getColumnIndexOrThrow(_cursor, "isVeg");
          final int _cursorIndexOfServiceTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeMinutes");
          final int _cursorIndexOfKitchenId = CursorUtil.getColumnIndexOrThrow(_cursor, "kitchenId");
          final ItemDetailEntity _result;
          // moveToFirst returns false on an empty result, which becomes a null entity rather than
          // an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpIsVeg;
            _tmpIsVeg = _cursor.getInt(_cursorIndexOfIsVeg);
            final int _tmpServiceTimeMinutes;
            _tmpServiceTimeMinutes = _cursor.getInt(_cursorIndexOfServiceTimeMinutes);
            final Integer _tmpKitchenId;
            if (_cursor.isNull(_cursorIndexOfKitchenId)) {
              _tmpKitchenId = null;
            } else {
              _tmpKitchenId = _cursor.getInt(_cursorIndexOfKitchenId);
            }
            _result = new ItemDetailEntity(_tmpItemId,_tmpName,_tmpIsVeg,_tmpServiceTimeMinutes,_tmpKitchenId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object hasItemsInDatabase(final Continuation<? super Boolean> $completion) {
    // The query yields one row holding 0 or 1: for an empty table it gives 0, mapped to false, and
    // for 7 rows it gives 1, mapped to true.
    final String _sql = "SELECT COUNT(*) > 0 FROM item_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Any non-zero value counts as true.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converters, so the database has none to check for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
