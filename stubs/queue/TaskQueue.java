// Stand-in for a library task queue: keeps the submitted tasks in order
package queue;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public final List<Runnable> tasks = new ArrayList<>();

    public void submit(Runnable task) {
        tasks.add(task);
    }
}
