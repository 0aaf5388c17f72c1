package com.selvorio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): launches the launcher activity, then makes the taps named in the
 * system property "taps" (texts separated by commas; "back" presses back; "field=words" types the
 * words into the field showing that text or hint and presses search). Every screen reached is
 * written to target/screens as a PNG and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver().launch();
        int step = 0;
        show(app, step++, "start");
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            if ("back".equals(tap.trim())) {
                app.back();
            } else if (tap.contains("=")) {
                String[] typed = tap.split("=", 2);
                app.type(typed[0].trim(), typed[1].trim());
            } else {
                app.tap(tap.trim());
            }
            show(app, step++, tap.trim());
        }
    }

    private static void show(AppDriver app, int step, String action) throws Exception {
        if (app.top() == null) {
            System.out.println("== " + step + " after \"" + action + "\": the app has closed");
            return;
        }
        String name = app.top().getClass().getSimpleName() + (app.dialog() != null ? "+dialog" : "");
        File png = app.screenshot(new File("target/screens", String.format("%02d-%s.png", step, name)));
        System.out.println("== " + step + " after \"" + action + "\": " + name + "  (" + png.getPath() + ")");
        for (String text : app.texts()) {
            System.out.println("   " + text);
        }
    }
}
