package TorvoNia;

/**
 * Program-wide settings and state kept in static fields and read directly by other classes, such
 * as the trig constants Transform6D uses. dims and numlines stay 0 until Main reads the CSV
 * header. maxdims sizes the elements matrix once, at class initialization (9 by 9), so changing
 * maxdims later does not resize it.
 */
public class Global {

    public static int flag = 0;

	// Name of file containing data to plot
	public static String INFILE = "InputCSV.csv";

    // Name of file to use for saving data
    public static String OUTFILE = "OutputCSV.csv";

    public static String filestr;

    public static int fileflag = 0;

	// Number of dimensions in data
	public static int dims;

    // The dimension cap for the entire grand tour
    public static int maxdims = 9;

	// Number of rows to plot from data set
	public static int numlines;

    // Number of brushes
    public static int numbrushes;

    // Colors For Brushing
    public static float[] selcolor = new float[3];

    // Axis Origin Coordinates
    public static int xOrig = 441;
    public static int yOrig = 430;

    // For Prompt Window Area Selection
    public static int x, y, width, height;
    public static int x1, y1, x2, y2;

    // The message to display in the end user info marquee if its on
    public static String marqueetext = "";

    // 0 or 1, is the info marquee being displayed
    public static int marqueeflag = 0;

    // Keeps track of how long the marquee has been displayed
    public static long marqueetime = 0;

    // Interval that determines how long the marquee is displayed
    public static long marqueeinterval = 0;

    // The variables currently being displayed in the marquee
    // (used to detect when to restart marquee if variables change)
    public static long varsinmarquee = 0;

    // 0 or 1, is the help menu being displayed
    public static int helpflag = 0;

	// Enumeration of an abstract control state
	public static int plotstate = 1; // -1=back, 1=forward, 0=stopped
    public static int warpstate = 0;

    // Direction of grand tour spin
    public static int playdir = 1;

    // Previous spin direction
    public static int prevplaydir = 1;

    // Time between steps in grand tour
    public static int delay;

    // # of data points to interpolate between grand tour target 
    // frames in grand tour
    public static int maxnumdeltas = 800;

    // Maximum # of interpolation points between grand tour frames
    public static int maxnumdeltaslimit = 10000;
    
    // Maximum stored frames in animation frame history
    public static int maxstoreddeltas = 1000000;

    // Size of plotted points
    public static int psize = 4;

    // 0 = Plot hollow points, != 0 if fill points
    public static int hollowp = 0;

    // Angle,radian, trig manipulation variables
    public static double delta = .4;
    /**
     * These four are computed once, when the class initializes, from delta in degrees. Changing
     * delta later leaves them stale, so recompute all four together. With delta = .4, the angle is
     * about 0.006981 radians, cosdelta is about 0.9999756 and sindelta about 0.0069813.
     */
    public static double cosdelta = Math.cos(Math.toRadians(delta));
    public static double sindelta = Math.sin(Math.toRadians(delta));
    /**
     * Cosine is even and sine is odd, so cosnegdelta equals cosdelta and sinnegdelta equals
     * -sindelta. A positive step followed by a negative one returns a point to where it started,
     * up to rounding.
     */
    public static double cosnegdelta = Math.cos(-1 * Math.toRadians(delta));
    public static double sinnegdelta = Math.sin(-1 * Math.toRadians(delta));

    // Matrix the perspective projections use to calculate
    public static double [][] elements = new double[maxdims][maxdims];

    public static int guidedflag = 0;
    public static int resetguide = 0;

    // 1=Attract to center space
    // 2=Repel from weighted center mass of brushed dimensions
    // 3=Attract away from other colored groups
    // 4=Stay away from unbrushed group
    public static int guidetype = 1;

    // Whether to set the color brushing in the guided pursuit or not
    public static int brushesassigned = 0;

    // The guidance type status message
    public static String guidetypestr = "the central space";

    // Initial ratio of movement for guided pursuit
    public static double guidestep = 1;

    // Initial number of guidance attempts before
    // enact random guidance. Not treated as an
    // absolute.
    public static int guidedattempts = 500;

    // 1=Enabled fast fiber transitions around
    // maxmium angle, 0=Transition between fibers
    // normally
    public static int fasttransitions = 0;

    public static long guidedcycle = 1;

    // Initial max angle for guided pursuit caused mood switching
    public static double guidedmaxangle = 120.0;

    // Maximum degree angle between tour fibers
    // before the direction of pursuit is changed
    public static double guidedmaxanglemax = 180.0;

    // ppindex corresponds to the current average ppindex value
    // over one > high > low turn in the rotation
    public static double ppindex = 0.0;
    public static double prevppindex = 0.0;

    public static int rotdisp = 0;
    // Direction guided pursuit is enacted in
    // 0 = positive, 1 = negative
    public static int rotdispdir = 0;

    /**
     * One string per displayed line. Entries that start with spaces continue the line above, so
     * entries do not map one to one onto keys.
     */
    public static String[] helpstr = new String[]{
            "P = Pause/Resume",
            "Swipe = Select (if paused)",
            "Ctrl-Swipe = OR Selection",
            "RIGHT = Forward (2X = Pause)",
            "LEFT = Rewind (2X = Pause)",
            "UP = Faster",
            "DOWN = Slower",
            "Z / X = Shift Origin Left / Right",            
            "Y / U = Shift Origin Down / Up",
            "+ / - = Zoom In / Out (if paused)",
            "J / K = Rotate CCW / CW (if paused)",
            "W = Warp",
            "F / C = Finer / Coarser Steps",
            "I = Increase Step Range",
            "        or Guided Pursuit Range",
            "D = Decrease Step Range",
            "        or Guided Pursuit Range",
            "G = Guided Pursuit On/Off",
            "T = Fast/Slow Pursuit Transitions",
            "1 = Central Space Pursuit Type",
            "2 = Central Mass Pursuit Type",
            "3 = Color Spread Pursuit Type",
            "4 = Color Isolation Pursuit Type",
            "B / L = Bigger / Littler Points",
            "O = Hollow/Filled Points",
            "V = Show/Hide Variable Names",
            "S = Save Data to File",
            "R = Restore Data from File",
            "H = Show/Hide Help"
            };

}
