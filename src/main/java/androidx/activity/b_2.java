/*
 * Runs one deferred action per instance. The integer given at construction picks a switch branch,
 * and the stored object is cast to the type that branch expects, so the two must match or run
 * throws a ClassCastException. The thirteen branches cover options-menu invalidation, activity
 * recreation with a reflective relaunch path below API 28, fragment bundle hand-off, lifecycle
 * pause and stop dispatch, installation-id creation under a file lock, text-to-speech language
 * setup with a one-second retry, splash-to-main navigation, a word-list refresh and checker list
 * binding. Any kind not listed from 0 to 11 falls into the checker-fragment branch.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.h4_2;
import androidx.appcompat.widget.j_2;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.x_2;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.Lifecycle;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.SplashScreen;
import com.syrivex.good.luck.word.cheats2.WordList;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import adapter.ClueListAdapter;
import compat.ActivityHelper;
import compat.ActivityRestarter;
import compat.RecreateCallbacks;
import installations.InstallationManager;
import installations.RegistrationTask;
import platform.AppInstance;
import queue.TaskQueue;
import records.InstallationEntry;
import records.RegistrationStatus;
import kotlin.jvm.internal.Intrinsics;
import storage.InstallationFile;
import tasks.IndexedTask;
import helpers.CheatTables;
import helpers.ScrabbleTextUtils;
import worker.BackgroundWorker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Runs one of several deferred actions, chosen by {@code k}, on the target {@code l}.
 */
public final class b_2 implements Runnable {
    /**
     * Selects the branch in run. Values 0 through 11 have their own case, and any other value,
     * including a negative one, reaches the default branch.
     */
    public final int k;
    /**
     * Receiver of the chosen action. Its runtime type must be the one the selected branch casts it
     * to.
     */
    public final Object l;

    /**
     * Both values are stored as given, and nothing is checked until run casts the target.
     */
    public b_2(int kind, Object target) {
        this.k = kind;
        this.l = target;
    }

