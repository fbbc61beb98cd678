// Stand-in for AndroidPdfViewer's Configurator.
package pdfconfig;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.FileSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import pdffit.FitMode;

public final class ViewerSetup {

    public final PDFView view;
    public final FileSource source;
    public int defaultPage, spacing;
    public boolean swipeEnabled, doubleTapEnabled, horizontalSwipe, antialiasing, nightMode;
    public OnLoadCompleteListener loadListener;
    public FitMode fitPolicy;

    public ViewerSetup(PDFView view, FileSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() throws IOException {
        view.setup = this;
        String text = new String(Files.readAllBytes(source.file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF");
        // Counts pages by pattern and reports at once; the library decodes in the background
        // instead.
        view.pageCount = text.split("/Type\\s*/Page(?!s)", -1).length - 1;
        loadListener.loadComplete(view.pageCount);
    }
}
