/*
 * Builds a small folder tree in a temporary root, writes that root's path as the second line of
 * tempInput.txt, runs GetStructure.main, then parses tempData.txt into a map from folder name to
 * listed file names and checks it.
 */
package getstructure;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetStructureTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // GetStructure keeps its lists in static fields, so main runs once in this JVM.
    @Test
    public void writesMapFilesOfTopFolderAndDirectSubfolders() throws Exception {
        File root = temp.getRoot();
        temp.newFile("a.map");
        temp.newFile("worldmap");
        temp.newFile("notes.txt");
        // "deep" is two levels below the root, so f.map must not be listed.
        temp.newFolder("maps", "deep");
        temp.newFile("maps/c.map");
        temp.newFile("maps/d.map");
        temp.newFile("maps/e.txt");
        temp.newFile("maps/deep/f.map");
        temp.newFolder("empty");

        Path input = Path.of("tempInput.txt");
        Path output = Path.of("tempData.txt");
        try {
            Files.writeString(input, "unused\n" + root.getPath() + "\n");
            GetStructure.main(new String[0]);
            List<String> lines = Files.readAllLines(output);

            Map<String, Set<String>> listed = new HashMap<>();
            String folder = "";
            listed.put(folder, new HashSet<>());
            // A line starting with ">" opens a new folder section, and names before any header go
            // under the empty key for the root.
            for (String line : lines) {
                if (line.startsWith(">")) {
                    folder = line.substring(1);
                    listed.put(folder, new HashSet<>());
                } else {
                    listed.get(folder).add(line);
                }
            }
            assertEquals(Map.of("", Set.of("a.map", "worldmap"), "maps", Set.of("c.map", "d.map"),
                    "empty", Set.of()), listed);
            // Six lines are two root names, the maps header with two names, and the empty header.
            // The sets hide duplicates; this count catches them.
            assertEquals(6, lines.size()); // nothing listed twice
        } finally {
            Files.deleteIfExists(input);
            Files.deleteIfExists(output);
        }
    }
}
