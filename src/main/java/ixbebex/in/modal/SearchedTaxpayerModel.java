/*
 * Holds the trade name, registration date, taxpayer type, constitution of business, compliance
 * rating and GSTIN/UIN status of one taxpayer as Gson fills them from a JSON object, each field
 * bound to a readable key through @SerializedName, with plain getters and setters for other code
 * to read or overwrite them.
 */
package ixbebex.in.modal;

import com.google.gson.annotations.SerializedName;

public class SearchedTaxpayerModel {

    @SerializedName("Trade Name")
    private String tradeName;
    @SerializedName("Date of Registration")
    private String DateofRegistration;
    /**
     * Gson compares keys character for character, so this field binds only when the JSON key has
     * the trailing space after "Type", and the status key below needs both spaces before "Status";
     * any key absent from the JSON leaves its field null.
     */
    @SerializedName("Taxpayer Type ")
    private String TaxpayerType;
    @SerializedName("Constitution of Business")
    private String ConstitutionofBusiness;
    @SerializedName("Compliance Rating")
    private String ComplianceRating;
    @SerializedName("GSTIN / UIN  Status")
    private String GSTINUINStatus;


    public String getComplianceRating ()
    {
        return ComplianceRating;
    }

    public void setComplianceRating (String ComplianceRating)
    {
        this.ComplianceRating = ComplianceRating;
    }

    public String getConstitutionofBusiness ()
    {
        return ConstitutionofBusiness;
    }

    public void setConstitutionofBusiness (String ConstitutionofBusiness)
    {
        this.ConstitutionofBusiness = ConstitutionofBusiness;
    }


    public String getDateofRegistration ()
    {
        return DateofRegistration;
    }

    public void setDateofRegistration (String DateofRegistration)
    {
        this.DateofRegistration = DateofRegistration;
    }

    public String getGSTINUINStatus ()
    {
        return GSTINUINStatus;
    }

    public void setGSTINUINStatus (String GSTINUINStatus)
    {
        this.GSTINUINStatus = GSTINUINStatus;
    }

    public String getTaxpayerType ()
    {
        return TaxpayerType;
    }

    public void setTaxpayerType (String TaxpayerType)
    {
        this.TaxpayerType = TaxpayerType;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getTradeName() {
        return tradeName;
    }
}
