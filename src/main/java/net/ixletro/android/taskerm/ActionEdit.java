/*
 * Lets the user fill in up to four arguments of one action. onCreate looks up the action by code,
 * shows a text field for each visible argument and a spinner where the action offers choices; save
 * then collects, validates and returns the arguments. ActionEditHelper holds the per-action rules
 * for hiding, labelling, enabling and validating rows, and receives the onStart, onSave, onClose
 * and onDestroy calls. The spinner and edit arrays are parallel: index i in both is argument row
 * i.
 */
package net.ixletro.android.taskerm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.action.Actions;
import com.fenvolia.taskerm.helper.actions.ActionEditHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the arguments of the action whose code comes as EXTRA_CODE, and returns the code and
 * arguments as its result.
 */
public final class ActionEdit extends Activity {
    final ActionEditHelper helper = new ActionEditHelper(this);
    Spinner[] argSpinners;
    EditText[] argEditTextViews;
    int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_edit);
        this.argSpinners = new Spinner[]{findViewById(R.id.arg_spinner0), findViewById(R.id.arg_spinner1), findViewById(R.id.arg_spinner2), findViewById(R.id.arg_spinner3)};
        this.argEditTextViews = new EditText[]{findViewById(R.id.arg_edit0), findViewById(R.id.arg_edit1), findViewById(R.id.arg_edit2), findViewById(R.id.arg_edit3)};
        this.code = getIntent().getIntExtra(ExecuteService.EXTRA_CODE, -1);
        // The helper is told the code before setupSpinners and before the per-row queries in the
        // loop below.
        this.helper.selectAction(this.code);
        this.helper.setupSpinners(this.argSpinners, this.argEditTextViews);
        // When the factories hold no entry for the code, for example the default -1 from a missing
        // extra, base is null and every spinner is hidden.
        ActionBase<?, ?, ?> base = Actions.getFactories().get(this.code);
        for (int i = 0; i < this.argSpinners.length; i++) {
            boolean hide = this.helper.shouldHide(i);
            String[] choices = base != null ? base.getChoices(i) : null;
            this.argEditTextViews[i].setVisibility(hide ? View.GONE : View.VISIBLE);
            this.argEditTextViews[i].setHint(this.helper.getLabel(i));
            this.argEditTextViews[i].setEnabled(this.helper.isEnabledAt(i));
            // A hidden row loses its spinner as well as its field. A shown row without choices
            // keeps only the field, so an action offering choices only for row 1 shows a spinner
            // in row 1 alone.
            if (hide || choices == null) {
                this.argSpinners[i].setVisibility(View.GONE);
            } else {
                this.argSpinners[i].setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, choices));
            }
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.helper.onStart();
    }

    // the arguments of the shown rows, when each passes validation
    final void save() {
        List<String> args = new ArrayList<>();
        for (int i = 0; i < this.argEditTextViews.length; i++) {
            if (!this.helper.shouldHide(i)) {
                String arg = this.argEditTextViews[i].getText().toString();
                // validateItem learns only whether the field is empty. A false answer stops the
                // save and leaves the activity open with no result set.
                if (!this.helper.validateItem(i, arg.length() == 0)) {
                    return;
                }
                // Hidden rows are skipped, so positions shift: with row 1 hidden, rows 0, 2 and 3
                // become arguments 0, 1 and 2.
                args.add(arg);
            }
        }
        String[] argArray = args.toArray(new String[0]);
        this.helper.onSave();
        // The new Action goes to the helper before the result intent is set and the activity
        // finishes.
        this.helper.applyAction(new Action(this.code, argArray), null);
        // The caller receives the code and argument array under ExecuteService's own extra names,
        // the same keys its onStartCommand reads.
        setResult(RESULT_OK, new Intent().putExtra(ExecuteService.EXTRA_CODE, this.code).putExtra(ExecuteService.EXTRA_ARGS, argArray));
        finish();
    }

    @Override
    public void onBackPressed() {
        // onClose runs only on the back key; leaving through save calls onSave instead.
        this.helper.onClose();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        this.helper.onDestroy();
        super.onDestroy();
    }
}
