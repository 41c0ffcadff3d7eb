/*
 * Drives the PickSmelt plug-in through console lines and compares what gets printed. Each call to
 * run builds a new Server that writes into a byte buffer, enables the plug-in that plugin.yml
 * names, feeds the lines in order and returns the printed lines after the enable message. JUnit
 * gives each test method a fresh plugins folder. A config.yml written by one run is therefore read
 * by that test's later runs, while players and their toggles start over with every run.
 */
package play.tompocraft.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PickSmeltTest{
    /**
     * Sent to Steve when smelting turns on; §c and §6 are ChatColor RED and GOLD.
     */
    private static final String NOW = "Steve: \u00a7c[PickSmelt] \u00a76Is Now Smelting!";
    /**
     * Starts at the colon so that either denied player's name can be put in front.
     */
    private static final String DENIED = ": \u00a7c[PickSmelt] \u00a7dYou Do Not Have Permission To Preform That Action!";

    @TempDir
    File plugins;

    //Start The Stand-in Server As The Start Does, Run The Lines And Give What It Printed After Enabling
    private List<String> run(String... lines) throws Exception{
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Server server = new Server(plugins, new PrintStream(bytes, true, "UTF-8"));
        server.enable();
        for(String line : lines){
            // Server.run prints a failing line's error instead of throwing, so a bad line fails
            // the test as an extra printed line.
            server.run(line);
        }
        List<String> printed = Arrays.asList(bytes.toString("UTF-8").split("\n"));
        assertEquals("Enabled PickSmelt", printed.get(0));
        return printed.subList(1, printed.size());
    }

    @Test
    public void startWritesConfigAndReadsUseCoal() throws Exception{
        run();
        Path config = new File(plugins, "PickSmelt/config.yml").toPath();
        assertTrue(new String(Files.readAllBytes(config), "UTF-8").contains("useCoal: true"));
        // The next run reads this file: with no coal held, iron ore still drops an ingot, and the
        // cancelled break prints no "Steve broke" line.
        Files.write(config, "useCoal: false\n".getBytes("UTF-8"));
        assertEquals(Arrays.asList("Steve joined", NOW, "dropped 1 IRON_INGOT"),
                run("join Steve ps.smelt.use", "Steve hold STONE_PICKAXE", "Steve rightclick", "Steve break IRON_ORE"));
    }

    @Test
    public void commandTogglesYourselfOrAnotherOnlinePlayer() throws Exception{
        // Steve has both use and user, Alex only use, and Joe only user. Steve toggles himself on,
        // then off, then toggles Alex, whose one coal smelts the ore. Bob never joined. Alex is
        // denied, and so is Joe even when naming himself. The bare console line is refused.
        assertEquals(Arrays.asList("Steve joined", "Alex joined", "Joe joined",
                "Steve: \u00a7c[PickSmelt] \u00a76You Toggled Yourself!", "dropped 1 IRON_INGOT",
                "Steve: \u00a7c[PickSmelt] \u00a76You Toggled Yourself!", "Steve broke IRON_ORE",
                "Steve: \u00a7c[PickSmelt] \u00a76Player: Alex Has Been Toggled!", "Alex: \u00a7c[PickSmelt] \u00a76You Have Been Toggled!",
                "dropped 1 IRON_INGOT",
                "Steve: \u00a7c[PickSmelt] \u00a7dPlayer: Bob Is Not Online!",
                "Alex" + DENIED, "Joe" + DENIED, "Joe broke IRON_ORE",
                "CONSOLE: You Need To Be InGame To Use PickSmelt"),
                run("join Steve ps.smelt.use ps.smelt.user", "join Alex ps.smelt.use", "join Joe ps.smelt.user",
                        "Steve give COAL 5", "Steve hold STONE_PICKAXE", "Steve /picksmelt", "Steve break IRON_ORE",
                        "Steve /picksmelt", "Steve break IRON_ORE",
                        "Steve /picksmelt Alex", "Alex give COAL 1", "Alex hold STONE_PICKAXE", "Alex break IRON_ORE",
                        "Steve /picksmelt Bob", "Alex /picksmelt", "Joe /picksmelt Joe", "Joe break IRON_ORE",
                        "picksmelt"));
    }

    @Test
    public void rightClickWithAStoneToolToggles() throws Exception{
        for(String tool : new String[]{"STONE_PICKAXE", "STONE_SPADE", "STONE_AXE"}){
            assertEquals(Arrays.asList("Steve joined", NOW, "Steve: \u00a7c[PickSmelt] \u00a76Is No Longer Smelting!"),
                    run("join Steve ps.smelt.use", "Steve hold " + tool, "Steve rightclick", "Steve rightclick"));
        }
        // A left-click, a right-click while holding an ingot, and a right-click by Joe with no
        // permissions all toggle nothing and print nothing.
        assertEquals(Arrays.asList("Steve joined", "Joe joined"),
                run("join Steve ps.smelt.use", "join Joe", "Steve hold STONE_PICKAXE", "Steve leftclick",
                        "Steve hold IRON_INGOT", "Steve rightclick", "Joe hold STONE_PICKAXE", "Joe rightclick"));
    }

    @Test
    public void smeltingDropsEachRecipeForOneCoal() throws Exception{
        String[][] recipes = {{"STONE_PICKAXE", "IRON_ORE", "IRON_INGOT"}, {"STONE_PICKAXE", "GOLD_ORE", "GOLD_INGOT"},
                {"STONE_PICKAXE", "COBBLESTONE", "STONE"}, {"STONE_PICKAXE", "STONE", "STONE"},
                {"STONE_SPADE", "CLAY", "HARD_CLAY"}, {"STONE_SPADE", "SAND", "GLASS"}, {"STONE_AXE", "LOG", "COAL"}};
        for(String[] recipe : recipes){
            // One coal pays for one smelt: the first break drops the item and is cancelled, and
            // the second break is plain.
            assertEquals(Arrays.asList("Steve joined", NOW, "dropped 1 " + recipe[2], "Steve broke " + recipe[1]),
                    run("join Steve ps.smelt.use", "Steve give COAL 1", "Steve hold " + recipe[0], "Steve rightclick",
                            "Steve break " + recipe[1], "Steve break " + recipe[1]));
        }
        // After toggling with a spade in hand, iron ore is not smelted even though coal remains;
        // before toggling, the pickaxe break is plain.
        assertEquals(Arrays.asList("Steve joined", "Steve broke IRON_ORE", NOW, "Steve broke IRON_ORE"),
                run("join Steve ps.smelt.use", "Steve give COAL 2", "Steve hold STONE_PICKAXE", "Steve break IRON_ORE",
                        "Steve hold STONE_SPADE", "Steve rightclick", "Steve break IRON_ORE"));
    }
}
