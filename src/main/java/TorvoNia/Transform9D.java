/*
 * Rotates a Point9D inside one coordinate plane at a time, indexing its coordinates 0 to 8 in the
 * order X, Y, Z, U, V, W, R, S, T. Each of the 36 planes has a pair of methods. rotateAB turns the
 * point by an angle in degrees given by the caller. fastrotAB turns it by a fixed step whose
 * cosine and sine come from static fields in Global, and its sign argument picks one of two field
 * pairs. Every method reads the old coordinates through the getters, builds a fresh array, passes
 * it to pt.set and returns the same point object, so the caller's point is changed in place; the
 * class has no fields of its own.
 */
package TorvoNia;

/*
 * This class contains the functions to perform the
 * rotation of a point in R^9 within each of its
 * coordinate planes.
 */
public class Transform9D
{

// XY-plane
public
Point9D rotateXY(final Point9D pt, final double theta)
{
    // The results go into a separate array because both rotated entries must be computed from the
    // old X and Y; writing X into the point first would make the Y formula read the already
    // rotated X. The array is sized from the point's current data and indices 0 to 8 are written,
    // so the point must hold at least nine values or the stores throw
    // ArrayIndexOutOfBoundsException.
    double[] dumb = new double[pt.get().length];
// theta is in degrees; Math.toRadians converts it because Math.cos and Math.sin expect radians. A
// negative theta turns the other way, and 360 gives back the same point up to rounding.
double rtheta = Math.toRadians(theta);

// Plane rotation: X' = X cos - Y sin and Y' = X sin + Y cos, which turns the X axis toward Y for
// positive theta. For theta = 90 and (X, Y) = (2, 3), cos is about 6e-17 and sin is 1, so X' is
// about -3 and Y' is about 2, and the length sqrt(13) is kept.
dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getY()*(-Math.sin(rtheta)) );
dumb[1] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getY()*(Math.cos(rtheta)) );

// Only indices 0 and 1 move; every coordinate outside the XY plane is copied unchanged.
dumb[2] = pt.getZ();

dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();


// The point's data is replaced only after all nine values are ready, so every getter call above
// sees the pre-rotation coordinates.
pt.set(dumb);
    // The returned reference is the argument itself, which lets a caller chain several plane
    // rotations on one point.
    return pt;
}

/**
 * Rotates pt in the XY plane by a fixed step, skipping the degree conversion and trig calls by
 * reading the cosine and sine values held in Global.
 */
public
Point9D fastrotXY( Point9D pt, int sign )
{

  double[] dumb = new double[pt.get().length];
  
  // Any sign above zero selects cosdelta and sindelta; zero and every negative value fall to
  // cosnegdelta and sinnegdelta, so passing 0 still rotates the point.
  if( sign > 0)
  {
    
    // Same formula as rotateXY, with Global.cosdelta in the cosine slots and Global.sindelta in
    // the sine slots; the result keeps the point's length only when these two fields hold the
    // cosine and sine of one angle.
    dumb[0] = ( pt.getX() * Global.cosdelta ) +
    ( pt.getY()* (-Global.sindelta) );
dumb[1] = ( pt.getX() * Global.sindelta ) +
    ( pt.getY() * Global.cosdelta );

dumb[2] = pt.getZ();

dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
      
    // If cosnegdelta and sinnegdelta hold the cosine and sine of the opposite step, a call with
    // sign -1 undoes a call with sign 1, up to floating-point rounding.
    dumb[0] = ( pt.getX() * Global.cosnegdelta ) +
( pt.getY()*(-Global.sinnegdelta) );
dumb[1] = ( pt.getX() * Global.sinnegdelta ) +
( pt.getY()*Global.cosnegdelta );
dumb[2] = pt.getZ();

dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }

  // The Global values are read at call time, so changing them between calls changes the step used
  // by later calls of every fast method.
  pt.set(dumb);

    return pt;
}

// XZ-plane
public
Point9D rotateXZ(final Point9D pt, final double theta)
{

  // Rotates pt by theta degrees in the XZ plane: indices 0 and 2 change, and index 1 (Y), which
  // sits between them, is copied on its own.
  double[] dumb = new double[pt.get().length];
    double rtheta = Math.toRadians(theta);

dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getZ()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getZ()*(Math.cos(rtheta)) );


dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

// Calling rotateXZ again with -theta turns the point back up to rounding: cosine is even and sine
// is odd, so the second matrix is the transpose of the first.
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XZ rotation; the only use of the int argument is the test sign > 0, so its size never
 * matters.
 */
