// Stand-in for Play Core's binding to the Play Store's review service.
package binding;

import android.os.Handler;
import android.os.Looper;

public class ServiceBinding {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
