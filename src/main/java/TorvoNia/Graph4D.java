package TorvoNia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;
import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * The frame reads a data file written by another process, runs the grand tour in its constructor
 * and exchanges results through files. INFILE is read and then deleted; OUTFILE receives the
 * indices of points selected with the mouse. Nearly all state is static and shared with the key
 * handlers.
 */
public class Graph4D extends JFrame {

	// Define variables here

	private static final long serialVersionUID = -514363092944040524L;

	/**
	 * One rotation matrix per coordinate plane. The planes are always indexed in the order XY, XZ,
	 * XU, YZ, YU, ZU (0 to 5), here and in direction, warpdelta, rotangle and the other per-plane
	 * arrays.
	 */
	public static double txy[][] = new double[Global.dims][Global.dims];
	public static double txz[][] = new double[Global.dims][Global.dims];
	public static double txu[][] = new double[Global.dims][Global.dims];
	public static double tyz[][] = new double[Global.dims][Global.dims];
	public static double tyu[][] = new double[Global.dims][Global.dims];
	public static double tzu[][] = new double[Global.dims][Global.dims];

	// Transform accumulator matrix t
	public static double t[][] = { { 1, 0, 0, 0 }, { 0, 1, 0, 0 },
			{ 0, 0, 1, 0 }, { 0, 0, 0, 1 } };

	// Object for estimation of rotation matrices elements (angles)
	private Transform4D matOps;

	// Array for storing points
	public static Point4D ptsarray[] = new Point4D[Global.numlines];
	/**
	 * origptsarray holds the second block of rows in INFILE and is only written back out by
	 * saveData. inputptsarray is the first block and the base that transformInputs rotates with t.
	 */
	public static Point4D origptsarray[] = new Point4D[Global.numlines];
	public static Point4D inputptsarray[] = new Point4D[Global.numlines];
	/**
	 * A scratch copy used by guided pursuit, so candidate rotations never move the displayed
	 * points.
	 */
	public static Point4D tmpptsarray[] = new Point4D[Global.numlines];
	public static Point4D tmppt;

	// Array for storing points
	public static Point4D guidetestpt[] = new Point4D[Global.numlines];

	// Array for storing rotation directions
	public static int numrot = (Global.dims * (Global.dims - 1)) / 2;
	public static int index;
	/**
	 * Holds +1 or -1 per plane; flipping an entry reverses that plane's rotation.
	 */
	public static int direction[] = new int[numrot];
	/**
	 * The sampled ±1 signs of the current and best guided-pursuit candidates.
	 */
	public static int rotdirection[] = new int[numrot];
	public static int bestrotdirection[] = new int[numrot];

	// Arrays for storing means and scales
	public static double means[] = new double[Global.dims];
	public static double scales[] = new double[Global.dims];

	// Array for storing point colors
	public static float[][] ptcolors = new float[Global.numlines][3];
	/**
	 * Maps each point to its brush, an index into brushes, or -2 for points hidden by a negative
	 * color.
	 */
	public static int[] brushnums = new int[Global.numlines];
	/**
	 * At most 100 distinct colors can be brushes; brushes, numbrushes and centroids share that
	 * capacity.
	 */
	public static double[] brushes = new double[100];
	public static double[] numbrushes = new double[100];
	public static double[][] centroids = new double[100][2];

	/**
	 * Kept unchanged after load, so saveData can report the input color next to the current one.
	 */
	public static float[][] inputptcolors = new float[Global.numlines][3];

	// Objects for reading and writing CSV files

	public static List<String> csvlineelements = new ArrayList<String>();
	public static String[] csvStrArray;
	public static String varnames[] = new String[Global.dims];
	/**
	 * Built once in the constructor as "  1=name  2=name ..." for the marquee.
	 */
	public static String varnamestr = " ";
	public static String[] nextLine;

	/**
	 * The constructor does not return. After loading the data and showing the frame it enters the
	 * tour loop, which has no path that sets exit.
	 */
	public Graph4D() {
		super("Points");

		List<String> selected = new ArrayList<String>();
		// deltacount[k][d] is the length, in steps, of the k-th run of plane d in one direction.
		// Keeping this history lets backward play retrace the forward path. Slot 0 stays 0, so the
		// first real run is at index 1, and at most Global.maxstoreddeltas runs fit per plane; the
		// runs past that all take the last slot, each drawn anew, so rewinding retraces only the
		// runs that fit.
		int deltacount[][] = new int[Global.maxstoreddeltas][numrot],
				deltacountnow[] = new int[numrot], deltaindex[] = new int[numrot],
				warpdelta[] = new int[numrot];
		double rotangle[] = new double[numrot],
				stepangle[] = new double[numrot],
				bestrotangle[] = new double[numrot],
				bestdelta[] = new double[numrot], ptnorm = 0, distance = 0;
		int step = 0, numsteps, pt, mincalcflag;

		// Set initial delay at start-up
		Global.delay = 15;
		// --------------------------------------------------------------------
		// ---- Read INFILE to determine the data limits and first line of input
		// data file, which are the number of dimensions,
		// number of lines, selection color, and
		// variable (column) names
		// This is required at initialization to allocate memory for data
		// variables
		// --------------------------------------------------------------------

		// Construct CSVReader to read file
		try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

			// nextLine is an array of values from the line
			nextLine = reader.readNext();

			// Header layout: dims, numlines, selection color r, g, b as 0 to 1 floats, then one
			// variable name per dimension from column 5. A parse failure is only printed, leaving
			// the Global defaults in place.
			Global.dims = Integer.parseInt(nextLine[0]);
			Global.numlines = Integer.parseInt(nextLine[1]);
			Global.selcolor[0] = Float.parseFloat(nextLine[2]);
			Global.selcolor[1] = Float.parseFloat(nextLine[3]);
			Global.selcolor[2] = Float.parseFloat(nextLine[4]);

			for (int v = 0; v < Global.dims; v++) {
				// Example with dims 4: the names come from columns 5 to 8.
				varnames[v] = nextLine[v + 5];
				varnamestr = varnamestr + "  " + (v + 1) + "=" + varnames[v];
			} // for (int v = 0; v < Global.dims; v++)

			// close the reader to free memory
			reader.close();

		} // try
		catch (Exception e) {
			System.out
					.println("Exception while reading csv file: " + e);
		} // catch (Exception e)

		// --------------------------------------------------------------------
		// ---- Read INFILE for the input points, their colors, the original
		// points, and the means and scales of the data dimensions
		// ---------------------------------------------------------------------

		// Construct CSVReader to read file
		try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

			// skip the first line, which is our data limits
			String[] nextLine = reader.readNext();

			// -----------------------------------------------------
			// ---- Read the coordinates and colors for all data points
			// -----------------------------------------------------

			// Assign points to the display
			// First transpose each point into the four ptsarray arrays
			index = 0;
			// Data rows follow the header. Coordinates are always read from columns 0 to 3, and
			// the r, g, b color from columns dims, dims+1 and dims+2.
			while (index < Global.numlines) {
				nextLine = reader.readNext();

				double n1 = Double.parseDouble(nextLine[0]),
						n2 = Double.parseDouble(nextLine[1]), n3 = Double
								.parseDouble(nextLine[2]), n4 = Double
								.parseDouble(nextLine[3]);

				// Three separate Point4D objects per row, so moving the displayed point or the
				// scratch copy never changes the stored input.
				inputptsarray[index] = new Point4D(n1, n2, n3, n4);
				ptsarray[index] = new Point4D(n1, n2, n3, n4);
				tmpptsarray[index] = new Point4D(n1, n2, n3, n4);

				// Load all points with colors
				ptcolors[index][0] = Float.parseFloat(nextLine[Global.dims]);
				ptcolors[index][1] = Float
						.parseFloat(nextLine[Global.dims + 1]);
				ptcolors[index][2] = Float
						.parseFloat(nextLine[Global.dims + 2]);

				// Save a copy of the input colors
				inputptcolors[index][0] = Float.parseFloat(nextLine[Global.dims]);
				inputptcolors[index][1] = Float
						.parseFloat(nextLine[Global.dims + 1]);
				inputptcolors[index][2] = Float
						.parseFloat(nextLine[Global.dims + 2]);

				index++;
			} // while (index < numlines) {

			// The second block of numlines rows holds the original values; only their first four
			// columns are used.
			for (int index = 0; index < Global.numlines; index++) {
				nextLine = reader.readNext();

				double n1 = Double.parseDouble(nextLine[0]),
						n2 = Double.parseDouble(nextLine[1]), n3 = Double
								.parseDouble(nextLine[2]), n4 = Double
								.parseDouble(nextLine[3]);

				origptsarray[index] = new Point4D(n1, n2, n3, n4);
			} // for (int index = 0; index < numlines; index++)

			// -----------------------------------------------------------
			// ---- Read the means and scales for all the data dimensions
			// -----------------------------------------------------------

			nextLine = reader.readNext();
			// The final row holds mean/scale pairs. With dims 4, columns 0, 2, 4, 6 are means and
			// 1, 3, 5, 7 are scales.
			for (int v = 0; v < (2 * Global.dims); v += 2) {
				means[v / 2] = Double.parseDouble(nextLine[v]);
				scales[v / 2] = Double.parseDouble(nextLine[v + 1]);
			} // for (int v = 0; v < (2 * Global.dims); v += 2)

