// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.configuration.file;

/** A plugin's config.yml; the plugin asks for it but reads nothing from it. */
public class FileConfiguration {
}
