package me.arvin.lib.bossbar;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Moves a boss bar's progress by a fixed step on each run and removes every viewer once the step
 * would reach the end, and then stops.
 */
public class BossBarTimer extends BukkitRunnable {

    private PacketBossBar bossBar;
    final float progressStep;
    private boolean reverse;

    public BossBarTimer(PacketBossBar packetBossBar, float progress, int timeout) {
        this.bossBar = packetBossBar;
        // Step per run: a progress of 100 with a timeout of 20 gives 5 per run.
        this.progressStep = progress / timeout;
    }

    public BossBarTimer(PacketBossBar packetBossBar, float progress, int timeout, boolean reverse) {
        this.bossBar = packetBossBar;
        this.progressStep = progress / timeout;
        this.reverse = reverse;
    }

    @Override
    public void run() {
        float newProgress;
        if (reverse) {
            newProgress = bossBar.getProgress() + progressStep;
        } else {
            newProgress = bossBar.getProgress() - progressStep;
        }
        // The bounds are 0 and 100. The final value is never written to the bar, because the
        // viewers are removed instead.
        if ((reverse && newProgress >= 100f) || (!reverse && newProgress <= 0f)) {
            for (Player player : bossBar.getPlayers()) {
                bossBar.removePlayer(player);
            }
            cancel();
            return;
        }
        bossBar.setProgress(newProgress);
    }
}
