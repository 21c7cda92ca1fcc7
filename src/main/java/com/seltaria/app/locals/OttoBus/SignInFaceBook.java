/*
 * Holds an email, a name and an identifier string together in one mutable object.
 */
package com.seltaria.app.locals.OttoBus;

public class SignInFaceBook {
    String email;
    String name;
    String id;

    /**
     * The third argument is stored as id, and getF_email and setF_email read and write the email
     * field.
     */
    public SignInFaceBook(String email, String name, String f_id) {
        this.email = email;
        this.name = name;
        this.id = f_id;
    }

    public String getF_email() {
        return email;
    }

    public void setF_email(String f_email) {
        this.email = f_email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String f_id) {
        this.id = f_id;
    }
}
