/*
 * Resolves the launcher activity through the package manager instead of naming it, and brings it
 * through setup. It prints the action bar title and the four card labels, then lays out the
 * window's decor view at a fixed pixel size and saves its drawing as a PNG.
 */
package com.dravaro.a7thsolutions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start: the backend stand-in up, MainActivity launched through its launcher
 * intent, the home screen printed and drawn to target/home.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        // getLaunchIntentForPackage reads the manifest's launcher entry; a package without one
        // would give null here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Title: " + home.getActionBar().getTitle());
        for (int card : new int[] {R.id.cl_solutions, R.id.cl_books, R.id.cl_theme, R.id.cl_apps}) {
            System.out.println("Card: " + ((TextView) home.findViewById(card).findViewById(R.id.card_text)).getText());
        }
        View decor = home.getWindow().getDecorView();
        // 720 by 1280 pixels matches the configured 360 by 640 dp at xhdpi, where one dp is two
        // pixels.
        int width = 720, height = 1280;
        // EXACTLY specs force that size, and layout has to follow measure before draw can fill the
        // bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen drawn to " + png.getAbsolutePath());
    }
}
