/*
 * Reads and writes supplier rows through Room, mapping each row to and from a Supplier with its
 * id, supplierName, gstin and companyId. Every write runs in its own transaction. A write uses
 * either the insertion adapter or one of three reusable delete statements, all built once in the
 * constructor and shared across calls. getAllSupplier queries once on the calling thread.
 * getAllSuppliers returns LiveData that reruns its query whenever the supplier table changes.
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

import ixbebex.in.modal.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupplierDao_Impl implements SupplierDao {
  // Every statement, transaction and query here runs on this database, which also supplies the
  // invalidation tracker behind getAllSuppliers.
  private final RoomDatabase __db;

  // Writes a Supplier with INSERT OR REPLACE, so a row whose key already exists is replaced
  // instead of failing the insert.
  private final EntityInsertionAdapter<Supplier> __insertionAdapterOfSupplier;

  // Each of these statements compiles its delete once and is handed out through acquire and
  // release, so repeated calls reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSupplier;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSupplierByCompanyId;

  public SupplierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupplier = new EntityInsertionAdapter<Supplier>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, leaving the key for the database to assign, while any
        // other id replaces the row with that key; e.g. id 0 adds a new row and id 7 overwrites
        // row 7.
        return "INSERT OR REPLACE INTO `supplier` (`id`,`supplierName`,`gstin`,`companyId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Supplier value) {
        // Parameter indexes follow the column list of the INSERT: 1 id, 2 supplierName, 3 gstin, 4
        // companyId; a null String binds SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getSupplierName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupplierName());
        }
        if (value.getGstin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGstin());
        }
        stmt.bindLong(4, value.getCompanyId());
      }
    };
    this.__preparedStmtOfDeleteSupplier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both id and companyId must match, so an id that belongs to another company deletes
        // nothing.
        final String _query = "DELETE FROM supplier where id= ? and companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supplier";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSupplierByCompanyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supplier WHERE companyId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Supplier modal) {
    // Throws if called inside a suspending transaction. The transaction commits only when the
    // insert returns without throwing; otherwise endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSupplier.insert(modal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSupplier(int id, int companyId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts, and release in the finally block hands
    // the statement back even when the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupplier.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSupplier.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes the rows of every company, not just one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteSupplierByCompanyId(int companyId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute, release order as deleteSupplier, but with companyId as the only
    // argument, so every supplier of that company goes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSupplierByCompanyId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSupplierByCompanyId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Supplier>> getAllSuppliers() {
    // Newest id first, across all companies. Unlike getAllSupplier, this query has no company
    // filter.
    final String _sql = "SELECT * FROM supplier ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the Callable whenever the supplier table is written; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"supplier"}, false, new Callable<List<Supplier>>() {
      @Override
      public List<Supplier> call() throws Exception {
        // Runs again on each refresh with the same statement, which is why the statement is not
        // released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * columns does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
          final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Supplier> _result = new ArrayList<Supplier>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Supplier _item;
            _item = new Supplier();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpSupplierName;
            _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            _item.setSupplierName(_tmpSupplierName);
            final String _tmpGstin;
            _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
            _item.setGstin(_tmpGstin);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must outlive every refresh of the LiveData, so it is released only when
        // the Callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<Supplier> getAllSupplier(int companyid) {
    // Oldest id first within one company, so suppliers come in the order they were added.
    final String _sql = "SELECT * FROM supplier WHERE companyId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyid);
    // Blocking read on the caller's thread; a company with no suppliers gives an empty list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfGstin = CursorUtil.getColumnIndexOrThrow(_cursor, "gstin");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final List<Supplier> _result = new ArrayList<Supplier>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Supplier _item;
        _item = new Supplier();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSupplierName;
        _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        _item.setSupplierName(_tmpSupplierName);
        final String _tmpGstin;
        _tmpGstin = _cursor.getString(_cursorIndexOfGstin);
        _item.setGstin(_tmpGstin);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves one call only, so it is released together with the cursor.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
