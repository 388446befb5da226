package TorvoNia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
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

public class Graph5D extends JFrame {

	private static final long serialVersionUID = -514363092944040524L;

	// Any point that is to be 5-D transformed is defined in terms of the x, y, z, u, v axes. 
	// The per-plane rotation matrices below are combined into the overall transformation matrix t[][].
	
	static public double txy[][] = new double [Global.dims][Global.dims];
	static public double txz[][] = new double [Global.dims][Global.dims];
	static public double txu[][] = new double [Global.dims][Global.dims];
	static public double txv[][] = new double [Global.dims][Global.dims];
	static public double tyz[][] = new double [Global.dims][Global.dims];
	static public double tyu[][] = new double [Global.dims][Global.dims];
	static public double tyv[][] = new double [Global.dims][Global.dims];
	static public double tzu[][] = new double [Global.dims][Global.dims];
	static public double tzv[][] = new double [Global.dims][Global.dims];
	static public double tuv[][] = new double [Global.dims][Global.dims];

	/**
	 * Starts as the identity, so before any rotation the displayed points equal the input points.
	 * Every rotation applied to ptsarray is also folded into t.
	 */
	static public double t[][] = { { 1.0, 0.0, 0.0, 0.0, 0.0 },
			{ 0.0, 1.0, 0.0, 0.0, 0.0 }, { 0.0, 0.0, 1.0, 0.0, 0.0 },
			{ 0.0, 0.0, 0.0, 1.0, 0.0 }, { 0.0, 0.0, 0.0, 0.0, 1.0 } };

	private Transform5D matOps;
	
	/**
	 * These arrays are sized from Global.numlines when the class loads, before the constructor
	 * reads numlines from the file. The file's count must not exceed this size.
	 */
	static public Point5D[] ptsarray = new Point5D[Global.numlines];
	static public Point5D[] origptsarray = new Point5D[Global.numlines];
	static public Point5D[] inputptsarray = new Point5D[Global.numlines];
	
	static public Point5D[] tmpptsarray = new Point5D[Global.numlines]; // These points are transformed by guided pursuit.
	static public Point5D tmppt;                     				// These points are transformed by guided pursuit.
	static public Point5D[] guidetestpt = new Point5D[Global.numlines]; // These points are transformed by guided pursuit.

	/**
	 * There is one rotation plane per pair of axes: 5·4/2 = 10 for five dimensions. This matches
	 * the ten plane matrices and the indices 0..9 used in the rotation calls.
	 */
	static public int numrot = (Global.dims*(Global.dims-1))/2;
	static public int index;
	
	static public int[] direction = new int[numrot];
	
	static public int[] rotdirection = new int[numrot];
	static public int[] bestrotdirection = new int[numrot];
	
	static public double means[] = new double[Global.dims];
	static public double scales[] = new double[Global.dims];
	
	static public float[][] ptcolors = new float[Global.numlines][3];
	static public int[] brushnums = new int[Global.numlines];     // The brush (color) index assigned to each point.
	
	static public double[] brushes = new double[100]; // The distinct colors (brushes) found among the points.
	
	static public double[] numbrushes = new double[100]; // Stores the number of points for each color.
	
	static public double[][] centroids = new double[100][2]; // Array of x, y coordinates where points of specified color are centered in screen space.
	
	static public float[][] inputptcolors = new float[Global.numlines][3];

	static public List<String> csvlineelements = new ArrayList<String>();
	static public String csvStrArray[];
	static public String varnames[] = new String[Global.dims];
	static public String varnamestr = " ";

	static public String[] nextLine;

	/**
	 * Reads the input CSV, builds the window and key bindings, then runs the tour loop on this
	 * thread. exitflag is local and only ever false, so the constructor does not return; the
	 * program ends through EXIT_ON_CLOSE.
	 */
	public Graph5D() {

		super("Points");
		
		List<String> selected = new ArrayList<String>();
		
		int numstep = 0;
		double stepangle[] = new double[numrot];
		int deltac[][] = new int[Global.maxstoreddeltas][numrot];
		int deltacn[] = new int[numrot];
		int deltai[] = new int[numrot];
		int wd[] = new int[numrot];
		double rotang[] = new double[numrot];
		double bestrotang[] = new double[numrot];
		double bestdelta[] = new double[numrot];
		double ptnorm = 0.0;
		double dist = 0.0;
		
		Global.delay = 15;

		// Read some parameters from the CSV input file.  These will be input as strings and thus need to be parsed appropriately.
		try (CSVReader csvReader = new CSVReader(new FileReader(Global.INFILE))) {

			nextLine = csvReader.readNext();
			// The header row holds dims, numlines and the three components of the selection color,
			// then one variable name per dimension starting at column 5.
			Global.dims = Integer.parseInt(nextLine[0]); 		    // First number from file.
			Global.numlines = Integer.parseInt(nextLine[1]);        // Second number from file.
			Global.selcolor[0] = Float.parseFloat(nextLine[2]);     // third number from file.
			Global.selcolor[1] = Float.parseFloat(nextLine[3]);     // fourth number from file.
			Global.selcolor[2] = Float.parseFloat(nextLine[4]);     // fifth number from file.

			for (int s1 = 0; s1 < Global.dims; s1++) {
				varnames[s1] = nextLine[s1+5];
				varnamestr = varnamestr + "  " + (s1+1) + "=" + varnames[s1];
			}
			
			csvReader.close();
						
		} 
		catch (Exception e) {
			System.out.println("Exception while reading csv file: " + e);

		}

		// Read the rest of the CSV input file.  The next numlines lines hold the points and their colors (stored in ptsarray[] and ptcolors[][0-2]),
		// the following numlines lines hold the original points (stored in origptsarray[]), and the last line holds the means and scales.

		// A second pass over the same file. The header row is skipped because it was parsed
		// above.
		try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

			String[] nextLine = reader.readNext();		// Throw away first line already read in above.

			index = 0;

			// Read all values in the first Global.numlines lines of the CSV file.  
			
			while (index < Global.numlines) {
								
				nextLine = reader.readNext();		// Get the next line from the CSV file. 
													
				// Five coordinates are read whatever dims says, and the colors start at column
				// dims. With dims 5 a row is x, y, z, u, v, r, g, b.
				double n1 = Double.parseDouble(nextLine[0]); 	// There should be a point value written here: point.x 
				double n2 = Double.parseDouble(nextLine[1]);	// There should be a point value written here: point.y 
				double n3 = Double.parseDouble(nextLine[2]); 	// There should be a point value written here: point.z
				double n4 = Double.parseDouble(nextLine[3]); 	// There should be a point value written here: point.u
				double n5 = Double.parseDouble(nextLine[4]); 	// There should be a point value written here: point.v

				// Three separate copies are kept. inputptsarray stays as read and is the base for
				// transformInputs and saving, ptsarray is rotated and drawn, and tmpptsarray is
				// scratch space for guided trial rotations.
				inputptsarray[index] = new Point5D(n1, n2, n3, n4, n5);
				
				ptsarray[index] = new Point5D(n1, n2, n3, n4, n5);
				tmpptsarray[index] = new Point5D(n1, n2, n3, n4, n5);
				
				ptcolors[index][0] = Float.parseFloat(nextLine[Global.dims]);    // red
				ptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);  // green
				ptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);  // blue
				
