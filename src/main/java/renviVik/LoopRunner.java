/*
 * Runs one task again and again on its own named thread from start until stop, with a volatile
 * flag shared between the caller and that thread.
 */
package renviVik;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LoopRunner {

    private final String threadName;
    // attributes
    private final Runnable task;
    /**
     * Volatile so the worker thread sees the false written by stop.
     */
    private volatile boolean running;

    // Constructors

    public LoopRunner(Runnable task, String threadName) {
        this.task = task;
        this.threadName = threadName;
    }

    // Methods

    public void start() {
        if (running) return;

        running = true;

        Thread thread = new Thread(this::runTasks, threadName);
        thread.start();
    }

    public void stop() {
        if (!running) return;

        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    private void runTasks() {
        // The flag is checked only between runs, so a run already under way finishes before the
        // loop exits.
        while (running) {
            task.run();
        }
    }
}
