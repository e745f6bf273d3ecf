/*
 * Supplies the fallback for a failed Single: any throwable, such as a timeout, is wrapped in a
 * SimpleResultError and emitted as a value, so the stream ends without an error.
 */
package net.ixletro.android.tasker;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolia.taskerm.util.SimpleResultError;

final class ThrowableErrorMapper<T, R> implements Function {
    public static final ThrowableErrorMapper INSTANCE = new ThrowableErrorMapper<>();

    public final Single<SimpleResultError> toError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        return Single.just(new SimpleResultError(th));
    }

    @Override
    public Object apply(Object obj) {
        return toError((Throwable) obj);
    }
}
