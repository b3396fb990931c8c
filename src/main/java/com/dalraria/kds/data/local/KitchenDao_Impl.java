/*
 * Room DAO implementation for kitchen_categories, offering a blocking bulk upsert, a suspending
 * clear, an observable list of all kitchens, a suspending emptiness check and a lookup of one
 * kitchen's name by id. Writes use a cached insertion adapter or a shared DELETE inside a
 * transaction. The list query is a Flow that re-runs whenever the invalidation tracker reports a
 * change to kitchen_categories. The other reads run once through CoroutinesRoom.execute and resume
 * the caller with their result.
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

import com.dalraria.kds.data.model.KitchenCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KitchenDao_Impl implements KitchenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KitchenCategoryEntity> __insertionAdapterOfKitchenCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public KitchenDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKitchenCategoryEntity = new EntityInsertionAdapter<KitchenCategoryEntity>(__db) {
      @Override
      protected String createQuery() {
        // Replacing on conflict means a kitchen whose id already exists is overwritten instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `kitchen_categories` (`id`,`kitchenName`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final KitchenCategoryEntity entity) {
        // Both columns are NOT NULL, so kitchenName is bound with bindString and no null branch is
        // needed.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKitchenName());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kitchen_categories";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<KitchenCategoryEntity> kitchens) {
    // Throws inside a suspending transaction; otherwise all kitchens go in one transaction, so a
    // failure part-way stores none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKitchenCategoryEntity.insert(kitchens);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // Runs as a write transaction; emptying the table also makes any collected getAllKitchens Flow
    // emit an empty list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<KitchenCategoryEntity>> getAllKitchens() {
    // No ORDER BY, so the emitted list follows SQLite's row order, which SQLite does not
    // guarantee.
    final String _sql = "SELECT * FROM kitchen_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the Flow observes: each committed change to kitchen_categories
    // re-runs the Callable and emits a fresh list. The query is reused across runs, so the cursor
    // is closed after each run but the query is not released here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"kitchen_categories"}, new Callable<List<KitchenCategoryEntity>>() {
      @Override
      public List<KitchenCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKitchenName = CursorUtil.getColumnIndexOrThrow(_cursor, "kitchenName");
          final List<KitchenCategoryEntity> _result = new ArrayList<KitchenCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final KitchenCategoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKitchenName;
            _tmpKitchenName = _cursor.getString(_cursorIndexOfKitchenName);
            _item = new KitchenCategoryEntity(_tmpId,_tmpKitchenName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable itself is finalized, because the Flow
      // may run it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object hasItemsInDatabase(final Continuation<? super Boolean> $completion) {
    // One row holding 0 or 1 comes back, mapped to false for an empty table and true otherwise.
    final String _sql = "SELECT COUNT(*) > 0 FROM kitchen_categories";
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

  @Override
  public Object getKitchenById(final int id, final Continuation<? super String> $completion) {
    // LIMIT 1 stops at the first match; an id with no row resolves to null instead of throwing.
    final String _sql = "SELECT kitchenName FROM kitchen_categories WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // The column is read by position 0 since only kitchenName is selected.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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
