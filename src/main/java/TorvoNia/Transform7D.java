/*
 * Rotates a seven-coordinate point in one coordinate plane at a time, for each of the 21 pairs
 * drawn from X, Y, Z, U, V, W and R (indices 0 to 6 of the point's array). Each plane has two
 * methods. One takes an angle in degrees and calls Math.cos and Math.sin. The other takes a
 * direction sign and uses the cosine and sine fields of Global. Every method builds a new array
 * from the old coordinates, passes it to the point's set method and returns that same point, so
 * the caller's object changes and calls can be chained; the class holds no state of its own.
 */
package TorvoNia;

public class Transform7D {

	// XY

	public Point7D rotateXY(Point7D dot, double theta) {

		// The new array takes the length of the point's current array, but indices 0 to 6 are
		// always written. That array must therefore hold at least seven values, or an
		// ArrayIndexOutOfBoundsException is thrown. Any entries past index 6 are left at 0.0.
		double[] temp = new double[dot.get().length];
		// theta is taken in degrees. For the pair (x, y) the result is x' = x cos - y sin and y' =
		// x sin + y cos. With x = 1, y = 0 and theta = 90, x' is about 6.1e-17 rather than exactly
		// 0, and y' is 1, because Math.cos of the converted angle is not exactly zero.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getY() * (-Math.sin(theta));
		temp[1] = dot.getX() * Math.sin(theta) + dot.getY() * Math.cos(theta);
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		// Both new values are computed from the old x and y before anything is written back.
		// Updating x in place first would make the y line use the already rotated x.
		dot.set(temp);

		return dot;
	}

