// Stand-in for OkHttp's task: a named piece of work that belongs to a task item.
package app.dispatch;

public class Task {
    public final String name;
    public final TaskItem item;
    private final Runnable work;

    public Task(String name, TaskItem item, Runnable work) {
        this.name = name;
        this.item = item;
        this.work = work;
    }

    public void run() {
        work.run();
    }

    @Override
    public String toString() {
        return name;
    }
}
