// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.command;

/** A command that plugin.yml declares; the server hands what is typed to its executor. */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
