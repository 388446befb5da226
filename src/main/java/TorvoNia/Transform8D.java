package TorvoNia;

/**
 * Performs simple transformations on Point8D objects.
 *
 */
public class Transform8D {
    /**
     * Rotates the specified Point8D object in the xy-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXY(Point8D pr, double theta) {
        // Covers one of the 28 coordinate pairs of the 8 axes, with a degree-based version and a
        // Global-step version for each pair. The results are written to a separate array because
        // both new x and new y need the old x and the old y. Updating pr in place would feed the
        // new x into the y formula and skew the point. pr.get() must have at least 8 entries,
        // since indices 0 to 7 are written. Any entries past index 7 are not copied and stay 0.0
        // in sp.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getY() * -Math.sin(theta);
        // theta holds radians from here on. This is the standard plane rotation, where positive
        // theta turns x toward y and the x line above takes -sin. Example: x=1, y=0, theta=90
        // gives x≈6.1e-17 and y=1. x is not exactly 0 because the radian value of 90 degrees is
        // rounded.
        sp[1] = pr.getX() * Math.sin(theta) + pr.getY() * Math.cos(theta);
        // Axis order used by every method: 0 x, 1 y, 2 z, 3 u, 4 v, 5 w, 6 r, 7 s. Entries outside
        // the rotated plane are copied unchanged.
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        // The argument itself is returned rather than a new Point8D.
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xy- plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of sign parameter.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXY(Point8D pr, int sign) {
        // No trig runs per call here. The step is whatever angle the Global sine and cosine fields
        // were computed for, and the same buffering as rotateXY applies.
        double[] sp = new double[pr.get().length];
        // Only a sign above zero takes the positive branch. Zero and every negative value rotate
        // the negative way, so sign 0 is not a no-op.
        if(sign > 0) { //do a positive rotation
            // Global.sindelta and Global.cosdelta must be the sine and cosine of one angle.
            // Otherwise x*x+y*y changes, and repeated steps shrink or grow the point. Example with
            // a 1 degree step: cos 0.99985 and sin 0.01745 turn (1, 0) into (0.99985, 0.01745).
            sp[0] = pr.getX() * Global.cosdelta + pr.getY() * -Global.sindelta;
            sp[1] = pr.getX() * Global.sindelta + pr.getY() * Global.cosdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else { //do a negative rotation
            // The formula is the same as in the positive branch, so the direction comes only from
            // the field values. For this branch to undo a positive step, cosnegdelta must equal
            // cosdelta and sinnegdelta must equal -sindelta.
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getY() * -Global.sinnegdelta;
            sp[1] = pr.getX() * Global.sinnegdelta + pr.getY() * Global.cosnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        // Each step rounds, so many forward steps followed by as many backward steps return close
        // to the start, not always exactly to it.
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xz-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXZ(Point8D pr, double theta) {
        // x (index 0) and z (index 2) each need the other's old value, hence the separate array.
        // The other six entries are copied.
        double[] sp = new double[pr.get().length];
        //convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getZ() * -Math.sin(theta);
        sp[1] = pr.getY();
        // Positive theta turns x toward z. Example: x=1, z=0, theta=30 gives x≈0.866 and z=0.5.
        sp[2] = pr.getX() * Math.sin(theta) + pr.getZ() * Math.cos(theta);
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
        //set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xz-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative degrees depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXZ(Point8D pr, int sign)  {
        // One fixed Global step in the xz-plane. Only indices 0 and 2 change.
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getZ() * -Global.sindelta;
            sp[1] = pr.getY();
            // With a 1 degree step, (x, z) = (0, 1) becomes about (-0.01745, 0.99985).
            sp[2] = pr.getX() * Global.sindelta + pr.getZ() * Global.cosdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//preform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getZ() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getX() * Global.sinnegdelta + pr.getZ() * Global.cosnegdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the xu-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXU(Point8D pr, double theta) {
        // x (index 0) is rotated with u (index 3), while y and z between them pass through. The
        // new u is stored in sp[3], not next to x.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getU() * -Math.sin(theta);
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        // Positive theta turns x toward u. Example: x=2, u=0, theta=60 gives x≈1.0 and u≈1.732.
        sp[3] = pr.getX() * Math.sin(theta) + pr.getU() * Math.cos(theta);
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xu-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXU(Point8D pr, int sign)  {
        // One fixed Global step pairing x (index 0) and u (index 3). Only these two entries
        // change.
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getU() * -Global.sindelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getX() * Global.sindelta + pr.getU() * Global.cosdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getU() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            // A positive step followed by a negative one brings (x, u) = (1, 0) back to about (1,
            // 0), provided the neg fields hold the negated angle's cosine and sine.
            sp[3] = pr.getX() * Global.sinnegdelta + pr.getU() * Global.cosnegdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the xv-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXV(Point8D pr, double theta) {
        // Rotates x (index 0) with v (index 4). Indices 1 to 3 and 5 to 7 are copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getV() * -Math.sin(theta);
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        // Example: theta=180 maps (x, v) = (3, 1) to about (-3, -1). The result is not exact
        // because the sine of the converted angle is about 1.2e-16, not 0.
        sp[4] = pr.getX() * Math.sin(theta) + pr.getV() * Math.cos(theta);
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xv-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXV(Point8D pr, int sign)  {
        // One fixed Global step pairing x (index 0) with v (index 4).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getV() * -Global.sindelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            // A positive step turns x toward v. The x line above uses -sindelta and this one uses
            // +sindelta.
            sp[4] = pr.getX() * Global.sindelta + pr.getV() * Global.cosdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getV() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getX() * Global.sinnegdelta + pr.getV() * Global.cosnegdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }

//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the xw-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXW(Point8D pr, double theta) {
        // Rotates x (index 0) with w (index 5). Every other entry is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getW() * -Math.sin(theta);
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        // Negative theta turns x away from w. Example: x=1, w=0, theta=-90 gives w=-1.
        sp[5] = pr.getX() * Math.sin(theta) + pr.getW() * Math.cos(theta);
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xw-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXW(Point8D pr, int sign)  {
        // One fixed Global step pairing x (index 0) and w (index 5).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getW() * -Global.sindelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getX() * Global.sindelta + pr.getW() * Global.cosdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getW() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getX() * Global.sinnegdelta + pr.getW() * Global.cosnegdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the xr-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXR(Point8D pr, double theta) {
        // Rotates x (index 0) with r (index 6). The six other entries are copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        // Example: theta=45 maps (x, r) = (1, 1) to about (0, 1.414), which keeps the length
        // sqrt(2).
        sp[6] = pr.getX() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xr-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXR(Point8D pr, int sign)  {
        // One fixed Global step pairing x (index 0) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            // Both changed lines of a branch must use the same pair of Global values. Mixing
            // cosdelta with sinnegdelta would no longer be a rotation.
            sp[6] = pr.getX() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getX() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the xs-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateXS(Point8D pr, double theta) {
        // Rotates x (index 0) with s (index 7), the last entry. Indices 1 to 6 are copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        // Positive theta turns x toward s. Example: x=1, s=0, theta=10 gives x≈0.985 and s≈0.174.
        sp[7] = pr.getX() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the xs-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotXS(Point8D pr, int sign)  {
        // One fixed Global step pairing x (index 0) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getX() * Global.sindelta + pr.getS() *  Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getX() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the yz-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYZ(Point8D pr, double theta) {
        // x is copied. y (index 1) and z (index 2) rotate together, and each needs the other's old
        // value.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getZ() * -Math.sin(theta);
        // Positive theta turns y toward z. Example: y=0, z=1, theta=90 gives y≈-1 and z≈6.1e-17.
        sp[2] = pr.getY() * Math.sin(theta) + pr.getZ() * Math.cos(theta);
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the yz-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYZ(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and z (index 2). Only these two entries
        // change.
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getZ() * -Global.sindelta;
            sp[2] = pr.getY() * Global.sindelta + pr.getZ() * Global.cosdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getZ() * -Global.sinnegdelta;
            sp[2] = pr.getY() * Global.sinnegdelta + pr.getZ() * Global.cosnegdelta;;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the yu-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYU(Point8D pr, double theta) {
        // Rotates y (index 1) with u (index 3). z between them is copied unchanged.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getU() * -Math.sin(theta);
        sp[2] = pr.getZ();
        // Example: theta=30 maps (y, u) = (2, 0) to about (1.732, 1.0).
        sp[3] = pr.getY() * Math.sin(theta) + pr.getU() * Math.cos(theta);
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the yu-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYU(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and u (index 3).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getU() * -Global.sindelta;
            sp[2] = pr.getZ();
            // A positive step turns y toward u. With a 1 degree step, (1, 0) becomes about
            // (0.99985, 0.01745).
            sp[3] = pr.getY() * Global.sindelta + pr.getU() * Global.cosdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getU() * -Global.sinnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getY() * Global.sinnegdelta + pr.getU() * Global.cosnegdelta;;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the yv-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYV(Point8D pr, double theta) {
        // Rotates y (index 1) with v (index 4). x, z, u, w, r and s are copied.
        double[] sp = new double[pr.get().length];
        //convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getV() * -Math.sin(theta);
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        // Example: theta=90 maps (y, v) = (1, 1) to about (-1, 1).
        sp[4] = pr.getY() * Math.sin(theta) + pr.getV() * Math.cos(theta);
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the yv-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYV(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and v (index 4).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getV() * -Global.sindelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getY() * Global.sindelta + pr.getV() * Global.cosdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getV() * -Global.sinnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getY() * Global.sinnegdelta + pr.getV() * Global.cosnegdelta;;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the yw-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYW(Point8D pr, double theta) {
        // Rotates y (index 1) with w (index 5). The other six entries are copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getW() * -Math.sin(theta);
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        // Example: theta=-30 maps (y, w) = (1, 0) to about (0.866, -0.5).
        sp[5] = pr.getY() * Math.sin(theta) + pr.getW() * Math.cos(theta);
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the yw-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYW(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and w (index 5).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getW() * -Global.sindelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getY() * Global.sindelta + pr.getW() * Global.cosdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getW() * -Global.sinnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getY() * Global.sinnegdelta + pr.getW() * Global.cosnegdelta;;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the yr-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYR(Point8D pr, double theta) {
        // Rotates y (index 1) with r (index 6). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        // Example: theta=60 maps (y, r) = (0, 2) to about (-1.732, 1.0).
        sp[6] = pr.getY() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the yr-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYR(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getY() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getY() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the ys-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateYS(Point8D pr, double theta) {
        // Rotates y (index 1) with s (index 7). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        // theta=360 returns (y, s) to the start only up to rounding, since the sine of the
        // converted angle is about -2.4e-16, not 0.
        sp[7] = pr.getY() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the ys-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotYS(Point8D pr, int sign)  {
        // One fixed Global step pairing y (index 1) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getY() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getY() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the zu-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateZU(Point8D pr, double theta) {
        // x and y are copied. z (index 2) and u (index 3) rotate together.
        double[] sp = new double[pr.get().length];
        //convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ() * Math.cos(theta) + pr.getU() * -Math.sin(theta);;
        // Positive theta turns z toward u. Example: z=1, u=0, theta=45 gives both about 0.707.
        sp[3] = pr.getZ() * Math.sin(theta) + pr.getU() * Math.cos(theta);
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the zu-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotZU(Point8D pr, int sign)  {
        // One fixed Global step pairing z (index 2) and u (index 3).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosdelta + pr.getU() * -Global.sindelta;
            sp[3] = pr.getZ() * Global.sindelta + pr.getU() * Global.cosdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosnegdelta + pr.getU() * -Global.sinnegdelta;
            sp[3] = pr.getZ() * Global.sinnegdelta + pr.getU() * Global.cosnegdelta;;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the zv-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateZV(Point8D pr, double theta) {
        // Rotates z (index 2) with v (index 4). u between them is copied.
        double[] sp = new double[pr.get().length];
        //convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ() * Math.cos(theta) + pr.getV() * -Math.sin(theta);
        sp[3] = pr.getU();
        // Example: theta=90 maps (z, v) = (5, 0) to about (0, 5).
        sp[4] = pr.getZ() * Math.sin(theta) + pr.getV() * Math.cos(theta);
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the zv-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotZV(Point8D pr, int sign)  {
        // One fixed Global step pairing z (index 2) and v (index 4).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosdelta + pr.getV() * -Global.sindelta;
            sp[3] = pr.getU();
            sp[4] = pr.getZ() * Global.sindelta + pr.getV() * Global.cosdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosnegdelta + pr.getV() * -Global.sinnegdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getZ() * Global.sinnegdelta + pr.getV() * Global.cosnegdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the zw-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateZW(Point8D pr, double theta) {
        // Rotates z (index 2) with w (index 5). The other six entries are copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ() * Math.cos(theta) + pr.getW() * -Math.sin(theta);
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        // Example: theta=-90 maps (z, w) = (0, 1) to about (1, 0).
        sp[5] = pr.getZ() * Math.sin(theta) + pr.getW() * Math.cos(theta);
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the zw-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotZW(Point8D pr, int sign)  {
        // One fixed Global step pairing z (index 2) and w (index 5).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosdelta + pr.getW() * -Global.sindelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getZ() * Global.sindelta + pr.getW() * Global.cosdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosnegdelta + pr.getW() * -Global.sinnegdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getZ() * Global.sinnegdelta + pr.getW() * Global.cosnegdelta;;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the zr-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateZR(Point8D pr, double theta) {
        // Rotates z (index 2) with r (index 6). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        // Example: theta=120 maps (z, r) = (1, 0) to about (-0.5, 0.866).
        sp[6] = pr.getZ() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the zr-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotZR(Point8D pr, int sign)  {
        // One fixed Global step pairing z (index 2) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getZ() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getZ() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the zs-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateZS(Point8D pr, double theta) {
        // Rotates z (index 2) with s (index 7). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        // Example: theta=15 maps (z, s) = (1, 0) to about (0.966, 0.259).
        sp[7] = pr.getZ() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the zs-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotZS(Point8D pr, int sign)  {
        // One fixed Global step pairing z (index 2) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getZ() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getZ() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the uv-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateUV(Point8D pr, double theta) {
        // The first three entries are copied. u (index 3) and v (index 4) rotate together.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU() * Math.cos(theta) + pr.getV() * -Math.sin(theta);
        // Example: theta=270 maps (u, v) = (1, 0) to about (0, -1). u comes out near -1.8e-16
        // rather than 0.
        sp[4] = pr.getU() * Math.sin(theta) + pr.getV() * Math.cos(theta);
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the uv-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotUV(Point8D pr, int sign)  {
        // One fixed Global step pairing u (index 3) and v (index 4).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosdelta + pr.getV() * -Global.sindelta;
            sp[4] = pr.getU() * Global.sindelta + pr.getV() * Global.cosdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosnegdelta + pr.getV() * -Global.sinnegdelta;
            sp[4] = pr.getU() * Global.sinnegdelta + pr.getV() * Global.cosnegdelta;;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the uw-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateUW(Point8D pr, double theta) {
        // Rotates u (index 3) with w (index 5). v between them is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU() * Math.cos(theta) + pr.getW() * -Math.sin(theta);
        sp[4] = pr.getV();
        // Example: theta=60 maps (u, w) = (0, 1) to about (-0.866, 0.5).
        sp[5] = pr.getU() * Math.sin(theta) + pr.getW() * Math.cos(theta);
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the uw-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotUW(Point8D pr, int sign)  {
        // One fixed Global step pairing u (index 3) and w (index 5).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosdelta + pr.getW() * -Global.sindelta;
            sp[4] = pr.getV();
            sp[5] = pr.getU() * Global.sindelta + pr.getW() * Global.cosdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosnegdelta + pr.getW() * -Global.sinnegdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getU() * Global.sinnegdelta + pr.getW() * Global.cosnegdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the ur-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateUR(Point8D pr, double theta) {
        // Rotates u (index 3) with r (index 6). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        // Example: theta=-45 maps (u, r) = (1, 0) to about (0.707, -0.707).
        sp[6] = pr.getU() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the ur-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotUR(Point8D pr, int sign)  {
        // One fixed Global step pairing u (index 3) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getU() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getU() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the us-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateUS(Point8D pr, double theta) {
        // Rotates u (index 3) with s (index 7). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        // Example: theta=90 maps (u, s) = (0, 2) to about (-2, 0).
        sp[7] = pr.getU() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the us-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotUS(Point8D pr, int sign)  {
        // One fixed Global step pairing u (index 3) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getU() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getU() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the vw-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateVW(Point8D pr, double theta) {
        // The first four entries are copied. v (index 4) and w (index 5) rotate together.
        double[] sp = new double[pr.get().length];
        //convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV() * Math.cos(theta) + pr.getW() * -Math.sin(theta);
        // Example: theta=30 maps (v, w) = (0, 2) to about (-1, 1.732).
        sp[5] = pr.getV() * Math.sin(theta) + pr.getW() * Math.cos(theta);
        sp[6] = pr.getR();
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the vw-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotVW(Point8D pr, int sign)  {
        // One fixed Global step pairing v (index 4) and w (index 5).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
            //perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosdelta + pr.getW() * -Global.sindelta;
            sp[5] = pr.getV() * Global.sindelta + pr.getW() * Global.cosdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
        else {
            //perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosnegdelta + pr.getW() * -Global.sinnegdelta;
            sp[5] = pr.getV() * Global.sinnegdelta + pr.getW() * Global.cosnegdelta;;
            sp[6] = pr.getR();
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }

    /**
     * Rotates the specified Point8D object in the vr-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */

