/*
 * Checks two IntentService plugins that only forward. ServicePluginFinished passes its intent on
 * to ExecuteService, and ServiceRequestQuery starts MonitorService with the request's extras plus
 * an eventType. startAndWait starts a service by hand and then polls the application shadow for
 * whatever service it launched.
 */
package com.fenvolia.taskerm.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import net.ixletro.android.taskerm.ExecuteService;
import net.ixletro.android.taskerm.MonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PluginServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // IntentService handles the intent on its own thread
    private Intent startAndWait(Class<? extends android.app.Service> service, Intent intent) throws InterruptedException {
        // a null intent comes as Android gives it to a restarted service
        Robolectric.buildService(service).create().get().onStartCommand(intent, 0, 1);
        ShadowApplication shadow = shadowOf(app);
        // Polls up to 200 times at 10 ms, about two seconds, and returns null if nothing was
        // started. The null-intent test relies on that null, so it always takes the full wait.
        for (int i = 0; i < 200; i++) {
            Intent started = shadow.getNextStartedService();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void pluginFinishedForwardsTheIntentToExecuteService() throws Exception {
        // Action, code and the extra string are all checked on the forwarded intent, so
        // ServicePluginFinished keeps them and only sets the target component.
        Intent intent = new Intent("finished").putExtra(ExecuteService.EXTRA_CODE, 5).putExtra("var", "x");
        Intent started = startAndWait(ServicePluginFinished.class, intent);
        assertEquals(ExecuteService.class.getName(), started.getComponent().getClassName());
        assertEquals("finished", started.getAction());
        assertEquals(5, started.getIntExtra(ExecuteService.EXTRA_CODE, 0));
        assertEquals("x", started.getStringExtra("var"));
    }

    @Test
    public void pluginFinishedWithoutIntentStartsNothing() throws Exception {
        assertNull(startAndWait(ServicePluginFinished.class, null));
    }

    @Test
    public void requestQueryStartsMonitorServiceWithTheExtras() throws Exception {
        Intent started = startAndWait(ServiceRequestQuery.class, new Intent().putExtra("key", "value"));
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());
        // MonitorService gets the request's extras plus eventType, which is 9982 when the request
        // has none; a caller's own value, 7 in the last line, is kept.
        assertEquals(9982, started.getIntExtra("eventType", 0));
        assertEquals("value", started.getStringExtra("key"));
        assertEquals(7, startAndWait(ServiceRequestQuery.class, new Intent().putExtra("eventType", 7)).getIntExtra("eventType", 0));
    }
}
