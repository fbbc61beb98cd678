/*
 * Immutable record of one book, built by AppUtils.parse with kind 1 from the id, book and cover
 * fields of a backend JSON object.
 */
package com.dravaro.a7thsolutions.model;

public class BookModel {
    private final String id, book, cover;

    public BookModel(String id, String book, String cover) {
        this.id = id;
        this.book = book;
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public String getBook() {
        return book;
    }

    public String getCover() {
        return cover;
    }
}
