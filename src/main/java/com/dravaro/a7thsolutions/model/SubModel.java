/*
 * Immutable record of one subject, built by AppUtils.parse with kind 0 from the id, name and image
 * fields of a backend JSON object.
 */
package com.dravaro.a7thsolutions.model;

public class SubModel {
    private final String id, name, image;

    public SubModel(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
