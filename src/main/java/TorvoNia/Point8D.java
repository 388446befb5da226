package TorvoNia;

/**
 * A changeable point in 8 dimensions, with X, Y, Z, U, V, W, R, S at indices 0 to 7. The Transform8D
 * rotations read it through get() and write it back through set().
 */
public class Point8D {

    private final double[] coords;

    public Point8D(double x, double y, double z, double u, double v, double w, double r, double s) {
        coords = new double[]{x, y, z, u, v, w, r, s};
    }

    public double getX() {
        return coords[0];
    }

    public void setX(double x) {
        coords[0] = x;
    }

    public double getY() {
        return coords[1];
    }

    public void setY(double y) {
        coords[1] = y;
    }

    public double getZ() {
        return coords[2];
    }

    public void setZ(double z) {
        coords[2] = z;
    }

    public double getU() {
        return coords[3];
    }

    public void setU(double u) {
        coords[3] = u;
    }

    public double getV() {
        return coords[4];
    }

    public void setV(double v) {
        coords[4] = v;
    }

    public double getW() {
        return coords[5];
    }

    public void setW(double w) {
        coords[5] = w;
    }

    public double getR() {
        return coords[6];
    }

    public void setR(double r) {
        coords[6] = r;
    }

    public double getS() {
        return coords[7];
    }

    public void setS(double s) {
        coords[7] = s;
    }

    /**
     * The coordinates themselves, not a copy.
     */
    public double[] get() {
        return coords;
    }

    /**
     * Takes the first 8 entries of the array as the new coordinates.
     */
    public void set(double[] newcoords) {
        for (int i=0; i < coords.length; i++) {
            coords[i] = newcoords[i];
        }
    }
}