			// close the reader to free memory
			reader.close();

		} // try
		catch (Exception e) {
			System.out
					.println("Exception while reading INFILE: " + e);
			return;
		} // catch (Exception e)

		// Deleting INFILE after reading is the handshake: the paused loop treats a newly existing
		// INFILE as a color update.
		try {
			File file = new File(Global.INFILE);
			file.delete();
		} // try (File file = new File(Global.INFILE);)
		catch (Exception e) {
			System.out
					.println("Exception while deleting INFILE: " + e);
		} // catch (Exception e)

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// This panel and draw4D share the same ptsarray, ptcolors and selected objects. With the
		// content pane's default BorderLayout, the later add of draw4D takes the center, and only
		// draw4D has the key bindings.
		getContentPane().add(
				new Draw4D(ptsarray, ptcolors, selected));

		Draw4D draw4D = new Draw4D(ptsarray, ptcolors,
				selected);

		// Construct matrices and related calculations object
		matOps = new Transform4D();

		// Create and size the frame
		// Get current width and height of screen on which the program window is
		// to be launched
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		double width = screenSize.getWidth(), height = screenSize.getHeight();

		// The frame is 30 px smaller than the screen in each direction. The drawing uses fixed
		// pixel positions (axis indicator at 975,750, marquee at y 850), so a small screen cuts
		// them off.
		setSize((int) width - 30, (int) height - 30);
		setLocation(15, 2);
		validate();
		setVisible(true);

		// Never set to true, so the tour loop below runs for the life of the program.
		boolean exit = false;

		getContentPane().add(draw4D);

		setTitle("Grand Tour");

		// Event bindings for user interaction via the keyboard
		Eventbindings(draw4D);

		// Display intro message in the marquee
		Global.marqueetext = "Press H for help on mouse and hotkey operations.";
		Global.marqueeinterval = 10000;
		Global.marqueetime = System.currentTimeMillis();
		Global.marqueeflag = 1;

		// The existence of this file is polled only while paused.
		File f = new File(Global.INFILE);

		// Set initial directions of rotations alternate between clockwise and
		// counterclockwise
		direction[0] = 1;
		// Starting directions alternate +1, -1, +1, -1, +1, -1 across the six planes.
		for (int d = 1; d < numrot; d++) {
			direction[d] = -1 * direction[d - 1];
		} // for (int d=1; d<numrot; d++)

		// Initialize The rotation elements and the transform matrices for the 6
		// planes
		Updatetransforms();

		// Continual execution of the grand tour by cycling through orthogonal
		// plane rotations
		while (!exit) {

			// Warp to and begin tour with a random arrangement of the axes

			if (Global.warpstate == 1) {
				Global.warpstate = 0;

				for (int d = 0; d < numrot; d++) {
					// A random whole angle from 1 to 360 per plane. (int)(random*360 + 1) never
					// reaches 361 because random() is below 1.
					warpdelta[d] = (int) ((Math.random() * (360) + 1));
				} // for (int d=0; d<numrot; d++)

				// Each point is rotated plane by plane in the fixed XY to ZU order. The matrices
				// below use the same angles in the same order, so t keeps matching the displayed
				// points.
				for (int n = 0; n < ptsarray.length; n++) {
					draw4D.setPoint(n,
							matOps.rotateXY(draw4D.get(n), direction[0]
									* warpdelta[0]));
					draw4D.setPoint(n,
							matOps.rotateXZ(draw4D.get(n), direction[1]
									* warpdelta[1]));
					draw4D.setPoint(n,
							matOps.rotateXU(draw4D.get(n), direction[2]
									* warpdelta[2]));
					draw4D.setPoint(n,
							matOps.rotateYZ(draw4D.get(n), direction[3]
									* warpdelta[3]));
					draw4D.setPoint(n,
							matOps.rotateYU(draw4D.get(n), direction[4]
									* warpdelta[4]));
					draw4D.setPoint(n,
							matOps.rotateZU(draw4D.get(n), direction[5]
									* warpdelta[5]));
				} // for (int n = 0; n < ptsarray.length; n++)

				// Initialize The rotation elements and the transform matrices
				// for the 6 planes
				txy = matOps.gettxy(direction[0] * warpdelta[0]);
				txz = matOps.gettxz(direction[1] * warpdelta[1]);
				txu = matOps.gettxu(direction[2] * warpdelta[2]);
				tyz = matOps.gettyz(direction[3] * warpdelta[3]);
				tyu = matOps.gettyu(direction[4] * warpdelta[4]);
				tzu = matOps.gettzu(direction[5] * warpdelta[5]);

				// Recalculate trig functions and accumulate transform matrix
				// element values
				Tupdate();

				// Reset guided pursuit variables
				Global.ppindex = 0;
				// The warp invalidates any guided-pursuit best index, and resetguide makes the
				// next guided cycle skip sampling once.
				Global.prevppindex = 0;
				Global.guidedcycle = 0;
				Global.resetguide = 1;

			} // if (warpstate == 1)

			// plotstate = 0 is pause, do not display frames; display current
			// plot only
			if (Global.plotstate == 0) {

				// A new INFILE while paused carries recolored points only; coordinates are not
				// reread. numlines from its header must not exceed the arrays' length, or the read
				// stops with a printed exception.
				if (f.exists()) {

					// ------------------------------------------------------------
					// ---- Read INFILE to determine the data limits and first
					// line of input
					// data file, which are the number of dimensions,
					// number of lines, and the selection color
					// ------------------------------------------------------------

					// Slow down slightly to reduce read attempts...
					try {
						// The 50 ms wait gives the writing process time to finish the file
						// before it is read.
						Thread.sleep(50);
					} // try {
					catch (InterruptedException e) {
					} // catch (InterruptedException e)

					// Construct CSVReader to read file
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

						// nextLine is an array of values from the line
						String[] nextLine = reader.readNext();

						// Global.dims must be set before the color loop, because colors sit at
						// columns dims to dims+2.
						Global.dims = Integer.parseInt(nextLine[0]);
						Global.numlines = Integer.parseInt(nextLine[1]);
						Global.selcolor[0] = Float.parseFloat(nextLine[2]);
						Global.selcolor[1] = Float.parseFloat(nextLine[3]);
						Global.selcolor[2] = Float.parseFloat(nextLine[4]);

						// close the reader to free memory
						reader.close();

					} // try
					catch (Exception e) {
						System.out
								.println("Exception while reading csv file: "
										+ e);
					} // catch (Exception e)

					// ------------------------------------------------------------
					// ---- Read the colors for all data points
					// ------------------------------------------------------------

					// Construct CSVReader to read file
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

						// skip the first line, which is our data limits
						String[] nextLine = reader.readNext();

						for (int index = 0; index < Global.numlines; index++) {
							nextLine = reader.readNext();

							// Load points with colors
							ptcolors[index][0] = Float
									.parseFloat(nextLine[Global.dims]);
							ptcolors[index][1] = Float
									.parseFloat(nextLine[Global.dims + 1]);
							ptcolors[index][2] = Float
									.parseFloat(nextLine[Global.dims + 2]);
						} // for (int index = 0; index < numlines; index++)

						// close the reader to free memory
						reader.close();

					} // try
					catch (Exception e) {
						System.out
								.println("Exception while reading INFILE: "
										+ e);
					} // catch (Exception e)

					// --------------------------------------------------------------
					// ---- Delete the INFILE file so we know when it has been
					// updated next
					// --------------------------------------------------------------

					try {
						File file = new File(Global.INFILE);
						file.delete();
					} // try (File file = new File(Global.INFILE);)
					catch (Exception e) {
						System.out
								.println("Exception while deleting INFILE: "
										+ e);
					} // catch (Exception e)

					repaint();
					// Colors may have changed, so brushes are rebuilt now if guide type 3 or 4 is
					// in use, or else the next time one of them is chosen.
					Global.brushesassigned = 0;
					if (Global.guidetype == 3 || Global.guidetype == 4) {
						assignBrushes();
					} // if (guidetype == 3 || guidetype == 4)

				} // if (f.exists())
					// Rotate ptsarray in the XY plane by one step in the
					// direction rotdispdir chosen with the J or K hotkeys
				else if (Global.rotdisp == 1) {

					Global.rotdisp = 0;

					for (int n = 0; n < ptsarray.length; n++) {
						draw4D.setPoint(n, matOps.fastrotXY(draw4D.get(n),
								Global.rotdispdir));
					} // for (int n = 0; n < ptsarray.length; n++)

					// Update rotation matrix for this incremental rotation
					txy = matOps.gettransformxy(Global.rotdispdir);

					// Multiply the rotation matrix by the accumulating
					// transformation matrix
					t = Matrix.multiply(txy, t);

					// Recalculate cost and sint to keep constant
					Utilities.extractelements(t);

				} // else if (Global.rotdisp == 1)

				try {
					// A short sleep keeps the paused loop from spinning at full speed.
					Thread.sleep(5);
				} // try {
				catch (InterruptedException e) {
				} // catch (InterruptedException e)

			} // if (Global.plotstate == 0)
			// Guided pursuit: Find maximum projection pursuit index in current
			// neighborhood
			else if (Global.guidedflag != 0) {
				// Larger data gets fewer samples, with a floor of 100. Example: dims 4 and
				// numlines 3000 give 1000 - 12000/30 = 600; 15000 lines give 100.
				Global.guidedattempts = Math.max(1000
						- ((Global.dims * Global.numlines) / 30), 100);
				Global.guidedcycle++;
				// Each %.5g%n value is followed by a line separator in the marquee text.
				Global.marqueetext = "Guided pursuit is maximizing "
						+ Global.guidetypestr + "."
						+ "   Maximum angle (deg) = "
						+ Global.guidedmaxangle
						+ "   Current / Best Index = "
						+ String.format("%.5g%n", Global.ppindex) + " / "
						+ String.format("%.5g%n", Global.prevppindex) + "   "
						+ "Test Cycle (" + Global.guidedattempts
						+ " samples) = " + Global.guidedcycle;
				// A 1,000,000,000 ms interval, about 11.6 days, keeps this text until something
				// else replaces it.
				Global.marqueeinterval = 1000000000;
				Global.marqueetime = System.currentTimeMillis();
				Global.marqueeflag = 1;

				// Calculate the projection pursuit criterion for a number of
				// solution attempts.
				// Save the maximum (best) case so far
				Global.ppindex = 0;
				// Global.ppindex is reset each cycle, so it records only the best candidate of
				// this cycle. prevppindex carries the best accepted value between cycles.
				for (int i = 0; i < Global.guidedattempts; i++) {

					// Randomly generate a rotation
					if (Global.resetguide == 0) {

						for (int d = 0; d < numrot; d++) {
							// Each plane gets an angle in [0, guidedmaxangle) and a sign of +1 or
							// -1. random()*2 truncates to 0 or 1, and 0 is mapped to -1.
							rotangle[d] = (Math.random() * Global.guidedmaxangle);
							rotdirection[d] = (int) (Math.random() * (2));
							if (rotdirection[d] == 0) {
								rotdirection[d] = -1;
							} // if (rotdirection == 0)
						} // for (int d=0; d<numrot; d++)

						// Rotate a copy and not the main plot
						// ptsarray to calculate projection pursuit
						// index so that the main plot is unchanged
						for (int n = 0; n < ptsarray.length; n++) {
							// Copy the current coordinates into the existing scratch points. The
							// results land in guidetestpt through setGuidePoint.
							tmpptsarray[n].setX(ptsarray[n].getX());
							tmpptsarray[n].setY(ptsarray[n].getY());
							tmpptsarray[n].setZ(ptsarray[n].getZ());
							tmpptsarray[n].setU(ptsarray[n].getU());

							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateXY(
															tmpptsarray[n],
															rotdirection[0]
																	* rotangle[0]));
							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateXZ(
															tmpptsarray[n],
															rotdirection[1]
																	* rotangle[1]));
							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateXU(
															tmpptsarray[n],
															rotdirection[2]
																	* rotangle[2]));
							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateYZ(
															tmpptsarray[n],
															rotdirection[3]
																	* rotangle[3]));
							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateYU(
															tmpptsarray[n],
															rotdirection[4]
																	* rotangle[4]));
							draw4D
									.setGuidePoint(
											n,
											matOps
													.rotateZU(
															tmpptsarray[n],
															rotdirection[5]
																	* rotangle[5]));
						} // for (int n = 0; n < ptsarray.length; n++)

						// Calculate the sum of the projection pursuit
						// criterion (exponential
						// function of the distance of points from the
						// center of the projection)
						double ptadder = 0, mindistance = 1e11, maxmindistance = 0;

						// Calculate projection pursuit index dependent upon
						// guidetype
						// Central hole or mass
						if (Global.guidetype == 1) {

							// Central hole: each point adds exp(-0.01·r), where r is its screen
							// distance from the projection origin. A point at r = 100 adds about
							// 0.368, one at r = 0 adds 1.
							for (int n = 0; n < ptsarray.length; n++) {
								ptadder += (Math.exp(-0.01
										* Math.sqrt(Math.pow(
												guidetestpt[n].getX(), 2)
												+ Math.pow(guidetestpt[n]
														.getY(), 2))));
							} // for (int n = 0; n < ptsarray.length; n++)

						} // if (Global.guidetype == 1)
						else if (Global.guidetype == 2) {
							// Central mass uses the same sum; only the scaling below differs.
							for (int n = 0; n < ptsarray.length; n++) {
								ptadder += (Math.exp(-0.01
										* Math.sqrt(Math.pow(
												guidetestpt[n].getX(), 2)
												+ Math.pow(guidetestpt[n]
														.getY(), 2))));
							} // for (int n = 0; n < ptsarray.length; n++)

						} // else if (Global.guidetype == 2)

						// Separate colors or isolate color using brushed color
						// centroid separation
						else if ((Global.guidetype == 3)
								|| (Global.guidetype == 4)) {
							// Finds the centroid of each brush in the projected X, Y plane. Points
							// with brushnums -2 match no brush and are left out. assignBrushes
							// creates a brush only for a point, so each count is at least 1 while
							// brushnums is current.
							for (int b = 0; b < Global.numbrushes; b++) {
								centroids[b][0] = 0.0;
								centroids[b][1] = 0.0;
								numbrushes[b] = 0;
								for (pt = 0; pt < ptsarray.length; pt++) {
									if (brushnums[pt] == b) {
										centroids[b][0] += guidetestpt[pt]
												.getX();
										centroids[b][1] += guidetestpt[pt]
												.getY();
										numbrushes[b]++;
									}
								} // for (pt = 0; pt<ptsarray.length; pt++)
								centroids[b][0] /= numbrushes[b];
								centroids[b][1] /= numbrushes[b];
							} // for (b=0; b<Global.numbrushes; b++) {

							// mincalcflag stops the last brush, which has no later partner, from
							// folding the 1e11 start value into maxmindistance.
							mincalcflag = 0;
							for (int b = 0; b < Global.numbrushes; b++) {
								for (int b2 = b + 1; b2 < Global.numbrushes; b2++) {
									// The centroid distance is divided by 450, so two centroids
									// 450 px apart add 1.0.
									distance = (Math.sqrt(Math.pow(centroids[b][0]
											- centroids[b2][0], 2)
											+ Math.pow(
													centroids[b][1]
															- centroids[b2][1],
													2)) / 450.0);

									// Separate colors
									if (Global.guidetype == 3) {
										ptadder += distance;
									} // if (Global.guidetype == 3)

									// Isolate colors, so trying to find
									// the maximum minimum separation
									// between each color cluster of points
									else {
										// For guide type 4, mindistance is the distance from brush
										// b to its nearest later centroid, and maxmindistance
										// keeps the largest of those values over all b.
										mindistance = Math.min(mindistance,
												distance);
										mincalcflag = 1;
									} // else

								} // for (b2=b+1; b2<Global.numbrushes; b2++)
								if ((Global.guidetype == 4)
										&& (mincalcflag == 1)) {
									maxmindistance = Math.max(maxmindistance,
											mindistance);
									mindistance = 1.0E11;
									mincalcflag = 0;
								} // if (Global.guidetype == 4 && mincalcflag == 1)
							} // for (b=0; b<Global.numbrushes; b++)
						} // else if ( (Global.guidetype == 3) || (Global.guidetype ==
							// 4) )

						// Scale to range 0 - 1, with 1 being maximum
						// centralization
						if (Global.guidetype == 1) {
							// One minus the mean, so an empty center scores high. Example: all
							// points at r = 100 give 1 - 0.368 = 0.632.
							ptnorm = 1.0 - (ptadder / ptsarray.length);
						} // if (Global.guidetype == 1)

						else if (Global.guidetype == 2) {
							// The mean itself, in (0, 1]; all points at the origin give 1.
							ptnorm = ptadder / ptsarray.length;
						} // if (Global.guidetype == 2)
						else if (Global.guidetype == 3) {
							// Not normalized: the number of pairs grows with more brushes, so
							// values above 1 are possible.
							ptnorm = ptadder;
						} // if (Global.guidetype == 3)
						else if (Global.guidetype == 4) {
							ptnorm = maxmindistance;
						} // if (Global.guidetype == 4)

						// Update guided pursuit index if new value is higher
						// and store this rotation
						if (ptnorm > Global.ppindex) {
							// Store the whole rotation so the winning candidate can be replayed on
							// the real points.
							for (int d = 0; d < numrot; d++) {
								bestrotangle[d] = rotangle[d];
								bestrotdirection[d] = rotdirection[d];
								Global.ppindex = ptnorm;
							} // for (int d = 0; d < numrot; d++)
						} // if (ptnorm > Global.ppindex)

					} // if !Global.resetguide

				} // for (int i=0; i<Global.guidedattempts; i++)

				// If a better index was found, then move ptsarray along the
				// best rotation
				if ((Global.resetguide == 0)
						&& (Global.ppindex > (Global.prevppindex + 0.000005))) {

					// A candidate is applied only when it beats the previous best by more than
					// 0.000005. This stops the plot from moving on ties or rounding noise.
					Global.prevppindex = Global.ppindex;

					Global.marqueetext = "Guided pursuit is maximizing "
							+ Global.guidetypestr + "."
							+ "   Maximum angle (deg) = "
							+ Global.guidedmaxangle
							+ "   Current / Best Index = "
							+ String.format("%.5g%n", Global.ppindex) + " / "
							+ String.format("%.5g%n", Global.prevppindex)
							+ "   " + "Test Cycle (" + Global.guidedattempts
							+ " samples) = " + Global.guidedcycle;
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;

					repaint();
					// Fast transitions jump straight to the best rotation; otherwise the rotation
					// is animated plane by plane.
					if (Global.fasttransitions == 1) {

						for (int n = 0; n < ptsarray.length; n++) {
							draw4D
									.setPoint(
											n,
											matOps
													.rotateXY(
															draw4D.get(n),
															bestrotdirection[0]
																	* bestrotangle[0]));
							draw4D
									.setPoint(
											n,
											matOps
													.rotateXZ(
															draw4D.get(n),
															bestrotdirection[1]
																	* bestrotangle[1]));
							draw4D
									.setPoint(
											n,
											matOps
													.rotateXU(
															draw4D.get(n),
															bestrotdirection[2]
																	* bestrotangle[2]));
							draw4D
									.setPoint(
											n,
											matOps
													.rotateYZ(
															draw4D.get(n),
															bestrotdirection[3]
																	* bestrotangle[3]));
							draw4D
									.setPoint(
											n,
											matOps
													.rotateYU(
															draw4D.get(n),
															bestrotdirection[4]
																	* bestrotangle[4]));
							draw4D
									.setPoint(
											n,
											matOps
													.rotateZU(
															draw4D.get(n),
															bestrotdirection[5]
																	* bestrotangle[5]));
						} // for (int n = 0; n < ptsarray.length; n++)

						// Initialize The rotation elements and the transform
						// matrices for the 6 planes
						txy = matOps.gettxy(bestrotdirection[0]
								* bestrotangle[0]);
						txz = matOps.gettxz(bestrotdirection[1]
								* bestrotangle[1]);
						txu = matOps.gettxu(bestrotdirection[2]
								* bestrotangle[2]);
						tyz = matOps.gettyz(bestrotdirection[3]
								* bestrotangle[3]);
						tyu = matOps.gettyu(bestrotdirection[4]
								* bestrotangle[4]);
						tzu = matOps.gettzu(bestrotdirection[5]
								* bestrotangle[5]);

						// Recalculate trig functions and accumulate transform
						// matrix
						// element values
						Tupdate();

					} // if (Global.fasttransitions == 1)
					else {

						// Each plane is animated separately, XY first, in steps no larger than
						// Global.delta. Example: an angle of 10 with delta 0.5 gives (int)(20 + 1)
						// = 21 steps of about 0.476 degrees. The +1 keeps numsteps at least 1 even
						// for a zero angle, so the division never has a zero divisor.
						for (step = 0; step < numrot; step++) {

							// Calculating number of delta angle rotations along
							// the rotation axis
							numsteps = (int) ((bestrotangle[step])
									/ Global.delta + 1);

							// Angle to rotate (in degrees) at each step along
							// rotation axis.
							bestdelta[step] = (bestrotangle[step]) / numsteps;

							for (int s = 0; s < numsteps; s++) {
								for (int n = 0; n < ptsarray.length; n++) {

									switch (step) {
									case 0:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateXY(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									case 1:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateXZ(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									case 2:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateXU(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									case 3:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateYZ(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									case 4:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateYU(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									case 5:
										draw4D
												.setPoint(
														n,
														matOps
																.rotateZU(
																		draw4D
																				.get(n),
																		bestrotdirection[step]
																				* bestdelta[step]));
										break;
									} // switch (step)

								} // for (int n = 0; n < ptsarray.length; n++)

								// Only the plane being animated gets a nonzero angle, so each
								// Tupdate adds exactly this step to t.
								for (int rd = 0; rd < numrot; rd++) {
									if (rd == step) {
										stepangle[rd] = bestdelta[step];
									} // if (rd == step)
									else {
										stepangle[rd] = 0;
									} // else
								} // for (int rd = 0; rd < numrot; rd++)

								// Initialize The rotation elements and the
								// transform matrices for the 6 planes
								txy = Utilities
										.gettxy(bestrotdirection[0]
												* stepangle[0]);
								txz = Utilities
										.gettxz(bestrotdirection[1]
												* stepangle[1]);
								txu = Utilities
										.gettxu(bestrotdirection[2]
												* stepangle[2]);
								tyz = Utilities
										.gettyz(bestrotdirection[3]
												* stepangle[3]);
								tyu = Utilities
										.gettyu(bestrotdirection[4]
												* stepangle[4]);
								tzu = Utilities
										.gettzu(bestrotdirection[5]
												* stepangle[5]);

								// Recalculate trig functions and accumulate
								// transform matrix
								// element values
								Tupdate();

								repaint();

								try {
									Thread.sleep(2);
								} // try {
								catch (InterruptedException e) {
								} // catch (InterruptedException e)

							} // for (int s = 0; s < numsteps; s++)

						} // for (step = 0; step<numrot; step++)

					} // else

				} // if (resetguide == 0) && (ppindex >
					// (prevppindex+0.000005)))
			} // else if (guidedflag != 0)
			else {

				// Changing play direction reverses every plane once, so the tour runs back along
				// the path it came.
				if (Global.playdir == 1) {
					if (Global.prevplaydir != 1) {
						for (int d = 0; d < numrot; d++) {
							direction[d] = -1 * direction[d];
						} // for (int d=0; d<numrot; d++)
						Global.prevplaydir = 1;
						Updatetransforms();
					} // if (prevplaydir != 1)
				} // if (playdir == 1)
				else if (Global.prevplaydir != 0) {
					for (int d = 0; d < numrot; d++) {
						direction[d] = -1 * direction[d];
					} // for (int d=0; d<numrot; d++)
					Global.prevplaydir = 0;
					Updatetransforms();
				} // else if (prevplaydir != 0)

				// Advance the tour by one step forward or backward
				if (Global.plotstate == 1) {

					// Step forward
					if (Global.playdir == 1) {
						for (int d = 0; d < numrot; d++) {

							// Going forward, when the current run reaches its stored length, move
							// to the next run and reverse this plane. If that run has never been
							// played, first draw a random length from 1 to maxnumdeltas for it.
							// Example: a stored length of 3 gives steps 1, 2, 3, then a reversal.
							if (deltacountnow[d] == deltacount[deltaindex[d]][d]) {
								if (deltaindex[d] < Global.maxstoreddeltas - 1) {
									deltaindex[d]++;
								} // if (deltaindex[d] < Global.maxstoreddeltas - 1)
								else {
									// The last slot is drawn anew for each run past it.
									deltacount[deltaindex[d]][d] = 0;
								} // else
								// A nonzero entry was recorded on an earlier forward pass and is
								// reused, so a replay follows the same path.
								if (deltacount[deltaindex[d]][d] == 0) {
									deltacount[deltaindex[d]][d] = (int) ((Math
											.random() * (Global.maxnumdeltas)) + 1);
								} // if (deltacount[deltaindex[d]][d] == 0)
								deltacountnow[d] = 1;
								direction[d] = -1 * direction[d];
								Updatetransforms();
							} // if (deltacountnow[d] == deltacount[deltaindex[d]][d])
							else {
								deltacountnow[d]++;
							} // else
						} // for (int d=0; d<numrot; d++) {
					} // if (playdir == 1) {
					// Step backward
					else {
						for (int d = 0; d < numrot; d++) {

							// Going backward, counting down to 0 steps back to the previous run
							// and reverses the plane. Reaching run 1 means the start of the
							// recorded history, so the tour pauses there.
							if (deltacountnow[d] == 0) {
								if (deltaindex[d] == 1) {
									Global.plotstate = 0;
								} // if (deltaindex[d] == 1)
								else {
									deltaindex[d]--;
									deltacountnow[d] = deltacount[deltaindex[d]][d];
									direction[d] = -1 * direction[d];
									Updatetransforms();
								} // else
							} // (deltacountnow[d] == 0)
							else {
								deltacountnow[d]--;
							} // else
						} // for (int d=0;
							// d<numrot; d++) {
					} // else

					// Rotate currently displayed points by the changes in the
					// transform matrices

					for (int n = 0; n < ptsarray.length; n++) {
						// The fastrot calls turn each plane by one step of Global.delta in the
						// sign given by direction. Updatetransforms and Tupdate then add the same
						// step to t.
						draw4D.setPoint(n, matOps.fastrotXY(draw4D.get(n),
								direction[0]));
						draw4D.setPoint(n, matOps.fastrotXZ(draw4D.get(n),
								direction[1]));
						draw4D.setPoint(n, matOps.fastrotXU(draw4D.get(n),
								direction[2]));
						draw4D.setPoint(n, matOps.fastrotYZ(draw4D.get(n),
								direction[3]));
						draw4D.setPoint(n, matOps.fastrotYU(draw4D.get(n),
								direction[4]));
						draw4D.setPoint(n, matOps.fastrotZU(draw4D.get(n),
								direction[5]));
					} // for (int n = 0; n < ptsarray.length; n++)

					Updatetransforms();

					// Recalculate trig functions and accumulate transform matrix
					// element values
					Tupdate();

				} // if (Global.plotstate == 1)

				try {
					// Global.delay is the per-step wait in ms that the UP, DOWN, LEFT and RIGHT
					// keys change.
					Thread.sleep(Global.delay);
				} // try
				catch (InterruptedException e) {
				} // catch (InterruptedException e)

			} // else

			repaint();

			// Cleared on every pass, so a reset requested by a key suppresses sampling for one
			// guided cycle only.
			Global.resetguide = 0;

		} // while (!exit)

	}// Graph4D

	/**
	 * Panel that draws the projected points, the axis indicator, the marquee and the help text.
	 * While paused it turns a mouse-drawn rectangle into a selection. It holds references to the
	 * caller's arrays, not copies.
	 */
	public class Draw4D extends JPanel {

		private static final long serialVersionUID = -2832523728498871378L;
		private Point4D ptsarray[];
		private float ptcolors[][];
		private double t[][];
		private Point point1 = null, point2 = null;
		private List<String> selected = new ArrayList<String>();
		private String selectedStrArray[];

		private int graphWidth = (Global.xOrig * 2) + 200;
		private int graphHeight = Global.yOrig * 2;
		private BufferedImage image;

		public Draw4D(Point4D[] inptsarray, float[][] pointcolors,
				List<String> selectedlines) {
			ptsarray = inptsarray;
			ptcolors = pointcolors;
			selected = selectedlines;
			setBackground(Color.BLACK);

			RectangleListener listener = new RectangleListener();
			addMouseListener(listener);
			addMouseMotionListener(listener);
		}

		public void setPoints(Point4D[] inptsarray) {
			ptsarray = inptsarray;
		}

		public void setPoint(int i, Point4D inpt4D) {
			ptsarray[i] = inpt4D;
		}

		public void setGuidePoint(int i, Point4D inpt4D) {
			// Writes into the shared static guidetestpt, not this panel's ptsarray, so guided
			// trials never touch the displayed points.
			Graph4D.guidetestpt[i] = inpt4D;
		}

		public Point4D get(int i) {
			return ptsarray[i];
		}

		@Override
		public void paintComponent(Graphics graphics) {

			super.paintComponent(graphics);
			Graphics2D g = (Graphics2D) graphics;

			// Circle around the axes indicator
			g.setColor(Color.gray);
			// An oval centered at 975,750 with radius 75, matching the axis lines drawn below.
			g.drawOval(900, 675, 150, 150);
			g.setColor(Color.yellow);

			// marqueeflag is set to display text on the lower screen margin
			if (Global.marqueeflag == 1) {
				g.drawString(Global.marqueetext, 10, 850);
				// After the interval ends, the marquee either falls back to the variable list (V
				// toggled on) or disappears.
				if ((System.currentTimeMillis() - Global.marqueetime) > Global.marqueeinterval) {

					if (Global.varsinmarquee == 1) {
						Global.marqueetext = "Variables: " + varnamestr;
						Global.marqueeinterval = 1000000000;
						Global.marqueetime = System.currentTimeMillis();
					} // if (Global.varsinmarquee == 1)
					else {
						Global.marqueeflag = 0;
					} // else

				} // if ((System.currentTimeMillis() - Global.marqueetime) >
					// Global.marqueeinterval)
			} // if (Global.marqueeflag)

			// Help overlay information
			if (Global.helpflag == 1) {
				for (int i = 0; i < Global.helpstr.length; i++) {
					g.drawString(Global.helpstr[i], 887, 20 + i * 17);

					for (int v = 0; v < Global.dims; v++) {
						g.drawString(" " + (v + 1) + ":  " + varnames[v], 895,
								515 + v * 18);
					} // for (int v = 0; v < Global.dims; v++)

				} // for (int i=0; i<Global.helpstr.length; i++)
			} // if (Global.helpflag == 1)

			// Each input axis is drawn as a 75 px line from 975,750, using the first two rows of
			// Global.elements as its screen x and y components.
			int xcomp1 = (int) (75 * Global.elements[0][0]),
					ycomp1 = (int) (75 * Global.elements[1][0]),
					xcomp2 = (int) (75 * Global.elements[0][1]),
					ycomp2 = (int) (75 * Global.elements[1][1]),
					xcomp3 = (int) (75 * Global.elements[0][2]),
					ycomp3 = (int) (75 * Global.elements[1][2]),
					xcomp4 = (int) (75 * Global.elements[0][3]),
					ycomp4 = (int) (75 * Global.elements[1][3]);

			g.drawLine(975, 750, 975 + xcomp1, 750 + ycomp1);
			g.drawString("1", 975 + 1 * xcomp1, 750 + 1 * ycomp1);

			g.drawLine(975, 750, 975 + xcomp2, 750 + ycomp2);
			g.drawString("2", 975 + 1 * xcomp2, 750 + 1 * ycomp2);

			g.drawLine(975, 750, 975 + xcomp3, 750 + ycomp3);
			g.drawString("3", 975 + 1 * xcomp3, 750 + 1 * ycomp3);

			g.drawLine(975, 750, 975 + xcomp4, 750 + ycomp4);
			g.drawString("4", 975 + 1 * xcomp4, 750 + 1 * ycomp4);

			for (int n = 0; n < ptsarray.length; n++) {
				if (Global.hollowp == 1) {
					drawOvalPoint(g, n, ptsarray[n]);
				} // if (Global.hollowp == 1)
				else {
					drawFilledOvalPoint(g, n, ptsarray[n]);
				} // else
			} // for (int n = 0; n < ptsarray.length; n++)

			g.setColor(Color.RED);

			// The rectangle is drawn only while paused and dragging. Its corner is clamped at 0
			// and its size made positive, and mouseReleased uses the Global.x, y, width and height
			// set here.
			if (point1 != null && point2 != null && Global.plotstate == 0) {
				Global.x = Math.max(Math.min(Global.x1, Global.x2), 0);
				Global.y = Math.max(Math.min(Global.y1, Global.y2), 0);
				Global.width = (int) Math.abs(Global.x2 - Global.x1);
				Global.height = (int) Math.abs(Global.y2 - Global.y1);
				g.drawRect(Global.x, Global.y, Global.width, Global.height);
			} // if (point1 != null && point2 != null && plotstate == 0)

		} // public void paintComponent(Graphics graphics)

		/**
		 * Frame around the plot area, plus the lines through the origin (Global.xOrig,
		 * Global.yOrig).
		 */
		public void drawAxises(Graphics2D g) {
			g.drawLine(0, 0, 0, graphHeight);
			g.drawLine(0, 0, graphWidth, 0);
			g.drawLine(0, graphHeight, graphWidth, graphHeight);
			g.drawLine(graphWidth, graphHeight, graphWidth, 0);

			g.drawLine(0, Global.yOrig, graphWidth, Global.yOrig);
			g.drawLine(Global.xOrig, 0, Global.xOrig, graphHeight);
			g.drawString("x", graphWidth - 7, Global.yOrig - 2);
			g.drawString("y", Global.xOrig + 3, 10);
		} // public void drawAxises(Graphics2D g)

		/**
		 * An outline square of half-width 5 px, centered on the point.
		 */
		public void drawSquarePoint(Graphics2D g, int n, Point4D p,
				float pcolors[][]) {
			int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
					+ (int) p.getY(), w = 5;
			g.setColor(new Color(pcolors[n][0], pcolors[n][1], pcolors[n][2]));
			g.drawLine((x - w), (y - w), (x + w), (y - w));
			g.drawLine((x + w), (y - w), (x + w), (y + w));
			g.drawLine((x + w), (y + w), (x - w), (y + w));
			g.drawLine((x - w), (y + w), (x - w), (y - w));
		} // public void drawSquarePoint(Graphics2D g, int n, Point4D p, float pcolors[][])

		public void drawPoint(Graphics2D g, Point4D p) {
			int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
					+ (int) p.getY();
			g.drawImage(image, (x - image.getWidth() / 2), (y - image
					.getHeight() / 2), null);
		} // public void drawPoint(Graphics2D g, Point4D p)

		public void drawOvalPoint(Graphics2D g, int n, Point4D p) {

			// Do not draw points with input colors = -1
			if (ptcolors[n][0] > -0.5) {
				// The screen position is the origin plus the projected X and Y, truncated to int;
				// the circle of diameter psize is centered on it.
				int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
						+ (int) p.getY();
				g.setColor(new Color(ptcolors[n][0], ptcolors[n][1],
						ptcolors[n][2]));
				g.drawOval((x - (Global.psize / 2)), (y - (Global.psize / 2)),
						Global.psize, Global.psize);
			} // if (ptcolors[n][0] > -0.5)

		} // public void drawOvalPoint(Graphics2D g, int n, Point4D p)

		public void drawFilledOvalPoint(Graphics2D g, int n, Point4D p) {

			// Do not draw points with input colors = -1
			if (ptcolors[n][0] > -0.5) {
				int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
						+ (int) p.getY();
				g.setColor(new Color(ptcolors[n][0], ptcolors[n][1],
						ptcolors[n][2]));
				g.fillOval((x - (Global.psize / 2)), (y - (Global.psize / 2)),
						Global.psize, Global.psize);
			} // if (ptcolors[n][0] > -0.5)

		} // public void drawFilledOvalPoint(Graphics2D g, int n, Point4D p)

		public void SelectOvalPoint(Graphics2D g, Point4D p) {
			int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
					+ (int) p.getY();
			g.setColor(Color.RED);
			// A dot with its top-left corner, not its center, on the point.
			g.fillOval(x, y, 4, 4);
		} // public void SelectOvalPoint(Graphics2D g, Point4D p)

		/**
		 * Rubber-band selection. A press starts a rectangle and a drag extends it while paused.
		 * The release colors the enclosed points with the selection color and writes the selection
		 * to OUTFILE.
		 */
		private class RectangleListener implements MouseListener,
				MouseMotionListener {
			public void mousePressed(MouseEvent event) {
				point1 = event.getPoint();
				Global.x1 = (int) point1.getX();
				Global.y1 = (int) point1.getY();
				Global.x2 = Global.x1;
				Global.y2 = Global.y1;
				// A width and height of -1 make the range test in mouseReleased empty, so a click
				// without a drag selects nothing.
				Global.width = -1;
				Global.height = -1;
				// Ctrl keeps the earlier selection so a second rectangle adds to it; the same
				// index can then appear twice.
				if (!event.isControlDown()) {
					selected.clear();
				} // if (!event.isControlDown())
			} // public void mousePressed(MouseEvent event)

			public void mouseClicked(MouseEvent event) {
			} // public void mouseClicked(MouseEvent event)

			public void mouseDragged(MouseEvent event) {
				if (Global.plotstate == 0) {
					point2 = event.getPoint();
					Global.x2 = (int) point2.getX();
					Global.y2 = (int) point2.getY();
					repaint();
				} // if (plotstate == 0)
			} // public void mouseDragged(MouseEvent event)

			public void mouseReleased(MouseEvent event) {
				point1 = null;
				point2 = null;

				// Use releasing the mouse button to trigger marker points color
				// assignment
				if (Global.plotstate == 0) {
					for (int n = 0; n < ptsarray.length; n++) {

						// Hidden points cannot be selected.
						if (ptcolors[n][0] > -0.5) {
							Point4D p = ptsarray[n];
							int x = Global.xOrig + (int) p.getX(), y = Global.yOrig
									+ (int) p.getY();
							if (((x >= Global.x) && (x <= (Global.x + Global.width)))
									&& ((y >= Global.y) && (y <= (Global.y + Global.height)))) {
								ptcolors[n][0] = Global.selcolor[0];
								ptcolors[n][1] = Global.selcolor[1];
								ptcolors[n][2] = Global.selcolor[2];
								// Indices are 0-based.
								selected.add(Integer.toString(n));
							} // point inside rectangle
						} // if (ptcolors[n][0] > -0.5)
					} // for (int n = 0; n < ptsarray.length; n++)

					repaint();

					// Write the sequence numbers of the selected points to the
					// OUTFILE file

					// Each release overwrites OUTFILE. With '\0' as the quote character,
					// opencsv writes the fields without quotes.
					try (CSVWriter writer = new CSVWriter(new FileWriter(Global.OUTFILE), ',', '\0')) {

						if (selected.isEmpty()) {
							// With nothing selected, the file holds the two fields "No" and
							// "selections".
							selectedStrArray = "No#selections".split("#");
						} else {
							selectedStrArray = selected
									.toArray(new String[selected.size()]);
						} // else

						// write the sequence numbers as a csv table with comma
						// separators
						writer.writeNext(selectedStrArray);
						writer.close();
					} // try
					catch (Exception e) {
						System.out
								.println("Exception while writing csv file: "
										+ e);
					} // catch (Exception e)

				} // if (plotstate == 0)

			} // public void mouseReleased(MouseEvent event)

			public void mouseEntered(MouseEvent event) {
			} // public void mouseEntered(MouseEvent event)

			public void mouseExited(MouseEvent event) {
			} // public void mouseExited(MouseEvent event)

			public void mouseMoved(MouseEvent event) {
			} // public void mouseMoved(MouseEvent event)

		} // private class RectangleListener implements MouseListener,

	} // public class Draw4D extends JPanel

	// ---------------------------------------------------------------
	// Assign brushes based on the colors of the points
	// Store the colors in an array of doubles and associate with each point
	// ---------------------------------------------------------------
	private void assignBrushes() {
		// Gives every distinct visible point color a brush number, in order of first appearance,
		// for guide types 3 and 4. Hidden points get -2.
		boolean existingbrush;
		double colorsum;
		int pt, b;

		Global.numbrushes = 0;
		// Initialize brushes
		for (b = 0; b < brushes.length; b++) {
			brushes[b] = -1.0; // not a brush number
		} // for (b = 0; b < brushes.length; b++)

		for (pt = 0; pt < ptsarray.length; pt++) {

			// Ignore excluded color points
			if (ptcolors[pt][0] > -0.5) {

				existingbrush = false;
				// The color key is r + 256·g + 256²·b, built from the 0 to 1 components taken to
				// levels 0 to 255. Example: pure red gives 255, pure blue 16711680.
				colorsum = Math.round(255 * ptcolors[pt][0]) + 256 * Math.round(255 * ptcolors[pt][1])
						+ 256 * 256 * Math.round(255 * ptcolors[pt][2]);

				if (Global.numbrushes != 0) {

					for (b = 0; b < Global.numbrushes; b++) {
						if (colorsum == brushes[b]) {
							brushnums[pt] = b;
							existingbrush = true;
						} // if (colorsum == brushes[b])

					} // for (b=0; b<Global.numbrushes; b++)

					// If there are no matching brush colors, then this is a new
					// brush
					// which will need to be added to brushes
					if (!existingbrush) {
						// The data must have at most 100 distinct visible colors, the length of
						// brushes.
						brushes[Global.numbrushes] = colorsum;
						brushnums[pt] = Global.numbrushes;
						Global.numbrushes++;
					} // if (!existingbrush)

				} // if (Global.numbrushes != 0)
				else {
					brushes[Global.numbrushes] = colorsum;
					brushnums[pt] = Global.numbrushes;
					Global.numbrushes++;
				} // else

			} // if (ptcolors[pt][0] > -0.5)
			else {
				brushnums[pt] = -2;
			} // else

		} // for (pt = 0; pt<ptsarray.length; pt++)

		// Set so keys 3 and 4 reuse these brushes until the colors are reloaded.
		Global.brushesassigned = 1;

	} // private void assignBrushes()

	// ---------------------------------------------------------------
	// Save data:
	// Save transformed data along with the unaltered original data
	// Based on specified file name
	// ---------------------------------------------------------------
	private void saveData() {

		// Opens a save dialog and writes three blocks: per-row values and colors, means and
		// scales, and t. restoreData relies on this layout.
		Global.fileflag = 0;
		final JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		fileChooser
				.setDialogTitle("CSV file for saving the current data (.csv will be appended if needed)");

		int userSelection = fileChooser.showSaveDialog(parentFrame);

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
			// The check is case sensitive, so "data.CSV" becomes "data.CSV.csv".
			if (fileChooser.getSelectedFile().getAbsolutePath().endsWith(".csv") == false) {
				fileToSave = new File(fileChooser.getSelectedFile() + ".csv");
			} // if
			Global.filestr = fileToSave.toString();

			Global.fileflag = 1;
		} // if

		if (Global.fileflag == 1) {

			// --------------------------------------------------------------
			// ---- Write top block of data - original, input and current
			// values for the data, along with input and current color
			// --------------------------------------------------------------
			try (CSVWriter writer = new CSVWriter(new FileWriter(Global.filestr), ',', '\0')) {

				String r, g, b, rgb;

				csvlineelements.clear();
				csvlineelements.add("Row");
				for (int v = 0; v < Global.dims; v++) {
					csvlineelements.add(varnames[v] + " (original)");
				} // for (int v = 0; v < Global.dims; v++)
				for (int v = 0; v < Global.dims; v++) {
					csvlineelements.add(varnames[v] + " (input)");
				} // for (int v = 0; v < Global.dims; v++)
				csvlineelements.add("RGB Color (input)");
				for (int v = 0; v < Global.dims; v++) {
					csvlineelements.add(varnames[v] + " (current)");
				} // for (int v = 0; v < Global.dims; v++)
				csvlineelements.add("RGB Color (current)");
				// The header length is 3·dims + 3: Row, dims originals, dims inputs, input color,
				// dims currents, current color. restoreData recovers dims from it as (length - 3)
				// / 3.
				csvStrArray = csvlineelements
						.toArray(new String[3 * Global.dims + 3]);
				writer.writeNext(csvStrArray);

				for (int i = 0; i < Global.numlines; i++) {
					csvlineelements.clear();
					csvlineelements.add(Integer.toString(i + 1));
					// Only X, Y, Z and U are written, so rows match the header width when dims is
					// 4.
					csvlineelements.add(Double.toString(origptsarray[i]
							.getX()));
					csvlineelements.add(Double.toString(origptsarray[i]
							.getY()));
					csvlineelements.add(Double.toString(origptsarray[i]
							.getZ()));
					csvlineelements.add(Double.toString(origptsarray[i]
							.getU()));
					csvlineelements.add(Double.toString(inputptsarray[i]
							.getX()));
					csvlineelements.add(Double.toString(inputptsarray[i]
							.getY()));
					csvlineelements.add(Double.toString(inputptsarray[i]
							.getZ()));
					csvlineelements.add(Double.toString(inputptsarray[i]
							.getU()));

					// Initial color
					r = Integer.toHexString((int) (inputptcolors[i][0] * 255))
							.toUpperCase();
					// A component becomes (int)(c·255) in hex, padded to two digits: 0.5 gives
					// 127, "7F"; 0 gives "00". A hidden point's -1 gives -255, whose hex form is
					// the eight digits FFFFFF01.
					r = (String.format("%2s", r)).replace(' ', '0');
					g = Integer.toHexString((int) (inputptcolors[i][1] * 255))
							.toUpperCase();
					g = (String.format("%2s", g)).replace(' ', '0');
					b = Integer.toHexString((int) (inputptcolors[i][2] * 255))
							.toUpperCase();
					b = (String.format("%2s", b)).replace(' ', '0');
					rgb = r + g + b;
					csvlineelements.add(rgb);

					csvlineelements.add(Double.toString(ptsarray[i].getX()));
					csvlineelements.add(Double.toString(ptsarray[i].getY()));
					csvlineelements.add(Double.toString(ptsarray[i].getZ()));
					csvlineelements.add(Double.toString(ptsarray[i].getU()));

					// Current color
					r = Integer.toHexString((int) (ptcolors[i][0] * 255))
							.toUpperCase();
					r = (String.format("%2s", r)).replace(' ', '0');
					g = Integer.toHexString((int) (ptcolors[i][1] * 255))
							.toUpperCase();
					g = (String.format("%2s", g)).replace(' ', '0');
					b = Integer.toHexString((int) (ptcolors[i][2] * 255))
							.toUpperCase();
					b = (String.format("%2s", b)).replace(' ', '0');
					rgb = r + g + b;
					csvlineelements.add(rgb);

					csvStrArray = csvlineelements
							.toArray(new String[3 * Global.dims + 3]);
					writer.writeNext(csvStrArray);
				} // for (int i = 0; i < Global.numlines; i++)

				// --------------------------------------------------------------
				// ---- Write a blank line between blocks of written data
				// --------------------------------------------------------------

				csvlineelements.clear();
				// Turning an empty list into a one-element array yields one null field, which
				// serves as the blank separator row.
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);

				// --------------------------------------------------------------
				// ---- Write second block of data - variable means and scales
				// --------------------------------------------------------------

				for (int v = 0; v < Global.dims; v++) {
					csvlineelements.add(varnames[v] + " Mean (original)");
					csvlineelements.add(varnames[v] + " Scale (original)");
				} // for (int v = 0; v < Global.dims; v++)
				// The list is empty here after the separator, so this row holds only the mean and
				// scale names.
				csvStrArray = csvlineelements.toArray(new String[2
						* Global.dims]);
				writer.writeNext(csvStrArray);

				// Means and scales
				csvlineelements.clear();
				for (int v = 0; v < Global.dims; v++) {
					csvlineelements.add(Double.toString(means[v]));
					csvlineelements.add(Double.toString(scales[v]));
				} // for (int v = 0; v < Global.dims; v++)

				csvStrArray = csvlineelements.toArray(new String[2
						* Global.dims]);
				writer.writeNext(csvStrArray);

				// --------------------------------------------------------------
				// ---- Write a blank line between blocks of written data
				// --------------------------------------------------------------

				csvlineelements.clear();
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);

				// --------------------------------------------------------------
				// ---- Write third block of data - current rotation matrix
				// --------------------------------------------------------------
				csvlineelements
						.add("Rotation Matrix (input values to current values)");
				// restoreData finds the matrix by this text in the first field and then reads the
				// next dims rows.
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);

				for (int row = 0; row < Global.dims; row++) {
					csvlineelements.clear();
					for (int col = 0; col < Global.dims; col++) {
						// Row r of t holds the weights that produce displayed coordinate r from
						// the input coordinates.
						csvlineelements.add(Double.toString(t[row][col]));
					} // for (int col = 0; col < Global.dims; col++)
					csvStrArray = csvlineelements.toArray(new String[Global.dims]);
					writer.writeNext(csvStrArray);
				} // for (int row=0; row<Global.dims; row++)

				// .close() the writer to release / free the space
				writer.close();

				Global.marqueetext = "Data has been saved to " + Global.filestr;
				Global.marqueeinterval = 6000;
				Global.marqueetime = System.currentTimeMillis();
				Global.marqueeflag = 1;

			} // try
			catch (Exception e) {
				Global.marqueetext = "Data could not be written into "
						+ Global.filestr
						+ " .  There is no write permission or the file may be open "
						+ "in another application.";
				Global.marqueeinterval = 15000;
				Global.marqueetime = System.currentTimeMillis();
				Global.marqueeflag = 1;
			} // catch (Exception e)
		} // if (Global.fileflag == 1)

	} // private void saveData()

	// ---------------------------------------------------------------
	// Restore data:
	// Read the saved rotation matrix and reapply it to the input data
	// Based on specified file name
	// ---------------------------------------------------------------
	private void restoreData() {

		// Reads back the t written by saveData and reapplies it to the input points. Colors and
		// zoom are not restored.
		Global.fileflag = 0;
		final JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		fileChooser
				.setDialogTitle("Saved CSV file for restoring state of input data");

		int userSelection = fileChooser.showOpenDialog(parentFrame);

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
			Global.filestr = fileToSave.toString();
			Global.fileflag = 1;
		} // if

		if (Global.fileflag == 1) {
			// Set once the rotation matrix has been read
			Global.flag = 0;
			// --------------------------------------------------------------
			// ---- Read top block of data - just to determine how many
			// variables
			// --------------------------------------------------------------
			// Construct CSVReader to read file
			try (CSVReader reader = new CSVReader(new FileReader(Global.filestr))) {

				// read the header line
				String[] nextLine = reader.readNext();

				// Example: a 15-column header gives (15 - 3) / 3 = 4 dimensions. Any other count
				// is rejected with a message.
				int inputdims = (nextLine.length - 3) / 3;

				if (inputdims == Global.dims) {

					// Skip top block of data
					// Second block of data - variable means and scales from the
					// prior display mode - skip the means and scales
					while ((nextLine = reader.readNext()) != null) {
						// Every line before the label, including the data rows, is skipped.
						if (nextLine[0].contains("Rotation Matrix")) {
							// Read into newt first, so a row that fails to parse leaves t as it was
							double[][] newt = new double[Global.dims][Global.dims];
							for (int row = 0; row < Global.dims; row++) {
								nextLine = reader.readNext();
								for (int col = 0; col < Global.dims; col++) {
									newt[row][col] = Double
											.parseDouble(nextLine[col]);
								} // for (int col=0; col<Global.dims; col++)
							} // for (int row=0; row<Global.dims; row++)
							t = newt;

							// Restore the transformed scenegraph to the
							// original cartesian coordinates
							for (int i = 0; i < Global.numlines; i++) {
								ptsarray[i].setX(inputptsarray[i].getX());
								ptsarray[i].setY(inputptsarray[i].getY());
								ptsarray[i].setZ(inputptsarray[i].getZ());
								ptsarray[i].setU(inputptsarray[i].getU());
							} // for (int i=0; i<Global.numlines; i++)

							// Transform the input data again
							transformInputs();

							// Marks success for the message below; a file without the label leaves
							// it at 0.
							Global.flag = 1;
						} // if(nextLine[0].contains("Rotation Matrix")

					} // while ((nextLine = reader.readNext()) != null)
				} // if (inputdims == Global.dims)
				// close the reader to free memory
				reader.close();

				if (Global.flag == 1) {
					Global.marqueetext = "The input data has been transformed into the state (other than color brushing) "
							+ "previously saved in " + Global.filestr;
					Global.marqueeinterval = 6000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // if (Global.flag == 1)
				else {
					Global.marqueetext = "Data could not be read from "
							+ Global.filestr
							+ " .  Please ensure this was a previously saved file of "
							+ Global.dims + " dimensions.";
					Global.marqueeinterval = 15000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else

			} // try.
			catch (Exception e) {
				Global.marqueetext = "Data could not be read from "
						+ Global.filestr
						+ " .  Please ensure this was a previously saved file.";
				Global.marqueeinterval = 15000;
				Global.marqueetime = System.currentTimeMillis();
				Global.marqueeflag = 1;
			} // catch (Exception e)
		} // if (Global.fileflag == 1)

	} // private void restoreData()

	// Update rotation matrices
	private void Updatetransforms() {
		// Builds the per-plane matrices for one step of Global.delta in each plane's current
		// direction. Called after any direction change so the next Tupdate uses the new signs.
		txy = matOps.gettransformxy(direction[0]);
		txz = matOps.gettransformxz(direction[1]);
		txu = matOps.gettransformxu(direction[2]);
		tyz = matOps.gettransformyz(direction[3]);
		tyu = matOps.gettransformyu(direction[4]);
		tzu = matOps.gettransformzu(direction[5]);
	} // private void Updatetransforms()

	// Recalculate trig functions and accumulate transform matrix element values
	private void Tupdate() {
		// Multiply each plane of rotations together
		t = Matrix.multiply(txy, t);
		// Each plane matrix is multiplied in on the left, so t becomes tzu·tyu·tyz·txu·txz·txy·t.
		// That is the same XY, XZ, XU, YZ, YU, ZU order in which the points are rotated;
		// reordering these lines makes t disagree with the displayed points.
		t = Matrix.multiply(txz, t);
		t = Matrix.multiply(txu, t);
		t = Matrix.multiply(tyz, t);
		t = Matrix.multiply(tyu, t);
		t = Matrix.multiply(tzu, t);

		// Recalculate trig functions (and element values) to keep constant
		// values
		Utilities.extractelements(t);
	} // private void Tupdate()

	// ---------------------------------------------------------------
	// Transform inputs using the previous rotations
	// applied to the original data to get back to the present display
	// ---------------------------------------------------------------
	private void transformInputs() {
		// Sets the displayed points to t times the input points, making the display consistent
		// with t. Any zoom applied only to ptsarray is lost.
		double newx, newy, newz, newu;
		int i;

		for (i = 0; i < Global.numlines; i++) {

			// Rotate
			newx = inputptsarray[i].getX() * t[0][0]
					+ inputptsarray[i].getY() * t[0][1]
					+ inputptsarray[i].getZ() * t[0][2]
					+ inputptsarray[i].getU() * t[0][3];
			newy = inputptsarray[i].getX() * t[1][0]
					+ inputptsarray[i].getY() * t[1][1]
					+ inputptsarray[i].getZ() * t[1][2]
					+ inputptsarray[i].getU() * t[1][3];
			newz = inputptsarray[i].getX() * t[2][0]
					+ inputptsarray[i].getY() * t[2][1]
					+ inputptsarray[i].getZ() * t[2][2]
					+ inputptsarray[i].getU() * t[2][3];
			newu = inputptsarray[i].getX() * t[3][0]
					+ inputptsarray[i].getY() * t[3][1]
					+ inputptsarray[i].getZ() * t[3][2]
					+ inputptsarray[i].getU() * t[3][3];

			ptsarray[i].setX(newx);
			ptsarray[i].setY(newy);
			ptsarray[i].setZ(newz);
			ptsarray[i].setU(newu);

		} // for (i = 0; i < Global.numlines; i++)

		// Extract element values from final combined rotation matrix
		Utilities.extractelements(t);

	} // private void transformInputs()

	/**
	 * Bindings go in the panel's default input map, so they fire only while draw4D has keyboard
	 * focus. The handlers only change Global state, which the tour loop and painter poll.
	 */
	private void Eventbindings(Draw4D draw4D) {

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("P"), "pauseplay");
		draw4D.getActionMap().put("pauseplay", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 1) {
					Global.plotstate = 0;
					Global.marqueetext = "Paused.";
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} else {
					Global.plotstate = 1;
					Global.marqueetext = "";
					Global.marqueeinterval = 1;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		// Delay time
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("UP"), "faster");
		// The delay never drops below 0 ms.
		draw4D.getActionMap().put("faster", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Speed up
				Global.delay = Math.max(Global.delay - 2, 0);
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("DOWN"), "slower");
		draw4D.getActionMap().put("slower", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Slow down
				Global.delay = Global.delay + 2;
			} // public void actionPerformed(ActionEvent e)
		});

		// Marker points
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("B"), "bigger");
		draw4D.getActionMap().put("bigger", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.psize += 1;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("L"), "littler");
		draw4D.getActionMap().put("littler", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// The point size never goes below 2 px.
				Global.psize = Math.max((Global.psize - 1), 2);
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("O"), "hollow");
		draw4D.getActionMap().put("hollow", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.hollowp == 0) {
					Global.hollowp = 1;
				} // if (hollowp == 0)
				else {
					Global.hollowp = 0;
				} // else

			} // public void actionPerformed(ActionEvent e)
		});

		// Rotation speed
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("C"), "coarser");
		draw4D.getActionMap().put("coarser", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Delta is the step angle; the trig constants used by the fastrot calls must be
				// recomputed after each change.
				Global.delta = Global.delta + 0.1;

				// Recalculate the trigonometric values
				Utilities.Trigconstupdate();
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("F"), "finer");
		draw4D.getActionMap().put("finer", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Delta never drops below 0.1.
				Global.delta = Math.max((Global.delta - 0.1), 0.1);

				// Recalculate the trigonometric values
				Utilities.Trigconstupdate();

			} // public void actionPerformed(ActionEvent e)
		});

		// Increase/decrease maximum number of same speed rotation deltas
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("I"), "increasemax");
		draw4D.getActionMap().put("increasemax", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.guidedflag == 1) {
					Global.guidedmaxangle = Math.min(Global.guidedmaxangle
							+ Global.guidestep, Global.guidedmaxanglemax);
					Global.resetguide = 1;
				} // if (guidedflag == 1)
				else {
					Global.maxnumdeltas = Math.min(Global.maxnumdeltas + 25,
							Global.maxnumdeltaslimit);
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("D"), "decreasemax");
		draw4D.getActionMap().put("decreasemax", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.guidedflag == 1) {
					Global.guidedmaxangle = Math.max(Global.guidedmaxangle
							- Global.guidestep, Global.guidestep);
					Global.resetguide = 1;
				} // if (guidedflag == 1)
				else {
					Global.maxnumdeltas = Math.max(Global.maxnumdeltas - 25, 25);
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		// Begin plot in a warped state
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("W"), "warp");
		draw4D.getActionMap().put("warp", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				Global.warpstate = 1;

			} // public void actionPerformed(ActionEvent e)
		});

		// plotstate == 0 is pause
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("RIGHT"), "forward");
		draw4D.getActionMap().put("forward", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				// Switching to forward divides the delay by 4 with integer division, and LEFT
				// multiplies it by 4, so the value need not return. Example: 15 becomes 3 forward,
				// then 12 backward.
				int pdir = Global.playdir;

				if (pdir != 1) {
					Global.playdir = 1;
					// Also speed up - factor of 4
					Global.delay = Global.delay / 4;
				} // if (pdir != 1)

				// Pressing the key for the direction already playing pauses; otherwise it starts
				// play or changes direction.
				if (Global.plotstate == 0) {
					Global.plotstate = 1;
					Global.marqueetext = "";
					Global.marqueeinterval = 1;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // if (plotstate == 0)
				else if (pdir == 1) {
					Global.plotstate = 0;
					Global.marqueetext = "Paused.";
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else if
			} // public void actionPerformed(ActionEvent e)
		});

		// plotstate == 0 is pause
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("LEFT"), "rewind");
		draw4D.getActionMap().put("rewind", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				int pdir = Global.playdir;

				if (pdir != 0) {
					Global.playdir = 0;
					// Also slow down - factor of 4
					Global.delay = Global.delay * 4;
				} // if (pdir != 0)

				if (Global.plotstate == 0) {
					Global.plotstate = 1;
					Global.marqueetext = "";
					Global.marqueeinterval = 1;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // if (plotstate == 0)
				else if (pdir == 0) {
					Global.plotstate = 0;
					Global.marqueetext = "Paused.";
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else if
			} // public void actionPerformed(ActionEvent e)
		});

		// Save current selected transformation of data to a .csv file
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("S"), "save");
		draw4D.getActionMap().put("save", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Save and restore run only while paused, when the tour loop is not moving
				// ptsarray or t.
				if (Global.plotstate == 0) {
					saveData();
				} // if (plotstate == 0)
				else {
					Global.marqueetext = "Save is only available when paused.";
					Global.marqueeinterval = 4000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		// Restore prior selected transformation of data from a .csv file
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("R"), "restore");
		draw4D.getActionMap().put("restore", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 0) {
					restoreData();
				} // if (plotstate == 0)
				else {
					Global.marqueetext = "Restore is only available when paused.";
					Global.marqueeinterval = 4000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		// Variables in marquee
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("V"), "variables");
		draw4D.getActionMap().put("variables", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				if (Global.varsinmarquee == 0) {
					Global.marqueetext = "Variables: " + varnamestr;
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
					Global.varsinmarquee = 1;
				} // if (varsinmarquee == 0
				else {
					Global.marqueeinterval = 1;
					Global.varsinmarquee = 0;
				} // else

			} // public void actionPerformed(ActionEvent e)
		});

		// Turn on or off guided projection pursuit
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("G"), "guided");
		draw4D.getActionMap().put("guided", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Turning guided mode on clears the previous best, so the first sampled cycle can
				// move the plot.
				if (Global.guidedflag == 0) {
					Global.ppindex = 0;
					Global.prevppindex = 0;
					Global.guidedcycle = 0;
					Global.guidedflag = 1;
					Global.marqueetext = "Guided mode is ON.";
					Global.marqueeinterval = 1000000000;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;
					Global.resetguide = 0;
				} // if (guidedflag == 0)
				else {
					Global.guidedflag = 0;
					// An interval of 1 ms clears the guided message at the next repaint.
					Global.marqueeinterval = 1;
					Global.resetguide = 1;
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("T"), "transitions");
		draw4D.getActionMap().put("transitions", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				if (Global.fasttransitions == 0) {
					Global.fasttransitions = 1;
				} // if (fasttransitions == 0)
				else {
					Global.fasttransitions = 0;
				} // else

			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("1"), "centralhole");
		draw4D.getActionMap().put("centralhole", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.ppindex = 0;
				Global.prevppindex = 0;
				Global.guidedcycle = 0;
				Global.guidetype = 1;
				Global.guidetypestr = "the central space";
				Global.resetguide = 1;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("2"), "centralmass");
		draw4D.getActionMap().put("centralmass", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.ppindex = 0;
				Global.prevppindex = 0;
				Global.guidedcycle = 0;
				Global.guidetype = 2;
				Global.guidetypestr = "the central mass";
				Global.resetguide = 1;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap()
				.put(KeyStroke.getKeyStroke("3"), "separatecolors");
		draw4D.getActionMap().put("separatecolors", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.ppindex = 0;
				Global.prevppindex = 0;
				Global.guidedcycle = 0;
				Global.guidetype = 3;
				Global.guidetypestr = "the separation between colors";
				Global.resetguide = 1;
				// Brushes are built only when missing; a color reload resets brushesassigned.
				if (Global.brushesassigned == 0) {
					assignBrushes();
				} // if (brushesassigned == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap()
				.put(KeyStroke.getKeyStroke("4"), "isolatecolor");
		draw4D.getActionMap().put("isolatecolor", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.ppindex = 0;
				Global.prevppindex = 0;
				Global.guidedcycle = 0;
				Global.guidetype = 4;
				Global.guidetypestr = "a color isolation";
				Global.resetguide = 1;
				if (Global.brushesassigned == 0) {
					assignBrushes();
				} // if (brushesassigned == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("H"), "help");
		draw4D.getActionMap().put("help", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.helpflag == 0) {
					Global.helpflag = 1;
				} // if (helpflag == 0)
				else {
					Global.helpflag = 0;
				} // else
			} // public void actionPerformed(ActionEvent e)
		});

		// Transform inputs with CTRL-SHIFT-SPACE
		draw4D.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,
						KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK),
				"transformtest");
		draw4D.getActionMap().put("transformtest", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				if (Global.plotstate == 0) {
					transformInputs();
					ptsarray[0].setX(-435.0);
					ptsarray[0].setY(0.0);
				} // if (plotstate == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		// Zoom in with SHIFT-= or =
		draw4D.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, KeyEvent.SHIFT_DOWN_MASK),
				"zoomin1");
		draw4D.getActionMap().put("zoomin1", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 0) {
					// Zooming scales all four coordinates by 1.05 without changing t. The pursuit
					// index depends on screen distances, so the best index is reset.
					for (int i = 0; i < ptsarray.length; i++) {
						ptsarray[i].setX(1.05 * ptsarray[i].getX());
						ptsarray[i].setY(1.05 * ptsarray[i].getY());
						ptsarray[i].setZ(1.05 * ptsarray[i].getZ());
						ptsarray[i].setU(1.05 * ptsarray[i].getU());
					} // for (int i = 0; i < ptsarray.length; i++)

					Global.ppindex = 0;
					Global.prevppindex = 0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;

				} // if (plotstate == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("EQUALS"), "zoomin2");
		draw4D.getActionMap().put("zoomin2", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {

				if (Global.plotstate == 0) {
					for (int i = 0; i < ptsarray.length; i++) {
						ptsarray[i].setX(1.05 * ptsarray[i].getX());
						ptsarray[i].setY(1.05 * ptsarray[i].getY());
						ptsarray[i].setZ(1.05 * ptsarray[i].getZ());
						ptsarray[i].setU(1.05 * ptsarray[i].getU());
					} // for (int i = 0; i < ptsarray.length; i++)

					Global.ppindex = 0;
					Global.prevppindex = 0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;

				} // if (plotstate == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("MINUS"), "zoomout");
		draw4D.getActionMap().put("zoomout", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 0) {
					for (int i = 0; i < ptsarray.length; i++) {
						// Dividing by 1.05 undoes one zoom-in step.
						ptsarray[i].setX(ptsarray[i].getX() / 1.05);
						ptsarray[i].setY(ptsarray[i].getY() / 1.05);
						ptsarray[i].setZ(ptsarray[i].getZ() / 1.05);
						ptsarray[i].setU(ptsarray[i].getU() / 1.05);
					} // for (int i = 0; i < ptsarray.length; i++)

					Global.ppindex = 0;
					Global.prevppindex = 0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;
				} // if (plotstate == 0)
			} // public void actionPerformed(ActionEvent e)
		});

		// Rotation display
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("J"), "rotccw");
		draw4D.getActionMap().put("rotccw", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 0) {
					// J and K only set a flag; the paused tour loop performs the single XY step.
					Global.rotdisp = 1;
					Global.rotdispdir = 0;
				} // if
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("K"), "rotcw");
		draw4D.getActionMap().put("rotcw", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (Global.plotstate == 0) {
					Global.rotdisp = 1;
					Global.rotdispdir = 1;
				} // if
			} // public void actionPerformed(ActionEvent e)
		});

		// Change the x,y origin of matrix
		draw4D.getInputMap().put(KeyStroke.getKeyStroke("Z"), "decreaseoriginx");
		draw4D.getActionMap().put("decreaseoriginx", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Shifting the origin moves both drawing and selection, which use the same xOrig
				// and yOrig.
				Global.xOrig -= 10;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("X"), "increaseoriginx");
		draw4D.getActionMap().put("increaseoriginx", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.xOrig += 10;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("U"), "decreaseoriginy");
		draw4D.getActionMap().put("decreaseoriginy", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.yOrig -= 10;
			} // public void actionPerformed(ActionEvent e)
		});

		draw4D.getInputMap().put(KeyStroke.getKeyStroke("Y"), "increaseoriginy");
		draw4D.getActionMap().put("increaseoriginy", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				Global.yOrig += 10;
			} // public void actionPerformed(ActionEvent e)
		});

	} // private void Eventbindings()

} // public class Graph4D extends JFrame
