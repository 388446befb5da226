/*
 * Drives a live Graph window end to end: start() points Global at a temporary copy of the example
 * CSV and runs Main on a daemon thread, then finds the component that holds the key bindings.
 * Tests act through key(), choose() and swipe(), which fire the window's own actions and mouse
 * events on the Swing thread. They read results from Global and, by reflection, from static fields
 * of the Graph class. All tests share one window and its state, so the @BeforeEach method brings
 * back a running, unguided tour, and settle() waits out a pass of the tour loop before anything is
 * checked. Tests without @Order get JUnit's default order, so they run after the load and rewind
 * tests and before the ctrl-shift-space test.
 */
package TorvoNia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of one Graph window, started as Main starts it on the example of its dimensions in
 * stubs/. A window lives as long as its JVM, so each subclass runs in a JVM of its own and its
 * tests share one window.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
abstract class GraphWindowTest {

    /**
     * Set by each subclass; picks the stubs example and the Graph class name, and bounds every
     * per-axis loop.
     */
    final int dims;
    /**
     * The Graph class for dims, loaded only once the window is up; every reflective read uses
     * get(null), so the fields read are static.
     */
    Class<?> graph;
    /**
     * Temporary directory that holds the input copy, the output file and any saved or hand-made
     * CSV files.
     */
    Path dir;
    /**
     * Set as a side effect of findDraw; key() and choose() look up their actions through its input
     * and action maps.
     */
    JComponent draw;

    GraphWindowTest(int dims) {
        this.dims = dims;
    }

    @BeforeAll
    void start() throws Exception {
        // The program removes its input file after reading it (the first test checks this), so a
        // copy is loaded and the stubs example is kept.
        dir = Files.createTempDirectory("tour");
        Files.copy(example(), dir.resolve("InputCSV.csv"));
        // Must be set before Main starts so that the program reads this copy.
        Global.INFILE = dir.resolve("InputCSV.csv").toString();
        // room for four runs a plane, so that the tour soon plays past its stored runs
        Global.maxstoreddeltas = 4;
        // The selection is written here; selection() parses it.
        Global.OUTFILE = dir.resolve("OutputCSV.csv").toString();
        // A daemon thread, so a window still running does not hold the JVM open when the tests
        // end.
        Thread main = new Thread(() -> Main.main(new String[0]));
        main.setDaemon(true);
        main.start();
        // Up to 20 s for a component that binds P to appear in any frame.
        waitFor(() -> findDraw() != null, 20000);
        // For example, dims 5 loads TorvoNia.Graph5D.
        graph = Class.forName("TorvoNia.Graph" + dims + "D");
    }

