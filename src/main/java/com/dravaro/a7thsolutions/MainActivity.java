/*
 * Sets up the home screen: a banner ad, a toolbar and four cards, two opening SubjectActivity with
 * a list URL as their type, one opening AppsActivity and one labelled for the theme, whose state
 * comes from the "THEME" preferences into the static nightMode flag. Each creation also counts
 * launches and, from the third on, starts an in-app review request whose outcome goes to
 * MainTaskListener. Update checks go through a process-wide UpdateComponent: onCreate and onResume
 * request update info and register installStateListener, and onStop unregisters it.
 * showUpdateSnackbar builds a notice with a RESTART action and hands it to the shared
 * NoticeManager.
 */
package com.dravaro.a7thsolutions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.BindingTask;
import binding.ServiceBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dravaro.a7thsolutions.activities.AppsActivity;
import com.dravaro.a7thsolutions.activities.SubjectActivity;

import compat.CompatActivity;
import compat.CompatDelegate;

import home.AdsInitListener;
import home.BackPressCallback;
import home.InstallStateListener;
import home.MainClickListener;
import home.MainTaskListener;

import logging.Logger;

import queue.NoticeManager;

import results.ResultHandler;

import review.ReviewClient;
import review.ReviewManager;
import review.ReviewRequestCallback;

import reviewerrors.ReviewErrors;

import reviewmodel.ReviewFailure;

import snack.ClickAction;
import snack.Notice;
import snack.NoticeCallback;
import snack.NoticeRecord;

import tasks.PendingTask;
import tasks.SuccessListenerEntry;
import tasks.TaskExecutors;
import tasks.TaskSource;

import updates.UpdateComponent;
import updates.UpdateManager;
import updates.UpdateManagerFactory;
import updates.UpdateModule;

