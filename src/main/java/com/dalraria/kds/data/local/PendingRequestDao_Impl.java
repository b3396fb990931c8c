/*
 * Stores queued requests in the pending_requests table for the PendingRequestDao contract through
 * Room. The constructor compiles two reusable statements, an insert that overwrites a conflicting
 * row and a delete by messageId. insert and deleteByMessageId run them inside a transaction on
 * Room's coroutine write path. getAll returns a Flow that re-runs the oldest-first query whenever
 * pending_requests changes, while getAllOnce runs the same query a single time as a suspend call.
 * Everything goes through the one RoomDatabase handed to the constructor.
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

import com.dalraria.kds.data.model.PendingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingRequestDao_Impl implements PendingRequestDao {
  // The database every statement and query runs against; CoroutinesRoom also takes its executors
  // from it.
  private final RoomDatabase __db;

  // One compiled insert reused for every call; bind fills its placeholders from a PendingRequest.
  private final EntityInsertionAdapter<PendingRequest> __insertionAdapterOfPendingRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  public PendingRequestDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingRequest = new EntityInsertionAdapter<PendingRequest>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a request that conflicts with a stored row overwrites that row's
        // payload and timestamp instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `pending_requests` (`messageId`,`payload`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PendingRequest entity) {
        // Placeholder indexes 1, 2 and 3 must match the column order in createQuery; reordering
        // one side alone puts values in the wrong columns.
        statement.bindString(1, entity.getMessageId());
        statement.bindString(2, entity.getPayload());
        statement.bindLong(3, entity.getTimestamp());
      }
    };
    // A shared statement: acquire hands out the compiled DELETE, and every acquire must be matched
    // by a release so the next caller can reuse it.
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_requests WHERE messageId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PendingRequest request, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor, off the caller's thread; the
    // suspend call resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first, so an exception
        // thrown by insert rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingRequest.insert(request);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByMessageId(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction opens, and the outer finally releases the
        // statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no matching row deletes nothing and is not treated as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByMessageId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PendingRequest>> getAll() {
    final String _sql = "SELECT * FROM pending_requests ORDER BY timestamp ASC";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room's invalidation tracker which changes re-run the callable, so each
    // insert or delete emits a fresh list to collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pending_requests"}, new Callable<List<PendingRequest>>() {
      @Override
      public List<PendingRequest> call() throws Exception {
        // The statement is not released after each read because every re-run reuses it; finalize
        // releases it once the callable is garbage collected.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table yields an empty list, never null.
          final List<PendingRequest> _result = new ArrayList<PendingRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingRequest _item;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new PendingRequest(_tmpMessageId,_tmpPayload,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllOnce(final Continuation<? super List<PendingRequest>> $completion) {
    final String _sql = "SELECT * FROM pending_requests ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PendingRequest>>() {
      @Override
      public List<PendingRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<PendingRequest> _result = new ArrayList<PendingRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingRequest _item;
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpPayload;
            _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new PendingRequest(_tmpMessageId,_tmpPayload,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the statement is released right after it, unlike in
          // getAll.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed because all three columns map to plain strings and a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
