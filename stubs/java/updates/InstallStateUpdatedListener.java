// Stand-in for com.google.android.play.core.install.InstallStateUpdatedListener.
package updates;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
