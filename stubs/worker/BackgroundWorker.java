// Stand-in for a library worker that owns a task queue
package worker;

public class BackgroundWorker {
    public Object queue;

    public BackgroundWorker(Object queue) {
        this.queue = queue;
    }
}
