package TorvoNia;

/**
 * Plane rotations of a Point3D, with X, Y, Z at indices 0 to 2. Each method turns one
 * plane: A' = A cos - B sin and B' = A sin + B cos, and the other coordinates are copied.
 * Results go into temp first so both new values use the old A and B. The point itself is changed
 * and returned.
 */
public class Transform3D {

    /**
     * Turns the Y-Z plane by deg degrees, with positive deg moving Y toward Z; only
     * indices 1 and 2 change.
     */
    public Point3D rotateX(Point3D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[2] = (p.getY() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point3D fastrotX(Point3D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[2] = (p.getY() * Global.sindelta) + (p.getZ() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[2] = (p.getY() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-Z plane by deg degrees; only indices 0 and 2 change.
     */
    public Point3D rotateY(Point3D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = (p.getX() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point3D fastrotY(Point3D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sindelta) + (p.getZ() * Global.cosdelta);
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-Y plane by deg degrees; only indices 0 and 1 change.
     */
    public Point3D rotateZ(Point3D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getY() * -Math.sin(deg));
        temp[1] = (p.getX() * Math.sin(deg)) + (p.getY() * Math.cos(deg));
        temp[2] = p.getZ();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Y plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point3D fastrotZ(Point3D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getY() * -Global.sindelta);
            temp[1] = (p.getX() * Global.sindelta) + (p.getY() * Global.cosdelta);
            temp[2] = p.getZ();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getY() * -Global.sinnegdelta);
            temp[1] = (p.getX() * Global.sinnegdelta) + (p.getY() * Global.cosnegdelta);
            temp[2] = p.getZ();
        }
        p.set(temp);
        return p;
    }

    /**
     * The matrix of rotateX(p, angdeg), filled into Utilities' buffer for that plane.
     */
    public double[][] gettx(double angdeg) {
        return Utilities.gettyz(angdeg);
    }

    /**
     * The matrix of rotateY(p, angdeg).
     */
    public double[][] getty(double angdeg) {
        return Utilities.gettxz(angdeg);
    }

    /**
     * The matrix of rotateZ(p, angdeg).
     */
    public double[][] gettz(double angdeg) {
        return Utilities.gettxy(angdeg);
    }

    /**
     * The matrix of fastrotX(p, sign): one step of Global.delta degrees.
     */
    public double[][] gettransformx(int sign) {
        return Utilities.gettransformyz(sign);
    }

    /**
     * The matrix of fastrotY(p, sign).
     */
    public double[][] gettransformy(int sign) {
        return Utilities.gettransformxz(sign);
    }

    /**
     * The matrix of fastrotZ(p, sign).
     */
    public double[][] gettransformz(int sign) {
        return Utilities.gettransformxy(sign);
    }

    /**
     * Copies t into Global.elements, which the axis dial reads.
     */
    public void extractelements(double[][] tmatrix) {
        Utilities.extractelements(tmatrix);
    }
}
