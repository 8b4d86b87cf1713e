/*
 * Holds the taxpayer JSON fields under their short JSON names, with the address nested in Pradr.
 * The getters return the values unchanged, and any field missing from the reply stays null.
 */
package ixbebex.in.modal;

/**
 * The portal's taxpayer details JSON.
 */
public class TaxpayerModal {
    /**
     * With no annotations, parsing matches JSON keys to these exact field names, so renaming a
     * field silently drops its value.
     */
    private String gstin, lgnm, tradeNam, ctj, dty, ctb, sts, stj;
    private Pradr pradr;

    public String getGstin() {
        return gstin;
    }

    public String getLgnm() {
        return lgnm;
    }

    public String getTradeNam() {
        return tradeNam;
    }

    public String getCtj() {
        return ctj;
    }

    public String getDty() {
        return dty;
    }

    public String getCtb() {
        return ctb;
    }

    public String getSts() {
        return sts;
    }

    public String getStj() {
        return stj;
    }

    public Pradr getPradr() {
        return pradr;
    }

    /** Principal place of business. */
    public static class Pradr {
        private String adr;

        public String getAdr() {
            return adr;
        }
    }
}
