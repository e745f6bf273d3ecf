/*
 * Supports the state-editing screen. Argument spinners are set up with their results discarded
 * through IgnoreResultConsumer, and the lhs text field can be looked up and given focus.
 */
package com.fenvolia.taskerm.helper.actions;

import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.helper.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.StateEdit;
import net.ixletro.android.taskerm.R;

public final class StateEditHelper extends ActivityHelper<StateEdit> {
    public StateEditHelper(StateEdit stateEdit) {
        super(stateEdit);
        Intrinsics.checkParameterIsNotNull(stateEdit, "activity");
    }

    public final void setupSpinners(Spinner[] argSpinners, EditText[] argEditTextViews) {
        Intrinsics.checkParameterIsNotNull(argSpinners, "argSpinners");
        Intrinsics.checkParameterIsNotNull(argEditTextViews, "argEditTextViews");
        setupArgs(argSpinners, argEditTextViews, false, IgnoreResultConsumer.INSTANCE);
    }

    public final EditText getLhsField() {
        // The view is looked up by id on every call; findViewById gives null if the current layout
        // has no lhs view.
        return getActivity().findViewById(R.id.lhs);
    }

    /**
     * Returns null when the field is missing; otherwise returns whether requestFocus succeeded.
     */
    public final Boolean focusLhs() {
        EditText lhsField = getLhsField();
        if (lhsField != null) {
            return Boolean.valueOf(lhsField.requestFocus());
        }
        return null;
    }
}
