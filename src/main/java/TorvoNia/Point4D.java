package TorvoNia;

/**
 * A changeable point in 4 dimensions, with X, Y, Z, U at indices 0 to 3. The Transform4D
 * rotations read it through get() and write it back through set().
 */
public class Point4D {

    private final double[] coords;

    public Point4D(double x, double y, double z, double u) {
        coords = new double[]{x, y, z, u};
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

    /**
     * The coordinates themselves, not a copy.
     */
    public double[] get() {
        return coords;
    }

    /**
     * Takes the first 4 entries of the array as the new coordinates.
     */
    public void set(double[] newcoords) {
        for (int i=0; i < coords.length; i++) {
            coords[i] = newcoords[i];
        }
    }
}
