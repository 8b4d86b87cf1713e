/*
 * Models a supplier search result that Gson fills from JSON: registration details, office lists,
 * an address array and arrays of return filing rows for GSTR-1, GSTR-3B, GSTR-9 and GSTR-9C.
 * Fields with @SerializedName bind to readable keys containing spaces, while the unannotated
 * fields bind to keys spelled like their own names. Each filing row holds status, financial year,
 * tax period and filing date strings, and the GSTR-1 row type also derives a return period and a
 * month from its filing date. Callers read everything through getters, and any key absent from the
 * JSON leaves its field null.
 */
package ixbebex.in.modal;

import com.google.gson.annotations.SerializedName;

public class SuppierSearchPojo {

    /**
     * The key keeps its trailing space, and the status key below has two spaces before "Status";
     * Gson matches keys exactly, so the JSON must carry them the same way.
     */
    @SerializedName("Taxpayer Type ")
    private String TaxpayerType;
    @SerializedName("Date of Registration")
    private String DateofRegistration;
    @SerializedName("GSTIN / UIN  Status")
    private String GSTINUINStatus;
    @SerializedName("Annual Aggregate Turnover")
    private String AnnualAggregateTurnover;
    /**
     * This key has no space, unlike the "Compliance Rating" key in SearchedTaxpayerModel, so the
     * two models read the rating from differently spelled JSON keys.
     */
    @SerializedName("ComplianceRating")
    private String ComplianceRating;
    @SerializedName("Constitution of Business")
    private String ConstitutionofBusiness;
    /**
     * Office entries arrive as JSON arrays of strings and are kept as arrays; the field is null
     * when the key is absent.
     */
    @SerializedName("Administrative Office")
    private String[] AdministrativeOffice;
    @SerializedName("Other Office")
    private String[] OtherOffice;
    @SerializedName("Effective Date of Cancellation")
    private String EffectiveDateofCancellation;
    private FilingdetailsforGSTR1[] FilingdetailsforGSTR1;
    private FilingdetailsforGSTR9C[] FilingdetailsforGSTR9C;
    private FilingdetailsforGSTR9[] FilingdetailsforGSTR9;
    /**
     * The GSTR-3B array uses FilingdetailsforGSTR1 as its element type rather than
     * FilingdetailsforGSTR3B, so its rows also offer getRet_prd, getMonths and the return type
     * field.
     */
    private FilingdetailsforGSTR1[] FilingdetailsforGSTR3B;


    public FilingdetailsforGSTR1[] getFilingdetailsforGSTR3B() {
        return FilingdetailsforGSTR3B;
    }

    public void setFilingdetailsforGSTR3B(FilingdetailsforGSTR1[] filingdetailsforGSTR3B) {
        this.FilingdetailsforGSTR3B = filingdetailsforGSTR3B;
    }

    public FilingdetailsforGSTR9[] getFilingdetailsforGSTR9() {
        return FilingdetailsforGSTR9;
    }

    public void setFilingdetailsforGSTR9(FilingdetailsforGSTR9[] filingdetailsforGSTR9) {
        this.FilingdetailsforGSTR9 = filingdetailsforGSTR9;
    }

    public FilingdetailsforGSTR9C[] getFilingdetailsforGSTR9C() {
        return FilingdetailsforGSTR9C;
    }

    public void setFilingdetailsforGSTR9C(FilingdetailsforGSTR9C[] filingdetailsforGSTR9C) {
        this.FilingdetailsforGSTR9C = filingdetailsforGSTR9C;
    }

    /**
     * Binds to the lower-case JSON key "address", unlike the capitalised keys of the other
     * unannotated fields.
     */
    private Address[] address;


    public Address[] getAddress() {
        return address;
    }

    public void setAddress(Address[] address) {
        this.address = address;
    }

    public FilingdetailsforGSTR1[] getFilingdetailsforGSTR1() {
        return FilingdetailsforGSTR1;
    }

