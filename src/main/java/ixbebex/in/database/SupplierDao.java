/*
 * Declares Room access to the supplier table, keyed by supplier id and comapny_id. Rows are
 * written with replace-on-conflict and removed all at once, per company or singly within a
 * company. They are read either once per company or as a LiveData of every supplier, highest id
 * first.
 */
package ixbebex.in.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ixbebex.in.modal.Supplier;

import java.util.List;

@Dao
public interface SupplierDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Supplier supplier);

    @Query("DELETE FROM supplier")
    void deleteAll();

    /**
     * Both id and comapny_id must match, so a supplier with this id under another company is left
     * untouched.
     */
    @Query("DELETE FROM supplier WHERE id = :id AND comapny_id = :cid")
    void deleteSupplier( int id, int cid);

    @Query("DELETE FROM supplier WHERE comapny_id = :id")
    void deleteSupplierByCompanyId(int id);

    @Query("SELECT * FROM supplier WHERE comapny_id = :id ORDER BY id ASC")
    List<Supplier> getAllSupplier( int id);

    @Query("SELECT * FROM supplier ORDER BY id DESC")
    LiveData<List<Supplier>> getAllSuppliers();
}
