package ixbebex.in.modal;

/**
 * Backend reply with a status ("200" on success) and a message.
 */
public class BaseModel {
    /**
     * Gson fills these by field name; status is text, not a number.
     */
    private String status, message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
