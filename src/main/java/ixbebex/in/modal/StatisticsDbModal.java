/*
 * Carries one statistics row (an id, a mail id, a date string and two search counters) and
 * implements Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel and
 * the Parcel constructor are a matched pair that must change together.
 */
package ixbebex.in.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsDbModal  implements Parcelable {
    public int id;
    private String date;
    private String mailId;

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel through the Parcel
     * constructor and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<StatisticsDbModal> CREATOR = new Creator<StatisticsDbModal>() {
        public StatisticsDbModal createFromParcel(Parcel parcel) {
            return new StatisticsDbModal(parcel);
        }

        public StatisticsDbModal[] newArray(int size) {
            return new StatisticsDbModal[size];
        }
    };

    private int inviceSearchCount;
    private int gstinSearchCount;

    public StatisticsDbModal(){

    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInviceSearchCount() {
        return this.inviceSearchCount;
    }

    public int getGstinSearchCount() {
        return this.gstinSearchCount;
    }

    public void setGstinSearchCount(int gstinSearchCount) {
        this.gstinSearchCount = gstinSearchCount;
    }

    public void setInviceSearchCount(int inviceSearchCount) {
        this.inviceSearchCount = inviceSearchCount;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: int id, mail id, date, then the
     * two int counts. Reordering, adding or removing a field on one side only would shift every
     * later read and yield wrong values.
     */
    public StatisticsDbModal(Parcel parcel) {

        this.id = parcel.readInt();
        this.mailId = parcel.readString();
        this.date = parcel.readString();
        this.inviceSearchCount = parcel.readInt();
        this.gstinSearchCount = parcel.readInt();

    }

    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeInt(this.id);
        parcel.writeString(this.mailId);
        parcel.writeString(this.date);
        parcel.writeInt(this.inviceSearchCount);
        parcel.writeInt(this.gstinSearchCount);
    }

    /**
     * Zero declares that the parcelled data carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
