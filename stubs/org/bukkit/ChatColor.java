// Stand-in for the Bukkit API: chat colours, written as Minecraft's § codes.
package org.bukkit;

public enum ChatColor{
    RED('c'), GOLD('6'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code){
        this.code = code;
    }

    @Override
    public String toString(){
        return "\u00a7" + code;
    }
}
