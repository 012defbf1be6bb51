/*
 * Keeps video playback going in the background as a foreground service. It posts a low-priority
 * ongoing notification, holds audio focus and publishes MediaSession metadata. The static
 * startService helpers pack the title, the text and a skip-focus flag into an Intent. onCreate
 * then creates the channel, enters the foreground and builds the focus request and the session.
 * Each onStartCommand requests focus unless told to skip it, refreshes the metadata and replaces
 * the notification. Focus changes pause or resume the video view held on the application object,
 * and onDestroy abandons focus and releases the session.
 */
package com.mivovia.top.framework.client.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;

/**
 * 保利威播放器的后台播放服务
 */
public class TorlevoBackgroundPlayService extends Service {
  public static final String TAG = "TorlevoBgPlayService";
  private static final String EXTRA_TITLE = "extra_title";
  private static final String EXTRA_TEXT = "extra_text";
  private static final String EXTRA_SKIP_AUDIO_FOCUS = "extra_skip_audio_focus";
  public static final String CHANNEL_ID = "bgPlayChannel";
  public static final String CHANNEL_NAME = "后台播放服务";
  /**
   * onCreate, its fallback and onStartCommand all use this one id, so each startForeground call
   * replaces the same notification rather than adding another.
   */
  public static final int NOTIFICATION_ID = 0x111;

