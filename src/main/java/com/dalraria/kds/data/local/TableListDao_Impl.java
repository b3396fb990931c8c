/*
 * Implements the table list DAO on a Room database. A batch insert writes TableListItemDtoEntity
 * rows into the table_list table inside one transaction, and two coroutine-backed queries read a
 * label by id and check whether the table holds any row. The insertion adapter built in the
 * constructor holds the INSERT statement and the mapping from fields to columns, and insertAll
 * reuses it for the whole list. Each query acquires a RoomSQLiteQuery, runs it through
 * CoroutinesRoom.execute with a cancellation signal, and closes its cursor and releases its
 * statement in a finally block.
 */
package com.dalraria.kds.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalraria.kds.data.model.TableListItemDtoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableListDao_Impl implements TableListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TableListItemDtoEntity> __insertionAdapterOfTableListItemDtoEntity;

  public TableListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTableListItemDtoEntity = new EntityInsertionAdapter<TableListItemDtoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key is replaced instead of making the insert
        // fail, so inserting the same items again overwrites them.
        return "INSERT OR REPLACE INTO `table_list` (`id`,`tab_label`,`seating`,`section_id`,`tab_type`,`tab_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TableListItemDtoEntity entity) {
        // Placeholders are 1-based and follow the column order of the query above; tab_label is
        // the only value bound with a null check, and the other five are bound as longs.
        statement.bindLong(1, entity.getId());
        if (entity.getTab_label() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTab_label());
        }
        statement.bindLong(3, entity.getSeating());
        statement.bindLong(4, entity.getSection_id());
        statement.bindLong(5, entity.getTab_type());
        statement.bindLong(6, entity.getTab_status());
      }
    };
  }

  @Override
  public void insertAll(final List<TableListItemDtoEntity> items) {
    // This refuses to run while a coroutine transaction is suspended on this database; the whole
    // list commits only if setTransactionSuccessful is reached, and otherwise endTransaction rolls
    // it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableListItemDtoEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getTableNameById(final int id, final Continuation<? super String> $completion) {
    final String _sql = "SELECT tab_label FROM table_list WHERE id = ?";
    // The second argument is the count of ? placeholders, here one, which is filled with the id at
    // index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query without wrapping it in a transaction; the callable's result
    // resumes $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Null comes back both when no row has this id and when the row's tab_label is null, so
          // callers cannot tell these two cases apart.
          if (_cursor.moveToFirst()) {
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

  @Override
  public Object hasItemsInDatabase(final Continuation<? super Boolean> $completion) {
    // EXISTS yields exactly one row holding 1 or 0, and LIMIT 1 stops the inner scan at the first
    // row found.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM table_list LIMIT 1)";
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
              // Any nonzero value maps to true; for example, a table with rows gives 1 and so
              // true, while an empty one gives 0 and so false.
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

  // These columns need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
