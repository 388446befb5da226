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
 * Graph3D frame
 * 
 * Implements graphics.  Also implements user interaction via mouse and hotkeys.
 */
public class Graph3D extends JFrame
{
	private static final long serialVersionUID = -514363092944040524L;
	
	// Transformation matrices
	public static double[][] tx = new double[Global.dims][Global.dims];
	public static double[][] ty = new double[Global.dims][Global.dims];
	public static double[][] tz = new double[Global.dims][Global.dims];
	private Transform3D matOps;
	
	// current rotation matrix (starts as identity)
	public static double[][] t = {{1.0,0.0,0.0},{0.0,1.0,0.0},{0.0,0.0,1.0}};	
	
	// current points
	public static Point3D[] ptsarray = new Point3D[Global.numlines];
	
	// original points
	public static Point3D[] origptsarray = new Point3D[Global.numlines];
	
	// input points
	public static Point3D[] inputptsarray = new Point3D[Global.numlines];
	
	// temporary points
	public static Point3D[] tmpptsarray = new Point3D[Global.numlines];
	public static Point3D tmppt;
	
	// guide set test points
	public static Point3D[] guidetestpt = new Point3D[Global.numlines];
	
	// Rotation direction
	public static int numrot = Global.dims*(Global.dims-1)/2; 
	public static int index = 0;
	/**
	 * One entry per rotation plane, each +1 or -1. numrot = dims*(dims-1)/2, so 3 dims give 3
	 * planes, but the rotation code only reads entries 0 to 2, one per axis.
	 */
	public static int[] direction = new int[numrot];
	public static int[] rotdirection = new int[numrot];
	public static int[] bestrotdirection = new int[numrot];

	// Means and scales
	public static double [] means = new double[Global.dims];
	public static double [] scales = new double[Global.dims];

	// current point colors
	public static float[][] ptcolors = new float[Global.numlines][3];
	
	// brushes
	public static int[] brushnums = new int[Global.numlines];
	/**
	 * Brushes are the distinct point colors found by assignBrushes. There are at most 100 slots,
	 * so the data may hold no more than 100 distinct non-missing colors.
	 */
	public static double[] brushes = new double[100];
	/**
	 * Per-brush point count, used as the divisor for that brush's centroid.
	 */
	public static double[] numbrushes = new double[100];
	/**
	 * Per-brush centroid in projected screen coordinates: [b][0] is x and [b][1] is y.
	 */
	public static double[][] centroids = new double[100][2];

	// input colors
	public static float[][] inputptcolors = new float[Global.numlines][3];

	/**
	 * Scratch row reused by saveData; it is cleared before every row is built.
	 */
	public static List<String> csvlineelements = new ArrayList<String>();
	
	public static String[] csvStrArray;
	public static String[] varnames = new String[Global.dims];
	public static String varnamestr = " ";
    public static String[] nextLine; 


