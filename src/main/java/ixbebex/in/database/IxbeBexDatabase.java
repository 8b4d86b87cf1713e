/*
 * Declares the Room database with five entity tables at schema version 1 and hands out one shared
 * instance. A single-thread executor is kept for writes. The DAO getters are abstract and are
 * implemented in IxbeBexDatabase_Impl.
 */
package ixbebex.in.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ixbebex.in.database.gst2a.Gst2aDao;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.Supplier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database. Room.databaseBuilder finds IxbeBexDatabase_Impl by name; it is written
 * by hand like the *_Dao_Impl classes.
 */
@Database(entities = {Company.class, Supplier.class, Gst2aModal.class, StatisticsDbModal.class, GstSearchHistoryModal.class}, version = 1, exportSchema = false)
public abstract class IxbeBexDatabase extends RoomDatabase {
    // volatile, so a thread that sees a non-null value also sees a fully built database under the
    // double-checked lock below.
    private static volatile IxbeBexDatabase INSTANCE;
    // A single thread, so writes submitted here run one at a time in submission order.
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract CompanyDao companyDao();

    public abstract Gst2aDao gst2aDao();

    public abstract SupplierDao supplierDao();

    public abstract StatisticsDao statisticsDao();

    public abstract GstSearchHistoryDao gstSearchHistoryDao();

    public static IxbeBexDatabase getDatabase(Application application) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building a database.
        if (INSTANCE == null) {
            synchronized (IxbeBexDatabase.class) {
                if (INSTANCE == null) {
                    // Built from the Application context, so the database does not keep any
                    // Activity alive.
                    INSTANCE = Room.databaseBuilder(application, IxbeBexDatabase.class, "ixbebex_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
