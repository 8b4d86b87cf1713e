/*
 * Pairs a GstModel with a response string; both fields are public, so they can change by direct
 * assignment as well as through the setters.
 */
package ixbebex.in.modal;

public class CommonModel {
    public String gstResponse;
    public GstModel gstModel;


    /**
     * Parameter order is model first, response second.
     */
    public CommonModel(GstModel gstModel, String gstResponse) {
        this.gstResponse = gstResponse;
        this.gstModel = gstModel;
    }

    public void setGstModel(GstModel gstModel) {
        this.gstModel = gstModel;
    }

    public GstModel getGstModel() {
        return gstModel;
    }

    public String getGstResponse() {
        return gstResponse;
    }

    public void setGstResponse(String gstResponse) {
        this.gstResponse = gstResponse;
    }
}
