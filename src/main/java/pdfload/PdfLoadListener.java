package pdfload;

import com.dravaro.a7thsolutions.activities.PdfActivity;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/** Hides the loading view once the viewer has loaded the PDF. */
public final class PdfLoadListener implements OnLoadCompleteListener {

    public final PdfActivity activity;

    public PdfLoadListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides loading only once the viewer has loaded the file; the page count is unused.
        activity.loadingView.hide();
    }
}
