package belnetix.base.task;

/**
 * Work handed to CLBBaseApplication.runTask, which calls execute(); by default execute() runs
 * run().
 */
public interface Task {
    default void run() {
    }

    default void execute() {
        run();
    }
}
