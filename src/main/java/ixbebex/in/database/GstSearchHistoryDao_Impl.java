/*
 * Stores and reads rows of the gstsearch_history table through a Room database handle. Writes go
 * through an insertion adapter, whose bind order must match the column list of its INSERT, or
 * through a shared DELETE statement that is borrowed and returned on each call. Both writes run
 * inside a transaction that commits only once setTransactionSuccessful is reached. Reads either
 * build a LiveData that requeries the whole table whenever Room reports it changed, or run a
 * one-off query filtered by user email. Both read paths map each cursor row column by column into
 * a new GstSearchHistoryModal.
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

import ixbebex.in.modal.GstSearchHistoryModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GstSearchHistoryDao_Impl implements GstSearchHistoryDao {
  // Database handle used by every method; all statements, transactions and the invalidation
  // tracker come from it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE used by insert; it is built once in the constructor and
  // reused on every call.
  private final EntityInsertionAdapter<GstSearchHistoryModal> __insertionAdapterOfGstSearchHistoryModal;

  // Compiled DELETE reused across deleteRange calls; each call acquires it and must release it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRange;

  public GstSearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGstSearchHistoryModal = new EntityInsertionAdapter<GstSearchHistoryModal>(__db) {
      @Override
      public String createQuery() {
        // The id slot passes through nullif, so an id of 0 is written as NULL, which lets SQLite
        // assign the key when id is an integer primary key. Any other id is written as given, and
        // OR REPLACE deletes a row that clashes on a unique constraint and inserts this one
        // instead.
        return "INSERT OR REPLACE INTO `gstsearch_history` (`id`,`gstin`,`date_time`,`date`,`company_id`,`password`,`user_email`,`taxpayer_details`,`filing_table`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GstSearchHistoryModal value) {
        // Parameter positions 1 to 9 follow the column order in createQuery; changing one side
        // without the other writes values into the wrong columns. Each null string is bound as SQL
        // NULL.
        stmt.bindLong(1, value.id);
        if (value.getGstin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGstin());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyId());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserEmail());
        }
        if (value.getTaxpayerDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTaxpayerDetails());
        }
        if (value.getFiling_table() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFiling_table());
        }
      }
    };
    this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stored text is compared with the argument character by character. This matches time
        // order only when both values use a fixed-width, most-significant-first format.
        final String _query = "DELETE FROM gstsearch_history WHERE date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GstSearchHistoryModal gstSearchHistory) {
    // Rejects a call made from within a suspending transaction of this database before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the modal through bind above and executes the statement; an exception here skips
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfGstSearchHistoryModal.insert(gstSearchHistory);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing if the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    int _argIndex = 1;
    if (date == null) {
      // A null date makes the condition date < NULL, which is never true in SQL, so nothing is
      // deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Inside finally, so the shared statement is handed back even when the delete throws.
      __preparedStmtOfDeleteRange.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GstSearchHistoryModal>> getHistory() {
    final String _sql = "SELECT * FROM gstsearch_history ORDER BY id ASC";
    // Acquired once per LiveData and kept for its whole life, because the callable below reruns
    // this same query each time the table changes; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only gstsearch_history is observed: any insert, replace or delete on it makes Room rerun
    // call and post the new list. Passing false runs the query without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gstsearch_history"}, false, new Callable<List<GstSearchHistoryModal>>() {
      @Override
      public List<GstSearchHistoryModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so SELECT * keeps working if
          // column order changes; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfTaxpayerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayer_details");
          final int _cursorIndexOfFilingTable = CursorUtil.getColumnIndexOrThrow(_cursor, "filing_table");
          // Sized from the row count so the list does not grow while filling; an empty table gives
          // an empty list, never null.
          final List<GstSearchHistoryModal> _result = new ArrayList<GstSearchHistoryModal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GstSearchHistoryModal _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // id is set straight on the field while the other columns go through setters;
            // getString returns null for a column holding NULL.
            _item = new GstSearchHistoryModal();
            _item.id = _tmpId;
            final String _tmpGstin;
            _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
            _item.setGstin(_tmpGstin);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            _item.setDateTime(_tmpDateTime);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _item.setPassword(_tmpPassword);
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            _item.setUserEmail(_tmpUserEmail);
            final String _tmpTaxpayerDetails;
            _tmpTaxpayerDetails = _cursor.getString(_cursorIndexOfTaxpayerDetails);
            _item.setTaxpayerDetails(_tmpTaxpayerDetails);
            final String _tmpFiling_table;
            _tmpFiling_table = _cursor.getString(_cursorIndexOfFilingTable);
            _item.setFiling_table(_tmpFiling_table);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool only when the callable is garbage-collected,
        // since later change notifications may still call it.
        _statement.release();
      }
    });
  }

  @Override
  public List<GstSearchHistoryModal> getGstHistory(final String userEmai) {
    // Matches user_email exactly and puts the highest id first.
    final String _sql = "SELECT * FROM gstsearch_history WHERE  user_email = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userEmai == null) {
      // With a null email the condition becomes user_email = NULL, which is never true, so an
      // empty list comes back rather than the rows with a NULL email.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEmai);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and returns a plain list, so unlike getHistory it
    // delivers no change updates.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfTaxpayerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "taxpayer_details");
      final int _cursorIndexOfFilingTable = CursorUtil.getColumnIndexOrThrow(_cursor, "filing_table");
      final List<GstSearchHistoryModal> _result = new ArrayList<GstSearchHistoryModal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GstSearchHistoryModal _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new GstSearchHistoryModal();
        _item.id = _tmpId;
        final String _tmpGstin;
        _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
        _item.setGstin(_tmpGstin);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpCompanyId;
        _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpUserEmail;
        _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        _item.setUserEmail(_tmpUserEmail);
        final String _tmpTaxpayerDetails;
        _tmpTaxpayerDetails = _cursor.getString(_cursorIndexOfTaxpayerDetails);
        _item.setTaxpayerDetails(_tmpTaxpayerDetails);
        final String _tmpFiling_table;
        _tmpFiling_table = _cursor.getString(_cursorIndexOfFilingTable);
        _item.setFiling_table(_tmpFiling_table);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query object serves one call only, so it is released together with the cursor instead
      // of being kept as in getHistory.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
