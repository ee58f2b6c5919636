// Stand-in for the in-app-update helper (package in.myinnos.inappupdate), which the registry does not
// serve: there is no Play Store here, so both calls answer "no update available" and never start
// an update flow; the AppUpdateManager is not used.
package in.myinnos.inappupdate;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class InAppUpdate {

    private static final String TAG = "InAppUpdate";

    private InAppUpdate() {
    }

    public static void setImmediateUpdate(AppUpdateManager appUpdateManager, Activity activity) {
        Log.i(TAG, "No update available for " + activity.getPackageName());
    }

    public static void setImmediateUpdateOnResume(AppUpdateManager appUpdateManager, Activity activity) {
        Log.i(TAG, "No update in progress for " + activity.getPackageName());
    }
}
