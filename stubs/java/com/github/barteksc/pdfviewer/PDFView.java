// Stand-in for AndroidPdfViewer's PDFView.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pdfconfig.ViewerSetup;

/**
 * Draws no pages, unlike AndroidPdfViewer.
 */
public class PDFView extends View {

    public ViewerSetup setup;
    public int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
