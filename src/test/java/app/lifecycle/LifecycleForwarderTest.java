/*
 * Checks how LifecycleForwarder turns activity callbacks into events, and how it takes back saved
 * state through a BundleWaiter that is filled from another thread.
 */
package app.lifecycle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LifecycleForwarderTest {

    @Test
    public void events() {
        List<EventObject> events = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleForwarder(events::add));
        // Drives one activity through its whole life, so six callbacks fire: creation, then five
        // state changes.
        Activity a = Robolectric.buildActivity(Activity.class).create().start().resume().pause().stop().destroy().get();
        assertEquals(6, events.size());
        assertSame(a, ((LifecycleEvent) events.get(0)).activity);
        // Events 1 to 5 must carry states 0 to 4, in the order start, resume, pause, stop,
        // destroy.
        for (int i = 1; i < 6; i++) {
            ActivityStateEvent e = (ActivityStateEvent) events.get(i);
            assertTrue(e.state == i - 1 && e.activity == a);
        }
    }

    @Test
    public void savedState() {
        Activity a = new Activity();
        Bundle given = new Bundle(), out = new Bundle();
        given.putString("k", "v");
        // The dispatcher provides the bundle from a new thread, so "v" is only seen if the
        // forwarder waits for it.
        new LifecycleForwarder(e -> new Thread(() -> ((LifecycleEvent) e).provider.provide(given)).start())
                .onActivitySaveInstanceState(a, out);
        assertEquals("v", out.getString("k"));
        // With no provide call, out keeps only its earlier key and gains nothing.
        new LifecycleForwarder(e -> {}).onActivitySaveInstanceState(a, out);
        assertEquals(Collections.singleton("k"), out.keySet());
    }
}
