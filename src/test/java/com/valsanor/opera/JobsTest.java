package com.valsanor.opera;

import static com.valsanor.opera.Start.launch;
import static com.valsanor.opera.Start.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Test
    public void startShowsPlayButtonAfter2500ms() throws Exception {
        Activity sp = launch();
        assertEquals(View.VISIBLE, sp.findViewById(R.id.sync).getVisibility());
        assertEquals(View.INVISIBLE, sp.findViewById(R.id.buttonview).getVisibility());
        main.idleFor(Duration.ofMillis(2500));
        assertEquals(View.INVISIBLE, sp.findViewById(R.id.sync).getVisibility());
        assertEquals(View.VISIBLE, sp.findViewById(R.id.buttonview).getVisibility());
    }
}
