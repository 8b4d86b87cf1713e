/*
 * Declares Room access to the statistics table, with one row per email: rows are written with
 * replace-on-conflict, per-email counters are raised in place, and rows are read as an observable
 * list or one at a time by email.
 */
package ixbebex.in.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ixbebex.in.modal.StatisticsDbModal;

import java.util.List;

@Dao
public interface StatisticsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StatisticsDbModal statisticsDbModal);

    /**
     * Adds one only on rows whose gmail matches; when no row matches nothing changes, so a row
     * must be inserted before its count can grow.
     */
    @Query("UPDATE statistics SET invice_search_count = invice_search_count + 1  WHERE gmail = :mail ")
    void updateInvoice(String mail);

    @Query("UPDATE statistics SET gstin_search = gstin_search + 1  WHERE gmail = :mail ")
    void updateTaxpayer(String mail);

    @Query("SELECT * FROM statistics ORDER BY id ASC")
    LiveData<List<StatisticsDbModal>> getStatistics();

    /**
     * Gives back one matching row, or null when none matches.
     */
    @Query("SELECT * FROM statistics WHERE  gmail = :mail ")
    StatisticsDbModal getStatisticsList( String mail);

}
