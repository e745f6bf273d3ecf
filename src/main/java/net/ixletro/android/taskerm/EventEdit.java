/*
 * Sets up the event editing screen. The four argument rows of spinner and text field go to
 * EventEditHelper, and one click listener serves the three NFC buttons by dispatching on the
 * clicked view's id. Every button hands the helper the same field array, so whatever the helper
 * reads from a tag lands directly in the visible fields. onDestroy is passed to the helper before
 * the framework's teardown.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.helper.actions.EventEditHelper;

/**
 * Edits an event's arguments; the NFC buttons fill them from a tag.
 */
public final class EventEdit extends Activity {
    final EventEditHelper helper = new EventEditHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_edit);
        // Final so the listener below can capture it; the array is built once and shared by
        // setupSpinners and all three buttons.
        final EditText[] argEditTextViews = {findViewById(R.id.arg_edit0), findViewById(R.id.arg_edit1), findViewById(R.id.arg_edit2), findViewById(R.id.arg_edit3)};
        this.helper.setupSpinners(new Spinner[]{findViewById(R.id.arg_spinner0), findViewById(R.id.arg_spinner1), findViewById(R.id.arg_spinner2), findViewById(R.id.arg_spinner3)}, argEditTextViews);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.read_id) {
                    helper.setTagIdText(argEditTextViews);
                } else if (view.getId() == R.id.read_payload) {
                    helper.setTagPayloadText(argEditTextViews);
                } else {
                    // Any id other than read_id and read_payload lands here, which, given the
                    // three listeners set below, means only pick_tag; 0 goes to the helper as the
                    // second argument.
                    helper.pickTag(argEditTextViews, 0);
                }
            }
        };
        findViewById(R.id.read_id).setOnClickListener(listener);
        findViewById(R.id.read_payload).setOnClickListener(listener);
        findViewById(R.id.pick_tag).setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        this.helper.onDestroy();
        super.onDestroy();
    }
}
