/*
 * Runs the plugin on the stub server in Bukkit.main, feeding it scripted lines such as "Steve:
 * /chatcommand tp" or "Alex quits" on standard input and checking the printed output. The tests
 * expect that a command missing arguments makes the plugin prompt that player, and that the
 * player's next chat line completes the command. editConfig swaps in a custom tp prompt so that a
 * restart and the reload command can be checked.
 */
package me.norroza.chatcommandarg;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ChatCommandArgTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Every run call in a test shares this buffer, so output piles up, which is why later checks
     * use endsWith.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String run(String actions) throws Exception {
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[]{plugins.getRoot().getPath()});
        return out.toString();
    }

    private void editConfig() throws IOException {
        // Needs the ChatCommandArg folder from an earlier run, because Files.write does not create
        // directories.
        Files.write(new File(plugins.getRoot(), "ChatCommandArg/config.yml").toPath(), "commands-message: ['tp ;;Where?']".getBytes());
    }

    @Test
    public void enable() throws Exception {
        run("");
        editConfig();
        assertEquals("[to Steve] Where?\n", run("Steve: /chatcommand tp\n"));
    }

    @Test
    public void chatCommand() throws Exception {
        assertEquals("[to Steve] §bHow many?\n[to Steve] §7Type it.\n[to Alex] Please enter the command parameters in the chat.\n",
                run("Steve: /chatcommand give diamond\nAlex: /chatcommand tp\n"));
        // Any message sent to this non-player sender fails the test.
        Bukkit.dispatchCommand(message -> fail(), "chatcommand give diamond");
    }

    @Test
    public void nextChatLine() throws Exception {
        assertTrue(run("Steve: /chatcommand give diamond\nAlex: hello\nSteve: 64\nSteve: hi\n")
                .endsWith("\n<Alex> hello\n[server] Steve ran /give diamond 64\n<Steve> hi\n"));
    }

    @Test
    public void quit() throws Exception {
        assertTrue(run("Alex: /chatcommand tp\nAlex quits\nAlex: hi\n").endsWith("\n<Alex> hi\n"));
    }

    @Test
    public void reload() throws Exception {
        run("Steve: /chatcommand tp\n");
        editConfig();
        Player steve = new Player("Steve");
        Bukkit.dispatchCommand(steve, "chatcommandreload");
        assertTrue(ChatCommandArg.playerCache.isEmpty());
        Bukkit.dispatchCommand(steve, "chatcommand tp");
        assertTrue(out.toString().endsWith("\n[to Steve] §bReloaded!\n[to Steve] Where?\n"));
    }
}
