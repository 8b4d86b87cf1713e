/*
 * Gives the app one place to read and write the current user's companies, suppliers, GST return
 * records, search history and usage statistics, each held by its own DAO from one shared database.
 * Inserts and updates are handed to the database's write executor and return at once, while reads
 * and deletions run on the calling thread and return their results directly. Most rows are stamped
 * with, and most lists filtered by, the email of the user held by SessionLogin, so a user must be
 * logged in before those calls.
 */
package ixbebex.in.repo;

import android.app.Application;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.database.CompanyDao;
import ixbebex.in.database.IxbeBexDatabase;
import ixbebex.in.database.GstSearchHistoryDao;
import ixbebex.in.database.StatisticsDao;
import ixbebex.in.database.SupplierDao;
import ixbebex.in.database.gst2a.Gst2aDao;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.Supplier;

import java.util.List;

public class GstRepo {
    private final CompanyDao companyDao;
    private final Gst2aDao gst2aDao;
    private final SupplierDao supplierDao;
    private final GstSearchHistoryDao searchHistoryDao;
    private final StatisticsDao statisticsDao;

    public GstRepo(Application application) {
        IxbeBexDatabase ixbeBexDatabase = IxbeBexDatabase.getDatabase(application);
        companyDao = ixbeBexDatabase.companyDao();
        gst2aDao = ixbeBexDatabase.gst2aDao();
        supplierDao = ixbeBexDatabase.supplierDao();
        statisticsDao = ixbeBexDatabase.statisticsDao();
        searchHistoryDao = ixbeBexDatabase.gstSearchHistoryDao();
    }

    public void insertCompany(Company company) {
        // Runs on the shared write executor, so the call returns before the row exists; only a
        // getCompanies() queued on that executor after it is sure to see it.
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> {
            // The email is read when the task runs, not when insertCompany is called, so a session
            // change in between stamps the row with the later user.
            company.setUserEmail(SessionLogin.getUser().getEmail());
            companyDao.insert(company);
        });

    }

    public void updateCompany(Company company) {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> companyDao.update(company));
    }

    public void insertGstHistory(Gst2aModal gst2aModals) {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> {
            // As with companies, the owner email is taken at execution time on the executor
            // thread.
            gst2aModals.setUserEmail(SessionLogin.getUser().getEmail());
            gst2aDao.insert(gst2aModals);
        });

    }

    public void insertSupplier(int companyId, Supplier supplier) {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> {
            // Overwrites any company id already on the supplier, tying it to the company passed
            // in.
            supplier.setCompanyId(companyId);
            supplierDao.insert(supplier);
        });

    }

    public void insertStatistics(StatisticsDbModal statisticsDbModal) {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> statisticsDao.insert(statisticsDbModal));
    }

    public void updateInvoiceSearchStatistics() {
        // Only the statistics row keyed by the current user's email is touched.
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> statisticsDao.updateInvoice(SessionLogin.getUser().getEmail()));
    }

    /**
     * Runs on the caller's thread, unlike the statistics writes, which may still be queued.
     */
    public StatisticsDbModal getStatisticsUser() {
        return statisticsDao.getStatisticsList(SessionLogin.getUser().getEmail());
    }

    public void updateGsinSearchStatistics() {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> statisticsDao.updateTaxpayer(SessionLogin.getUser().getEmail()));
    }

    public List<Company> getCompanies() {
        return companyDao.getAllCompany(SessionLogin.getUser().getEmail());
    }

    public List<Gst2aModal> getGstHistory() {
        return gst2aDao.getGstHistory(SessionLogin.getUser().getEmail());
    }

    /**
     * Looks up by id alone, with no filter on the current user.
     */
    public Company getCompany(int companyId) {
        return companyDao.getCompany(companyId);
    }

    public List<Supplier> getSuppliers(int companyId) {
        return supplierDao.getAllSupplier(companyId);
    }

    public List<GstSearchHistoryModal> getSearchHistory() {
        return searchHistoryDao.getGstHistory(SessionLogin.getUser().getEmail());
    }

    public void insertHistory(GstSearchHistoryModal gstSearchHistoryModal) {
        IxbeBexDatabase.databaseWriteExecutor.execute(() -> {
            gstSearchHistoryModal.setUserEmail(SessionLogin.getUser().getEmail());
            searchHistoryDao.insert(gstSearchHistoryModal);
        });
    }

    /**
     * Matches on GSTIN alone, so it can find another user's company.
     */
    public Company getCompanyByGstn(String gstin) {
        return companyDao.getBygst(gstin);
    }

    /**
     * Both deletes run on the caller's thread: the company row first, then every supplier carrying
     * its id.
     */
    public void deleteCompany(int companyId) {
        companyDao.deleteCompany(companyId);
        supplierDao.deleteSupplierByCompanyId(companyId);
    }

    public void deleteSupplier(Supplier selectedSupplier) {
        // A supplier is removed only when both its id and its company id match.
        supplierDao.deleteSupplier(selectedSupplier.getId(), selectedSupplier.getCompanyId());
    }
}
