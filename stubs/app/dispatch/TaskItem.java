// Stand-in for OkHttp's named task queue entry: the group a task belongs to, shown in log lines.
package app.dispatch;

public class TaskItem {
    public final String name;

    public TaskItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
