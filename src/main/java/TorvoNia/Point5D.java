package TorvoNia;

/**
 * A changeable point in 5 dimensions, with X, Y, Z, U, V at indices 0 to 4. The Transform5D
 * rotations read it through get() and write it back through set().
 */
public class Point5D {

    private final double[] coords;

    public Point5D(double x, double y, double z, double u, double v) {
        coords = new double[]{x, y, z, u, v};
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

    /**
     * The coordinates themselves, not a copy.
     */
    public double[] get() {
        return coords;
    }

    /**
     * Takes the first 5 entries of the array as the new coordinates.
     */
    public void set(double[] newcoords) {
        for (int i=0; i < coords.length; i++) {
            coords[i] = newcoords[i];
        }
    }
}
