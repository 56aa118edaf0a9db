/*
 * Runs the app's launch under Robolectric against the server that TestSupport starts, following
 * the intents the app itself fires. The launcher activity is built from the package's launch
 * intent. If it starts another activity straight away, that one is opened, its first list row is
 * tapped, and its result is handed back to the launcher. show then waits for each screen's visible
 * text to change, lays the window out at 480x800, prints the text and saves a PNG.
 */
package com.talnemex.yibaifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host, with the stand-in server: opens the launcher as
 * the system would; on a first start it shows the bank choice and picks the first bank as a user
 * would; prints what each screen shows and saves it as target/start-N.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        // Must run before any app class that reads the server address loads, which is why it runs
        // once in the class-level hook.
        TestSupport.server();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = open(launch);
        // 未选题库时首页先打开选择题库
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next != null) {
            Activity first = open(next);
            show(first, 1);
            RecyclerView list = (RecyclerView) first.findViewById(R.id.tiku_list);
            TestSupport.tap(list.getChildAt(0).findViewById(R.id.item));
            // Delivers the chosen bank's result code back to the launcher, with no result data,
            // before the second snapshot is taken.
            shadowOf(home).receiveResult(next, shadowOf(first).getResultCode(), null);
        }
        show(home, 2);
    }

    /**
     * Builds whichever activity class the intent names and drives it through create, start and
     * resume.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * 首次启动时题库在后台导入，网络请求也在后台：等画面的内容变化（至多 15 秒），再打印并保存
     */
    private static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        String first = collect(root, new StringBuilder()).toString();
        String text = first;
        // Polls at most 60 times, 250 ms apart, which is 15 s in all, and stops as soon as the
        // text differs from the first read. A screen that never changes costs the full wait.
        for (int i = 0; i < 60 && text.equals(first); i++) {
            Thread.sleep(250);
            shadowOf(activity.getMainLooper()).idle();
            text = collect(root, new StringBuilder()).toString();
        }
        // Forces a fixed 480x800 measure and layout so the bitmap is drawn from a complete layout
        // of that size, then reads the text again from this layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        text = collect(root, new StringBuilder()).toString();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + text
                + "== saved target/start-" + n + ".png");
    }

    private static StringBuilder collect(View view, StringBuilder text) {
        // 只取屏幕上看得见的
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return text;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return text;
    }
}
