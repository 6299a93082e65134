/*
 * Serializable description of one institute, held as four strings: _id, name, qac and logo. The
 * four-argument constructor sets all of them. The no-argument constructor leaves every field null
 * until the setters fill them in.
 */
package com.alvolia.models;

import java.io.Serializable;

public class InstituteList implements Serializable {

    private String _id;
    private String name;
    private String qac;
    private String logo;

    public InstituteList(String _id, String name, String qac, String logo) {
        this._id = _id;
        this.name = name;
        this.qac = qac;
        this.logo = logo;
    }

    /**
     * Creates an empty instance whose fields all stay null until set, so getters return null
     * before population.
     */
    public InstituteList() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQac() {
        return qac;
    }

    public void setQac(String qac) {
        this.qac = qac;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
