/*
 * Writes the download seek bar's value into PdfActivity.progressText. DownloadTask moves the bar
 * toward 100, so the text reads, for example, "40%".
 */
package loaders;

import android.widget.SeekBar;

import com.dravaro.a7thsolutions.activities.PdfActivity;

/** Shows the download seek bar's progress as a percentage. */
public final class DownloadSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PdfActivity activity;

    public DownloadSeekBarListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        activity.progressText.setText(progress + "%");
    }

    /**
     * Touch tracking needs no handling; only value changes update the text.
     */
    @Override
    public void onStartTrackingTouch(SeekBar s) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar s) {
    }
}
