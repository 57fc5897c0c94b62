package com.solrivo.android.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bddroid.android.myanmar.R;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.utility.AppUtils;
import com.solrivo.android.main.utility.PrefUtils;

/**
 * The app's background part. With "k67" on, copied text opens the scan window (instant scanning);
 * with "k108" on, a floating icon over other apps opens it. "k111" lets the icon be dragged, and
 * with "k109" dropping it on the removal icon turns it off. Settings changes arrive as the local
 * broadcast "com.example.servicecomponent.updated". With "k38" a lasting notification opens the
 * app. It stops when none of these is on, unless "b13" keeps it running.
 */
public class BackgroundService extends Service implements ClipboardManager.OnPrimaryClipChangedListener, View.OnTouchListener {
    public WindowManager windowManager;
    public ClipboardManager clipboard;
    public ImageView floatingIcon;
    public ImageView removalIcon;
    public float startX, startY;
    public int iconX, iconY;
    public boolean moved;
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    /** Foreground from Android 8; Android 14 wants a service type this build cannot declare. */
    public static boolean inForeground() {
        return Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 34;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BackgroundService.class);
        try {
            if (inForeground()) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("com.example.servicecomponent.updated"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (inForeground()) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("service", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            startForeground(6, new NotificationCompat.Builder(this, "service").setSmallIcon(R.drawable.favico)
                    .setContentTitle(getString(R.string.app_name)).setContentText("Instant scanning").build());
        }
        update();
        return START_STICKY;
    }

    public void update() {
        boolean scanning = PrefUtils.getBoolean(this, "k67", false);
        boolean icon = PrefUtils.getBoolean(this, "k108", false) && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this));
        clipboard.removePrimaryClipChangedListener(this);
        if (scanning) {
            clipboard.addPrimaryClipChangedListener(this);
        }
        if (icon && floatingIcon == null) {
            floatingIcon = addIcon(R.drawable.favico, Gravity.TOP | Gravity.START);
            floatingIcon.setOnTouchListener(this);
        } else if (!icon && floatingIcon != null) {
            windowManager.removeView(floatingIcon);
            floatingIcon = null;
        }
        boolean launcher = PrefUtils.getBoolean(this, "k38", false);
        if (launcher) {
            PendingIntent open = PendingIntent.getActivity(this, 7, getPackageManager().getLaunchIntentForPackage(getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            AppUtils.showNotification(this, open, getString(R.string.app_name), "Tap to open the dictionary", null, 2, true, 7);
        } else {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(7);
        }
        if (!scanning && !icon && !launcher && !PrefUtils.getBoolean(this, "b13", PrefUtils.DEFAULT_KEEP_RUNNING)) {
            stopSelf();
        }
    }

    public ImageView addIcon(int drawable, int gravity) {
        ImageView view = new ImageView(this);
        view.setImageResource(drawable);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        windowManager.addView(view, params);
        return view;
    }

    @Override
    public void onPrimaryClipChanged() {
        startActivity(new Intent(this, ShareActivity.class).setAction("clipboard").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                startY = event.getRawY();
                iconX = params.x;
                iconY = params.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (PrefUtils.getBoolean(this, "k111", true) && Math.hypot(event.getRawX() - startX, event.getRawY() - startY) > 10) {
                    moved = true;
                    params.x = iconX + (int) (event.getRawX() - startX);
                    params.y = iconY + (int) (event.getRawY() - startY);
                    windowManager.updateViewLayout(v, params);
                    if (removalIcon == null && PrefUtils.getBoolean(this, "k109", false)) {
                        removalIcon = addIcon(R.drawable.delete_icon, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    startActivity(new Intent(this, ShareActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (removalIcon != null) {
                    Rect target = new Rect();
                    removalIcon.getGlobalVisibleRect(target);
                    windowManager.removeView(removalIcon);
                    removalIcon = null;
                    if (target.contains((int) event.getRawX(), (int) event.getRawY())) {
                        PrefUtils.putBoolean(this, "k108", false);
                        update();
                    }
                }
                return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        clipboard.removePrimaryClipChangedListener(this);
        if (floatingIcon != null) {
            windowManager.removeView(floatingIcon);
        }
        super.onDestroy();
    }
}
