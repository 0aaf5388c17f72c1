package com.selvorio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Runs the app as Android would under Robolectric: starts the manifest's launcher activity with the
 * server stand-in up, follows the activities it starts and finishes, and taps views by their text.
 */
public class AppDriver {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents for other apps (a call, a browser), which are not followed. */
    public final List<Intent> external = new ArrayList<>();

    /** The previous test's driver, whose screens are closed when a new one starts. */
    private static AppDriver last;

    public AppDriver() {
        StandInServer.start();
        if (last != null) {
            while (!last.stack.isEmpty()) {
                last.stack.remove(last.stack.size() - 1).pause().stop().destroy();
            }
        }
        last = this;
    }

    /** Settles until the given screen is on top (a start that waits on the network takes a while). */
    public AppDriver until(Class<? extends Activity> screen) {
        for (int i = 0; i < 20 && !screen.isInstance(top()); i++) {
            settle();
        }
        if (!screen.isInstance(top())) {
            throw new AssertionError(screen.getSimpleName() + " not reached: " + top());
        }
        return this;
    }

    /** Launches the activity that the manifest names as launcher. */
    public AppDriver launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return start(main, -1);
    }

    /** Starts one activity directly, as a screen reached by an intent. */
    public AppDriver start(Intent intent) {
        return start(intent, -1);
    }

    private AppDriver start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        return cls.cast(top());
    }

    /**
     * Lets the main looper, background work and timers run, starting and finishing activities as the
     * app asks, until nothing has changed for a while.
     */
    public AppDriver settle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 12; i++) {
            // the crash reporter the app starts would end the whole JVM on an uncaught exception
            Thread.setDefaultUncaughtExceptionHandler(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = follow();
            quiet = changed ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Lets the main looper and background work run until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    private boolean follow() {
        if (stack.isEmpty()) {
            return false;
        }
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                requestCodes.remove(i);
                stack.remove(i).destroy();
            }
        }
        Activity current = top();
        ShadowActivity.IntentForResult forResult = shadowOf(current).peekNextStartedActivityForResult();
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null) {
            int requestCode = -1;
            if (forResult != null && forResult.intent == next) {
                shadowOf(current).getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
            if (next.getComponent() == null) {
                external.add(next);
            } else {
                start(next, requestCode);
            }
            return true;
        }
        if (current.isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            int code = shadowOf(current).getResultCode();
            Intent data = shadowOf(current).getResultIntent();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (requestCode >= 0) {
                    shadowOf(top()).callOnActivityResult(requestCode, code, data);
                }
                stack.get(stack.size() - 1).restart().resume();
            }
            return true;
        }
        return false;
    }

    /** The dialog on screen, if any. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the visible view whose text is the given one (a dialog or menu first), then settles. */
    public AppDriver tap(String text) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && shadowOf(menu).isShowing()) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem item = menu.getMenu().getItem(i);
                if (text.contentEquals(item.getTitle())) {
                    menu.dismiss();
                    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    return settle();
                }
            }
        }
        View view = null;
        if (dialog() != null) {
            view = find(dialog().getWindow().getDecorView(), text);
        }
        if (view == null && top() != null) {
            view = find(top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("nothing on screen reads \"" + text + "\": " + texts());
        }
        return click(view);
    }

    /** Taps the view as a finger would: its nearest clickable parent, or the list row it lies in. */
    public AppDriver click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** Types into the field that shows the given text or hint, then presses the keyboard's search key. */
    public AppDriver type(String field, String text) {
        return type((EditText) find(top().getWindow().getDecorView(), field), text);
    }

    /** Types into the field, then presses the keyboard's search key. */
    public AppDriver type(EditText view, String text) {
        view.requestFocus();
        view.setText(text);
        view.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return settle();
    }

    /** Presses back on the screen on top. */
    public AppDriver back() {
        if (dialog() != null) {
            dialog().dismiss();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(shown((TextView) view))) {
            return view;
        }
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on screen, the activity's then the dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** A field's text, or its hint while it is empty. */
    private static CharSequence shown(TextView view) {
        CharSequence text = view.getText();
        return text.length() == 0 && view.getHint() != null ? view.getHint() : text;
    }

    /** The texts shown under one view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = shown((TextView) view);
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen (and a dialog over it) into a PNG file. */
    public File screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View decor = dialog().getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            canvas.drawARGB(0x80, 0, 0, 0);
            decor.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