	/**
	 * Same plane as rotateXY, but with a fixed step. dir greater than zero uses Global.cosdelta
	 * and Global.sindelta, while zero or any negative value uses Global.cosnegdelta and
	 * Global.sinnegdelta. The step depends on whatever those fields hold at the moment of the
	 * call, and no trigonometry is computed here.
	 */
	public Point7D fastrotXY(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		// Only the sign of dir matters: 1 and 100 give the same result, and 0 takes the else
		// branch.
		if (dir > 0) {

			temp[0] = dot.getX() * Global.cosdelta + dot.getY() * (-Global.sindelta);
			temp[1] = dot.getX() * Global.sindelta + dot.getY() * Global.cosdelta;
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX() * Global.cosnegdelta + dot.getY() * (-Global.sinnegdelta);
			temp[1] = dot.getX() * Global.sinnegdelta + dot.getY() * Global.cosnegdelta;
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		// As with the angle form, the mutated point itself is returned.
		dot.set(temp);

		return dot;
	}

	// XZ
	
	public Point7D rotateXZ(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// X turns towards Z while Y and U through R are copied. With x = 0, z = 2 and theta = 30,
		// x' = 2 times -sin 30° = -1 and z' = 2 cos 30° ≈ 1.732.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getZ() * (-Math.sin(theta));
		temp[1] = dot.getY();
		temp[2] = dot.getX() * Math.sin(theta) + dot.getZ() * Math.cos(theta);
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step version for the X–Z pair, with the same dir rule as fastrotXY; the results land
	 * in indices 0 and 2.
	 */
	public Point7D fastrotXZ(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];
 
		if (dir > 0) {

			temp[0] = dot.getX() * Global.cosdelta + dot.getZ() * (-Global.sindelta);
			temp[1] = dot.getY();
			temp[2] = dot.getX() * Global.sindelta + dot.getZ() * Global.cosdelta;
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX() * Global.cosnegdelta + dot.getZ() * (-Global.sinnegdelta);
			temp[1] = dot.getY();
			temp[2] = dot.getX() * Global.sinnegdelta + dot.getZ() * Global.cosnegdelta;
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// XU

	public Point7D rotateXU(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// X mixes with U at index 3. Every right-hand side reads from dot and never from temp, so
		// writing temp[0] before temp[3] cannot leak a new value into the second formula.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getU() * (-Math.sin(theta));
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getX() * Math.sin(theta) + dot.getU() * Math.cos(theta);
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}
	
	/**
	 * dir equal to zero selects the negative-step pair. A caller that passes 0 therefore still
	 * gets a turn in the negdelta direction, not an unchanged point.
	 */
	public Point7D fastrotXU(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX() * Global.cosdelta + dot.getU() * (-Global.sindelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getX() * Global.sindelta + dot.getU() * Global.cosdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX() * Global.cosnegdelta + dot.getU() * (-Global.sinnegdelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getX() * Global.sinnegdelta + dot.getU() * Global.cosnegdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// XV
	
	public Point7D rotateXV(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// For the angle form, the squared length of the pair is kept up to rounding. For x = 3, v
		// = 4 and any theta, x'² + v'² stays 25, because cos² + sin² = 1.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getV() * (-Math.sin(theta));
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getX() * Math.sin(theta) + dot.getV() * Math.cos(theta);
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * The X and V results go to indices 0 and 4, and the other five values are copied. Whether the
	 * length of (x, v) is kept depends on the values in Global, which this method does not check.
	 */
	public Point7D fastrotXV(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] =  dot.getX() * Global.cosdelta + dot.getV() * (-Global.sindelta);
			temp[1] =  dot.getY();
			temp[2] =  dot.getZ();
			temp[3] =  dot.getU();
			temp[4] =  dot.getX() * Global.sindelta + dot.getV() * Global.cosdelta;
			temp[5] =  dot.getW();
			temp[6] =  dot.getR();

		} else {

			temp[0] =  dot.getX() * Global.cosnegdelta + dot.getV() * (-Global.sinnegdelta);
			temp[1] =  dot.getY();
			temp[2] =  dot.getZ();
			temp[3] =  dot.getU();
			temp[4] =  dot.getX() * Global.sinnegdelta + dot.getV() * Global.cosnegdelta;
			temp[5] =  dot.getW();
			temp[6] =  dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// XW
	
	public Point7D rotateXW(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// A negative theta turns the other way. theta = -90 with x = 1, w = 0 gives x' ≈ 6.1e-17
		// and w' = -1.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getW() * (-Math.sin(theta));
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getX() * Math.sin(theta) + dot.getW() * Math.cos(theta);
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}
	
	
	/**
	 * Pairs X with W at index 5. One call with dir 1 followed by one with dir -1 restores the
	 * point only if the negdelta matrix is the inverse of the delta matrix, up to rounding.
	 */
	public Point7D fastrotXW(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX() * Global.cosdelta + dot.getW() * (-Global.sindelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getX() * Global.sindelta + dot.getW() * Global.cosdelta;
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX() * Global.cosnegdelta + dot.getW() * (-Global.sinnegdelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getX() * Global.sinnegdelta + dot.getW() * Global.cosnegdelta;
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// XR

	public Point7D rotateXR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// R sits at the last index, 6. theta = 180 with x = 2, r = 1 gives x' ≈ -2 and r' ≈ -1,
		// the point mirrored through the origin in that plane.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getX() * Math.sin(theta) + dot.getR() * Math.cos(theta);

		dot.set(temp);

		return dot;

	}
	
	/**
	 * Fixed step in the X–R plane, writing indices 0 and 6; dir follows the same sign rule as the
	 * other fast methods.
	 */
	public Point7D fastrotXR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getX() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] = dot.getX() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getX() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		dot.set(temp);

		return dot;

	}

	
	// YZ

	public Point7D rotateYZ(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// X is copied, and Y and Z mix. theta = 360 returns y and z only up to rounding, since
		// Math.sin of 2π is about -2.4e-16 rather than 0.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY() * Math.cos(theta) + dot.getZ() * (-Math.sin(theta));
		temp[2] = dot.getY() * Math.sin(theta) + dot.getZ() * Math.cos(theta);
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}
	
	/**
	 * Y and Z go to indices 1 and 2. Each call multiplies by the stored cosine and sine, so
	 * repeating it many times carries rounding error from one call into the next.
	 */
	public Point7D fastrotYZ(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX() ;
			temp[1] = dot.getY() * Global.cosdelta + dot.getZ() * (-Global.sindelta);
			temp[2] = dot.getY() * Global.sindelta + dot.getZ() * Global.cosdelta;
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosnegdelta + dot.getZ() * (-Global.sinnegdelta);
			temp[2] = dot.getY() * Global.sinnegdelta + dot.getZ() * Global.cosnegdelta;
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// YU

	public Point7D rotateYU(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Y at index 1 and U at index 3 mix, while Z between them is copied. With y = 1, u = 1 and
		// theta = 45, y' is about 0 and u' ≈ 1.414.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY() * Math.cos(theta) + dot.getU() * (-Math.sin(theta));
		temp[2] = dot.getZ();
		temp[3] = dot.getY() * Math.sin(theta) + dot.getU() * Math.cos(theta);
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step Y–U turn writing indices 1 and 3; X, Z, V, W and R pass through.
	 */
	public Point7D fastrotYU(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosdelta + dot.getU() * (-Global.sindelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getY() * Global.sindelta + dot.getU() * Global.cosdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosnegdelta + dot.getU() * (-Global.sinnegdelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getY() * Global.sinnegdelta + dot.getU() * Global.cosnegdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// YV

	public Point7D rotateYV(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Y mixes with V at index 4, and Z and U in between are copied unchanged.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY() * Math.cos(theta) + dot.getV() * (-Math.sin(theta));
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getY() * Math.sin(theta) + dot.getV() * Math.cos(theta);
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}
	
	/**
	 * Fixed-step Y–V turn at indices 1 and 4. Neither branch reads temp, so the lines within a
	 * branch can be reordered without changing the result.
	 */
	public Point7D fastrotYV(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosdelta + dot.getV() * (-Global.sindelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getY() * Global.sindelta + dot.getV() * Global.cosdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosnegdelta + dot.getV() * (-Global.sinnegdelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getY() * Global.sinnegdelta + dot.getV() * Global.cosnegdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// YW

	public Point7D rotateYW(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Y mixes with W at index 5. theta is used as given, so a value such as 370 acts like 10
		// apart from rounding.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY() * Math.cos(theta) + dot.getW() * (-Math.sin(theta));
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getY() * Math.sin(theta) + dot.getW() * Math.cos(theta);
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * The Y and W results go to indices 1 and 5; the remaining five coordinates are copied.
	 */
	public Point7D fastrotYW(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosdelta + dot.getW() * (-Global.sindelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getY() * Global.sindelta + dot.getW() * Global.cosdelta;
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosnegdelta + dot.getW() * (-Global.sinnegdelta); ;
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getY() * Global.sinnegdelta + dot.getW() * Global.cosnegdelta;
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}
	
	// YR

	public Point7D rotateYR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Y mixes with R at index 6. theta = 0 gives cos 1 and sin 0, so every coordinate comes
		// back equal to its input.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getY() * Math.sin(theta) + dot.getR() * Math.cos(theta);

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed step in the Y–R plane. A dir of 0 falls into the negative branch, as in every fast
	 * method here.
	 */
	public Point7D fastrotYR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getY() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getY() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		dot.set(temp);

		return dot;

	}

	// ZU

	public Point7D rotateZU(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Z and U are neighbours at indices 2 and 3. With z = 0, u = 5 and theta = 90, z' ≈ -5 and
		// u' ≈ 3.1e-16.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ() * Math.cos(theta) + dot.getU() * (-Math.sin(theta));
		temp[3] = dot.getZ() * Math.sin(theta) + dot.getU() * Math.cos(theta);
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step Z–U turn. The first two and last three coordinates are copied in both branches.
	 */
	public Point7D fastrotZU(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosdelta + dot.getU() * (-Global.sindelta);
			temp[3] = dot.getZ() * Global.sindelta + dot.getU() * Global.cosdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosnegdelta + dot.getU() * (-Global.sinnegdelta);
			temp[3] = dot.getZ() * Global.sinnegdelta + dot.getU() * Global.cosnegdelta;
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// ZV

	public Point7D rotateZV(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Z at index 2 mixes with V at index 4, and U at index 3 is copied across unchanged.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ() * Math.cos(theta) + dot.getV() * (-Math.sin(theta));
		temp[3] = dot.getU();
		temp[4] = dot.getZ() * Math.sin(theta) + dot.getV() * Math.cos(theta);
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step Z–V turn. Both branches differ only in which pair of Global fields they read.
	 */
	public Point7D fastrotZV(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosdelta + dot.getV() * (-Global.sindelta);
			temp[3] = dot.getU();
			temp[4] = dot.getZ() * Global.sindelta + dot.getV() * Global.cosdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosnegdelta + dot.getV() * (-Global.sinnegdelta);
			temp[3] = dot.getU();
			temp[4] = dot.getZ() * Global.sinnegdelta + dot.getV() * Global.cosnegdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// ZW

	public Point7D rotateZW(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// A NaN or infinite theta makes Math.cos and Math.sin return NaN. Both Z and W then become
		// NaN, even when one of them was 0, while the other five stay intact.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ() * Math.cos(theta) + dot.getW() * (-Math.sin(theta));
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getZ() * Math.sin(theta) + dot.getW() * Math.cos(theta);
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step Z–W turn writing indices 2 and 5.
	 */
	public Point7D fastrotZW(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosdelta + dot.getW() * (-Global.sindelta);
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getZ() * Global.sindelta + dot.getW() * Global.cosdelta;
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosnegdelta + dot.getW() * (-Global.sinnegdelta);
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getZ() * Global.sinnegdelta + dot.getW() * Global.cosnegdelta;
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// ZR

	public Point7D rotateZR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// Z mixes with R at index 6. The four coordinates between them, U, V and W plus X and Y
		// before, are copied.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));		
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getZ() * Math.sin(theta) + dot.getR() * Math.cos(theta);	

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step Z–R turn. Only indices 2 and 6 differ from the input.
	 */
	public Point7D fastrotZR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getZ() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getZ() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		dot.set(temp);

		return dot;

	}

	//UV

	public Point7D rotateUV(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// U and V at indices 3 and 4 mix, and the first three coordinates are copied. theta = 90
		// with u = 2, v = 3 gives u' ≈ -3 and v' ≈ 2.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU() * Math.cos(theta) + dot.getV() * (-Math.sin(theta));
		temp[4] = dot.getU() * Math.sin(theta) + dot.getV() * Math.cos(theta);
		temp[5] = dot.getW();
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step U–V turn. The new U and V both come from the old pair, since the reads go to dot.
	 */
	public Point7D fastrotUV(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosdelta + dot.getV() * (-Global.sindelta);
			temp[4] = dot.getU() * Global.sindelta + dot.getV() * Global.cosdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosnegdelta + dot.getV() * (-Global.sinnegdelta);
			temp[4] = dot.getU() * Global.sinnegdelta + dot.getV() * Global.cosnegdelta;
			temp[5] = dot.getW();
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// UW

	public Point7D rotateUW(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// U at index 3 mixes with W at index 5, and V at index 4 is copied.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU() * Math.cos(theta) + dot.getW() * (-Math.sin(theta));
		temp[4] = dot.getV();
		temp[5] = dot.getU() * Math.sin(theta) + dot.getW() * Math.cos(theta);
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step U–W turn with the usual dir sign rule.
	 */
	public Point7D fastrotUW(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosdelta + dot.getW() * (-Global.sindelta);
			temp[4] = dot.getV();
			temp[5] = dot.getU() * Global.sindelta + dot.getW() * Global.cosdelta;
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosnegdelta + dot.getW() * (-Global.sinnegdelta);
			temp[4] = dot.getV();
			temp[5] = dot.getU() * Global.sinnegdelta + dot.getW() * Global.cosnegdelta;
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// UR

	public Point7D rotateUR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// U mixes with R at index 6; V and W are copied between them.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));
		temp[4] = dot.getV();
		temp[5] = dot.getW();
		temp[6] = dot.getU() * Math.sin(theta) + dot.getR() * Math.cos(theta);

		dot.set(temp);

		return dot;

	}
	
	/**
	 * Fixed-step U–R turn writing indices 3 and 6.
	 */
	public Point7D fastrotUR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getU() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[4] = dot.getV();
			temp[5] = dot.getW();
			temp[6] = dot.getU() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		dot.set(temp);

		return dot;

	}

	// VW
	
	public Point7D rotateVW(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// V and W at indices 4 and 5 mix; X through U and R are copied.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV() * Math.cos(theta) + dot.getW() * (-Math.sin(theta));
		temp[5] = dot.getV() * Math.sin(theta) + dot.getW() * Math.cos(theta);
		temp[6] = dot.getR();

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step V–W turn. As elsewhere, no new array is returned; the changed point is.
	 */
	public Point7D fastrotVW(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV() * Global.cosdelta + dot.getW() * (-Global.sindelta);
			temp[5] = dot.getV() * Global.sindelta + dot.getW() * Global.cosdelta;
			temp[6] = dot.getR();

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV() * Global.cosnegdelta + dot.getW() * (-Global.sinnegdelta);
			temp[5] = dot.getV() * Global.sinnegdelta + dot.getW() * Global.cosnegdelta;
			temp[6] = dot.getR();

		}

		dot.set(temp);

		return dot;

	}

	// VR
	
	public Point7D rotateVR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// V at index 4 mixes with R at index 6, while W at index 5 stays as it was.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));
		temp[5] = dot.getW();
		temp[6] = dot.getV() * Math.sin(theta) + dot.getR() * Math.cos(theta);

		dot.set(temp);

		return dot;

	}

	/**
	 * Fixed-step V–R turn writing indices 4 and 6.
	 */
	public Point7D fastrotVR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[5] = dot.getW();
			temp[6] = dot.getV() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] = dot.getX();
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[5] = dot.getW();
			temp[6] = dot.getV() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		dot.set(temp);

		return dot;

	}

	// WR
	
	public Point7D rotateWR(Point7D dot, double theta) {

		double[] temp = new double[dot.get().length];
		// W and R are the last two indices, 5 and 6, so X through V are copied. With w = 1, r = 0
		// and theta = 30, w' ≈ 0.866 and r' = 0.5.
		theta = Math.toRadians(theta);

		temp[0] = dot.getX();
		temp[1] = dot.getY();
		temp[2] = dot.getZ();
		temp[3] = dot.getU();
		temp[4] = dot.getV();
		temp[5] = dot.getW() * Math.cos(theta) + dot.getR() * (-Math.sin(theta));
		temp[6] = dot.getW() * Math.sin(theta) + dot.getR() * Math.cos(theta);

		dot.set(temp);

		return dot;

	}
	
	/**
	 * Fixed-step W–R turn. It completes the set of 21 planes and follows the same dir rule and
	 * write-back order as the others.
	 */
	public Point7D fastrotWR(Point7D dot, int dir) {

		double[] temp = new double[dot.get().length];

		if (dir > 0) {

			temp[0] = dot.getX() ;
			temp[1] = dot.getY();
			temp[2] = dot.getZ();
			temp[3] = dot.getU();
			temp[4] = dot.getV();
			temp[5] = dot.getW() * Global.cosdelta + dot.getR() * (-Global.sindelta);
			temp[6] = dot.getW() * Global.sindelta + dot.getR() * Global.cosdelta;

		} else {

			temp[0] =  dot.getX() ;
			temp[1] =  dot.getY();
			temp[2] =  dot.getZ();
			temp[3] =  dot.getU();
			temp[4] =  dot.getV();
			temp[5] =  dot.getW() * Global.cosnegdelta + dot.getR() * (-Global.sinnegdelta);
			temp[6] =  dot.getW() * Global.sinnegdelta + dot.getR() * Global.cosnegdelta;

		}

		// The write-back happens only after both branches have filled all seven slots, so the
		// point is never left half updated by this method.
		dot.set(temp);

		return dot;

	}

}
