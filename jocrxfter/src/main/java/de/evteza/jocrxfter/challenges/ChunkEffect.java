/*
 * Declares a Bukkit listener with no event handlers, so registering it reacts to nothing.
 */
package de.evteza.jocrxfter.challenges;

import org.bukkit.event.Listener;

public class ChunkEffect implements Listener {

}