    @Override
    public final void run() {
        int i = this.k;
        Object obj = this.l;
        switch (i) {
            case 0:
                ((ComponentActivity) obj).invalidateOptionsMenu();
                return;
            case 1:
                l_2.a((l_2) obj);
                return;
            case 2:
                ((q_2) obj).b();
                return;
            case 3: {
                Activity activity = (Activity) obj;
                // Reading the field forces the helper class to initialise
                Object marker = ActivityHelper.marker;
                // Nothing is done for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is called directly, with no reflection.
                if (sdk >= 28) {
                    Class<?> threadClass = ActivityRestarter.activityThreadClass;
                    activity.recreate();
                    return;
                }
                Class<?> threadClass = ActivityRestarter.activityThreadClass;
                // Android 8.0/8.1 need a relaunch request through the activity thread
                boolean relaunchViaThread = sdk == 26 || sdk == 27;
                Method relaunchMethod = ActivityRestarter.relaunchMethod;
                boolean recreated = false;
                // The reflective path is tried only when the needed members were resolved. On 26
                // and 27 the relaunch method must exist, and on every level below 28 at least one
                // of the two stop methods must exist. Otherwise control drops to the plain
                // recreate below.
                if ((!relaunchViaThread || relaunchMethod != null)
                        && (ActivityRestarter.stopMethodCompat != null || ActivityRestarter.stopMethod != null)) {
                    try {
                        // The token and main-thread objects are read through reflected fields. A
                        // null for either skips the reflective path and leaves recreated false.
                        Object token = ActivityRestarter.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = ActivityRestarter.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                // Callbacks for this activity are registered before the relaunch,
                                // and a task carrying the callbacks and token is posted to the
                                // main handler. The finally block then posts a second task with
                                // the application and callbacks, so it is queued even when the
                                // relaunch call throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = ActivityRestarter.mainHandler;
                                handler.post(new j_2(callbacks, token, 2));
                                try {
                                    if (relaunchViaThread) {
                                        // Passes the token followed by eight fixed nulls, zero and
                                        // false values. The argument list must match the resolved
                                        // method's signature, or invoke throws and the catch falls
                                        // back.
                                        relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE,
                                                null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new j_2(application, callbacks, 3));
                                }
                                // Set only after the relaunch returns without throwing. Any
                                // exception from reflection or invoke therefore leaves it false
                                // and triggers the plain recreate.
                                recreated = true;
                            }
                        }
                    } catch (Throwable e) {
                        // falls back to a plain recreate below
                    }
                }
                if (!recreated) {
                    activity.recreate();
                }
                return;
            }
            case 4:
                ArrayList views = (ArrayList) obj;
                // The list must be non-null before it is handed to the static helper together with
                // the constant 4.
                Intrinsics.checkNotNullParameter(views, "$transitioningViews");
                y0_2.a(4, views);
                return;
            case 5:
                x_2 fragment = (x_2) obj;
                g1_2 controller = fragment.Y;
                Bundle bundle = fragment.n;
                // The fragment's bundle n is passed to p of controller Y, then n is cleared, so a
                // second run would pass null instead of the same bundle.
                controller.p.b(bundle);
                fragment.n = null;
                return;
            case 6:
                h0_2 owner = (h0_2) obj;
                h0_2 processOwner = h0_2.s;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int resumed = owner.l;
                // ON_PAUSE is sent only when counter l is zero, and m records that this happened.
                // ON_STOP needs k to be zero and m to be set, and n then marks the stop. For
                // example, l=0 and k=0 send both events, l=0 and k=2 send only ON_PAUSE, and l=1
                // with m still false sends nothing.
                if (resumed == 0) {
                    owner.m = true;
                    owner.p.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.k == 0 && owner.m) {
                    owner.p.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.n = true;
                    return;
                }
                return;
            case 7:
                BackgroundWorker backgroundWorker = (BackgroundWorker) obj;
                backgroundWorker.getClass();
                // The worker is wrapped in a task of kind 7 and submitted to the worker's own
                // queue rather than run here.
                IndexedTask task = new IndexedTask(7, backgroundWorker);
                ((TaskQueue) backgroundWorker.queue).submit(task);
                return;
            case 8:
                InstallationManager manager = (InstallationManager) obj;
                InstallationEntry entry;
                // The shared monitor serialises threads, and the file lock taken for the app
                // context is released in finally. When lock returns null, the unlock step is
                // skipped.
                synchronized (InstallationManager.LOCK) {
                    AppInstance app = manager.app;
                    app.ensureActive();
                    InstallationFile fileLock = InstallationFile.lock(app.context);
                    try {
                        entry = manager.file.read();
                        RegistrationStatus status = entry.status;
                        // An id is created only for entries still NOT_GENERATED or
                        // ATTEMPT_MIGRATION. The rebuilt entry carries the new id and UNREGISTERED
                        // status and is written back, while any other status leaves the stored
                        // entry untouched.
                        if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
                            String id = manager.createId(entry);
                            InstallationFile file = manager.file;
                            h4_2 builder = new h4_2(entry);
                            builder.k = id;
                            builder.k(RegistrationStatus.UNREGISTERED);
                            entry = builder.i();
                            file.write(entry);
                        }
                    } finally {
                        if (fileLock != null) {
                            fileLock.unlock();
                        }
                    }
                }
                // Runs after both locks are released, with the entry either as read or as just
                // written. A registration task is then queued on the manager's executor.
                manager.onEntryChanged(entry);
                manager.executor.execute(new RegistrationTask(manager));
                return;
            case 9:
                MainActivity mainActivity = (MainActivity) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    Map tables = CheatTables.tables;
                    String langCode = MainActivity.Companion.getPrefs().getString(MainActivity.langCodeKey, "");
                    Intrinsics.checkNotNull(langCode);
                    // Lower-casing uses Locale.ROOT so the code does not change with the device's
                    // default locale, as it would under Turkish dotted-I rules.
                    String lowerCaseLang = langCode.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCaseLang, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    MainActivity currentActivity = MainActivity.Companion.getActivity();
                    TextToSpeech speech = mainActivity.tts;
                    Intrinsics.checkNotNull(speech);
                    String findSpeechLocale = ScrabbleTextUtils.findSpeechLocale(lowerCaseLang, currentActivity, speech);
                    // The helper's result may use underscores, as in en_US. It is turned into
                    // en-US before forLanguageTag parses it.
                    Locale locale = Locale.forLanguageTag(findSpeechLocale.replace('_', '-'));
                    TextToSpeech textToSpeech = mainActivity.tts;
                    Intrinsics.checkNotNull(textToSpeech);
                    // The setLanguage result code is kept in ttsState.
                    mainActivity.ttsState = textToSpeech.setLanguage(locale);
                    Handler handler = mainActivity.ttsHandler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ttsTimer");
                        throw null;
                    }
                    // A null token removes every pending callback and message on the handler, so
                    // no further retry runs once the language is set.
                    handler.removeCallbacksAndMessages(null);
                    return;
                } catch (Exception e) {
                    // the engine is not ready yet, so try again later
                    Handler handler2 = mainActivity.ttsHandler;
                    if (handler2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ttsTimer");
                        throw null;
                    }
                    Runnable runnable = mainActivity.ttsRunnable;
                    if (runnable != null) {
                        // Any exception above reposts ttsRunnable after 1000 ms. If the handler or
                        // runnable was never set, Kotlin's uninitialised-property exception is
                        // thrown instead.
                        handler2.postDelayed(runnable, 1000);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ttsRunnable");
                        throw null;
                    }
                }
            case 10:
                SplashScreen splashScreen = (SplashScreen) obj;
                int delay = SplashScreen.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                // Finishing the splash after starting the main screen keeps back navigation from
                // returning to it.
                splashScreen.finish();
                return;
            case 11:
                WordList wordList = (WordList) obj;
                WordList.Companion wordListCompanion = WordList.Companion;
                Intrinsics.checkNotNullParameter(wordList, "this$0");
                wordList.applyFilter();
                // filterPending is cleared right after applyFilter, so it is already false by the
                // time toggleSort runs.
                wordList.filterPending = false;
                wordList.toggleSort();
                return;
            default:
                CheckerFragment checkerFragment = (CheckerFragment) obj;
                provider.SwitchedProvider checkerCompanion = CheckerFragment.Companion;
                Intrinsics.checkNotNullParameter(checkerFragment, "this$0");
                // The adapter gets the word list as a two-dimensional array and the list width
                // converted by pxToDp. The width is read when this runs, and Android reports 0
                // before the view has been laid out.
                checkerFragment.getListView().setAdapter(new ClueListAdapter(checkerFragment.requireContext(), (Object[][]) ((Collection) checkerFragment.getWordList()).toArray(new Object[0][]), checkerFragment.pxToDp(checkerFragment.getListView().getWidth())));
                return;
        }
    }
}
