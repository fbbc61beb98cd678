/*
 * Robolectric tests of the list adapters' ad handling, with the backend server started before each
 * test. They wait until an adapter's ad field is set, click an item, and check that the field is
 * cleared and that the next screen opens. After a failed load or a failed show, a click must still
 * lead to the item's screen.
 */
package com.dravaro.a7thsolutions;

import static com.dravaro.a7thsolutions.ListsTest.*;
import static com.dravaro.a7thsolutions.TestSupport.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.listing.*;
import backend.BackendServer;
import com.dravaro.a7thsolutions.activities.*;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // Cleared before each test so no update manager carries over from an earlier test.
        updates.UpdateManagerFactory.instance = null;
        BackendServer.start();
    }

    @Test
    public void subjectAd() {
        SubjectActivity s = subjects(R.id.cl_solutions);
        SubjectAdapter a = s.subjectsAdapter;
        until(() -> a.ad != null);
        item(s.subjectsGrid, 1).performClick();
        assertNull(a.ad);
        next(s, BooksActivity.class);
        assertEquals("sol-sci", BooksActivity.subjectId);
        until(() -> a.ad != null);
    }

    @Test
    public void chapterAd() {
        ChaptersActivity c = chapters(books());
        ChapterAdapter a = c.chaptersAdapter;
        until(() -> a.ad != null);
        c.chaptersList.getChildAt(1).performClick();
        assertNull(a.ad);
        assertEquals("Fractions", shadowOf(c).getNextStartedActivity().getStringExtra("pdfName"));
        until(() -> a.ad != null);
    }

    @Test
    public void failedLoadOrShow() {
        SubjectActivity s = subjects(R.id.cl_solutions);
        SubjectAdapter a = s.subjectsAdapter;
        until(() -> a.ad != null);
        new AdLoadCallback(1, a).onAdFailedToLoad(new LoadAdError());
        assertNull(a.ad);
        item(s.subjectsGrid, 1).performClick();
        // With the field cleared by the failed load, clicking item 1 still starts the next screen
        // with that item's id.
        assertEquals("sol-sci", shadowOf(s).getNextStartedActivity().getStringExtra("id"));
        // position decides which item the failed show continues with: 0 gives "sol-math", while
        // item 1 gave "sol-sci".
        a.position = 0;
        new AdDisplayCallback(new AdLoadCallback(1, a), 1).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals("sol-math", shadowOf(s).getNextStartedActivity().getStringExtra("id"));
    }
}