public
Point9D fastrotXZ( Point9D pt, int sign )
{

  double[] dumb = new double[pt.get().length];
  
  // sign = 5 acts exactly like sign = 1, and sign = 0 acts exactly like sign = -7.
  if(sign > 0 )
  {

dumb[0] = ( pt.getX()* Global.cosdelta) + 
     (  pt.getZ() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = ( pt.getX()* Global.sindelta) +
     ( pt.getZ()*(Global.cosdelta) );


dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
      
    // The negative branch puts the neg pair into the same four slots as the positive branch, so
    // indices 1 and 3 to 8 are copied in both.
    dumb[0] = ( pt.getX()* Global.cosnegdelta) + 
    (  pt.getZ()*(-Global.sinnegdelta) );
    dumb[1] = pt.getY();
    dumb[2] = ( pt.getX()* Global.sinnegdelta) +
    ( pt.getZ()*(Global.cosnegdelta) );


    dumb[3] = pt.getU();
    dumb[4] = pt.getV();
    dumb[5] = pt.getW();

    dumb[6] = pt.getR();
    dumb[7] = pt.getS();
    dumb[8] = pt.getT();
  }

pt.set(dumb);
    return pt;
}

// XU-plane
public
Point9D rotateXU(final Point9D pt, final double theta)
{
 // Rotates pt by theta degrees in the XU plane: indices 0 and 3 change, while Y and Z between them
 // and V to T after them are copied.
 double[] dumb = new double[pt.get().length];
// theta = 0 gives cos 1 and sin 0, so every coordinate comes back with the value it had.
double rtheta = Math.toRadians(theta);

dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getU()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// For theta = 90 the pair (X, U) maps to about (-U, X); X = 4, U = 1 becomes about (-1, 4).
dumb[3] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getU()*(Math.cos(rtheta)) );

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XU rotation. When the Global pair holds the cosine and sine of one angle, n calls
 * with the same sign turn the point through n steps, with a little rounding added at each step.
 */
public
Point9D fastrotXU( Point9D pt, int sign )
{
 double[] dumb = new double[pt.get().length];
 
 // The branch is chosen once per call and covers both rotated coordinates, so X and U are never
 // computed from different pairs.
 if( sign > 0 )
 {

dumb[0] = pt.getX()* Global.cosdelta + 
     (  pt.getU() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = ( pt.getX() * Global.sindelta ) +
     ( pt.getU() * Global.cosdelta );

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
 }
 else
 {
    // Same layout as the positive branch; only the two Global fields read are different.
    dumb[0] = ( pt.getX()* Global.cosnegdelta) + 
    (  pt.getU()*(-Global.sinnegdelta) );
    dumb[1] = pt.getY();
    dumb[2] = pt.getZ();
    dumb[3] = ( pt.getX()* Global.sinnegdelta) +
    ( pt.getU()*(Global.cosnegdelta) );

    dumb[4] = pt.getV();
    dumb[5] = pt.getW();
    dumb[6] = pt.getR();
    dumb[7] = pt.getS();
    dumb[8] = pt.getT();
 }
    
pt.set(dumb);

    return pt;
}

// XV-plane
public
Point9D rotateXV(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the XV plane, changing indices 0 and 4 and copying the other
  // seven.
  double[] dumb = new double[pt.get().length];
// A non-finite theta such as NaN or an infinity makes Math.cos and Math.sin return NaN, so X and V
// become NaN while the rest keep their values.
double rtheta = Math.toRadians(theta);

dumb[0] = ( pt.getX()*Math.cos(rtheta)) + 
     (  pt.getV()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// The new V depends only on the old X and V, so the seven copied coordinates have no effect on the
// rotated pair.
dumb[4] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getV()*(Math.cos(rtheta)) );

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XV rotation that reads Global's cosine and sine fields on each call instead of
 * computing trig functions.
 */
public
Point9D fastrotXV( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
  // A positive sign uses cosdelta and sindelta; any other value uses cosnegdelta and sinnegdelta.
  if (sign > 0)
  {
dumb[0] = pt.getX()* Global.cosdelta + 
     (  pt.getV() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getX() * Global.sindelta) +
     ( pt.getV() * Global.cosdelta );

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
  }
  else
  {
      dumb[0] = ( pt.getX()* Global.cosnegdelta) + 
      (  pt.getV()*(-Global.sinnegdelta) );
      dumb[1] = pt.getY();
      dumb[2] = pt.getZ();
      dumb[3] = pt.getU();
      dumb[4] = ( pt.getX()* Global.sinnegdelta) +
      ( pt.getV()*(Global.cosnegdelta) );

      dumb[5] = pt.getW();
      dumb[6] = pt.getR();
      dumb[7] = pt.getS();
      dumb[8] = pt.getT();
  }
    
// A null pt fails earlier, at the pt.get() call that sizes the array, before set is reached, so no
// coordinate has been replaced.
pt.set(dumb);

    return pt;
}

// XW-plane
public
Point9D rotateXW(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the XW plane; indices 0 and 5 change.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

// theta = 180 gives cos -1 and a sine of about 1.2e-16, so X and W both come back negated, apart
// from that tiny sine term.
dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getW()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getW()*(Math.cos(rtheta)) );

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
// The final modifier on pt only stops the reference from being reassigned; the point's data is
// still replaced here, and the caller sees the change.
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XW rotation; the returned point is the argument, already changed.
 */
public
Point9D fastrotXW( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
  // Both branches write all nine entries, so no slot of the array is left at its default zero
  // whichever pair is used.
  if (sign > 0)
  {
dumb[0] = pt.getX()* Global.cosdelta + 
     (  pt.getW() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getX()* Global.sindelta) +
     ( pt.getW()* Global.cosdelta );

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
  }
  else
  {
// Only X and W use the neg pair here; the seven copied coordinates are exactly the old values.
dumb[0] = pt.getX() * Global.cosnegdelta + 
      (  pt.getW() *(-Global.sinnegdelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getX()* Global.sinnegdelta) +
     (pt.getW()*Global.cosnegdelta );

dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
pt.set(dumb);

    return pt;
}

// XR-plane
public
Point9D rotateXR(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the XR plane, mixing index 0 with index 6.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

// With theta = 45, cos and sin are both about 0.7071, so X = 1, R = 1 becomes X' of about 0 and R'
// of about 1.414; the length sqrt(2) is kept.
dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getR()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getR()*(Math.cos(rtheta)) );

dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
// Rotations in planes that share no axis, such as XR and YZ, give the same result in either order;
// planes that share an axis, such as XR and XY, do not.
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XR rotation. Like every method here it keeps nothing between calls apart from reading
 * Global, so one instance can serve any number of points.
 */
public
Point9D fastrotXR( Point9D pt, int sign )
{
  double[] dumb = new double[pt.get().length];
  
  // Positive sign: X' = X cosdelta - R sindelta and R' = X sindelta + R cosdelta.
  if (sign > 0)
  {
dumb[0] = pt.getX() * Global.cosdelta + 
     (  pt.getR() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getX()* Global.sindelta) +
     ( pt.getR()* Global.cosdelta );

dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
  }
  else
  {
      // Zero or negative sign: the same formulas with cosnegdelta and sinnegdelta in place of
      // cosdelta and sindelta.
      dumb[0] = pt.getX() * Global.cosnegdelta + 
      (  pt.getR() *(-Global.sinnegdelta) );
      dumb[1] = pt.getY();
      dumb[2] = pt.getZ();
      dumb[3] = pt.getU();
      dumb[4] = pt.getV();
      dumb[5] = pt.getW();
      dumb[6] = ( pt.getX()* Global.sinnegdelta) +
      (pt.getR()*Global.cosnegdelta );

      dumb[7] = pt.getS();
      dumb[8] = pt.getT();
  }
    
pt.set(dumb);

    return pt;
}

// XS-plane
public
Point9D rotateXS(final Point9D pt, final double theta)
{
 // Rotates pt by theta degrees in the XS plane, changing indices 0 and 7; index 8 (T), after the
 // pair, is still copied.
 double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getS()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
// The new S is X sin + S cos, so a positive theta moves a point on the positive X axis toward
// positive S, the same direction rule as every plane here.
dumb[7] = ( pt.getX()* Math.sin(rtheta)) +
           ( pt.getS()*(Math.cos(rtheta)) );

dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XS rotation chosen by the sign of an int.
 */
public
Point9D fastrotXS( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
    
  if (sign > 0 )
  {
dumb[0] = pt.getX()* Global.cosdelta + 
     (  pt.getS() *(-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
// For sign > 0 with cosdelta = 1 and sindelta = 0, the point would come back unchanged; the step
// size is set entirely by the Global values.
dumb[7] = ( pt.getX()* Global.sindelta) +
           ( pt.getS()* Global.cosdelta );

dumb[8] = pt.getT();
    
  }
  else
  {
      dumb[0] = ( pt.getX()* Global.cosnegdelta) + 
      (  pt.getS()*(-Global.sinnegdelta) );
      dumb[1] = pt.getY();
      dumb[2] = pt.getZ();
      dumb[3] = pt.getU();
      dumb[4] = pt.getV();
      dumb[5] = pt.getW();
      dumb[6] = pt.getR();
      dumb[7] = ( pt.getX()* Global.sinnegdelta) +
      ( pt.getS()*(Global.cosnegdelta) );

      dumb[8] = pt.getT();
  }
    
pt.set(dumb);

    return pt;
}

// XT-plane
public
Point9D rotateXT(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the XT plane, the outermost indices 0 and 8; indices 1 to 7 are
  // copied.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

// Two rotations in one plane add: rotateXT by 30 and then by 60 gives, up to rounding, the same
// point as one call with 90.
dumb[0] = ( pt.getX()* Math.cos(rtheta)) + 
     (  pt.getT()*(-Math.sin(rtheta)) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getX()* Math.sin(rtheta)) +
     ( pt.getT()*(Math.cos(rtheta)) );
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step XT rotation using the Global pair that the sign selects.
 */
public
Point9D fastrotXT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
  if(sign > 0)
  {
dumb[0] = pt.getX() * Global.cosdelta + 
     (  pt.getT() * (-Global.sindelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getX()* Global.sindelta) +
     ( pt.getT()* Global.cosdelta );
    
  }
  else
  {
// The four products here read cosnegdelta and sinnegdelta; the sign test above is the only thing
// that routes a call to them.
dumb[0] = pt.getX() * Global.cosnegdelta + 
      (  pt.getT() *(-Global.sinnegdelta) );
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getX()* Global.sinnegdelta) +
     (pt.getT()*Global.cosnegdelta );
  }

pt.set(dumb);

    return pt;
}

// YZ-plane
public
Point9D rotateYZ(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the YZ plane; X at index 0 is copied, then indices 1 and 2
  // change.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
// For theta = 90, (Y, Z) = (0, 5) becomes about (-5, 0): a point on the positive Z axis moves onto
// the negative Y axis.
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getZ()*(-Math.sin(rtheta)) );
dumb[2] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getZ()*(Math.cos(rtheta)) );
    
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);
    return pt;
}

/**
 * Fixed-step YZ rotation; X and indices 3 to 8 are copied in both branches.
 */
public
Point9D fastrotYZ( Point9D pt, int sign )
{
     double[] dumb = new double[pt.get().length];
  
  // One positive step followed by one negative step returns Y and Z to their start only if the neg
  // pair holds the cosine and sine of the opposite step.
  if (sign > 0)
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Global.cosdelta) + 
     (  pt.getZ()*(-Global.sindelta) );
dumb[2] = ( pt.getY()* Global.sindelta) +
     ( pt.getZ()*(Global.cosdelta) );
    
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Global.cosnegdelta) + 
     (  pt.getZ()*(-Global.sinnegdelta) );
dumb[2] = ( pt.getY()* Global.sinnegdelta) +
     ( pt.getZ()*(Global.cosnegdelta) );

dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }

pt.set(dumb);
    return pt;
}

// YU-plane
public
Point9D rotateYU(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the YU plane, changing indices 1 and 3; Z at index 2 between
   // them is copied.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getU()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
// With theta = 60, cos = 0.5 and sin is about 0.866, so Y = 2, U = 0 becomes Y' = 1 and U' of
// about 1.732.
dumb[3] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getU()*(Math.cos(rtheta))  );

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YU rotation; the result replaces pt's data and pt itself is returned.
 */
public
Point9D fastrotYU( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
  if (sign > 0)
  {
dumb[0] = pt.getX();
// The minus sign sits on the sine term of the first axis (Y) in both branches, so positive steps
// turn Y toward U.
dumb[1] = ( pt.getY() * Global.cosdelta) + 
     (  pt.getU()*(-Global.sindelta) );
dumb[2] = pt.getZ();
dumb[3] = ( pt.getY() * Global.sindelta) +
     ( pt.getU() * Global.cosdelta);

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY() * Global.cosnegdelta) + 
     (  pt.getU()*(-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = ( pt.getY() * Global.sinnegdelta) +
     ( pt.getU()* Global.cosnegdelta);

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }

pt.set(dumb);

    return pt;
}

// YV-plane
public
Point9D rotateYV(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the YV plane, changing indices 1 and 4 only.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
// theta = -90 maps (Y, V) to about (V, -Y); Y = 3, V = 0 becomes about (0, -3).
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getV()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getV()*(Math.cos(rtheta)) );

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YV rotation using Global's cosine and sine pairs.
 */
public
Point9D fastrotYV( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
  if (sign > 0)
  {
dumb[0] = pt.getX();
// Each rotated value is a sum of two products, so an infinite or NaN input in Y or V spreads to
// both outputs, while other coordinates are unaffected.
dumb[1] = ( pt.getY()* Global.cosdelta) + 
     (  pt.getV() * (-Global.sindelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getY()* Global.sindelta) +
     ( pt.getV()* Global.cosdelta );

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Global.cosnegdelta) + 
     (  pt.getV()*(-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getY()* Global.sinnegdelta) +
     ( pt.getV()*Global.cosnegdelta);

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
    
pt.set(dumb);

    return pt;
}

// YW-plane
public
Point9D rotateYW(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the YW plane, changing indices 1 and 5.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getW()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
// Because cos squared plus sin squared is 1, Y'^2 + W'^2 equals Y^2 + W^2 up to rounding; the
// point's distance from the origin is kept.
dumb[5] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getW()*(Math.cos(rtheta)) );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YW rotation. If repeated many times, rounding in the Global values and the products
 * can let the length drift slightly.
 */
public
Point9D fastrotYW( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
  if (sign > 0)
  {
dumb[0] = pt.getX();
// The two branches differ only in which Global pair fills the slots; nothing else in the method
// depends on sign.
dumb[1] = ( pt.getY()* Global.cosdelta) + 
     (  pt.getW() *(-Global.sindelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getY()* Global.sindelta) +
     ( pt.getW()* Global.cosdelta );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Global.cosnegdelta) + 
     (  pt.getW() * (-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getY()* Global.sinnegdelta) +
     ( pt.getW()* Global.cosnegdelta );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
    
pt.set(dumb);

    return pt;
}

// YR-plane
public
Point9D rotateYR(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the YR plane, mixing index 1 with index 6.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
// With theta = 90, Y = 1, R = 2 becomes about Y' = -2 and R' = 1.
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getR()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getR()*(Math.cos(rtheta)) );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YR rotation; apart from the argument it reads only the Global fields.
 */
public
Point9D fastrotYR( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
  if (sign > 0)
  {
dumb[0] = pt.getX();
// Positive sign: Y' = Y cosdelta - R sindelta and R' = Y sindelta + R cosdelta.
dumb[1] = ( pt.getY()* Global.cosdelta) + 
     (  pt.getR()*(-Global.sindelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getY()* Global.sindelta) +
     ( pt.getR()* Global.cosdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Global.cosnegdelta) + 
     (  pt.getR()*(-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getY()* Global.sinnegdelta) +
     ( pt.getR()*Global.cosnegdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
  }

pt.set(dumb);

    return pt;
}

// YS-plane
public
Point9D rotateYS(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the YS plane, changing indices 1 and 7; R at index 6 and T at
    // index 8 are copied.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
// A theta of 720 is two full turns and gives back the same point up to rounding.
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getS()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getY()* Math.sin(rtheta)) +
     ( pt.getS()*(Math.cos(rtheta)) );
dumb[8] = pt.getT();
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YS rotation; a positive sign takes the first block.
 */
public
Point9D fastrotYS( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = ( pt.getY()* Global.cosdelta) + 
             (  pt.getS() * (-Global.sindelta) );
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getY()* Global.sindelta) +
             ( pt.getS()* Global.cosdelta );
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
// Zero or negative sign: the YS pair is rotated with the neg fields, and the other seven entries
// are copied as before.
dumb[1] = ( pt.getY()* Global.cosnegdelta) + 
     (  pt.getS()*(-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getY()* Global.sinnegdelta) +
     ( pt.getS()*Global.cosnegdelta );
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// YT-plane
public
Point9D rotateYT(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the YT plane, changing indices 1 and 8.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = ( pt.getY()* Math.cos(rtheta)) + 
     (  pt.getT()*(-Math.sin(rtheta)) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
// New T is Y sin + T cos; for theta = 30, Y = 2, T = 0 gives T' = 1 and Y' of about 1.732.
dumb[8] = ( pt.getY() * Math.sin(rtheta)) +
     ( pt.getT() * Math.cos(rtheta)) ;
    
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step YT rotation driven by the Global pair the sign selects.
 */
public
Point9D fastrotYT( Point9D pt, int sign )
{
  double[] dumb = new double[pt.get().length];
  
  if (sign > 0)
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY() * Global.cosdelta) + 
     (  pt.getT() * (-Global.sindelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getY()* Global.sindelta) +
     ( pt.getT() * Global.cosdelta );
  }
  else
  {
dumb[0] = pt.getX();
dumb[1] = ( pt.getY() * Global.cosnegdelta) + 
     (  pt.getT() *(-Global.sinnegdelta) );
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getY() * Global.sinnegdelta) +
     ( pt.getT() * Global.cosnegdelta);
  }
    
// Only Y and T differ from the old point after this store; indices 0 and 2 to 7 hold their old
// values.
pt.set(dumb);

    return pt;
}

// ZU-plane
public
Point9D rotateZU(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZU plane, changing the neighbouring indices 2 and 3.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// For theta = 180, Z = 1, U = 2 becomes about Z' = -1 and U' = -2: both in-plane coordinates flip
// sign.
dumb[2] = ( pt.getZ() * Math.cos(rtheta)) + 
     (  pt.getU()*(-Math.sin(rtheta)) );
dumb[3] = ( pt.getZ() * Math.sin(rtheta)) +
     ( pt.getU()*(Math.cos(rtheta)) );

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZU rotation; X and Y at the front and V to T at the back are copied in both branches.
 */
public
Point9D fastrotZU( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    // sign = 0 takes the else branch, so there is no way to ask this method for a zero step.
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getU()*(-Global.sindelta) );
        dumb[3] = ( pt.getZ()* Global.sindelta) +
             ( pt.getU() * Global.cosdelta);

        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getU()*(-Global.sinnegdelta) );
dumb[3] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getU()*Global.cosnegdelta);

dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);
    return pt;
}

// ZV-plane
public
Point9D rotateZV(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZV plane, changing indices 2 and 4 with U at index 3
    // copied between them.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// With theta = 90, (Z, V) = (1, 0) becomes about (0, 1): the Z axis turns onto V.
dumb[2] = ( pt.getZ()* Math.cos(rtheta)) + 
     (  pt.getV()*(-Math.sin(rtheta)) );
dumb[3] = pt.getU();
dumb[4] = ( pt.getZ()* Math.sin(rtheta)) +
     ( pt.getV()*(Math.cos(rtheta)) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZV rotation using the Global cosine and sine fields.
 */
public
Point9D fastrotZV( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        // Both rotated values are computed from the old Z and V before set is called, so the order
        // of these two stores does not matter.
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getV() *(-Global.sindelta) );
        dumb[3] = pt.getU();
        dumb[4] = ( pt.getZ()* Global.sindelta) +
             ( pt.getV()* Global.cosdelta );

        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getV() *(-Global.sinnegdelta) );
dumb[3] = pt.getU();
dumb[4] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getV() *Global.cosnegdelta);

dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// ZW-plane
public
Point9D rotateZW(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZW plane, changing indices 2 and 5.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// rotateZW by theta and then by -theta brings Z and W back up to rounding, since the second call
// uses the transposed matrix.
dumb[2] = ( pt.getZ()* Math.cos(rtheta)) + 
     (  pt.getW()*(-Math.sin(rtheta)) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getZ()* Math.sin(rtheta)) +
     ( pt.getW()*(Math.cos(rtheta)) );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZW rotation selected by whether sign is positive.
 */
public
Point9D fastrotZW( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getW() *(-Global.sindelta) );
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = ( pt.getZ()* Global.sindelta) +
             ( pt.getW()* Global.cosdelta );
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
// The negative branch uses the neg pair for Z and W and copies the other seven entries.
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getW() *(-Global.sinnegdelta) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getW()* Global.cosnegdelta );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// ZR-plane
public
Point9D rotateZR(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZR plane, mixing index 2 with index 6.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// With theta = 45, Z = 2, R = 0 becomes Z' and R' both about 1.414.
dumb[2] = ( pt.getZ()* Math.cos(rtheta)) + 
     (  pt.getR()*(-Math.sin(rtheta)) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getZ()* Math.sin(rtheta)) +
     ( pt.getR()*(Math.cos(rtheta)) );
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZR rotation; the argument is changed in place and returned.
 */
public
Point9D fastrotZR( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        // Positive sign: Z' = Z cosdelta - R sindelta and R' = Z sindelta + R cosdelta.
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getR()*(-Global.sindelta) );
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = ( pt.getZ()* Global.sindelta) +
             ( pt.getR()* Global.cosdelta );
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else{
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getR()*(-Global.sinnegdelta) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getR()*Global.cosnegdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// ZS-plane
public
Point9D rotateZS(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZS plane, changing indices 2 and 7.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// A NaN theta turns Z and S into NaN and leaves the other seven coordinates as they were.
dumb[2] = ( pt.getZ()* Math.cos(rtheta)) + 
     (  pt.getS()*(-Math.sin(rtheta)) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getZ()* Math.sin(rtheta)) +
     ( pt.getS()*(Math.cos(rtheta)) );
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZS rotation; only indices 2 and 7 read the Global fields.
 */
public
Point9D fastrotZS( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0) {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getS()*(-Global.sindelta) );
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getZ()* Global.sindelta) +
             ( pt.getS()* Global.cosdelta );
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
// Zero or negative sign takes this block with cosnegdelta and sinnegdelta.
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getS()*(-Global.sinnegdelta) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getS()*Global.cosnegdelta );
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// ZT-plane
public
Point9D rotateZT(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the ZT plane, changing indices 2 and 8.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
// theta = 90 maps (Z, T) to about (-T, Z); Z = 0, T = 3 becomes about (-3, 0).
dumb[2] = ( pt.getZ()* Math.cos(rtheta)) + 
     (  pt.getT()*(-Math.sin(rtheta)) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getZ()* Math.sin(rtheta)) +
     ( pt.getT()*(Math.cos(rtheta)) );

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ZT rotation using the Global pair chosen by sign.
 */
public
Point9D fastrotZT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    // Both branches write all nine slots, so the array handed to set is complete either way.
    if (sign > 0)
    {
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = ( pt.getZ()* Global.cosdelta) + 
             (  pt.getT() *(-Global.sindelta) );
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = ( pt.getZ()* Global.sindelta) +
             ( pt.getT() * Global.cosdelta );
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = ( pt.getZ()* Global.cosnegdelta) + 
     (  pt.getT() *(-Global.sinnegdelta) );
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getZ()* Global.sinnegdelta) +
     ( pt.getT() * Global.cosnegdelta);
    }

pt.set(dumb);

    return pt;
}

// UV-plane
public
Point9D rotateUV(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the UV plane; X, Y and Z at the front and W, R, S, T at the
    // back are copied.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);

dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// With theta = 30, U = 0, V = 2 becomes U' = -1 and V' of about 1.732.
dumb[3] = ( pt.getU()* Math.cos(rtheta)) + 
     (  pt.getV()*(-Math.sin(rtheta)) );
dumb[4] = ( pt.getU()* Math.sin(rtheta)) +
     ( pt.getV()*(Math.cos(rtheta)) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step UV rotation with the step taken from Global.
 */
public
Point9D fastrotUV( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        // Positive sign: U' = U cosdelta - V sindelta and V' = U sindelta + V cosdelta.
        dumb[3] = ( pt.getU()* Global.cosdelta) + 
             (  pt.getV() *(-Global.sindelta) );
        dumb[4] = ( pt.getU()* Global.sindelta) +
             ( pt.getV()* Global.cosdelta );
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else{
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = ( pt.getU()* Global.cosnegdelta) + 
     (  pt.getV() *(-Global.sinnegdelta) );
dumb[4] = ( pt.getU()* Global.sinnegdelta) +
     ( pt.getV()*Global.cosnegdelta );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// UW-plane
public
Point9D rotateUW(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the UW plane, changing indices 3 and 5 with V at index 4
    // copied between them.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// For theta = 0 the point comes back unchanged; for theta = 360 it comes back only up to rounding,
// since sin of 2 pi is not exactly zero in double.
dumb[3] = ( pt.getU()* Math.cos(rtheta)) + 
     (  pt.getW()*(-Math.sin(rtheta)) );
dumb[4] = pt.getV();
dumb[5] = ( pt.getU()* Math.sin(rtheta)) +
     ( pt.getW()*(Math.cos(rtheta)) );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step UW rotation; the sign test picks the Global pair.
 */
public
Point9D fastrotUW( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = ( pt.getU()* Global.cosdelta) + 
             (  pt.getW() *(-Global.sindelta) );
        dumb[4] = pt.getV();
        dumb[5] = ( pt.getU()* Global.sindelta) +
             ( pt.getW()* Global.cosdelta );
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// The neg pair replaces the delta pair in all four slots; U and W are the only coordinates that
// change.
dumb[3] = ( pt.getU()* Global.cosnegdelta) + 
     (  pt.getW()*(-Global.sinnegdelta) );
dumb[4] = pt.getV();
dumb[5] = ( pt.getU()* Global.sinnegdelta) +
     ( pt.getW()* Global.cosnegdelta );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }

pt.set(dumb);

    return pt;
}

// UR-plane
public
Point9D rotateUR(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the UR plane, mixing index 3 with index 6.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// With theta = 90, U = 1, R = 1 becomes about U' = -1 and R' = 1.
dumb[3] = ( pt.getU()* Math.cos(rtheta)) + 
     (  pt.getR()*(-Math.sin(rtheta)) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getU()* Math.sin(rtheta)) +
     ( pt.getR()*(Math.cos(rtheta)) );
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step UR rotation reading Global on each call.
 */
public
Point9D fastrotUR( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = ( pt.getU() * Global.cosdelta) + 
             (  pt.getR() * (-Global.sindelta) );
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = ( pt.getU() * Global.sindelta) +
             ( pt.getR() * Global.cosdelta );
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = ( pt.getU() * Global.cosnegdelta) + 
     (  pt.getR() * (-Global.sinnegdelta) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getU() * Global.sinnegdelta) +
     ( pt.getR() * Global.cosnegdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }
// Replacing the data only now keeps the getter calls above reading the old values of U and R.
pt.set(dumb);
    return pt;
}

// US-plane
public
Point9D rotateUS(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the US plane, changing indices 3 and 7.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// With theta = 60, U = 4, S = 0 becomes U' = 2 and S' of about 3.464; the length 4 is kept.
dumb[3] = ( pt.getU() * Math.cos(rtheta)) + 
     (  pt.getS() * (-Math.sin(rtheta)) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getU()* Math.sin(rtheta)) +
     ( pt.getS()* Math.cos(rtheta)) ;
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step US rotation; any positive sign gives the same result.
 */
public
Point9D fastrotUS( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = ( pt.getU()* Global.cosdelta) + 
             (  pt.getS()*(-Global.sindelta) );
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getU() * Global.sindelta) +
             ( pt.getS() * Global.cosdelta);
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// Zero or negative sign: U and S are rotated with the neg pair.
dumb[3] = ( pt.getU() * Global.cosnegdelta) + 
     (  pt.getS() * (-Global.sinnegdelta) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getU()* Global.sinnegdelta) +
     ( pt.getS()* Global.cosnegdelta );
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// UT-plane
public
Point9D rotateUT(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the UT plane, changing indices 3 and 8.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// A rotation in the UT plane and one in the XY plane share no axis, so applying them in either
// order gives the same point up to rounding.
dumb[3] = ( pt.getU()* Math.cos(rtheta)) + 
     (  pt.getT()*(-Math.sin(rtheta)) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getU()* Math.sin(rtheta)) +
     ( pt.getT()*(Math.cos(rtheta)) );

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step UT rotation using Global's fields.
 */
public
Point9D fastrotUT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = ( pt.getU()* Global.cosdelta) + 
             (  pt.getT()*(-Global.sindelta) );
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = ( pt.getU()* Global.sindelta) +
             ( pt.getT()*Global.cosdelta );
    }
    else{
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
// The neg pair drives U and T here; the other seven coordinates are copied.
dumb[3] = ( pt.getU()* Global.cosnegdelta) + 
     (  pt.getT() *(-Global.sinnegdelta) );
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getU()* Global.sinnegdelta) +
     ( pt.getT() * Global.cosnegdelta );
    }
pt.set(dumb);
    return pt;
}

// VW-plane
public
Point9D rotateVW(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the VW plane, changing the neighbouring indices 4 and 5.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// theta = -90 maps (V, W) to about (W, -V); V = 1, W = 2 becomes about (2, -1).
dumb[4] = ( pt.getV() * Math.cos(rtheta)) + 
     (  pt.getW() * (-Math.sin(rtheta)) );
dumb[5] = ( pt.getV()* Math.sin(rtheta)) +
     ( pt.getW()* Math.cos(rtheta)) ;
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step VW rotation with the step values taken from Global.
 */
public
Point9D fastrotVW( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        // Positive sign: V' = V cosdelta - W sindelta and W' = V sindelta + W cosdelta.
        dumb[4] = ( pt.getV()* Global.cosdelta) + 
             (  pt.getW() *(-Global.sindelta) );
        dumb[5] = ( pt.getV()* Global.sindelta) +
             ( pt.getW()* Global.cosdelta );
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else{
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getV()* Global.cosnegdelta) + 
     (  pt.getW()*(-Global.sinnegdelta) );
dumb[5] = ( pt.getV()* Global.sinnegdelta) +
     ( pt.getW()* Global.cosnegdelta );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// VR-plane
public
Point9D rotateVR(final Point9D pt, final double theta)
{
  // Rotates pt by theta degrees in the VR plane, changing indices 4 and 6 with W at index 5 copied
  // between them.
  double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// With theta = 45, V = 1, R = -1 becomes V' of about 1.414 and R' of about 0.
dumb[4] = ( pt.getV() * Math.cos(rtheta)) + 
     (  pt.getR() * (-Math.sin(rtheta)) );
dumb[5] = pt.getW();
dumb[6] = ( pt.getV() * Math.sin(rtheta)) +
     ( pt.getR() * Math.cos(rtheta)) ;
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step VR rotation; the argument's data is replaced and the argument returned.
 */
public
Point9D fastrotVR( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = ( pt.getV() * Global.cosdelta) + 
             (  pt.getR()*(-Global.sindelta) );
        dumb[5] = pt.getW();
        dumb[6] = ( pt.getV()* Global.sindelta) +
             ( pt.getR()* Global.cosdelta );
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// Zero or negative sign: V and R are rotated with cosnegdelta and sinnegdelta.
dumb[4] = ( pt.getV() * Global.cosnegdelta) + 
     (  pt.getR()*(-Global.sinnegdelta) );
dumb[5] = pt.getW();
dumb[6] = ( pt.getV() * Global.sinnegdelta) +
     ( pt.getR() * Global.cosnegdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// VS-plane
public
Point9D rotateVS(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the VS plane, changing indices 4 and 7.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// For theta = 180, V = 2, S = 3 becomes about V' = -2 and S' = -3.
dumb[4] = ( pt.getV() * Math.cos(rtheta)) + 
     (  pt.getS() * (-Math.sin(rtheta)) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getV()* Math.sin(rtheta)) +
     ( pt.getS()*(Math.cos(rtheta)) );
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step VS rotation chosen by the sign of an int.
 */
public
Point9D fastrotVS( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        // The new V and new S both come from the old V and S, which is why they are built in the
        // array before set.
        dumb[4] = ( pt.getV() * Global.cosdelta) + 
             (  pt.getS()*(-Global.sindelta) );
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getV() * Global.sindelta) +
             ( pt.getS() * Global.cosdelta);
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = ( pt.getV() * Global.cosnegdelta) + 
     (  pt.getS()*(-Global.sinnegdelta) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = ( pt.getV()* Global.sinnegdelta) +
     ( pt.getS()*Global.cosnegdelta );
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// VT-plane
public
Point9D rotateVT(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the VT plane, changing indices 4 and 8.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// With theta = 30, V = 0, T = 2 becomes V' = -1 and T' of about 1.732.
dumb[4] = ( pt.getV()* Math.cos(rtheta)) + 
     (  pt.getT()*(-Math.sin(rtheta)) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getV()* Math.sin(rtheta)) +
     ( pt.getT()* Math.cos(rtheta)) ;

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step VT rotation using the Global pair that the sign selects.
 */
public
Point9D fastrotVT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = ( pt.getV()* Global.cosdelta) + 
             (  pt.getT()*(-Global.sindelta) );
        dumb[5] = pt.getW();
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = ( pt.getV()* Global.sindelta) +
             ( pt.getT()*Global.cosdelta );
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
// The neg pair rotates V and T in this branch; every other index is copied.
dumb[4] = ( pt.getV() * Global.cosnegdelta) + 
     (  pt.getT() *(-Global.sinnegdelta) );
dumb[5] = pt.getW();
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getV()* Global.sinnegdelta) +
     ( pt.getT() *Global.cosnegdelta );
    }
pt.set(dumb);
    return pt;
}

// WR-plane
public
Point9D rotateWR(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the WR plane, changing the neighbouring indices 5 and 6.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
// theta = 90 maps (W, R) to about (-R, W); W = 5, R = 0 becomes about (0, 5).
dumb[5] = ( pt.getW()* Math.cos(rtheta)) + 
     ( pt.getR()*(-Math.sin(rtheta)) );
dumb[6] = ( pt.getW()* Math.sin(rtheta)) +
     ( pt.getR()* Math.cos(rtheta)) ;
dumb[7] = pt.getS();
dumb[8] = pt.getT();

pt.set(dumb);

return pt;
}

/**
 * Fixed-step WR rotation; only the comparison sign > 0 uses the argument.
 */
public
Point9D fastrotWR( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        // Positive sign: W' = W cosdelta - R sindelta and R' = W sindelta + R cosdelta.
        dumb[5] = ( pt.getW() * Global.cosdelta) + 
             ( pt.getR() * (-Global.sindelta) );
        dumb[6] = ( pt.getW()* Global.sindelta) +
             ( pt.getR()*Global.cosdelta );
        dumb[7] = pt.getS();
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = ( pt.getW()*Global.cosnegdelta) + 
     ( pt.getR() *(-Global.sinnegdelta) );
dumb[6] = ( pt.getW()* Global.sinnegdelta) +
     ( pt.getR() * Global.cosnegdelta );
dumb[7] = pt.getS();
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// WS-plane
public
Point9D rotateWS(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the WS plane, changing indices 5 and 7 with R at index 6
   // copied between them.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
// With theta = 60, W = 0, S = 2 becomes W' of about -1.732 and S' = 1.
dumb[5] = ( pt.getW() * Math.cos(rtheta)) + 
     ( pt.getS() * (-Math.sin(rtheta)) );
dumb[6] = pt.getR();
dumb[7] = ( pt.getW() * Math.sin(rtheta)) +
     ( pt.getS() * Math.cos(rtheta)) ;
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step WS rotation reading Global's fields on every call.
 */
public
Point9D fastrotWS( Point9D pt, int sign )
{
      double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = ( pt.getW()* Global.cosdelta) + 
             ( pt.getS() *(-Global.sindelta) );
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getW() * Global.sindelta) +
             (pt.getS()*Global.cosdelta);
        dumb[8] = pt.getT();
    }
    else{
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        // Zero or negative sign: W and S are rotated with the neg pair.
        dumb[5] = ( pt.getW() * Global.cosnegdelta) + 
             (pt.getS()*(-Global.sinnegdelta) );
        dumb[6] = pt.getR();
        dumb[7] = ( pt.getW()*Global.sinnegdelta) +
             ( pt.getS()* Global.cosnegdelta );
        dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// WT-plane
public
Point9D rotateWT(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the WT plane, changing indices 5 and 8.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
// rotateWT by 45 twice gives, up to rounding, the same point as one call with 90.
dumb[5] = ( pt.getW()* Math.cos(rtheta)) + 
     ( pt.getT() *(-Math.sin(rtheta)) );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getW() * Math.sin(rtheta)) +
     ( pt.getT() * Math.cos(rtheta)) ;

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step WT rotation; the argument is returned after its data is replaced.
 */
public
Point9D fastrotWT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = ( pt.getW() * Global.cosdelta) + 
             ( pt.getT()*(-Global.sindelta) );
        dumb[6] = pt.getR();
        dumb[7] = pt.getS();
        dumb[8] = ( pt.getW()* Global.sindelta) +
             ( pt.getT()*Global.cosdelta );
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
// The neg pair drives W and T here; indices 0 to 4, 6 and 7 are copied.
dumb[5] = ( pt.getW()* Global.cosnegdelta) + 
     ( pt.getT()*(-Global.sinnegdelta) );
dumb[6] = pt.getR();
dumb[7] = pt.getS();
dumb[8] = ( pt.getW()* Global.sinnegdelta) +
     ( pt.getT()*Global.cosnegdelta );
    }
pt.set(dumb);
    return pt;
}

// RS-plane
public
Point9D rotateRS(final Point9D pt, final double theta)
{
    // Rotates pt by theta degrees in the RS plane, changing the neighbouring indices 6 and 7.
    double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
// With theta = 90, R = 2, S = 1 becomes about R' = -1 and S' = 2.
dumb[6] = ( pt.getR()* Math.cos(rtheta)) + 
     ( pt.getS()*(-Math.sin(rtheta)) );
dumb[7] = ( pt.getR()* Math.sin(rtheta)) +
     ( pt.getS()*(Math.cos(rtheta)) );
dumb[8] = pt.getT();

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step RS rotation with the step values from Global.
 */
public
Point9D fastrotRS( Point9D pt, int sign )
{
   double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        // Positive sign: R' = R cosdelta - S sindelta and S' = R sindelta + S cosdelta.
        dumb[6] = ( pt.getR() * Global.cosdelta) + 
             ( pt.getS() * (-Global.sindelta) );
        dumb[7] = ( pt.getR() * Global.sindelta) +
             ( pt.getS() * Global.cosdelta );
        dumb[8] = pt.getT();
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = ( pt.getR() * Global.cosnegdelta) + 
     ( pt.getS() * (-Global.sinnegdelta) );
dumb[7] = ( pt.getR() * Global.sinnegdelta) +
     ( pt.getS() * Global.cosnegdelta );
dumb[8] = pt.getT();
    }
pt.set(dumb);
    return pt;
}

// RT-plane
public
Point9D rotateRT(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the RT plane, changing indices 6 and 8 with S at index 7
   // copied between them.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
// For theta = -30, R = 2, T = 0 becomes R' of about 1.732 and T' = -1.
dumb[6] = ( pt.getR() * Math.cos(rtheta)) + 
     ( pt.getT() * (-Math.sin(rtheta)) );
dumb[7] = pt.getS();
dumb[8] = ( pt.getR() * Math.sin(rtheta)) +
     ( pt.getT() * Math.cos(rtheta)) ;

pt.set(dumb);

    return pt;
}

/**
 * Fixed-step RT rotation selected by the sign of the int argument.
 */
public
Point9D fastrotRT( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
        dumb[0] = pt.getX();
        dumb[1] = pt.getY();
        dumb[2] = pt.getZ();
        dumb[3] = pt.getU();
        dumb[4] = pt.getV();
        dumb[5] = pt.getW();
        dumb[6] = ( pt.getR() * Global.cosdelta) + 
             ( pt.getT() *(-Global.sindelta) );
        dumb[7] = pt.getS();
        dumb[8] = ( pt.getR() * Global.sindelta) +
             ( pt.getT()*Global.cosdelta );
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
// Zero or negative sign: R and T are rotated with the neg pair.
dumb[6] = ( pt.getR() * Global.cosnegdelta) + 
     ( pt.getT() * (-Global.sinnegdelta) );
dumb[7] = pt.getS();
dumb[8] = ( pt.getR() * Global.sinnegdelta) +
     ( pt.getT() * Global.cosnegdelta );
    }
pt.set(dumb);
    return pt;
}

// ST-plane
public
Point9D rotateST(final Point9D pt, final double theta)
{
   // Rotates pt by theta degrees in the ST plane, the last two indices 7 and 8; indices 0 to 6 are
   // copied.
   double[] dumb = new double[pt.get().length];
double rtheta = Math.toRadians(theta);
    
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
// With theta = 90, S = 1, T = 0 becomes about S' = 0 and T' = 1: the S axis turns onto T.
dumb[7] = ( pt.getS()* Math.cos(rtheta)) + 
     ( pt.getT()*(-Math.sin(rtheta)) );
dumb[8] = ( pt.getS()* Math.sin(rtheta)) +
     ( pt.getT()*(Math.cos(rtheta)) );
pt.set(dumb);

    return pt;
}

/**
 * Fixed-step ST rotation; like the other fast methods it skips Math.toRadians and the trig calls.
 */
public
Point9D fastrotST( Point9D pt, int sign )
{
    double[] dumb = new double[pt.get().length];
  
    if (sign > 0){
    dumb[0] = pt.getX();;
    dumb[1] = pt.getY();;
    dumb[2] = pt.getZ();
    dumb[3] = pt.getU();
    dumb[4] = pt.getV();
    dumb[5] = pt.getW();
    dumb[6] = pt.getR();
    // Positive sign: S' = S cosdelta - T sindelta and T' = S sindelta + T cosdelta.
    dumb[7] = ( pt.getS()* Global.cosdelta) + 
         ( pt.getT()*(-Global.sindelta) );
    dumb[8] = ( pt.getS()* Global.sindelta) +
         ( pt.getT()*(Global.cosdelta) );
    }
    else
    {
dumb[0] = pt.getX();
dumb[1] = pt.getY();
dumb[2] = pt.getZ();
dumb[3] = pt.getU();
dumb[4] = pt.getV();
dumb[5] = pt.getW();
dumb[6] = pt.getR();
// Zero or negative sign: the same two formulas with cosnegdelta and sinnegdelta.
dumb[7] = ( pt.getS()* Global.cosnegdelta) + 
     ( pt.getT()*(-Global.sinnegdelta) );
dumb[8] = ( pt.getS()* Global.sinnegdelta) +
     ( pt.getT()*(Global.cosnegdelta) );
    }
    // As in every method here, the point's data changes only now, after all nine values have been
    // read from it.
    pt.set(dumb);
    return pt;
}

}
