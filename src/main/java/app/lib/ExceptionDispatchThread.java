package app.lib;

final class ExceptionDispatchThread extends Thread {
    final ExceptionHandler handler;
    final Thread failed;
    final Throwable error;

    ExceptionDispatchThread(ExceptionHandler handler, Thread failed, Throwable error) {
        super();

        this.handler = handler;
        this.failed = failed;
        this.error = error;
    }

    @Override
    public final void run() {
        // Hands the stored thread and error to ExceptionHandler on this thread rather than the
        // caller's.
        ExceptionHandler.handleError(this.handler, this.failed, this.error);
    }
}
