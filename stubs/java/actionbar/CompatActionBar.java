// Stand-in for androidx.appcompat.app.ActionBar, wrapping the framework ActionBar.
package actionbar;

import android.app.ActionBar;

public final class CompatActionBar {
    private final ActionBar bar;

    public CompatActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
