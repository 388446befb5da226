package TorvoNia;

/**
 * Plane rotations of a Point5D, with X, Y, Z, U, V at indices 0 to 4. Each method turns one
 * plane: A' = A cos - B sin and B' = A sin + B cos, and the other coordinates are copied.
 * Results go into temp first so both new values use the old A and B. The point itself is changed
 * and returned.
 */
public class Transform5D {

    /**
     * Turns the X-Y plane by deg degrees, with positive deg moving X toward Y; only
     * indices 0 and 1 change.
     */
    public Point5D rotateXY(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getY() * -Math.sin(deg));
        temp[1] = (p.getX() * Math.sin(deg)) + (p.getY() * Math.cos(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Y plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotXY(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getY() * -Global.sindelta);
            temp[1] = (p.getX() * Global.sindelta) + (p.getY() * Global.cosdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getY() * -Global.sinnegdelta);
            temp[1] = (p.getX() * Global.sinnegdelta) + (p.getY() * Global.cosnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-Z plane by deg degrees; only indices 0 and 2 change.
     */
    public Point5D rotateXZ(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = (p.getX() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotXZ(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-U plane by deg degrees; only indices 0 and 3 change.
     */
    public Point5D rotateXU(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = (p.getX() * Math.sin(deg)) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotXU(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the X-V plane by deg degrees; only indices 0 and 4 change.
     */
    public Point5D rotateXV(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getV() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = (p.getX() * Math.sin(deg)) + (p.getV() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-V plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotXV(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getX() * Global.sindelta) + (p.getV() * Global.cosdelta);
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getX() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Y-Z plane by deg degrees; only indices 1 and 2 change.
     */
    public Point5D rotateYZ(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getZ() * -Math.sin(deg));
        temp[2] = (p.getY() * Math.sin(deg)) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotYZ(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[2] = (p.getY() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[2] = (p.getY() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Y-U plane by deg degrees; only indices 1 and 3 change.
     */
    public Point5D rotateYU(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = (p.getY() * Math.sin(deg)) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotYU(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Y-V plane by deg degrees; only indices 1 and 4 change.
     */
    public Point5D rotateYV(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = (p.getY() * Math.cos(deg)) + (p.getV() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = (p.getY() * Math.sin(deg)) + (p.getV() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-V plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotYV(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getY() * Global.sindelta) + (p.getV() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getY() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Z-U plane by deg degrees; only indices 2 and 3 change.
     */
    public Point5D rotateZU(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = (p.getZ() * Math.cos(deg)) + (p.getU() * -Math.sin(deg));
        temp[3] = (p.getZ() * Math.sin(deg)) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-U plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotZU(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[3] = (p.getZ() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[3] = (p.getZ() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the Z-V plane by deg degrees; only indices 2 and 4 change.
     */
    public Point5D rotateZV(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = (p.getZ() * Math.cos(deg)) + (p.getV() * -Math.sin(deg));
        temp[3] = p.getU();
        temp[4] = (p.getZ() * Math.sin(deg)) + (p.getV() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-V plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotZV(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[3] = p.getU();
            temp[4] = (p.getZ() * Global.sindelta) + (p.getV() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[3] = p.getU();
            temp[4] = (p.getZ() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Turns the U-V plane by deg degrees; only indices 3 and 4 change.
     */
    public Point5D rotateUV(Point5D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = (p.getU() * Math.cos(deg)) + (p.getV() * -Math.sin(deg));
        temp[4] = (p.getU() * Math.sin(deg)) + (p.getV() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the U-V plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point5D fastrotUV(Point5D p, int sign) {

        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[4] = (p.getU() * Global.sindelta) + (p.getV() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[4] = (p.getU() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }
}
