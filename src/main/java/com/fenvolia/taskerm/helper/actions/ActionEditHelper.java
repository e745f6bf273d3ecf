/*
 * Forwards the action-editing screen's queries and events to one replaceable ActionHandler, which
 * is built by the factory that Actions registers for an action code. Until selectAction installs a
 * handler, or when no factory exists for the chosen code, each forwarding method does nothing and
 * returns a fallback. Boolean queries give false, except validateItem, which gives true. Lifecycle
 * and run methods give null instead of Unit, getLabel gives null, and createResult gives a new
 * DefaultHandlerResult. The helper also sets up the argument spinners and a SIM card choice dialog
 * whose pick is written into an argument field.
 */
package com.fenvolia.taskerm.helper.actions;

import io.reactivex.Single;

import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.action.ActionFactory;
import com.fenvolia.taskerm.action.Actions;
import com.fenvolia.taskerm.dialog.Dialogs;
import com.fenvolia.taskerm.dialog.SingleChoiceDialogArgs;
import com.fenvolia.taskerm.helper.ActivityHelper;
import com.fenvolia.taskerm.sim.SimCardNameProvider;
import com.fenvolia.taskerm.util.DefaultHandlerResult;
import com.fenvolia.taskerm.util.HandlerResult;
import com.fenvolia.taskerm.util.Permissions;
import com.fenvolia.taskerm.util.PermissionsResult;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ActionEdit;
import net.ixletro.android.taskerm.BundleArg;
import net.ixletro.android.taskerm.R;

public final class ActionEditHelper extends ActivityHelper<ActionEdit> {
    /**
     * This is the only state the forwarding methods share. It is null until selectAction finds a
     * factory, and it goes back to null if a later code has no factory.
     */
    private ActionHandler<?> actionHandler;

    public ActionEditHelper(ActionEdit actionEdit) {
        super(actionEdit);
        Intrinsics.checkParameterIsNotNull(actionEdit, "activity");
    }

    /**
     * Replaces the handler only when the current handler does not hide code. With no current
     * handler, nothing is hidden, so the handler is always replaced.
     */
    public final void selectAction(int code) {
        if (!shouldHide(code)) {
            // A code missing from the factory map yields null here, which clears any earlier
            // handler. Example: with handler A set and A.shouldHide(c) false, selectAction(c) with
            // no factory for c leaves actionHandler null, so later calls use the fallbacks.
            ActionFactory factory = Actions.getFactories().get(code);
            this.actionHandler = factory != null ? factory.createHandler(getActivity()) : null;
        }
    }

    public final void handleArgs(ActionIndex args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        ActionHandler<?> handler = this.actionHandler;
        if (handler != null) {
            // The handler also receives this helper, not just the index, so it can call back into
            // it.
            handler.handleArgs(args, this);
        }
    }

    public final boolean shouldHide(int position) {
        ActionHandler<?> handler = this.actionHandler;
        return handler != null ? handler.shouldHide(position) : false;
    }

    public final boolean isEnabledAt(int position) {
        ActionHandler<?> handler = this.actionHandler;
        return handler != null ? handler.isEnabledAt(position) : false;
    }

    public final boolean validateItem(int position, boolean empty) {
        ActionHandler<?> handler = this.actionHandler;
        // The default is true, so with no handler every item passes validation.
        return handler != null ? handler.validateItem(position, empty) : true;
    }

    public final Unit runAction(Context context, int position, BundleArg bundleArg) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bundleArg, "bundleArg");
        ActionHandler<?> handler = this.actionHandler;
        // Returns null when no handler is set and Unit.INSTANCE after a handler ran, so a caller
        // can tell whether anything happened.
        if (handler == null) {
            return null;
        }
        handler.runAction(context, position, bundleArg);
        return Unit.INSTANCE;
    }

    public final Unit applyAction(Action action, Integer num) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        ActionHandler<?> actionHandler2 = this.actionHandler;
        if (actionHandler2 == null) {
            return null;
        }
        actionHandler2.applyAction(action, num);
        return Unit.INSTANCE;
    }

    public final Unit onStart() {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        if (actionHandler2 == null) {
            return null;
        }
        actionHandler2.onStart();
        return Unit.INSTANCE;
    }

    public final Unit onResult(int argn, int result) {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        if (actionHandler2 == null) {
            return null;
        }
        actionHandler2.onResult(argn, result);
        return Unit.INSTANCE;
    }

    public final boolean matchesId(int id) {
        ActionHandler<?> handler = this.actionHandler;
        // The id is boxed, so a missing handler compares unequal to every id, including 0.
        Integer handlerId = handler != null ? handler.getId() : null;
        return handlerId != null && handlerId.intValue() == id;
    }

    public final void onIndexChanged(int argn) {
    }

    public final void setupSpinners(Spinner[] argSpinners, EditText[] argEditTextViews) {
        Intrinsics.checkParameterIsNotNull(argSpinners, "argSpinners");
        Intrinsics.checkParameterIsNotNull(argEditTextViews, "argEditTextViews");
        // mask 8 leaves the result consumer at its default
        ActivityHelper.setupArgs$default(this, argSpinners, argEditTextViews, true, null, 8, null);
    }

    public final void setupSimCardChoice(EditText[] argEditTextViews) {
        Intrinsics.checkParameterIsNotNull(argEditTextViews, "argEditTextViews");
        // The choices are the SIM card names from SimCardNameProvider, listed in the order the
        // provider returns them. The dialog title is the pl_sim_card string.
        Single dialog = Dialogs.dialogSingleChoice(new SingleChoiceDialogArgs(getActivity(), R.string.pl_sim_card, ArraysKt.toList(SimCardNameProvider.Companion.getNames(getActivity())), false, null, null, 56, null));
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialogSingleChoice(Dialo\u2026ames(activity).toList()))");
        // The pick reaches SimCardConsumer, which writes it into argEditTextViews[3], so the array
        // must hold at least four fields.
        subscribe(dialog, new SimCardConsumer(argEditTextViews));
    }

    public final String getLabel(int index) {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        return actionHandler2 != null ? actionHandler2.getLabel(index) : null;
    }

    public final boolean canSkip(int index) {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        return actionHandler2 != null ? actionHandler2.canSkip(index) : false;
    }

    public final boolean checkPermissions(Permissions permissions, PermissionsResult result) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(result, "result");
        ActionHandler<?> actionHandler2 = this.actionHandler;
        return actionHandler2 != null ? actionHandler2.checkPermissions(permissions, result) : false;
    }

    public final HandlerResult createResult() {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        HandlerResult result = actionHandler2 != null ? actionHandler2.createResult() : null;
        // This never returns null. A missing handler, or one whose createResult returns null,
        // yields a new DefaultHandlerResult.
        return result != null ? result : new DefaultHandlerResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final Unit onSave() {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        if (actionHandler2 == null) {
            return null;
        }
        actionHandler2.onSave();
        return Unit.INSTANCE;
    }

    public final Unit onClose() {
        ActionHandler<?> actionHandler2 = this.actionHandler;
        if (actionHandler2 == null) {
            return null;
        }
        actionHandler2.onClose();
        return Unit.INSTANCE;
    }
}