import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends CompatActivity {

    /**
     * Read from the "THEME" preferences in onCreate and also passed to the PDF viewer in
     * PdfActivity, so the value is shared across activities.
     */
    public static boolean nightMode;
    /**
     * Set in onCreate from the shared UpdateComponent; onResume and onStop use it without a null
     * check, so they rely on onCreate having run first.
     */
    public UpdateManager updateManager;
    /**
     * Created only when the launch count reaches three, so it stays null on the first two
     * launches.
     */
    public ReviewManager reviewManager;

    /**
     * Registered during construction, before onCreate runs, under a key kept distinct by the
     * incrementing request code; results are handed to ResultHandler(3).
     */
    public final ActivityResultLauncher activityResultLauncher = activityResultRegistry.register(
            "activity_rq#" + nextLocalRequestCode.getAndIncrement(), this,
            new ActivityResultContracts.StartIntentSenderForResult(), new ResultHandler(3));
    /**
     * One instance is kept so that the same object is registered in onCreate and onResume and is
     * the one removed in onStop.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    public View solutionsCard, booksCard, themeCard, appsCard;
    public SharedPreferences themePrefs;
    public SharedPreferences.Editor themePrefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are initialised before the banner's request is built and loaded; initialisation
        // reports to AdsInitListener.
        MobileAds.initialize(this, new AdsInitListener());
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setActionToolbar(toolbar);
        toolbar.setTitle(R.string.app_name);
        solutionsCard = findViewById(R.id.cl_solutions);
        booksCard = findViewById(R.id.cl_books);
        themeCard = findViewById(R.id.cl_theme);
        appsCard = findViewById(R.id.cl_apps);

        // The solutions and books cards both open SubjectActivity and differ only in label, icon
        // and the list URL string passed as their type.
        setupCard(solutionsCard, "\u0938\u092e\u093e\u0927\u093e\u0928",
                R.drawable.solution, getString(R.string.samadhan_url), SubjectActivity.class);
        setupCard(booksCard, "\u0915\u093f\u0924\u093e\u092c\u0947\u0902",
                R.drawable.book_stack, getString(R.string.books_url), SubjectActivity.class);
        // The theme card gets neither a list URL nor a target class, because its click listener
        // is replaced further down.
        setupCard(themeCard, "Dark", R.drawable.halfmoon, null, null);
        setupCard(appsCard, "Apps", R.drawable.apps,
                null, AppsActivity.class);


        // Both lookups have defaults, so on a first run nightMode is false and the theme card
        // keeps the "Dark" setup made above.
        themePrefs = getSharedPreferences("THEME", MODE_PRIVATE);
        nightMode = themePrefs.getBoolean("night", false);

        // When the stored flag is true, the night mode is applied and the theme card is set up
        // again as "Light" with the sun icon; that call also resets its click listener, which the
        // next step replaces.
        if (nightMode) {
            CompatDelegate.setNightMode(2);
            setupCard(themeCard, "Light", R.drawable.sun, null, null);
        }

        // Set after both setupCard calls on the theme card, so neither of them can overwrite this
        // listener.
        themeCard.setOnClickListener(new MainClickListener(this, 1));

        // increase launch count and use it to ask for a review from the third launch on
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // A first launch reads the default 0 and stores 1; the third reads 2 and stores 3, which
        // is the first value to pass the check below.
        int launches = prefs.getInt("launch_count", 0) + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("launch_count", launches);
        editor.apply();

        if (launches >= 3) {
            Context applicationContext = getApplicationContext();
            // Falls back to the activity itself when getApplicationContext returns null.
            Context ctx = applicationContext == null ? this : applicationContext;
            // The new ReviewManager is stored in the field, and its client is used directly to
            // build the request.
            ReviewClient client = (reviewManager = new ReviewManager(new ReviewClient(ctx))).client;
            Object[] logArgs = {client.packageName};
            Logger logger = ReviewClient.logger;
            logger.log("requestInAppReview (%s)", logArgs);
            ServiceBinding binding = client.service;
            PendingTask request;
            // Without a service binding nothing is sent: the error is logged when the PlayCore tag
            // allows it, and a task that has already failed with a ReviewFailure stands in for the
            // request.
            if (binding == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore",
                            Logger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
                }
                Integer errorCode = -1;
                HashMap<Integer, String> messages = ReviewErrors.messages;
                // Code -1 is looked up in ReviewErrors.messages; when absent the text after the
                // colon is empty, otherwise it is that message followed by a reference made from
                // the matching ReviewErrors.names entry.
                String errorMsg = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                        !messages.containsKey(errorCode) ? ""
                        : messages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + ReviewErrors.names.get(errorCode) + ")");
                Status status = new Status(-1, errorMsg, null, null);
                request = new PendingTask();
                request.setException(new ReviewFailure(status));
            } else {
                // The same TaskSource is passed twice to both the callback and the BindingTask,
                // the work is posted to the binding's Handler, and the source's task is what the
                // listener below waits on.
                TaskSource source = new TaskSource();
                ReviewRequestCallback callback = new ReviewRequestCallback(client, source, source);
                binding.getHandler().post(new BindingTask(binding, source, source, callback));
                request = source.task;
            }
            // The failed task and the pending one both report to MainTaskListener with code 1.
            request.addOnCompleteListener(new MainTaskListener(this, 1));
        }

        UpdateComponent component;
        // Under the class lock the factory's instance is created at most once per process, with
        // the application context when there is one, and reused by every later onCreate.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.instance == null) {
                Context applicationContext = getApplicationContext();
                Context ctx = applicationContext == null ? this : applicationContext;
                UpdateManagerFactory.instance = new UpdateComponent(new UpdateModule(ctx, 0));
            }
            component = UpdateManagerFactory.instance;
        }
        // The manager is kept in the field before listeners are attached, because onResume and
        // onStop use the same instance.
        PendingTask task = (updateManager = component.managerProvider.get()).getUpdateInfo();
        // The listener runs on the main-thread executor; flushIfComplete is called only after it
        // is queued, so a task that has already completed is checked with the listener in place.
        task.listenerQueue.add(new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, new MainTaskListener(this, 2)));
        task.flushIfComplete();

        // Registered here and again in onResume, removed in onStop.
        updateManager.registerListener(installStateListener);

        // Added with this activity as lifecycle owner, so the callback is active only while the
        // activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

    }

    /**
     * type and targetClass may be null, as for the theme card. Every call replaces the card's
     * click listener.
     */
    public static void setupCard(View card, String label, int image, String type, Class<?> targetClass) {
        TextView cardText = card.findViewById(R.id.card_text);
        cardText.setText(label);
        ImageView cardIcon = card.findViewById(R.id.iv_card_icon);
        cardIcon.setImageResource(image);

        card.setOnClickListener(new ClickAction(targetClass, 1, type));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Sharing sends the app name, a download line and the store page address for this package
        // as plain text through a chooser titled "Share Via".
        if (item.getItemId() == R.id.share_app) {
            String shareMsg = getString(R.string.app_name) + "\nDownload Now" + "\nhttps://play.google.com/store/apps/details?id="
                    + getPackageName();
            Intent iShare = new Intent(Intent.ACTION_SEND);
            iShare.putExtra(Intent.EXTRA_TEXT, shareMsg);
            iShare.setType("text/plain");
            startActivity(Intent.createChooser(iShare, "Share Via"));
        } else if (item.getItemId() == R.id.rate_us) {
            String appPackageName = getPackageName();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Registering again on each resume restores the listener that onStop removed.
        super.onResume();
        updateManager.registerListener(installStateListener);

        // Each resume requests fresh update info and reports success to MainTaskListener with code
        // 0, where onCreate uses code 2.
        PendingTask task = updateManager.getUpdateInfo();
        task.listenerQueue.add(new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, new MainTaskListener(this, 0)));
        task.flushIfComplete();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The registry change is made while holding the update manager's monitor.
        synchronized (updateManager) {
            updateManager.listenerRegistry.unregister(installStateListener);
        }
    }

    /**
     * Builds a notice reading "An update has just been downloaded." whose RESTART action is
     * handled by MainClickListener with code 2, then either updates the duration of the matching
     * notice in NoticeManager or queues this one as its next record.
     */
    public final void showUpdateSnackbar() {
        View view = findViewById(android.R.id.content);
        ViewGroup parentGroup = null;
        // walk up from the content view to a CoordinatorLayout or the window's content frame
        while (true) {
            // Starting at the content view, the first pass already stops when that view is a
            // CoordinatorLayout or a FrameLayout with the content id; any other FrameLayout is
            // only remembered and the walk goes on upward, so the outermost such frame is kept.
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        // Reached only when neither a CoordinatorLayout nor any FrameLayout lies between the
        // content view and the root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // When both theme attributes resolve, so neither lookup returns -1, the include variant of
        // the layout is inflated, otherwise the plain one.
        TypedArray array = context.obtainStyledAttributes(Notice.THEME_ATTRS);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // The two ids are plain ints, so they stay usable after the TypedArray is recycled.
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.snackbar_layout_include : R.layout.snackbar_layout, parentGroup, false);
        // The inflated layout fills both content arguments of the notice; its message and action
        // views are reached below as child 0 of the notice's view.
        Notice mSnack = new Notice(context, parentGroup, layout, layout);
        ((SnackbarContentLayout) mSnack.view.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
        int duration = -2;
        // The local duration also starts at -2, and that is what the manager receives unless the
        // accessibility step below replaces it.
        mSnack.duration = -2;
        MainClickListener restartListener = new MainClickListener(this, 2);
        Button actionView = ((SnackbarContentLayout) mSnack.view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("RESTART")) {
            mSnack.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText("RESTART");
            // Clicks on the action go through ClickAction, which is given the notice and the
            // restart listener.
            actionView.setOnClickListener(new ClickAction(mSnack, 0, restartListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            mSnack.hasAction = false;
        }

        // Resources.getColor(int) ignores the theme; the colour is set after the branch, so it is
        // applied whether or not the action is visible.
        actionView.setTextColor(getResources().getColor(R.color.snackbar_action_text_color));

        NoticeManager noticeManager = NoticeManager.getInstance();
        int requestedDuration = mSnack.duration;
        // With the -2 set above, duration stays -2; for other values, API 29 and later ask the
        // accessibility manager for a timeout from the content flags, while older versions keep
        // the requested value unless an action is present and touch exploration is on, in which
        // case the initial -2 stays.
        if (requestedDuration != -2) {
            AccessibilityManager accessibilityManager = mSnack.accessibilityManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration,
                        (mSnack.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (!mSnack.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }
        NoticeCallback callback = mSnack.managerCallback;
        // All record changes happen under the manager's lock; when this notice's callback is
        // already current, only its duration changes and its pending messages are dropped and a
        // fresh timeout is scheduled.
        synchronized (noticeManager.lock) {
            if (noticeManager.isCurrent(callback)) {
                NoticeRecord current = noticeManager.currentRecord;
                current.duration = duration;
                noticeManager.handler.removeCallbacksAndMessages(current);
                noticeManager.scheduleTimeout(noticeManager.currentRecord);
            } else {
                // Otherwise the waiting record is reused when it holds the same callback and
                // replaced when it does not, so only one notice waits at a time.
                NoticeRecord next = noticeManager.nextRecord;
                if (next != null && callback != null && next.callback.get() == callback) {
                    noticeManager.nextRecord.duration = duration;
                } else {
                    noticeManager.nextRecord = new NoticeRecord(duration, callback);
                }
                NoticeRecord current = noticeManager.currentRecord;
                // showNext runs here only when there is no current record or cancelling it with
                // code 4 returns false; after a successful cancel, currentRecord is not cleared
                // here.
                if (current == null || !noticeManager.cancel(current, 4)) {
                    noticeManager.currentRecord = null;
                    noticeManager.showNext();
                }
            }
        }
    }

}
