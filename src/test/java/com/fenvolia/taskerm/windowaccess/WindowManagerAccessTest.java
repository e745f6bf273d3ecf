/*
 * Checks that WindowManagerAccess.companion hands out one cached WindowManagerService whose
 * getService is an IWindowManager, an interface looked up by name because it is hidden from the
 * public SDK.
 */
package com.fenvolia.taskerm.windowaccess;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowManagerAccessTest {
    @Test
    public void wrapsTheWindowManagerServiceOnce() throws Exception {
        WindowManagerService service = WindowManagerAccess.companion.getWindowManagerService();
        assertTrue(Class.forName("android.view.IWindowManager").isInstance(service.getService()));
        assertSame(service, WindowManagerAccess.companion.getWindowManagerService());
    }
}
