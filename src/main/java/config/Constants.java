/*
 * URLs of the backend at a loopback address, with the books, chapters and apps lists each built on
 * BASE_URL, plus two tag strings.
 */
package config;

public final class Constants {
    public static final String BASE_URL = "http://127.0.0.1:18765";
    public static final String BOOKS_URL = BASE_URL + "/books";
    public static final String CHAPTERS_URL = BASE_URL + "/chapters";
    public static final String APPS_URL = BASE_URL + "/apps";
    public static final String SAMADHAN_TAG = "samadhan";
    public static final String BOOK_TAG = "book";
}
