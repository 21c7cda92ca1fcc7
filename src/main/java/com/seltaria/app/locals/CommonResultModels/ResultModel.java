package com.seltaria.app.locals.CommonResultModels;

/**
 * The Facebook profile handed to ResultInterface.onSuccess: id, name, email and picture URL.
 */
public class ResultModel {
    private String id;
    private String name;
    private String email;
    private String picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
