/*
 * Runs Main against a temporary input path, first with no file and then with copies of a stub CSV
 * whose header is rewritten to 2 and 10, checking the recorded dimension count, that no window
 * appeared and that the file remains.
 */
package TorvoNia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Main opens a window for 3 to 9 dimensions only; GraphWindowTest starts each of those. */
class MainTest {

    @Test
    void aHeaderOutsideThreeToNineOrNoFileOpensNoWindow() throws Exception {
        Path dir = Files.createTempDirectory("main");
        Global.INFILE = dir.resolve("InputCSV.csv").toString();
        Main.main(new String[0]);
        // With the input file absent, dims is expected to stay 0.
        assertEquals(0, Global.dims);
        for (String dims : new String[]{"2", "10"}) {
            List<String> lines = Files.readAllLines(Paths.get("stubs", "InputCSV3D.csv"));
            // Only the header's first character is swapped, so a leading 3 becomes 10 and the rest
            // is kept.
            lines.set(0, dims + lines.get(0).substring(1));
            Files.write(Paths.get(Global.INFILE), lines);
            Main.main(new String[0]);
            assertEquals(Integer.parseInt(dims), Global.dims);
            // getFrames counts every frame this JVM created, so any window opened by Main would
            // show here.
            assertEquals(0, Frame.getFrames().length);
            assertTrue(Files.exists(Paths.get(Global.INFILE)));
        }
    }
}
