package TorvoNia;

/**
 * A changeable point in 3 dimensions, with X, Y, Z at indices 0 to 2. The Transform3D
 * rotations read it through get() and write it back through set().
 */
public class Point3D {

    private final double[] coords;

    public Point3D(double x, double y, double z) {
        coords = new double[]{x, y, z};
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

    /**
     * The coordinates themselves, not a copy.
     */
    public double[] get() {
        return coords;
    }

    /**
     * Takes the first 3 entries of the array as the new coordinates.
     */
    public void set(double[] newcoords) {
        for (int i=0; i < coords.length; i++) {
            coords[i] = newcoords[i];
        }
    }
}