  private AudioManager audioManager;
  /**
   * Overwritten by every start command and read only there.
   */
  private boolean skipAudioFocus;
  /**
   * Holds an AudioFocusRequest on Android O and later and stays null before O; it is cast back at
   * each use.
   */
  private Object audioFocusRequest;
  private MediaSessionCompat mediaSession;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // 先确保通道存在并立刻调用 startForeground
    try {
      // A service started with startForegroundService must call startForeground within the
      // system's time limit, so the channel and the notification come first, before the audio and
      // session setup that could fail.
      NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.setShowBadge(false);
        nm.createNotificationChannel(channel);
      }
      startForeground(NOTIFICATION_ID, createNotification(null, null));
    } catch (Throwable e) {
      // 兜底：用系统内置通知图标，允许失败时仍然继续，避免崩溃
      try {
        // Uses a system icon, a fixed title and the same channel id, so it can still be posted
        // when createNotification threw.
        Notification fallback = new NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle("TOP论坛")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build();
        startForeground(NOTIFICATION_ID, fallback);
      } catch (Throwable ignore) {
        // startForeground 彻底失败时不再处理
      }
    }

    try {
      // If any step here throws, mediaSession can stay null; updateMediaSessionMetadata and
      // onDestroy both check for that.
      audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
      // This only builds the focus request; focus is taken in onStartCommand unless the start
      // command asks to skip it.
      createAudioFocusRequest();
      // 初始化 MediaSession
      mediaSession = new MediaSessionCompat(this, "TorlevoMediaSession");
      mediaSession.setActive(true);
    } catch (Exception e) {
      // 初始化失败时忽略
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    abandonAudioFocus();
    if (mediaSession != null) {
      mediaSession.release();
      mediaSession = null;
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent updates nothing and requests no focus.
    if (intent != null) {
      final String title = intent.getStringExtra(EXTRA_TITLE);
      final String text = intent.getStringExtra(EXTRA_TEXT);
      // The flag is stored on every start command and decides whether focus is requested.
      skipAudioFocus = intent.getBooleanExtra(EXTRA_SKIP_AUDIO_FOCUS, false);
      if (!skipAudioFocus) {
        requestAudioFocus();
      }

      // 更新 MediaSession 元数据
      updateMediaSessionMetadata(title, text);

      // 更新前台通知
      try {
        // Calling startForeground again with the same id swaps in the new title and text.
        startForeground(NOTIFICATION_ID, createNotification(title, text));
      } catch (SecurityException e) {
        // 通知权限被拒绝，服务将继续运行
      }
    }
    // After the process is killed the system does not recreate the service until another start
    // command arrives.
    return START_NOT_STICKY;
  }

  /**
   * No-op listener for the request used before Android O, so on those versions focus changes never
   * reach onAudioFocusChange.
   */
  private static void ignoreAudioFocusChange(int focusChange) {
  }

  private void createAudioFocusRequest() {
    AudioManager.OnAudioFocusChangeListener listener = this::onAudioFocusChange;
    // Before O the request stays null, so requestAudioFocus and abandonAudioFocus take their
    // legacy branches.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
      builder.setOnAudioFocusChangeListener(listener);
      // Focus is either granted at once or refused; it is never granted later.
      builder.setAcceptsDelayedFocusGain(false);
      audioFocusRequest = builder.build();
    }
  }

  @SuppressLint("WrongConstant")
  private void requestAudioFocus() {
    if (audioManager == null)
      return;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
      audioManager.requestAudioFocus((AudioFocusRequest) audioFocusRequest);
    } else {
      audioManager.requestAudioFocus(TorlevoBackgroundPlayService::ignoreAudioFocusChange,
          AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
  }

  private void abandonAudioFocus() {
    if (audioManager == null)
      return;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
      audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocusRequest);
    } else {
      audioManager.abandonAudioFocus(null);
    }
  }

  private void onAudioFocusChange(int focusChange) {
    // Other values, such as a transient loss where ducking is allowed, fall through and change
    // nothing.
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        if (MyApplication.getInstance().torlevoVideoView != null) {
          // Playback resumes only when the application's play flag is set, so a video that is not
          // flagged as playing stays paused.
          if (MyApplication.getInstance().isPlayTag()) {
            MyApplication.getInstance().torlevoVideoView.start();
          }
        }
        break;
      case AudioManager.AUDIOFOCUS_LOSS:
        // A permanent loss releases focus and stops the service, which then runs onDestroy.
        abandonAudioFocus();
        stopSelf();
        break;
      // transient losses — do not stop
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        if (MyApplication.getInstance().torlevoVideoView != null) {
          // A transient loss only pauses; a later GAIN resumes it, subject to the play flag.
          MyApplication.getInstance().torlevoVideoView.pause();
        }
        break;
    }
  }

  public Notification createNotification(String title, String text) {
    // A null title or text falls back to fixed defaults, which is how onCreate builds its first
    // notification.
    if (title == null) {
      title = "TOP论坛";
    }
    if (text == null) {
      text = "正在播放";
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
    builder.setContentIntent(null)// 不设置点击跳转
        .setShowWhen(false)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setSmallIcon(R.mipmap.top_logo)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_LOW);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
      // Secret visibility keeps the notification off the lock screen, matching the channel
      // setting.
      builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
    }

    Notification notification = builder.build();
    return notification;
  }

  /**
   * 启动后台播放服务的便捷方法
   */
  public static void startService(Context context, String title, String text) {
    startService(context, title, text, false);
  }

  /**
   * 启动后台播放服务的便捷方法（可指定是否跳过音频焦点）
   */
  public static void startService(Context context, String title, String text, boolean skipAudioFocus) {
    Intent intent = new Intent(context, TorlevoBackgroundPlayService.class);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_TEXT, text);
    intent.putExtra(EXTRA_SKIP_AUDIO_FOCUS, skipAudioFocus);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      try {
        // From O on, a service must be started this way. Any exception thrown by the call is
        // swallowed, so the caller carries on without the service.
        context.startForegroundService(intent);
      } catch (Exception e) {
        // 启动后台播放服务失败时忽略
      }
    } else {
      context.startService(intent);
    }
  }

  /**
   * 停止后台播放服务的便捷方法
   */
  public static void stopService(Context context) {
    Intent intent = new Intent(context, TorlevoBackgroundPlayService.class);
    // Stopping runs onDestroy, which abandons focus and releases the session.
    context.stopService(intent);
  }

  /**
   * 更新 MediaSession 元数据
   */
  private void updateMediaSessionMetadata(String title, String text) {
    if (mediaSession == null) return;

    MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title != null ? title : "TOP论坛")
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, text != null ? text : "正在播放课程")
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1L)
        .build();
    mediaSession.setMetadata(metadata);

    // 设置播放状态
    PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
        .setState(PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0.0f)
        .setActions(0)
        .build();
    mediaSession.setPlaybackState(playbackState);
  }

}
