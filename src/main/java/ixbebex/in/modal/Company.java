/*
 * Holds a company's id, name, GSTIN, password and user email as a mutable record that can be
 * passed between screens. writeToParcel flattens it, and CREATOR rebuilds it through the protected
 * Parcel constructor.
 */
package ixbebex.in.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company row of the signed-in user (table company), passed between screens as "company".
 */
public class Company implements Parcelable {
    private int id;
    private String companyName, gstin, password, userEmail;

    /**
     * Android finds this public static field by name when unparcelling; newArray lets it rebuild
     * typed arrays of Company.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Creator<Company>() {
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    /**
     * Leaves id at 0 and every string null until the setters fill them.
     */
    public Company() {
    }

    /**
     * A Parcel is read by position, in the order writeToParcel writes it: id, then companyName,
     * gstin, password, userEmail. A field added to one method but not the other shifts every later
     * value.
     */
    protected Company(Parcel in) {
        id = in.readInt();
        companyName = in.readString();
        gstin = in.readString();
        password = in.readString();
        userEmail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(companyName);
        parcel.writeString(gstin);
        parcel.writeString(password);
        parcel.writeString(userEmail);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
