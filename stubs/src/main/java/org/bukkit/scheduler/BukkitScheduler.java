// Stand-in for Bukkit's scheduler: tasks run on the server's ticks, in tick order, with delays and
// periods in ticks. A task never runs in the tick that scheduled it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        return schedule(runnable, delay, Math.max(1, period));
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return schedule(runnable, delay, 0);
    }

    private BukkitTask schedule(Runnable runnable, long delay, long period) {
        BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    public void mainThreadHeartbeat() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (!task.isCancelled() && task.nextRun <= currentTick) {
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (task.period == 0) task.cancel();
                task.nextRun = currentTick + task.period;
            }
            if (task.isCancelled()) tasks.remove(task);
        }
    }
}
