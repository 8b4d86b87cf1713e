/*
 * Implements the statistics access on a Room database. A reused insertion adapter writes whole
 * rows, and two shared UPDATE statements each add one to a counter column for a given email. Every
 * write runs inside a transaction that commits only once setTransactionSuccessful is reached, and
 * any shared statement is returned in a finally block. getStatistics returns LiveData that
 * requeries the whole table whenever Room sees it change, while getStatisticsList runs once and
 * returns the first matching row or null.
 */
package ixbebex.in.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixbebex.in.modal.StatisticsDbModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDao_Impl implements StatisticsDao {
  private final RoomDatabase __db;

  // Built once with the INSERT OR REPLACE text and bind order below, and reused for every insert.
  private final EntityInsertionAdapter<StatisticsDbModal> __insertionAdapterOfStatisticsDbModal;

  // Each UPDATE is compiled once and borrowed per call; every acquire is paired with a release in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaxpayer;

  public StatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticsDbModal = new EntityInsertionAdapter<StatisticsDbModal>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite picks the key when id is an integer primary
        // key. A non-zero id, through OR REPLACE, overwrites the row it clashes with.
        return "INSERT OR REPLACE INTO `statistics` (`id`,`gmail`,`date`,`gstin_search`,`invice_search_count`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatisticsDbModal value) {
        // Positions 1 to 5 follow the column list above. The two counters are ints widened to
        // long, so they are always bound as numbers and never as NULL.
        stmt.bindLong(1, value.id);
        if (value.getMailId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMailId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getGstinSearchCount());
        stmt.bindLong(5, value.getInviceSearchCount());
      }
    };
    this.__preparedStmtOfUpdateInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite does the increment within one statement, so the old value is never read first;
        // for example, a stored count of 4 becomes 5 after one call.
        final String _query = "UPDATE statistics SET invice_search_count = invice_search_count + 1  WHERE gmail = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaxpayer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE statistics SET gstin_search = gstin_search + 1  WHERE gmail = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StatisticsDbModal statisticsDbModal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticsDbModal.insert(statisticsDbModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoice(final String mail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoice.acquire();
    int _argIndex = 1;
    if (mail == null) {
      // A null mail gives gmail = NULL, which matches no row, so no counter changes.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mail);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a call that matched nothing looks the same to
      // the caller as one that did.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after endTransaction inside finally, so the shared statement goes back even when
      // the update throws.
      __preparedStmtOfUpdateInvoice.release(_stmt);
    }
  }

  @Override
  public void updateTaxpayer(final String mail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaxpayer.acquire();
    int _argIndex = 1;
    if (mail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mail);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaxpayer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<StatisticsDbModal>> getStatistics() {
    final String _sql = "SELECT * FROM statistics ORDER BY id ASC";
    // Kept for the life of the LiveData, because call reruns it on every change to statistics; it
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the statistics table is observed, so each insert or counter update posts a fresh list
    // of all rows ordered by id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"statistics"}, false, new Callable<List<StatisticsDbModal>>() {
      @Override
      public List<StatisticsDbModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "gmail");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfGstinSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin_search");
          final int _cursorIndexOfInviceSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invice_search_count");
          // Pre-sized to the row count; an empty table yields an empty list.
          final List<StatisticsDbModal> _result = new ArrayList<StatisticsDbModal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StatisticsDbModal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new StatisticsDbModal();
            _item.id = _tmpId;
            final String _tmpMailId;
            _tmpMailId = _cursor.getString(_cursorIndexOfMailId);
            _item.setMailId(_tmpMailId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final int _tmpGstinSearchCount;
            // Counters are read with getInt, so stored values are taken as ints.
            _tmpGstinSearchCount = _cursor.getInt(_cursorIndexOfGstinSearchCount);
            _item.setGstinSearchCount(_tmpGstinSearchCount);
            final int _tmpInviceSearchCount;
            _tmpInviceSearchCount = _cursor.getInt(_cursorIndexOfInviceSearchCount);
            _item.setInviceSearchCount(_tmpInviceSearchCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public StatisticsDbModal getStatisticsList(final String mail) {
    final String _sql = "SELECT * FROM statistics WHERE  gmail = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "gmail");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfGstinSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin_search");
      final int _cursorIndexOfInviceSearchCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invice_search_count");
      final StatisticsDbModal _result;
      // Only the first matching row is read, and any further rows with the same email are ignored.
      // With no match the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new StatisticsDbModal();
        _result.id = _tmpId;
        final String _tmpMailId;
        _tmpMailId = _cursor.getString(_cursorIndexOfMailId);
        _result.setMailId(_tmpMailId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _result.setDate(_tmpDate);
        final int _tmpGstinSearchCount;
        _tmpGstinSearchCount = _cursor.getInt(_cursorIndexOfGstinSearchCount);
        _result.setGstinSearchCount(_tmpGstinSearchCount);
        final int _tmpInviceSearchCount;
        _tmpInviceSearchCount = _cursor.getInt(_cursorIndexOfInviceSearchCount);
        _result.setInviceSearchCount(_tmpInviceSearchCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once, because this query object is not reused.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, as every column is an int or a String.
    return Collections.emptyList();
  }
}
