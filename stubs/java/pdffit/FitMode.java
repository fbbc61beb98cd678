// Stand-in for AndroidPdfViewer's FitPolicy.
package pdffit;

public enum FitMode {
    /**
     * Only WIDTH; the library's FitPolicy also has HEIGHT and BOTH.
     */
    WIDTH
}
