/*
 * Lifecycle-aware view model that passes company, supplier, GST history, search history and
 * statistics operations to one GstRepo built from the Application. Each method is a single
 * delegating call, and read methods return the repository's lists or objects directly rather than
 * wrapping them in LiveData. The two MutableLiveData fields are public holders that callers set
 * and observe themselves.
 */
package ixbebex.in.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ixbebex.in.modal.Company;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.Supplier;
import ixbebex.in.repo.GstRepo;

import java.util.List;

public class GstViewModel extends AndroidViewModel {

    /**
     * Built from the Application context rather than an Activity, so holding it does not tie the
     * repository to a single screen.
     */
    private final GstRepo mRepository;
    /**
     * Starts with no value; nothing in this class posts to it.
     */
    public MutableLiveData<Company> companyLiveData = new MutableLiveData<>();
    public MutableLiveData<Supplier> supplierLiveData = new MutableLiveData<>();

    public GstViewModel(@NonNull Application application) {
        super(application);
        mRepository = new GstRepo(application);
    }

    public void insertCompany(Company company) {
        mRepository.insertCompany(company);
    }

    /**
     * The owning company is passed as a separate id instead of being read from the Supplier
     * object.
     */
    public void insertSupplier(int companyId, Supplier supplier) {
        mRepository.insertSupplier(companyId, supplier);
    }

    public void insertGst2aHistory(Gst2aModal gst2aModal) {
        mRepository.insertGstHistory(gst2aModal);
    }

    public List<Gst2aModal> getGstHistory() {
        return mRepository.getGstHistory();
    }

    public List<Company> getCompanies() {
        return mRepository.getCompanies();
    }


    public Company getCompany(int companyId) {
        return mRepository.getCompany(companyId);
    }

    /**
     * Filters suppliers by the given company id, the same key used by insertSupplier.
     */
    public List<Supplier> getSuppliers(int company_id) {
        return mRepository.getSuppliers(company_id);
    }

    public void insertSearchHistory(GstSearchHistoryModal gstSearchHistoryModal) {
        mRepository.insertHistory(gstSearchHistoryModal);
    }

    public List<GstSearchHistoryModal> getSearchHistory() {
        return mRepository.getSearchHistory();
    }

    /**
     * Uses the same repository insert as insertCompany, so an update depends on how that insert
     * treats a company that already exists.
     */
    public void updateCompanty(Company company) {
        mRepository.insertCompany(company);
    }

    public Company getCompanyByGstn(String gstn) {
        return mRepository.getCompanyByGstn(gstn);
    }

    /**
     * Deletes by id, whereas deleteSupplier passes the whole Supplier object.
     */
    public void deleteCompany(int company_id) {
        mRepository.deleteCompany(company_id);
    }

    public void deleteSupplier(Supplier supplier) {
        mRepository.deleteSupplier(supplier);
    }

    public void insertStatistics(StatisticsDbModal statisticsDbModal) {
        mRepository.insertStatistics(statisticsDbModal);
    }

    /**
     * Takes no arguments; the repository chooses which statistics record and counter it changes.
     */
    public void updateInvoiceSearchStatistics() {
        mRepository.updateInvoiceSearchStatistics();
    }

    public void updateGsinSearchStatistics() {
        mRepository.updateGsinSearchStatistics();
    }

    public StatisticsDbModal getStatisticsUser() {
        return mRepository.getStatisticsUser();
    }


}
