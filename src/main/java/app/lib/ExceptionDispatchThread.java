package app.lib;

final class ExceptionDispatchThread extends Thread {
    final ExceptionHandler handler;
    final Throwable error;

    ExceptionDispatchThread(ExceptionHandler handler, Throwable error) {
        super();

        this.handler = handler;
        this.error = error;
    }

    @Override
    public final void run() {
        // Hands the stored error to ExceptionHandler on this thread rather than the caller's.
        ExceptionHandler.handleError(this.handler, this.error);
    }
}
