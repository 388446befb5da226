/*
 * Shows a grand tour of six-coordinate points: each step rotates every point in each of the
 * fifteen coordinate planes and plots the first two coordinates. The constructor loads a CSV
 * handoff file, deletes it and opens the window. It then loops until the program exits, choosing
 * by shared Global flags among four actions: a random warp, a paused state that watches for a new
 * handoff file, a guided search for rotations that raise a projection index, and a free flight of
 * back-and-forth plane rotations. Tupdate mirrors every point rotation into the cumulative matrix
 * t. Key bindings and mouse handlers on the inner panel set those flags, select points, and save
 * or restore state.
 */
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

/**
 * Graph6D is the main window showing a grand tour of 6D data points.
 */
public class Graph6D extends JFrame {
	
	private static final long serialVersionUID = -514363092944040524L;
	
	/**
	 * Per-plane rotation matrices, one for each pair of the six coordinates (xy, xz, ..., vw).
	 * They hold either the fixed one-step rotation for the current sign (built by
	 * Updatetransforms) or a rotation by a chosen angle (warp and guided moves). Tupdate
	 * multiplies all fifteen into t.
	 */
	public static double[][]txy = new double[Global.dims][Global.dims];
	public static double[][]txz = new double[Global.dims][Global.dims];
	public static double[][]txu = new double[Global.dims][Global.dims];
	public static double[][]txv = new double[Global.dims][Global.dims];
	public static double[][]txw = new double[Global.dims][Global.dims];
	public static double[][]tyz = new double[Global.dims][Global.dims];
	public static double[][]tyu = new double[Global.dims][Global.dims];
	public static double[][]tyv = new double[Global.dims][Global.dims];
	public static double[][]tyw = new double[Global.dims][Global.dims];
	public static double[][]tzu = new double[Global.dims][Global.dims];
	public static double[][]tzv = new double[Global.dims][Global.dims];
	public static double[][]tzw = new double[Global.dims][Global.dims];
	public static double[][]tuv = new double[Global.dims][Global.dims];
	public static double[][]tuw = new double[Global.dims][Global.dims];
	public static double[][]tvw = new double[Global.dims][Global.dims];

    /**
     * Cumulative rotation, starting as the identity and premultiplied by every applied step.
     * saveData writes it out, restoreData replaces it, and transformInputs rebuilds ptsarray as t
     * times the input points, so it must be updated whenever the points are rotated.
     */
    public static double [][] t = {
        {1 , 0, 0, 0, 0, 0},
        {0 , 1, 0, 0, 0, 0},
        {0 , 0, 1, 0, 0, 0},
        {0 , 0, 0, 1, 0, 0},
        {0 , 0, 0, 0, 1, 0},
        {0 , 0, 0, 0, 0, 1}
    };
    /**
     * Supplies the point rotations. The rotateXX calls take an explicit signed angle, while the
     * fastrotXX calls are given only a direction value and are paired with the gettransformxx step
     * matrices.
     */
    private Transform6D matOps;
	/**
	 * Current displayed points. The Draw6D panel holds this same array, so draw.setPoint and
	 * draw.get read and write it. Each entry is its own Point6D object, separate from those in the
	 * arrays below, because zoom and restore change coordinates in place.
	 */
	public static Point6D[] ptsarray = new Point6D[Global.numlines];
	/**
	 * Second block of point rows from the handoff file; saveData writes them back as the
	 * (original) columns.
	 */
	public static Point6D[] origptsarray = new Point6D[Global.numlines];
	/**
	 * First block of point rows as loaded. It is the fixed reference that t is applied to in
	 * transformInputs, and saveData writes it as the (input) columns.
	 */
	public static Point6D[] inputptsarray = new Point6D[Global.numlines];
	/**
	 * Scratch copies that each guided trial starts from. They are reloaded from ptsarray before
	 * every trial, so the displayed points are not handed to the trial rotations.
	 */
	public static Point6D[] tmpptsarray = new Point6D[Global.numlines];
	public static Point6D tmppt;
	/**
	 * Result of the latest guided trial rotation for each point; the pursuit indices read
	 * projected x and y from here.
	 */
	public static Point6D[] guidetestpt = new Point6D[Global.numlines];
    /**
     * Number of coordinate planes, dims choose 2. For six dimensions (6*5)/2 = 15, matching the
     * fifteen rotation calls used throughout.
     */
    public static int numrot = (Global.dims*(Global.dims-1))/2;
	public static int index;
	/**
	 * Current rotation sign (+1 or -1) per plane for free flight. A plane's sign is flipped at the
	 * start of each of its runs, and all signs flip together when the play direction changes.
	 */
	public static int[] direction = new int[numrot];
	/**
	 * Random signs for the current guided trial, and the signs of the best trial in the cycle,
	 * which are applied if the cycle improves the index.
	 */
	public static int[] rotdirection = new int[numrot];
	public static int[] bestrotdirection = new int[numrot];
	/**
	 * Per-coordinate means and scales read from the last row of the handoff file; they are only
	 * carried through to the saved file.
	 */
	public static double[] means = new double[Global.dims];
	public static double[] scales = new double[Global.dims];
	/**
	 * Current RGB color per point in 0..1. A first channel below -0.5 marks a removed point that
	 * is not drawn, selected or brushed. The panel holds this same array, so selection recoloring
	 * shows on the next paint.
	 */
	public static float[][] ptcolors = new float[Global.numlines][3];
	/**
	 * Brush number per point as set by assignBrushes, or -2 for a removed point so that it matches
	 * no brush.
	 */
	public static int[] brushnums = new int[Global.numlines];
	/**
	 * Packed color of each distinct brush, point count per brush, and projected centroid per
	 * brush, used by the color pursuit types; the arrays have room for 100 brushes.
	 */
	public static double[] brushes = new double[100];
	public static double[] numbrushes = new double[100];
	public static double[][] centroids = new double[100][2];
	/**
	 * Colors as first loaded, kept apart from ptcolors so saveData can write both the input and
	 * the current colors.
	 */
	public static float[][] inputptcolors = new float[Global.numlines][3];
	/**
	 * Reusable buffer that saveData fills for each output row before converting it into
	 * csvStrArray.
	 */
	public static List<String> csvlineelements = new ArrayList<String>();
	public static String[] csvStrArray;
	/**
	 * Variable names from the header row, and a display string built from them of the form 1=first
	 * name, 2=second name and so on, shown in the marquee.
	 */
	public static String[] varnames = new String[Global.dims];
	public static String varnamestr = " ";
	/**
	 * Holds the header row from the first read; the later reads declare their own local nextLine.
	 */
	public static String[] nextLine;
	
