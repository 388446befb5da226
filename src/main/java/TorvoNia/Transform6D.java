/*
 * Rotates a Point6D within one of the fifteen coordinate planes formed by its six axes X, Y, Z, U,
 * V and W. Each plane has a pair of methods. The rotate method takes any angle in degrees and
 * computes its sine and cosine on each call, while the fastrot method takes a single step of
 * Global.delta using the cosines and sines cached in Global. Every method builds the new
 * coordinates from the old ones in a fresh array, stores it with p.set and returns the same point,
 * so the caller's reference is changed. The class keeps no state of its own.
 */
package TorvoNia;

public class Transform6D {

    /**
     * Positive deg turns X toward Y: x' = x·cos − y·sin and y' = x·sin + y·cos, while Z, U, V and
     * W are copied unchanged. For deg 90, (1,0,...) becomes about (0,1,...), and for deg −90 it
     * becomes about (0,−1,...).
     */
    public Point6D rotateXY(Point6D p, double deg) {

        // Results go to a separate array because both formulas read the old X and Y. Writing X
        // into p first would feed the already turned X into the Y formula.
        double[] temp = new double[p.get().length];

        // Callers pass degrees, but Math.cos and Math.sin need radians, so 90 becomes π/2 here.
        deg = Math.toRadians(deg);

        temp[0] = (p.getX() * Math.cos(deg)) + (p.getY() * -Math.sin(deg));
        temp[1] = (p.getX() * Math.sin(deg)) + (p.getY() * Math.cos(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getW();

        // The point is changed in place and returned, so one Point6D can be passed through several
        // rotations in a row.
        p.set(temp);

        return p;
    }

    /**
     * One fixed step of Global.delta degrees in the X-Y plane, using the precomputed trig. Only
     * the sign of the sign argument matters: above 0 turns forward, and 0 or below turns back.
     * With delta .4, (1,0,...) becomes about (0.99998, 0.00698,...).
     */
    public Point6D fastrotXY(Point6D p, int sign) {

        // As in rotateXY, the old X and Y must both be read before anything is written back, hence
        // the separate array.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getY() * -Global.sindelta);
            temp[1] = (p.getX() * Global.sindelta) + (p.getY() * Global.cosdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            // The cached values for −delta equal cosdelta and −sindelta. A forward step followed
            // by a back step therefore undoes itself, up to rounding.
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getY() * -Global.sinnegdelta);
            temp[1] = (p.getX() * Global.sinnegdelta) + (p.getY() * Global.cosnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns X toward Z, leaving Y, U, V and W alone. For deg 90, (1,0,0,...) becomes
     * about (0,0,1,...), and (0,0,1,...) becomes about (−1,0,0,...).
     */
    public Point6D rotateXZ(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        // Both new values use the old X and Z from p's getters, which still hold the unrotated
        // point until set is called.
        temp[0] = p.getX() * Math.cos(deg) + (p.getZ() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getX() * Math.sin(deg) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-Z plane; sign above 0 turns forward, and 0 or below turns back.
     */
    public Point6D fastrotXZ(Point6D p, int sign) {

        // With delta .4, sixty forward steps add up to a 24 degree turn in this plane, give or
        // take rounding from the repeated products.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = (p.getX() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns X toward U, index 3 in the array, while indices 1, 2, 4 and 5 are copied.
     * For deg 30, (1,0,0,0,...) becomes about (0.866,0,0,0.5,...).
     */
    public Point6D rotateXU(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        // For deg 0, cos is 1 and sin is 0, so the point comes back unchanged apart from being
        // copied through temp.
        temp[0] = p.getX() * Math.cos(deg) + (p.getU() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getX() * Math.sin(deg) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-U plane; sign of 0 or below turns back.
     */
    public Point6D fastrotXU(Point6D p, int sign) {

        // Only X and U change, and the step is a pure rotation, so the point's distance from the
        // origin stays the same at each step.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getX() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns X toward V, stored at index 4. For deg 180, cos is −1 and sin is about 0,
     * so X and V both flip sign: X 2 and V 3 become about −2 and −3.
     */
    public Point6D rotateXV(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX() * Math.cos(deg) + (p.getV() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getX() * Math.sin(deg) + (p.getV() * Math.cos(deg));
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-V plane; sign of 0 or below turns back.
     */
    public Point6D fastrotXV(Point6D p, int sign) {

        // One call moves the point by delta degrees in this plane. How fast the turn goes
        // therefore depends on how often callers invoke it and on the delta the cached trig was
        // computed from.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getX() * Global.sindelta) + (p.getV() * Global.cosdelta);
            temp[5] = p.getW();
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getX() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns X toward W, the last index, 5. For deg 45, (1,...,0) becomes about
     * (0.707,...,0.707), and (1,...,1) becomes about (0,...,1.414).
     */
    public Point6D rotateXW(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX() * Math.cos(deg) + (p.getW() * -Math.sin(deg));
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getX() * Math.sin(deg) + (p.getW() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the X-W plane; sign of 0 or below turns back.
     */
    public Point6D fastrotXW(Point6D p, int sign) {

        // With delta .4, the back branch takes (0,...,1) to about (0.00698,...,0.99998), since x'
        // = −W·sin(−delta).
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = (p.getX() * Global.cosdelta) + (p.getW() * -Global.sindelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getX() * Global.sindelta) + (p.getW() * Global.cosdelta);
        }else{
            temp[0] = (p.getX() * Global.cosnegdelta) + (p.getW() * -Global.sinnegdelta);
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getX() * Global.sinnegdelta) + (p.getW() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns Y toward Z, with X kept at index 0 and U, V and W copied. For deg 90,
     * (0,1,0,...) becomes about (0,0,1,...).
     */
    public Point6D rotateYZ(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY() * Math.cos(deg) + (p.getZ() * -Math.sin(deg));
        temp[2] = p.getY() * Math.sin(deg) + (p.getZ() * Math.cos(deg));
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-Z plane; sign of 0 or below turns back.
     */
    public Point6D fastrotYZ(Point6D p, int sign) {

        // With delta .4, the forward branch takes (0,1,0,...) to about (0,0.99998,0.00698,...).
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getZ() * -Global.sindelta);
            temp[2] = (p.getY() * Global.sindelta) + (p.getZ() * Global.cosdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getZ() * -Global.sinnegdelta);
            temp[2] = (p.getY() * Global.sinnegdelta) + (p.getZ() * Global.cosnegdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        // set is called only after all six slots of temp are filled from the old coordinates.
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns Y toward U at index 3. For deg 60, (0,1,0,0,...) becomes about
     * (0,0.5,0,0.866,...).
     */
    public Point6D rotateYU(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY() * Math.cos(deg) + (p.getU() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = p.getY() * Math.sin(deg) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-U plane; sign of 0 or below turns back.
     */
    public Point6D fastrotYU(Point6D p, int sign) {

        // Two forward steps equal one turn of 2·delta, so with delta .4 they match rotateYU(p,
        // 0.8) up to rounding.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = (p.getY() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns Y toward V at index 4, while X, Z, U and W are copied. For deg −90,
     * (0,1,0,0,0,...) becomes about (0,0,0,0,−1,...).
     */
    public Point6D rotateYV(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY() * Math.cos(deg) + (p.getV() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getY() * Math.sin(deg) + (p.getV() * Math.cos(deg));
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-V plane; sign of 0 or below turns back.
     */
    public Point6D fastrotYV(Point6D p, int sign) {

        // Both branches write all six slots, copying the four axes outside the Y-V plane so the
        // later set stores them with equal values.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getY() * Global.sindelta) + (p.getV() * Global.cosdelta);
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getY() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
            temp[5] = p.getW();
        }
        p.set(temp);

        return p;
    }

    /**
     * Positive deg turns Y toward W at index 5. For deg 90, (0,1,...,0) becomes about (0,0,...,1),
     * and (0,0,...,1) becomes about (0,−1,...,0).
     */
    public Point6D rotateYW(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY() * Math.cos(deg) + (p.getW() * -Math.sin(deg));
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getY() * Math.sin(deg) + (p.getW() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Y-W plane; sign of 0 or below turns back.
     */
    public Point6D fastrotYW(Point6D p, int sign) {

        // Each step costs four multiplications and two additions, since the trig values come
        // precomputed from Global.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosdelta) + (p.getW() * -Global.sindelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getY() * Global.sindelta) + (p.getW() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = (p.getY() * Global.cosnegdelta) + (p.getW() * -Global.sinnegdelta);
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getY() * Global.sinnegdelta) + (p.getW() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns Z toward U, while X, Y, V and W are copied. For deg 90, (0,0,1,0,...)
     * becomes about (0,0,0,1,...).
     */
    public Point6D rotateZU(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ() * Math.cos(deg) + (p.getU() * -Math.sin(deg));
        temp[3] = p.getZ() * Math.sin(deg) + (p.getU() * Math.cos(deg));
        temp[4] = p.getV();
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-U plane; sign of 0 or below turns back.
     */
    public Point6D fastrotZU(Point6D p, int sign) {

        // With delta .4, 900 forward steps make a full 360 degree turn in the Z-U plane, bringing
        // the point back to about its start.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getU() * -Global.sindelta);
            temp[3] = (p.getZ() * Global.sindelta) + (p.getU() * Global.cosdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getU() * -Global.sinnegdelta);
            temp[3] = (p.getZ() * Global.sinnegdelta) + (p.getU() * Global.cosnegdelta);
            temp[4] = p.getV();
            temp[5] = p.getW();
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns Z toward V at index 4. For deg 90, Z 2 and V 3 become about Z −3 and V 2.
     */
    public Point6D rotateZV(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ() * Math.cos(deg) + (p.getV() * -Math.sin(deg));
        temp[3] = p.getU();
        temp[4] = p.getZ() * Math.sin(deg) + (p.getV() * Math.cos(deg));
        temp[5] = p.getW();
        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-V plane; sign of 0 or below turns back.
     */
    public Point6D fastrotZV(Point6D p, int sign) {

        // Indices 2 and 4 change, and 0, 1, 3 and 5 are copied unchanged in both branches.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[3] = p.getU();
            temp[4] = (p.getZ() * Global.sindelta) + (p.getV() * Global.cosdelta);
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[3] = p.getU();
            temp[4] = (p.getZ() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
            temp[5] = p.getW();
        }
        p.set(temp);

        return p;
    }

    /**
     * Positive deg turns Z toward W at index 5. For deg 90, (0,0,1,...,0) becomes about
     * (0,0,0,...,1).
     */
    public Point6D rotateZW(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ() * Math.cos(deg) + (p.getW() * -Math.sin(deg));
        temp[3] = p.getU();
        temp[4] = p.getV();
        temp[5] = p.getZ() * Math.sin(deg) + (p.getW() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the Z-W plane; sign of 0 or below turns back.
     */
    public Point6D fastrotZW(Point6D p, int sign) {

        // With delta .4, the back branch takes (0,0,1,...,0) to about (0,0,0.99998,...,−0.00698).
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosdelta) + (p.getW() * -Global.sindelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getZ() * Global.sindelta) + (p.getW() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = (p.getZ() * Global.cosnegdelta) + (p.getW() * -Global.sinnegdelta);
            temp[3] = p.getU();
            temp[4] = p.getV();
            temp[5] = (p.getZ() * Global.sinnegdelta) + (p.getW() * Global.cosnegdelta);
        }

        p.set(temp);

        return p;
    }

    /**
     * Positive deg turns U toward V, while the first three axes and W are copied. For deg 90, U 1
     * and V 0 become about U 0 and V 1.
     */
    public Point6D rotateUV(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU() * Math.cos(deg) + (p.getV() * -Math.sin(deg));
        temp[4] = p.getU() * Math.sin(deg) + (p.getV() * Math.cos(deg));
        temp[5] = p.getW();

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the U-V plane; sign of 0 or below turns back.
     */
    public Point6D fastrotUV(Point6D p, int sign) {

        // Forward turns U toward V by delta, and back turns V toward U by the same amount.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosdelta) + (p.getV() * -Global.sindelta);
            temp[4] = (p.getU() * Global.sindelta) + (p.getV() * Global.cosdelta);
            temp[5] = p.getW();
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosnegdelta) + (p.getV() * -Global.sinnegdelta);
            temp[4] = (p.getU() * Global.sinnegdelta) + (p.getV() * Global.cosnegdelta);
            temp[5] = p.getW();
        }

        p.set(temp);

        return p;
    }

    /**
     * Positive deg turns U toward W, skipping V at index 4. For deg 90, U 1 and W 0 become U about
     * 0 and W 1.
     */
    public Point6D rotateUW(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU() * Math.cos(deg) + (p.getW() * -Math.sin(deg));
        temp[4] = p.getV();
        temp[5] = p.getU() * Math.sin(deg) + (p.getW() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the U-W plane; sign of 0 or below turns back.
     */
    public Point6D fastrotUW(Point6D p, int sign) {

        // As in the other fastrot methods, the step size is whatever delta held when Global
        // computed its cached trig. Changing Global.delta alone does not alter this step unless
        // the cached values are also recomputed.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosdelta) + (p.getW() * -Global.sindelta);
            temp[4] = p.getV();
            temp[5] = (p.getU() * Global.sindelta) + (p.getW() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = (p.getU() * Global.cosnegdelta) + (p.getW() * -Global.sinnegdelta);
            temp[4] = p.getV();
            temp[5] = (p.getU() * Global.sinnegdelta) + (p.getW() * Global.cosnegdelta);
        }
        p.set(temp);
        return p;
    }

    /**
     * Positive deg turns V toward W, the last two slots, while X, Y, Z and U are copied. For deg
     * 90, V 1 and W 0 become V about 0 and W 1, and for deg 270 they become V about 0 and W −1.
     */
    public Point6D rotateVW(Point6D p, double deg) {

        double[] temp = new double[p.get().length];

        deg = Math.toRadians(deg);

        temp[0] = p.getX();
        temp[1] = p.getY();
        temp[2] = p.getZ();
        temp[3] = p.getU();
        temp[4] = p.getV() * Math.cos(deg) + (p.getW() * -Math.sin(deg));
        temp[5] = p.getV() * Math.sin(deg) + (p.getW() * Math.cos(deg));

        p.set(temp);

        return p;
    }

    /**
     * One delta step in the V-W plane; sign of 0 or below turns back.
     */
    public Point6D fastrotVW(Point6D p, int sign) {

        // With delta .4, a forward step takes V 1 and W 0 to about V 0.99998 and W 0.00698.
        double[] temp = new double[p.get().length];

        if (sign > 0) {
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getV() * Global.cosdelta) + (p.getW() * -Global.sindelta);
            temp[5] = (p.getV() * Global.sindelta) + (p.getW() * Global.cosdelta);
        }else{
            temp[0] = p.getX();
            temp[1] = p.getY();
            temp[2] = p.getZ();
            temp[3] = p.getU();
            temp[4] = (p.getV() * Global.cosnegdelta) + (p.getW() * -Global.sinnegdelta);
            temp[5] = (p.getV() * Global.sinnegdelta) + (p.getW() * Global.cosnegdelta);
        }
        // The same point is handed back after set, matching every other method in this class.
        p.set(temp);

        return p;
    }
}
