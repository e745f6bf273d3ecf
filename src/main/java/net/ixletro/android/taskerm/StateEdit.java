/*
 * Sets up the state editing screen by passing its four spinner and text field rows, paired by
 * index, to StateEditHelper, then asks the helper to focus the lhs field. onDestroy is passed on
 * to the helper.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.helper.actions.StateEditHelper;

/**
 * Edits a state's arguments, starting in the lhs field.
 */
public final class StateEdit extends Activity {
    final StateEditHelper helper = new StateEditHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_edit);
        this.helper.setupSpinners(new Spinner[]{findViewById(R.id.arg_spinner0), findViewById(R.id.arg_spinner1), findViewById(R.id.arg_spinner2), findViewById(R.id.arg_spinner3)}, new EditText[]{findViewById(R.id.arg_edit0), findViewById(R.id.arg_edit1), findViewById(R.id.arg_edit2), findViewById(R.id.arg_edit3)});
        // Runs after setupSpinners, so the helper already holds the fields when focus is
        // requested.
        this.helper.focusLhs();
    }

    @Override
    protected void onDestroy() {
        this.helper.onDestroy();
        super.onDestroy();
    }
}
