/*
 * Checks ArvinYML against files written into the plugin's data folder. It covers: a single
 * instance per file name, whatever the case; saving that keeps the comments; lines starting with
 * "#" inside list items and block values; copying the bundled resource when the file is missing;
 * moving old values into the bundled layout; and refresh. Each test writes its file through file()
 * before it fetches the YML.
 */
package me.arvin.lib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import me.arvin.lib.Main;
import me.arvin.lib.TestServer;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

class ArvinYMLTest {

    /**
     * Writes the text to the file of that name in the plugin's data folder, or deletes it for null.
     */
    private static File file(String name, String text) throws IOException {
        TestServer.get();
        File file = new File(Main.get().getDataFolder(), name);
        // Deleting on null lets a test begin with no file at all.
        if (text == null) file.delete();
        else FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
        return file;
    }

    private static String read(File file) throws IOException {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    }

    @Test
    void loadedOncePerNameAndSavedWithItsComments() throws IOException {
        String along = String.join(" ", Collections.nCopies(20, "long"));
        // The comment under b is twenty words long, and it starts at column 0 while its key c is
        // indented four spaces.
        File file = file("Once.yml", "# it's top\na: 1\nb:\n# " + along + "\n    c: x\nl:\n# in l\n- x\n# end\n");
        ArvinYML yml = ArvinYML.getArvinYML(Main.get(), "Once.yml");
        // The lookup ignores case, so "ONCE.YML" and "once.yml" both return the same instance and
        // the same config.
        assertSame(yml, ArvinYML.getArvinYML(Main.get(), "ONCE.YML"));
        ArvinConfig config = ArvinYML.getYML(Main.get(), "once.yml");
        assertSame(yml.toConfig(), config);
        assertEquals(1, config.get("a"));
        config.set("b.c", "y");
        config.saveConfig();
        // After saving, the top comment and "# end" remain. The long comment moves to c's new
        // two-space indent, the "# in l" comment is gone, and the list item sits at column 0.
        assertEquals("# it's top\na: 1\nb:\n  # " + along + "\n  c: y\nl:\n- x\n# end\n", read(file));
    }

    @Test
    void hashLinesInListItemsAndBlockValuesLeaveTheData() throws IOException {
        File file = file("data.yml", "kits:\n  - name: starter\n    # given once\n    once: true\n"
                + "rules: |\n  1. be nice\n  # 2. no griefing\n  3. have fun\n# end\n");
        ArvinConfig config = ArvinYML.getYML(Main.get(), "data.yml");
        // Inside a list item, "# given once" is a comment and not data; inside the literal block
        // "|", the "# 2." line is part of the text.
        assertEquals("[{name=starter, once=true}]", config.get("kits").toString());
        assertEquals("1. be nice\n# 2. no griefing\n3. have fun\n", config.get("rules"));
        config.saveConfig();
        // On save, the list-item comment is dropped while the block keeps its "#" line and the end
        // comment stays.
        assertEquals("kits:\n- name: starter\n  once: true\nrules: |\n  1. be nice\n  # 2. no griefing\n  3. have fun\n# end\n",
                read(file));
    }

    @Test
    void replaceIfNotExistCopiesTheMissingResource() throws IOException {
        File file = file("cfg.yml", null);
        // With cfg.yml missing, the bundled cfg.yml is copied in, and its b.c is "two". Once the
        // file exists, a second call leaves it unchanged.
        ArvinYML yml = ArvinYML.getArvinYML(Main.get(), "cfg.yml").replaceIfNotExist();
        assertEquals("two", yml.toConfig().get("b.c"));
        file("cfg.yml", "a: 3\n");
        yml.replaceIfNotExist();
        assertEquals("a: 3\n", read(file));
    }

    @Test
    void replaceOldKeyKeepsOldValuesInTheNewLayout() throws IOException {
        // The first round passes the resource stream and the second a File, and both must produce
        // the same file.
        for (int i = 0; i < 2; i++) {
            File file = file("old.yml", "# old\ne: gone\nb:\n  # old b\n  d: gone\n  c: kept\na: 5\n");
            ArvinYML yml = ArvinYML.getArvinYML(Main.get(), "old.yml");
            // The instance for old.yml carries over from the first round, so refresh is what
            // rereads the file just rewritten.
            yml.refresh();
            if (i == 0) yml.replaceOldKey(Main.get().getResource("cfg.yml"));
            else yml.replaceOldKey(new File("test-classes/cfg.yml"));
            // The result follows the bundled layout and comments: e and b.d, which are not in it,
            // are dropped, while a and b.c keep their old values.
            assertEquals("# new\na: 5\nb:\n  # it's b\n  c: kept\n", read(file));
        }
    }

    @Test
    void refreshDropsUnsavedChanges() throws IOException {
        file("refresh.yml", "a: 1\n");
        ArvinYML yml = ArvinYML.getArvinYML(Main.get(), "refresh.yml");
        yml.toConfig().set("a", 2);
        // refresh reloads the file from disk and drops the unsaved value 2.
        yml.refresh();
        assertEquals(1, yml.toConfig().get("a"));
    }
}
