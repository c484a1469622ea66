// Stand-in for OkHttp's task queue: a FIFO of tasks that a drainer runs one by one on an executor.
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());

    public final Backend backend;
    private final ArrayDeque<Task> tasks = new ArrayDeque<>();

    public TaskQueue(Executor executor) {
        this.backend = new Backend(executor);
    }

    /** Queues a task; it runs when a drainer next takes it. */
    public synchronized void add(Task task) {
        tasks.add(task);
    }

    /** Takes the next queued task, or null when the queue is empty. */
    public synchronized Task nextTask() {
        return tasks.poll();
    }

    public static void runTask(TaskQueue queue, Task task) {
        task.run();
    }

    /** Where drainers run. */
    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }
}
