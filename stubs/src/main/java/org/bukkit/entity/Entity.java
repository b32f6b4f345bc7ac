// Stand-in for the Bukkit API (no registry serves it): only what the plugin calls.
package org.bukkit.entity;

/** Any entity of the world; a Player is one. */
public class Entity {
}
