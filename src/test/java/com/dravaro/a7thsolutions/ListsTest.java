/*
 * Walks the app's list screens under Robolectric with BackendServer running: a card on
 * MainActivity opens a subject grid, a subject opens its books, a book opens its chapters, and the
 * apps card opens a store page. The helpers chain: card clicks a view on a new MainActivity, next
 * builds the activity that click started, and subjects, books and chapters each use until to wait
 * for the new screen's adapter field. PdfTest reuses books and chapters, and two tests read
 * BackendServer.requests to prove data came from storage rather than the network.
 */
package com.dravaro.a7thsolutions;

import static com.dravaro.a7thsolutions.TestSupport.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.dravaro.a7thsolutions.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import updates.UpdateManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        // UpdateTest puts its own component in this static field, so clearing it keeps that one
        // from carrying into these tests.
        UpdateManagerFactory.instance = null;
        BackendServer.start();
    }

    /**
     * Pops the intent last started from `from`, asserts it names `type`, and builds, starts and
     * resumes that activity with the same intent so it sees the same extras; with nothing started
     * the intent is null and the call throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T card(int id, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        return next(main, type);
    }

    static SubjectActivity subjects(int id) {
        SubjectActivity s = card(id, SubjectActivity.class);
        // The activity may set subjectsAdapter after setup returns, so this polls rather than
        // reading it at once.
        until(() -> s.subjectsAdapter != null);
        return s;
    }

    static View item(GridView grid, int i) {
        // Passing null makes the adapter inflate a new row, and a drawable in grid_image means
        // that row's image load has finished.
        View v = grid.getAdapter().getView(i, null, grid);
        until(() -> ((ImageView) v.findViewById(R.id.grid_image)).getDrawable() != null);
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static BooksActivity books() {
        SubjectActivity s = subjects(R.id.cl_solutions);
        View v = item(s.subjectsGrid, 0);
        s.subjectsAdapter.ad = null;
        v.performClick();
        BooksActivity b = next(s, BooksActivity.class);
        until(() -> b.booksAdapter != null);
        return b;
    }

    static ChaptersActivity chapters(BooksActivity b) {
        item(b.booksGrid, 0).performClick();
        ChaptersActivity c = next(b, ChaptersActivity.class);
        until(() -> c.chaptersAdapter != null);
        return c;
    }

    @Test
    public void cardsOpenTheirSubjects() {
        SubjectActivity s = subjects(R.id.cl_solutions);
        assertEquals(2, s.subjectsAdapter.getCount());
        assertEquals("Science Solutions", text(item(s.subjectsGrid, 1), R.id.grid_text));
        SubjectActivity t = subjects(R.id.cl_books);
        assertEquals("English Textbook", text(item(t.subjectsGrid, 1), R.id.grid_text));
    }

    @Test
    public void subjectOpensItsBooks() {
        BooksActivity b = books();
        assertEquals("sol-math", BooksActivity.subjectId);
        assertEquals("Maths Solutions", BooksActivity.subjectName);
        assertEquals(2, b.booksAdapter.getCount());
        assertEquals("Ganit Part 2", text(item(b.booksGrid, 1), R.id.grid_text));
    }

    @Test
    public void bookOpensItsChapters() {
        ChaptersActivity c = chapters(books());
        // chaptersList adds one child view per item, so the child count is the chapter count.
        assertEquals(2, c.chaptersList.getChildCount());
        assertEquals("Unit 2", text(c.chaptersList.getChildAt(1), R.id.chapter_unit));
        assertEquals("Fractions", text(c.chaptersList.getChildAt(1), R.id.chapter_title));
    }

    @Test
    public void reopeningUsesTheStore() {
        BooksActivity b = books();
        ChaptersActivity c = chapters(b);
        // Waits for the second book's image too, so its request lands before n is read.
        item(b.booksGrid, 1);
        int n = BackendServer.requests.get();
        BooksActivity b2 = Robolectric.buildActivity(BooksActivity.class, b.getIntent()).setup().get();
        ChaptersActivity c2 = Robolectric.buildActivity(ChaptersActivity.class, c.getIntent()).setup().get();
        assertEquals("Ganit Part 1", text(item(b2.booksGrid, 0), R.id.grid_text));
        assertEquals(2, c2.chaptersList.getChildCount());
        // The counter must not move: both rebuilt screens get their lists without the backend, and
        // the first book image comes from cache, which the one-hour Cache-Control header on PNGs
        // allows.
        assertEquals(n, BackendServer.requests.get());
    }

    @Test
    public void appsCardListsApps() {
        AppsActivity a = card(R.id.cl_apps, AppsActivity.class);
        until(() -> a.appsAdapter != null);
        View row = a.appsList.getChildAt(1);
        assertEquals("Class 7 Science", text(row, R.id.app_name));
        until(() -> ((ImageView) row.findViewById(R.id.app_icon)).getDrawable() != null);
        row.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dravaro.science7", i.getDataString());
    }

    @Test
    public void backendDownThenRetry() {
        BackendServer.stop();
        SubjectActivity s = card(R.id.cl_solutions, SubjectActivity.class);
        until(() -> s.retryButton.getVisibility() == View.VISIBLE);
        // getLatestDialog is read without a null check, so the screen must have shown a dialog,
        // and it must be closed once the load fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        BackendServer.start();
        s.retryButton.performClick();
        until(() -> s.subjectsAdapter != null);
        assertEquals(View.GONE, s.retryButton.getVisibility());
        assertEquals(2, s.subjectsAdapter.getCount());
    }
}
