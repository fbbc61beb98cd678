/*
 * Runs in the background for PdfActivity. For kind 5 it queues a Volley GET for pdfUrl and waits
 * on a RequestFuture for the whole body. It then writes the body into the private file pdfName in
 * 8192-byte pieces, posting the size and the percentage to the UI thread, and finally asks the
 * activity to show the file. Any failure deletes the file and shows retry. It must not run on the
 * main thread, where Volley delivers responses, or the wait could only end by timeout.
 */
package workers;

import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.RequestFuture;
import com.dravaro.a7thsolutions.activities.PdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** PdfActivity's worker; kind 5 downloads the PDF into the app's files. */
public final class DownloadTask implements Runnable {

    public final int kind;
    public final PdfActivity activity;

    public DownloadTask(int kind, PdfActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        switch (kind) {
            case 5:
                File file = activity.getFileStreamPath(activity.pdfName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    RequestFuture<byte[]> future = RequestFuture.newFuture();
                    // This request keeps the raw bytes; the null cache entry keeps the response
                    // out of Volley's cache.
                    Request<byte[]> request = new Request<byte[]>(Request.Method.GET, activity.pdfUrl, future) {
                        @Override
                        protected Response<byte[]> parseNetworkResponse(NetworkResponse r) {
                            return Response.success(r.data, null);
                        }

                        @Override
                        protected void deliverResponse(byte[] data) {
                            future.onResponse(data);
                        }
                    };
                    com.bumptech.glide.VolleySingleton.getInstance(activity).addToRequestQueue(request);
                    // Waits at most 30 seconds. A timeout, an interruption or an HTTP error throws
                    // and ends in the catch block.
                    byte[] data = future.get(30, TimeUnit.SECONDS);
                    int total = data.length;
                    activity.runOnUiThread(() -> activity.sizeText.setText(PdfActivity.formatFileSize(total)));
                    for (int done = 0; done < total; ) {
                        int n = Math.min(8192, total - done);
                        out.write(data, done, n);
                        // Widened to long before multiplying so large files can't overflow int.
                        // Example: total 20000 gives 8192*100/20000 = 40 after the first write and
                        // 100 after the third.
                        int percent = (int) ((done += n) * 100L / total);
                        activity.runOnUiThread(() -> activity.seekBar.setProgress(percent));
                    }
                    activity.runOnUiThread(() -> activity.showPdf(activity.pdfName));
                } catch (Exception e) {
                    // Removes the partly written file so no truncated PDF stays under pdfName.
                    file.delete();
                    activity.runOnUiThread(() -> {
                        activity.loadingView.hide();
                        activity.retryButton.setVisibility(View.VISIBLE);
                    });
                }
                break;
        }
    }
}
