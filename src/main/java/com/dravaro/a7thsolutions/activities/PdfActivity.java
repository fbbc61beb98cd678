/*
 * Displays one PDF, downloading it first when needed: the display name and URL come from intent
 * extras, and the file is kept in the app's private files under the lowercase MD5 hex of the URL
 * plus ".pdf". An existing non-empty file is shown at once; otherwise, with a network, downloadPdf
 * runs a DownloadTask on a background executor, and without one the activity shows a toast and
 * closes. showPdf swaps the download panel for the PDFView and loads the file with fixed viewer
 * settings, including MainActivity's night mode flag.
 */
package com.dravaro.a7thsolutions.activities;

import workers.DownloadTask;

import loaders.DownloadSeekBarListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.LoadingView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import actionbar.CompatActionBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.dravaro.a7thsolutions.MainActivity;
import com.dravaro.a7thsolutions.R;
import com.dravaro.a7thsolutions.utility.AppUtils;

import compat.CompatActivity;

import strings.StringJoin;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pdfconfig.ViewerSetup;

import pdffit.FitMode;

import pdfload.PdfLoadListener;

public class PdfActivity extends CompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public PDFView pdfView;
    public String pdfUrl, pdfName;
    public ConstraintLayout downloadLayout;
    public Button retryButton;
    public TextView sizeText, progressText;
    public SeekBar seekBar;
    public LoadingView loadingView;

    /**
     * Chooses the unit in steps of 1024: 512 gives "512 B", 2048 gives "2.00 KB" and 1572864 gives
     * "1.50 MB"; the default locale decides the decimal separator.
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return String.format("%d B", bytes);
        } else if (bytes < 1024 * 1024) {
            return String.format("%.2f KB", (float) bytes / 1024);
        } else {
            return String.format("%.2f MB", (float) bytes / (1024 * 1024));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Bundle bundle = getIntent().getExtras();
        pdfName = bundle.getString("pdfName");
        pdfUrl = bundle.getString("pdfUrl");

        downloadLayout = findViewById(R.id.clPdfDownload);
        seekBar = findViewById(R.id.seekbar_download);
        progressText = findViewById(R.id.tv_progress);
        sizeText = findViewById(R.id.tv_file_size);
        TextView message = findViewById(R.id.tv_message);
        retryButton = findViewById(R.id.btn_retry);

        pdfView = findViewById(R.id.pdfView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionToolbar(toolbar);
        CompatActionBar ab = getCompatActionBar();
        Objects.requireNonNull(ab).setHomeAsUpEnabled(true);

        // The title is set while pdfName still holds the display name; further down it is
        // overwritten with the cache file name.
        getCompatActionBar().setTitle(pdfName);

        loadingView = new LoadingView(this);

        // the cached file is named after the MD5 hash of its URL
        String hashedName = pdfUrl;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(hashedName.getBytes());
            byte[] hashBytes = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            // Each of the 16 digest bytes becomes two lowercase hex digits, giving a 32-character
            // name; if MD5 is unavailable, the raw URL is kept as the name.
            for (byte b : hashBytes) hexString.append(String.format("%02x", b));
            hashedName = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // getFileStreamPath resolves the name inside the app's private files directory; from here
        // on pdfName holds that file name.
        File f = getFileStreamPath(pdfName = StringJoin.concat(hashedName, ".pdf"));
        // A zero-length file counts as missing and is downloaded again.
        if (f.exists() && f.length() > 0) showPdf(pdfName);
        else if (AppUtils.isNetworkAvailable(this)) downloadPdf();
        else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
            finish();
        }

        // Retry always downloads again, without checking for a cached file first.
        retryButton.setOnClickListener(view -> {
                downloadPdf();
        });
    }

    public final void downloadPdf() {
        loadingView.show();
        // Resources.getColor(int) ignores the theme; the progress track and the thumb are both
        // tinted with SRC_IN.
        seekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.seekbar_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(getResources().getColor(R.color.seekbar_color),
                android.graphics.PorterDuff.Mode.SRC_IN);
        seekBar.setOnSeekBarChangeListener(new DownloadSeekBarListener(this));

        // Each call creates a new single-thread executor, shut down once its download ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // DownloadTask gets the code 5 and this activity; calling shutdown right after execute
        // does not cancel the queued task, it only stops the executor from taking new ones.
        executor.execute(new DownloadTask(5, this));
        executor.shutdown();
    }

    public final void showPdf(String path) {
        // The pdf is ready, show it in the viewer
        downloadLayout.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
        // An exception is only printed, and loadingView.hide() is then not reached.
        try {
            File file = getFileStreamPath(path);
            FileSource fileSource = new FileSource(file);
            ViewerSetup setup = new ViewerSetup(pdfView, fileSource);
            // Opens at the first page, scrolls vertically with no gap between pages, fits pages to
            // the width, and has double tap and antialiasing on; load events go to
            // PdfLoadListener.
            setup.defaultPage = 0;
            setup.swipeEnabled = true;
            setup.loadListener = new PdfLoadListener(this);
            setup.doubleTapEnabled = true;
            setup.horizontalSwipe = false;
            setup.antialiasing = true;
            setup.spacing = 0;
            setup.fitPolicy = FitMode.WIDTH;
            // The static flag is read when the file is loaded, so the viewer follows whatever
            // theme MainActivity last read or set.
            setup.nightMode = MainActivity.nightMode;
            setup.load();
            loadingView.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
