/*
 * Models a user response with a status and message at the top, then Results holding a token, days
 * to expiry and an Output object with profile fields, device identifiers and a nested Statistics
 * block of usage counts. No field carries @SerializedName, so under name-based JSON mapping each
 * binds to a key spelled like the field. A missing key leaves its field null. Every value, counts
 * and dates included, is kept as a String.
 */
package ixbebex.in.modal;

public class UserPojo {

    private String status;

    private String message;

    private Results results;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public Results getResults ()
    {
        return results;
    }

    public void setResults (Results results)
    {
        this.results = results;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    /**
     * Prints message, results and status, with results rendered through Results.toString, which in
     * turn includes Output.toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [message = "+message+", results = "+results+", status = "+status+"]";
    }

    /**
     * Nested level of the response holding output, expiryInDays and token.
     */
    public class Results
    {
        public Output getOutput() {
            return output;
        }

        public void setOutput(Output output) {
            this.output = output;
        }

        private Output output;

        /**
         * Kept as text, so a caller that needs a number must parse it, for example with
         * Integer.parseInt, and handle a null or non-numeric value.
         */
        private String expiryInDays;

        private String token;

        public String getExpiryInDays ()
        {
            return expiryInDays;
        }

        public void setExpiryInDays (String expiryInDays)
        {
            this.expiryInDays = expiryInDays;
        }

        /**
         * The token has a getter but no setter, so only reflection-based mapping of the "token"
         * key or code inside this class can fill it.
         */
        public String getToken ()
        {
            return token;
        }

        /**
         * Leaves the token out of the printed text and shows only output and expiryInDays.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [output = "+output+", expiryInDays = "+expiryInDays+"]";
        }
    }

    /**
     * Profile section of the response. version, proUser and mobileNumber are public fields, so
     * code can read or change them without the accessors.
     */
    public class Output
    {
        private String created_at;
        public String version;

        public String proUser;

        private String expiryDate;
        private Statistics statistics;

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String mExpiryDate) {
            expiryDate = mExpiryDate;
        }

        private String city;

        public String mobileNumber;

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        private String street;

        private String userEmail;

        /**
         * "_id" and "id" are separate JSON keys bound to separate fields, each with its own
         * accessor pair.
         */
        private String _id;

        private String id;
        private String state;

        private String gstin;

        private String deviceId;
private String pincode;
        public String getPincode() {
            return pincode;
        }

        public String getProUser() {
            return proUser;
        }

        public void setProUser(String proUser) {
            this.proUser = proUser;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getCity ()
        {
            return city;
        }

        public void setCity (String city)
        {
            this.city = city;
        }

        public String getStreet ()
        {
            return street;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setStreet (String street)
        {
            this.street = street;
        }

        public String getCreated_at ()
        {
            return created_at;
        }

        public void setCreated_at (String created_at)
        {
            this.created_at = created_at;
        }

        public String getUserEmail ()
        {
            return userEmail;
        }

        public void setUserEmail (String userEmail)
        {
            this.userEmail = userEmail;
        }

        public String get_id ()
        {
            return _id;
        }

        public void set_id (String _id)
        {
            this._id = _id;
        }

        public String getId ()
        {
            return id;
        }

        public void setId (String id)
        {
            this.id = id;
        }

        public String getState ()
        {
            return state;
        }

        public void setState (String state)
        {
            this.state = state;
        }

        public String getGstin ()
        {
            return gstin;
        }

        public void setGstin (String gstin)
        {
            this.gstin = gstin;
        }

        public String getDeviceId ()
        {
            return deviceId;
        }

        public void setDeviceId (String deviceId)
        {
            this.deviceId = deviceId;
        }

        public void setStatistics(Statistics statistics) {
            this.statistics = statistics;
        }

        public Statistics getStatistics() {
            return statistics;
        }

        /**
         * Only a getter exists, so deviceToken, like the token in Results, is filled only by
         * reflection-based mapping of the "deviceToken" key.
         */
        public String getDeviceToken() {
            return deviceToken;
        }

        private String deviceToken;

        /**
         * The printed text omits version, proUser, mobileNumber, statistics and deviceToken.
         */
        @Override
        public String toString()
        {
            return "ClassPojo [expiryDate = "+expiryDate+", pincode = "+pincode+", city = "+city+", street = "+street+", created_at = "+created_at+", userEmail = "+userEmail+", _id = "+_id+", id = "+id+", state = "+state+", gstin = "+gstin+", deviceId = "+deviceId+"]";
        }

        /**
         * Usage counters read from the "statistics" key, each stored as a String exactly as it
         * arrives. A count absent from the JSON stays null rather than becoming zero.
         */
        public class Statistics
        {
            private String companiesCount;
            private String taxpayerSearchCount;

            public String getCompaniesCount() {
                return companiesCount;
            }

            public void setCompaniesCount(String companiesCount) {
                this.companiesCount = companiesCount;
            }

            public String getTaxpayerSearchCount() {
                return taxpayerSearchCount;
            }

            public void setTaxpayerSearchCount(String taxpayerSearchCount) {
                this.taxpayerSearchCount = taxpayerSearchCount;
            }

            public String getInvoicesSearchCount() {
                return invoicesSearchCount;
            }

            public void setInvoicesSearchCount(String invoicesSearchCount) {
                this.invoicesSearchCount = invoicesSearchCount;
            }

            public String getSuppliersCount() {
                return suppliersCount;
            }

            public void setSuppliersCount(String suppliersCount) {
                this.suppliersCount = suppliersCount;
            }

            private String invoicesSearchCount;
            private String suppliersCount;

            @Override
            public String toString() {
                return "ClassPojo [companiesCount = " + companiesCount + ", taxpayerSearchCount = " + taxpayerSearchCount + ", invoicesSearchCount = " + invoicesSearchCount + ", suppliersCount = " + suppliersCount + "]";
            }
        }
    }



}
