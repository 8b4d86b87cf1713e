/*
 * Implements CompanyDao over a RoomDatabase with prepared SQL. The constructor builds an insertion
 * adapter, an update adapter and a shared delete statement, and both adapters fill their
 * parameters through __bind. The read methods bind their argument and pass the query to __query,
 * which turns cursor rows into Company objects. Each write runs in its own transaction and is
 * committed only if the statement returns without throwing.
 */
package ixbebex.in.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ixbebex.in.modal.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Hand-written in the shape of Room 2.4.2's generated code (no annotation processor). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  // Database that every statement runs on and whose transactions the write methods open and close.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  private final EntityDeletionOrUpdateAdapter<Company> __updateAdapterOfCompany;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCompany;

  public CompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id: a
        // new Company with id 0 gets a fresh id, while a Company with id 5 replaces row 5 because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `company` (`id`,`companyName`,`gstin`,`password`,`userEmail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 5 carry the new values and parameter 6 the id in the WHERE clause, so
        // the row whose id equals the object's id is rewritten; if no row matches, nothing changes
        // and no error is raised.
        return "UPDATE OR ABORT `company` SET `id` = ?,`companyName` = ?,`gstin` = ?,`password` = ?,`userEmail` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company value) {
        __bind(stmt, value);
        // Added after __bind because the WHERE parameter comes after the five SET values.
        stmt.bindLong(6, value.getId());
      }
    };
    // One compiled DELETE statement is shared across calls; deleteCompany takes it with acquire
    // and hands it back with release.
    this.__preparedStmtOfDeleteCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM company WHERE id = ?";
      }
    };
  }

  // Fills parameters 1 to 5 in the column order of both the INSERT and the UPDATE lists; changing
  // the order here without changing that SQL would put values in the wrong columns.
  private static void __bind(SupportSQLiteStatement stmt, Company value) {
    stmt.bindLong(1, value.getId());
    __bindString(stmt, 2, value.getCompanyName());
    __bindString(stmt, 3, value.getGstin());
    __bindString(stmt, 4, value.getPassword());
    __bindString(stmt, 5, value.getUserEmail());
  }

  // Null strings go through bindNull, because bindString does not accept null.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(company);
      // Marks the transaction as successful only after the insert returns; if the insert throws,
      // this is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCompany(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts; the release in finally
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompany.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompany.release(_stmt);
    }
  }

  @Override
  public List<Company> getAllCompany(final String userEmail) {
    final String _sql = "SELECT * FROM company WHERE userEmail = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null email binds SQL NULL, and "userEmail = NULL" matches no row in SQL, so the result is
    // an empty list.
    if (userEmail == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userEmail);
    }
    // firstOnly is false, so every matching row is read, in ascending id order.
    return __query(_statement, false);
  }

  @Override
  public Company getCompany(final int id) {
    final String _sql = "SELECT * FROM company WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<Company> _result = __query(_statement, true);
    // Returns null when no row has this id; id is the primary key, so at most one row can match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public Company getBygst(final String gstin) {
    final String _sql = "SELECT * FROM company WHERE gstin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (gstin == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, gstin);
    }
    final List<Company> _result = __query(_statement, true);
    // Returns null when no company has this GSTIN.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /** Runs the query on the calling thread; with firstOnly it reads at most one row. */
  private List<Company> __query(RoomSQLiteQuery _statement, boolean firstOnly) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in SELECT * does not matter; a missing column
      // makes this call throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      // The cursor's row count sizes the list, so the list does not grow while rows are added.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Company _item = new Company();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
        _item.setGstin(_cursor.getString(_cursorIndexOfGstin));
        _item.setPassword(_cursor.getString(_cursorIndexOfPassword));
        _item.setUserEmail(_cursor.getString(_cursorIndexOfUserEmail));
        _result.add(_item);
        // Single-row getters pass true, so reading stops after the first row.
        if (firstOnly) {
          break;
        }
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released to Room's pool even if mapping throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to int or String;
  // IxbeBexDatabase_Impl collects this list for each DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
