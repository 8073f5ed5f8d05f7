// Stand-in for a merged task class selected by an int (kind and target only)
package tasks;

public final class IndexedTask implements Runnable {
    public final int k;
    public final Object l;

    public IndexedTask(int k, Object l) {
        this.k = k;
        this.l = l;
    }

    @Override
    public void run() {
    }
}
