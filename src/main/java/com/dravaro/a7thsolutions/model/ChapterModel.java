/*
 * Immutable record of one chapter, built by AppUtils.parse with kind 2 from the unit, chap and pdf
 * fields of a backend JSON object.
 */
package com.dravaro.a7thsolutions.model;

public class ChapterModel {
    private final String unit, chap, pdf;

    public ChapterModel(String unit, String chap, String pdf) {
        this.unit = unit;
        this.chap = chap;
        this.pdf = pdf;
    }

    public String getUnit() {
        return unit;
    }

    public String getChap() {
        return chap;
    }

    public String getPdf() {
        return pdf;
    }
}
