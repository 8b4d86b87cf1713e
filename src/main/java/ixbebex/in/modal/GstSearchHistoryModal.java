/*
 * Holds one record with a public int id and eight strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes id followed by dateTime, gstin, date, companyId
 * and password, and the Parcel constructor reads them in that order. taxpayerDetails, filing_table
 * and userEmail are not written, so a copy rebuilt through CREATOR has them null.
 */
package ixbebex.in.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class GstSearchHistoryModal implements Parcelable {

    /**
     * Public as well as settable, so other code can change it directly without setId.
     */
    public int id;
   private String gstin,dateTime,password, taxpayerDetails, filing_table,companyId,userEmail,date;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getDate() {
        return date;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public String getFiling_table() {
        return filing_table;
    }

    public String getTaxpayerDetails() {
        return taxpayerDetails;
    }

    public void setFiling_table(String filing_table) {
        this.filing_table = filing_table;
    }

    public void setTaxpayerDetails(String taxpayerDetails) {
        this.taxpayerDetails = taxpayerDetails;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getGstin() {
        return gstin;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getId() {
        return id;
    }

    public GstSearchHistoryModal() {
    }
    /**
     * Order must match writeToParcel: the int first, then five strings; reordering one side alone
     * misassigns every later value.
     */
    public GstSearchHistoryModal(Parcel in) {
        id = in.readInt();
        dateTime = in.readString();
        gstin = in.readString();
        date     =in.readString();
        companyId = in.readString();
        password = in.readString();
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(dateTime);
        parcel.writeString(gstin);
        parcel.writeString(date);
        parcel.writeString(companyId);
        parcel.writeString(password);
    }
    /**
     * 0 declares that the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this field by name; newArray returns an array whose slots are all null.
     */
    public static final Creator<GstSearchHistoryModal> CREATOR = new Creator<GstSearchHistoryModal>() {
        @Override
        public GstSearchHistoryModal createFromParcel(Parcel in) {
            return new GstSearchHistoryModal(in);
        }

        @Override
        public GstSearchHistoryModal[] newArray(int size) {
            return new GstSearchHistoryModal[size];
        }
    };
}
