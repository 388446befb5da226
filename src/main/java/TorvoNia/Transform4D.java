package TorvoNia;

/**
 * Plane rotations of a Point4D, with X, Y, Z, U at indices 0 to 3. Each method turns one
 * plane: A' = A cos - B sin and B' = A sin + B cos, and the other coordinates are copied.
 * Results go into temp first so both new values use the old A and B. The point itself is changed
 * and returned.
 */
public class Transform4D {

    /**
     * Turns the X-Y plane by deg degrees, with positive deg moving X toward Y; only
     * indices 0 and 1 change.
     */
    public Point4D rotateXY(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getY() * -Math.sin(deg));
        temp[1] = (p.getX() * Math.sin(deg)) + (p.getY() * Math.cos(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Y plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotXY(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getY() * -Global.sindelta);
            temp[1] = (p.getX() * Global.sindelta) + (p.getY() * Global.cosdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getY() * -Global.sinnegdelta);
            temp[1] = (p.getX() * Global.sinnegdelta) + (p.getY() * Global.cosnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-Z plane by deg degrees; only indices 0 and 2 change.
     */
    public Point4D rotateXZ(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = (p.getX() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotXZ(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-U plane by deg degrees; only indices 0 and 3 change.
     */
    public Point4D rotateXU(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = (p.getX() * Math.sin(deg)) + (p.getU() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotXU(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sindelta) + (p.getU() * Global.cosdelta);
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Y-Z plane by deg degrees; only indices 1 and 2 change.
     */
    public Point4D rotateYZ(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[2] = (p.getY() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotYZ(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[2] = (p.getY() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[2] = (p.getY() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Y-U plane by deg degrees; only indices 1 and 3 change.
     */
    public Point4D rotateYU(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = (p.getY() * Math.sin(deg)) + (p.getU() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotYU(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sindelta) + (p.getU() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Z-U plane by deg degrees; only indices 2 and 3 change.
     */
    public Point4D rotateZU(Point4D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = (p.getZ() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[3] = (p.getZ() * Math.sin(deg)) + (p.getU() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point4D fastrotZU(Point4D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[3] = (p.getZ() * Global.sindelta) + (p.getU() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[3] = (p.getZ() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * The matrix of rotateXY(p, angdeg), filled into Utilities' buffer for that plane.
     */
    public double[][] gettxy(double angdeg) {
        return Utilities.gettxy(angdeg);
    }

    /**
     * The matrix of rotateXZ(p, angdeg).
     */
    public double[][] gettxz(double angdeg) {
        return Utilities.gettxz(angdeg);
    }

    /**
     * The matrix of rotateXU(p, angdeg).
     */
    public double[][] gettxu(double angdeg) {
        return Utilities.gettxu(angdeg);
    }

    /**
     * The matrix of rotateYZ(p, angdeg).
     */
    public double[][] gettyz(double angdeg) {
        return Utilities.gettyz(angdeg);
    }

    /**
     * The matrix of rotateYU(p, angdeg).
     */
    public double[][] gettyu(double angdeg) {
        return Utilities.gettyu(angdeg);
    }

    /**
     * The matrix of rotateZU(p, angdeg).
     */
    public double[][] gettzu(double angdeg) {
        return Utilities.gettzu(angdeg);
    }

    /**
     * The matrix of fastrotXY(p, sign): one step of Global.delta degrees.
     */
    public double[][] gettransformxy(int sign) {
        return Utilities.gettransformxy(sign);
    }

    /**
     * The matrix of fastrotXZ(p, sign).
     */
    public double[][] gettransformxz(int sign) {
        return Utilities.gettransformxz(sign);
    }

    /**
     * The matrix of fastrotXU(p, sign).
     */
    public double[][] gettransformxu(int sign) {
        return Utilities.gettransformxu(sign);
    }

    /**
     * The matrix of fastrotYZ(p, sign).
     */
    public double[][] gettransformyz(int sign) {
        return Utilities.gettransformyz(sign);
    }

    /**
     * The matrix of fastrotYU(p, sign).
     */
    public double[][] gettransformyu(int sign) {
        return Utilities.gettransformyu(sign);
    }

    /**
     * The matrix of fastrotZU(p, sign).
     */
    public double[][] gettransformzu(int sign) {
        return Utilities.gettransformzu(sign);
    }
}
