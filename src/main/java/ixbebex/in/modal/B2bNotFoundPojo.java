package ixbebex.in.modal;

/**
 * A portal GSTR-2A reply that carries an error code instead of invoices.
 */
public class B2bNotFoundPojo {
    /**
     * Gson fills this by field name, so it must match the JSON key.
     */
    private String error_cd;

    public String getError_cd() {
        return error_cd;
    }
}
