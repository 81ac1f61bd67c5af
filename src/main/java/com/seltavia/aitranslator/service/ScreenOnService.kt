/*
 * Runs as a foreground service that keeps an ongoing notification with four shortcut buttons on
 * screen and listens for screen-on broadcasts while it is alive. onCreate posts the notification,
 * sets "service_starting" to true in app_prefs and registers a ScreenOnReceiver for
 * ACTION_SCREEN_ON. onStartCommand posts the same notification again on every start and asks the
 * system to restart the service after it is killed. onDestroy sets the flag back to false and
 * unregisters the receiver, so the preference is true only between onCreate and onDestroy.
 */
package com.seltavia.aitranslator.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.receiver.ScreenOnReceiver
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity

import app.compat.ForegroundHelper

class ScreenOnService : Service() {

    /**
     * Kept so onDestroy can unregister the same instance. It stays null if onCreate never reaches
     * registration, and the safe call in onDestroy then skips it.
     */
    private var screenOnReceiver: ScreenOnReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        showNotification()

        // Set to true here and to false in onDestroy, so any reader of app_prefs sees whether an
        // instance is running.
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit {
            putBoolean("service_starting", true)
        }

        screenOnReceiver = ScreenOnReceiver()

        val filter = IntentFilter(Intent.ACTION_SCREEN_ON)

        // From API 33 the receiver is registered through ContextCompat with an explicit exported
        // flag. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                this,
                screenOnReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(screenOnReceiver, filter)
        }
    }

    @SuppressLint("RemoteViewLayout")
    private fun showNotification() {
        // Throws IllegalStateException if the system service is missing, before any channel or
        // notification work is done.
        val notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
                ?: throw IllegalStateException("Notification Manager is not available")

        // Channels exist only from API 26. This id must match channelId below, or the notification
        // would be posted to a channel that was never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notify_language_translate_lutech", getString(R.string.screen_on_channel), NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        // FLAG_IMMUTABLE is required on API 31 and above. FLAG_UPDATE_CURRENT updates a matching
        // PendingIntent that already exists each time this method runs again, instead of creating
        // another one.
        val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        // The request codes 0 to 3 keep the four PendingIntents apart from each other.
        val dialerAction = PendingIntent.getActivity(
            applicationContext, 0, Intent(Intent.ACTION_DIAL), flag
        )

        val calendarAction = PendingIntent.getActivity(
            applicationContext,
            1,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR),
            flag
        )

        val translatorAction = PendingIntent.getActivity(
            applicationContext,
            2,
            Intent(applicationContext, TranslatorActivity::class.java),
            flag
        )

        val exerciseAction = PendingIntent.getActivity(
            applicationContext,
            3,
            Intent(applicationContext, VocabularyExerciseActivity::class.java),
            flag
        )

        val layoutId = R.layout.layout_notify

        // As wired here, ivQuiz opens TranslatorActivity and ivTools opens
        // VocabularyExerciseActivity.
        val remoteView = RemoteViews(applicationContext.packageName, layoutId).apply {
            setOnClickPendingIntent(R.id.ivDialer, dialerAction)
            setOnClickPendingIntent(R.id.ivCalender, calendarAction)
            setOnClickPendingIntent(R.id.ivQuiz, translatorAction)
            setOnClickPendingIntent(R.id.ivTools, exerciseAction)
        }

        val channelId = "notify_language_translate_lutech"

        val builder = NotificationCompat.Builder(applicationContext, channelId).apply {
            setSmallIcon(R.drawable.notification_small_icon_white)
            setContentTitle(applicationContext.getString(R.string.app_name))
            // The same RemoteViews is used for both the collapsed and the expanded layout, so both
            // show the four buttons.
            setCustomContentView(remoteView)
            // On API 26 and above the channel's IMPORTANCE_LOW decides the importance, so this
            // priority only affects older versions.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setCustomBigContentView(remoteView)
            setOngoing(true)
        }

        val notification = builder.build()
        // This uses the same id, 669966, as startForeground below, so going foreground takes over
        // this notification instead of adding a second one.
        notificationManager.notify(669966, notification)

        // If going foreground throws on either branch, the error is logged and the service stops
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                ForegroundHelper.startForeground(this, notification)
            } catch (e: Exception) {
                e.printStackTrace()
                stopSelf()
            }
        } else {
            try {
                startForeground(669966, notification)
            } catch (e: Exception) {
                e.printStackTrace()
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()

        // START_STICKY makes the system recreate the service after it is killed and call
        // onStartCommand again with a null intent. This method ignores the intent anyway.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit {
            putBoolean("service_starting", false)
        }
        stopSelf()

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That case is only logged.
        try {
            screenOnReceiver?.let { unregisterReceiver(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
