package net.ixletro.android.tasker;

import a.a.d.f;
import a.a.l;

import b.e.b.k;

import com.fenvolia.taskerm.util.SimpleResultError;

/**
 * Wraps any Throwable in a SimpleResultError, so subscribers receive a result value instead of an
 * error signal.
 */
final class ThrowableErrorMapper<T, R> implements f {
    public static final ThrowableErrorMapper INSTANCE = new ThrowableErrorMapper<>();

    public final l<SimpleResultError> toError(Throwable th) {
        k.b(th, "it");
        return l.a(new SimpleResultError(th));
    }

    @Override
    public Object apply(Object obj) {
        return toError((Throwable) obj);
    }
}