    public void setFilingdetailsforGSTR1(FilingdetailsforGSTR1[] filingdetailsforGSTR1) {
        this.FilingdetailsforGSTR1 = filingdetailsforGSTR1;
    }

    public String getComplianceRating() {
        return ComplianceRating;
    }

    public void setComplianceRating(String complianceRating) {
        ComplianceRating = complianceRating;
    }

    public String[] getAdministrativeOffice() {
        return AdministrativeOffice;
    }

    public void setAdministrativeOffice(String[] administrativeOffice) {
        AdministrativeOffice = administrativeOffice;
    }

    public String getConstitutionofBusiness() {
        return ConstitutionofBusiness;
    }

    public void setConstitutionofBusiness(String constitutionofBusiness) {
        ConstitutionofBusiness = constitutionofBusiness;
    }

    public String getTaxpayerType() {
        return TaxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        TaxpayerType = taxpayerType;
    }

    public String getAnnualAggregateTurnover() {
        return AnnualAggregateTurnover;
    }

    public void setAnnualAggregateTurnover(String annualAggregateTurnover) {
        AnnualAggregateTurnover = annualAggregateTurnover;
    }

    public String getDateofRegistration() {
        return DateofRegistration;
    }

    public void setDateofRegistration(String dateofRegistration) {
        DateofRegistration = dateofRegistration;
    }

    public String getGSTINUINStatus() {
        return GSTINUINStatus;
    }

    public void setGSTINUINStatus(String GSTINUINStatus) {
        this.GSTINUINStatus = GSTINUINStatus;
    }

    public String getEffectiveDateofCancellation() {
        return EffectiveDateofCancellation;
    }

    public void setEffectiveDateofCancellation(String effectiveDateofCancellation) {
        EffectiveDateofCancellation = effectiveDateofCancellation;
    }

    public String[] getOtherOffice() {
        return OtherOffice;
    }

    public void setOtherOffice(String[] otherOffice) {
        OtherOffice = otherOffice;
    }

    public class Address {
        private String Address;
        private String ContactDetails;
        private String NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness;
        private String Type;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getContactDetails() {
            return ContactDetails;
        }

        public void setContactDetails(String contactDetails) {
            ContactDetails = contactDetails;
        }

        public String getNatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness() {
            return NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness;
        }

        public void setNatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness(String natureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness) {
            NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness = natureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness;
        }

        /**
         * Formats the fields for logging or debugging, and the label reads ClassPojo whatever the
         * class.
         */
        @Override
        public String toString() {
            return "ClassPojo [Type = " + Type + ", Address = " + Address + ", ContactDetails = " + ContactDetails + ", NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness = " + NatureofBusinessActivitiesbeingcarriedoutatPlaceofBusiness + "]";
        }
    }

    /**
     * The GSTR-9C, GSTR-9 and GSTR-3B row classes share the same four string fields and the same
     * toString layout.
     */
    public class FilingdetailsforGSTR9C {
        private String Status;
        private String FinancialYear;
        private String TaxPeriod;
        private String Dateoffiling;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getFinancialYear() {
            return FinancialYear;
        }

        public void setFinancialYear(String financialYear) {
            FinancialYear = financialYear;
        }

        public String getTaxPeriod() {
            return TaxPeriod;
        }

        public void setTaxPeriod(String taxPeriod) {
            TaxPeriod = taxPeriod;
        }

        public String getDateoffiling() {
            return Dateoffiling;
        }

        public void setDateoffiling(String dateoffiling) {
            Dateoffiling = dateoffiling;
        }

        @Override
        public String toString() {
            return "ClassPojo [Status = " + Status + ", FinancialYear = " + FinancialYear + ", TaxPeriod = " + TaxPeriod + ", Dateoffiling = " + Dateoffiling + "]";
        }
    }

    public class FilingdetailsforGSTR9 {
        private String Status;
        private String FinancialYear;
        private String TaxPeriod;
        private String Dateoffiling;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getFinancialYear() {
            return FinancialYear;
        }