	/* ------------ Initialization: Read in data, set up panel and window, trigger event loop --------------- */
	public Graph3D() 
	{
        // The constructor never returns: after loading the data and building the window it runs
        // the tour loop below until the process exits. Key and mouse handlers run on the Swing
        // event thread and only set Global flags, which this loop polls each pass.
        super("Points");

        List<String> selected = new ArrayList<String>();
        // deltacount[k][d] is the length of the k-th run of steps in rotation plane d before its
        // direction flips. A 0 means the length has not been chosen yet. Row 0 is never filled, so
        // the first forward frame flips at once and moves to row 1. Runs past the last of the
        // Global.maxstoreddeltas rows all take that row, each drawn anew.
        int [][] deltacount = new int[Global.maxstoreddeltas][numrot];
        // deltacountnow holds the steps taken in the current run of each plane, and deltaindex
        // holds which stored run each plane is on.
        int [] deltacountnow = new int[numrot];
        int [] deltaindex = new int[numrot];
        int [] warpdelta = new int[numrot];
        double [] rotangle = new double[numrot];
        double [] bestrotangle = new double[numrot];
        double [] bestdelta = new double[numrot];
        double ptnorm = 0.0;
        double distance = 0.0;


		// set the inter-frame time delay initially
		Global.delay = 15;
		
		// read some data
	    // The header row holds dims, numlines, the selection color as three floats, then dims
	    // variable names. On any failure the message is printed and Global keeps its previous
	    // values.
	    try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE)))
	    {
	       nextLine = reader.readNext();
	       // dims and numlines are overwritten here, but the static arrays above were already
	       // sized from the Global values at class load. The file must not exceed those sizes.
	       Global.dims = Integer.parseInt(nextLine[0]);
	       Global.numlines = Integer.parseInt(nextLine[1]);
	       Global.selcolor[0] = Float.parseFloat(nextLine[2]);
	       Global.selcolor[1] = Float.parseFloat(nextLine[3]);
	       Global.selcolor[2] = Float.parseFloat(nextLine[4]);
	       for (int d=0; d<Global.dims; d++)
	       {
	    	   varnames[d]=nextLine[5+d];
	    	   varnamestr = varnamestr+"  "+(d+1)+"="+varnames[d];
	       }
	       reader.close();
	 
	     } catch (Exception e) 
	     {
	    	 System.out.println ("Exception while reading csv file: " + e);
	     } 
	    
		//  read the variables into arrays of points
	    // The file is reopened so the header is skipped. Next come numlines rows of input
	    // points (x,y,z in columns 0-2, r,g,b in columns dims to dims+2), then numlines rows of
	    // original points, then one row of mean/scale pairs.
	    try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE)))
	    {
	       String[] nextLine = reader.readNext();   // first line contains number of dims and lines
	       index=0;
	       // read the input elements, points, and colors for each point
	       while (index<Global.numlines)
	       {
	    	   nextLine = reader.readNext();
	    	   double n1=(Double.parseDouble(nextLine[0]));
	    	   double n2=(Double.parseDouble(nextLine[1]));
	    	   double n3=(Double.parseDouble(nextLine[2]));
	    	   
	    	   // Three separate Point3D objects are made, so later in-place setX/setY/setZ on
	    	   // ptsarray leaves inputptsarray and tmpptsarray unchanged.
	    	   inputptsarray[index]=new Point3D(n1,n2,n3);
	    	   ptsarray[index]=new Point3D(n1,n2,n3);
	    	   tmpptsarray[index]=new Point3D(n1,n2,n3);
	    	   
	    	   // get the point color
	    	   ptcolors[index][0]=Float.parseFloat(nextLine[Global.dims]);
	    	   ptcolors[index][1]=Float.parseFloat(nextLine[Global.dims+1]);
	    	   ptcolors[index][2]=Float.parseFloat(nextLine[Global.dims+2]);
	    	   
	    	   // save initial input colors
	    	   inputptcolors[index][0]=Float.parseFloat(nextLine[Global.dims]);
	    	   inputptcolors[index][1]=Float.parseFloat(nextLine[Global.dims+1]);
	    	   inputptcolors[index][2]=Float.parseFloat(nextLine[Global.dims+2]);
	    	   
	           index++;
	       }
	       // read the original input elements
	       for (int index=0; index<Global.numlines; index++)
	       {
	    	   nextLine = reader.readNext();
	    	   double n1=(Double.parseDouble(nextLine[0]));
	    	   double n2=(Double.parseDouble(nextLine[1]));
	    	   double n3=(Double.parseDouble(nextLine[2]));
	    	   origptsarray[index]=new Point3D(n1,n2,n3);
	       }
	       // read the means and scales
	       nextLine=reader.readNext();
	       // Means and scales are interleaved. For dims=3 the row is m1,s1,m2,s2,m3,s3, so d steps
	       // by 2 and d/2 is the variable index.
	       for (int d=0; d<2*Global.dims; d+=2)
	       {
	    	   means[d/2]=Double.parseDouble(nextLine[d]);
	    	   scales[d/2]=Double.parseDouble(nextLine[d+1]);
	       }
	       reader.close();
	     } 
	    catch (Exception e) 
	    {
	    	 System.out.println ("Exception while reading INFILE: " + e);
	    	 return;
	    }
	    
	    //  delete the variables file after it is used 
	    try
	    {
		    // The file is deleted once read, so when it appears again the paused loop below takes
		    // that as a new color update.
		    File file = new File(Global.INFILE);
		    file.delete();
	    }
	    catch (Exception e)
	    {
		    System.out.println("Exception while deleting INFILE: " + e);
	    }
	    
		// set up the window and the drawing panels
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Two Draw3D panels are built over the same static point and color arrays. Only the second
        // one (draw) gets the key bindings and is rotated by the loop, but setPoint on it changes
        // the array both panels draw.
        getContentPane().add(new Draw3D(ptsarray, ptcolors, selected));
        
        Draw3D draw = new Draw3D(ptsarray, ptcolors, selected);
        
        // rotation matrix operations
		matOps =  new Transform3D ();

		// set the window size from the screen size
	    Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
	    double width=screenSize.getWidth();
	    double height=screenSize.getHeight();
	    
	    // The window is 30 px smaller than the screen in each direction. Positions in
	    // paintComponent (marquee at y=850, orientation dial at 975,750, help at x=887) are fixed
	    // pixels and do not follow the window size.
	    setSize((int)(width)-30, (int)(height)-30);
        setLocation(15,2);
	    validate();
        
	    setVisible(true);
	    // Nothing in the loop sets this, so the loop ends only when EXIT_ON_CLOSE terminates the
	    // JVM.
	    boolean exit = false;
	    getContentPane().add(draw);
	    setTitle("Grand Tour");
	    
	    // Set up the hotkey actions
	    Eventbindings(draw);
        
        // Initialize marquee message
	    Global.marqueetext = "Press H for help on mouse and hotkey operations.";
	    Global.marqueeinterval = 10000;
	    Global.marqueetime = System.currentTimeMillis();
	    Global.marqueeflag = 1;

    	// watch for a new input file
	    File f = new File(Global.INFILE);

	    // Make the first rotation plane direction positive
        direction[0] = 1;
        
        // Make rotations in the other planes alternate
        for (int d=1; d<numrot; d++) direction[d] = -1*direction[d-1];
        
        // And set up these angles...
	    Updatetransforms();
	    
	    
	    /*----------------------Start Event Loop------------------------------------*/
	    
	    while (!exit)
	    {
	    	// The W key sets warpstate. It is cleared first, so a W pressed during the big
	    	// rotation still gives one more warp on a later pass.
	    	if (Global.warpstate == 1)
	    	{
	    		// Do a big rotation when warp is selected
	    		Global.warpstate = 0;
	          	
	    		// calculate random rotation nbrs
	    		for (int d=0; d<numrot; d++) warpdelta[d] = (int)(Math.random()*360.0 + 1);
	    		
	    		// Rotate the points by the calculated rotation nbrs
	    		for (int n=0; n<ptsarray.length; n++)
	        	{
	        		// (int)(random*360+1) gives whole angles from 1 to 360 per plane. Each point
	        		// is rotated about X, then Y, then Z, the same order Tupdate uses, so t keeps
	        		// matching the points.
	        		draw.setPoint(n, matOps.rotateX(draw.get(n),direction[0]*warpdelta[0]));
	        		draw.setPoint(n, matOps.rotateY(draw.get(n),direction[1]*warpdelta[1]));
	        		draw.setPoint(n, matOps.rotateZ(draw.get(n),direction[2]*warpdelta[2]));
	        	}
	          	
	            // calculate new rotation matrices and update rotation matrix
	            tx = matOps.gettx(direction[0]*warpdelta[0]);
	          	ty = matOps.getty(direction[1]*warpdelta[1]);
	          	tz = matOps.gettz(direction[2]*warpdelta[2]);
	          	// Tupdate left-multiplies, so the warp is composed after all earlier rotations in
	          	// t.
	          	Tupdate();
	          	
	          	// reset the guided pursuit flags
	          	Global.ppindex = 0.0;
	          	// With both indexes at 0, any positive index found by the next guided cycle counts
	          	// as a new best. resetguide=1 makes the next guided pass skip sampling, because
	          	// the view has just jumped.
	          	Global.prevppindex = 0.0;
	          	Global.guidedcycle = 0L;
	          	Global.resetguide = 1;
	    	}
	    	
	    	
	    	// plotstate 0 is paused or stopped. Only in this state are color file updates and
	    	// single J/K rotations handled.
	    	if (Global.plotstate==0)
	    	{
	    		// Paused or stopped state
	    		
	        	if(f.exists())
	        	// A new input file has appeared: read the updated point colors from it
	        	{
	        		// wait briefly so the file is completely written
	        		try {Thread.sleep(50);} catch(InterruptedException ex) {}

	        		// read the header line and set dims and numlines, etc.
	        	    // The header is read again because a new file may change dims and numlines.
	        	    // Only colors are taken from the new file; point coordinates stay as they
	        	    // are.
	        	    try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE)))
	        	    {
	        	       String[] nextLine = reader.readNext();
	        	       Global.dims = Integer.parseInt(nextLine[0]);
	        	       Global.numlines = Integer.parseInt(nextLine[1]);
	        	       Global.selcolor[0] = Float.parseFloat(nextLine[2]);
	        	       Global.selcolor[1] = Float.parseFloat(nextLine[3]);
	        	       Global.selcolor[2] = Float.parseFloat(nextLine[4]);
	        	       reader.close();
	        	     } catch (Exception e) {
	        	    	 System.out.println ("Exception while reading csv file: " + e);
	        	     } 
	        	    
					//  read the point colors
	        	    try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE)))
	        	    {
	        	       String[] nextLine = reader.readNext();   // skip first line
	        	       
	        	       for (int index=0; index<Global.numlines; index++)
	        	       {
	        	    	   nextLine = reader.readNext();
	        	    	   
	        	    	   // get point colors
	        	    	   ptcolors[index][0]=Float.parseFloat(nextLine[Global.dims]);
	        	    	   ptcolors[index][1]=Float.parseFloat(nextLine[Global.dims+1]);
	        	    	   ptcolors[index][2]=Float.parseFloat(nextLine[Global.dims+2]);
	        	       }
	        	       reader.close();
	        	     } 
	        	    catch (Exception e) 
	        	    {
	        	    	System.out.println ("Exception while reading INFILE: " + e);
	        	    }

	        	    // Delete the input file after it has been read
	        		try
	        		{
	    			    File file = new File(Global.INFILE);
	    			    file.delete();
	        		}
	        	    catch (Exception e) 
	        	    {
	        	    	System.out.println ("Exception while deleting INFILE: " + e);
	        	    }
	        	    
	        	    // Set to repaint so we can see the new colors
	        	    repaint();
	        	    
	        	    // colors may have changed, so brushes will be reassigned, at once if a color
	        	    // guided pursuit type is in use
	        	    Global.brushesassigned = 0;
	        	    if (Global.guidetype==3 || Global.guidetype==4) assignBrushes();
	           	}
	        	else
	        	{
	        	    if (Global.rotdisp==1)
	        	    {
	                	// single display rotation step requested - reset the request
	        	    	Global.rotdisp = 0;
		        		
		        		// rotate the points... 
		        		for (int n=0; n<ptsarray.length; n++)
		            	{
		            		// rotdispdir is 0 for J (counterclockwise) and 1 for K (clockwise),
		            		// unlike the +1/-1 signs kept in direction[].
		            		draw.setPoint(n, matOps.fastrotZ(draw.get(n), Global.rotdispdir));
		            	}
		        		
		                // calculate new rotation matrix for rotation around z axis and update main rotation matrix
		              	tz = matOps.gettransformz(Global.rotdispdir);
		              	// Only the z step is composed into t here, because only the z rotation was
		              	// applied to the points.
		              	t = Matrix.multiply(tz,t);

		                // extractelements refreshes Global.elements, which paintComponent reads to
		                // draw the orientation dial.
		                matOps.extractelements(t);

	        	    }
	        	}
	        	
	        	// pause briefly
	        	try {Thread.sleep(10);} catch(InterruptedException ex) {}
	    	}
	     	else
	     	{
	     		// guidedflag 0 is the free tour with random run lengths; otherwise the guided
	     		// pursuit branch runs.
	     		if (Global.guidedflag == 0)
	     		{
		        	//Not in paused or stopped state
		        	
		        	// If the play direction changed, run in the opposite direction
		        	if (Global.playdir==1)
		        	{
		        		// forward playback
		        		if (Global.prevplaydir != 1)
		        		{
			            	//Not same direction as before so run in opposite direction

			            	for (int d=0; d<numrot; d++) direction[d] = -1*direction[d];
			           	 	// Flipping every plane's sign when the play direction changes makes
			           	 	// the tour retrace its path. prevplaydir records the direction already
			           	 	// applied, so the flip happens once per change.
			           	 	Global.prevplaydir = 1;
		            		
			            	//...and calculate its rotation angles
			            	Updatetransforms();
		        		}
		        	}
		    	    else
		    	    {
		    	    	// reverse playback
		    	    	if (Global.prevplaydir != 0)
		    	    	{
			            	//Not same direction as before so run in opposite direction

			            	for (int d=0; d<numrot; d++) direction[d] = -1*direction[d];
			           	 	Global.prevplaydir = 0;
		            		
			            	//...and calculate its rotation angles
			            	Updatetransforms();
		    	    	}
		    	    }
		        	
		        	
		        	if (Global.plotstate == 1)
		        	{
			        	// We aren't paused or stopped, see if we should exchange direction
			    	    if (Global.playdir==1)
			    	    {
			    	    	// Run forward in time
			    	    	for (int d=0; d<numrot; d++)
				    	    {
			    	    		// when the stored count of steps is reached, move to the next stored count and switch direction
			    	    		if (deltacountnow[d]==deltacount[deltaindex[d]][d])
				    	    	{
			    	    			// the last stored row is drawn anew for each run past it
			    	    			if (deltaindex[d]<Global.maxstoreddeltas-1) deltaindex[d]++; else deltacount[deltaindex[d]][d]=0;
			    	    			// make sure we have a new value for the deltacount number
			    	    			if (deltacount[deltaindex[d]][d]==0) deltacount[deltaindex[d]][d]=(int)(Global.maxnumdeltas*Math.random()+1);
			    	    			deltacountnow[d] = 1;  // reset the counter since we are at the new index
				    	    		
			    	    			// change direction
				    	    		direction[d] = -1*direction[d];
				    	    		Updatetransforms();
				    	    	}
			    	    		else
			    	    		{
			    	    			deltacountnow[d]++;
			    	    		}
				    	    }
			    	    }
			    	    else
			    	    {
			    	    	// Run backward in time
			    	    	
			    	    	for (int d=0; d<numrot; d++)
				    	    {
			    	    		// when the count runs out, step back to the previous stored count and switch direction
			    	    		if (deltacountnow[d]==0)
				    	    	{
			    	    			// only if there's a direction index stored...
			    	    			if (deltaindex[d]==1)
			    	    			{
			    	    				// if we've hit the beginning, pause
			    	    				Global.plotstate = 0;
			    	    			}
			    	    			else
			    	    			{
					    	    		deltaindex[d]--;
					    	    		deltacountnow[d] = deltacount[deltaindex[d]][d];
					    	    		
					    	    		// change direction
						    	    	direction[d] = -1*direction[d];
						    	    	Updatetransforms();
			    	    			}
				    	    	}
			    	    		else
			    	    		{
			    	    			deltacountnow[d]--;
			    	    		}
				    	    }
				   	    }
			        	
			    	    // force the new rotations to take place
			        	for (int n=0; n<ptsarray.length; n++)
			        	{
				    		// Each plane moves one fixed step in its current sign per frame, in X,
				    		// Y, Z order. The matrices from Updatetransforms must describe the
				    		// same steps for Tupdate to keep t in line with the points.
				    		draw.setPoint(n, matOps.fastrotX(draw.get(n), direction[0]));
				    		draw.setPoint(n, matOps.fastrotY(draw.get(n), direction[1]));
				    		draw.setPoint(n, matOps.fastrotZ(draw.get(n), direction[2]));
	
			        	}
			        	Updatetransforms();
			            // Composes the three one-step matrices into t for this frame.
			            Tupdate();
		    	    }
			    	
		           	// Sleep time between frames
		    	   	try {Thread.sleep(Global.delay);} catch(InterruptedException ex) {}
		    	   	
	     		}
	     		else
	     		{
	     			// GUIDED PURSUIT STATE
	     			
	     			// Set number of test rotations
     				Global.guidedattempts = Math.max(1000-Global.dims*Global.numlines/30,100);

     				//Update marquee message
     				Global.guidedcycle++;
     				// Rebuilt every cycle so the cycle count and indexes stay current. An interval
     				// of 1e9 ms (about 11.6 days) keeps the text on screen until something
     				// replaces it.
     				Global.marqueetext = "Guided pursuit is maximizing "+Global.guidetypestr+"."+
     						"   Maximum angle (deg) = "+Global.guidedmaxangle+
     						"   Current / Best Index = "+String.format("%.5g%n", Global.ppindex)+" / "+
     						String.format("%.5g%n", Global.prevppindex)+
     						"   Test Cycle ("+Global.guidedattempts+" samples) = "+Global.guidedcycle;
			 	    Global.marqueeinterval = 1000000000L;
			 	    Global.marqueetime = System.currentTimeMillis();
			 	    Global.marqueeflag = 1;
     				
     				// The attempt count comes from guidedattempts = max(1000 - dims*numlines/30,
     				// 100). For example, dims=3 and numlines=3000 give 700 attempts, and
     				// numlines=30000 drops to the floor of 100.
     				Global.ppindex=0.0;
     				for (int i=0; i<Global.guidedattempts; i++)
     				{
     					// Generate random rotation if a reset wasn't forced (in which case skip this cycle) and calculate temp points
     					if (Global.resetguide == 0)
     					{
	     					for (int d=0; d<numrot; d++)
	     					{
	     						// The angle is uniform in [0, guidedmaxangle) for each plane.
	     						rotangle[d]=Math.random()*Global.guidedmaxangle;
	     	      				rotdirection[d] = (int)(Math.random()*2.0);
	     	      				if (rotdirection[d]==0) rotdirection[d]=-1;
	     	      			}
	     	         		
	     					// rotate the original guide points
	     	           		
	                		for (int n=0; n<ptsarray.length; n++)
	                    	{
	            	            // The trial points are reset from the current view on every
	            	            // attempt, so each sample is measured from where the display is
	            	            // now, not stacked on the previous sample.
	            	            tmpptsarray[n].setX(ptsarray[n].getX());
	            	            tmpptsarray[n].setY(ptsarray[n].getY());
	            	            tmpptsarray[n].setZ(ptsarray[n].getZ());

	            	            draw.setGuidePoint(n, matOps.rotateX(tmpptsarray[n], rotdirection[0]*rotangle[0]));
	                    		draw.setGuidePoint(n, matOps.rotateY(tmpptsarray[n], rotdirection[1]*rotangle[1]));
	                    		draw.setGuidePoint(n, matOps.rotateZ(tmpptsarray[n], rotdirection[2]*rotangle[2]));
	                    	}
	          	
	    	            	// Now calculate the ppindex
	    	            	double ptadder=0.0;
	    	            	// Sentinel far larger than any centroid distance divided by 450, so
	    	            	// the first real distance always replaces it.
	    	            	double mindist = 100000000000.0;
	    	            	double maxmindist=0.0;
	    	            	
		    	            	// Central space: each point adds exp(-0.01*r), where r is its
		    	            	// projected distance from the origin. r=0 adds 1 and r=100 adds
		    	            	// about 0.368. The index is 1 minus the average, so it grows as
		    	            	// points move away from the centre.
		    	            	if (Global.guidetype==1)
		    	            	{
		    	                	// Check near central space function
	
		    	                	for (int n=0; n<ptsarray.length; n++)
		    	                	{
		    	                		// here there are no ties to worry about, we'll just sum up the exp distances from the guide points to the screen center
		    	                		
		    		            		ptadder=ptadder+Math.exp(-0.01*Math.sqrt(Math.pow(guidetestpt[n].getX(),2)+Math.pow(guidetestpt[n].getY(),2)));
		    	                	}
		    	            	}
		    	            	else
		    	            	{
		        	            	// Central mass uses the same sum, but the index is the plain
		        	            	// average, so it grows as points gather at the centre.
		        	            	if (Global.guidetype==2)
		        	            	{
		        	                	for (int n=0; n<ptsarray.length; n++)
		        	                	{
		        	                		// here there are no ties to worry about, we'll just sum up the exp distances from the guide points to the screen center
		        	                		
		        		            		ptadder=ptadder+Math.exp(-0.01*Math.sqrt(Math.pow(guidetestpt[n].getX(),2)+Math.pow(guidetestpt[n].getY(),2)));
		        	    	            	}
		        	                }
		        	            	else
		        	            	{
		            	            	// Types 3 and 4 rely on brushnums from assignBrushes.
		            	            	// Missing points carry brush -2, so they never match a
		            	            	// brush b >= 0 and stay out of every centroid.
		            	            	if (Global.guidetype==3 || Global.guidetype==4)
		            	            	{
		            	            		// calculate the centroid for each brush
		            	            		for (int b=0; b<Global.numbrushes; b++)
		            	            		{
		            	            			centroids[b][0]=0.0;
		            	            			centroids[b][1]=0.0;
		            	            			numbrushes[b]=0.0;
		            	            			for (int i2=0; i2<ptsarray.length; i2++)
		            	            			{
		            	            				// if they have the same brush number add them to the centroid calculation
			            	                		if (brushnums[i2]==b)
			            	                		{
			            	                			centroids[b][0]=centroids[b][0]+guidetestpt[i2].getX();
			            	                			centroids[b][1]=centroids[b][1]+guidetestpt[i2].getY();
			            	                			numbrushes[b]++;			            	                			
			            	                		}
		            	            			}
		            	            			centroids[b][0]=centroids[b][0]/numbrushes[b];
		            	            			centroids[b][1]=centroids[b][1]/numbrushes[b];
		            	            		}
		        	                	
		            	            		// check distances between the centroids
		            	            		int mincalcflag=0;
		            	            		
		            	            		for (int b=0; b<Global.numbrushes; b++)
		            	            		{
		            	            			for (int b2=b+1; b2<Global.numbrushes; b2++)
			            	            		{
				            	            		// distance between centroids b and b2... divide by 450 to normalize
			            	            			distance=Math.sqrt(Math.pow(centroids[b][0]-centroids[b2][0],2)+Math.pow(centroids[b][1]-centroids[b2][1],2))/450.0;
			            	            			
			            	            			// Type 3 sums every pairwise centroid distance.
			            	            			if (Global.guidetype==3)
			            	            			{
			            	            				ptadder+=distance;
			            	            			}
			            	            			else
			            	            			{
			            	            				// Type 4 keeps, for brush b, the smallest distance
			            	            				// to any later brush. Only pairs with b2 > b are
			            	            				// compared.
			            	            				mindist=Math.min(mindist,distance);
			            	            				mincalcflag=1;
			            	            			}
			            	            		}
		            	            			
		            	            			// if we're calculating the minimum distance between centroids
			        	                    	if (Global.guidetype==4 && mincalcflag==1)
			        	                    	{
			        	                    		maxmindist = Math.max(maxmindist,mindist);
			        	                    		
			        	                    		// reset mindist for the next calculation
			            	            			mindist=100000000000.0;
			            	            			mincalcflag=0;
			        	                    	}
		            	            		}
		            	            	}
		            	            } 
		        	            }

	    	            	//normalize using number of points
	    	            	if (Global.guidetype==1)
	    	            	{
		    	            	// finish normalization for centralspace function
		    	            	// ptadder now contains the sum of the exp-weighted distances to the screen center... subtract its average from 1
		    	            	ptnorm = 1.0 - ptadder / ptsarray.length;
	    	            	}
	    	            	else
	    	            	{
	        	            	if (Global.guidetype==2)
	        	            	{
	        	            		// finish normalization for central mass function
	        	            		ptnorm = ptadder/ptsarray.length;
	        	            	}
	        	            	else
	        	            	{
	    	            			if (Global.guidetype==3)
	    	            			{
	    	            				// separate color groups index = sum of distances
	    	            				ptnorm = ptadder;
	    	            			}
	    	            			else
	    	            			{
	    	            				if (Global.guidetype==4)
	    	            				{
	    	            					// isolate color group index = max of mindists
	    	            					ptnorm = maxmindist;
	    	            				}
	    	            			}
	        	            	}
	    	            	}
	
	    	            	// see if new max... if so, store ppindex, all the rotation angles and rotation directions
		    	            if (ptnorm > Global.ppindex)
	        		        {
		       		        	for (int d=0; d<numrot; d++)
		       		        	{
		       		        		bestrotangle[d]=rotangle[d];
		       		        		bestrotdirection[d]=rotdirection[d];
		       		        		Global.ppindex = ptnorm;
		       		        	}
	        		        }
     					}		
	            	}  // end of guided pursuit attempt number loop
               	
                 	
               	// new best index found (if not a reset from parameter change), so repaint with these rotations and save those rotations
               	if (Global.resetguide == 0 && Global.ppindex > Global.prevppindex+0.000005)
               	{
               		Global.prevppindex = Global.ppindex;

     				// update marquee message
	     			Global.marqueetext = "Guided pursuit is maximizing "+Global.guidetypestr+"."+
		  			"   Maximum angle (deg) = "+Global.guidedmaxangle+
			 	    "   Current / Best Index = "+String.format("%.5g%n", Global.ppindex)+" / "+
			 	    String.format("%.5g%n", Global.prevppindex)+
	                "   Test Cycle ("+Global.guidedattempts+" samples) = "+Global.guidedcycle;
	     			Global.marqueeinterval = 1000000000L;
	     			Global.marqueetime = System.currentTimeMillis();
	     			Global.marqueeflag = 1;

               		repaint();
               		
               		// The T key toggles between jumping straight to the best orientation and
               		// animating it axis by axis.
               		if (Global.fasttransitions==1)
               		{
	               		// go directly to the best orientation
	               		
			        	for (int n=0; n<ptsarray.length; n++)
		        		{
			        		draw.setPoint(n, matOps.rotateX(draw.get(n),bestrotdirection[0]*bestrotangle[0]));
			        		draw.setPoint(n, matOps.rotateY(draw.get(n),bestrotdirection[1]*bestrotangle[1]));
			        		draw.setPoint(n, matOps.rotateZ(draw.get(n),bestrotdirection[2]*bestrotangle[2]));
		        		}
	
	               		// update Transform3D elements
		          		tx = matOps.gettx(bestrotdirection[0]*bestrotangle[0]);
		          		ty = matOps.getty(bestrotdirection[1]*bestrotangle[1]);
		          		tz = matOps.gettz(bestrotdirection[2]*bestrotangle[2]);
		            	Tupdate();
               		}
               		else
               		{
               			// go in increments
               			int numsteps;
               			
               			// first rotate in x direction
	               		numsteps = (int) (bestrotangle[0]/Global.delta+1);
               			// numsteps = (int)(angle/delta + 1) is always at least 1 and always
               			// greater than angle/delta, so each step is at most delta. For example,
               			// angle 7.3 and delta 0.5 give 15 steps of about 0.487.
               			bestdelta[0]=bestrotangle[0]/numsteps;
               			
               			for (int s=0; s<numsteps; s++)
               			{
    		    	    	// force the new rotations to take place
    		        		for (int n=0; n<ptsarray.length; n++)
    		            	{
    				    		draw.setPoint(n, matOps.rotateX(draw.get(n), bestrotdirection[0]*bestdelta[0]));
    		            	}
	               			// update Transform3D elements
    		          		tx = matOps.gettx(bestrotdirection[0]*bestdelta[0]);
    		          		// The other two axes get zero-angle matrices, so Tupdate composes only
    		          		// this step's x rotation into t.
    		          		ty = matOps.getty(bestrotdirection[1]*0.0);
    		          		tz = matOps.gettz(bestrotdirection[2]*0.0);
    		            	Tupdate();
    		            	repaint();

    		            	// pause briefly
    		            	try {Thread.sleep(2);} catch(InterruptedException ex) {}
               			}
               			
               			// next rotate in y direction
	               		numsteps = (int) (bestrotangle[1]/Global.delta+1);
               			bestdelta[1]=bestrotangle[1]/numsteps;
               			
               			for (int s=0; s<numsteps; s++)
               			{
    		    	    	// force the new rotations to take place
    		        		for (int n=0; n<ptsarray.length; n++)
    		            	{
    				    		draw.setPoint(n, matOps.rotateY(draw.get(n), bestrotdirection[1]*bestdelta[1]));
    		            	}
	               			// update Transform3D elements
    		          		tx = matOps.gettx(bestrotdirection[0]*0.0);
    		          		ty = matOps.getty(bestrotdirection[1]*bestdelta[1]);
    		          		tz = matOps.gettz(bestrotdirection[2]*0.0);
    		            	Tupdate();
    		            	repaint();

    		            	// pause briefly
    		            	try {Thread.sleep(2);} catch(InterruptedException ex) {}
               			}
               			
               			// next rotate in z direction
	               		numsteps = (int) (bestrotangle[2]/Global.delta+1);
               			bestdelta[2]=bestrotangle[2]/numsteps;
               			
               			for (int s=0; s<numsteps; s++)
               			{
    		    	    	// force the new rotations to take place
    		        		for (int n=0; n<ptsarray.length; n++)
    		            	{
    				    		draw.setPoint(n, matOps.rotateZ(draw.get(n), bestrotdirection[2]*bestdelta[2]));
    		            	}
	               			// update Transform3D elements
    		          		tx = matOps.gettx(bestrotdirection[0]*0.0);
    		          		ty = matOps.getty(bestrotdirection[1]*0.0);
    		          		tz = matOps.gettz(bestrotdirection[2]*bestdelta[2]);
    		            	Tupdate();
    		            	repaint();

    		            	// pause briefly
    		            	try {Thread.sleep(2);} catch(InterruptedException ex) {}
               			}
               		}
               	}
	     		}
	     	}	
        	
	    	// One repaint per loop pass, whatever state ran.
	    	repaint();
	    	
        	// reset the reset flag in all cases
        	Global.resetguide = 0;
	    	    
	    } /* ------------- exit while(true) Event Loop -----------------------*/
	    
	} /* ---------------- end of constructor -----------------------*/



	
	/* --------------------- Draw3D extends JPanel -------------------------*/	
	
	public class Draw3D extends JPanel 
	{
		/**
		 * Panel that draws the points, marquee, help text, orientation dial and selection
		 * rectangle. It keeps references to the arrays passed in, not copies.
		 */
		private static final long serialVersionUID = -2832523728498871378L;
		private Point3D[] ptsarray;
		private float[][] ptcolors;
		private double[][] t;
		
		private Point point1 = null;
		private Point point2 = null;
		
		private List<String> selected = new ArrayList<String>();
		private String[] selectedStrArray;
		/**
		 * Fixed at construction from the origin; later origin moves with Z/X/U/Y do not change
		 * these. Only drawAxises reads them.
		 */
		private int graphWidth = Global.xOrig*2+200;
		private int graphHeight = Global.yOrig*2;
		private BufferedImage image;
		
		public Draw3D(Point3D[] inptsarray, float[][] pointcolors, List<String> selectedlines) 
		{
			
			ptsarray = inptsarray;
			ptcolors = pointcolors;
			selected = selectedlines;
			setBackground(Color.BLACK);

			RectangleListener listener = new RectangleListener();
			addMouseListener(listener);
			addMouseMotionListener(listener);
		}
		
		public void setPoints(Point3D[] inptsarray) 
		{
			ptsarray = inptsarray;
		}
		
		public void setPoint(int i, Point3D inpt3D) 
		{
			ptsarray[i] = inpt3D;
		}
		
		public void setGuidePoint(int i, Point3D inpt3D) 
		{
			guidetestpt[i] = inpt3D;
		}
		
		public Point3D get(int i) 
		{
			return ptsarray[i];
		}

		@Override
		public void paintComponent(Graphics _g) 
		{
			super.paintComponent(_g);
			Graphics2D g = (Graphics2D)_g;

			g.setColor(Color.gray);
			// Bounding box 900..1050 by 675..825, so the circle is centred at 975,750 with radius
			// 75, matching the 75 px scale of the axis lines drawn below.
			g.drawOval(900,675,150,150 );
			g.setColor(Color.yellow);
			
			if (Global.marqueeflag==1)
			{
				//draw the marquee message
				g.drawString(Global.marqueetext,10,850);
				// P, V and G set an interval of 1 ms to clear the marquee on the next paint. When
				// variables display is on, the expired text is replaced by the variable list
				// instead of being hidden.
				if (System.currentTimeMillis()-Global.marqueetime > Global.marqueeinterval)
				{
					// if marquee is timed out, either display variables or quit and clear marquee
					if (Global.varsinmarquee==1)
					{
						Global.marqueetext = "Variables: "+varnamestr;
						Global.marqueeinterval = 1000000000L;
						Global.marqueetime = System.currentTimeMillis();
					}
					else
					{
						Global.marqueeflag = 0;
					}
				}
			}
			
			if (Global.helpflag==1)
			{
				//draw the help message
				for (int i=0; i<Global.helpstr.length; i++)
				{
					g.drawString(Global.helpstr[i],887,20+17*i);
					// and draw the variable key
					for (int d=0; d<Global.dims; d++)
					{
						g.drawString(" "+(d+1)+":  "+varnames[d],895,515+18*d);
					}
				}
			}

			// Decode the first two rows of the current rotation matrix to show the orientation
			int xcomp1 = (int)(75*Global.elements[0][0]);
			int ycomp1 = (int)(75*Global.elements[1][0]);
			int xcomp2 = (int)(75*Global.elements[0][1]);
			int ycomp2 = (int)(75*Global.elements[1][1]);
			int xcomp3 = (int)(75*Global.elements[0][2]);
			int ycomp3 = (int)(75*Global.elements[1][2]);
			
			// Global.elements rows 0 and 1 give the screen x and y of each original axis. Each
			// column is one axis, scaled by 75, so a unit axis lying in the screen plane reaches
			// the edge of the circle.
			g.drawLine(975,750,975+xcomp1,750+ycomp1);
			g.drawString("1",975+1*xcomp1,750+1*ycomp1);
			g.drawLine(975,750,975+xcomp2,750+ycomp2);
			g.drawString("2",975+1*xcomp2,750+1*ycomp2);
			g.drawLine(975,750,975+xcomp3,750+ycomp3);
			g.drawString("3",975+1*xcomp3,750+1*ycomp3);


			// Points are drawn after the dial, so they paint over it.
			for (int n=0; n<ptsarray.length; n++) 
			{
				if (Global.hollowp==1)
				{
					drawOvalPoint(g, n, ptsarray[n]);
				}
				else
				{
					drawFilledOvalPoint(g, n, ptsarray[n]);
				}
			}
			g.setColor(Color.RED);
			// Global.x, y, width and height are computed only here and then read by mouseReleased.
			// The selection therefore uses the rectangle from the last paint during the drag.
			if (point1!=null && point2!=null && Global.plotstate==0)
			{
				// draw the selection rectangle
				Global.x = Math.max(Math.min(Global.x1,Global.x2),0);
				Global.y = Math.max(Math.min(Global.y1,Global.y2),0);				
				Global.width = Math.abs(Global.x2-Global.x1);
				Global.height = Math.abs(Global.y2-Global.y1);
				g.drawRect(Global.x,Global.y,Global.width,Global.height);
			}
		}
		
		private class RectangleListener implements MouseListener, MouseMotionListener
		{
			
			/**
			 * width and height are set to -1 so a click without a drag selects nothing: no x can
			 * satisfy x >= Global.x and x <= Global.x - 1. Holding Ctrl keeps the earlier
			 * selection list.
			 */
			public void mousePressed(MouseEvent event)
			{
				point1 = event.getPoint();
				Global.x1 = (int)point1.getX();
				Global.y1 = (int)point1.getY();
				Global.x2 = Global.x1;
				Global.y2 = Global.y1;
				Global.width = -1; Global.height = -1;
				if(event.isControlDown())
				{
				} 
				else
				{
					selected.clear();
				}
				
			}
			
			public void mouseDragged(MouseEvent event)
			{
				if (Global.plotstate==0)
				{
					point2 = event.getPoint();
					Global.x2 = (int)point2.getX();
					Global.y2 = (int)point2.getY();
					repaint();
				}
			}
			
			public void mouseClicked(MouseEvent event) {}
			public void mouseEntered(MouseEvent event) {}
			public void mouseExited(MouseEvent event) {}
			
			/**
			 * Clearing the two points first stops the rectangle being drawn on the next paint.
			 */
			public void mouseReleased(MouseEvent event)
			{
				point1 = null;
				point2 = null;
				if (Global.plotstate==0)
				{
					// select the points inside the selection rectangle
					for (int n=0; n<ptsarray.length; n++) 
					{
						//only check non-missing points
						if (ptcolors[n][0] > -.5) 
						{
							Point3D p = ptsarray[n];
							// The same origin-plus-truncated-coordinate mapping as drawing, so a
							// point is selected exactly where it appears.
							int x = Global.xOrig + (int)(p.getX());
							int y = Global.yOrig + (int)(p.getY());
							if(x >= Global.x && x <= Global.x+Global.width && y >=Global.y && y <= Global.y+Global.height) 
							{
								ptcolors[n][0] = Global.selcolor[0];
								ptcolors[n][1] = Global.selcolor[1];
								ptcolors[n][2] = Global.selcolor[2];
								// Indices are 0-based. With Ctrl held, a point already in the list
								// is added again if it falls inside the new box.
								selected.add(Integer.toString(n));
							}
						}
					}
					repaint();
			       	// OUTFILE gets one row of selected indices, rewritten on every release
			       	// while paused. '\0' as the quote character writes fields unquoted.
			       	try (CSVWriter writer = new CSVWriter(new FileWriter(Global.OUTFILE), ',', '\0'))
					{
						if (selected.isEmpty()) 
						{
							// Splitting on # gives the two fields "No" and "selections".
							selectedStrArray ="No#selections".split("#");
						} 
						else 
						{
							selectedStrArray = selected.toArray(new String[selected.size()]);
						}
						writer.writeNext(selectedStrArray);
						writer.close();
					}
					catch (Exception e) 
					{
						System.out.println ("Exception while writing csv file: " + e);
					}
				}
			}

			public void mouseMoved(MouseEvent event) {}
			
		}
		   

		public void drawAxises(Graphics2D g) {
			g.drawLine(0,0,0,graphHeight);
			g.drawLine(0,0,graphWidth,0);
			g.drawLine(0,graphHeight,graphWidth,graphHeight);
			g.drawLine(graphWidth,graphHeight,graphWidth,0);
			g.drawLine(0,Global.yOrig,graphWidth,Global.yOrig);
			g.drawLine(Global.xOrig,0,Global.xOrig,graphHeight);
			g.drawString("x",graphWidth-7,Global.yOrig-2);
			g.drawString("y",Global.xOrig+3,10);
		}
		
		public void drawSquarePoint(Graphics2D g, int n, Point3D p, float[][] pcolors) {
			
			int x =Global.xOrig + (int)(p.getX());
			int y =Global.yOrig + (int)(p.getY() );
			int w = 5;
			g.setColor(new Color(pcolors[n][0], pcolors[n][1], pcolors[n][2]));
			g.drawLine(x-w,y-w,x+w,y-w);
			g.drawLine(x+w,y-w,x+w,y+w);
			g.drawLine(x+w,y+w,x-w,y+w);
			g.drawLine(x-w,y+w,x-w,y-w);
		}

		public void drawPoint(Graphics2D g, Point3D p)
		{
			int x =Global.xOrig + (int)(p.getX());
			int y =Global.yOrig + (int)(p.getY() );
			g.drawImage(image, x-image.getWidth()/2, y-image.getHeight()/2, null);
		}
		
		public void drawOvalPoint(Graphics2D g, int n, Point3D p) {

			if (ptcolors[n][0]>-.5)
			{
				int x =Global.xOrig + (int)(p.getX());
				int y =Global.yOrig + (int)(p.getY() );
				g.setColor(new Color(ptcolors[n][0], ptcolors[n][1], ptcolors[n][2]));
				// psize/2 uses integer division. For psize 5 the offset is 2, so the oval spans
				// x-2 to x+3.
				g.drawOval(x-Global.psize/2,y-Global.psize/2,Global.psize,Global.psize);
			}
		}

		public void drawFilledOvalPoint(Graphics2D g, int n, Point3D p) {

			if (ptcolors[n][0]>-.5)
			{
				int x =Global.xOrig + (int)(p.getX());
				int y =Global.yOrig + (int)(p.getY() );
				g.setColor(new Color(ptcolors[n][0], ptcolors[n][1], ptcolors[n][2]));
				g.fillOval(x-Global.psize/2,y-Global.psize/2,Global.psize,Global.psize);
			}
		}

		public void SelectOvalPoint(Graphics2D g, Point3D p) {
	
			int x = Global.xOrig + (int)(p.getX());
			int y = Global.yOrig + (int)(p.getY() );
			g.setColor(Color.RED);
			g.fillOval(x,y,4,4);
		}
		
	}  // exit Draw3D

	
	
	
	/**
	 * Gives each distinct non-missing color a brush number, in order of first appearance, and sets
	 * Global.numbrushes. Missing points get -2. The result stays valid until a new color file
	 * clears brushesassigned.
	 */
	private void assignBrushes() 
	{
		// loop through points and assign brush number and make note of number of brushes
		Global.numbrushes=0;
		
		// first initialize brush storage to invalid value
		for (int b=0; b<brushes.length; b++) brushes[b]=-1;
		
		for (int p=0; p<ptsarray.length; p++) 
		{
			// only check non-missing points
			if (ptcolors[p][0] > -.5) 
			{
				boolean existingbrush = false;
				// compute color sum
				double colorsum = Math.round(ptcolors[p][0]*255)+Math.round(ptcolors[p][1]*255)*256+Math.round(ptcolors[p][2]*255)*256*256;
	
				if (Global.numbrushes == 0) 
				{
					brushes[Global.numbrushes] = colorsum;
					brushnums[p]=Global.numbrushes;
					Global.numbrushes++;
				} else
				{
					for (int brush = 0; brush < Global.numbrushes; brush++) 
					{
						// There is no break; since stored keys are distinct, at most one brush
						// matches.
						if (colorsum == brushes[brush])
						{
							brushnums[p]=brush;
							existingbrush=true;
						}
					}
					if (existingbrush != true) 
					{
						brushes[Global.numbrushes] = colorsum;
						brushnums[p]=Global.numbrushes;
						Global.numbrushes++;
					}
				}
			}
			else
			{
				// store the missing point marker value in brushnums
				brushnums[p]=-2;
			}
		}
		
		// now the brush assignments are done, set state so that we don't need to redo
		Global.brushesassigned = 1;
 	}

	/**
	 * Lets the user pick a file, then writes one header row and numlines data rows, then a blank
	 * row, a mean/scale name row, a mean/scale value row, another blank row, the "Rotation Matrix"
	 * label row and dims rows of t. restoreData depends on that label and header width.
	 */
	private void saveData() 
	{
		Global.fileflag = 0;
		// An unshown frame serves only as the dialog parent.
		JFrame parentFrame = new JFrame();
	 
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("CSV file for saving the current data (.csv will be appended if needed)");   
		 
		int userSelection = fileChooser.showSaveDialog(parentFrame);
	 
		if (userSelection == JFileChooser.APPROVE_OPTION) 
		{
		    File fileToSave = fileChooser.getSelectedFile();
		    // ".csv" is appended when missing, so "run1" is saved as "run1.csv".
		    if (!(fileChooser.getSelectedFile().getAbsolutePath().endsWith(".csv")))
		    {
		    	// doesn't have .csv at end so we put it in
		    	fileToSave = new File(fileChooser.getSelectedFile() + ".csv");
		    }
		    
		    Global.filestr = fileToSave.toString();
		    Global.fileflag = 1;
		}
		
		if (Global.fileflag==1)
		{
			// OK, we will write out the data
		    // open file
		    try (CSVWriter writer = new CSVWriter(new FileWriter(Global.filestr), ',', '\0'))
		    {

	           	// write out names and elements
	           	
	           	csvlineelements.clear();
	        	csvlineelements.add("Row");
	           	for (int d=0; d<Global.dims; d++) csvlineelements.add(varnames[d]+" (original)");
	           	for (int d=0; d<Global.dims; d++) csvlineelements.add(varnames[d]+" (input)");
	           	csvlineelements.add("RGB Color (input)");
	           	for (int d=0; d<Global.dims; d++) csvlineelements.add(varnames[d]+" (current)");
	           	csvlineelements.add("RGB Color (current)");
	           	// For dims=3 the header has 1+3+3+1+3+1 = 12 entries, equal to 3*dims+3, so the
	           	// array is filled exactly. Data rows have the same shape.
	           	csvStrArray = csvlineelements.toArray(new String[3*Global.dims+3]);
	           	writer.writeNext(csvStrArray);
	       
	           	// write out each row of original inputs and current data
	           	for (int i=0; i<Global.numlines; i++)
	           	{
	           		csvlineelements.clear();
	           		csvlineelements.add(Integer.toString(i+1));
	               	csvlineelements.add(Double.toString(origptsarray[i].getX()));
	               	csvlineelements.add(Double.toString(origptsarray[i].getY()));
	               	csvlineelements.add(Double.toString(origptsarray[i].getZ()));
	               	csvlineelements.add(Double.toString(inputptsarray[i].getX()));
	               	csvlineelements.add(Double.toString(inputptsarray[i].getY()));
	               	csvlineelements.add(Double.toString(inputptsarray[i].getZ()));
	               	
	               	// write out the input colors as hex
	               	String r = Integer.toHexString((int)(inputptcolors[i][0]*255)).toUpperCase();
	               	r = String.format("%2s", r).replace(' ', '0');
	               	String g = Integer.toHexString((int)(inputptcolors[i][1]*255)).toUpperCase();
	               	g = String.format("%2s", g).replace(' ', '0');
	               	String b = Integer.toHexString((int)(inputptcolors[i][2]*255)).toUpperCase();
	               	b = String.format("%2s", b).replace(' ', '0');
	               	String rgb=r+g+b;
	               	csvlineelements.add(rgb);
	               	
	               	// write the current data
	               	csvlineelements.add(Double.toString(ptsarray[i].getX()));
	               	csvlineelements.add(Double.toString(ptsarray[i].getY()));
	               	csvlineelements.add(Double.toString(ptsarray[i].getZ()));

	               	// write out the current colors as hex
	               	r = Integer.toHexString((int)(ptcolors[i][0]*255)).toUpperCase();
	               	r = String.format("%2s", r).replace(' ', '0');
	               	g = Integer.toHexString((int)(ptcolors[i][1]*255)).toUpperCase();
	               	g = String.format("%2s", g).replace(' ', '0');
	               	b = Integer.toHexString((int)(ptcolors[i][2]*255)).toUpperCase();
	               	b = String.format("%2s", b).replace(' ', '0');
	               	rgb=r+g+b;
	               	csvlineelements.add(rgb);
	           		
			    	csvStrArray=csvlineelements.toArray(new String[3*Global.dims+3]);
	               	writer.writeNext(csvStrArray);
	           				
	           	}

	           	// write out the array of means and scales
	           	csvlineelements.clear();
	           	// toArray on an empty list into a 1-slot array yields one null entry; that row
	           	// acts as the separator.
	           	csvStrArray = csvlineelements.toArray(new String[1]);
	           	writer.writeNext(csvStrArray);
	           	// Names are written for the first three variables only, so this row has six
	           	// fields.
	           	csvlineelements.add(varnames[0]+" Mean (original)");
	           	csvlineelements.add(varnames[0]+" Scale (original)");
	           	csvlineelements.add(varnames[1]+" Mean (original)");
	           	csvlineelements.add(varnames[1]+" Scale (original)");
	           	csvlineelements.add(varnames[2]+" Mean (original)");
	           	csvlineelements.add(varnames[2]+" Scale (original)");
		    	csvStrArray=csvlineelements.toArray(new String[2*Global.dims]);
		    	writer.writeNext(csvStrArray);
		       	
	           	csvlineelements.clear();
	           	for (int d=0; d<Global.dims; d++)
	           	{
		           	csvlineelements.add(Double.toString(means[d]));
		           	csvlineelements.add(Double.toString(scales[d]));
	           	}
		    	csvStrArray=csvlineelements.toArray(new String[2*Global.dims]);
		    	writer.writeNext(csvStrArray);

	           	// write out the current rotation matrix elements
	           	csvlineelements.clear();
	           	csvStrArray = csvlineelements.toArray(new String[1]);
	           	writer.writeNext(csvStrArray);
	        	csvlineelements.add("Rotation Matrix (input values to current values)");
		    	csvStrArray=csvlineelements.toArray(new String[1]);
		    	writer.writeNext(csvStrArray);
		    	
		    	// loop through the elements and write them out
		    	for (int row=0; row<Global.dims; row++)
		    	{
		    		csvlineelements.clear();
		    		for (int col=0; col<Global.dims; col++)
		    		{
		    			csvlineelements.add(Double.toString(t[row][col]));
		    		}
		    		csvStrArray=csvlineelements.toArray(new String[Global.dims]);
		    		writer.writeNext(csvStrArray);
		    	}
	           	
	           	writer.close();
	        	Global.marqueetext = "Data has been saved to "+Global.filestr;
        	    Global.marqueeinterval = 6000L;
        	    Global.marqueetime = System.currentTimeMillis();
        	    Global.marqueeflag = 1;
	        } 
	        catch (Exception e) 
	        {
        	    Global.marqueetext = "Data could not be written into "+Global.filestr+
        	    				" .  There is no write permission or the file may be open "+
        	    				"in another application.";
        	    Global.marqueeinterval = 15000L;
        	    Global.marqueetime = System.currentTimeMillis();
        	    Global.marqueeflag = 1;
	        }
		}
	}

	/**
	 * Restores only the rotation matrix, then applies it to the input points. Colors, zoom and
	 * origin shifts are not restored.
	 */
	private void restoreData() 
	{
		Global.fileflag = 0;
		JFrame parentFrame = new JFrame();
	 
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Saved CSV file for restoring state of input data");   
		 
		int userSelection = fileChooser.showOpenDialog(parentFrame);
	 
		if (userSelection == JFileChooser.APPROVE_OPTION) 
		{
		    File fileToSave = fileChooser.getSelectedFile();
		    
		    Global.filestr = fileToSave.toString();
		    Global.fileflag = 1;
		}
		
		if (Global.fileflag==1)
		{
			// OK, we will try to read the input data
			Global.flag=0;
		    // open file
		    try (CSVReader reader = new CSVReader(new FileReader(Global.filestr)))
		    {

	           	// only restore if data previously saved was the same number of dimensions
	           	// we read the header line to determine the number of dimensions in this saved file
	           	String[] nextLine = reader.readNext();
	           	// Inverts the saved header width: 12 fields give (12-3)/3 = 3 dimensions. A file
	           	// with a different width leaves t untouched and reports failure.
	           	int inputdims = (nextLine.length-3)/3;
	           	if (inputdims==Global.dims)
	           	{
		           	// Loop through lines looking for a rotation matrix, then rotate according to loaded values
		           	while ((nextLine = reader.readNext()) != null) 
		           	{
		           		// Every label found is applied, so if the label appears more than once the
		           		// last matrix wins.
		           		if (nextLine[0].contains("Rotation Matrix"))
		           		{
		           			// found it! read in and apply transformations
		           			double[][] newt = new double[Global.dims][Global.dims];
		           			for (int row=0; row<Global.dims; row++)
		           			{
		           				nextLine = reader.readNext();
		           				for (int col=0; col<Global.dims; col++)
		           				{
		           					// The rows are read into newt first, so a parse failure part
		           					// way through leaves t as it was.
		           					newt[row][col]=Double.parseDouble(nextLine[col]);
		           				}
		           			}
		           			t = newt;
		           			
			           		// transform the input points according to this new rotation matrix
			           		transformInputs();
			           		
				           	Global.flag=1;
		           		}
		           	}
	           	}
	           	reader.close();
	           	if (Global.flag==1)
	           	{
		        	Global.marqueetext = "The input data has been transformed into the state (other than color brushing) previously saved in "+Global.filestr;
	        	    Global.marqueeinterval = 6000L;
	        	    Global.marqueetime = System.currentTimeMillis();
	        	    Global.marqueeflag = 1;
	           	}
	           	else
	           	{
		    	    Global.marqueetext = "Data could not be read from "+Global.filestr+" .  Please ensure this was a previously saved file of "+Global.dims+" dimensions.";
	        	    Global.marqueeinterval = 15000L;
	        	    Global.marqueetime = System.currentTimeMillis();
	        	    Global.marqueeflag = 1;
	           	}
	        } 
	        catch (Exception e) 
	        {
        	    Global.marqueetext = "Data could not be read from "+Global.filestr+" .  Please ensure this was a previously saved file.";
        	    Global.marqueeinterval = 15000L;
        	    Global.marqueetime = System.currentTimeMillis();
        	    Global.marqueeflag = 1;
	        }
		}
	}
	
	
	/**
	 * Builds one-step rotation matrices about x, y and z from the signs in direction[0..2]. It
	 * must be called after any sign change so Tupdate composes the step actually applied.
	 */
	private void Updatetransforms() 
	{
		// Gets the single-step transformation matrices about the x, y and z axes for the current directions

		//x axis
		tx = matOps.gettransformx(direction[0]);
		
		//y axis
		ty = matOps.gettransformy(direction[1]);
		
		//z axis
		tz = matOps.gettransformz(direction[2]);
	}

	/**
	 * Left-multiplies x, then y, then z into t, the same order the points are rotated, so t maps
	 * input coordinates to the current view.
	 */
	private void Tupdate() 
	{
		// Updates the main transform matrix for all three x, y, and z axis rotations
		
		t = Matrix.multiply(tx,t);
		t = Matrix.multiply(ty,t);
		t = Matrix.multiply(tz,t);
		matOps.extractelements(t);
	}
	
	
	/**
	 * Sets every current point to t times its input point, writing through the setters into the
	 * existing Point3D objects that Draw3D draws. Any zoom applied to ptsarray is lost, since
	 * inputs are unscaled.
	 */
	private void transformInputs() 
	{
		double newx;
		double newy;
		double newz;
		
		// Apply the rotation matrix t to the input points to rotate into the current view
		for (int i=0; i<Global.numlines; i++)
		{
			newx=inputptsarray[i].getX()*t[0][0]+inputptsarray[i].getY()*t[0][1]+inputptsarray[i].getZ()*t[0][2];
			newy=inputptsarray[i].getX()*t[1][0]+inputptsarray[i].getY()*t[1][1]+inputptsarray[i].getZ()*t[1][2];
			newz=inputptsarray[i].getX()*t[2][0]+inputptsarray[i].getY()*t[2][1]+inputptsarray[i].getZ()*t[2][2];
			ptsarray[i].setX(newx);
			ptsarray[i].setY(newy);
			ptsarray[i].setZ(newz);
		}
		
		// extract the elements so they are ready for drawing
		matOps.extractelements(t);
		
	}
	
	/**
	 * Bindings go in the panel's default input map, so they fire only while draw has keyboard
	 * focus.
	 */
	private void Eventbindings(Draw3D draw)
	{
		//***************************************************
		// event bindings
		//***************************************************
				
		// Pause/Play event
		draw.getInputMap().put(KeyStroke.getKeyStroke("P"),"pauseplay");
		draw.getActionMap().put("pauseplay", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		  		if (Global.plotstate == 1)
		  		{
		  			Global.plotstate = 0;
		  			Global.marqueetext = "Paused.";
          			Global.marqueeinterval = 1000000000L;
        			Global.marqueetime = System.currentTimeMillis();
        			Global.marqueeflag = 1;
		  		}
		  		else
		  		{
		  			Global.plotstate = 1;
		  			Global.marqueetext = "";
	      			Global.marqueeinterval = 1;
	    			Global.marqueetime = System.currentTimeMillis();
	    			Global.marqueeflag = 1;
		  		}
		      }
		});

		// Faster event
		draw.getInputMap().put(KeyStroke.getKeyStroke("UP"),"faster");
		draw.getActionMap().put("faster", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				// The delay never drops below 0 ms.
    				Global.delay=Math.max(Global.delay-2,0);
		      }
		});
		
		// Slower event
		draw.getInputMap().put(KeyStroke.getKeyStroke("DOWN"),"slower");
		draw.getActionMap().put("slower", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				Global.delay=Global.delay+2;
		      }
		});
		
		// Bigger points event
		draw.getInputMap().put(KeyStroke.getKeyStroke("B"),"bigger");
		draw.getActionMap().put("bigger", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				Global.psize=Global.psize+1;
		      }
		});
		
		// Littler points event
		draw.getInputMap().put(KeyStroke.getKeyStroke("L"),"littler");
		draw.getActionMap().put("littler", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				Global.psize=Math.max(Global.psize-1,2);
		      }
		});
		
		// Toggle hollow / solid points
		draw.getInputMap().put(KeyStroke.getKeyStroke("O"),"hollow");
		draw.getActionMap().put("hollow", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				if (Global.hollowp==0)
    				{
    					Global.hollowp = 1;
    				}
    				else
    				{
    					Global.hollowp = 0;
    				}
		      }
		});
		
		// Coarser rotation step
		draw.getInputMap().put(KeyStroke.getKeyStroke("C"),"coarser");
		draw.getActionMap().put("coarser", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				// Trigconstupdate runs after every change to delta. Finer steps stop at 0.1.
    				Global.delta=Global.delta+0.1;
    				Utilities.Trigconstupdate();
		      }
		});
		
		// Finer rotation step
		draw.getInputMap().put(KeyStroke.getKeyStroke("F"),"finer");
		draw.getActionMap().put("finer", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
    				Global.delta=Math.max(Global.delta-0.1,0.1);
    				Utilities.Trigconstupdate();
		      }
		});
		
		// Increase the guided maximum angle, or the maximum number of steps before a direction change
		draw.getInputMap().put(KeyStroke.getKeyStroke("I"),"increasemax");
		draw.getActionMap().put("increasemax", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	if (Global.guidedflag ==1)
		    	{
			      	// increase the guided pursuit max rotation angle
			      	Global.guidedmaxangle=Math.min(Global.guidedmaxangle+Global.guidestep,Global.guidedmaxanglemax);
			      	Global.resetguide = 1;
		    	}
		    	else
		    	{
	    			// Changes only run lengths drawn from now on; lengths already stored in
	    			// deltacount are kept.
	    			Global.maxnumdeltas = Math.min(Global.maxnumdeltas+25,Global.maxnumdeltaslimit);
		    	}
		      }
		});

		// Decrease the guided maximum angle, or the maximum number of steps before a direction change
		draw.getInputMap().put(KeyStroke.getKeyStroke("D"),"decreasemax");
		draw.getActionMap().put("decreasemax", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		      	if (Global.guidedflag ==1)
		      	{
		      		// decrease the guided pursuit max rotation angle
		         	Global.guidedmaxangle=Math.max(Global.guidedmaxangle-Global.guidestep,Global.guidestep);
		         	Global.resetguide = 1;
		      	}
		      	else
		      	{
	    			Global.maxnumdeltas = Math.max(Global.maxnumdeltas-25,25);
		      	}
		      }
		});
		
		// Warp
		draw.getInputMap().put(KeyStroke.getKeyStroke("W"),"warp");
		draw.getActionMap().put("warp", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		      	Global.warpstate=1;
		      }
		});
		
		// Start forward playback
		draw.getInputMap().put(KeyStroke.getKeyStroke("RIGHT"),"forward");
		draw.getActionMap().put("forward", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  	int pdir = Global.playdir;
	    			// Changing direction divides the delay by 4 forward and multiplies it by 4
	    			// backward, with integer division. 15 becomes 60 and then 15 again, but 10
	    			// going forward becomes 2 and then 8 when reversed.
	    			if (pdir != 1)
	        		{
	    				Global.playdir=1;
	    				Global.delay=Global.delay/4;
	        		}
	        	
	        		// Pressing the key for the direction already playing pauses. Pressing the
	        		// other direction while playing switches without pausing.
	        		if (Global.plotstate == 0)
	        		{
	        			Global.plotstate = 1;
	        			Global.marqueetext = "";
	        			Global.marqueeinterval = 1;
	        			Global.marqueetime = System.currentTimeMillis();
	        			Global.marqueeflag = 1;
	        		} 
	        		else if (pdir==1)
	        		{
	        			Global.plotstate = 0;
	        			Global.marqueetext = "Paused.";
	        			Global.marqueeinterval = 1000000000L;
	        			Global.marqueetime = System.currentTimeMillis();
	        			Global.marqueeflag = 1;
	        		}	    			     	
		      }
		});
		
		// Start reverse playback
		draw.getInputMap().put(KeyStroke.getKeyStroke("LEFT"),"rewind");
		draw.getActionMap().put("rewind", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  	int pdir = Global.playdir;
	    			if (pdir != 0)
	        		{
	    				Global.playdir=0;
	    				Global.delay=Global.delay*4;
	        		}
	        	
	        		if (Global.plotstate == 0)
	        		{
	        			Global.plotstate = 1;
	        			Global.marqueetext = "";
	        			Global.marqueeinterval = 1;
	        			Global.marqueetime = System.currentTimeMillis();
	        			Global.marqueeflag = 1;
	        		} 
	        		else if (pdir==0)
	        		{
	        			Global.plotstate = 0;
	        			Global.marqueetext = "Paused.";
	        			Global.marqueeinterval = 1000000000L;
	        			Global.marqueetime = System.currentTimeMillis();
	        			Global.marqueeflag = 1;
	        		}  	
		      }
		});
		
		// Save data
		draw.getInputMap().put(KeyStroke.getKeyStroke("S"),"save");
		draw.getActionMap().put("save", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  // Save and restore run only while paused, so the tour loop is not moving
		    	  // ptsarray or t while they are written or read.
		    	  if (Global.plotstate == 0)
		    	  {
		    		  saveData();
		    	  }
		    	  else
		    	  {
		    		  Global.marqueetext = "Save is only available when paused.";
	        		  Global.marqueeinterval = 4000L;
	        		  Global.marqueetime = System.currentTimeMillis();
	        		  Global.marqueeflag = 1;
		    	  }
		      }
		});
		
		// Restore data
		draw.getInputMap().put(KeyStroke.getKeyStroke("R"),"restore");
		draw.getActionMap().put("restore", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate == 0)
		    	  {
		    		  restoreData();
		    	  }
		    	  else
		    	  {
		    		  Global.marqueetext = "Restore is only available when paused.";
	        		  Global.marqueeinterval = 4000L;
	        		  Global.marqueetime = System.currentTimeMillis();
	        		  Global.marqueeflag = 1;
		    	  }
		      }
		});
		
		// Variables
		draw.getInputMap().put(KeyStroke.getKeyStroke("V"),"variables");
		draw.getActionMap().put("variables", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.varsinmarquee==0)
		    	  {
		    		  Global.marqueetext = "Variables: "+varnamestr;
		    		  Global.marqueeinterval = 1000000000L;
		    		  Global.marqueetime = System.currentTimeMillis();
		    		  Global.marqueeflag = 1;
		    		  Global.varsinmarquee=1;
		    	  }
		    	  else
		    	  {
		    		  Global.marqueeinterval = 1L;
		    		  Global.varsinmarquee=0;
		    	  }
		      }
		});

		// Toggle guided mode
		draw.getInputMap().put(KeyStroke.getKeyStroke("G"),"guided");
		draw.getActionMap().put("guided", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  // Entering guided mode clears both indexes so the first positive index becomes
		    	  // the best. Leaving it sets resetguide so a pass in progress makes no move.
		    	  if (Global.guidedflag == 0)
		    	  {
		    		  // reset guided pursuit parameters and start guided pursuit
		              Global.ppindex = 0.0;
		              Global.prevppindex = 0.0;
		              Global.guidedcycle = 0L;
		              Global.guidedflag = 1;
		              
		              //Update marquee message
	
		              Global.marqueetext = "Guided mode is ON.";
        			  Global.marqueeinterval = 1000000000L;
        			  Global.marqueetime = System.currentTimeMillis();
        			  Global.marqueeflag = 1;

        			  Global.resetguide = 0;
		    	  }
		    	  else
		    	  {
		    		  // turn off guided pursuit
		    		  Global.guidedflag = 0;
		              
		              //Update marquee message
		    	  	  Global.marqueeinterval = 1L;

		              Global.resetguide = 1;
		    	  }
		      }
		});
		
		// Toggle fast transitions
		draw.getInputMap().put(KeyStroke.getKeyStroke("T"),"transitions");
		draw.getActionMap().put("transitions", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.fasttransitions == 0)
		    	  {
		    		  Global.fasttransitions = 1;
		    	  }
		    	  else
		    	  {
		    		  Global.fasttransitions = 0;
		    	  }
		      }
		});

		// Maximize for hole in central region
		draw.getInputMap().put(KeyStroke.getKeyStroke("1"),"centralhole");
		draw.getActionMap().put("centralhole", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		  		//reset guided pursuit parameters and set type of guided pursuit to maximize hole in center
		          Global.ppindex = 0.0;
		          Global.prevppindex = 0.0;
		          Global.guidedcycle = 0L;
		    	  // The guide type selects which index the guided branch computes: 1 central
		    	  // space, 2 central mass, 3 color separation, 4 color isolation.
		    	  Global.guidetype = 1;
		    	  Global.guidetypestr = "the central space";

		    	  Global.resetguide = 1;
		      }
		});

		// Maximize for central mass
		draw.getInputMap().put(KeyStroke.getKeyStroke("2"),"centralmass");
		draw.getActionMap().put("centralmass", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		  		//reset guided pursuit parameters and set type of guided pursuit to maximize central mass
		          Global.ppindex = 0.0;
		          Global.prevppindex = 0.0;
		          Global.guidedcycle = 0L;
		    	  Global.guidetype = 2;
		    	  Global.guidetypestr = "the central mass";
		    	  
				  Global.resetguide = 1;
		      }
		});
		
		// Maximize separation between colors
		draw.getInputMap().put(KeyStroke.getKeyStroke("3"),"separatecolors");
		draw.getActionMap().put("separatecolors", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		  		//reset guided pursuit parameters and set type of guided pursuit to maximize color separations
		          Global.ppindex = 0.0;
		          Global.prevppindex = 0.0;
		          Global.guidedcycle = 0L;
		    	  Global.guidetype = 3;
		    	  Global.guidetypestr = "the separation between colors";
		    	  
				  Global.resetguide = 1;
				  
	              // Brushes are assigned lazily and only for types 3 and 4. They are reused until
	              // a new color file clears brushesassigned.
	              if (Global.brushesassigned == 0)
	              {
	            	  // brushes not assigned, so go ahead and do it
	            	  assignBrushes();
	              }
		      }
		});
		
		// Isolate a particular color
		draw.getInputMap().put(KeyStroke.getKeyStroke("4"),"isolatecolor");
		draw.getActionMap().put("isolatecolor", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		  		//reset guided pursuit parameters and set type of guided pursuit to isolate a color group
		          Global.ppindex = 0.0;
		          Global.prevppindex = 0.0;
		          Global.guidedcycle = 0L;
		    	  Global.guidetype = 4;
		    	  Global.guidetypestr = "a color isolation";
		    	  
				  Global.resetguide = 1;
				  
	              if (Global.brushesassigned == 0)
	              {
	            	  // brushes not assigned, so go ahead and do it
	            	  assignBrushes();
	              }
		      }
		});
		
		// Toggle help message
		draw.getInputMap().put(KeyStroke.getKeyStroke("H"),"help");
		draw.getActionMap().put("help", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.helpflag == 0)
		    	  {
		    		  Global.helpflag = 1;
		    	  }
		    	  else
		    	  {
		    		  Global.helpflag = 0;
		    	  }
		      }
		});
		
		// Transform test
		draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,InputEvent.CTRL_DOWN_MASK|InputEvent.SHIFT_DOWN_MASK),"transformtest");
		draw.getActionMap().put("transformtest", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // if paused, apply the new transformation matrix for testing that it works as expected
		    		  transformInputs();
		    		  
		    		  // After re-applying t, point 0 is pinned at screen offset (-435, 0) from the
		    		  // origin.
		    		  ptsarray[0].setX(-435);
		    		  ptsarray[0].setY(0);
		    	  }
		      }
		});
		
		// Zoom-in
		draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS,InputEvent.SHIFT_DOWN_MASK),"zoomin1");
		draw.getActionMap().put("zoomin1", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // Zoom-in - just scale up all of the data points
		    		  for (int i=0; i<ptsarray.length; i++)
		    		  {
		    			  // Each press scales by 1.05, and zoom-out divides by the same factor, so
		    			  // in/out pairs cancel up to rounding. inputptsarray is not scaled.
		    			  ptsarray[i].setX(1.05*ptsarray[i].getX());
		    			  ptsarray[i].setY(1.05*ptsarray[i].getY());
		    			  ptsarray[i].setZ(1.05*ptsarray[i].getZ());
		    		  }
		    		  // reset PP cycles
		    		  Global.ppindex = 0.0;
		        	  Global.prevppindex = 0.0;
		        	  Global.guidedcycle = 0L;
		        	  Global.resetguide = 1;
		    	  }
		      }
		});
		// = with and without Shift both zoom in, since + shares that key on common layouts.
		draw.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS,0),"zoomin2");
		draw.getActionMap().put("zoomin2", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // Zoom-in - just scale up all of the data points
		    		  for (int i=0; i<ptsarray.length; i++)
		    		  {
		    			  ptsarray[i].setX(1.05*ptsarray[i].getX());
		    			  ptsarray[i].setY(1.05*ptsarray[i].getY());
		    			  ptsarray[i].setZ(1.05*ptsarray[i].getZ());
		    		  }
		    		  // reset PP cycles
		    		  Global.ppindex = 0.0;
		        	  Global.prevppindex = 0.0;
		        	  Global.guidedcycle = 0L;
		        	  Global.resetguide = 1;
		    	  }
		      }
		});
		
		// Zoom-out
		draw.getInputMap().put(KeyStroke.getKeyStroke("MINUS"),"zoomout");
		draw.getActionMap().put("zoomout", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // Zoom-out - just scale down all of the data points
		    		  for (int i=0; i<ptsarray.length; i++)
		    		  {
		    			  ptsarray[i].setX(ptsarray[i].getX()/1.05);
		    			  ptsarray[i].setY(ptsarray[i].getY()/1.05);
		    			  ptsarray[i].setZ(ptsarray[i].getZ()/1.05);
		    		  }
		    		  // reset PP cycles
		    		  Global.ppindex = 0.0;
		        	  Global.prevppindex = 0.0;
		        	  Global.guidedcycle = 0L;
		        	  Global.resetguide = 1;
		    	  }
		      }
		});

		// Counterclockwise rotation
		draw.getInputMap().put(KeyStroke.getKeyStroke("J"),"rotccw");
		draw.getActionMap().put("rotccw", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // trigger counter clockwise rotation
		    		  Global.rotdisp = 1;
		    		  Global.rotdispdir = 0;
		    	  }
		      }
		});
		// Clockwise rotation
		draw.getInputMap().put(KeyStroke.getKeyStroke("K"),"rotcw");
		draw.getActionMap().put("rotcw", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  if (Global.plotstate==0)
		    	  {
		    		  // trigger clockwise rotation
		    		  Global.rotdisp = 1;
		    		  Global.rotdispdir = 1;
		    	  }
		      }
		});

		// Move the x origin left
		draw.getInputMap().put(KeyStroke.getKeyStroke("Z"),"decreaseoriginx");
		draw.getActionMap().put("decreaseoriginx", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  // A 10 px move of the origin shifts both drawing and rectangle selection, since
		    	  // both add xOrig or yOrig.
		    	  Global.xOrig=Global.xOrig-10;
		      }
		});

		// Move the x origin right
		draw.getInputMap().put(KeyStroke.getKeyStroke("X"),"increaseoriginx");
		draw.getActionMap().put("increaseoriginx", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  Global.xOrig=Global.xOrig+10;
		      }
		});

		// Move the y origin up
		draw.getInputMap().put(KeyStroke.getKeyStroke("U"),"decreaseoriginy");
		draw.getActionMap().put("decreaseoriginy", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  Global.yOrig=Global.yOrig-10;
		      }
		});

		// Move the y origin down
		draw.getInputMap().put(KeyStroke.getKeyStroke("Y"),"increaseoriginy");
		draw.getActionMap().put("increaseoriginy", new AbstractAction() 
		{
		      public void actionPerformed(ActionEvent e) 
		      {
		    	  Global.yOrig=Global.yOrig+10;
		      }
		});

				
	    //***************************************************
	    // end of event bindings
	    //***************************************************
        	
	}
	
}
