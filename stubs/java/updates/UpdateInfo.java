// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo.
package updates;

import android.app.PendingIntent;

public class UpdateInfo {
    public static final int AVAILABLE = 2, DOWNLOADED = 11, FLEXIBLE = 0;
    public final int availability, installStatus;
    final PendingIntent flexibleIntent;

    UpdateInfo(int availability, int installStatus, PendingIntent flexibleIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.flexibleIntent = flexibleIntent;
    }

    public boolean isAllowed(int type) {
        // Immediate updates are never allowed here, unlike Play Core.
        return type == FLEXIBLE && flexibleIntent != null;
    }
}