    /** Each test starts from a running, unguided tour. */
    @BeforeEach
    void running() throws Exception {
        // A guided cycle is paused and allowed to finish its transition before G switches guidance
        // off.
        if (Global.guidedflag != 0) {
            pause();
            key("G");
        }
        // plotstate 0 means paused; P resumes play.
        if (Global.plotstate == 0) key("P");
        // Puts back the speed and pursuit range that some tests change.
        Global.delay = 15;
        Global.guidedmaxangle = 10.0;
        // Lets a full loop pass run with these settings before the test acts.
        settle();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    @Order(1)
    void startLoadsTheFileDeletesItAndTours() throws Exception {
        // The program has already consumed the input file.
        assertFalse(new File(Global.INFILE).exists());
        // In the example, field 1 of the first row holds the point count, and the next rows hold
        // coordinates in their first dims columns, which must load exactly.
        List<String[]> rows = csv(example());
        double[][] input = coords("inputptsarray");
        assertEquals(Integer.parseInt(rows.get(0)[1]), input.length);
        for (int i = 0; i < input.length; i++)
            for (int d = 0; d < dims; d++)
                assertEquals(Double.parseDouble(rows.get(i + 1)[d]), input[i][d]);
        Frame frame = (Frame) SwingUtilities.getWindowAncestor(draw);
        assertEquals("Grand Tour", frame.getTitle());
        // A change in t over 300 ms shows that the tour is running.
        double[][] t0 = t();
        Thread.sleep(300);
        assertNotEquals(t0[0][0], t()[0][0]);
        pause();
        assertPointsFollowT();
        // the axis dial draws the first two rows of t
        for (int d = 0; d < dims; d++) {
            assertEquals(t()[0][d], Global.elements[0][d], 1e-12);
            assertEquals(t()[1][d], Global.elements[1][d], 1e-12);
        }
    }

    @Test
    @Order(2)
    void leftRewindsTheTourToItsStartAndRightPlaysOn() throws Exception {
        // LEFT plays backward at delay 60 until the tour stops at its start, where t must be the
        // identity to within 0.05.
        key("LEFT");
        assertEquals(0, Global.playdir);
        assertEquals(60, Global.delay);
        waitFor(() -> Global.plotstate == 0, 60000);
        double[][] t = t();
        for (int r = 0; r < dims; r++)
            for (int c = 0; c < dims; c++)
                assertEquals(r == c ? 1.0 : 0.0, t[r][c], 0.05);
        // RIGHT plays forward again at delay 15.
        key("RIGHT");
        assertEquals(1, Global.playdir);
        assertEquals(1, Global.plotstate);
        assertEquals(15, Global.delay);
        Thread.sleep(300);
        assertTrue(Math.abs(t()[0][0] - t[0][0]) > 1e-6);
        // Pressed again, an arrow key alternates plotstate: RIGHT pauses, LEFT plays, LEFT pauses;
        // the last RIGHT leaves the tour set to play forward.
        key("RIGHT");
        assertEquals(0, Global.plotstate);
        key("LEFT");
        assertEquals(1, Global.plotstate);
        key("LEFT");
        assertEquals(0, Global.plotstate);
        key("RIGHT");
    }

    @Test
    void pauseStopsTheTourAndResumes() throws Exception {
        // After a pause, t does not change at all; assertArrayEquals compares the nested rows
        // exactly.
        pause();
        assertEquals("Paused.", Global.marqueetext);
        double[][] t0 = t();
        Thread.sleep(200);
        assertArrayEquals(t0, t());
        key("P");
        assertEquals(1, Global.plotstate);
        Thread.sleep(200);
        assertNotEquals(t0[0][0], t()[0][0]);
    }

    @Test
    void swipeSelectsAndCtrlSwipeAddsToTheSelection() throws Exception {
        pause();
        double[][] p = coords("ptsarray");
        float[][] colors = colors();
        // A point is drawn at x = xOrig + (int) p[0], so this splits the points by the sign of
        // their first coordinate.
        int half = Global.xOrig;
        // The expected sets are worked out from the model before any swipe, and both must be
        // non-empty for the test to mean anything.
        TreeSet<Integer> left = inside(p, colors, 0, 0, half, 2000);
        TreeSet<Integer> right = inside(p, colors, half + 1, 0, 3000, 2000);
        assertFalse(left.isEmpty());
        assertFalse(right.isEmpty());

        // A plain swipe replaces the selection and paints each selected point with selcolor.
        swipe(0, 0, half, 2000, 0);
        assertEquals(left, selection());
        for (int n : left) assertArrayEquals(Global.selcolor, colors()[n]);

        // Ctrl adds the new box to the selection already held.
        swipe(half + 1, 0, 3000, 2000, InputEvent.CTRL_DOWN_MASK);
        TreeSet<Integer> both = new TreeSet<>(left);
        both.addAll(right);
        assertEquals(both, selection());

        // A plain swipe after that drops the earlier selection instead of adding to it.
        swipe(half + 1, 0, 3000, 2000, 0);
        assertEquals(right, selection());

        // An empty 3 by 3 corner box writes the literal No,selections.
        assertTrue(inside(p, colors, 0, 0, 3, 3).isEmpty());
        swipe(0, 0, 3, 3, 0);
        assertEquals("No,selections", Files.readString(Paths.get(Global.OUTFILE)).trim());
    }

    @Test
    void theTourPlaysOnPastItsStoredRuns() throws Exception {
        // With only four stored runs a plane (set in start) and 25 deltas at no delay, the tour
        // passes its stored runs within 3 s and must keep moving.
        int deltas = Global.maxnumdeltas;
        Global.maxnumdeltas = 25;
        Global.delay = 0;
        Thread.sleep(3000);
        double[][] t0 = t();
        Thread.sleep(200);
        assertNotEquals(t0[0][0], t()[0][0]);
        // Only maxnumdeltas is put back here; the @BeforeEach method restores delay.
        Global.maxnumdeltas = deltas;
    }

    @Test
    void swipeWhileTouringSelectsNothing() throws Exception {
        // Any old output is removed first, so absence afterwards proves the swipe wrote nothing.
        Files.deleteIfExists(Paths.get(Global.OUTFILE));
        swipe(0, 0, 3000, 2000, 0);
        assertFalse(Files.exists(Paths.get(Global.OUTFILE)));
    }

    @Test
    void warpTurnsEveryPlaneAndKeepsTMatchingThePoints() throws Exception {
        pause();
        double[][] t0 = t();
        key("W");
        settle();
        double[][] t1 = t();
        assertPointsFollowT();
        // each coordinate of the input turned out of its own axis
        for (int d = 0; d < dims; d++)
            assertNotEquals(t0[d][d], t1[d][d], 1e-9);
        assertEquals(0, Global.guidedcycle);
    }

    @Test
    void zoomScalesThePointsOnlyWhilePaused() throws Exception {
        pause();
        double[][] p0 = coords("ptsarray");
        // EQUALS scales by 1.05 and shift EQUALS once more; two MINUS presses return to the start,
        // so each divides by 1.05.
        key("EQUALS");
        assertScaled(p0, coords("ptsarray"), 1.05);
        key("shift EQUALS");
        assertScaled(p0, coords("ptsarray"), 1.05 * 1.05);
        key("MINUS");
        key("MINUS");
        assertScaled(p0, coords("ptsarray"), 1.0);
        // Points stay equal to t · input after zoom, so the scale must also reach t or the input
        // points.
        assertPointsFollowT();
    }

    @Test
    void jAndKTurnTheScreenPlaneOneStep() throws Exception {
        pause();
        double[][] t0 = t();
        key("J");
        settle();
        // J must left-multiply t by Utilities.gett(0, 1, -Global.delta); K must exactly undo it.
        double[][] expected = Matrix.multiply(Utilities.gett(0, 1, -Global.delta), t0);
        assertMatrix(expected, t());
        assertPointsFollowT();
        key("K");
        settle();
        assertMatrix(t0, t());
        assertPointsFollowT();
    }

    @Test
    void keysChangeTheirSettings() throws Exception {
        int delay = Global.delay;
        // UP lowers delay by 2; each DOWN raises it by 2.
        key("UP");
        assertEquals(delay - 2, Global.delay);
        key("DOWN");
        key("DOWN");
        assertEquals(delay + 2, Global.delay);

        int x = Global.xOrig, y = Global.yOrig;
        // Z and X move xOrig by 10, U and Y move yOrig by 10; the trailing Z and U press put both
        // back.
        key("Z");
        assertEquals(x - 10, Global.xOrig);
        key("X");
        key("X");
        assertEquals(x + 10, Global.xOrig);
        key("Z");
        key("U");
        assertEquals(y - 10, Global.yOrig);
        key("Y");
        key("Y");
        assertEquals(y + 10, Global.yOrig);
        key("U");

        int psize = Global.psize;
        // B adds 1; five L presses from psize + 1 must land on 2, then the old size is put back.
        key("B");
        assertEquals(psize + 1, Global.psize);
        key("L");
        key("L");
        key("L");
        key("L");
        key("L");
        assertEquals(2, Global.psize);
        Global.psize = psize;

        int hollow = Global.hollowp;
        // O toggles hollowp, so two presses restore it.
        key("O");
        assertNotEquals(hollow, Global.hollowp);
        key("O");
        assertEquals(hollow, Global.hollowp);

        double delta = Global.delta;
        // C adds 0.1 degrees to delta and recomputes the cached cosine and negative sine from it;
        // F takes 0.1 off, and ten more F presses must end at 0.1.
        key("C");
        assertEquals(delta + 0.1, Global.delta, 1e-12);
        assertEquals(Math.cos(Math.toRadians(delta + 0.1)), Global.cosdelta, 1e-12);
        assertEquals(-Math.sin(Math.toRadians(delta + 0.1)), Global.sinnegdelta, 1e-12);
        key("F");
        assertEquals(delta, Global.delta, 1e-12);
        for (int i = 0; i < 10; i++) key("F");
        assertEquals(0.1, Global.delta, 1e-12);
        Global.delta = delta;
        // The fast rotations in Transform5D read the cached cosdelta and sindelta, so these must
        // be recomputed after delta is reset.
        Utilities.Trigconstupdate();

        int deltas = Global.maxnumdeltas;
        key("I");
        assertEquals(deltas + 25, Global.maxnumdeltas);
        key("D");
        assertEquals(deltas, Global.maxnumdeltas);

        int fast = Global.fasttransitions;
        // T toggles fasttransitions, and H, V and O are likewise two-press toggles.
        key("T");
        assertNotEquals(fast, Global.fasttransitions);
        key("T");
        assertEquals(fast, Global.fasttransitions);

        key("H");
        assertEquals(1, Global.helpflag);
        key("H");
        assertEquals(0, Global.helpflag);

        key("V");
        assertEquals(1, Global.varsinmarquee);
        List<String[]> rows = csv(example());
        // Variable names start at column 5 of the example's first row; for d = 0 the marquee must
        // contain "1=" followed by that name.
        for (int d = 0; d < dims; d++)
            assertTrue(Global.marqueetext.contains((d + 1) + "=" + rows.get(0)[5 + d]), Global.marqueetext);
        key("V");
        assertEquals(0, Global.varsinmarquee);
    }

    @Test
    void pursuitIndexKeysChooseTheIndexAndColourBrushes() throws Exception {
        key("2");
        assertEquals(2, Global.guidetype);
        assertEquals("the central mass", Global.guidetypestr);
        key("4");
        assertEquals(4, Global.guidetype);
        key("1");
        assertEquals(1, Global.guidetype);
        assertEquals("the central space", Global.guidetypestr);
        // Cleared so the test shows that key 3 itself assigns brushes.
        Global.brushesassigned = 0;
        key("3");
        assertEquals(3, Global.guidetype);
        assertEquals(1, Global.brushesassigned);
        // one brush per distinct colour among the points, and each point carries its own
        float[][] c = colors();
        int[] brushnums = (int[]) graph.getField("brushnums").get(null);
        List<String> distinct = new ArrayList<>();
        for (int n = 0; n < c.length; n++) {
            if (c[n][0] <= -0.5) {
                assertEquals(-2, brushnums[n]);
                continue;
            }
            String key = c[n][0] + "/" + c[n][1] + "/" + c[n][2];
            if (!distinct.contains(key)) distinct.add(key);
            assertEquals(distinct.indexOf(key), brushnums[n]);
        }
        assertEquals(distinct.size(), Global.numbrushes);
        // Back to index 1 for later tests.
        key("1");
    }

    @Test
    void guidedPursuitKeepsTMatchingThePointsInBothTransitionModes() throws Exception {
        // Runs once with slow and once with fast transitions, pressing T only when the mode
        // differs.
        for (int fast = 0; fast < 2; fast++) {
            if (Global.fasttransitions != fast) key("T");
            key("G");
            assertEquals("Guided mode is ON.", Global.marqueetext);
            // Four full guided cycles, then t and the points must still agree and a positive index
            // must have been recorded.
            waitFor(() -> Global.guidedcycle >= 4, 60000);
            pause();
            assertPointsFollowT();
            assertTrue(Global.prevppindex > 0.0);
            // P resumes and G turns guidance off again.
            key("P");
            key("G");
        }
    }

    @Test
    void guidedPursuitKeepsTheBestAttemptOfACycle() throws Exception {
        // Index 1 with fast transitions; up to three rounds, each waiting two more cycles.
        key("1");
        if (Global.fasttransitions == 0) key("T");
        key("G");
        boolean bestBeatsLast = false;
        for (int round = 0; round < 3 && !bestBeatsLast; round++) {
            long cycle = Global.guidedcycle;
            waitFor(() -> Global.guidedcycle >= cycle + 2, 60000);
            pause();
            // guidetestpt holds the last attempt of the cycle; the central space index of it
            double adder = 0.0;
            // The central space index: 1 minus the mean of exp(-0.01 r), where r is a point's
            // distance in its first two coordinates; a point at the origin gives exp(0) = 1.
            for (double[] p : coords("guidetestpt")) adder += Math.exp(-0.01 * Math.sqrt(p[0] * p[0] + p[1] * p[1]));
            double last = 1.0 - adder / coords("guidetestpt").length;
            // The kept index may never be worse than the last attempt, and in at least one round
            // it must be strictly better.
            assertTrue(Global.ppindex >= last - 1e-12, Global.ppindex + " < " + last);
            bestBeatsLast = Global.ppindex > last + 1e-12;
            key("P");
        }
        assertTrue(bestBeatsLast, "the cycle's index is always that of its last attempt");
    }

    @Test
    void guidedPursuitTurnsBothWays() throws Exception {
        key("G");
        // The array is read once, so the wait sees only values written into that same array
        // object.
        int[] best = (int[]) graph.getField("bestrotdirection").get(null);
        waitFor(() -> {
            boolean negative = false;
            for (int b : best) negative |= b == -1;
            return negative;
        }, 30000);
        // Every entry must be a direction of 1 or -1, and some entry must have become -1 within 30
        // s.
        for (int b : best) assertTrue(b == 1 || b == -1, "direction " + b);
    }

    @Test
    void iAndDChangeThePursuitRangeWhenGuided() throws Exception {
        key("G");
        double angle = Global.guidedmaxangle;
        int deltas = Global.maxnumdeltas;
        key("D");
        assertEquals(angle - Global.guidestep, Global.guidedmaxangle, 1e-12);
        key("I");
        assertEquals(angle, Global.guidedmaxangle, 1e-12);
        assertEquals(deltas, Global.maxnumdeltas);
    }

    @Test
    void saveThenRestoreGivesBackT() throws Exception {
        pause();
        File saved = dir.resolve("saved").toFile();
        // The file is chosen as saved, and the program writes it as saved.csv.
        choose("S", saved);
        File file = dir.resolve("saved.csv").toFile();
        waitFor(() -> Global.marqueetext.startsWith("Data has been saved to"), 10000);
        double[][] t0 = t();
        List<String[]> rows = csv(file.toPath());
        List<String[]> input = csv(example());
        // The example is a header, n point rows, n rows of original values and one mean row, so 22
        // lines give n = 10.
        int n = input.size() - 2;
        n = n / 2;
        String name = input.get(0)[5];
        // For dims 3 the header has 12 columns: Row at 0, original at 1, input at 4, input RGB at
        // 7, current at 8 and current RGB at 11.
        assertEquals("Row", rows.get(0)[0]);
        assertEquals(name + " (original)", rows.get(0)[1]);
        assertEquals(name + " (input)", rows.get(0)[1 + dims]);
        assertEquals("RGB Color (input)", rows.get(0)[1 + 2 * dims]);
        assertEquals(name + " (current)", rows.get(0)[2 + 2 * dims]);
        assertEquals("RGB Color (current)", rows.get(0)[2 + 3 * dims]);
        assertEquals(3 * dims + 3, rows.get(0).length);
        for (int i = 0; i < n; i++) {
            // The saved original column matches the example's second block; column 2 * dims is the
            // last input coordinate.
            assertEquals(Double.parseDouble(input.get(1 + n + i)[0]), Double.parseDouble(rows.get(1 + i)[1]));
            assertEquals(Double.parseDouble(input.get(1 + i)[dims - 1]), Double.parseDouble(rows.get(1 + i)[2 * dims]));
        }
        // After the points come the mean label at n + 2, its values at n + 3, the matrix title at
        // n + 5 and dims rows of t from n + 6, which must match exactly with no lost digits.
        assertEquals(name + " Mean (original)", rows.get(n + 2)[0]);
        assertEquals(Double.parseDouble(input.get(2 * n + 1)[1]), Double.parseDouble(rows.get(n + 3)[1]));
        assertTrue(rows.get(n + 5)[0].startsWith("Rotation Matrix"));
        for (int r = 0; r < dims; r++)
            for (int c = 0; c < dims; c++)
                assertEquals(t0[r][c], Double.parseDouble(rows.get(n + 6 + r)[c]));

        // W moves t away, so the restore has something to undo.
        key("W");
        settle();
        assertNotEquals(t0[0][0], t()[0][0]);
        choose("R", file);
        waitFor(() -> Global.marqueetext.startsWith("The input data has been transformed"), 10000);
        assertMatrix(t0, t());
        assertPointsFollowT();
    }

    @Test
    void restoreRefusesAFileOfOtherDimensionsOrNoSavedFile() throws Exception {
        pause();
        double[][] t0 = t();
        // A header of six columns, 3 * 1 + 3, is the layout of a one-dimensional save, so the
        // window refuses it by dimension count.
        Path other = dir.resolve("other.csv");
        Files.writeString(other, "Row,a (original),a (input),RGB Color (input),a (current),RGB Color (current)\n"
                + "\nRotation Matrix (input values to current values)\n1.0\n");
        choose("R", other.toFile());
        waitFor(() -> Global.marqueetext.endsWith("saved file of " + dims + " dimensions."), 10000);
        // A file that does not exist gets the generic refusal.
        choose("R", dir.resolve("missing.csv").toFile());
        waitFor(() -> Global.marqueetext.endsWith("Please ensure this was a previously saved file."), 10000);
        // a saved file whose second matrix row does not parse leaves t whole
        Path damaged = dir.resolve("damaged.csv");
        // The header has the right 3 * dims + 3 columns, and the first matrix row parses but the
        // second is x; t must stay exactly as it was.
        Files.writeString(damaged, "Row" + ",a".repeat(3 * dims + 2) + "\nRotation Matrix\n"
                + "1.0,".repeat(dims) + "\nx\n");
        choose("R", damaged.toFile());
        waitFor(() -> Global.marqueetext.endsWith("Please ensure this was a previously saved file."), 10000);
        assertArrayEquals(t0, t());
        // After P resumes the tour, S and R only show their paused-only messages.
        key("P");
        key("S");
        assertEquals("Save is only available when paused.", Global.marqueetext);
        key("R");
        assertEquals("Restore is only available when paused.", Global.marqueetext);
    }

    @Test
    void aNewInputFileWhilePausedRecoloursThePoints() throws Exception {
        pause();
        List<String> lines = Files.readAllLines(example());
        int n = lines.size() / 2 - 1;
        for (int i = 1; i <= n; i++) {
            String[] f = lines.get(i).split(",");
            // Columns dims to dims + 2 hold a point's RGB: point 0 gets red -1.0 and is taken out,
            // and the others get 0.5, 0.25 and a blue that alternates between 0 and 1.
            f[dims] = i == 1 ? "-1.0" : "0.5";
            f[dims + 1] = "0.25";
            f[dims + 2] = String.valueOf(i % 2);
            lines.set(i, String.join(",", f));
        }
        Path next = dir.resolve("next.csv");
        Files.write(next, lines);
        // Colour separation is chosen first, so the reload must rebuild its brushes at once.
        key("3");
        // The program picks up a new file at INFILE and removes it after reading; the extra 50 ms
        // gives the colours time to be stored.
        Files.move(next, Paths.get(Global.INFILE));
        waitFor(() -> !new File(Global.INFILE).exists(), 10000);
        Thread.sleep(50);
        float[][] c = colors();
        assertEquals(-1.0f, c[0][0]);
        // Colour row i came from line i + 1, hence blue (i + 1) % 2.
        for (int i = 1; i < n; i++) assertArrayEquals(new float[]{0.5f, 0.25f, (i + 1) % 2}, c[i]);
        // the colour separation pursuit in use gets its brushes from the new colours at once
        int[] brushnums = (int[]) graph.getField("brushnums").get(null);
        // Two blues give two brushes; points 1 and 2 have different blues and so different
        // brushes.
        assertEquals(2, Global.numbrushes);
        assertEquals(-2, brushnums[0]);
        assertNotEquals(brushnums[1], brushnums[2]);
        key("1");

        // a removed point is neither selected nor recoloured
        TreeSet<Integer> all = inside(coords("ptsarray"), c, 0, 0, 10000, 10000);
        assertFalse(all.isEmpty());
        assertFalse(all.contains(0));
        swipe(0, 0, 10000, 10000, 0);
        assertEquals(all, selection());
        assertEquals(-1.0f, colors()[0][0]);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void ctrlShiftSpaceRecomputesThePointsFromT() throws Exception {
        pause();
        Object point = ((Object[]) graph.getField("ptsarray").get(null))[1];
        // Keeps point 1's coordinates from before they are zeroed.
        double[] c = (double[]) point.getClass().getMethod("get").invoke(point);
        double[] moved = new double[c.length];
        point.getClass().getMethod("set", double[].class).invoke(point, moved);
        key("ctrl shift SPACE");
        double[][] p = coords("ptsarray");
        // Point 0, taken out by the earlier recolouring test, is expected at fixed coordinates
        // rather than at t · input, so the final check starts from point 1.
        assertEquals(-435.0, p[0][0]);
        assertEquals(0.0, p[0][1]);
        for (int d = 0; d < dims; d++) assertEquals(c[d], p[1][d], 1e-6);
        assertPointsFollowTFrom(1);
    }

    // ---------------------------------------------------------------- helpers

    Path example() {
        // Relative to the working directory, for example stubs/InputCSV4D.csv.
        return Paths.get("stubs", "InputCSV" + dims + "D.csv");
    }

    /**
     * Scans all frames and stores the first match in draw.
     */
    JComponent findDraw() {
        for (Frame f : Frame.getFrames()) {
            JComponent c = findBound(f);
            if (c != null) return draw = c;
        }
        return null;
    }

    /**
     * Depth-first search for a component whose focused input map binds P; a child is checked
     * before its own children.
     */
    private JComponent findBound(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JComponent
                    && ((JComponent) child).getInputMap().get(KeyStroke.getKeyStroke("P")) != null)
                return (JComponent) child;
            if (child instanceof Container) {
                JComponent found = findBound((Container) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the action that the window binds to the key stroke, as a key press does. */
    void key(String stroke) throws Exception {
        // Strokes use KeyStroke text such as "shift EQUALS"; a stroke with no binding fails the
        // test with its name.
        Object name = draw.getInputMap().get(KeyStroke.getKeyStroke(stroke));
        assertNotNull(name, "no binding for " + stroke);
        // invokeAndWait runs the action on the Swing thread, and the action has finished before
        // the caller asserts; effects left to the tour loop need settle().
        SwingUtilities.invokeAndWait(() -> draw.getActionMap().get(name)
                .actionPerformed(new ActionEvent(draw, ActionEvent.ACTION_PERFORMED, stroke)));
    }

    void pause() throws Exception {
        // P only when playing, since P toggles.
        if (Global.plotstate != 0) key("P");
        if (Global.guidedflag != 0) {
            // a guided cycle runs on after P: wait until its transition has ended
            double[][] before = t();
            do {
                Thread.sleep(1000);
            } while (!java.util.Arrays.deepEquals(before, before = t()));
        }
        settle();
    }

    /** Waits until the tour loop has begun and ended a pass after this call. */
    void settle() throws Exception {
        // The loop clears resetguide to 0; two rounds are needed because the first clear may come
        // from a pass already under way.
        for (int i = 0; i < 2; i++) {
            Global.resetguide = 1;
            waitFor(() -> Global.resetguide == 0, 60000);
        }
    }

    /** Presses the key of a file dialog and picks the file in the dialog that it opens. */
    void choose(String stroke, File file) throws Exception {
        Object name = draw.getInputMap().get(KeyStroke.getKeyStroke(stroke));
        // Cleared so that a wait on a marquee message cannot match an old one.
        Global.marqueetext = "";
        // invokeLater, since the action opens a file dialog, and invokeAndWait would block until
        // it closed.
        SwingUtilities.invokeLater(() -> draw.getActionMap().get(name)
                .actionPerformed(new ActionEvent(draw, ActionEvent.ACTION_PERFORMED, stroke)));
        // A one-element array lets the lambda pass out the chooser it found.
        JFileChooser[] chooser = new JFileChooser[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && (chooser[0] = findChooser(w)) != null) return true;
            return false;
        }, 10000);
        // Picks and approves the file on the Swing thread, which closes the dialog and lets the
        // action go on.
        SwingUtilities.invokeAndWait(() -> {
            chooser[0].setSelectedFile(file);
            chooser[0].approveSelection();
        });
    }

    /**
     * Same depth-first walk as findBound, looking for the chooser inside a dialog.
     */
    private JFileChooser findChooser(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JFileChooser) return (JFileChooser) child;
            if (child instanceof Container) {
                JFileChooser found = findChooser((Container) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drags the mouse from (x1, y1) to (x2, y2) on the graph and lets go. The events go to the
     * graph panel that lies on top at (x1, y1), as the mouse's would.
     */
    void swipe(int x1, int y1, int x2, int y2, int modifiers) throws Exception {
        // The whole drag runs in one Swing task, so no other event is handled between press, paint
        // and release.
        SwingUtilities.invokeAndWait(() -> {
            Container pane = ((JFrame) SwingUtilities.getWindowAncestor(draw)).getContentPane();
            // The target is whichever child of the content pane lies at the start point.
            JComponent panel = (JComponent) pane.getComponentAt(x1, y1);
            long now = System.currentTimeMillis();
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, now, modifiers, x1, y1, 1, false, MouseEvent.BUTTON1));
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, now, modifiers, x2, y2, 0, false, MouseEvent.BUTTON1));
            panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
            panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, now, modifiers, x2, y2, 1, false, MouseEvent.BUTTON1));
        });
    }

    TreeSet<Integer> inside(double[][] p, float[][] colors, int x1, int y1, int x2, int y2) {
        TreeSet<Integer> in = new TreeSet<>();
        for (int n = 0; n < p.length; n++) {
            // Mirrors the drawing: xOrig 400 and p[0] = -12.7 give x = 400 + (int) -12.7 = 388.
            int x = Global.xOrig + (int) p[n][0];
            int y = Global.yOrig + (int) p[n][1];
            // The box is inclusive, and points with red at or below -0.5 are never counted.
            if (colors[n][0] > -0.5 && x >= x1 && x <= x2 && y >= y1 && y <= y2) in.add(n);
        }
        return in;
    }

    TreeSet<Integer> selection() throws Exception {
        TreeSet<Integer> s = new TreeSet<>();
        // Expects comma-separated indices; the No,selections text would throw, so call it only
        // when something is selected.
        for (String f : Files.readString(Paths.get(Global.OUTFILE)).trim().split(",")) s.add(Integer.parseInt(f));
        return s;
    }

    double[][] t() throws Exception {
        // Each row is cloned, so the result is a snapshot that later changes to t do not reach.
        double[][] t = (double[][]) graph.getField("t").get(null);
        double[][] copy = new double[dims][];
        for (int r = 0; r < dims; r++) copy[r] = t[r].clone();
        return copy;
    }

    float[][] colors() throws Exception {
        // No copy: the caller sees later colour changes through this array.
        return (float[][]) graph.getField("ptcolors").get(null);
    }

    double[][] coords(String field) throws Exception {
        Object[] points = (Object[]) graph.getField(field).get(null);
        // Takes get from the class of the first point, so every point is assumed to share it.
        Method get = points[0].getClass().getMethod("get");
        double[][] c = new double[points.length][];
        for (int n = 0; n < points.length; n++) c[n] = ((double[]) get.invoke(points[n])).clone();
        return c;
    }

    /** current = t · input, the rule that Save, Restore and the axis dial rest on */
    void assertPointsFollowT() throws Exception {
        assertPointsFollowTFrom(0);
    }

    /**
     * For dims 2, each point must satisfy p[0] = t[0][0] * in[0] + t[0][1] * in[1], and likewise
     * for axis 1, within 1e-6.
     */
    void assertPointsFollowTFrom(int first) throws Exception {
        double[][] t = t();
        double[][] in = coords("inputptsarray");
        double[][] p = coords("ptsarray");
        for (int n = first; n < p.length; n++)
            for (int r = 0; r < dims; r++) {
                double sum = 0.0;
                for (int c = 0; c < dims; c++) sum += t[r][c] * in[n][c];
                assertEquals(sum, p[n][r], 1e-6, "point " + n + " axis " + r);
            }
    }

    void assertMatrix(double[][] expected, double[][] actual) {
        for (int r = 0; r < dims; r++)
            for (int c = 0; c < dims; c++)
                assertEquals(expected[r][c], actual[r][c], 1e-9, "t[" + r + "][" + c + "]");
    }

    void assertScaled(double[][] from, double[][] to, double factor) {
        for (int n = 0; n < from.length; n++)
            for (int d = 0; d < dims; d++)
                assertEquals(from[n][d] * factor, to[n][d], 1e-9);
    }

    static List<String[]> csv(Path file) throws Exception {
        List<String[]> rows = new ArrayList<>();
        // The limit -1 keeps trailing empty fields, so "a,b," splits into three fields; quotes are
        // not handled.
        for (String line : Files.readAllLines(file)) rows.add(line.split(",", -1));
        return rows;
    }

    static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Checks the condition every 20 ms and fails with "timed out" once millis have passed.
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }
}
