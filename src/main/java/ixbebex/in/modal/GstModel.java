package ixbebex.in.modal;

/**
 * Reply of the GST lookup "search"; status_code "1" when the GSTIN was found.
 */
public class GstModel {
    /**
     * Gson fills these by field name; status_code is compared as text.
     */
    private String status_code, tradename, constitution, status, lastUpdateDate;

    public String getStatus_code() {
        return status_code;
    }

    public String getTradename() {
        return tradename;
    }

    public String getConstitution() {
        return constitution;
    }

    public String getStatus() {
        return status;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }
}
