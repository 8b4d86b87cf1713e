/*
 * Holds sixteen strings describing one invoice and lets Android pass it between components as a
 * Parcelable. writeToParcel writes all sixteen fields and the Parcel constructor reads them back
 * in the same fixed order, so a rebuilt copy carries every value. getInvoiceMonth derives a key
 * from InvoiceDate; the other getters return fields unchanged, and there are no setters.
 */
package ixbebex.in.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoicesArray implements Parcelable {
    String InvoiceNo,InvoiceDate,InvoiceType,PlaceOfSupply,SupplyattractReverseCharge,ApplicablePercentage,Taxperiodinwhichamended,CentralTax,AmendmentType,TotalInvoiceValue,
            TotalTaxableValue,IntegratedTax,StateTax,CESS,revisedInvoiceDate,revisedInvoiceNumber;

    /**
     * Parameter order differs from both the field declaration and the parcel order: the revised
     * number and revised date come first, then invoiceNo through CESS, with
     * Taxperiodinwhichamended and AmendmentType last. Since every parameter is a String, swapping
     * two arguments still compiles.
     */
    public InvoicesArray(String revisedInvoiceNumber,String revisedInvoiceDate, String invoiceNo, String invoiceDate, String invoiceType, String placeOfSupply, String supplyAttractReverseCharge, String applicablePercentage, String totalInvoiceValue,String totalTaxableValue, String integratedTax, String centralTax, String stateTax, String CESS, String Taxperiodinwhichamended,String AmendmentType) {
        InvoiceNo = invoiceNo;
        InvoiceDate = invoiceDate;
        InvoiceType = invoiceType;
        PlaceOfSupply = placeOfSupply;
        SupplyattractReverseCharge = supplyAttractReverseCharge;
        ApplicablePercentage = applicablePercentage;
        TotalInvoiceValue = totalInvoiceValue;
        TotalTaxableValue = totalTaxableValue;
        IntegratedTax = integratedTax;
        CentralTax = centralTax;
        StateTax = stateTax;
        this.CESS = CESS;
        this.Taxperiodinwhichamended = Taxperiodinwhichamended;
        this.AmendmentType = AmendmentType;
        this.revisedInvoiceNumber = revisedInvoiceNumber;
        this.revisedInvoiceDate = revisedInvoiceDate;

    }
    /**
     * Reads must follow writeToParcel one for one; here TotalInvoiceValue is read fifth, before
     * SupplyattractReverseCharge, and revisedInvoiceDate precedes revisedInvoiceNumber.
     */
    public InvoicesArray(Parcel in) {
        InvoiceNo= in.readString();
        InvoiceDate  = in.readString();
        InvoiceType   = in.readString();
        PlaceOfSupply     =in.readString();
        TotalInvoiceValue = in.readString();
        SupplyattractReverseCharge = in.readString();
        ApplicablePercentage = in.readString();
        TotalTaxableValue = in.readString();
        IntegratedTax = in.readString();
        CentralTax = in.readString();
        StateTax = in.readString();
        CESS = in.readString();
        Taxperiodinwhichamended = in.readString();
        AmendmentType=in.readString();
        revisedInvoiceDate=in.readString();
        revisedInvoiceNumber=in.readString();
    }
    /**
     * Splits InvoiceDate on "-" and joins parts 1 and 2, so "dd-mm-yyyy" gives "mmyyyy"; parts
     * past index 2 are dropped. A date with fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a null date throws NullPointerException.
     */
    public String getInvoiceMonth(){
        return getInvoiceDate().split("-")[1]+getInvoiceDate().split("-")[2];
    }

    public String getRevisedInvoiceDate() {
        return revisedInvoiceDate;
    }

    public String getRevisedInvoiceNumber() {
        return revisedInvoiceNumber;
    }

    public String getIntegratedTax() {
        return IntegratedTax;
    }

    public String getStateTax() {
        return StateTax;
    }
    public String getCentralTax() {
        return CentralTax;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }
    public String getAmendmentType() {
        return AmendmentType;
    }
    public String getApplicablePercentage() {
        return ApplicablePercentage;
    }
    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public String getCESS() {
        return CESS;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public String getPlaceOfSupply() {
        return PlaceOfSupply;
    }

    public String getSupplyattractReverseCharge() {
        return SupplyattractReverseCharge;
    }

    public String getTaxperiodinwhichamended() {
        return Taxperiodinwhichamended;
    }

    public String getTotalInvoiceValue() {
        return TotalInvoiceValue;
    }

    public String getTotalTaxableValue() {
        return TotalTaxableValue;
    }

    /**
     * 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(InvoiceNo);
        parcel.writeString(InvoiceDate);
        parcel.writeString(InvoiceType);
        parcel.writeString(PlaceOfSupply);
        parcel.writeString(TotalInvoiceValue);
        parcel.writeString(SupplyattractReverseCharge);
        parcel.writeString(ApplicablePercentage);
        parcel.writeString(TotalTaxableValue);
        parcel.writeString(IntegratedTax);
        parcel.writeString(CentralTax);
        parcel.writeString(StateTax);
        parcel.writeString(CESS);
        parcel.writeString(Taxperiodinwhichamended);
        parcel.writeString(AmendmentType);
        parcel.writeString(revisedInvoiceDate);
        parcel.writeString(revisedInvoiceNumber);
    }
    /**
     * Android finds CREATOR by name; newArray leaves every slot null.
     */
    public static final Creator<InvoicesArray> CREATOR = new Creator<InvoicesArray>() {
        @Override
        public InvoicesArray createFromParcel(Parcel in) {
            return new InvoicesArray(in);
        }
        @Override
        public InvoicesArray[] newArray(int size) {
            return new InvoicesArray[size];
        }
    };
}
