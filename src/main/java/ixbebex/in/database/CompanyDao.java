/*
 * Declares the Room queries for the company table: a REPLACE insert, an update by primary key, the
 * companies of one user ordered by id, lookups by id or GSTIN, and delete by id. CompanyDao_Impl
 * runs each one synchronously on the calling thread.
 */
package ixbebex.in.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ixbebex.in.modal.Company;

import java.util.List;

@Dao
public interface CompanyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Company company);

    @Update
    void update(Company company);

    @Query("SELECT * FROM company WHERE userEmail = :userEmail ORDER BY id ASC")
    List<Company> getAllCompany(String userEmail);

    @Query("SELECT * FROM company WHERE id = :id")
    Company getCompany(int id);

    /**
     * If several rows share a GSTIN, only the first row the cursor returns is used.
     */
    @Query("SELECT * FROM company WHERE gstin = :gstin")
    Company getBygst(String gstin);

    @Query("DELETE FROM company WHERE id = :id")
    void deleteCompany(int id);
}
