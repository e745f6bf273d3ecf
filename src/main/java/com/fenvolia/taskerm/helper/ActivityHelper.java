/*
 * Ties RxJava work to an activity's life. Every subscription goes into one CompositeDisposable
 * that onDestroy disposes, and errors are logged instead of thrown. runInBackground builds on
 * subscribe by running a block on the io scheduler and dropping its result. setupArgs wires
 * spinners so each selection is reported with the spinner's index. Its $default form supplies a
 * consumer that copies the position into the matching text field.
 */
package com.fenvolia.taskerm.helper;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvolia.taskerm.selection.SelectionResult;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.TaskerLog;

/**
 * Work shared by the editor activities: subscriptions that end with the activity, background
 * work, and the argument spinners.
 */
public class ActivityHelper<T extends Activity> {
    private final T activity;
    /**
     * Disposing it in onDestroy cancels every pending subscription. After that,
     * CompositeDisposable disposes further adds at once, so nothing subscribed later delivers.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ActivityHelper(T activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final T getActivity() {
        return this.activity;
    }

    public final <R> void subscribe(Single<R> single, Consumer<? super R> consumer) {
        Intrinsics.checkParameterIsNotNull(single, "single");
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        // The error consumer keeps a failed Single from reaching RxJava's global error handler;
        // the activity's class name tags the log line.
        this.disposables.add(single.subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                TaskerLog.log("ActivityHelper", "error in " + activity.getClass().getSimpleName(), throwable);
            }
        }));
    }

    public final void runInBackground(final Function0 block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // fromCallable defers the block until subscription, and subscribeOn(io) moves that call
        // off the calling thread. The success consumer is empty, so the block's return value is
        // dropped and only an exception is logged.
        subscribe(Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                return block.invoke();
            }
        }).subscribeOn(Schedulers.io()), new Consumer<Object>() {
            @Override
            public void accept(Object result) {
            }
        });
    }

    /**
     * Hands each spinner's selection to consumer as the spinner's index and the selected position.
     */
    public final void setupArgs(Spinner[] spinners, EditText[] editTexts, boolean showSpinners, final Consumer<SelectionResult> consumer) {
        Intrinsics.checkParameterIsNotNull(spinners, "spinners");
        Intrinsics.checkParameterIsNotNull(editTexts, "editTexts");
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        for (int i = 0; i < spinners.length; i++) {
            // Hiding only changes visibility; the listener is attached either way.
            if (!showSpinners) {
                spinners[i].setVisibility(View.GONE);
            }
            // Copies the loop counter into a final local so each listener reports its own
            // spinner's index.
            final int index = i;
            spinners[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Consumer.accept may throw a checked exception, so failures are caught and
                    // logged here rather than escaping into the view callback.
                    try {
                        consumer.accept(new SelectionResult(index, position));
                    } catch (Exception e) {
                        TaskerLog.log("ActivityHelper", "selection failed", e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    // mask bit 8: the default consumer, which writes the position into the field of that index
    public static void setupArgs$default(ActivityHelper helper, Spinner[] spinners, final EditText[] editTexts, boolean showSpinners, Consumer consumer, int mask, Object marker) {
        // For example, position 2 picked in spinner 1 sets editTexts[1] to "2". editTexts needs an
        // entry for every spinner index; otherwise the lookup throws, and the catch in setupArgs
        // logs it.
        if ((mask & 8) != 0) {
            consumer = new Consumer<SelectionResult>() {
                @Override
                public void accept(SelectionResult result) {
                    editTexts[result.getIndex()].setText(String.valueOf(result.getPosition()));
                }
            };
        }
        helper.setupArgs(spinners, editTexts, showSpinners, consumer);
    }

    public void onDestroy() {
        this.disposables.dispose();
    }
}
