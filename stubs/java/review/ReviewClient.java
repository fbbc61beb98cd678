// Stand-in for Play Core's in-app review service client: bound only when the Play Store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import binding.ServiceBinding;
import logging.Logger;

public class ReviewClient {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final ServiceBinding service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceBinding binding = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            binding = new ServiceBinding();
        } catch (PackageManager.NameNotFoundException e) {
        }
        service = binding;
    }
}
