/*
 * Checks the PDF screen: it stores a downloaded PDF in app files, shows it, opens it again from
 * storage without a request, offers retry while the backend is down, and finishes with a toast
 * when offline; formatFileSize is checked on its own. shown is the shared check after a load:
 * three pages, stored bytes equal to the served file, full progress, formatted size and nothing
 * left on screen.
 */
package com.dravaro.a7thsolutions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.view.View;
import backend.BackendServer;
import com.dravaro.a7thsolutions.activities.*;
import java.math.BigInteger;
import java.nio.file.*;
import java.security.MessageDigest;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    static final String URL = "http://127.0.0.1:18765/pdf/three.pdf";
    Context app = RuntimeEnvironment.getApplication();
    Path f;

    @Before
    public void setUp() throws Exception {
        updates.UpdateManagerFactory.instance = null;
        BackendServer.start();
        // Expected file name: the digest as a positive number in lowercase hex, padded by %032x to
        // 32 digits so a digest starting with zero bytes keeps its leading zeros, plus .pdf.
        BigInteger md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(URL.getBytes()));
        f = app.getFileStreamPath(String.format("%032x.pdf", md5)).toPath();
    }

    static PdfActivity start(Intent i) {
        return Robolectric.buildActivity(PdfActivity.class, i).setup().get();
    }

    PdfActivity shown(PdfActivity p) throws Exception {
        TestSupport.until(() -> p.pdfView.pageCount == 3);
        byte[] pdf = Files.readAllBytes(Path.of("stubs/data/pdf/three.pdf"));
        assertArrayEquals(pdf, Files.readAllBytes(f));
        assertEquals("Fractions", p.getActionBar().getTitle());
        assertEquals("100%", "" + p.progressText.getText());
        assertEquals(PdfActivity.formatFileSize(pdf.length), "" + p.sizeText.getText());
        assertEquals(View.GONE, p.downloadLayout.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return p;
    }

    @Test
    public void downloadsOnce() throws Exception {
        ChaptersActivity c = ListsTest.chapters(ListsTest.books());
        c.chaptersList.getChildAt(1).performClick();
        Intent i = shown(start(shadowOf(c).getNextStartedActivity())).getIntent();
        int n = BackendServer.requests.get();
        // No until here: the second open must report three pages right after setup and send no
        // request, so it reads the stored file.
        assertEquals(3, start(i).pdfView.pageCount);
        assertEquals(n, BackendServer.requests.get());
    }

    @Test
    public void failsAndOffline() throws Exception {
        BackendServer.stop();
        Intent i = new Intent(app, PdfActivity.class).putExtra("pdfUrl", URL).putExtra("pdfName", "Fractions");
        PdfActivity p = start(i);
        TestSupport.until(() -> p.retryButton.isShown() && !Files.exists(f) && !ShadowDialog.getLatestDialog().isShowing());
        BackendServer.start();
        p.retryButton.performClick();
        shown(p);
        Files.delete(f);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With the file gone and no active network, the new screen finishes during setup and shows
        // the no_internet toast.
        assertTrue(start(i).isFinishing());
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatsSizes() {
        assertEquals("500 B", PdfActivity.formatFileSize(500));
        // 1536 / 1024 = 1.5 gives 1.50 KB; 3145728 is 3 × 1024 × 1024, so 3.00 MB, while 500 stays
        // in bytes.
        assertEquals("1.50 KB", PdfActivity.formatFileSize(1536));
        assertEquals("3.00 MB", PdfActivity.formatFileSize(3145728));
    }
}
