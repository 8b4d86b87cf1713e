/*
 * A mutable record of name, email and image, all null until set, filled and read field by field
 * through setters and getters.
 */
package ixbebex.in.modal;

/**
 * The signed-in Google account, kept in the session.
 */
public class User {
    private String name, email, image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
