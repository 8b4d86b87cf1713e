/*
 * Declares the insert, listing and delete operations on the gst2amodal table. Room builds each
 * operation from the SQL given in its annotation.
 */
package ixbebex.in.database.gst2a;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ixbebex.in.modal.Gst2aModal;

import java.util.List;

@Dao
public interface Gst2aDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Gst2aModal gst2aModal);

    @Query("SELECT * FROM gst2amodal ORDER BY id ASC")
    LiveData<List<Gst2aModal>> getAllGst2A();

    @Query("SELECT * FROM gst2amodal WHERE user_email = :userEmail ORDER BY id DESC")
    List<Gst2aModal> getGstHistory(String userEmail);

    /**
     * Deletes rows whose date string compares below the given one.
     */
    @Query("DELETE FROM gst2amodal WHERE date < :date")
    void deleteRange(String date);
}
