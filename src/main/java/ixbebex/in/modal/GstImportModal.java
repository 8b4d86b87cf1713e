/*
 * Holds a supplier name, its gstin string and a validity flag supplied by the caller; nothing here
 * checks the flag against the gstin.
 */
package ixbebex.in.modal;

public class GstImportModal {

    String  supplierName,supplierGstin;
    boolean isVaidGst;

    /**
     * The gstin comes first and the name second, the reverse of the field declaration order.
     */
    public GstImportModal(String supplierGstin,String supplierName,boolean isVaidGst) {
        this.supplierGstin = supplierGstin;
        this.supplierName = supplierName;
        this.isVaidGst = isVaidGst;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public boolean isVaidGst() {
        return isVaidGst;
    }

    public void setSupplierGstin(String supplierGstin) {
        this.supplierGstin = supplierGstin;
    }

    public void setVaidGst(boolean vaidGst) {
        isVaidGst = vaidGst;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierGstin() {
        return supplierGstin;
    }
}