	/**
	 * Constructor for Graph6D that does all of the object creation, property initialization, and event bindings,
	 * and then runs the main processing loop.
	 */
	public Graph6D() {
		super("Points");
		
		// Indices of selected points as strings. The list is shared with the panels, so mouse
		// selection appends to it, and its contents are written to Global.OUTFILE.
		List<String> selected = new ArrayList<String>();
		
		// Free-flight run bookkeeping per plane. deltacount stores the length of each run in a
		// history of Global.maxstoreddeltas slots, deltaindex is the current slot, and
		// deltacountnow counts the steps taken in it. Keeping the history lets a backward flight
		// walk the same runs in reverse.
		int[][] deltacount = new int[Global.maxstoreddeltas][numrot];
		int[] deltacountnow = new int[numrot];
		int[] deltaindex = new int[numrot];
		// Angles and lengths for one warp, the current guided trial, the single-plane slice in a
		// gradual transition, the cycle's best trial, and the per-slice angle of a gradual
		// transition.
		int[] warpdelta = new int[numrot];
		double[] rotangle = new double[numrot];
		double[] stepangle = new double[numrot];
		double[] bestrotangle = new double[numrot];
		double[] bestdelta = new double[numrot];
		
		// Scratch values for the guided loop: the trial's index, a centroid distance, and the
		// plane being animated in a gradual transition.
		double ptnorm = 0.0;
		double distance = 0.0;
		int step = 0;
		
	    // Milliseconds slept between free-flight steps; the Up and Down keys adjust it.
	    Global.delay = 15;
	    
		//Read in global property variables from first line of Global.INFILE
		try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {
			// Header row layout: dims, number of point rows, selection RGB, then one name per
			// dimension from column 5. For example, 6,500,1,0,0,a,b,c,d,e,f gives six dimensions,
			// 500 rows, a red selection color and names a to f.
			nextLine = reader.readNext();
		    Global.dims = Integer.parseInt(nextLine[0]);
		    Global.numlines = Integer.parseInt(nextLine[1]);
		    Global.selcolor[0] = Float.parseFloat(nextLine[2]);
		    Global.selcolor[1] = Float.parseFloat(nextLine[3]);
		    Global.selcolor[2] = Float.parseFloat(nextLine[4]);
		    for (int d=0; d < Global.dims; d++){
		    	varnames[d] = nextLine[5+d];
		    	varnamestr = varnamestr + "  " + (d+1) + "=" + varnames[d];
		    }
			reader.close();
		} catch(Exception e) {
			System.out.println("Exception while reading csv file: " + e);
		}

		//Read in input points, colors, original points, means and scales from Global.INFILE before deletion
		try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {
			// A second pass skips the header, then reads numlines point rows, numlines more point
			// rows and one means/scales row. Any parse failure returns from the constructor before
			// the window is built.
			String[] nextLine = reader.readNext();
			for(index=0; index < Global.numlines; index++) {
				nextLine = reader.readNext();
				double n1 = Double.parseDouble(nextLine[0]);
				double n2 = Double.parseDouble(nextLine[1]);
				double n3 = Double.parseDouble(nextLine[2]);
				double n4 = Double.parseDouble(nextLine[3]);
				double n5 = Double.parseDouble(nextLine[4]);
				double n6 = Double.parseDouble(nextLine[5]);
				// Each row yields three separate Point6D objects, so rotating or zooming ptsarray
				// leaves the input copy untouched and the scratch copy can be overwritten freely.
				inputptsarray[index] = new Point6D(n1, n2, n3, n4, n5, n6);
				ptsarray[index] = new Point6D(n1, n2, n3, n4, n5, n6);
				tmpptsarray[index] = new Point6D(n1, n2, n3, n4, n5, n6);
				// Colors sit right after the coordinate columns, so with six dimensions columns 6,
				// 7 and 8 are red, green and blue.
				ptcolors[index][0] = Float.parseFloat(nextLine[Global.dims+0]);
				ptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);
				ptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);
				inputptcolors[index][0] = Float.parseFloat(nextLine[Global.dims+0]);
				inputptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);
				inputptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);
			}
			// The next numlines rows are stored only as the original values.
			for(int index=0; index < Global.numlines; index++) {
				nextLine = reader.readNext();
				double n1 = Double.parseDouble(nextLine[0]);
				double n2 = Double.parseDouble(nextLine[1]);
				double n3 = Double.parseDouble(nextLine[2]);
				double n4 = Double.parseDouble(nextLine[3]);
				double n5 = Double.parseDouble(nextLine[4]);
				double n6 = Double.parseDouble(nextLine[5]);
				origptsarray[index] = new Point6D(n1, n2, n3, n4, n5, n6);
			}
			nextLine = reader.readNext();
		    // Means and scales alternate on one row. Columns 0 and 1 are the first dimension's
		    // mean and scale, columns 2 and 3 the second's, so d/2 picks the dimension.
		    for (int d=0; d < 2*Global.dims; d+=2){
		    	means[d/2] = Double.parseDouble(nextLine[d]);
		    	scales[d/2] = Double.parseDouble(nextLine[d+1]);
		    }
			reader.close();
		} catch(Exception e) {
			System.out.println("Exception while reading INFILE: " + e);
			// Returning here ends the constructor before the window is made visible or the loop
			// starts.
			return;
		}
		
		//Delete Global.INFILE
		try {
			File file = new File(Global.INFILE);
			// Removing the file after reading lets the paused loop treat its reappearance as a
			// request to reload colors.
			file.delete();
		} catch(Exception e) {
			System.out.println("Exception while deleting INFILE: " + e);
		}
	      
		//initialize overall JFrame properties
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(new Draw6D(ptsarray, ptcolors, selected));
        
        //initialize Draw6D graph panel within JFrame
        Draw6D draw = new Draw6D(ptsarray, ptcolors, selected);    
    
        //initialize transformation matrix object
        matOps = new Transform6D();

    	//create and display the window with dimensions set to those of the screen
     	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        double width = screenSize.getWidth();
        double height = screenSize.getHeight();
        // The window is 30 pixels smaller than the screen in each direction, while the panel draws
        // at fixed pixel positions.
        setSize((int)width-30, (int)height-30);
        setLocation(15, 2);
       	validate();
       	setVisible(true);

       	//initialize loop exit boolean flag to false (primary Graph6D loop)
       	boolean exit = false;
       	
        //add the graph panel to window
    	getContentPane().add(draw);
    	// draw is the panel that the loop updates and that the key bindings are attached to.
    	setTitle("Grand Tour");
    	
    	//establish event bindings (hotkey behaviors)
    	Eventbindings(draw);

    	//initialize and set parameters for marquee text
        Global.marqueetext = "Press H for help on mouse and hotkey operations.";
        // Shows the help hint for 10000 ms. paintComponent then hides it, or replaces it with the
        // variable list if that is switched on.
        Global.marqueeinterval = 10000;
        Global.marqueetime = System.currentTimeMillis();
        Global.marqueeflag = 1;
        
        //create file object to detect presence or absence of Global.INFILE
	    File f = new File(Global.INFILE);
        
	    //initialize directions for rotation (1 = forwards, -1 = backwards)
	    direction[0] = 1; 
	    // Neighbouring planes start with opposite signs, +1, -1, +1 and so on across the fifteen
	    // planes. The step matrices are built from these signs before the first pass.
	    for (int d=1; d < numrot; d++){
	    	direction[d] = -1 * direction[d-1];
	    }
	    
		//compute transformation matrix components
		Updatetransforms();
    	
        //main processing loop (repaint until program is exited)
	    while (!exit)  {

	    	//if warp has been called
	    	if (Global.warpstate == 1){
	    		
	    		//warp state completed
	    		Global.warpstate = 0;
	    		
	    		//generate and apply randomly selected rotations to data points on all of the principle planes (all dimensions)
	    		for(int d=0; d < numrot; d++){
	    			// Each plane gets a whole-number angle from 1 to 360, which is then signed by
	    			// that plane's current direction.
	    			warpdelta[d] = (int) ((Math.random() * 360) + 1);
	    		}
	    		// Points are rotated plane by plane in the fixed XY, XZ, ..., VW order that
	    		// Tupdate also uses, so the matrices built below compose into t the same way.
	    		for (int n=0; n < ptsarray.length; n++) {
	    			//rotate points according to the generated random angles for each principle plane
	    			draw.setPoint(n,matOps.rotateXY(draw.get(n),direction[0]*warpdelta[0]));
	    			draw.setPoint(n,matOps.rotateXZ(draw.get(n),direction[1]*warpdelta[1]));
	    			draw.setPoint(n,matOps.rotateXU(draw.get(n),direction[2]*warpdelta[2]));
	    			draw.setPoint(n,matOps.rotateXV(draw.get(n),direction[3]*warpdelta[3]));
	    			draw.setPoint(n,matOps.rotateXW(draw.get(n),direction[4]*warpdelta[4]));
	    			draw.setPoint(n,matOps.rotateYZ(draw.get(n),direction[5]*warpdelta[5]));
	    			draw.setPoint(n,matOps.rotateYU(draw.get(n),direction[6]*warpdelta[6]));
	    			draw.setPoint(n,matOps.rotateYV(draw.get(n),direction[7]*warpdelta[7]));
	    			draw.setPoint(n,matOps.rotateYW(draw.get(n),direction[8]*warpdelta[8]));
	    			draw.setPoint(n,matOps.rotateZU(draw.get(n),direction[9]*warpdelta[9]));
	    			draw.setPoint(n,matOps.rotateZV(draw.get(n),direction[10]*warpdelta[10]));
	    			draw.setPoint(n,matOps.rotateZW(draw.get(n),direction[11]*warpdelta[11]));
	    			draw.setPoint(n,matOps.rotateUV(draw.get(n),direction[12]*warpdelta[12]));
	    			draw.setPoint(n,matOps.rotateUW(draw.get(n),direction[13]*warpdelta[13]));
	    			draw.setPoint(n,matOps.rotateVW(draw.get(n),direction[14]*warpdelta[14]));
	    		}
	    		
	    		//compute matrix component elements to be used for warp transformation updating
	    		txy = Utilities.gettxy(direction[0]*warpdelta[0]);
	    		txz = Utilities.gettxz(direction[1]*warpdelta[1]);
	    		txu = Utilities.gettxu(direction[2]*warpdelta[2]);
	    		txv = Utilities.gettxv(direction[3]*warpdelta[3]);
	    		txw = Utilities.gettxw(direction[4]*warpdelta[4]);
	    		tyz = Utilities.gettyz(direction[5]*warpdelta[5]);
	    		tyu = Utilities.gettyu(direction[6]*warpdelta[6]);
	    		tyv = Utilities.gettyv(direction[7]*warpdelta[7]);
	    		tyw = Utilities.gettyw(direction[8]*warpdelta[8]);
	    		tzu = Utilities.gettzu(direction[9]*warpdelta[9]);
	    		tzv = Utilities.gettzv(direction[10]*warpdelta[10]);
	    		tzw = Utilities.gettzw(direction[11]*warpdelta[11]);
	    		tuv = Utilities.gettuv(direction[12]*warpdelta[12]);
	    		tuw = Utilities.gettuw(direction[13]*warpdelta[13]);
	    		tvw = Utilities.gettvw(direction[14]*warpdelta[14]);
	    		
	    		//update warp transformation
	    		Tupdate();

	    		//reset guided test cycles
		    	Global.ppindex = 0.0;
		    	Global.prevppindex = 0.0;
				Global.guidedcycle = 0;
				Global.resetguide = 1;
	    	}
	    	
	    	//if data pauses, (paused state or file import check)
	    	if (Global.plotstate == 0){
	    		
	    		//if file importing requested (not just a pause state)
	    		if (f.exists()){ 
	    		      
	    			//small pause before loading points to ensure full file write has completed
					try {Thread.sleep(50);} catch(InterruptedException e) {}
					
					//update global variable values
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {
						// Only the dimension count, row count and selection color are refreshed
						// here; variable names are not read again.
						String[] nextLine = reader.readNext();
					    Global.dims = Integer.parseInt(nextLine[0]);
					    Global.numlines = Integer.parseInt(nextLine[1]);
					    Global.selcolor[0] = Float.parseFloat(nextLine[2]);
					    Global.selcolor[1] = Float.parseFloat(nextLine[3]);
					    Global.selcolor[2] = Float.parseFloat(nextLine[4]);
						reader.close();
					} catch(Exception e) {
						System.out.println("Exception while reading csv file: " + e);
					}
					
					//update color selection values
					try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {
						// Only the color columns of the point rows are applied. New coordinates
						// and the later blocks of the file are ignored.
						String[] nextLine = reader.readNext();
						for(int index=0; index < Global.numlines; index++) {
				 		    nextLine = reader.readNext();
							ptcolors[index][0] = Float.parseFloat(nextLine[Global.dims+0]);
							ptcolors[index][1] = Float.parseFloat(nextLine[Global.dims+1]);
							ptcolors[index][2] = Float.parseFloat(nextLine[Global.dims+2]);
					    }
						reader.close();
					} catch(Exception e) {
						System.out.println("Exception while reading INFILE: " + e);
					}

					//delete file
					try {
						// Deleting the file stops the next paused pass from reloading the same
						// colors.
						File file = new File(Global.INFILE);
						file.delete();
					} catch(Exception e) {
						System.out.println("Exception while deleting INFILE: " + e);
					}
					
					//repaint draw panel
					repaint();
					
					//reset brushes, and assign them again at once for the color pursuit types
					Global.brushesassigned = 0;
					if (Global.guidetype == 3 || Global.guidetype == 4){assignBrushes();}
		    	}
	    		
		    	//if data pauses, (paused state or file import check) and also the rotate display has been requested while paused
	    		else if (Global.rotdisp == 1){
	    			
	    			//set rotation display to off
	    			Global.rotdisp = 0;
	    			
	    			//rotate points within the display plane
	    			for (int n=0; n < ptsarray.length; n++){
	    				// J and K set rotdisp while paused. One press rotates every point by a
	    				// single fast step in the XY plane, turning the view about the plotting
	    				// origin.
	    				draw.setPoint(n,matOps.fastrotXY(draw.get(n),Global.rotdispdir));
	    			}
	    			
	    			//update current transformation matrix
	    			txy = Utilities.gettransformxy(Global.rotdispdir);
	    			t = Matrix.multiply(txy,t);
	    			
	    			//extract up-to-date 2D matrix components for projection
	    			Utilities.extractelements(t);
	    		}
	    		
	    		//sleep thread while paused 
				try {Thread.sleep(5);}
				catch(InterruptedException e) {}
	    		
	    	}
	    	
	    	//otherwise, if guided pursuit mode is on
	    	else if (Global.guidedflag != 0){
	    		
	    		//set number of random rotation samples per test cycle (fewer for larger data sets, at least 100)
	    		Global.guidedattempts = Math.max(1000-Global.dims*Global.numlines/30, 100);

	    		//increment angle test cycle
	    		Global.guidedcycle += 1;

	    		//update marquee information
		    	Global.marqueetext = "Guided pursuit is maximizing " + Global.guidetypestr + "." + "   Maximum angle (deg) = " + Global.guidedmaxangle+ "   Current / Best Index = " + String.format("%.5g%n", Global.ppindex) + " / "  + String.format("%.5g%n", Global.prevppindex) + "   Test Cycle (" + Global.guidedattempts + " samples) = " + Global.guidedcycle;
		        // An interval of 1000000000 ms keeps this message up while the cycle runs.
		        Global.marqueeinterval = 1000000000;
		        Global.marqueetime = System.currentTimeMillis();
		        Global.marqueeflag = 1;

		        //guided pursuit attempts loop
	    		Global.ppindex = 0.0;
	    		// The trial count per cycle is max(1000 - dims*numlines/30, 100) in integer math.
	    		// For example, 6 dimensions and 3000 points give 1000 - 600 = 400 trials, and 5000
	    		// points hit the floor of 100. ppindex was zeroed just before, so it holds the
	    		// best index of this cycle only. When resetguide is 1, no trial runs and nothing
	    		// is applied.
	    		for (int a=0; a < Global.guidedattempts; a++){
	    		
		    		//check if a reset of all guided pursuit variables has been requested or only a regular continuation
		    		if (Global.resetguide == 0){
		    			
		    			//generate and apply randomly selected rotation increments to all principle planes
		    			for(int d=0; d < numrot; d++){
		    				// Each plane gets an angle in [0, guidedmaxangle) and a sign of -1 or
		    				// +1 with equal chance: (int)(random*2) is 0 or 1, and 0 is mapped to
		    				// -1.
		    				rotangle[d] = (Math.random() * Global.guidedmaxangle);
		    				rotdirection[d] = (int)(Math.random() * 2);
		    				if (rotdirection[d] == 0) {rotdirection[d] = -1;}
		    			}
		    			for (int n=0; n < ptsarray.length; n++) {
		    				
		    				//load points and apply initial unrotated transformations to current points for testing
		    				tmpptsarray[n].setX(ptsarray[n].getX());
		    				tmpptsarray[n].setY(ptsarray[n].getY());
		    				tmpptsarray[n].setZ(ptsarray[n].getZ());
		    				tmpptsarray[n].setU(ptsarray[n].getU());
		    				tmpptsarray[n].setV(ptsarray[n].getV());
		    				tmpptsarray[n].setW(ptsarray[n].getW());
			    			
			    			//iterate through each principle plane test rotations
			    			draw.setGuidePoint(n,matOps.rotateXY(tmpptsarray[n],rotdirection[0]*rotangle[0]));
			    			draw.setGuidePoint(n,matOps.rotateXZ(tmpptsarray[n],rotdirection[1]*rotangle[1]));
			    			draw.setGuidePoint(n,matOps.rotateXU(tmpptsarray[n],rotdirection[2]*rotangle[2]));
			    			draw.setGuidePoint(n,matOps.rotateXV(tmpptsarray[n],rotdirection[3]*rotangle[3]));
			    			draw.setGuidePoint(n,matOps.rotateXW(tmpptsarray[n],rotdirection[4]*rotangle[4]));
			    			draw.setGuidePoint(n,matOps.rotateYZ(tmpptsarray[n],rotdirection[5]*rotangle[5]));
			    			draw.setGuidePoint(n,matOps.rotateYU(tmpptsarray[n],rotdirection[6]*rotangle[6]));
			    			draw.setGuidePoint(n,matOps.rotateYV(tmpptsarray[n],rotdirection[7]*rotangle[7]));
			    			draw.setGuidePoint(n,matOps.rotateYW(tmpptsarray[n],rotdirection[8]*rotangle[8]));
			    			draw.setGuidePoint(n,matOps.rotateZU(tmpptsarray[n],rotdirection[9]*rotangle[9]));
			    			draw.setGuidePoint(n,matOps.rotateZV(tmpptsarray[n],rotdirection[10]*rotangle[10]));
			    			draw.setGuidePoint(n,matOps.rotateZW(tmpptsarray[n],rotdirection[11]*rotangle[11]));
			    			draw.setGuidePoint(n,matOps.rotateUV(tmpptsarray[n],rotdirection[12]*rotangle[12]));
			    			draw.setGuidePoint(n,matOps.rotateUW(tmpptsarray[n],rotdirection[13]*rotangle[13]));
			    			draw.setGuidePoint(n,matOps.rotateVW(tmpptsarray[n],rotdirection[14]*rotangle[14]));
			    		}
		
			    	    //initialize pursuit indices and current test index (dependent on guided pursuit type)
			    	    double ptadder = 0.0;
			    	    // mindistance starts huge so the first pair distance replaces it;
			    	    // maxmindistance starts at 0 for the maximum over brushes.
			    	    double mindistance = 100000000000.0;
			    	    double maxmindistance = 0.0;
			    		
			    	    //calculate central space guided pursuit index
			    	    if (Global.guidetype == 1){
			    			for (int n=0; n < ptsarray.length; n++) {
			    				// Each point adds exp(-0.01 r), where r is its projected distance
			    				// from the origin. It adds 1 at r = 0, about 0.37 at r = 100, and
			    				// close to 0 far out.
			    				ptadder = ptadder + Math.exp(-0.01*Math.sqrt(Math.pow(guidetestpt[n].getX(),2)+Math.pow(guidetestpt[n].getY(),2)));
			    			}
			    	    }
			    	    
			    	    //calculate mass at the center guided pursuit index
			    	    else if (Global.guidetype == 2){
			    			for (int n=0; n < ptsarray.length; n++) {
			    				// Same sum as the central space type; the two differ only in how
			    				// ptnorm uses it below.
			    				ptadder = ptadder + Math.exp(-0.01*Math.sqrt(Math.pow(guidetestpt[n].getX(),2)+Math.pow(guidetestpt[n].getY(),2)));
			    			}
			    	    }
	
			    	    //calculate separation between colors guided pursuit index
			    	    //or calculate a color isolation index
			    		else if (Global.guidetype == 3 || Global.guidetype == 4){
	
			    	        //calculate cluster centroids
			    			for (int b=0; b < Global.numbrushes; b++){
			    				// Each brush's centroid is the mean projected x and y of the
			    				// points carrying that brush number. Removed points carry -2 and
			    				// are never counted.
			    				centroids[b][0] = 0.0;
			    				centroids[b][1] = 0.0;
			    				numbrushes[b] = 0.0;
			    				for (int pt=0; pt < ptsarray.length; pt++){
			    					if (brushnums[pt] == b){
			    						centroids[b][0] += guidetestpt[pt].getX();
			    						centroids[b][1] += guidetestpt[pt].getY();
			    						numbrushes[b] += 1.0;
			    					}
			    				}
			    				centroids[b][0] = centroids[b][0] / numbrushes[b];
			    				centroids[b][1] = centroids[b][1] / numbrushes[b];
			    			}
	
			    	    	//calculate pairwise distances between cluster centroids and add to separation index (guidetype==3)
			    			//calculate minimum distance to closest cluster for each cluster to determine the  
			    	        //maximum distance amongst minimum values as the color cluster index (guidetype==4)
			    			int mincalcflag = 0;
			    			for (int b=0; b < Global.numbrushes; b++){
			    				for (int b2=b+1; b2 < Global.numbrushes; b2++){
			    					// Dividing by 450 turns a 450-pixel separation into 1.0.
			    					distance = Math.sqrt(Math.pow(centroids[b][0]-centroids[b2][0],2)+Math.pow(centroids[b][1]-centroids[b2][1],2))/450.0;
			    					if (Global.guidetype == 3){
			    	    				ptadder += distance;
			    	    			}
			    					else if (Global.guidetype == 4){
			    	    				mindistance = Math.min(mindistance,distance);
			    	    				mincalcflag = 1;
			    	    			}
			    				}
			    		    	// mincalcflag is set only when b has a later brush, so the last
			    		    	// brush never contributes; mindistance is then reset for the next
			    		    	// b.
			    		    	if (Global.guidetype == 4 && mincalcflag == 1){
			    		    		maxmindistance = Math.max(maxmindistance,mindistance);
			    		    		mindistance = 100000000000.0;
			    		    		mincalcflag = 0;
			    				}
			    			}
			    	    }
	
			    		//calculate overall index for central space, central mass,
			    	    //or separation between colors guided pursuit
					    if (Global.guidetype == 1){
					    	// With three points at r = 0, 100 and 100, the sum is about 1.736 and
					    	// the mean 0.579. Central space then scores 0.421, higher when fewer
					    	// points sit near the center, and central mass scores 0.579.
					    	ptnorm = (1.0-ptadder/ptsarray.length);
					    }
					    else if (Global.guidetype == 2){
					    	ptnorm = ptadder/ptsarray.length;
					    }
					    else if (Global.guidetype == 3){
					    	ptnorm = ptadder;
					    }
					    //calculate overall index for color isolation guided pursuit
					    else if (Global.guidetype == 4){
					    	ptnorm = maxmindistance;
					    }
					    
					    //compare this angle transformation max index to current global index and
					    //keep the new angle transformation max index as best if it's greater
					    if (ptnorm > Global.ppindex){
					    	// The test is strictly greater, so among equal scores the earliest
					    	// trial wins. The copy keeps that trial's angles and signs for use
					    	// after the cycle.
					    	for (int d=0; d < numrot; d++){
					    		bestrotangle[d] = rotangle[d];
					    		bestrotdirection[d] = rotdirection[d];
					    		Global.ppindex = ptnorm;
					    	}
					    }
					    
		    		}
	    		}
	    		
	    		//compare last max index to current index and show transition to increased index if necessary 
		    	if (Global.resetguide == 0 && Global.ppindex > (Global.prevppindex+0.000005)){

			    	//update marquee information
		    		Global.prevppindex = Global.ppindex;
			    	// Reached only when this cycle's best beats the previous best by more than
			    	// 0.000005 and no reset is pending. prevppindex has just been set to the same
			    	// value, so both numbers shown here are equal.
			    	Global.marqueetext = "Guided pursuit is maximizing " + Global.guidetypestr + "." + "   Maximum angle (deg) = " + Global.guidedmaxangle+ "   Current / Best Index = " + String.format("%.5g%n", Global.ppindex) + " / "  + String.format("%.5g%n", Global.prevppindex) + "   Test Cycle (" + Global.guidedattempts + " samples) = " + Global.guidedcycle;
			        Global.marqueeinterval = 1000000000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
		    		
			    	//update the plot and the marquee message, then apply the best rotation
			    	//on all of the principle planes
	    			repaint();
	    			
	    			//if instant transitions requested for guided pursuit
	    			if (Global.fasttransitions == 1){
		    			// Fast mode applies the whole best trial at once, in the same plane order
		    			// as the trial, and then folds it into t.
		    			for (int n=0; n < ptsarray.length; n++) {
		    				draw.setPoint(n,matOps.rotateXY(draw.get(n),bestrotdirection[0] * bestrotangle[0]));
		    				draw.setPoint(n,matOps.rotateXZ(draw.get(n),bestrotdirection[1] * bestrotangle[1]));
		    				draw.setPoint(n,matOps.rotateXU(draw.get(n),bestrotdirection[2] * bestrotangle[2]));
		    				draw.setPoint(n,matOps.rotateXV(draw.get(n),bestrotdirection[3] * bestrotangle[3]));
		    				draw.setPoint(n,matOps.rotateXW(draw.get(n),bestrotdirection[4] * bestrotangle[4]));
		    				draw.setPoint(n,matOps.rotateYZ(draw.get(n),bestrotdirection[5] * bestrotangle[5]));
		    				draw.setPoint(n,matOps.rotateYU(draw.get(n),bestrotdirection[6] * bestrotangle[6]));
		    				draw.setPoint(n,matOps.rotateYV(draw.get(n),bestrotdirection[7] * bestrotangle[7]));
		    				draw.setPoint(n,matOps.rotateYW(draw.get(n),bestrotdirection[8] * bestrotangle[8]));
		    				draw.setPoint(n,matOps.rotateZU(draw.get(n),bestrotdirection[9] * bestrotangle[9]));
		    				draw.setPoint(n,matOps.rotateZV(draw.get(n),bestrotdirection[10] * bestrotangle[10]));
		    				draw.setPoint(n,matOps.rotateZW(draw.get(n),bestrotdirection[11] * bestrotangle[11]));
		    				draw.setPoint(n,matOps.rotateUV(draw.get(n),bestrotdirection[12] * bestrotangle[12]));
		    				draw.setPoint(n,matOps.rotateUW(draw.get(n),bestrotdirection[13] * bestrotangle[13]));
		    				draw.setPoint(n,matOps.rotateVW(draw.get(n),bestrotdirection[14] * bestrotangle[14]));
		    			}
		    			txy = Utilities.gettxy(bestrotdirection[0] * bestrotangle[0]);
		    			txz = Utilities.gettxz(bestrotdirection[1] * bestrotangle[1]);
		    			txu = Utilities.gettxu(bestrotdirection[2] * bestrotangle[2]);
		    			txv = Utilities.gettxv(bestrotdirection[3] * bestrotangle[3]);
		    			txw = Utilities.gettxw(bestrotdirection[4] * bestrotangle[4]);
		    			tyz = Utilities.gettyz(bestrotdirection[5] * bestrotangle[5]);
		    			tyu = Utilities.gettyu(bestrotdirection[6] * bestrotangle[6]);
		    			tyv = Utilities.gettyv(bestrotdirection[7] * bestrotangle[7]);
		    			tyw = Utilities.gettyw(bestrotdirection[8] * bestrotangle[8]);
		    			tzu = Utilities.gettzu(bestrotdirection[9] * bestrotangle[9]);
		    			tzv = Utilities.gettzv(bestrotdirection[10] * bestrotangle[10]);
		    			tzw = Utilities.gettzw(bestrotdirection[11] * bestrotangle[11]); 
		    			tuv = Utilities.gettuv(bestrotdirection[12] * bestrotangle[12]);
		    			tuw = Utilities.gettuw(bestrotdirection[13] * bestrotangle[13]);
		    			tvw = Utilities.gettvw(bestrotdirection[14] * bestrotangle[14]);
		    			Tupdate();
	    			}
	    			
	    			//otherwise show gradual transition to new max index 
	    			else{
	    				// Gradual mode animates one plane at a time in plane order, splitting each
	    				// angle into equal slices smaller than Global.delta.
	    				for (step=0; step < numrot; step++){
	    					// numsteps = floor(angle/delta + 1). An angle of 2.35 with delta 0.5
	    					// gives floor(5.7) = 5 slices of 0.47, and an angle of 0.2 gives a
	    					// single slice of 0.2.
	    					int numsteps = (int)(bestrotangle[step]/Global.delta + 1);
	    					bestdelta[step] = bestrotangle[step]/numsteps;
	    					for (int s=0; s < numsteps; s++){
				    			for (int n=0; n < ptsarray.length; n++) {
				    				// Only the plane being animated is rotated for this slice.
				    				switch(step){
				    				case 0:
				    					draw.setPoint(n,matOps.rotateXY(draw.get(n),bestrotdirection[step] * bestdelta[step]));
				    					break;
				    				case 1:
				    					draw.setPoint(n,matOps.rotateXZ(draw.get(n),bestrotdirection[step] * bestdelta[step]));
				    					break;
				    				case 2:
				    					draw.setPoint(n,matOps.rotateXU(draw.get(n),bestrotdirection[step] * bestdelta[step]));
				    					break;
				    				case 3:
				    					draw.setPoint(n,matOps.rotateXV(draw.get(n),bestrotdirection[step] * bestdelta[step]));
				    					break;
				    				case 4:
				    					draw.setPoint(n,matOps.rotateXW(draw.get(n),bestrotdirection[step] * bestdelta[step]));
				    					break;
				    				case 5:
									    draw.setPoint(n,matOps.rotateYZ(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 6:
									    draw.setPoint(n,matOps.rotateYU(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 7:
									    draw.setPoint(n,matOps.rotateYV(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 8:
									    draw.setPoint(n,matOps.rotateYW(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 9:
									    draw.setPoint(n,matOps.rotateZU(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 10:
									    draw.setPoint(n,matOps.rotateZV(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 11:
									    draw.setPoint(n,matOps.rotateZW(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 12:
									    draw.setPoint(n,matOps.rotateUV(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 13:
									    draw.setPoint(n,matOps.rotateUW(draw.get(n),bestrotdirection[step] * bestdelta[step]));
									    break;
				    				case 14:
								    	draw.setPoint(n,matOps.rotateVW(draw.get(n),bestrotdirection[step] * bestdelta[step]));
								    	break;
				    				}
				    			}
				    			// stepangle is zero for every plane except the current one, so
				    			// only that plane's matrix below receives a nonzero angle.
				    			for (int axis=0; axis < numrot; axis++){
				    				if (axis == step){
				    					stepangle[axis] = bestdelta[step];
				    				}
				    				else{
				    					stepangle[axis] = 0.0;
				    				}
				    			}
				    			txy = Utilities.gettxy(bestrotdirection[0] * stepangle[0]);
				    			txz = Utilities.gettxz(bestrotdirection[1] * stepangle[1]);
				    			txu = Utilities.gettxu(bestrotdirection[2] * stepangle[2]);
				    			txv = Utilities.gettxv(bestrotdirection[3] * stepangle[3]);
				    			txw = Utilities.gettxw(bestrotdirection[4] * stepangle[4]);
				    			tyz = Utilities.gettyz(bestrotdirection[5] * stepangle[5]);
				    			tyu = Utilities.gettyu(bestrotdirection[6] * stepangle[6]);
				    			tyv = Utilities.gettyv(bestrotdirection[7] * stepangle[7]);
				    			tyw = Utilities.gettyw(bestrotdirection[8] * stepangle[8]);
				    			tzu = Utilities.gettzu(bestrotdirection[9] * stepangle[9]);
				    			tzv = Utilities.gettzv(bestrotdirection[10] * stepangle[10]);
				    			tzw = Utilities.gettzw(bestrotdirection[11] * stepangle[11]); 
				    			tuv = Utilities.gettuv(bestrotdirection[12] * stepangle[12]);
				    			tuw = Utilities.gettuw(bestrotdirection[13] * stepangle[13]);
				    			tvw = Utilities.gettvw(bestrotdirection[14] * stepangle[14]);
				    			// t and the screen are refreshed after every slice, with a 2 ms
				    			// pause between slices.
				    			Tupdate();
				    			repaint();
				    			try {Thread.sleep(2);}
				    			catch(InterruptedException e) {}
	    					}				    			
	    				}
	    			}
		    	}
	    	}
	    	
	    	//otherwise flying in the data transformation space (guided pursuit off)
	    	else{
	    		
	    		//playing forward? if so, check if current play direction is matched
	    		if (Global.playdir == 1){
	    			// prevplaydir remembers which play direction the signs currently suit. On a
	    			// change, every plane's sign is flipped once and the step matrices are
	    			// rebuilt, so the following steps turn the other way.
	    			if (Global.prevplaydir != 1){
	    				for (int d=0; d < numrot; d++){
	    					direction[d] = -1 * direction[d];
	    				}
	    				Global.prevplaydir = 1;
		    			Updatetransforms();
	    			}
	    		}
	    		
	    		//otherwise playing backward; check if current play direction is matched
	    		else{
	    			if (Global.prevplaydir != 0){
	    				for (int d=0; d < numrot; d++){
	    					direction[d] = -1 * direction[d];
	    				}
	    				Global.prevplaydir = 0;
		    			Updatetransforms();
	    			}
	    		}
	    		
	    		//continue flying? if so, generate deltas and apply new increments for rotations on all of the principle planes
	    		if (Global.plotstate == 1){
	    			
	    			//playing forward? update display flight increments forward if this is true
	    			if (Global.playdir == 1){
	    				// Forward play advances each plane through its run history.
	    				for (int d=0; d < numrot; d++){
	    					// Example: on the first step, deltacountnow[d] and deltacount[0][d]
	    					// are both 0. deltaindex[d] moves to 1, a length such as 4 is drawn
	    					// for slot 1, the counter restarts at 1 and the sign flips. The next
	    					// three steps raise the counter to 4, and the fifth step starts run 2.
	    					if (deltacountnow[d] == deltacount[deltaindex[d]][d]){
	    						//past the last stored run, that run is drawn anew for each one
	    						if (deltaindex[d] < Global.maxstoreddeltas - 1) deltaindex[d] = deltaindex[d] + 1; else deltacount[deltaindex[d]][d] = 0;
	    						// A zero slot has no length yet and gets a random one from 1 to
	    						// Global.maxnumdeltas. A slot filled on an earlier forward pass
	    						// keeps its length, so playing forward again after a rewind
	    						// repeats the same runs.
	    						if (deltacount[deltaindex[d]][d] == 0){
	    							deltacount[deltaindex[d]][d] = (int) ((Math.random() * Global.maxnumdeltas) + 1);
	    						}
	    						deltacountnow[d] = 1;
	    						// Every new run reverses that plane's rotation, so the view swings
	    						// back and forth rather than turning one way.
	    						direction[d] = -1 * direction[d];
	    						Updatetransforms();
	    					}
	    					else {
	    						deltacountnow[d] = deltacountnow[d] + 1;
	    					}
	    				}
	    			}
	    			
	    			//otherwise replay display flight increments backward
	    			else{
	    				// Backward play walks the same history in reverse.
	    				for (int d=0; d < numrot; d++){
	    					// When a run's counter reaches 0, the previous run is restored with
	    					// its full stored length and the sign flips again. A plane already
	    					// back in run 1 pauses the flight instead. For example, run 1 of
	    					// length 4 counts down 4, 3, 2, 1, 0, and the following step sets
	    					// plotstate to 0.
	    					if (deltacountnow[d] == 0){
	    						if (deltaindex[d] == 1){
	    							Global.plotstate = 0;
	    						}
	    						else{
	    							deltaindex[d] = deltaindex[d] - 1;
	    							deltacountnow[d] = deltacount[deltaindex[d]][d];
	    							direction[d] = -1 * direction[d];
		    						Updatetransforms();
	    						}
	    					}
	    					else {
	    						deltacountnow[d] = deltacountnow[d] - 1;
	    					}
	    				}
	    			}
	    			
	    			//apply the same alternate backward or forward rotation to each point
    				for (int n=0; n < ptsarray.length; n++) {
    					// Each point gets one fast step per plane with the current signs. The step
    					// matrices are then rebuilt from those signs and folded into t by the two
    					// calls after this loop.
    					draw.setPoint(n,matOps.fastrotXY(draw.get(n),direction[0]));
    					draw.setPoint(n,matOps.fastrotXZ(draw.get(n),direction[1]));
    					draw.setPoint(n,matOps.fastrotXU(draw.get(n),direction[2]));
    					draw.setPoint(n,matOps.fastrotXV(draw.get(n),direction[3]));
    					draw.setPoint(n,matOps.fastrotXW(draw.get(n),direction[4]));
    					draw.setPoint(n,matOps.fastrotYZ(draw.get(n),direction[5]));
    					draw.setPoint(n,matOps.fastrotYU(draw.get(n),direction[6]));
    					draw.setPoint(n,matOps.fastrotYV(draw.get(n),direction[7]));
    					draw.setPoint(n,matOps.fastrotYW(draw.get(n),direction[8]));
    					draw.setPoint(n,matOps.fastrotZU(draw.get(n),direction[9]));
    					draw.setPoint(n,matOps.fastrotZV(draw.get(n),direction[10]));
    					draw.setPoint(n,matOps.fastrotZW(draw.get(n),direction[11]));
    					draw.setPoint(n,matOps.fastrotUV(draw.get(n),direction[12]));
    					draw.setPoint(n,matOps.fastrotUW(draw.get(n),direction[13]));
    					draw.setPoint(n,matOps.fastrotVW(draw.get(n),direction[14]));
    				}
	    			
	    			//recompute the per-step transformation matrices
	    			Updatetransforms();
	    			    			
	    			//update transformation matrix with these applied rotations
	    			Tupdate();
	    		}
	    		
	    		//sleep for the delay time between flight steps
				try {Thread.sleep(Global.delay);} 
				catch(InterruptedException e) {}
	    	}
			
	    	//repaint
	    	repaint();
	    	
	    	//indicate reset guided data test done
	    	Global.resetguide = 0;
	    }
	}

	/**
	 * A graph panel which shows the projected points.
	 */
    public class Draw6D extends JPanel {
		
		private static final long serialVersionUID = -2832523728498871378L;
		
		/**
		 * These are the same array objects as the outer ptsarray and ptcolors passed in, so
		 * changes from either side show on the next paint.
		 */
		private Point6D[] ptsarray;
		private float[][] ptcolors;
		private double[][] t;
	    /**
	     * Drag start and current position. Both are cleared on release, which stops the selection
	     * rectangle from being drawn.
	     */
	    private Point point1 = null;
	    private Point point2 = null;
		private List<String> selected = new ArrayList<String>();
		private String[] selectedStrArray;
		/**
		 * Frame size used by drawAxises, fixed from the origin values at construction time.
		 */
		private int graphWidth = Global.xOrig * 2 + 200;
		private int graphHeight = Global.yOrig * 2;
		private BufferedImage image;
		
		/**
		 * Constructor
		 *
		 * @param inptsarray the points to display
		 * @param pointcolors the colors of the points
		 * @param selectedlines the indices of the points selected in the viewer
		 */
		public Draw6D(Point6D[] inptsarray, float[][] pointcolors, List<String> selectedlines) {
			// Keeps the references it is given rather than copies, and installs one listener for
			// both click and drag events.
			ptsarray = inptsarray;
			ptcolors = pointcolors;
			selected = selectedlines;
	    	setBackground(Color.BLACK);
			RectangleListener listener = new RectangleListener();
	        addMouseListener(listener);
        	addMouseMotionListener(listener);
		}
	
		public void setPoints(Point6D[] inptsarray) {
			ptsarray = inptsarray;
		}
	
	    /**
	     * Replaces the point object at index i in the shared array.
	     */
	    public void setPoint(int i, Point6D inpt6D) {
	        ptsarray[i] = inpt6D;
	    }
	    
	    /**
	     * Writes into the outer static guidetestpt array rather than into a panel field.
	     */
	    public void setGuidePoint(int i, Point6D inpt6D) {
	        guidetestpt[i] = inpt6D;
	    }
	    
	    public Point6D get(int i){
	    	return ptsarray[i];
	    }
		
		@Override
		public void paintComponent(Graphics graphics){
			super.paintComponent(graphics);
			Graphics2D g = (Graphics2D) graphics;
			
			//draw grand tour medallion outline circle
			g.setColor(Color.gray);
			// The medallion circle has its center at (975, 750) and a radius of 75, matching the
			// axis lines drawn below.
			g.drawOval(900, 675, 150, 150);
			g.setColor(Color.yellow);
			
			//draw marquee text, if it's flagged as on
			if (Global.marqueeflag == 1){
				g.drawString(Global.marqueetext, 10, 850);
				// Once a message has been up longer than marqueeinterval, the variable list takes
				// over with a very long interval if V is on; otherwise the marquee is hidden. An
				// interval of 1 therefore hides a message on the next paint.
				if (System.currentTimeMillis() - Global.marqueetime > Global.marqueeinterval){
					if (Global.varsinmarquee == 1){
						Global.marqueetext = "Variables: " + varnamestr;
				        Global.marqueeinterval = 1000000000;
				        Global.marqueetime = System.currentTimeMillis();
					}
					else{
						Global.marqueeflag = 0;
					}
				}
			}
			
			//draw help text, if it's flagged as on
			if (Global.helpflag == 1){
				// Help lines are stacked 17 pixels apart, and the numbered variable list is drawn
				// at 18-pixel spacing from y = 515.
				for (int i=0; i < Global.helpstr.length; i++){
					g.drawString(Global.helpstr[i], 887, 20+17*i);
						for (int d=0; d < Global.dims; d++){
					    	g.drawString(" " + (d+1) + ":  " + varnames[d], 895, 515+18*d);
					    }
				}
			}

		    //draw the projected axis lines with their numbers inside the Grand Tour circle
			int xcomp1 = (int)(75.0*Global.elements[0][0]);
		    int ycomp1 = (int)(75.0*Global.elements[1][0]);
			int xcomp2 = (int)(75.0*Global.elements[0][1]);
		    int ycomp2 = (int)(75.0*Global.elements[1][1]);
			int xcomp3 = (int)(75.0*Global.elements[0][2]);
		    int ycomp3 = (int)(75.0*Global.elements[1][2]);
			int xcomp4 = (int)(75.0*Global.elements[0][3]);
		    int ycomp4 = (int)(75.0*Global.elements[1][3]);
			int xcomp5 = (int)(75.0*Global.elements[0][4]);
		    int ycomp5 = (int)(75.0*Global.elements[1][4]);
			int xcomp6 = (int)(75.0*Global.elements[0][5]);
		    int ycomp6 = (int)(75.0*Global.elements[1][5]);

		    g.drawLine(975,750,975+xcomp1,750+ycomp1);
		    g.drawString("1",975+1*xcomp1,750+1*ycomp1);
		    g.drawLine(975,750,975+xcomp2,750+ycomp2);
		    g.drawString("2",975+1*xcomp2,750+1*ycomp2);
		    g.drawLine(975,750,975+xcomp3,750+ycomp3);
		    g.drawString("3",975+1*xcomp3,750+1*ycomp3);
		    g.drawLine(975,750,975+xcomp4,750+ycomp4);
		    g.drawString("4",975+1*xcomp4,750+1*ycomp4);
		    g.drawLine(975,750,975+xcomp5,750+ycomp5);
		    g.drawString("5",975+1*xcomp5,750+1*ycomp5);
		    g.drawLine(975,750,975+xcomp6,750+ycomp6);
		    g.drawString("6",975+1*xcomp6,750+1*ycomp6);

			//draw data points in the viewer (either hollow or filled circles)
			for (int n=0; n < ptsarray.length; n++) {
				// Each point is placed at the origin offset xOrig, yOrig plus its first two
				// coordinates truncated to int.
				if (Global.hollowp == 1){
					drawOvalPoint(g,n,ptsarray[n]);
				}
				else{
					drawFilledOvalPoint(g,n,ptsarray[n]);
				}
			}
			
			//overlay selection rectangle in red
			g.setColor(Color.RED); 
            if (point1 != null && point2 != null && Global.plotstate == 0){
   			    // The rectangle is normalized from the drag corners. Pressing at (300, 200) and
   			    // dragging to (250, 260) gives x 250, y 200, width 50 and height 60; x and y are
   			    // also clamped at 0. The values stay in Global for mouseReleased.
   			    Global.x = Math.max(Math.min(Global.x1, Global.x2),0);
   			    Global.y = Math.max(Math.min(Global.y1, Global.y2),0);
   			    Global.width = Math.abs(Global.x2-Global.x1);
   			    Global.height = Math.abs(Global.y2-Global.y1);
            	g.drawRect(Global.x, Global.y, Global.width, Global.height);    		 
            }
		}
	
		/**
		 * Draws a frame of graphWidth by graphHeight pixels with cross lines through the plotting
		 * origin, and labels the two lines x and y.
		 */
		public void drawAxises(Graphics2D g){
			//draw x and y axises
			g.drawLine(0, 0, 0, graphHeight);
			g.drawLine(0, 0, graphWidth, 0);
			g.drawLine(0, graphHeight, graphWidth, graphHeight);
			g.drawLine(graphWidth, graphHeight, graphWidth, 0);
			g.drawLine(0, Global.yOrig, graphWidth, Global.yOrig);
			g.drawLine(Global.xOrig, 0, Global.xOrig, graphHeight);
	
			//draw x and y labels
			g.drawString("x", graphWidth - 7, Global.yOrig - 2);
			g.drawString("y", Global.xOrig + 3, 10);
		}
		
		/**
		 * Outlines a square of side 2w = 10 pixels centered on the point, using the color row at
		 * index n.
		 */
		public void drawSquarePoint(Graphics2D g, int n, Point6D p, float[][] pcolors){
			int x = Global.xOrig + (int)(p.getX());
			int y = Global.yOrig + (int)(p.getY());
			int w = 5;
			g.setColor(new Color(pcolors[n][0],pcolors[n][1],pcolors[n][2]));
			g.drawLine(x - w, y - w, x + w, y - w);
			g.drawLine(x + w, y - w, x + w, y + w);
			g.drawLine(x + w, y + w, x - w, y + w);
			g.drawLine(x - w, y + w, x - w, y - w);
		}
		
		public void drawPoint(Graphics2D g, Point6D p) {
			int x = Global.xOrig + (int)(p.getX());
			int y = Global.yOrig + (int)(p.getY());
			g.drawImage(image, x - image.getWidth() / 2, y - image.getHeight() / 2, null);
		}
		
		/**
		 * Points whose first color channel is below -0.5 are skipped. The circle of diameter psize
		 * is centered by offsetting psize/2; for example, psize 5 gives an offset of 2.
		 */
		public void drawOvalPoint(Graphics2D g, int n, Point6D p) {
			if (ptcolors[n][0] > -0.5){
				int x = Global.xOrig + (int)(p.getX());
				int y = Global.yOrig + (int)(p.getY());
				g.setColor(new Color(ptcolors[n][0],ptcolors[n][1],ptcolors[n][2]));
				g.drawOval(x - Global.psize / 2, y - Global.psize / 2, Global.psize, Global.psize);
			}
		}
	
		/**
		 * Filled version of drawOvalPoint, with the same removed-point rule.
		 */
		public void drawFilledOvalPoint(Graphics2D g, int n, Point6D p) {
			if (ptcolors[n][0] > -0.5){
				int x = Global.xOrig + (int)(p.getX());
				int y = Global.yOrig + (int)(p.getY());
				g.setColor(new Color(ptcolors[n][0],ptcolors[n][1],ptcolors[n][2]));
				g.fillOval(x - Global.psize / 2, y - Global.psize / 2, Global.psize, Global.psize);
			}
		}
		
		/**
		 * Fills a 4-pixel red dot whose top-left corner, rather than its center, lies at the
		 * point.
		 */
		public void SelectOvalPoint(Graphics2D g, Point6D p) {
			int x = Global.xOrig + (int)(p.getX());
			int y = Global.yOrig + (int)(p.getY());
			g.setColor(Color.RED);
			g.fillOval(x, y, 4, 4);
		}
		
        private class RectangleListener implements MouseListener, MouseMotionListener {
     		
            /**
             * Starts a drag at the press point. Width and height of -1 make a press and release
             * without a drag select nothing, because no x can satisfy both x >= Global.x and x <=
             * Global.x - 1.
             */
            public void mousePressed(MouseEvent event) {
                point1 = event.getPoint(); 
		        Global.x1 = (int)point1.getX();
		        Global.y1 = (int)point1.getY();
		        Global.x2 = Global.x1;
		        Global.y2 = Global.y1;
		        Global.width = -1;
		        Global.height = -1;
                
                // Holding Ctrl keeps the earlier selection so regions add up; otherwise the list
                // starts empty. Points recolored by earlier selections keep the selection color
                // either way.
                if (!event.isControlDown()) { 
                	selected.clear();
                }
            }
            
            /**
             * Drags only track and redraw while paused; paintComponent also draws the rectangle
             * only then.
             */
            public void mouseDragged(MouseEvent event) {
                if (Global.plotstate == 0){
	            	point2 = event.getPoint();
			        Global.x2 = (int)point2.getX();
			        Global.y2 = (int)point2.getY();
	                repaint();
                }
            }

            public void mouseClicked(MouseEvent event) {
            }

            /**
             * Clearing point1 and point2 first stops the rectangle from being drawn on the next
             * paint. The selection itself uses the Global rectangle left by the last paint.
             */
            public void mouseReleased(MouseEvent event) { 
	            point1 = null;
	            point2 = null;
                if (Global.plotstate == 0){
                	
                	//for each point 
                	for (int n=0; n < ptsarray.length; n++) {
                		
                		//ignore the point if it's been marked as removed (negative color)
                    	if (ptcolors[n][0] > -0.5){
                    		
                    		//calculate screen location
	                		Point6D p = ptsarray[n];
	        				// Same screen-position formula as the drawing code, so a point is
	        				// selected where it appears.
	        				int x = Global.xOrig + (int)(p.getX());
	        				int y = Global.yOrig + (int)(p.getY());

	        				//color the point with the selection color and add its index to current selections if 
	        				//its screen location lies within the rectangular selection area
	        				if (x >= Global.x && x <= Global.x + Global.width && 
	        					y >= Global.y && y <= Global.y + Global.height){
	                    		// Selected points take the selection color from the header row,
	                    		// and their zero-based index is appended.
	                    		ptcolors[n][0] = Global.selcolor[0];
	                    		ptcolors[n][1] = Global.selcolor[1];
	                    		ptcolors[n][2] = Global.selcolor[2];
	                    		selected.add(Integer.toString(n));
	        			    }
                    	}
                    }
                    
                    //update graph viewer with new point colors
                    repaint();
                    
                    //write out selections to comma delimited CSV file Global.OUTFILE (overwriting any previous contents)
                    try (CSVWriter writer = new CSVWriter(new FileWriter(Global.OUTFILE), ',' , CSVWriter.NO_QUOTE_CHARACTER)) {
				    	// The output file is rewritten on every release while paused. With no
				    	// selection it holds the two cells No and selections; otherwise it is one
				    	// line with one cell per selected index, such as 3,17.
				    	if (selected.isEmpty()){
				    		String selectedStr = "No#selections";
				    		selectedStrArray = selectedStr.split("#");
				    	}
				    	else{
				    		selectedStrArray = selected.toArray(new String[selected.size()]);
				    	}
				    	writer.writeNext(selectedStrArray);
						writer.close();
                    } catch(Exception e) {
						System.out.println("Exception while writing csv file: " + e);
                    } 
                }
            }
            public void mouseEntered(MouseEvent event) {
            }
 
            public void mouseExited(MouseEvent event) {
            }

			@Override
			public void mouseMoved(MouseEvent event) {
			}
        }
    }
	
    /**
     * Groups non-removed points by exact color so the color pursuit types can compute one centroid
     * per color. Brush numbers follow order of first appearance, so the first listed point's color
     * becomes brush 0.
     */
    private void assignBrushes(){
    	Global.numbrushes = 0;
        for (int b=0; b < brushes.length; b++){
        	// -1 marks an empty brush slot and can never equal a packed color, which is at least 0
        	// for channels in 0..1.
        	brushes[b] = -1.0;
        }
        for (int p=0; p < ptsarray.length; p++){
        	if (ptcolors[p][0] > -0.5){
	           	int existingbrush = 0;
	           	// Each channel is scaled by 255, rounded, and packed as R + 256 G + 65536 B. The
	           	// color (1.0, 0.5, 0.0) gives 255 + 128*256 = 33023.
	           	double colorsum = Math.round(ptcolors[p][0]*255) + Math.round(ptcolors[p][1]*255)*256 + Math.round(ptcolors[p][2]*255)*256*256;
	           	if (Global.numbrushes != 0){
	            	for (int b=0; b < Global.numbrushes; b++){
	        			// A match reuses the existing brush number; a color with no match opens
	        			// the next brush.
	        			if (colorsum == brushes[b]){
	        				brushnums[p] = b;
	        				existingbrush = 1;
	        			}
	            	}
	        		if (existingbrush == 0){
	    	           	brushes[Global.numbrushes] = colorsum;
	    	           	brushnums[p] = Global.numbrushes;
	    	           	Global.numbrushes += 1;
	        		}
	           	}
	           	else{
	           		brushes[Global.numbrushes] = colorsum;
	       	        brushnums[p] = Global.numbrushes;
	       	        Global.numbrushes += 1;
	           	}
            }
            else{
            	brushnums[p] = -2;
            }
        }
        // Marks brushes as valid until the main loop clears the flag when a new color file
        // arrives.
        Global.brushesassigned = 1;
    }

    /**
     * Asks for a file, adding .csv when missing (run1 becomes run1.csv), and writes a header, one
     * row per point with original, input and current values and hex colors, the means and scales,
     * and t. Global.fileflag records whether a file was chosen, and a write failure only shows a
     * marquee message.
     */
    private void saveData(){
    	Global.fileflag = 0;
		JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("CSV file for saving the current data (.csv will be appended if needed)");   
		int userSelection = fileChooser.showSaveDialog(parentFrame); 
		if (userSelection == JFileChooser.APPROVE_OPTION) {
		    File fileToSave = fileChooser.getSelectedFile();
		    if (!fileChooser.getSelectedFile().getAbsolutePath().endsWith(".csv")){
		    	fileToSave = new File(fileChooser.getSelectedFile() + ".csv");
		    }
		    Global.filestr = fileToSave.toString();
		    Global.fileflag = 1;
		}
		if (Global.fileflag == 1){
			try (CSVWriter writer = new CSVWriter(new FileWriter(Global.filestr), ',' , CSVWriter.NO_QUOTE_CHARACTER)) {
				//write out header line to file 
				csvlineelements.clear();
				csvlineelements.add("Row");
				for (int d=0; d < Global.dims; d++){
					csvlineelements.add(varnames[d] + " (original)");
				}
				for (int d=0; d < Global.dims; d++){
					csvlineelements.add(varnames[d] + " (input)");
				}
				csvlineelements.add("RGB Color (input)");
				for (int d=0; d < Global.dims; d++){
					csvlineelements.add(varnames[d] + " (current)");
				}
				csvlineelements.add("RGB Color (current)");
				// The header has 1 + 3*dims + 2 = 3*dims + 3 cells, 21 for six dimensions, which
				// is also the array size passed to toArray for every data row.
				csvStrArray = csvlineelements.toArray(new String[3*Global.dims + 3]);
				writer.writeNext(csvStrArray);
				//write out final data points to file with row number and color
				for (int i=0; i < Global.numlines; i++){
					//write out original and input data values
					csvlineelements.clear();
					// Row numbers are 1-based here, while the selection file uses 0-based indices.
					csvlineelements.add(Integer.toString(i+1));
					csvlineelements.add(Double.toString(origptsarray[i].getX()));
					csvlineelements.add(Double.toString(origptsarray[i].getY()));
					csvlineelements.add(Double.toString(origptsarray[i].getZ()));
					csvlineelements.add(Double.toString(origptsarray[i].getU()));
					csvlineelements.add(Double.toString(origptsarray[i].getV()));
					csvlineelements.add(Double.toString(origptsarray[i].getW()));
					csvlineelements.add(Double.toString(inputptsarray[i].getX()));
					csvlineelements.add(Double.toString(inputptsarray[i].getY()));
					csvlineelements.add(Double.toString(inputptsarray[i].getZ()));
					csvlineelements.add(Double.toString(inputptsarray[i].getU()));
					csvlineelements.add(Double.toString(inputptsarray[i].getV()));
					csvlineelements.add(Double.toString(inputptsarray[i].getW()));
					// Each channel becomes two uppercase hex digits via (int)(c*255) with a zero
					// pad. 0.5 gives 127, written 7F, and 0.05 gives 12, written C and padded to
					// 0C.
					String r = Integer.toHexString((int)(inputptcolors[i][0] * 255)).toUpperCase();
					r = String.format("%2s", r).replace(' ', '0');
					String g = Integer.toHexString((int)(inputptcolors[i][1] * 255)).toUpperCase();
					g = String.format("%2s", g).replace(' ', '0');
					String b = Integer.toHexString((int)(inputptcolors[i][2] * 255)).toUpperCase();
					b = String.format("%2s", b).replace(' ', '0');
					String rgb = r + g + b;
					csvlineelements.add(rgb);
					//write out current data values
					csvlineelements.add(Double.toString(ptsarray[i].getX()));
					csvlineelements.add(Double.toString(ptsarray[i].getY()));
					csvlineelements.add(Double.toString(ptsarray[i].getZ()));
					csvlineelements.add(Double.toString(ptsarray[i].getU()));
					csvlineelements.add(Double.toString(ptsarray[i].getV()));
					csvlineelements.add(Double.toString(ptsarray[i].getW()));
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
				csvlineelements.clear();
				// Converting an empty list into a one-element array yields a row with a single
				// null cell between sections.
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);
				//write out the means and scales for the original input data points (to restore scaling)
				for (int d=0; d < Global.dims; d++){
					// Label and value rows for the means and scales, interleaved per dimension as
					// in the handoff file.
					csvlineelements.add(varnames[d] + " Mean (original)");
					csvlineelements.add(varnames[d] + " Scale (original)");
				}
				csvStrArray = csvlineelements.toArray(new String[2*Global.dims]);
				writer.writeNext(csvStrArray);
				csvlineelements.clear();
				for (int d=0; d < Global.dims; d++){
					csvlineelements.add(Double.toString(means[d]));
					csvlineelements.add(Double.toString(scales[d]));
				}
				csvStrArray = csvlineelements.toArray(new String[2*Global.dims]);
				writer.writeNext(csvStrArray);
				csvlineelements.clear();
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);
				//write out the rotation matrix information
				csvlineelements.add("Rotation Matrix (input values to current values)");
				csvStrArray = csvlineelements.toArray(new String[1]);
				writer.writeNext(csvStrArray);
				for (int r=0; r < Global.dims; r++){
					csvlineelements.clear();
					for (int c=0; c < Global.dims; c++){
						csvlineelements.add(Double.toString(t[r][c]));
					}
					csvStrArray = csvlineelements.toArray(new String[Global.dims]);
					writer.writeNext(csvStrArray);
				}
				
				//close the file
				writer.close();
				
				//announce the file has been written
				Global.marqueetext = "Data has been saved to " + Global.filestr;
		        Global.marqueeinterval = 6000;
		        Global.marqueetime = System.currentTimeMillis();
		        Global.marqueeflag = 1;
			} catch(Exception e) {
				Global.marqueetext = "Data could not be written into " + Global.filestr + " .  There is no write permission or the file may be open " + 
									  "in another application.";
		        Global.marqueeinterval = 15000;
		        Global.marqueetime = System.currentTimeMillis();
		        Global.marqueeflag = 1;
			} 
		}
    }

    /**
     * Reads a file written by saveData and restores only the view. t is taken from the file, and
     * the current points are recomputed from the in-memory input points; the coordinates and
     * colors stored in the file are not read.
     */
    private void restoreData(){
    	Global.fileflag = 0;
		JFrame parentFrame = new JFrame();
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Saved CSV file for restoring state of input data");   
		int userSelection = fileChooser.showOpenDialog(parentFrame); 
		if (userSelection == JFileChooser.APPROVE_OPTION) {
		    File fileToSave = fileChooser.getSelectedFile();
		    Global.filestr = fileToSave.toString();
		    Global.fileflag = 1;
		}
		if (Global.fileflag == 1){
			Global.flag = 0;
			try (CSVReader reader = new CSVReader(new FileReader(Global.filestr))) {
				String[] nextLine = reader.readNext();
				// The header width gives the dimension count: 21 cells give (21 - 3)/3 = 6. A file
				// with a different count leads to the message that names Global.dims.
				int inputdims = (nextLine.length - 3)/3;
				if (inputdims == Global.dims){
					while ((nextLine = reader.readNext()) != null) {
						// Rows are scanned until the label row; the dims rows after it hold the
						// saved matrix.
						if (nextLine[0].contains("Rotation Matrix")){
							//read into newt first, so that a row that fails to parse leaves t as it was
							double[][] newt = new double[Global.dims][Global.dims];
							for (int row=0; row < Global.dims; row++){
					 		    nextLine = reader.readNext();
						    	for (int col=0; col < Global.dims; col++){
						    		newt[row][col] = Double.parseDouble(nextLine[col]);
						    	}
							}
							t = newt;
							for(int i=0; i < Global.numlines; i++) {
								ptsarray[i].setX(inputptsarray[i].getX());
								ptsarray[i].setY(inputptsarray[i].getY());
								ptsarray[i].setZ(inputptsarray[i].getZ());
								ptsarray[i].setU(inputptsarray[i].getU());
								ptsarray[i].setV(inputptsarray[i].getV());
								ptsarray[i].setW(inputptsarray[i].getW());
							}
							// Recomputing from the input points makes the display equal to t times
							// the inputs. Zoom steps applied to ptsarray are not part of t and are
							// not reproduced.
							transformInputs();
					    	Global.flag = 1;
						}
					}
				}
				reader.close();
				// Global.flag is 1 only if a matrix block was found and parsed, which selects the
				// success or failure message.
				if (Global.flag == 1){
					//announce the file has been read
					Global.marqueetext = "The input data has been transformed into the state (other than color brushing) previously saved in " + Global.filestr;
			        Global.marqueeinterval = 6000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
				}
				else{
					//announce data could not be read
					Global.marqueetext = "Data could not be read from " + Global.filestr + " .  Please ensure this was a previously saved file of " + Global.dims + " dimensions.";
			        Global.marqueeinterval = 15000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
					}
			} catch(Exception e) {
					//announce data could not be read
					Global.marqueetext = "Data could not be read from " + Global.filestr + " .  Please ensure this was a previously saved file.";
			        Global.marqueeinterval = 15000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
			} 
		}
    }

    /**
     * Builds each plane's fixed one-step matrix from its current sign, matching the fastrotXX step
     * given to the points. Call it after any sign change so the next Tupdate folds in the right
     * direction.
     */
    private void Updatetransforms(){
		txy = Utilities.gettransformxy(direction[0]);
		txz = Utilities.gettransformxz(direction[1]);
		txu = Utilities.gettransformxu(direction[2]);
		txv = Utilities.gettransformxv(direction[3]);
		txw = Utilities.gettransformxw(direction[4]);
		tyz = Utilities.gettransformyz(direction[5]);
		tyu = Utilities.gettransformyu(direction[6]);
		tyv = Utilities.gettransformyv(direction[7]);
		tyw = Utilities.gettransformyw(direction[8]);
		tzu = Utilities.gettransformzu(direction[9]);
		tzv = Utilities.gettransformzv(direction[10]);
		tzw = Utilities.gettransformzw(direction[11]); 
		tuv = Utilities.gettransformuv(direction[12]);
		tuw = Utilities.gettransformuw(direction[13]);
		tvw = Utilities.gettransformvw(direction[14]);
    }
    
    /**
     * Premultiplies t by the fifteen plane matrices in XY, XZ, ..., VW order, the same order in
     * which the points are rotated. Rotations in different planes generally do not commute, so
     * this order is what keeps t following the points. Afterwards the projection components used
     * for drawing are refreshed.
     */
    private void Tupdate(){
        t = Matrix.multiply(txy,t);
        t = Matrix.multiply(txz,t);
        t = Matrix.multiply(txu,t);
        t = Matrix.multiply(txv,t);
        t = Matrix.multiply(txw,t);
        t = Matrix.multiply(tyz,t);
        t = Matrix.multiply(tyu,t);
        t = Matrix.multiply(tyv,t);
        t = Matrix.multiply(tyw,t);
        t = Matrix.multiply(tzu,t);
        t = Matrix.multiply(tzv,t);
        t = Matrix.multiply(tzw,t);
        t = Matrix.multiply(tuv,t);
        t = Matrix.multiply(tuw,t);
        t = Matrix.multiply(tvw,t);

        //extract 2D transform components
        Utilities.extractelements(t);
     }
    
    /**
     * Sets each current point to t times its input point, with row r of t giving coordinate r.
     * With t equal to the identity, every point returns to its input position. Existing Point6D
     * objects are updated in place.
     */
    private void transformInputs(){
    	for(int i=0; i < Global.numlines; i++) {
    	    double newx = inputptsarray[i].getX() * t[0][0] + inputptsarray[i].getY() * t[0][1] + inputptsarray[i].getZ() * t[0][2] +
    	    			  inputptsarray[i].getU() * t[0][3] + inputptsarray[i].getV() * t[0][4] + inputptsarray[i].getW() * t[0][5];
    	    double newy = inputptsarray[i].getX() * t[1][0] + inputptsarray[i].getY() * t[1][1] + inputptsarray[i].getZ() * t[1][2] +
    	    			  inputptsarray[i].getU() * t[1][3] + inputptsarray[i].getV() * t[1][4] + inputptsarray[i].getW() * t[1][5];
    	    double newz = inputptsarray[i].getX() * t[2][0] + inputptsarray[i].getY() * t[2][1] + inputptsarray[i].getZ() * t[2][2] +
    	    			  inputptsarray[i].getU() * t[2][3] + inputptsarray[i].getV() * t[2][4] + inputptsarray[i].getW() * t[2][5];
    	    double newu = inputptsarray[i].getX() * t[3][0] + inputptsarray[i].getY() * t[3][1] + inputptsarray[i].getZ() * t[3][2] +
    	    			  inputptsarray[i].getU() * t[3][3] + inputptsarray[i].getV() * t[3][4] + inputptsarray[i].getW() * t[3][5];
    	    double newv = inputptsarray[i].getX() * t[4][0] + inputptsarray[i].getY() * t[4][1] + inputptsarray[i].getZ() * t[4][2] +
    	    			  inputptsarray[i].getU() * t[4][3] + inputptsarray[i].getV() * t[4][4] + inputptsarray[i].getW() * t[4][5];
    	    double neww = inputptsarray[i].getX() * t[5][0] + inputptsarray[i].getY() * t[5][1] + inputptsarray[i].getZ() * t[5][2] +
    	    			  inputptsarray[i].getU() * t[5][3] + inputptsarray[i].getV() * t[5][4] + inputptsarray[i].getW() * t[5][5];
    	    ptsarray[i].setX(newx);
    	    ptsarray[i].setY(newy);
    	    ptsarray[i].setZ(newz);
    	    ptsarray[i].setU(newu);
    	    ptsarray[i].setV(newv);
    	    ptsarray[i].setW(neww);
    	}

        //extract 2D transform components
 		Utilities.extractelements(t);
    }

    /**
     * Binds keys on the panel's default input map, which fires while the panel has keyboard focus.
     * The actions change shared Global and static fields or call the save, restore, transform and
     * brush methods; the main loop picks up the flags on its next pass.
     */
    private void Eventbindings(Draw6D draw){
    	//pause or restart viewer when hotkey "P" is hit (toggle)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("P"), "pauseplay");
        draw.getActionMap().put("pauseplay", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// P toggles between running (plotstate 1) and paused (0). An empty text with an
        		// interval of 1 clears the marquee on the next paint.
        		if (Global.plotstate == 1){
        			Global.plotstate = 0;
        	    	Global.marqueetext = "Paused.";
        	        Global.marqueeinterval = 1000000000;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        		else {
        			Global.plotstate = 1;
        	    	Global.marqueetext = "";
        	        Global.marqueeinterval = 1;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        	}
        });
    	
    	//decrease "delay" window variable when "up" arrow hotkey is hit (speed up)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("UP"), "faster");
        draw.getActionMap().put("faster", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// A lower delay means shorter sleeps between flight steps; this key never takes it
        		// below 0.
        		Global.delay = Math.max(Global.delay - 2, 0);
        	}
        });
    	
    	//increase "delay" window variable when "down" arrow hotkey is hit (slow down)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("DOWN"), "slower");
        draw.getActionMap().put("slower", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// No upper limit here; each press adds 2 ms.
        		Global.delay = Global.delay + 2;
        	}
        });

    	//increase point size when "B" hotkey is hit (bigger)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("B"), "bigger");
        draw.getActionMap().put("bigger", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		Global.psize = Global.psize + 1;		
        	}
        });
    	
    	//decrease point size when "L" hotkey is hit (littler, not to go below 2) 
    	draw.getInputMap().put(KeyStroke.getKeyStroke("L"), "littler");
        draw.getActionMap().put("littler", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		Global.psize = Math.max(Global.psize - 1, 2);		
        	}
        });
    	
    	//switch between hollow and solid points when "O" is hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("O"), "hollow");
        draw.getActionMap().put("hollow", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.hollowp == 0){
        			Global.hollowp = 1;
        		}
        		else {
        			Global.hollowp = 0;
        		}
        	}
        });
    	
    	//increase the rotation angle step when "C" is hit (coarser) 
    	draw.getInputMap().put(KeyStroke.getKeyStroke("C"), "coarser");
        draw.getActionMap().put("coarser", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// delta is the angle step. Utilities.Trigconstupdate is called after each change,
        		// and gradual guided transitions also slice angles by delta.
        		Global.delta = Global.delta + 0.1;
        		Utilities.Trigconstupdate();
        	}
        });
    	
    	//decrease the rotation angle step when "F" is hit (finer)
    	//(furthest to go down to is 0.1 delta) 
    	draw.getInputMap().put(KeyStroke.getKeyStroke("F"), "finer");
        draw.getActionMap().put("finer", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// The floor of 0.1 keeps delta positive, which matters because the gradual
        		// transition divides by it.
        		Global.delta = Math.max(Global.delta - 0.1, 0.1);
        		Utilities.Trigconstupdate();
        	}
        });

    	//increase time steps between changes in rotation direction when "I" is hit (increase)
    	//if guided pursuit is on, increase the maximum change in angle for a transformation step instead 
    	draw.getInputMap().put(KeyStroke.getKeyStroke("I"), "increasemax");
        draw.getActionMap().put("increasemax", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// In guided mode the maximum trial angle moves within one guidestep and
        		// guidedmaxanglemax, and the guide resets. Otherwise maxnumdeltas, the longest
        		// random run length, moves by 25 up to maxnumdeltaslimit.
        		if (Global.guidedflag == 1){
        			Global.guidedmaxangle = Math.min(Global.guidedmaxangle + Global.guidestep, Global.guidedmaxanglemax);
        			Global.resetguide = 1;
        		}
        		else{
        			Global.maxnumdeltas = Math.min(Global.maxnumdeltas + 25, Global.maxnumdeltaslimit);
        		}
        	}
        });
    	
    	//decrease time steps between changes in rotation direction when "D" is hit (decrease)
    	//if guided pursuit is on, decrease the maximum change in angle for a transformation step instead 
    	draw.getInputMap().put(KeyStroke.getKeyStroke("D"), "decreasemax");
        draw.getActionMap().put("decreasemax", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.guidedflag == 1){
        			// The lower bounds are one guidestep for the angle and 25 for the run length.
        			Global.guidedmaxangle = Math.max(Global.guidedmaxangle - Global.guidestep, Global.guidestep);
        			Global.resetguide = 1;
        		}
        		else{
        			Global.maxnumdeltas = Math.max(Global.maxnumdeltas - 25, 25);
        		}
        	}
        });
    	
    	//apply to all displayed points a randomly selected rotation in all of the principle planes when "W" is hit (warp)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("W"), "warp");
        draw.getActionMap().put("warp", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Only sets the flag. The warp itself runs at the top of the next loop pass, even
        		// while paused.
        		Global.warpstate = 1;	
        	}
        });
    	
    	//set forward play direction for the data transformation space flights when "Right" arrow is hit (toggle)
    	draw.getInputMap().put(KeyStroke.getKeyStroke("RIGHT"), "forward");
        draw.getActionMap().put("forward", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// pdir is the direction before this press. From a pause the flight starts; Right
        		// while already playing forward pauses; Right while playing backward switches
        		// direction and keeps playing. Switching to forward divides the delay by 4 in
        		// integer math (15 becomes 3), and Left multiplies by 4 (3 becomes 12).
        		int pdir = Global.playdir;
        		if (pdir != 1){
        			Global.playdir = 1;
        			Global.delay = Global.delay / 4;
        		}
        		if (Global.plotstate == 0){
        			Global.plotstate = 1;
        	    	Global.marqueetext = "";
        	        Global.marqueeinterval = 1;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        		else if (pdir == 1){
        			Global.plotstate = 0;
        	    	Global.marqueetext = "Paused.";
        	        Global.marqueeinterval = 1000000000;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        	}
        });
    	
    	//set backward play direction for the data transformation space flights when "Left" arrow is hit (toggle)
        draw.getInputMap().put(KeyStroke.getKeyStroke("LEFT"), "rewind");
        draw.getActionMap().put("rewind", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Mirror of the Right key for backward play. The sign flip that reverses the
        		// planes happens in the main loop once it sees playdir differ from prevplaydir.
        		int pdir = Global.playdir;
        		if (pdir != 0){
        			Global.playdir = 0;
        			Global.delay = Global.delay * 4;
        		}
        		if (Global.plotstate == 0){
        			Global.plotstate = 1;
        	    	Global.marqueetext = "";
        	        Global.marqueeinterval = 1;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        		else if (pdir == 0){
        			Global.plotstate = 0;
        	    	Global.marqueetext = "Paused.";
        	        Global.marqueeinterval = 1000000000;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        	}
        });
       	
    	//request the current input data and flight state to be written to a selected file when "S" is hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("S"), "save");
        draw.getActionMap().put("save", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Saving is allowed only while paused, when the flight branch does not step the
        		// points.
        		if (Global.plotstate == 0){
        			saveData();
        		}
        		else{
        			Global.marqueetext = "Save is only available when paused.";
        	        Global.marqueeinterval = 4000;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        	}
        });
       	
    	//request the current version input data and flight state to be restored from a selected file when "R" is hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("R"), "restore");
        draw.getActionMap().put("restore", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
        			restoreData();
        		}
        		else{
        			Global.marqueetext = "Restore is only available when paused.";
        	        Global.marqueeinterval = 4000;
        	        Global.marqueetime = System.currentTimeMillis();
        	        Global.marqueeflag = 1;
        		}
        	}
        });
    	       	
    	//display variable names in toggled text info option when "V" is hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("V"), "variables");
        draw.getActionMap().put("variables", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// V shows the variable list with a long interval and marks it, so expiring
        		// messages fall back to it. Pressing V again lets the next paint hide it.
        		if (Global.varsinmarquee == 0){
        	    	Global.marqueetext = "Variables: " + varnamestr;
			        Global.marqueeinterval = 1000000000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
			        Global.varsinmarquee = 1;
        		}
        		else{
        	    	Global.marqueeinterval = 1;
        	    	Global.varsinmarquee = 0;
        		}
        	}
        });
       	
    	//activate or deactivate guided pursuit by way of "G" hotkey
        draw.getInputMap().put(KeyStroke.getKeyStroke("G"), "guided");
        draw.getActionMap().put("guided", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Turning guided mode on clears the index history and the cycle count. Turning it
        		// off sets resetguide and an interval of 1, so the pursuit message disappears.
        		if (Global.guidedflag == 0){
        			Global.ppindex = 0.0;
        			Global.prevppindex = 0.0;
					Global.guidedcycle = 0;
        			Global.guidedflag = 1;
        	    	Global.marqueetext = "Guided mode is ON.";
			        Global.marqueeinterval = 1000000000;
			        Global.marqueetime = System.currentTimeMillis();
			        Global.marqueeflag = 1;
			        Global.resetguide = 0;
        		}
        		else{
        			Global.guidedflag = 0;
        	    	Global.marqueeinterval = 1;
        	    	Global.resetguide = 1;
        		}
        	}
        });
    	
    	//switch between instant transitions and gradual transitions to each new maximum angle deformation found using the guide pursuit 
        //mode
        draw.getInputMap().put(KeyStroke.getKeyStroke("T"), "transitions");
        draw.getActionMap().put("transitions", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.fasttransitions == 0){
        			Global.fasttransitions = 1;
        		}
        		else {
        			Global.fasttransitions = 0;
        		}
        	}
        });
    	
    	//setting guided pursuit type to central space when "1" key hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("1"), "centralhole");
        draw.getActionMap().put("centralhole", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
    			// Keys 1 to 4 choose the pursuit index and clear the history, so a new type does
    			// not compete against the old type's best score.
    			Global.ppindex = 0.0;
    			Global.prevppindex = 0.0;
				Global.guidedcycle = 0;
				Global.guidetype = 1;
            	Global.guidetypestr = "the central space";
				Global.resetguide = 1;
        	}
        });
    	
    	//setting guided pursuit type to central mass when "2" key hit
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
    	
    	//setting guided pursuit type to separation between colors when "3" key hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("3"), "separatecolors");
        draw.getActionMap().put("separatecolors", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
    			Global.ppindex = 0.0;
    			Global.prevppindex = 0.0;
				Global.guidedcycle = 0;
				Global.guidetype = 3;
            	Global.guidetypestr = "the separation between colors";
				Global.resetguide = 1;
				// Brushes are built only when missing; the main loop clears brushesassigned when a
				// new color file arrives.
				if (Global.brushesassigned == 0){assignBrushes();}
        	}
        });
        	
    	//setting guided pursuit type to color isolation when "4" key hit
    	draw.getInputMap().put(KeyStroke.getKeyStroke("4"), "isolatecolor");
        draw.getActionMap().put("isolatecolor", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
    			Global.ppindex = 0.0;
    			Global.prevppindex = 0.0;
				Global.guidedcycle = 0;
				Global.guidetype = 4;
            	Global.guidetypestr = "a color isolation";
				Global.resetguide = 1;
				if (Global.brushesassigned == 0){assignBrushes();}
        	}
        });
    	
    	//toggle display of help text
    	draw.getInputMap().put(KeyStroke.getKeyStroke("H"), "help");
        draw.getActionMap().put("help", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.helpflag == 0){
        			Global.helpflag = 1;
        		}
        		else{
        			Global.helpflag = 0;
        		}
        	}
        });
        
    	//ctrl+shift+space for transformation testing
        draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "transformtest");
        draw.getActionMap().put("transformtest", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Only while paused: recomputes the current points from t and the inputs, then
        		// places point 0 at x = -435, y = 0 relative to the plotting origin.
        		if (Global.plotstate == 0){
    				transformInputs();
    				ptsarray[0].setX(-435);
    				ptsarray[0].setY(0);
        		}
        	}
        });
                
        //zoom in 
        draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_DOWN_MASK), "zoomin1");
        draw.getActionMap().put("zoomin1", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
        			// Scales all six coordinates of every current point by 1.05; 20 presses give
        			// about 2.65 times. t and the input points are not changed. The index history
        			// is cleared because the pursuit scores depend on point scale.
        			for (int i=0; i < ptsarray.length; i++) {
        				ptsarray[i].setX(1.05 * ptsarray[i].getX());
        				ptsarray[i].setY(1.05 * ptsarray[i].getY());
        				ptsarray[i].setZ(1.05 * ptsarray[i].getZ());
        				ptsarray[i].setU(1.05 * ptsarray[i].getU());
        				ptsarray[i].setV(1.05 * ptsarray[i].getV());
        				ptsarray[i].setW(1.05 * ptsarray[i].getW());
        			}
        	    	Global.ppindex = 0.0;
        	    	Global.prevppindex = 0.0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;
        		}
        	}
        });
        
        //zoom in 
        draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, 0), "zoomin2");
        // The plain = key zooms in the same way as Shift with =.
        draw.getActionMap().put("zoomin2", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
        			for (int i=0; i < ptsarray.length; i++) {
        				ptsarray[i].setX(1.05 * ptsarray[i].getX());
        				ptsarray[i].setY(1.05 * ptsarray[i].getY());
        				ptsarray[i].setZ(1.05 * ptsarray[i].getZ());
        				ptsarray[i].setU(1.05 * ptsarray[i].getU());
        				ptsarray[i].setV(1.05 * ptsarray[i].getV());
        				ptsarray[i].setW(1.05 * ptsarray[i].getW());
        			}
        	    	Global.ppindex = 0.0;
        	    	Global.prevppindex = 0.0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;
        		}
        	}
        });
        
        //zoom out 
        draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, 0), "zoomout");
        draw.getActionMap().put("zoomout", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
        			// Dividing by 1.05 undoes one zoom-in step, up to rounding.
        			for (int i=0; i < ptsarray.length; i++) {
        				ptsarray[i].setX(ptsarray[i].getX() / 1.05);
        				ptsarray[i].setY(ptsarray[i].getY() / 1.05);
        				ptsarray[i].setZ(ptsarray[i].getZ() / 1.05);
        				ptsarray[i].setU(ptsarray[i].getU() / 1.05);
        				ptsarray[i].setV(ptsarray[i].getV() / 1.05);
        				ptsarray[i].setW(ptsarray[i].getW() / 1.05);
        			}
        	    	Global.ppindex = 0.0;
        	    	Global.prevppindex = 0.0;
					Global.guidedcycle = 0;
					Global.resetguide = 1;
        		}
        	}
        });

        //rotate counter-clockwise
        draw.getInputMap().put(KeyStroke.getKeyStroke("J"), "rotccw");
        draw.getActionMap().put("rotccw", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
					// J and K only request a one-step display rotation. The paused branch of the
					// main loop performs it, using rotdispdir 0 for J and 1 for K.
					Global.rotdisp = 1;
					Global.rotdispdir = 0;
        		}
        	}
        });

        //rotate clockwise
        draw.getInputMap().put(KeyStroke.getKeyStroke("K"), "rotcw");
        draw.getActionMap().put("rotcw", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		if (Global.plotstate == 0){
					Global.rotdisp = 1;
					Global.rotdispdir = 1;
        		}
        	}
        });
        
        //hotkeys for experimenting with plotting origin point adjustments
        draw.getInputMap().put(KeyStroke.getKeyStroke("Z"), "decreaseoriginx");
        draw.getActionMap().put("decreaseoriginx", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
        		// Z and X move the plotting origin 10 pixels left or right, and U and Y move it up
        		// or down. Drawing and mouse selection both use Global.xOrig and Global.yOrig, so
        		// they stay consistent.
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
