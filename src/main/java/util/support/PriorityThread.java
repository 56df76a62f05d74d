package util.support;

import android.os.Process;

import io.reactivex.rxjava3.internal.schedulers.NonBlockingThread;

import timeout.TimedTask;
import timeout.TimedTasks;

public final class PriorityThread extends Thread implements NonBlockingThread {
    public final int mode;

    public PriorityThread(String name) {
        super(name);
        this.mode = 2;
    }

    public PriorityThread(Runnable task, String name) {
        super(task, name);
        this.mode = 3;
    }

    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 0;
    }

    public PriorityThread(Runnable task) {
        super(task);
        this.mode = 1;
    }

    @Override
    public void run() {
        // The constructor used decides the mode: 0 group and name, 1 task only, 2 name only, 3
        // task and name.
        switch (this.mode) {
            case 0:
                // Parks at the lowest priority until interrupted.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        // The loop guards against spurious wakeups; only an interrupt ends the
                        // wait and lets the thread exit.
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignore) {
                    }
                }
                return;
            case 1:
                // Priority 10 is Android's background level, applied before the supplied task
                // runs.
                Process.setThreadPriority(10);
                super.run();
                return;
            case 2:
                // Fires each timed-out task outside the lock; stops once the queue head comes back.
                while (true) {
                    try {
                        TimedTask entity;
                        TimedTask.lock.lock();
                        try {
                            entity = TimedTasks.awaitNext();
                            // Getting the head back from awaitNext is the stop signal; clearing it
                            // under the lock lets a new worker be started later.
                            if (entity == TimedTask.head) {
                                TimedTask.head = null;
                                return;
                            }
                        } finally {
                            TimedTask.lock.unlock();
                        }
                        // A null result means nothing has timed out yet, so the loop waits again.
                        if (entity != null) {
                            entity.onTimeout();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                super.run();
                return;
        }
    }
}
