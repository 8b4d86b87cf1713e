/*
 * Holds one record of ints and strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes ten values in a fixed order, and the Parcel constructor reads
 * them back in that same order; CREATOR hands each incoming Parcel to that constructor. id and
 * userEmail are not written, so a copy rebuilt from a Parcel has id 0 and userEmail null.
 */
package ixbebex.in.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class Gst2aModal implements Parcelable {


    private int id,companyId;
    private String supplierName, gstin,dateTime,searchType,userEmail,yearMonth,invoice,companyName,date,returnPeriod;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReturnPeriod() {
        return returnPeriod;
    }

    public void setReturnPeriod(String returnPeriod) {
        this.returnPeriod = returnPeriod;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Reads must mirror writeToParcel exactly: nine strings and one int, with companyId as the
     * seventh value. Moving, adding or removing a read here without the matching write shifts
     * every later field or fails on the int.
     */
    public Gst2aModal(Parcel in) {
        gstin = in.readString();
        dateTime = in.readString();
        supplierName = in.readString();
        yearMonth = in.readString();
        searchType = in.readString();
        invoice = in.readString();
        companyId = in.readInt();
        companyName = in.readString();
        date = in.readString();
        returnPeriod = in.readString();

    }

    /**
     * Leaves every field at its default: 0 for the two ints and null for the strings.
     */
    public Gst2aModal() {

    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<Gst2aModal> CREATOR = new Creator<Gst2aModal>() {
        @Override
        public Gst2aModal createFromParcel(Parcel in) {
            return new Gst2aModal(in);
        }

        @Override
        public Gst2aModal[] newArray(int size) {
            return new Gst2aModal[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGstin() {
        return gstin;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getYearMonth() {
        return yearMonth;
    }


    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }


    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    /**
     * 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used; the write order below defines the parcel layout read back
     * by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gstin);
        parcel.writeString(dateTime);
        parcel.writeString(supplierName);
        parcel.writeString(yearMonth);
        parcel.writeString(searchType);
        parcel.writeString(invoice);
        parcel.writeInt(companyId);
        parcel.writeString(companyName);
        parcel.writeString(date);
        parcel.writeString(returnPeriod);
    }
}
