/*
 * Stores and reads Gst2aModal rows through Room, mapping twelve columns: an int id and company_id
 * plus ten strings. insert writes one row with INSERT OR REPLACE inside its own transaction.
 * deleteRange removes rows whose date compares below a given string, using one shared compiled
 * statement. getAllGst2A returns LiveData that requeries whenever the table changes. getGstHistory
 * reads the rows for one user_email once on the calling thread. The constructor builds the
 * insertion adapter and the delete statement once, and later calls reuse them.
 */
package ixbebex.in.database.gst2a;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixbebex.in.modal.Gst2aModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Gst2aDao_Impl implements Gst2aDao {
  // Every transaction and query here runs on this database, which also supplies the invalidation
  // tracker behind getAllGst2A.
  private final RoomDatabase __db;

  // Binds all twelve columns of a Gst2aModal, in the order of its INSERT column list.
  private final EntityInsertionAdapter<Gst2aModal> __insertionAdapterOfGst2aModal;

  // Compiled once and shared by every deleteRange call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRange;

  public Gst2aDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGst2aModal = new EntityInsertionAdapter<Gst2aModal>(__db) {
      @Override
      public String createQuery() {
        // The INSERT names the table Gst2aModal and the queries name it gst2amodal; SQLite matches
        // table names without regard to case, so both reach the same table. nullif turns an id of
        // 0 into NULL so the database assigns the key, while a non-zero id replaces the row with
        // that key.
        return "INSERT OR REPLACE INTO `Gst2aModal` (`id`,`gstin`,`supplier_name`,`date_time`,`year_months`,`search_type`,`invoice`,`company_id`,`company_name`,`date`,`user_email`,`returnPeriod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gst2aModal value) {
        // Index map: 1 id, 2 gstin, 3 supplier_name, 4 date_time, 5 year_months, 6 search_type, 7
        // invoice, 8 company_id, 9 company_name, 10 date, 11 user_email, 12 returnPeriod. Each
        // null String binds SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getGstin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGstin());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupplierName());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTime());
        }
        if (value.getYearMonth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYearMonth());
        }
        if (value.getSearchType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSearchType());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInvoice());
        }
        // company_id is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(8, value.getCompanyId());
        if (value.getCompanyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCompanyName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDate());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserEmail());
        }
        if (value.getReturnPeriod() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReturnPeriod());
        }
      }
    };
    this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both sides are strings, so a row is removed when its date sorts before the argument;
        // e.g. argument "b" removes "a" and "ab" but keeps "b" and "ba".
        final String _query = "DELETE FROM gst2amodal WHERE date < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Gst2aModal gst2aModal) {
    // Throws if called inside a suspending transaction. The transaction commits only when the
    // insert returns normally; otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGst2aModal.insert(gst2aModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(String date) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    int _argIndex = 1;
    // A null date binds NULL, and in SQL "date < NULL" is never true, so such a call deletes
    // nothing.
    if (date == null) {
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
      __preparedStmtOfDeleteRange.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Gst2aModal>> getAllGst2A() {
    final String _sql = "SELECT * FROM gst2amodal ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the gst2amodal table and reruns the Callable after each write to it;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gst2amodal"}, false, new Callable<List<Gst2aModal>>() {
      @Override
      public List<Gst2aModal> call() throws Exception {
        // Reruns on each refresh with the same statement, so the statement stays unreleased
        // between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so SELECT * column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_name");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
          final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_months");
          final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfReturnPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPeriod");
          // Presized to the row count; an empty table gives an empty list rather than null.
          final List<Gst2aModal> _result = new ArrayList<Gst2aModal>(_cursor.getCount());
          // Each row becomes a new Gst2aModal filled by its setters. year_months feeds
          // setYearMonth, and the other columns feed the setters that match their names.
          while(_cursor.moveToNext()) {
            final Gst2aModal _item;
            _item = new Gst2aModal();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpGstin;
            _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
            _item.setGstin(_tmpGstin);
            final String _tmpSupplierName;
            _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            _item.setSupplierName(_tmpSupplierName);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            _item.setDateTime(_tmpDateTime);
            final String _tmpYearMonth;
            _tmpYearMonth = _cursor.getString(_cursorIndexOfYearMonth);
            _item.setYearMonth(_tmpYearMonth);
            final String _tmpSearchType;
            _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
            _item.setSearchType(_tmpSearchType);
            final String _tmpInvoice;
            _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
            _item.setInvoice(_tmpInvoice);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpUserEmail;
            _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            _item.setUserEmail(_tmpUserEmail);
            final String _tmpReturnPeriod;
            _tmpReturnPeriod = _cursor.getString(_cursorIndexOfReturnPeriod);
            _item.setReturnPeriod(_tmpReturnPeriod);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must live as long as the LiveData can refresh, so it is released only when
        // the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<Gst2aModal> getGstHistory(String userEmail) {
    // Rows for one user, newest id first.
    final String _sql = "SELECT * FROM gst2amodal WHERE user_email = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds NULL, and "user_email = NULL" matches no row in SQL, so a null argument
    // returns an empty list.
    if (userEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEmail);
    }
    // Blocking read on the caller's thread; unlike getAllGst2A, nothing watches for later changes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_name");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "year_months");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "search_type");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfReturnPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "returnPeriod");
      final List<Gst2aModal> _result = new ArrayList<Gst2aModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gst2aModal _item;
        _item = new Gst2aModal();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGstin;
        _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
        _item.setGstin(_tmpGstin);
        final String _tmpSupplierName;
        _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        _item.setSupplierName(_tmpSupplierName);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpYearMonth;
        _tmpYearMonth = _cursor.getString(_cursorIndexOfYearMonth);
        _item.setYearMonth(_tmpYearMonth);
        final String _tmpSearchType;
        _tmpSearchType = _cursor.getString(_cursorIndexOfSearchType);
        _item.setSearchType(_tmpSearchType);
        final String _tmpInvoice;
        _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
        _item.setInvoice(_tmpInvoice);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpCompanyName;
        _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpUserEmail;
        _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        _item.setUserEmail(_tmpUserEmail);
        final String _tmpReturnPeriod;
        _tmpReturnPeriod = _cursor.getString(_cursorIndexOfReturnPeriod);
        _item.setReturnPeriod(_tmpReturnPeriod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Used for this one call only, so the statement is released together with the cursor.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every field maps directly to an int or a String column.
    return Collections.emptyList();
  }
}
