/*
 * A mutable supplier record holding an id, a name, a GSTIN and companyId, the id of the company it
 * belongs to. Callers build and read it field by field through plain getters and setters.
 */
package ixbebex.in.modal;

/**
 * A supplier row (table supplier) of one company.
 */
public class Supplier {
    /**
     * id and companyId default to 0 until set; the strings default to null.
     */
    private int id;
    private String supplierName, gstin;
    private int companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