				inputptcolors[index][0] = Float.parseFloat(nextLine[Global.dims]);    // red
				inputptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);  // green
				inputptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);  // blue
				
				index++;
			}

			// Read the point values in the next Global.numlines lines of the CSV file. 
			// These elements are stored in the origptsarray[].  They are not updated by anything during execution.  
			// They are only written out by the save feature.  I.e., origptsarray[] contains the input data prior to any scaling and centering.

			for (int index = 0; index < Global.numlines; index++) {
								
				nextLine = reader.readNext();		// Get the next line from the CSV file. 
				
				double n1 = Double.parseDouble(nextLine[0]); 	// There should be a point value written here: point.x 
				double n2 = Double.parseDouble(nextLine[1]); 	// There should be a point value written here: point.y 
				double n3 = Double.parseDouble(nextLine[2]); 	// There should be a point value written here: point.z
				double n4 = Double.parseDouble(nextLine[3]); 	// There should be a point value written here: point.u 
				double n5 = Double.parseDouble(nextLine[4]); 	// There should be a point value written here: point.v

				origptsarray[index] = new Point5D(n1, n2, n3, n4, n5);
			}
			
			// Read the means and scales assigned to each axis
			nextLine = reader.readNext();		// Get the next line from the CSV file. 
            // The last row interleaves a mean and a scale per axis, and i steps by 2. For dims 5,
            // columns 0..9 give means[0..4] from the even columns and scales[0..4] from the odd
            // ones.
            for (int i = 0; i < 2*Global.dims; i = i+2) {
		        means[i/2] = Double.parseDouble(nextLine[i]); 	// There should be a mean value (for centering).
		        scales[i/2] = Double.parseDouble(nextLine[i+1]); 	// There should be a scale value (for scaling).
		    }
		    
		    reader.close();

		} 
		catch (Exception e) {
			System.out.println("Exception while reading INFILE: " + e);
			return;
		}

		// Delete the input csv file.  It is no longer needed.
		try {

			File g = new File(Global.INFILE);
			// The paused branch of the loop polls for INFILE and treats its reappearance as a new
			// color update. A file left in place would be re-read on every pass.
			g.delete();
		} 
		catch (Exception e) {
			System.out.println("Exception while deleting INFILE: " + e);
		}
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Both panels are built on the same ptsarray, ptcolors and selected, so changes made
		// through either one show in both. Key bindings and the loop's point updates go through
		// draw only.
		getContentPane().add(new Draw5D(ptsarray, ptcolors, selected));
		
		Draw5D draw = new Draw5D(ptsarray, ptcolors, selected);
		
		matOps = new Transform5D();
		
		// Determine the size of the screen and set the drawing window based accordingly.  Place it at position (15,2) relative to upper left of screen.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		double width = screenSize.getWidth(), height = screenSize.getHeight();
		// The window is 30 pixels narrower and shorter than the screen and is placed at (15,2)
		// below.
		this.setSize((int) width - 30, (int) height - 30);

		setLocation(15, 2);

		this.validate();
		this.setVisible(true);

		boolean exitflag = false;  // True means that the program is complete.

		getContentPane().add(draw);

		setTitle("Grand Tour");

		Eventbindings(draw);
		
	    //Show the help for the program.
		Global.marqueetext="Press H for help on mouse and hotkey operations.";
		Global.marqueeinterval = 10000L;
		Global.marqueetime = System.currentTimeMillis();
		Global.marqueeflag = 1;
		
		File f = new File(Global.INFILE);
		
		// Initialize direction array to alternating +1's and -1's in the planes indicated by number of corresponding array element.
		// Starting with the first pairing of (x, y) as representing a rotation in the x-y plane, the other pairings are: {x,z}, {x, u}, {x, v}, {y, z}, {y, u}, {y, v}, {z, u}, {z, v}, {u, v}.
		direction[0] = 1;
		// With ten planes this gives +1, -1, +1, … ending in -1 for the u-v plane.
		for (int i=1; i<numrot; i++) {
			direction[i] = -1*direction[i-1];  

		}
		
		// Builds the step matrices for these directions so t can be updated from the first pass.
		Updatetransforms();

		// In the following gtour while loop, the points are rotated and the 5-D transformation matrix (t[][]) is updated accordingly.

		while (exitflag == false) {                             // gtour while loop.
			
			// The code below executes a 'warp' of the image to a random starting place to renew the GT rotations.
			
			if (Global.warpstate == 1) {
				Global.warpstate = 0;
											
				for (int i=0; i<numrot; i++) {
					// A random whole angle from 1 to 360 degrees per plane (int cast of a value in
					// [1, 361)).
					wd[i] = (int)((Math.random()*360.0)+1);
				} 
				
				
				// Points get the same ten plane rotations, in the same order, that are multiplied
				// into t below, so t stays in step with the display.
				for (int i1 = 0; i1 < ptsarray.length; i1++) {
					draw.setPoint(i1, matOps.rotateXY(draw.get(i1), (direction[0] * wd[0])));
					draw.setPoint(i1, matOps.rotateXZ(draw.get(i1), (direction[1] * wd[1])));
					draw.setPoint(i1, matOps.rotateXU(draw.get(i1), (direction[2] * wd[2])));
					draw.setPoint(i1, matOps.rotateXV(draw.get(i1), (direction[3] * wd[3])));
					draw.setPoint(i1, matOps.rotateYZ(draw.get(i1), (direction[4] * wd[4])));
					draw.setPoint(i1, matOps.rotateYU(draw.get(i1), (direction[5] * wd[5])));
					draw.setPoint(i1, matOps.rotateYV(draw.get(i1), (direction[6] * wd[6])));
					draw.setPoint(i1, matOps.rotateZU(draw.get(i1), (direction[7] * wd[7])));
					draw.setPoint(i1, matOps.rotateZV(draw.get(i1), (direction[8] * wd[8])));
					draw.setPoint(i1, matOps.rotateUV(draw.get(i1), (direction[9] * wd[9])));
				}
				
				txy = Utilities.gettxy(direction[0] * wd[0]);
				txz = Utilities.gettxz(direction[1] * wd[1]);
				txu = Utilities.gettxu(direction[2] * wd[2]);
				txv = Utilities.gettxv(direction[3] * wd[3]);
				tyz = Utilities.gettyz(direction[4] * wd[4]);
				tyu = Utilities.gettyu(direction[5] * wd[5]);
				tyv = Utilities.gettyv(direction[6] * wd[6]);
				tzu = Utilities.gettzu(direction[7] * wd[7]);
				tzv = Utilities.gettzv(direction[8] * wd[8]);
				tuv = Utilities.gettuv(direction[9] * wd[9]);

				Tupdate();
				
				// Clears the guided scores and sets resetguide, so the next pass makes no guided
				// attempts against stale scores. The loop clears resetguide at the end of that
				// pass.
				Global.ppindex = 0.0;
				Global.prevppindex = 0.0;
				Global.guidedcycle = 0;
				Global.resetguide = 1;	
				
			}
			
			// While paused or selecting, the loop polls for a new INFILE or performs a requested
			// view rotation. Otherwise guided mode or the normal tour runs.
			if (Global.plotstate == 0) {  // Draw paused or dragging new selection rectangle.

				// Check to see if a new plot file exists.  If so, update, display, and delete the plot file.
				if (f.exists()) {
										    
					// Wait so that writing of the INFILE has enough time to fully finish.
				    try{
				    	// Gives the writer of INFILE time to finish before the file is parsed.
				    	Thread.sleep(50);
				    }
				    catch (InterruptedException ex) {
				    }

					// Read some parameters from the CSV input file.  These will be input as strings and thus need to be parsed appropriately.
					// Get the parameters from the csv file.
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {  // The input file

						String[] nextLine = reader.readNext();
						// Only the header and the color columns are re-read here. Point
						// coordinates stay as they are, so the update recolors the current view.
						Global.dims = Integer.parseInt(nextLine[0]); // First number from file.
						Global.numlines = Integer.parseInt(nextLine[1]);        // Second number from file.

						Global.selcolor[0] = Float.parseFloat(nextLine[2]);  // third number from file
						Global.selcolor[1] = Float.parseFloat(nextLine[3]);  // fourth number from file
						Global.selcolor[2] = Float.parseFloat(nextLine[4]);  // fifth number from file
						
						reader.close();

					} 
					catch (Exception e) {
						System.out.println("Exception while reading csv file: " + e);

					}

					// Read the point colors from the rest of the CSV input file and store them in ptcolors[][0-2].

					// Get the colors of each point from the csv file.
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {

						String[] nextLine = reader.readNext();

						int index = 0;

						// Get the color values from the INFILE file.
						while (index < Global.numlines) {
							nextLine = reader.readNext();
							ptcolors[index][0] = Float.parseFloat(nextLine[Global.dims]);
							ptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);
							ptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);
							index++;
						}
						
						reader.close();

					} 
					catch (Exception e) {
						System.out.println("Exception while reading INFILE: " + e);

					}

					// Delete the input csv file.  It is no longer needed.
					try {

						File g = new File(Global.INFILE);
						g.delete();
					} 
					catch (Exception e) {
						System.out.println("Exception while deleting INFILE: " + e);
					}

					repaint();
					
					// Colors may have changed, so brushes are rebuilt now if guide type 3 or 4 is
					// in use, or else the next time one of them is chosen.
					Global.brushesassigned = 0;
					if (Global.guidetype == 3 || Global.guidetype == 4) {
						assignBrushes();
					}
				} 			

				else if (Global.rotdisp == 1) {
					Global.rotdisp = 0;
					
					// Rotate the view counter clockwise (Global.rotdispdir = 0) or clockwise (Global.rotdispdir = 1).
					for (int i = 0; i < ptsarray.length; i++) {
						// Rotates in the screen (x-y) plane only. t is updated with the matching
						// matrix multiplied on the left, as in Tupdate.
						draw.setPoint(i, matOps.fastrotXY(draw.get(i), Global.rotdispdir));
					}

					txy = Utilities.gettransformxy(Global.rotdispdir);
					t = Matrix.multiply(txy, t);
					Utilities.extractelements(t); 
					
				}

				// Delay between executions of the if or else statements.
				try {
					// Short sleep so the paused loop polls without spinning.
					Thread.sleep(5);
				}

				catch (InterruptedException ie) {
				}

			}

			///////////////////////////////////////  Start guided gtour code. ////////////////////////////////////////////////////////
			
            else if (Global.guidedflag != 0) {           // guided gtour schedule

            	// Gives fewer attempts for bigger data, using integer arithmetic, and never fewer
            	// than 100. Dims 5 with 3000 lines gives 1000 - 15000/30 = 500; dims 5 with 18000
            	// lines or more gives 100.
            	Global.guidedattempts = Math.max(1000 - ((Global.dims)*(Global.numlines))/30,100); // Scale the number of attempts based on number of elements in data.
				
            	Global.guidedcycle = Global.guidedcycle + 1;
                
                Global.marqueetext="Guided pursuit is maximizing "+Global.guidetypestr+"."+"   Maximum angle (deg) = " +Global.guidedmaxangle+
                		        "   Current / Best Index = "+String.format("%.5g%n", Global.ppindex)+" / "+String.format("%.5g%n", Global.prevppindex)+"   Test Cycle ("+Global.guidedattempts+" samples) = "+Global.guidedcycle;
				Global.marqueeinterval = 1000000000L;
				Global.marqueetime = System.currentTimeMillis();
				Global.marqueeflag = 1;
                
                Global.ppindex = 0.0;
                for (int k = 0; k < Global.guidedattempts; k++) {

                    // If resetguide = 1, do no calculations and continue back to start of gtour while loop.
                    if (Global.resetguide == 0) {
                    	
                        // Generate random projection coefficients
                        for (int idx = 0; idx < numrot; idx++) {
                        	
                            // Each plane gets a random angle in [0, guidedmaxangle) and a random
                            // sign. The sign works as direction +1/-1 does in the tour.
                            rotang[idx] = (Math.random() * Global.guidedmaxangle);  //specify angle to rotate in degrees, which is same axis as chosen rotation.                 	
                        	
                        	// Specify which direction to rotate (1 = CCW, 0 = CW, equivalent to direction = +1, -1 for GT).
                            rotdirection[idx]=(int)(Math.random() * 2.0);
                        	if(rotdirection[idx]==0) {
                        		rotdirection[idx]=-1;
                        	}
                        	
                        }
                        
						for (int i4 = 0; i4 < ptsarray.length; i4++) {           // Calculate the rotated projections to be tested.
						                              
							// Trial rotations start each attempt from the currently displayed
							// point, never from an earlier trial. ptsarray itself is not changed
							// until a better index is accepted.
							tmpptsarray[i4].setX(ptsarray[i4].getX());
							tmpptsarray[i4].setY(ptsarray[i4].getY());
							tmpptsarray[i4].setZ(ptsarray[i4].getZ());
							tmpptsarray[i4].setU(ptsarray[i4].getU());
							tmpptsarray[i4].setV(ptsarray[i4].getV());

							// Results go to guidetestpt, which the index calculations below read.
							draw.setGuidePoint(i4, matOps.rotateXY(tmpptsarray[i4], (rotdirection[0] * rotang[0])));
							draw.setGuidePoint(i4, matOps.rotateXZ(tmpptsarray[i4], (rotdirection[1] * rotang[1])));
							draw.setGuidePoint(i4, matOps.rotateXU(tmpptsarray[i4], (rotdirection[2] * rotang[2])));
							draw.setGuidePoint(i4, matOps.rotateXV(tmpptsarray[i4], (rotdirection[3] * rotang[3])));
							draw.setGuidePoint(i4, matOps.rotateYZ(tmpptsarray[i4], (rotdirection[4] * rotang[4])));
							draw.setGuidePoint(i4, matOps.rotateYU(tmpptsarray[i4], (rotdirection[5] * rotang[5])));
							draw.setGuidePoint(i4, matOps.rotateYV(tmpptsarray[i4], (rotdirection[6] * rotang[6])));
							draw.setGuidePoint(i4, matOps.rotateZU(tmpptsarray[i4], (rotdirection[7] * rotang[7])));
							draw.setGuidePoint(i4, matOps.rotateZV(tmpptsarray[i4], (rotdirection[8] * rotang[8])));
							draw.setGuidePoint(i4, matOps.rotateUV(tmpptsarray[i4], (rotdirection[9] * rotang[9])));
														
						}
						
						// Calculate the projection index for the selected guide type:
						//    1) central space, 2) central mass, 3) separation between colors, 4) color isolation.
						//    The colors are defined by the brush assignment (see assignBrushes).

						double ptadder = 0.0;
						double mindistance = 100000000000.0;
						double maxmindistance = 0.0;
						
						if (Global.guidetype == 1) { 
							
							// Favour points far from zero, i.e., find the central emptiest location.
							for (int i5 = 0; i5 < ptsarray.length; i5++) {
								
								// Types 1 and 2 both sum exp(-0.01·r), where r is a point's
								// screen-plane distance from the origin; they differ only in the
								// normalisation below. r = 0 adds 1, r = 100 adds about 0.37 and r
								// = 500 about 0.007.
								ptadder = ptadder + Math.exp(-.01*Math.sqrt(Math.pow(guidetestpt[i5].getX(), 2.0) + Math.pow(guidetestpt[i5].getY(), 2.0)));
							}
						} 
						
						else if (Global.guidetype == 2) { 
							
							// Favour points close to zero, i.e., find most central mass of points.
							for (int i5 = 0; i5 < ptsarray.length; i5++) {
								
								ptadder = ptadder + Math.exp(-.01*Math.sqrt(Math.pow(guidetestpt[i5].getX(), 2.0) + Math.pow(guidetestpt[i5].getY(), 2.0)));
							}

						} 
						
						else if ((Global.guidetype == 3) || (Global.guidetype == 4)) { 
				
						    // Maximize the sum of the distances between the centroids of the brushes, i.e., find most separate colors (3).
						    // Maximize the min of the distances between the centroids of the brushes, i.e., find the best color isolation (4).
							
							for (int i5 = 0; i5 < Global.numbrushes; i5++) {
								centroids[i5][0] = 0.0;
								centroids[i5][1] = 0.0;					
								numbrushes[i5] = 0;
							}

							// Sums the trial points of each brush in the screen plane and divides
							// by the count, giving that brush's centroid.
							for (int i5 = 0; i5 < Global.numbrushes; i5++) {
								for (int i6 = 0; i6 < ptsarray.length; i6++) {
									if(brushnums[i6]==i5) {
										centroids[i5][0] = centroids[i5][0] + guidetestpt[i6].getX();
										centroids[i5][1] = centroids[i5][1] + guidetestpt[i6].getY();
										numbrushes[i5] = numbrushes[i5] + 1.0;
									}								
								}
								centroids[i5][0] = centroids[i5][0] / numbrushes[i5];
								centroids[i5][1] = centroids[i5][1] / numbrushes[i5];
							}
							
							// Find the distances between the centroids and add them (to separate colors) or find the min distance and see which is the greatest (if isolating color).
							int firsttime1 = 0;
							for (int i5 = 0; i5 < Global.numbrushes; i5++) {
								for (int i6 = i5+1; i6 < Global.numbrushes; i6++) {								
									// Centroid distances are divided by 450, so centroids 450
									// pixels apart give 1.0.
									dist = Math.sqrt(Math.pow((centroids[i5][0]-centroids[i6][0]), 2.0) + Math.pow((centroids[i5][1]-centroids[i6][1]), 2.0))/450.0;
					
									if (Global.guidetype == 3) {
                                        ptadder = ptadder + dist;
                                    }
									else {
										mindistance = Math.min(mindistance, dist);
										firsttime1 = 1;
									}
								}
								if ((Global.guidetype != 3)&&(firsttime1 == 1)) {
									maxmindistance = Math.max(maxmindistance, mindistance);
									mindistance = 100000000000.0;
									firsttime1 = 0;
								}
							}
						
						}

						if (Global.guidetype == 1) { 
							// Type 1 scores 1 minus the mean term, so it rises as points move away
							// from the origin. Type 2 scores the mean itself, so it rises as
							// points gather there. Both lie between 0 and 1.
							ptnorm = 1.0 - ptadder/ptsarray.length;
						} 
						else if (Global.guidetype == 2) { 
							ptnorm = ptadder/ptsarray.length;
						} 
						else if (Global.guidetype == 3) { 
							// Type 3 is the sum of all pairwise scaled distances, so three brushes
							// give three terms. With one brush or none the score is 0.
							ptnorm = ptadder;
						} 
						else if (Global.guidetype == 4) { 
							ptnorm = maxmindistance;
						} 

						if (ptnorm > Global.ppindex) {                             
							
							for(int k1=0; k1< numrot; k1++) {                     
								bestrotang[k1] = rotang[k1];
								bestrotdirection[k1] = rotdirection[k1];
								Global.ppindex = ptnorm;
							}
							
						}
					
					}
					
				}

                // A new best is acted on only if it beats the last accepted index by more than
                // 0.000005, so tiny gains do not move the view.
                if ((Global.resetguide == 0)&&(Global.ppindex > (Global.prevppindex + 0.000005))) {    // No reset requested and improved projection found.
                    Global.prevppindex = Global.ppindex;
                    Global.marqueetext="Guided pursuit is maximizing "+Global.guidetypestr+"."+"   Maximum angle (deg) = " +Global.guidedmaxangle+
                                       "   Current / Best Index = "+String.format("%.5g%n", Global.ppindex)+" / "+String.format("%.5g%n", Global.prevppindex)+"   Test Cycle ("+Global.guidedattempts+" samples) = "+Global.guidedcycle;
    				Global.marqueeinterval = 1000000000L;
    				Global.marqueetime = System.currentTimeMillis();
    				Global.marqueeflag = 1;
                    repaint();

                    // A fast transition applies the whole best rotation in one step, in the same
                    // plane order as the trials, so the view lands on the projection that was
                    // scored.
                    if(Global.fasttransitions == 1) {     // Quick transition to the optimal projection requested.

                    	for (int i4 = 0; i4 < ptsarray.length; i4++) {
                        	
							draw.setPoint(i4, matOps.rotateXY(draw.get(i4), (bestrotdirection[0] * bestrotang[0])));
							draw.setPoint(i4, matOps.rotateXZ(draw.get(i4), (bestrotdirection[1] * bestrotang[1])));
							draw.setPoint(i4, matOps.rotateXU(draw.get(i4), (bestrotdirection[2] * bestrotang[2])));
							draw.setPoint(i4, matOps.rotateXV(draw.get(i4), (bestrotdirection[3] * bestrotang[3])));
							draw.setPoint(i4, matOps.rotateYZ(draw.get(i4), (bestrotdirection[4] * bestrotang[4])));
							draw.setPoint(i4, matOps.rotateYU(draw.get(i4), (bestrotdirection[5] * bestrotang[5])));
							draw.setPoint(i4, matOps.rotateYV(draw.get(i4), (bestrotdirection[6] * bestrotang[6])));
							draw.setPoint(i4, matOps.rotateZU(draw.get(i4), (bestrotdirection[7] * bestrotang[7])));
							draw.setPoint(i4, matOps.rotateZV(draw.get(i4), (bestrotdirection[8] * bestrotang[8])));
							draw.setPoint(i4, matOps.rotateUV(draw.get(i4), (bestrotdirection[9] * bestrotang[9])));
							
                    	}

                        txy = Utilities.gettxy(bestrotdirection[0] * bestrotang[0]);
						txz = Utilities.gettxz(bestrotdirection[1] * bestrotang[1]);
						txu = Utilities.gettxu(bestrotdirection[2] * bestrotang[2]);
						txv = Utilities.gettxv(bestrotdirection[3] * bestrotang[3]);
						tyz = Utilities.gettyz(bestrotdirection[4] * bestrotang[4]);
						tyu = Utilities.gettyu(bestrotdirection[5] * bestrotang[5]);
						tyv = Utilities.gettyv(bestrotdirection[6] * bestrotang[6]);
						tzu = Utilities.gettzu(bestrotdirection[7] * bestrotang[7]);
						tzv = Utilities.gettzv(bestrotdirection[8] * bestrotang[8]);
						tuv = Utilities.gettuv(bestrotdirection[9] * bestrotang[9]);

						Tupdate();
                        
                    } 
                    else { 
                        
    					// Slow transition to the optimal projection requested.
                    	for (int st = 0; st < numrot; st++) {                  		
                    		
                           	// The +1 guarantees at least one step, so angles smaller than delta
                           	// still move and numstep is never 0. For example, bestrotang 2.5 with
                           	// delta 1.0 gives numstep 3 and bestdelta 0.8333.
                           	numstep = (int)((bestrotang[st]/Global.delta) + 1.0);   // Number of steps to get to best projection.
                        	bestdelta[st] = bestrotang[st]/numstep;           // Amount to rotate in each step.
                        	                        	                        	
                        	for (int st2 = 0; st2 < numstep; st2++) {              	
                        		
                        		for (int i1 = 0; i1 < ptsarray.length; i1++) {
                        			
                        			switch (st) {
                        			case 0: draw.setPoint(i1, matOps.rotateXY(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 1: draw.setPoint(i1, matOps.rotateXZ(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 2: draw.setPoint(i1, matOps.rotateXU(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 3: draw.setPoint(i1, matOps.rotateXV(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 4: draw.setPoint(i1, matOps.rotateYZ(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 5: draw.setPoint(i1, matOps.rotateYU(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 6: draw.setPoint(i1, matOps.rotateYV(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 7: draw.setPoint(i1, matOps.rotateZU(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 8: draw.setPoint(i1, matOps.rotateZV(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			case 9: draw.setPoint(i1, matOps.rotateUV(draw.get(i1), (bestrotdirection[st] * bestdelta[st])));
                        					break;
                        			}
                        		}


          						// Only plane st gets a nonzero angle in this step, so t receives
          						// exactly the rotation the points just got.
          						for (int index1 = 0; index1 < numrot; index1++) {
          							if (index1 == st) {
          								stepangle[index1] = bestdelta[st];	
          							}
          							else {
          								stepangle[index1] = 0.0;	
          							}
          						}
               			
          						txy = Utilities.gettxy(bestrotdirection[0] * stepangle[0]);
        						txz = Utilities.gettxz(bestrotdirection[1] * stepangle[1]);
        						txu = Utilities.gettxu(bestrotdirection[2] * stepangle[2]);
        						txv = Utilities.gettxv(bestrotdirection[3] * stepangle[3]);
        						tyz = Utilities.gettyz(bestrotdirection[4] * stepangle[4]);
        						tyu = Utilities.gettyu(bestrotdirection[5] * stepangle[5]);
        						tyv = Utilities.gettyv(bestrotdirection[6] * stepangle[6]);
        						tzu = Utilities.gettzu(bestrotdirection[7] * stepangle[7]);
        						tzv = Utilities.gettzv(bestrotdirection[8] * stepangle[8]);
        						tuv = Utilities.gettuv(bestrotdirection[9] * stepangle[9]);

        						Tupdate();

        						repaint();
        						// Delay between executions of the code.
        						try {                   		
        							Thread.sleep(2);
        						}
        						catch (InterruptedException ie) {	
        						}
        						               			
                        	}

                    	}
                        
                    }
                    
                }
    				
            }

			///////////////////////////////////////  End guided gtour code. ////////////////////////////////////////////////////////
			
            else {     // Check to see what mode is requested (forward or reverse).
				
				if (Global.playdir == 1) {  // Change direction so continue gtour while playing forward
    
					// prevplaydir records the direction last applied. On a change, every plane's
					// direction is flipped once so the tour retraces its path.
					if (Global.prevplaydir != 1) {
						
						for(int k=0; k< numrot; k++) {
							direction[k] = -1*direction[k];    // Start playing forward, i.e. reverse the direction from what it was.
						}
						
						Global.prevplaydir = 1;
						Updatetransforms();
					}
				}
				else { // Change direction so continue gtour while playing backward
					if (Global.prevplaydir != 0) {
						for(int k=0; k< numrot; k++) {						
							direction[k] = -1*direction[k];  // Start playing backward, i.e. reverse the direction from what it was.
						}
						
						Global.prevplaydir = 0;
						Updatetransforms();
					}
				}

			// Takes one tour step only while playing. Once rewinding reaches the start, plotstate
			// 0 stops further steps.
			if (Global.plotstate == 1) { 
				
				// Get new projection angle for gtour.  Each angle is selected according to the maximum delta range using random number generation.

				if (Global.playdir == 1) {
					for (int i=0; i<numrot; i++) {
						// Each plane i walks through runs of steps whose lengths are kept in
						// deltac[..][i], and deltacn[i] counts the steps taken in the current run.
						// On the first step deltacn[i] and deltac[0][i] are both 0, so every plane
						// moves at once to run 1, gets a random length and flips its starting
						// direction. Run 0 is never used, which is why rewinding stops at deltai
						// == 1.
						if(deltacn[i] == deltac[deltai[i]][i]) {   // The end of the current run in this plane has been reached.
							// The last stored run is drawn anew for each run past it.
							if (deltai[i] < Global.maxstoreddeltas - 1) deltai[i]++; else deltac[deltai[i]][i] = 0;

							if (deltac[deltai[i]][i]==0) {                      // then this new (untried) run length
								// A run length is drawn only once, from 1 to Global.maxnumdeltas,
								// and then kept, so rewinding later replays the same lengths in
								// reverse. deltai[i] must stay below Global.maxstoreddeltas, the
								// first dimension of deltac.
								deltac[deltai[i]][i] = (int) (Math.random() * Global.maxnumdeltas + 1);  // needs to be generated.
							}

							deltacn[i] = 1;
							
							direction[i] = -1*direction[i];
							Updatetransforms();
						}
						
						else {
							deltacn[i]++;
						}
					
					}
				} 
				else {               // Go back one angle per axis.

					for (int i = 0; i < numrot; i++) {
						
						// Rewinding mirrors the forward walk. It counts down within the run, and
						// at the start of a run it steps back to the previous run with that run's
						// full length and the opposite direction. Reaching the start of run 1 in
						// any plane pauses the tour (plotstate = 0).
						if(deltacn[i] == 0) {               // deltai[i] should go back to its start and then stop
							if (deltai[i] == 1) {             // deltacn[i] = delta count needed to return to a previous deltas' pivot point
								Global.plotstate = 0;
							} 
							else {
								deltai[i]--;
								deltacn[i] = deltac[deltai[i]][i];
								direction[i] = -1*direction[i];
								Updatetransforms();
							}
						} 
						else {
							deltacn[i]--;
						}
					}
				}
				
				for (int i4 = 0; i4 < ptsarray.length; i4++) {
                	
					draw.setPoint(i4, matOps.fastrotXY(draw.get(i4), direction[0]));
					draw.setPoint(i4, matOps.fastrotXZ(draw.get(i4), direction[1]));
					draw.setPoint(i4, matOps.fastrotXU(draw.get(i4), direction[2]));
					draw.setPoint(i4, matOps.fastrotXV(draw.get(i4), direction[3]));
					draw.setPoint(i4, matOps.fastrotYZ(draw.get(i4), direction[4]));
					draw.setPoint(i4, matOps.fastrotYU(draw.get(i4), direction[5]));
					draw.setPoint(i4, matOps.fastrotYV(draw.get(i4), direction[6]));
					draw.setPoint(i4, matOps.fastrotZU(draw.get(i4), direction[7]));
					draw.setPoint(i4, matOps.fastrotZV(draw.get(i4), direction[8]));
					draw.setPoint(i4, matOps.fastrotUV(draw.get(i4), direction[9]));
                	
				}
                
				// Rebuilds the step matrices from the directions just used for the points, since
				// directions may have flipped above, and then folds them into t.
				Updatetransforms();
				
				Tupdate();

			}
			
			
			// Delay between executions of the else loop.
			
			try {                   		
				Thread.sleep(Global.delay);
			}

			catch (InterruptedException ie) {	
			}
			
            }
			
			repaint();
			
			// Cleared at the end of every pass, so a reset request from a key or a warp skips
			// guided attempts for one pass only.
			Global.resetguide = 0;
			
		}
	}

	/**
	 * Panel that draws the points of ptsarray with their colors, the projection coefficients, the
	 * marquee and the help text, and handles rectangle selection.
	 */
	public class Draw5D extends JPanel {

		private static final long serialVersionUID = -2832523728498871378L;
		
		private Point5D[] ptsarray;
		private float[][] ptcolors;
		private double[][] t;

		private Point point1 = null;
		private Point point2 = null;
		
		// This will hold the list of selected points.
		private List<String> selected = new ArrayList<String>();
		private String[] selectedStrArray;
		
		// The graph area size
		private int graphWidth  = Global.xOrig * 2+200;
		private int graphHeight = Global.yOrig * 2;
		private BufferedImage image;
		
		/**
		 * The arrays are stored by reference, so setPoint calls and color changes made elsewhere
		 * show at the next paint.
		 */
		public Draw5D(Point5D[] inptsarray, float[][] pointcolors, List<String> selectedlines) {

			this.ptsarray = inptsarray;
			this.ptcolors = pointcolors;
			this.selected = selectedlines;
			this.setBackground(Color.BLACK);
			RectangleListener listener = new RectangleListener();
			addMouseListener(listener);
			addMouseMotionListener(listener);
		}
		
		// Change the current values in the inptsarray.
		public void setPoints(Point5D[] inptsarray) {
		this.ptsarray = inptsarray;
		}
		
		/**
		 * Replaces the element in the shared array, so Graph5D.ptsarray sees the new point too.
		 */
		public void setPoint(int i, Point5D inptspt) {
			this.ptsarray[i] = inptspt;
		}

		/**
		 * Writes the static guidetestpt, which the guided scoring in the constructor reads.
		 */
		public void setGuidePoint(int i, Point5D inptspt) {
			guidetestpt[i] = inptspt;
		}

		public Point5D get(int i) {
			return ptsarray[i];
		}
		
		// Draw the points and selection rectangle.
		@Override
		public void paintComponent(Graphics _g) {
			
			super.paintComponent(_g);
			Graphics2D g = (Graphics2D)_g;
			
			// The circle's bounding box starts at (900,675) and is 150 wide, so it is centred on
			// (975,750) with radius 75. The coefficient lines below start at that centre and are
			// scaled by figscale = 75, so a coefficient of magnitude 1 reaches the circle.
			g.setColor(Color.gray);   // draw 75px radius circle.   
			g.drawOval(900,675,150,150);
			
			g.setColor(Color.yellow);							
			
			if (Global.marqueeflag == 1) {
				g.drawString(Global.marqueetext, 10, 850);	
				// After marqueeinterval ms the text either switches to the variable list, which
				// then stays for 1e9 ms (about 11.6 days), or is hidden. An interval of 1 ms hides
				// the text at the next repaint.
				if (System.currentTimeMillis() - Global.marqueetime > Global.marqueeinterval) {
					if (Global.varsinmarquee == 1) {
						Global.marqueetext="Variables: "+varnamestr;
						Global.marqueeinterval = 1000000000L;
						Global.marqueetime = System.currentTimeMillis(); 
					}
					else {
						Global.marqueeflag = 0; 
					}
				}
			}
			
		    // Print out the help info for the program.
			
			if (Global.helpflag == 1) {
			    for (int i = 0; i < Global.helpstr.length; i++) {
					g.drawString(Global.helpstr[i], 887, 20 + 17*i);
					for (int d = 0; d < Global.dims; d++) {
						g.drawString(" "+(d+1)+":  "+varnames[d], 895, 515 + 18*d );
					}
				}					    
			}
			
		    //  Real-time display of projection coefficients.
			
			int figscale=75;   // Scale factor for expanding the view of the projected figure.
			// Rows 0 and 1 of Global.elements are refreshed by Utilities.extractelements whenever
			// t changes. Each of the five input axes is drawn as one line from these rows.
			int xcomp1 = (int) (figscale*Global.elements[0][0]);
			int ycomp1 = (int) (figscale*Global.elements[1][0]);
			int xcomp2 = (int) (figscale*Global.elements[0][1]);
			int ycomp2 = (int) (figscale*Global.elements[1][1]);
			int xcomp3 = (int) (figscale*Global.elements[0][2]);
			int ycomp3 = (int) (figscale*Global.elements[1][2]);
			int xcomp4 = (int) (figscale*Global.elements[0][3]);
			int ycomp4 = (int) (figscale*Global.elements[1][3]);
			int xcomp5 = (int) (figscale*Global.elements[0][4]);
			int ycomp5 = (int) (figscale*Global.elements[1][4]);
			
			g.drawLine(975,750,975+xcomp1, 750+ycomp1);
			g.drawString("1",975+1*xcomp1, 750+1*ycomp1);
			g.drawLine(975,750,975+xcomp2, 750+ycomp2);
			g.drawString("2",975+1*xcomp2, 750+1*ycomp2);
			g.drawLine(975,750,975+xcomp3, 750+ycomp3);
			g.drawString("3",975+1*xcomp3, 750+1*ycomp3);
			g.drawLine(975,750,975+xcomp4, 750+ycomp4);
			g.drawString("4",975+1*xcomp4, 750+1*ycomp4);
			g.drawLine(975,750,975+xcomp5, 750+ycomp5);
			g.drawString("5",975+1*xcomp5, 750+1*ycomp5);
				    
			// Draw the points in our data space.
			for (int i = 0; i < ptsarray.length; i++) {
				if(Global.hollowp==1) {
					drawOvalPoint(g, i, ptsarray[i]);
				}
				else {
					drawFilledOvalPoint(g, i, ptsarray[i]);
				}
			}
			
			g.setColor(Color.RED);

			// Draw the selection rectangle.
			if (point1 != null && point2 != null && Global.plotstate == 0) {
				// The rectangle's corner is the smaller of the two drag ends, clamped to 0, so
				// dragging up or left works the same as dragging down or right.
				Global.x = Math.max(Math.min(Global.x1, Global.x2), 0);
				Global.y = Math.max(Math.min(Global.y1, Global.y2), 0);
				Global.width = Math.abs(Global.x2 - Global.x1);
				Global.height = Math.abs(Global.y2 - Global.y1);

				g.drawRect(Global.x, Global.y, Global.width, Global.height);
			}
		}

		// Draw the graph axises.
		public void drawAxises(Graphics2D g) {
			
			g.drawLine(0, 0, 0, graphHeight);
			g.drawLine(0, 0, graphWidth, 0);
			g.drawLine(0, graphHeight, graphWidth, graphHeight);
			g.drawLine(graphWidth, graphHeight, graphWidth, 0);
			g.drawLine(0, Global.yOrig, graphWidth, Global.yOrig);
			g.drawLine(Global.xOrig, 0, Global.xOrig, graphHeight);
			g.drawString("x", graphWidth - 7, Global.yOrig - 2);
			g.drawString("y", Global.xOrig + 3, 10);
		}
		
		// Draw a small square point at (x, y) in the graph.
		public void drawSquarePoint(Graphics2D g, int i, Point5D p, float[][] pcolors) {
			
			// Screen position is the origin plus the truncated x and y. z, u and v are not drawn.
			int x = Global.xOrig + (int)p.getX();
			int y = Global.yOrig + (int)p.getY();
			int w = 5;

			g.setColor(new Color(pcolors[i][0],pcolors[i][1],pcolors[i][2]));
			g.drawLine(x - w, y - w, x + w, y - w);
			g.drawLine(x + w, y - w, x + w, y + w);
			g.drawLine(x + w, y + w, x - w, y + w);
			g.drawLine(x - w, y + w, x - w, y - w);
		}
		
		// Draw a small image point at (x, y) in the graph.
		public void drawPoint(Graphics2D g, Point5D p) {
			
			int x = Global.xOrig + (int)p.getX();
			int y = Global.yOrig + (int)p.getY();
			
			g.drawImage(image, x - image.getWidth()/2, y - image.getHeight()/2, null);
		}
		
		// Draw a small oval point (a circle) at (x, y) in the graph.
		public void drawOvalPoint(Graphics2D g, int i, Point5D p) {
			
			// A red component below -0.5 marks a point as hidden: it is not drawn, cannot be
			// selected and gets no brush.
			if(ptcolors[i][0] > -0.5f) {
				int x = Global.xOrig + (int)p.getX();
				int y = Global.yOrig + (int)p.getY();
				
				g.setColor(new Color(ptcolors[i][0],ptcolors[i][1],ptcolors[i][2]));
				g.drawOval(x - Global.psize/2, y - Global.psize/2, Global.psize, Global.psize);
			}
		}
		
		// Draw a small oval point (a filled circle) at (x, y) in the graph.
		public void drawFilledOvalPoint(Graphics2D g, int i, Point5D p) {
			
			if(ptcolors[i][0] > -0.5f) {
				int x = Global.xOrig + (int)p.getX();
				int y = Global.yOrig + (int)p.getY();
	
				g.setColor(new Color(ptcolors[i][0],ptcolors[i][1],ptcolors[i][2]));
				g.fillOval(x - Global.psize/2, y - Global.psize/2, Global.psize, Global.psize);
			}
		}
		
		// Draw a small red filled oval at (x, y) in the graph.
		public void SelectOvalPoint(Graphics2D g, Point5D p) {
			
			int x = Global.xOrig + (int)p.getX();
			int y = Global.yOrig + (int)p.getY();

			g.setColor(Color.RED);
			g.fillOval(x,y,4,4);
		}

		
		// This inner class listen for mouse events to create
		// the rectangle on the image.
		private class RectangleListener implements MouseListener, MouseMotionListener {
			
			public void mousePressed(MouseEvent event) {
				point1 = event.getPoint();
				Global.x1 = (int) point1.getX();
				Global.y1 = (int) point1.getY();
				Global.x2 = Global.x1;
				Global.y2 = Global.y1;
				// Width and height of -1 make the containment test in mouseReleased fail for every
				// point, so a click without a drag selects nothing. paintComponent recomputes the
				// rectangle only while a drag is in progress.
				Global.width = -1;
				Global.height = -1;
				
				// If the control key is being held down then don't remove the existing list of points.
				if (!event.isControlDown()) {
					selected.clear();
				}	
			}
			
			public void mouseDragged(MouseEvent event) {
				if (Global.plotstate == 0) {
					point2 = event.getPoint();
					Global.x2 = (int) point2.getX();
					Global.y2 = (int) point2.getY();
					repaint();
				}
				
			}
			
			public void mouseClicked(MouseEvent event) {
			}
			
			public void mouseReleased(MouseEvent event) {
				point1 = null;
				point2 = null;				
				
				if (Global.plotstate == 0) {
					
					Point5D p;
					
					// Loop through our array of points to find out which are selected.
					for (int i = 0; i < ptsarray.length; i++) {
						
						if(ptcolors[i][0] > -0.5f) {
							p = ptsarray[i];
							int x = Global.xOrig + (int)p.getX();
							int y = Global.yOrig + (int)p.getY();
		
							// If the point is inside the selection rectangle,
							// add it to the list.
							if (x >= Global.x && x <= Global.x+Global.width && y >= Global.y && y <= Global.y+Global.height) {							
								// Selected points take the selection color read from the input
								// header. Their indices are stored as strings for the output file.
								ptcolors[i][0] = Global.selcolor[0];
								ptcolors[i][1] = Global.selcolor[1];
								ptcolors[i][2] = Global.selcolor[2];
								selected.add(Integer.toString(i));
							}
						}
					}
					
					repaint();

					// Write the selected points in CSV format.				
					try (CSVWriter writer = new CSVWriter(new FileWriter(Global.OUTFILE), ',', (char) 0)) {
		
						// OUTFILE is rewritten on every mouse release while paused, holding point
						// indices as they appear in ptsarray.
						if (selected.isEmpty()) {
							// Writes the two-field row "No","selections" when nothing is selected,
							// so the output file always has one row.
							selectedStrArray = "No#selections".split("#");
						}
		
						else {
							selectedStrArray = selected.toArray(new String[selected.size()]);
						}
						
						writer.writeNext(selectedStrArray);
						writer.close();
					} 
					catch (Exception e) {
						System.out.println("Exception while writing csv file: " + e);
					}
					
				}	
			}

			public void mouseEntered(MouseEvent event) {
			}
			
			public void mouseExited(MouseEvent event) {
			}

			public void mouseMoved(MouseEvent event) {
			}
		}
		
		
	}
	
	/**
	 * Gives every visible point the index of its color in brushes, in order of first appearance.
	 * Global.numbrushes ends as the count of distinct visible colors.
	 */
	private void assignBrushes()     // A brush (color index) is assigned to each point (array element).
    {
	    Global.numbrushes = 0;
	    
		// The data may hold at most 100 distinct visible colors, the size of brushes, numbrushes
		// and centroids.
		for (int i = 0; i < brushes.length; i++) {
			brushes[i] = -1.0;    // This list serves two purposes: to map the points selected to the color assigned and to identify which colors have been selected.
		}

		double colhex = 0.0;
		int alreadyassigned = 0;

		for (int i = 0; i < ptsarray.length; i++) {
	
			if(ptcolors[i][0] > -0.5f) {
				
				alreadyassigned = 0;
				// Packs the three components into one number so that equal colors compare equal.
				// With components 0..1 taken to levels 0 to 255, pure red gives 255.0, pure green
				// 65280.0 and pure blue 16711680.0.
				colhex = Math.round(ptcolors[i][0]*255.0f) + Math.round(ptcolors[i][1]*255.0f)*256 + Math.round(ptcolors[i][2]*255.0f)*256*256;  // Assign a double representing an RGB color: r*1+g*256+b*256*256
				
		    	if (Global.numbrushes == 0) {
		    		brushes[Global.numbrushes] = colhex;
					brushnums[i] = Global.numbrushes;
				    Global.numbrushes++;
				    continue;
				}
				
				else {
		    		for (int b1 = 0; b1 < Global.numbrushes; b1++) {
	                    if (colhex == brushes[b1]) {
	                	    brushnums[i] = b1;
	                	    alreadyassigned = 1;
	                    }
	                }
				
			    	if (alreadyassigned == 0) {
	            	    brushes[Global.numbrushes] = colhex;
	            	    brushnums[i] = Global.numbrushes;
				        Global.numbrushes++;
				    }
				    
				}
			}
			
			else {
				// -2 never matches a brush index, so hidden points are left out of every centroid.
				brushnums[i] = -2;   // This point is not selected by the brushes.
			}
				
		}
		
		Global.brushesassigned = 1;
		
    }
 
	
	/**
	 * Writes the original, input and current coordinates and colors for every point, then the
	 * means, the scales and the rotation matrix t, so restoreData can rebuild the view.
	 */
	private void saveData() {
		
		Global.fileflag = 0;
	    
		// Have the user select the csv file from the system to be saved to.
		JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		 
		fileChooser.setDialogTitle("CSV file for saving the current data (.csv will be appended if needed)");

		int userSelection = fileChooser.showSaveDialog(parentFrame);

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
		    // ".csv" is appended unless the path already ends with it, compared case-sensitively.
		    if (!fileChooser.getSelectedFile().getAbsolutePath().endsWith(".csv")) {
		    	fileToSave = new File(fileChooser.getSelectedFile() + ".csv");
		    }
			Global.filestr = fileToSave.toString();
			Global.fileflag = 1;				
		}
		
		if (Global.fileflag == 1) { 
			
			// Write the csv data to a file.
			try (CSVWriter writer = new CSVWriter(new FileWriter(Global.filestr), ',', (char) 0)) {
	
				csvlineelements.clear();           // Header line.
				csvlineelements.add("Row");
				for (int i = 0; i < Global.dims; i++) {
					csvlineelements.add(varnames[i] + " (original)");
				}
				for (int i = 0; i < Global.dims; i++) {
					csvlineelements.add(varnames[i] + " (input)");
				}
				csvlineelements.add("RGB Color (input)");
				for (int i = 0; i < Global.dims; i++) {
					csvlineelements.add(varnames[i] + " (current)");
				}
				csvlineelements.add("RGB Color (current)");
				// 3·dims+3 columns, so 18 with dims 5. This is the count restoreData uses to check
				// the dimension.
				csvStrArray = csvlineelements.toArray(new String[3*Global.dims + 3]);
				writer.writeNext(csvStrArray);
		    
				for (int i = 0; i < Global.numlines; i++) {
				    
					String r;
					String g;
					String b;
					String rgb;

					csvlineelements.clear();
					csvlineelements.add(Integer.toString(i+1));
					csvlineelements.add(Double.toString(origptsarray[i].getX()));
					csvlineelements.add(Double.toString(origptsarray[i].getY()));
					csvlineelements.add(Double.toString(origptsarray[i].getZ()));
					csvlineelements.add(Double.toString(origptsarray[i].getU()));
					csvlineelements.add(Double.toString(origptsarray[i].getV()));

					csvlineelements.add(Double.toString(inputptsarray[i].getX()));
					csvlineelements.add(Double.toString(inputptsarray[i].getY()));
					csvlineelements.add(Double.toString(inputptsarray[i].getZ()));
					csvlineelements.add(Double.toString(inputptsarray[i].getU()));
					csvlineelements.add(Double.toString(inputptsarray[i].getV()));

					// Components are 0..1 floats scaled to 0..255 and written as two upper-case
					// hex digits with a leading zero pad. 0.5 gives 127, written "7F", and 0.02
					// gives 5, written "05".
					r = Integer.toHexString((int)(inputptcolors[i][0] * 255)).toUpperCase();
					r = String.format("%2s", r).replace(' ', '0');
	
					g = Integer.toHexString((int)(inputptcolors[i][1] * 255)).toUpperCase();
					g = String.format("%2s", g).replace(' ', '0');
	
					b = Integer.toHexString((int)(inputptcolors[i][2] * 255)).toUpperCase();
					b = String.format("%2s", b).replace(' ', '0');
	
					rgb = r + g + b;
					csvlineelements.add(rgb);
										
					csvlineelements.add(Double.toString(ptsarray[i].getX()));
					csvlineelements.add(Double.toString(ptsarray[i].getY()));
					csvlineelements.add(Double.toString(ptsarray[i].getZ()));
					csvlineelements.add(Double.toString(ptsarray[i].getU()));
					csvlineelements.add(Double.toString(ptsarray[i].getV()));
					
					r = Integer.toHexString((int)(ptcolors[i][0] * 255)).toUpperCase();
					r = String.format("%2s", r).replace(' ', '0');

					g = Integer.toHexString((int)(ptcolors[i][1] * 255)).toUpperCase();
					g = String.format("%2s", g).replace(' ', '0');

					b = Integer.toHexString((int)(ptcolors[i][2] * 255)).toUpperCase();
					b = String.format("%2s", b).replace(' ', '0');

					rgb = r + g + b;
					csvlineelements.add(rgb);

					csvStrArray = csvlineelements.toArray(new String[3*Global.dims + 3]);
					writer.writeNext(csvStrArray);
					
				}
		    
				csvlineelements.clear();           // Blank line.
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);

		        for (int i = 0; i < Global.dims; i++) {
					csvlineelements.add(varnames[i] + " Mean (original)"); 
					csvlineelements.add(varnames[i] + " Scale (original)"); 
				}
				csvStrArray = csvlineelements.toArray(new String[2*Global.dims]);
				writer.writeNext(csvStrArray);

				csvlineelements.clear();                         //  Save the means and scales.
		        for (int i = 0; i < Global.dims; i++) {
					csvlineelements.add(Double.toString(means[i])); 
					csvlineelements.add(Double.toString(scales[i])); 
				}
				csvStrArray = csvlineelements.toArray(new String[2*Global.dims]);
				writer.writeNext(csvStrArray);

				csvlineelements.clear();           // Blank line.
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);
				
				csvlineelements.add("Rotation Matrix (input values to current values)"); 
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);

				for (int i = 0; i < Global.dims; i++) {
					csvlineelements.clear();
				    for (int j = 0; j < Global.dims; j++) {
						csvlineelements.add(Double.toString(t[i][j])); 
				    }
					csvStrArray = csvlineelements.toArray(new String[Global.dims]);
					writer.writeNext(csvStrArray);
				}
				
				writer.close();
									
				Global.marqueetext="Data has been saved to "+Global.filestr;
				Global.marqueeinterval = 6000L;
				Global.marqueetime = System.currentTimeMillis(); 
				Global.marqueeflag = 1;
				
			} 
			
			catch (Exception e) {
				Global.marqueetext="Data could not be written into "+Global.filestr+" .  There is no write permission or the file may be open in another application.";
				Global.marqueeinterval = 15000L;
				Global.marqueetime = System.currentTimeMillis(); 
				Global.marqueeflag = 1;
			}
		}
		
	}
	
	/**
	 * Restores only t from a saved file and recomputes the displayed points from the input data.
	 * The file must have the same dims.
	 */
	private void restoreData() {
		
		Global.fileflag = 0;
	    
		// Have the user select the saved csv file to be restored from.
		JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		 
		fileChooser.setDialogTitle("Saved CSV file for restoring state of input data");

		int userSelection = fileChooser.showOpenDialog(parentFrame);

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
			Global.filestr = fileToSave.toString();
			Global.fileflag = 1;				
		}
		
		if (Global.fileflag == 1) { 
			
			Global.flag = 0;  // Used to flag for valid data read.
			
			try (CSVReader reader = new CSVReader(new FileReader(Global.filestr))) {

				// Get first line of the file and ensure that it is of the correct dimension.
				String[] nextLine = reader.readNext();
				// The save header has Row, then dims original columns, dims input columns, one
				// input color, dims current columns and one current color, 3·dims+3 in all. For 18
				// columns this gives (18-3)/3 = 5.
				int inpdim = (nextLine.length-3)/3;
				
				if (inpdim == Global.dims) {
					
					// Step through the file and search for the line whose first element contains "Rotation Matrix".  Read the next Global.dims lines and recover the input transformation.

					while ((nextLine = reader.readNext()) != null) {
						// This is the label row written by saveData; the next dims rows hold t.
						if (nextLine[0].contains("Rotation Matrix")) {
							
							double[][] newt = new double[Global.dims][Global.dims];  // so that a row that fails to parse leaves t as it was
							for (int i = 0; i < Global.dims; i++) {
								nextLine = reader.readNext();
				
								for (int j = 0; j < Global.dims; j++) {
									newt[i][j] = Double.parseDouble(nextLine[j]); 	// read in the transformation.
								}
							}
							t = newt;

						    // Reset data back to original input, then apply the rotation matrix "t", modify "ptsarray" accordingly.
														
							for (int i9 = 0; i9 < Global.numlines; i9++) {
								
								ptsarray[i9].setX(inputptsarray[i9].getX());
								ptsarray[i9].setY(inputptsarray[i9].getY());
								ptsarray[i9].setZ(inputptsarray[i9].getZ());
								ptsarray[i9].setU(inputptsarray[i9].getU());
								ptsarray[i9].setV(inputptsarray[i9].getV());
							}

							// transformInputs recomputes every displayed point from inputptsarray
							// and the restored t. Point colors are not restored.
							transformInputs();
							
							Global.flag = 1;   	// Valid data has been read.
							
						}
						
					}
					
				}
				
				reader.close();
								
			    if (Global.flag == 1) {           // Let the user know that the rotation matrix has been applied to the input data.
					Global.marqueetext = "The input data has been transformed into the state (other than color brushing) previously saved in "+Global.filestr;
					Global.marqueeinterval = 6000L;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;						
			    }
			    else {        // Given data must be invalid.
					Global.marqueetext = "Data could not be read from "+Global.filestr+" .  Please ensure this was a previously saved file of "+Global.dims+" dimensions.";
					Global.marqueeinterval = 15000L;
					Global.marqueetime = System.currentTimeMillis();
					Global.marqueeflag = 1;						
			    	
			    }
			    
			}
			
			catch (Exception ex) {
								
				Global.marqueetext="Data could not be read from "+Global.filestr+" .  Please ensure this was a previously saved file.";
				Global.marqueeinterval = 15000L;
				Global.marqueetime = System.currentTimeMillis(); 
				Global.marqueeflag = 1;

			}
		
		}
		
	}
	
	/**
	 * Sets each plane's step matrix from its direction (+1 or -1). Tupdate then folds them into t.
	 */
	private void Updatetransforms() {
		
		txy = Utilities.gettransformxy(direction[0]);
		txz = Utilities.gettransformxz(direction[1]);
		txu = Utilities.gettransformxu(direction[2]);
		txv = Utilities.gettransformxv(direction[3]);
		tyz = Utilities.gettransformyz(direction[4]);
		tyu = Utilities.gettransformyu(direction[5]);
		tyv = Utilities.gettransformyv(direction[6]);
		tzu = Utilities.gettransformzu(direction[7]);
		tzv = Utilities.gettransformzv(direction[8]);
		tuv = Utilities.gettransformuv(direction[9]);
	}
	
	private void Tupdate() {
		
		// The plane matrices are applied on the left in the order xy, xz, xu, xv, yz, yu, yv, zu,
		// zv, uv. The point rotations use the same order, so t = tuv·…·txy·t keeps mapping the
		// input points to the displayed ones. Changing only one of the two orders makes saved and
		// restored views disagree with the screen.
		t = Matrix.multiply(txy, t);
		t = Matrix.multiply(txz, t);
		t = Matrix.multiply(txu, t);
		t = Matrix.multiply(txv, t);
		t = Matrix.multiply(tyz, t);
		t = Matrix.multiply(tyu, t);
		t = Matrix.multiply(tyv, t);
		t = Matrix.multiply(tzu, t);
		t = Matrix.multiply(tzv, t);
		t = Matrix.multiply(tuv, t);
		
		Utilities.extractelements(t); 
	}
	
	
    private void transformInputs() { // Transforms the INPUT points using the current rotation matrix (t[][]), stores and displays the results.
    	
		double newx = 0.0;
		double newy = 0.0;
		double newz = 0.0;
		double newu = 0.0;
		double newv = 0.0;

    	for (int i = 0; i < Global.numlines; i++) {
    	
    		// Each new coordinate is one row of t dotted with the input point, i.e. ptsarray = t ·
    		// inputptsarray. Only five columns are read, so this assumes Global.dims is 5. With t
    		// the identity, the displayed points equal the input points.
    		newx = inputptsarray[i].getX()*t[0][0] + inputptsarray[i].getY()*t[0][1] + inputptsarray[i].getZ()*t[0][2]+ inputptsarray[i].getU()*t[0][3]+ inputptsarray[i].getV()*t[0][4];
    		newy = inputptsarray[i].getX()*t[1][0] + inputptsarray[i].getY()*t[1][1] + inputptsarray[i].getZ()*t[1][2]+ inputptsarray[i].getU()*t[1][3]+ inputptsarray[i].getV()*t[1][4];
    		newz = inputptsarray[i].getX()*t[2][0] + inputptsarray[i].getY()*t[2][1] + inputptsarray[i].getZ()*t[2][2]+ inputptsarray[i].getU()*t[2][3]+ inputptsarray[i].getV()*t[2][4];
    		newu = inputptsarray[i].getX()*t[3][0] + inputptsarray[i].getY()*t[3][1] + inputptsarray[i].getZ()*t[3][2]+ inputptsarray[i].getU()*t[3][3]+ inputptsarray[i].getV()*t[3][4];
    		newv = inputptsarray[i].getX()*t[4][0] + inputptsarray[i].getY()*t[4][1] + inputptsarray[i].getZ()*t[4][2]+ inputptsarray[i].getU()*t[4][3]+ inputptsarray[i].getV()*t[4][4];
   		
    		ptsarray[i].setX(newx);
    		ptsarray[i].setY(newy);
    		ptsarray[i].setZ(newz);
    		ptsarray[i].setU(newu);
    		ptsarray[i].setV(newv);
    				
    	}
    	
		Utilities.extractelements(t); 

    }
    
    /**
     * Key bindings on the draw panel. They set Global flags or data, and the main loop acts on
     * most of them.
     */
    private void Eventbindings(Draw5D draw) {
    	
    	//Set up key bindings on the app's panel.

    	draw.getInputMap().put(KeyStroke.getKeyStroke("P"), "pauseplay");
    	draw.getActionMap().put("pauseplay", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if (Global.plotstate == 1) {    
    			   Global.plotstate = 0;
    			   Global.marqueetext="Paused.";
    			   Global.marqueeinterval = 1000000000L;
    			   Global.marqueetime = System.currentTimeMillis(); 
    			   Global.marqueeflag = 1;
    		   }
    		   else { 
    			   Global.plotstate = 1;
    			   Global.marqueetext="";
    			   Global.marqueeinterval = 1L;
				   Global.marqueetime = System.currentTimeMillis();
				   Global.marqueeflag = 1;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("UP"), "faster");
    	draw.getActionMap().put("faster", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   // Delay is the sleep per loop pass in ms, floored at 0.
    		   Global.delay = Math.max(Global.delay-2,0);
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("DOWN"), "slower");
    	draw.getActionMap().put("slower", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.delay = Global.delay + 2;
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("B"), "bigger");
    	draw.getActionMap().put("bigger", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.psize++;
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("L"), "littler");
    	draw.getActionMap().put("littler", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
     		   // Point size never drops below 2 pixels.
     		   Global.psize = Math.max(Global.psize-1,2);
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("O"), "hollow");
    	draw.getActionMap().put("hollow", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
      		   if (Global.hollowp == 0) { 
      			   Global.hollowp = 1; 
      		   }
      		   else { 
      			   Global.hollowp = 0;
      		   } 
      	   }
    	});

    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("C"), "coarser");
    	draw.getActionMap().put("coarser", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   
    		   // Global.delta also sets the step size of slow guided transitions. The finer key
    		   // floors it at 0.1, and both keys call Utilities.Trigconstupdate after the change.
    		   Global.delta = Global.delta + .1;
    		   
    		   Utilities.Trigconstupdate();
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("F"), "finer");
    	draw.getActionMap().put("finer", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.delta = Math.max(Global.delta - .1, .1); 

    		   Utilities.Trigconstupdate();
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("I"), "increasemax");
    	draw.getActionMap().put("increasemax", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   // In guided mode the trial angle limit moves by guidestep within [guidestep,
    		   // guidedmaxanglemax], and resetguide discards scores from the old limit. Otherwise
    		   // the maximum tour run length moves by 25 within [25, maxnumdeltaslimit].
    		   if (Global.guidedflag == 1) {
    			   
    			   Global.guidedmaxangle = Math.min(Global.guidedmaxangle + Global.guidestep, Global.guidedmaxanglemax);
    			   Global.resetguide = 1;
    			   
    		   }
    		   else {
    	    	   Global.maxnumdeltas = Math.min(Global.maxnumdeltas + 25, Global.maxnumdeltaslimit);
    		   }

    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("D"), "decreasemax");
    	draw.getActionMap().put("decreasemax", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
      		   if (Global.guidedflag == 1) {
      			   
      			   Global.guidedmaxangle = Math.max(Global.guidedmaxangle - Global.guidestep, Global.guidestep);
      			   Global.resetguide = 1;
      			   
    		   }
    		   else {
    			   Global.maxnumdeltas = Math.max(Global.maxnumdeltas - 25, 25);

    		   }

    	   }
    	});
    	
   	 	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("W"), "warp");
    	draw.getActionMap().put("warp", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.warpstate = 1;
    	   }
    	});
    	

    	draw.getInputMap().put(KeyStroke.getKeyStroke("RIGHT"), "forward");
    	draw.getActionMap().put("forward", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   int pdir = Global.playdir; 
    		   
    		   if (pdir != 1) { 
    			   Global.playdir = 1;
    			   // Rewind multiplies the delay by 4 and forward divides it by 4 with integer
    			   // division. 5 becomes 20 and then 5 again, while 2 going forward becomes 0.
    			   Global.delay = Global.delay/4;
    		   }

    		   if (  Global.plotstate == 0) {
    			   Global.plotstate = 1;
    			   Global.marqueetext="";
    			   Global.marqueeinterval = 1L;
				   Global.marqueetime = System.currentTimeMillis(); 
				   Global.marqueeflag = 1;
    		   }
    		   else {
    			   if (pdir == 1) {    //Right arrow was previously pushed, so toggle pause.  Otherwise, keep the same state and switch the delay only.
    				   Global.plotstate = 0;
        			   Global.marqueetext="Paused.";
        			   Global.marqueeinterval = 1000000000L;
        			   Global.marqueetime = System.currentTimeMillis(); 
        			   Global.marqueeflag = 1;
    			   }
    		   }
    	   }
    	});
    	
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("LEFT"), "rewind");
    	draw.getActionMap().put("rewind", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
     		   int pdir = Global.playdir; 
   		   
       		   if (pdir != 0) { 
  			       Global.playdir = 0;
      			   Global.delay = Global.delay*4;
     		   }
       		   
     		   if (  Global.plotstate == 0) {
     			   Global.plotstate = 1;
     			   Global.marqueetext="";
     			   Global.marqueeinterval = 1L;
 				   Global.marqueetime = System.currentTimeMillis(); 
 				   Global.marqueeflag = 1;
     		   }
   		      else {
   			      if (pdir == 0) {    //Left arrow was previously pushed, so toggle pause.  Otherwise, keep the same state and switch the delay only.
   				      Global.plotstate = 0;
       			   Global.marqueetext="Paused.";
       			   Global.marqueeinterval = 1000000000L;
       			   Global.marqueetime = System.currentTimeMillis(); 
       			   Global.marqueeflag = 1;
   			      }
   		      }
    	   }
    	});
    	

    	draw.getInputMap().put(KeyStroke.getKeyStroke("S"), "save");
    	draw.getActionMap().put("save", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   // Save and restore run only while paused, since the playing loop keeps changing
    		   // ptsarray and t.
    		   if ( Global.plotstate == 0) {    //Draw paused, so activate save.
    			   saveData();
    		   }
    		   else {
    			   Global.marqueetext="Save is only available when paused.";
         			Global.marqueeinterval = 4000L;
    				Global.marqueetime = System.currentTimeMillis();
    				Global.marqueeflag = 1;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("R"), "restore");
    	draw.getActionMap().put("restore", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so activate restore.
    			   restoreData();
    		   }
    		   else {
    			   Global.marqueetext="Restore is only available when paused.";
         			Global.marqueeinterval = 4000L;
    				Global.marqueetime = System.currentTimeMillis();
    				Global.marqueeflag = 1;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("V"), "variables");
    	draw.getActionMap().put("variables", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if (Global.varsinmarquee == 0) {    //Display the variables in the marquee
    			   Global.marqueetext="Variables: "+varnamestr;
    			   Global.marqueeinterval = 1000000000L;
				   Global.marqueetime = System.currentTimeMillis(); 
				   Global.marqueeflag = 1;
				   Global.varsinmarquee = 1;
    		   }
    		   else {
    			   Global.marqueeinterval = 1L;
    			   Global.varsinmarquee = 0;
    		   }
    	   }
    	});

    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("G"), "guided");
    	draw.getActionMap().put("guided", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if (Global.guidedflag == 0) {
    			   Global.ppindex = 0.0;
    		       Global.prevppindex = 0.0;
    		       Global.guidedcycle = 0;
    			   Global.guidedflag = 1;
    			   Global.marqueetext="Guided mode is ON.";
    			   Global.marqueeinterval = 1000000000L;
    			   Global.marqueetime = System.currentTimeMillis(); 
    			   Global.marqueeflag = 1;
    			   Global.resetguide = 0;
    		   }
    		   else {
    			   Global.guidedflag = 0;
				   Global.marqueeinterval = 1L;
    			   Global.resetguide = 1;
    		   }
    	   }
    	});
    	
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("T"), "transitions");
    	draw.getActionMap().put("transitions", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if (Global.fasttransitions == 0) {
    			 Global.fasttransitions = 1;
    		   }
    		   else {
    			 Global.fasttransitions = 0;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("1"), "centralhole");
    	draw.getActionMap().put("centralhole", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.ppindex = 0.0;
     		   Global.prevppindex = 0.0;
     		   Global.guidedcycle = 0;
               Global.guidetype = 1;
               Global.guidetypestr = "the central space";
               Global.resetguide = 1;
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("2"), "centralmass");
    	draw.getActionMap().put("centralmass", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.ppindex = 0.0;
     		   Global.prevppindex = 0.0;
     		   Global.guidedcycle = 0;
    		   Global.guidetype = 2;
    		   Global.guidetypestr = "the central mass";
               Global.resetguide = 1;
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("3"), "separatecolors");
    	draw.getActionMap().put("separatecolors", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.ppindex = 0.0;
      		   Global.prevppindex = 0.0;
      		   Global.guidedcycle = 0;
               Global.guidetype = 3;
               Global.guidetypestr = "the separation between colors";
               Global.resetguide = 1;
               if (Global.brushesassigned == 0) {
            	   assignBrushes();
               }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("4"), "isolatecolor");
    	draw.getActionMap().put("isolatecolor", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   Global.ppindex = 0.0;
       		   Global.prevppindex = 0.0;
       		   Global.guidedcycle = 0;
               Global.guidetype = 4;
               Global.guidetypestr = "a color isolation";
               Global.resetguide = 1;
               if (Global.brushesassigned == 0) {
            	   assignBrushes();
               }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("H"), "help");
    	draw.getActionMap().put("help", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   
     		   if (Global.helpflag == 0) { 
      			   Global.helpflag = 1; 
      		   }
      		   else { 
      			   Global.helpflag = 0;
      		   } 
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "transformtest");
    	draw.getActionMap().put("transformtest", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so transform inputs and move the first point to a marker position.
    			   transformInputs();
    			   // Moves the first point to (-435, 0) after the transform, as a fixed marker
    			   // relative to the origin.
    			   ptsarray[0].setX(-435);
    			   ptsarray[0].setY(0);
    		   }
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_DOWN_MASK), "zoomin1");
    	draw.getActionMap().put("zoomin1", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so increase the size of the data in screen space.
    			   for (int i = 0; i < ptsarray.length; i++) {
    		    		// All five coordinates are scaled, so the zoom survives later rotations.
    		    		// The guided scores depend on distances, so they are reset.
    		    		ptsarray[i].setX(1.05*ptsarray[i].getX());
    		    		ptsarray[i].setY(1.05*ptsarray[i].getY());
    		    		ptsarray[i].setZ(1.05*ptsarray[i].getZ());
    		    		ptsarray[i].setU(1.05*ptsarray[i].getU());
    		    		ptsarray[i].setV(1.05*ptsarray[i].getV());
    				}
				   Global.ppindex = 0.0;
		       	   Global.prevppindex = 0.0;
		       	   Global.guidedcycle = 0;
				   Global.resetguide = 1;	
    		   }
    	   }
    	});
    	
    	// The same zoom is bound to "=" with and without Shift.
    	draw.getInputMap().put(KeyStroke.getKeyStroke("EQUALS"), "zoomin2");
    	draw.getActionMap().put("zoomin2", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so increase the size of the data in screen space.
    			   for (int i = 0; i < ptsarray.length; i++) {
    		    		ptsarray[i].setX(1.05*ptsarray[i].getX());
    		    		ptsarray[i].setY(1.05*ptsarray[i].getY());
    		    		ptsarray[i].setZ(1.05*ptsarray[i].getZ());
    		    		ptsarray[i].setU(1.05*ptsarray[i].getU());
    		    		ptsarray[i].setV(1.05*ptsarray[i].getV());
    				}
				   Global.ppindex = 0.0;
		       	   Global.prevppindex = 0.0;
		       	   Global.guidedcycle = 0;
				   Global.resetguide = 1;	
    		   }
    	   }
    	});

    	draw.getInputMap().put(KeyStroke.getKeyStroke("MINUS"), "zoomout");
    	draw.getActionMap().put("zoomout", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so decrease the size of the data in screen space.
    			   for (int i = 0; i < ptsarray.length; i++) {
    		    		ptsarray[i].setX(ptsarray[i].getX()/1.05);
    		    		ptsarray[i].setY(ptsarray[i].getY()/1.05);
    		    		ptsarray[i].setZ(ptsarray[i].getZ()/1.05);
    		    		ptsarray[i].setU(ptsarray[i].getU()/1.05);
    		    		ptsarray[i].setV(ptsarray[i].getV()/1.05);
    				}
				   Global.ppindex = 0.0;
		       	   Global.prevppindex = 0.0;
		       	   Global.guidedcycle = 0;
				   Global.resetguide = 1;	
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("J"), "rotccw");
    	draw.getActionMap().put("rotccw", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so request rotating the view (counterclockwise) in the main loop.
                   // Only sets a request. The rotation and the update of t happen in the loop's
                   // paused branch.
                   Global.rotdisp = 1;
                   Global.rotdispdir = 0;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("K"), "rotcw");
    	draw.getActionMap().put("rotcw", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
    		   if ( Global.plotstate == 0) {    //Draw paused, so request rotating the view (clockwise) in the main loop.
                   Global.rotdisp = 1;
                   Global.rotdispdir = 1;
    		   }
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("Z"), "decreaseoriginx");
    	draw.getActionMap().put("decreaseoriginx", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
                   // Shifts where the origin is drawn by 10 pixels; point coordinates do not
                   // change.
                   Global.xOrig = Global.xOrig - 10;
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("X"), "increaseoriginx");
    	draw.getActionMap().put("increaseoriginx", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
                   Global.xOrig = Global.xOrig + 10;
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("U"), "decreaseoriginy");
    	draw.getActionMap().put("decreaseoriginy", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
                   Global.yOrig = Global.yOrig - 10;
    	   }
    	});
    	
    	draw.getInputMap().put(KeyStroke.getKeyStroke("Y"), "increaseoriginy");
    	draw.getActionMap().put("increaseoriginy", new AbstractAction() {
    	   public void actionPerformed(ActionEvent e) {
                   Global.yOrig = Global.yOrig + 10;
    	   }
    	});
			   	
    }
}
