/*
 * Declares the Room queries for gstsearch_history: a REPLACE insert, delete of rows older than a
 * date, an observed list of all rows oldest first, and one user's rows newest first.
 */
package ixbebex.in.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ixbebex.in.modal.GstSearchHistoryModal;

import java.util.List;

@Dao
public interface GstSearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GstSearchHistoryModal gstSearchHistory);

    /**
     * date is compared as TEXT, so rows are removed by string order of the stored date values.
     */
    @Query("DELETE FROM gstsearch_history WHERE date < :date")
    void deleteRange(String date);

    /**
     * Room re-runs this query and emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM gstsearch_history ORDER BY id ASC")
    LiveData<List<GstSearchHistoryModal>> getHistory();

    @Query("SELECT * FROM gstsearch_history WHERE  user_email = :userEmail ORDER BY id DESC")
    List<GstSearchHistoryModal> getGstHistory(String userEmail);
}
