/*
 * Downloads an APK from the apkURL extra with OkHttp while a notification shows progress, then
 * installs it and stops. Only one download runs at a time: the downloading flag is set on start
 * and cleared in finish, and starts that arrive meanwhile are ignored. The body goes to a
 * temporary file first and is renamed into the apk directory only after a complete write. Success
 * and IO failures both end in finish, which hops back to the main thread and hands the file to
 * DeviceUtils.installAPK.
 */
package com.selmevan.sol.version;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.selmevan.mylibrary.util.DeviceUtils;
import com.selmevan.mylibrary.util.StringUtil;
import com.selmevan.sol.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包到apk目录（文件名为下载时间戳），完成后调起安装
 */
public class UpdateService extends Service {
    private static final int NOTIFY_ID = 1001;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("apkURL");
        // An empty or missing URL starts nothing; with START_NOT_STICKY the service is not
        // recreated after being killed.
        if (!downloading && !TextUtils.isEmpty(url)) {
            downloading = true;
            download(url);
        }
        return START_NOT_STICKY;
    }

    private void download(String url) {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the updateMessage channel, which must exist on Android 8 and later for the
        // notification to show.
        builder = new NotificationCompat.Builder(this, "updateMessage")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("版本更新")
                .setContentText("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFY_ID, builder.build());
        Toast.makeText(this, "开始下载新版本", Toast.LENGTH_SHORT).show();
        new OkHttpClient().newCall(new Request.Builder().url(StringUtil.checkUrlProfix(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp worker thread, so UI work is left to finish.
                File tmp = new File(getExternalFilesDir(null), "apk.download");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes an IOException, so one
                        // cleanup path handles every IO failure.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when unknown; no progress updates are sent then.
                    long total = body.contentLength();
                    long done = 0;
                    int percent = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Notifies only when the whole percent rises, e.g. total 2,000,000 and
                            // done 30,000 gives 1, so there are at most 100 updates; done * 100 is
                            // computed in long.
                            if (total > 0 && done * 100 / total > percent) {
                                percent = (int) (done * 100 / total);
                                builder.setProgress(100, percent, false).setContentText("已下载" + percent + "%");
                                manager.notify(NOTIFY_ID, builder.build());
                            }
                        }
                    }
                    File apk = new File(getExternalFilesDir("apk"), System.currentTimeMillis() + ".apk");
                    // A failed rename leaves apk null and is reported as a download failure.
                    finish(tmp.renameTo(apk) ? apk : null);
                } catch (IOException e) {
                    tmp.delete();
                    finish(null);
                }
            }
        });
    }

    private void finish(File apk) {
        // Posted to the main looper because callbacks arrive on OkHttp's thread; clearing
        // downloading here keeps every read and write of the flag on one thread.
        handler.post(() -> {
            manager.cancel(NOTIFY_ID);
            if (apk != null) {
                DeviceUtils.installAPK(this, apk);
            } else {
                Toast.makeText(this, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
            downloading = false;
            stopSelf();
        });
    }
}
