/*
 * Keeps process-wide static state that any class can store and any other class can read: a return
 * table model, a GST type string, a trade name, GSTR-1 and GSTR-3 filing status lists and a
 * taxpayer model. Every field is public and static, so a setter and a direct assignment have the
 * same effect. Each value is null until something sets it, and afterwards holds the last value set
 * for as long as the process lives.
 */
package ixbebex.in.modal;

import java.util.List;

public class SharedClasses {

    public static ReturnTableModal returnTableModal;
    public static String gstTypePojo;
    public static List<ReturnTableModal.FilingStatus> gstr1Data;

    public static String getTradeName() {
        return tradeName;
    }

    public static void setTradeName(String tradeName) {
        SharedClasses.tradeName = tradeName;
    }

    public static String tradeName;
    public static List<ReturnTableModal.FilingStatus> gstr3Data;

    public static List<ReturnTableModal.FilingStatus> getGstr1Data() {
        return gstr1Data;
    }

    public static List<ReturnTableModal.FilingStatus> getGstr3Data() {
        return gstr3Data;
    }

    public static void setGstr1Data(List<ReturnTableModal.FilingStatus> gstr1Data) {
        SharedClasses.gstr1Data = gstr1Data;
    }

    public static void setGstr3Data(List<ReturnTableModal.FilingStatus> gstr3Data) {
        SharedClasses.gstr3Data = gstr3Data;
    }

    public static String getGstTypePojo() {
        return gstTypePojo;
    }

    public static void setGstTypePojo(String gstTypePojo) {
        SharedClasses.gstTypePojo = gstTypePojo;
    }


    public static void setReturnTableModal(ReturnTableModal returnTableModal) {
        SharedClasses.returnTableModal = returnTableModal;
    }

    public static ReturnTableModal getReturnTableModal() {
        return returnTableModal;
    }

    public static TaxpayerModal getTaxpayerModal() {
        return taxpayerModal;
    }

    public static void setTaxpayerModal(TaxpayerModal taxpayerModal) {
        SharedClasses.taxpayerModal = taxpayerModal;
    }

    public static TaxpayerModal taxpayerModal;
}
