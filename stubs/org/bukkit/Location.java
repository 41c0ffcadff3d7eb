// Stand-in for the Bukkit API: the place of a block; the stand-in world has no coordinates.
package org.bukkit;

public class Location{
}
