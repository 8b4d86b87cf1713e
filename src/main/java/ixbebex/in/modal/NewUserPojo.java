package ixbebex.in.modal;

/**
 * Reply of auth/newUser; status "200" when the user was created.
 */
public class NewUserPojo {
    private String status;

    public String getStatus() {
        return status;
    }
}
