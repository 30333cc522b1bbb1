/*
 * Runs one of four unrelated jobs chosen by type, each reading the three untyped fields as
 * different classes. Type 0 shows an SSL warning whose button is handled by SslErrorClickListener.
 * Type 1 starts an activity and, on failure, marks the holder and wakes a thread waiting on lock.
 * Type 2 steps an app bar fling and reposts itself each frame. Any other type reads an asset file,
 * parses it and delivers the list on the main thread.
 */
package app.pay.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.functions.Function1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import behavior.AppBarFlingState;
import com.alipay.sdk.util.ErrorLogger;
import launch.PayActivityHolder;
import com.alipay.sdk.app.statistic.BizLogger;
import app.chat.ui.MultiCallback;
import tracking.ActivityErrorTracker;
import wheel.WheelLayoutManager;

/**
 * 按 type 分派的任务：SSL 警告弹窗、启动 Activity、AppBar 惯性滚动、读取 assets 中的 json
 */
public final class PayTask2 implements Runnable {
    /**
     * Field roles by type: 0 uses extra as the Activity, lock as the SslErrorHandler and payload
     * as the logging context. 1 uses payload as a PayActivityHolder, extra as the Intent and lock
     * as the monitor. 2 uses payload as the fling state, extra as the CoordinatorLayout and lock
     * as the child view. Other types use payload as a WheelLayoutManager, extra as the parser and
     * lock as the Function1 receiving the list.
     */
    public final int type;
    public final Object payload;
    public final Object extra;
    public final Object lock;

    public PayTask2(Object payload, int type, Object extra, Object lock) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.lock = lock;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // 证书校验失败时弹出安全警告
                SslErrorClickListener listener = new SslErrorClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity)this.extra);
                TextUtils.isEmpty(null);
                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog dialog = builder.create();
                // Neither a touch outside nor the back key (via BackKeyListener) closes the
                // dialog, so its button is the only way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new BackKeyListener());

                // A failure to show is only logged, and the task ends.
                try {
                    dialog.show();
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }

                break;
            }
            case 1: {
                // 启动 Activity，失败时唤醒等待结果的线程
                try {
                    PayActivityHolder activityHolder = (PayActivityHolder)this.payload;
                    Activity activity = activityHolder.activity;
                    // The holder's activity is preferred. Without one, ErrActNull2 is logged and
                    // the session context is used instead, and nothing starts if that is null too.
                    if (activity != null) {
                        activity.startActivity((Intent)this.extra);
                    } else {
                        BizLogger.logEvent(activityHolder.session, "biz", "ErrActNull2", "");
                        Context cxt = ((PayActivityHolder)payload).session.context;
                        if (cxt != null) {
                            cxt.startActivity((Intent)this.extra);
                        }
                    }
                } catch (Throwable ex) {
                    // Any start failure, such as no app handling the Intent, is logged and
                    // reported. Status then becomes scheme_failed under the lock, so one thread
                    // blocked in lock.wait() wakes and can read it.
                    BizLogger.logException(((PayActivityHolder)payload).session, "biz", "ErrActEx2", ex);
                    PayActivityHolder activityHolder = (PayActivityHolder)this.payload;
                    ActivityErrorTracker.report(activityHolder.session, activityHolder.activity, "startActivityEx");
                    synchronized(this.lock) {
                        try {
                            ((PayActivityHolder)payload).status = "scheme_failed";
                            this.lock.notify();
                        } catch (Throwable ex2) {
                            BizLogger.logException(((PayActivityHolder)payload).session, "biz", "BSAResultEx", ex2);
                        }
                    }
                }
                break;
            }
            case 2: {
                // 惯性滚动
                View child = (View)this.lock;
                // With a null child view the fling stops and is not reposted.
                if (child != null) {
                    AppBarFlingState flingState = (AppBarFlingState)this.payload;
                    OverScroller scroller = flingState.scroller;
                    if (scroller != null) {
                        boolean computeScrollOffset = scroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout)this.extra;
                        // While the scroller still runs, the current Y is applied as the header
                        // offset and this same task is reposted for the next animation frame. Once
                        // the scroller finishes, the layout snaps to a child instead.
                        if (computeScrollOffset) {
                            flingState.setHeaderOffset(parent, child, flingState.scroller.getCurrY());
                            ViewCompat.postOnAnimation(child, this);
                        } else {
                            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)flingState;
                            AppBarLayout layout = (AppBarLayout)child;
                            ((AppBarFlingState)behavior).snapToChild(parent, layout);
                            // The lifted state is recomputed only for layouts that lift on scroll,
                            // from the parent's first scrolling child.
                            if (layout.isLiftOnScroll()) {
                                layout.setLifted(AppBarFlingState.shouldLift(AppBarFlingState.firstScrollingChild(parent)));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // 读取 assets 中的 json，解析后交给主线程
                StringBuilder builder = new StringBuilder();
                WheelLayoutManager manager = (WheelLayoutManager)this.payload;
                AssetManager assets = manager.context.getAssets();
                // Starts empty, so a read failure falls through to the empty-list branch.
                String json = "";

                try {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(manager.fileName)))) {
                        String line;
                        // readLine drops line breaks, so the lines are joined into one string,
                        // which JSON parsing does not need anyway.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                        }
                    }
                    json = builder.toString();
                } catch (IOException ignored) {
                }

                // The list is assigned in several branches, so it is not effectively final; it is
                // copied to a final local before the lambda captures it.
                ArrayList list;
                // An empty file, a read error and malformed JSON all produce an empty list, so the
                // receiver still gets a list.
                if (TextUtils.isEmpty(json)) {
                    list = new ArrayList<>();
                } else {
                    MultiCallback parser = (MultiCallback)this.extra;
                    try {
                        list = parser.parseCities(new JSONArray(json));
                    } catch (JSONException e) {
                        list = new ArrayList<>();
                    }
                }

                // The parsed list reaches the receiver (lock) on the main thread.
                final ArrayList result = list;
                (new Handler(Looper.getMainLooper())).post(() -> ((Function1) this.lock).invoke(result));
                break;
            }
        }
    }
}
