/*
 * Activity that creates its CreateKeyStoreHelper with itself and passes onDestroy on to the helper
 * before the framework's own teardown.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;

import com.fenvolia.taskerm.helper.actions.CreateKeyStoreHelper;

public final class CreateKeyStore extends Activity {
    final CreateKeyStoreHelper helper = new CreateKeyStoreHelper(this);

    @Override
    protected void onDestroy() {
        this.helper.onDestroy();
        super.onDestroy();
    }
}
