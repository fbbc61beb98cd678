// Stand-in for AndroidPdfViewer's FileSource: the PDF file that the viewer reads.
package com.github.barteksc.pdfviewer.source;

import java.io.File;

public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
