// Stand-in for com.google.android.play.core.install.InstallState.
package updates;

public class InstallState {
    public final int status;

    InstallState(int status) {
        this.status = status;
    }
}
