package app.camera.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ThrowingRunnable] is a [Runnable] which when executed, throws the given [Exception].
 *
 * @param e The [Exception] to throw when instance is executed.
 * @param code Case selector; every case throws the given [Exception].
 */
public final class ThrowingRunnable implements Runnable {
    public final int code;
    public final Exception e;
    public ThrowingRunnable(Exception e, int code) {
        this.code = code;
        this.e = e;
    }
    @Override
    public void run() {
        try {
            // Both branches behave the same; `code` does not change the outcome.
            switch (this.code) {
                case 0:
                    Intrinsics.checkNotNullParameter(this.e, "$e");
                    throw this.e;
                default:
                    Intrinsics.checkNotNullParameter(this.e, "$e");
                    throw this.e;
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unwrapped, because `run` cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
