/*
 * Immutable record of one listed app, built by AppUtils.parse with kind 3 from the name, icon and
 * link fields of a backend JSON object.
 */
package com.dravaro.a7thsolutions.model;

public class AppModel {
    private final String name, icon, link;

    public AppModel(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
