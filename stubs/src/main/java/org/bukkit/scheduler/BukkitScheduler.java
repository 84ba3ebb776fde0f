// Stand-in for the Bukkit API's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        // Unlike Bukkit, a rescheduled Runnable runs once.
        tasks.put(task, currentTick + delay);
    }

    /** The server's part: moves the clock on by that many ticks and runs each task that has come due. */
    public void advance(long ticks) {
        currentTick += ticks;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= currentTick && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }
}
