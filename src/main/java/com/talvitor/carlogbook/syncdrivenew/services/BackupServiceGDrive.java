/*
 * Runs as a foreground service that overwrites an existing Google Drive copy of the local
 * carlogbook.db SQLite database. onStartCommand uses a persisted Prefs flag (GdriveBackupActive)
 * as a lock so that only one backup runs at a time. It shows an ongoing upload notification and
 * builds a Drive helper from the last signed-in Google account. A worker thread checks the
 * preconditions and then starts updateFile: a helper must exist, a Drive file ID must be stored,
 * and an unpurchased copy needs reward credits. The success and failure callbacks report through
 * SendPush, charge one credit on a successful free backup, clear the flag and stop the service.
 * Every path that stops the service also clears the flag, so a later start is not rejected.
 */
package com.talvitor.carlogbook.syncdrivenew.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.syncdrivenew.DriveServiceHelperGdrive;
import com.talvitor.carlogbook.syncdrivenew.GoogleDriveFileHolder;
import com.talvitor.carlogbook.syncdrivenew.SendPush;
import com.talvitor.carlogbook.utilskotlin.ConnectionDetector;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class BackupServiceGDrive extends Service {

    public static final String TAG = "Carlogbook";


    private static final int PERMISSIONS_REQUEST_LOCATION = 709;
    private static final int PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 710;
    private static final int REQUEST_CODE_SIGN_IN = 92;
    /**
     * This ID and channel are separate from SendPush's, so the result notification is not the
     * foreground notification that stopForeground(true) removes.
     */
    private static final int ONGOING_GDRIVEBACKUP_NOTIFICATION_ID = 1091;
    private static final String ONGOING_GDRIVE_CHANNEL_ID = "thegdrivebackup";
    private static final String ONGOING_GDRIVE_CHANNEL_NAME = "Backup Channel";

    private DriveServiceHelperGdrive mDriveServiceHelper;
    private SendPush sendPush;
    private Prefs prefs;

    private ConnectionDetector cd;
    GoogleSignInClient client;
    GoogleSignInAccount account;

    /**
     * Builds a Drive API client authorised as the given account with only the DRIVE_FILE scope,
     * which limits access to files the app created or opened. The account must not be null because
     * its getAccount() is read directly.
     */
    public static Drive getGoogleDriveService(Context context, GoogleSignInAccount account, String appName) {

        GoogleAccountCredential credential =
                GoogleAccountCredential.usingOAuth2(
                        context, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        return new com.google.api.services.drive.Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(),
                credential)
                .setApplicationName(appName)
                .build();
    }


    /**
     * Returning null makes the service start-only; clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        prefs = new Prefs(this);
        sendPush = new SendPush(this);
        cd = new ConnectionDetector(this);
        // This is null when no Google account has signed in to the app.
        account = GoogleSignIn.getLastSignedInAccount(this);

        prefs = new Prefs(this);
        sendPush = new SendPush(this);
        cd = new ConnectionDetector(this);
        account = GoogleSignIn.getLastSignedInAccount(this);

        // The flag works as a lock that survives across starts. For example, if two starts arrive
        // in quick succession, the first sets the flag to true. The second sees true and returns
        // at once without going foreground or touching Drive.
        if( !prefs.getGdriveBackupActive()) {
            prefs.setGdriveBackupActive(true);
        } else {
            return START_NOT_STICKY;
        }

        // Promotes the service to the foreground with the low-importance upload notification
        // before any network work starts.
        startForeground(ONGOING_GDRIVEBACKUP_NOTIFICATION_ID, buildOngoingNotification(0));

        if (account != null) {
            Log.e("Carlogbook", " account is not null");
            mDriveServiceHelper = new DriveServiceHelperGdrive(getGoogleDriveService(this, account, "Carlogbook"));
        } else {
            // With no connection, the connection error is posted before the sign-in error below.
            // Both use FINISHED_NOTIFICATION_ID, so the later notice is the one left visible.
            if (!cd.isConnectingToInternet()) {
                sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID, getResources().getString(R.string.backuperror), getResources().getString(R.string.gdrive_upload_database_error));
                prefs.setGdriveBackupActive(false);
                stopForeground(true);
                stopSelf();
            }
            Log.e("Carlogbook", " account is null");
            sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID, getResources().getString(R.string.backuperror), getResources().getString(R.string.gdrive_sign_in_first));
            prefs.setGdriveBackupActive(false);
            stopForeground(true);
            stopSelf();
        }

        // onStartCommand runs on the main thread, so the checks and the Drive call are started
        // from a separate thread.
        Thread backupThread = new Thread(new Runnable() {
            @Override
            public void run() {
                Date now = new Date(System.currentTimeMillis());
                String currentDateandTime = new SimpleDateFormat("dd. MMM yyyy - HH:mm").format(now);

                // Without a Drive helper, the run ends quietly with no notification, but it still
                // clears the lock flag.
                if (mDriveServiceHelper == null) {
                    Log.e("Carlogbook", "mdriveservicehelper is null ");
                    prefs.setGdriveBackupActive(false);
                    stopForeground(true);
                    stopSelf();
                    return;
                }

                if (account == null) {
                    if (sendPush != null)
                        sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID, getResources().getString(R.string.backuperror), getResources().getString(R.string.gdrive_sign_in_first));
                    prefs.setGdriveBackupActive(false);
                    stopForeground(true);
                    stopSelf();
                }

                // An empty stored ID means no database has been uploaded yet. This service only
                // updates an existing Drive file by that ID and never creates one.
                if (prefs.getGdriveFileID().isEmpty()) {
                    if (sendPush != null)
                        sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID, getResources().getString(R.string.backuperror), getResources().getString(R.string.upload_database_first));
                    prefs.setGdriveBackupActive(false);
                    stopForeground(true);
                    stopSelf();
                    return;
                }


                /// check if free version



                if(! prefs.isPurchased()){
                    // The check uses <= 0, so a zero or negative credit count blocks the backup.
                    // The credit is charged only in the success callback, so a failed upload costs
                    // nothing.
                    if (prefs.getRewardCoins() <= 0) {
                        if (sendPush != null)
                            sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID,getResources().getString(R.string.free_version_no_credits_title), getString(R.string.no_credits_gdrive));
                        prefs.setGdriveBackupActive(false);
                        stopForeground(true);
                        stopSelf();
                        return;
                    }
                }


                Log.e("Carlogbook", " updating db on drive now");
                // getDatabasePath resolves carlogbook.db inside the app's private database
                // directory. The file is sent with the SQLite MIME type so that it replaces the
                // Drive file's content.
                final File database = getDatabasePath("carlogbook.db");
                String gdriverFileID=prefs.getGdriveFileID();
                // updateFile returns a Task. The worker thread ends right after the listeners are
                // registered, and the service stays alive until one of the callbacks calls
                // stopSelf.
                mDriveServiceHelper.updateFile(database, "application/x-sqlite3", null, gdriverFileID)
                        .addOnSuccessListener(new OnSuccessListener<GoogleDriveFileHolder>() {
                            @Override
                            public void onSuccess(GoogleDriveFileHolder googleDriveFileHolder) {
                                // The ID returned by Drive replaces the stored one, so the next
                                // backup targets the same file.
                                prefs.setGdriveFileID(googleDriveFileHolder.getId());
                                Log.e("Carlogbook","Gdrive Fileid is " + googleDriveFileHolder.getId());
                                Log.e("Carlogbook", "File successfully updated ");
                                if (sendPush != null)
                                    sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, true, SendPush.FINISHED_NOTIFICATION_ID,getResources().getString(R.string.backup_success), getResources().getString(R.string.gdrive_database_updated));
                                // Only unpurchased copies are charged. For example, 3 credits
                                // become 2. The else branch keeps a count that is already at or
                                // below zero at exactly 0.
                                if (!prefs.isPurchased()){
                                    if (prefs.getRewardCoins() > 0) {
                                        prefs.setRewardCoins(prefs.getRewardCoins() - 1);
                                    } else {
                                        prefs.setRewardCoins(0);
                                    }
                                }
                                Log.d(TAG, "onSuccess: " + new Gson().toJson(googleDriveFileHolder));
                                // The lock is released before stopping, so the next requested
                                // backup is accepted.
                                prefs.setGdriveBackupActive(false);
                                stopForeground(true);
                                stopSelf();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                // On failure, no credit is charged, and the lock is still released
                                // so that the user can retry.
                                Log.d(TAG, "onFailure: " + exception.getMessage());
                                if (sendPush != null)
                                    sendPush.sendPushmessage(SendPush.ACTION_FINISHED_CHANNEL_ID, SendPush.FINISHED_CHANNEL_NAME, false, SendPush.FINISHED_NOTIFICATION_ID, getResources().getString(R.string.backuperror), getResources().getString(R.string.gdrive_upload_database_error));
                                prefs.setGdriveBackupActive(false);
                                stopForeground(true);
                                stopSelf();
                            }
                        });



            }
        });
        backupThread.setDaemon(false);
        backupThread.start();

        return START_NOT_STICKY;
    }


    /**
     * Builds the notification required by startForeground. On Android 8.0 and later it first
     * creates its own low-importance channel with private lock-screen visibility. The notification
     * is ongoing and cannot be dismissed by a tap. It alerts only once if reposted, and it is
     * removed by stopForeground(true) when the run ends.
     */
    protected Notification buildOngoingNotification(int not) {

        Intent returnToApp = new Intent();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, returnToApp, PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(ONGOING_GDRIVE_CHANNEL_ID, ONGOING_GDRIVE_CHANNEL_NAME, importance);
            // Configure the notification channel.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(this, ONGOING_GDRIVE_CHANNEL_ID)
                .setSmallIcon(R.drawable.uploading)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentTitle(getString(R.string.uploading_database))
                .setAutoCancel(false)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOnlyAlertOnce(true)
                .build();

        return notification;
    }


}
