// Stand-in for com.google.android.material.snackbar.Snackbar: shown in and removed from its parent by NoticeManager.
package snack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import queue.NoticeManager;

public class Notice {
    public static final int[] THEME_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    private final ViewGroup parent;
    public final NoticeCallback managerCallback = new NoticeCallback() {
        @Override
        public void show() {
            // Attaches instantly, without Material's entry animation.
            parent.addView(view);
        }

        @Override
        public void dismiss(int event) {
            // Detaches at once, whereas Material animates out before reporting dismissal to the
            // manager.
            parent.removeView(view);
            NoticeManager.getInstance().onDismissed(this);
        }
    };

    public Notice(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void dismiss() {
        NoticeManager manager = NoticeManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(managerCallback)) manager.cancel(manager.currentRecord, 3);
            else if (manager.nextRecord != null && manager.nextRecord.callback.get() == managerCallback) manager.nextRecord = null;
        }
    }
}