    public Point8D rotateVR(Point8D pr, double theta) {
        // Rotates v (index 4) with r (index 6). w between them is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        sp[5] = pr.getW();
        // Example: theta=180 maps (v, r) = (1, 2) to about (-1, -2).
        sp[6] = pr.getV() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the vr-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotVR(Point8D pr, int sign)  {
        // One fixed Global step pairing v (index 4) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[5] = pr.getW();
            sp[6] = pr.getV() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getV() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the vs-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateVS(Point8D pr, double theta) {
        // Rotates v (index 4) with s (index 7). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[5] = pr.getW();
        sp[6] = pr.getR();
        // Example: theta=45 maps (v, s) = (1, -1) to about (1.414, 0).
        sp[7] = pr.getV() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the vs-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotVS(Point8D pr, int sign)  {
        // One fixed Global step pairing v (index 4) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getV() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[5] = pr.getW();
            sp[6] = pr.getR();
            sp[7] = pr.getV() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the wr-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateWR(Point8D pr, double theta) {
        // Rotates w (index 5) with r (index 6). Everything else is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW() * Math.cos(theta) + pr.getR() * -Math.sin(theta);
        // Example: theta=90 maps (w, r) = (0, 1) to about (-1, 0).
        sp[6] = pr.getW() * Math.sin(theta) + pr.getR() * Math.cos(theta);
        sp[7] = pr.getS();
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the wr-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotWR(Point8D pr, int sign)  {
        // One fixed Global step pairing w (index 5) and r (index 6).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW() * Global.cosdelta + pr.getR() * -Global.sindelta;
            sp[6] = pr.getW() * Global.sindelta + pr.getR() * Global.cosdelta;
            sp[7] = pr.getS();
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW() * Global.cosnegdelta + pr.getR() * -Global.sinnegdelta;
            sp[6] = pr.getW() * Global.sinnegdelta + pr.getR() * Global.cosnegdelta;
            sp[7] = pr.getS();
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the ws-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateWS(Point8D pr, double theta) {
        // Rotates w (index 5) with s (index 7). r between them is copied.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        sp[6] = pr.getR();
        // Example: theta=-60 maps (w, s) = (2, 0) to about (1, -1.732).
        sp[7] = pr.getW() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the ws-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotWS(Point8D pr, int sign)  {
        // One fixed Global step pairing w (index 5) and s (index 7).
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[6] = pr.getR();
            sp[7] = pr.getW() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[6] = pr.getR();
            sp[7] = pr.getW() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;
        }
//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }
    /**
     * Rotates the specified Point8D object in the rs-plane an amount given in degrees.
     * @param pr the Point8D to rotate
     * @param theta amount of rotation in degrees
     */
    public Point8D rotateRS(Point8D pr, double theta) {
        // The first six entries are copied. r (index 6) and s (index 7), the last pair, rotate
        // together.
        double[] sp = new double[pr.get().length];
//convert to radians
        theta = Math.toRadians(theta);
//perform the transformation
        sp[0] = pr.getX();
        sp[1] = pr.getY();
        sp[2] = pr.getZ();
        sp[3] = pr.getU();
        sp[4] = pr.getV();
        sp[5] = pr.getW();
        sp[6] = pr.getR() * Math.cos(theta) + pr.getS() * -Math.sin(theta);
        // Example: theta=90 maps (r, s) = (3, 4) to about (-4, 3), which keeps the length 5.
        sp[7] = pr.getR() * Math.sin(theta) + pr.getS() * Math.cos(theta);
//set the transformed values back to the original Point8D
        pr.set(sp);
        return (pr);
    }
    /**
     * Rotates the specified Point8D object in the rs-plane by the angle specified in Global.java.
     * Requires precalculating the sin and cos in Global.java.
     * Rotates positive or negative depending on sign of rotation.
     * @param pr the Point8D object to rotate
     * @param sign the sign of the rotation
     */
    public Point8D fastrotRS(Point8D pr, int sign)  {
        // One fixed Global step pairing r (index 6) and s (index 7). Only the last two entries
        // change.
        double[] sp = new double [pr.get().length];
        if (sign > 0) {
//perform a positive rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR() * Global.cosdelta + pr.getS() * -Global.sindelta;
            sp[7] = pr.getR() * Global.sindelta + pr.getS() * Global.cosdelta;
        }
        else {
//perform a negative rotation
            sp[0] = pr.getX();
            sp[1] = pr.getY();
            sp[2] = pr.getZ();
            sp[3] = pr.getU();
            sp[4] = pr.getV();
            sp[5] = pr.getW();
            sp[6] = pr.getR() * Global.cosnegdelta + pr.getS() * -Global.sinnegdelta;
            sp[7] = pr.getR() * Global.sinnegdelta + pr.getS() * Global.cosnegdelta;
        }

//set the transformed values back to the original Point8D
        pr.set(sp);
        return pr;
    }

}
