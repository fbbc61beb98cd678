// Stand-in for Material's SnackbarManager.Callback.
package snack;

public interface NoticeCallback {
    void show();

    void dismiss(int event);
}
