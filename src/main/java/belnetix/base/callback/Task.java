package belnetix.base.callback;

public interface Task extends belnetix.base.task.Task {
}
