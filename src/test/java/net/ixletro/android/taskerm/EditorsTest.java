/*
 * Drives the editor activities through Robolectric: ActionEdit's argument fields, result and SIM
 * card dialog, EventEdit's NFC tag reading, and the startup of StateEdit and CreateKeyStore.
 * ActionEdit is started with an action code, which decides which of its four argument fields and
 * spinners are in use. For each EventEdit tag button, nfcActivity waits for the request to
 * ActivityNFCTag and starts that activity from it. The test then hands it a fake NDEF intent, and
 * waitForText waits for the result to reach the editor's field.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;

import com.fenvolia.taskerm.action.Actions;
import com.fenvolia.taskerm.nfc.ActivityNFCTag;
import com.fenvolia.taskerm.util.DefaultHandlerResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActionEdit actionEdit(int code) {
        // setup runs create, start and resume, so the views for the code's arguments are built
        // before the test reads them.
        return Robolectric.buildActivity(ActionEdit.class, new Intent(app, ActionEdit.class).putExtra(ExecuteService.EXTRA_CODE, code)).setup().get();
    }

    private EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    // the tag request is made on a background thread; the tag comes to ActivityNFCTag as NFC intents do
    private ActivityController<ActivityNFCTag> nfcActivity() throws InterruptedException {
        Intent request = null;
        // Polls up to 500 times at 10 ms, about five seconds, taking the first activity the app
        // started.
        for (int i = 0; i < 500 && request == null; i++) {
            Thread.sleep(10);
            request = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ActivityNFCTag.class.getName(), request.getComponent().getClassName());
        // The activity is built from the request intent itself, so whatever the editor put in that
        // intent reaches ActivityNFCTag.
        return Robolectric.buildActivity(ActivityNFCTag.class, request).setup();
    }

    private Intent tagIntent() {
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("en", "Kitchen"));
        // Carries a fixed three-byte tag id and one English NDEF text record "Kitchen", the extras
        // an NDEF_DISCOVERED intent holds.
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x04, (byte) 0xA1, 0x2F}).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
    }

    private void waitForText(EditText field) throws InterruptedException {
        // Idles the main looper between sleeps so results posted from elsewhere reach the field.
        // It stops once the field has text or after about five seconds, leaving any failure to the
        // assertion.
        for (int i = 0; i < 500 && field.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void actionEditReturnsTheChosenRingerMode() {
        ActionEdit activity = actionEdit(Actions.CODE_RINGER_MODE);
        // The ringer mode action uses one argument: field 0, hinted "Mode", with a three-entry
        // spinner whose item 1 is "Vibrate".
        assertEquals("Mode", activity.argEditTextViews[0].getHint().toString());
        assertEquals("Vibrate", activity.argSpinners[0].getAdapter().getItem(1));
        assertEquals(3, activity.argSpinners[0].getAdapter().getCount());
        // The other three fields and spinners are hidden.
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, activity.argEditTextViews[i].getVisibility());
            assertEquals(View.GONE, activity.argSpinners[i].getVisibility());
        }
        activity.argSpinners[0].setSelection(1);
        // The spinner selection is handled through the main looper, which writes the chosen index,
        // "1", into field 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", activity.argEditTextViews[0].getText().toString());
        activity.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Actions.CODE_RINGER_MODE, result.getIntExtra(ExecuteService.EXTRA_CODE, 0));
        // The result holds the code and an argument array of just the one value, not four entries.
        assertArrayEquals(new String[]{"1"}, result.getStringArrayExtra(ExecuteService.EXTRA_ARGS));
    }

    @Test
    public void actionEditWithAnUnknownCodeKeepsTheDefaults() {
        ActionEdit activity = actionEdit(12345);
        for (int i = 0; i < 4; i++) {
            // An unknown code disables all four fields, and the helper falls back to
            // DefaultHandlerResult.
            assertFalse(activity.argEditTextViews[i].isEnabled());
        }
        assertTrue(activity.helper.createResult() instanceof DefaultHandlerResult);
    }

    @Test
    public void simCardChoiceFillsTheFourthField() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two active subscriptions, 1 "Work" and 2 "Home", which the dialog lists in this order.
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setDisplayName("Work").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setDisplayName("Home").buildSubscriptionInfo());
        ActionEdit activity = actionEdit(Actions.CODE_RINGER_MODE);
        activity.helper.setupSimCardChoice(activity.argEditTextViews);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SIM Card", shadowOf(dialog).getTitle().toString());
        assertEquals("Home", shadowOf(dialog).getItems()[1].toString());
        // Picking item 1 writes its display name into field 3, the fourth argument.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("Home", activity.argEditTextViews[3].getText().toString());

        activity.helper.setupSimCardChoice(activity.argEditTextViews);
        // Cancelling a second dialog leaves the earlier choice in place.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", activity.argEditTextViews[3].getText().toString());
    }

    @Test
    public void eventEditReadsTheTag() throws Exception {
        EventEdit activity = Robolectric.buildActivity(EventEdit.class).setup().get();
        activity.findViewById(R.id.read_id).performClick();
        nfcActivity().newIntent(tagIntent());
        waitForText(field(activity, R.id.arg_edit0));
        // read_id fills field 0 with the id of the tag from tagIntent.
        assertEquals("04A12F", field(activity, R.id.arg_edit0).getText().toString());

        activity.findViewById(R.id.read_payload).performClick();
        nfcActivity().newIntent(tagIntent());
        waitForText(field(activity, R.id.arg_edit1));
        // read_payload fills field 1 with the record's text alone, without its language code.
        assertEquals("Kitchen", field(activity, R.id.arg_edit1).getText().toString());

        field(activity, R.id.arg_edit0).setText("");
        activity.findViewById(R.id.pick_tag).performClick();
        nfcActivity().newIntent(tagIntent());
        // pick_tag refills the cleared field 0 with the id. The check runs without waitForText, so
        // this path has set the field by the time newIntent returns.
        assertEquals("04A12F", field(activity, R.id.arg_edit0).getText().toString());
    }

    @Test
    public void eventEditWithoutATagLeavesTheFields() throws Exception {
        EventEdit activity = Robolectric.buildActivity(EventEdit.class).setup().get();
        activity.findViewById(R.id.read_id).performClick();
        // The tag activity is closed without ever getting a tag, once for read_id and once for
        // pick_tag.
        nfcActivity().pause().stop().destroy();
        activity.findViewById(R.id.pick_tag).performClick();
        nfcActivity().pause().stop().destroy();
        // The sleep and the idle give any late result time to land before the test checks that
        // field 0 is still empty.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", field(activity, R.id.arg_edit0).getText().toString());
    }

    @Test
    public void stateEditFocusesLhs() {
        StateEdit activity = Robolectric.buildActivity(StateEdit.class).setup().get();
        // StateEdit starts with focus on the lhs field and its first spinner hidden.
        assertTrue(activity.findViewById(R.id.lhs).hasFocus());
        assertEquals(View.GONE, activity.findViewById(R.id.arg_spinner0).getVisibility());
    }

    @Test
    public void createKeyStoreOpensAndCloses() {
        // CreateKeyStore has to get through its whole lifecycle to destroy without throwing.
        assertTrue(Robolectric.buildActivity(CreateKeyStore.class).setup().destroy().get().isDestroyed());
    }
}