        public void setFinancialYear(String financialYear) {
            FinancialYear = financialYear;
        }

        public String getTaxPeriod() {
            return TaxPeriod;
        }

        public void setTaxPeriod(String taxPeriod) {
            TaxPeriod = taxPeriod;
        }

        public String getDateoffiling() {
            return Dateoffiling;
        }

        public void setDateoffiling(String dateoffiling) {
            Dateoffiling = dateoffiling;
        }

        @Override
        public String toString() {
            return "ClassPojo [Status = " + Status + ", FinancialYear = " + FinancialYear + ", TaxPeriod = " + TaxPeriod + ", Dateoffiling = " + Dateoffiling + "]";
        }
    }

    public class FilingdetailsforGSTR3B {
        private String Status;
        private String FinancialYear;
        private String TaxPeriod;
        private String Dateoffiling;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getFinancialYear() {
            return FinancialYear;
        }

        public void setFinancialYear(String financialYear) {
            FinancialYear = financialYear;
        }

        public String getTaxPeriod() {
            return TaxPeriod;
        }

        public void setTaxPeriod(String taxPeriod) {
            TaxPeriod = taxPeriod;
        }

        public String getDateoffiling() {
            return Dateoffiling;
        }

        public void setDateoffiling(String dateoffiling) {
            Dateoffiling = dateoffiling;
        }

        @Override
        public String toString() {
            return "ClassPojo [Status = " + Status + ", FinancialYear = " + FinancialYear + ", TaxPeriod = " + TaxPeriod + ", Dateoffiling = " + Dateoffiling + "]";
        }
    }

    /**
     * Filing row type for both the GSTR-1 and GSTR-3B arrays. Besides the four shared fields it
     * holds a return type and a ret_prd field, but getRet_prd computes its value from Dateoffiling
     * instead of returning that field.
     */
    public class FilingdetailsforGSTR1 {
        private String Status;
        private String FinancialYear;
        private String TaxPeriod;

        private String ret_prd;
        private String rtrnType;
        private String Dateoffiling;


        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getFinancialYear() {
            return FinancialYear;
        }

        public void setFinancialYear(String financialYear) {
            FinancialYear = financialYear;
        }

        public String getTaxPeriod() {
            return TaxPeriod;
        }

        public void setTaxPeriod(String taxPeriod) {
            TaxPeriod = taxPeriod;
        }

        public String getDateoffiling() {
            return Dateoffiling;
        }

        public void setDateoffiling(String dateoffiling) {
            Dateoffiling = dateoffiling;
        }

        /**
         * Returns whatever Gson read from the "rtrnType" key or setRtrnType stored, and null if
         * neither supplied a value.
         */
        public String getRtrnType() {
            return rtrnType;
        }
        /**
         * Builds the period from a slash-separated filing date by joining its second and third
         * parts: "15/04/2020" gives "04" + "2020" = "042020". A null Dateoffiling throws
         * NullPointerException, and a date with fewer than two slashes throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getRet_prd(){
            return getDateoffiling().split("/")[1]+getDateoffiling().split("/")[2];
        }

        /**
         * Returns the second hyphen-separated part of the filing date, so "15-04-2020" gives "04".
         * This method needs hyphens while getRet_prd needs slashes: a date written only with
         * slashes, such as "15/04/2020", splits into one part, and this call throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getMonths(){
            return getDateoffiling().split("-")[1];
        }


        public void setRtrnType(String rtrnType) {
            this.rtrnType = rtrnType;
        }

        /**
         * The printed text leaves out ret_prd and rtrnType.
         */
        @Override
        public String toString() {
            return "ClassPojo [Status = " + Status + ", FinancialYear = " + FinancialYear + ", TaxPeriod = " + TaxPeriod + ", Dateoffiling = " + Dateoffiling + "]";
        }
    }
}
