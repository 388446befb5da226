/*
 * Builds Global.dims-square rotation matrices that turn one coordinate axis toward another, with
 * axes chosen from indices 0 to 8. The turn is either a given angle in degrees or a fixed step
 * angle taken from Global. gett and gettransform fill the shared scratch matrix transform with an
 * identity plus a 2x2 rotation block and return it. Each per-plane wrapper copies that result into
 * its own field, so the result survives the next rebuild of transform. Trigconstupdate must run
 * after Global.delta changes so that the step matrices use current cosines and sines, and
 * extractelements copies a finished matrix into Global.elements.
 */
package TorvoNia;

public class Utilities {
	
	 /**
	  * Scratch matrix rebuilt on every call to gett or gettransform; both return this same array,
	  * so a caller that keeps the returned reference sees it change on the next call for any
	  * plane.
	  */
	 public static double[][] transform = new double[Global.dims][Global.dims];
	 /**
	  * One matrix per plane, 36 in all, one for each pair of the nine axes; the wrappers below
	  * pass x=0, y=1, z=2, u=3, v=4, w=5, r=6, s=7, t=8. Each field is shared by the angle wrapper
	  * and the step wrapper of the same plane, so gettxy and gettransformxy overwrite each other's
	  * result.
	  */
	 public static double[][] transformxy = new double[Global.dims][Global.dims];
	 public static double[][] transformxz = new double[Global.dims][Global.dims];
	 public static double[][] transformxu = new double[Global.dims][Global.dims];
	 public static double[][] transformxv = new double[Global.dims][Global.dims];
	 public static double[][] transformxw = new double[Global.dims][Global.dims];
	 public static double[][] transformxr = new double[Global.dims][Global.dims];
	 public static double[][] transformxs = new double[Global.dims][Global.dims];
	 public static double[][] transformxt = new double[Global.dims][Global.dims];
	 public static double[][] transformyz = new double[Global.dims][Global.dims];
	 public static double[][] transformyu = new double[Global.dims][Global.dims];
	 public static double[][] transformyv = new double[Global.dims][Global.dims];
	 public static double[][] transformyw = new double[Global.dims][Global.dims];
	 public static double[][] transformyr = new double[Global.dims][Global.dims];
	 public static double[][] transformys = new double[Global.dims][Global.dims];
	 public static double[][] transformyt = new double[Global.dims][Global.dims];
	 public static double[][] transformzu = new double[Global.dims][Global.dims];
	 public static double[][] transformzv = new double[Global.dims][Global.dims];
	 public static double[][] transformzw = new double[Global.dims][Global.dims];
	 public static double[][] transformzr = new double[Global.dims][Global.dims];
	 public static double[][] transformzs = new double[Global.dims][Global.dims];
	 public static double[][] transformzt = new double[Global.dims][Global.dims];
	 public static double[][] transformuv = new double[Global.dims][Global.dims];
	 public static double[][] transformuw = new double[Global.dims][Global.dims];
	 public static double[][] transformur = new double[Global.dims][Global.dims];
	 public static double[][] transformus = new double[Global.dims][Global.dims];
	 public static double[][] transformut = new double[Global.dims][Global.dims];
	 public static double[][] transformvw = new double[Global.dims][Global.dims];
	 public static double[][] transformvr = new double[Global.dims][Global.dims];
	 public static double[][] transformvs = new double[Global.dims][Global.dims];
	 public static double[][] transformvt = new double[Global.dims][Global.dims];
	 public static double[][] transformwr = new double[Global.dims][Global.dims];
	 public static double[][] transformws = new double[Global.dims][Global.dims];
	 public static double[][] transformwt = new double[Global.dims][Global.dims];
	 public static double[][] transformrs = new double[Global.dims][Global.dims];
	 public static double[][] transformrt = new double[Global.dims][Global.dims];
	 public static double[][] transformst = new double[Global.dims][Global.dims];
	 
 /**
  * Turns axis 0 toward axis 1 by angdeg degrees. Example: angdeg 90 gives transformxy[0][1] = -1
  * and [1][0] = 1, with both diagonal entries near 6e-17 rather than exactly 0 because of rounding
  * in the cosine.
  */
 public static double[][] gettxy(double angdeg){
	 transformCopy(gett(0,1,angdeg),transformxy);
	 return transformxy;
 }
 public static double[][] gettxz(double angdeg){
	 transformCopy(gett(0,2,angdeg),transformxz);
	 return transformxz;
 }
 public static double[][] gettxu(double angdeg){
	 transformCopy(gett(0,3,angdeg),transformxu);
	 return transformxu;
 }
 public static double[][] gettxv(double angdeg){
	 transformCopy(gett(0,4,angdeg),transformxv);
	 return transformxv;
 }
 public static double[][] gettxw(double angdeg){
	 transformCopy(gett(0,5,angdeg),transformxw);
	 return transformxw;
 }
 public static double[][] gettxr(double angdeg){
	 transformCopy(gett(0,6,angdeg),transformxr);
	 return transformxr;
 }
 public static double[][] gettxs(double angdeg){
	 transformCopy(gett(0,7,angdeg),transformxs);
	 return transformxs;
 }
 /**
  * Index 8 is the highest axis used, so this wrapper and every other one that reaches index 8
  * needs Global.dims of at least 9; otherwise the writes in gett throw
  * ArrayIndexOutOfBoundsException.
  */
 public static double[][] gettxt(double angdeg){
	 transformCopy(gett(0,8,angdeg),transformxt);
	 return transformxt;
 }
 public static double[][] gettyz(double angdeg){
	 transformCopy(gett(1,2,angdeg),transformyz);
	 return transformyz;
 }
 public static double[][] gettyu(double angdeg){
	 transformCopy(gett(1,3,angdeg),transformyu);
	 return transformyu;
 }
 public static double[][] gettyv(double angdeg){
	 transformCopy(gett(1,4,angdeg),transformyv);
	 return transformyv;
 }
 public static double[][] gettyw(double angdeg){
	 transformCopy(gett(1,5,angdeg),transformyw);
	 return transformyw;
 }
 public static double[][] gettyr(double angdeg){
	 transformCopy(gett(1,6,angdeg),transformyr);
	 return transformyr;
 }
 public static double[][] gettys(double angdeg){
	 transformCopy(gett(1,7,angdeg),transformys);
	 return transformys;
 }
 /**
  * Like every angle wrapper, the return value is the per-plane field itself, not a fresh array, so
  * a second call with another angle replaces what an earlier caller received.
  */
 public static double[][] gettyt(double angdeg){
	 transformCopy(gett(1,8,angdeg),transformyt);
	 return transformyt;
 }
 public static double[][] gettzu(double angdeg){
	 transformCopy(gett(2,3,angdeg),transformzu);
	 return transformzu;
 }
 public static double[][] gettzv(double angdeg){
	 transformCopy(gett(2,4,angdeg),transformzv);
	 return transformzv;
 }
 public static double[][] gettzw(double angdeg){
	 transformCopy(gett(2,5,angdeg),transformzw);
	 return transformzw;
 }
 public static double[][] gettzr(double angdeg){
	 transformCopy(gett(2,6,angdeg),transformzr);
	 return transformzr;
 }
 public static double[][] gettzs(double angdeg){
	 transformCopy(gett(2,7,angdeg),transformzs);
	 return transformzs;
 }
 public static double[][] gettzt(double angdeg){
	 transformCopy(gett(2,8,angdeg),transformzt);
	 return transformzt;
 }
 public static double[][] gettuv(double angdeg){
	 transformCopy(gett(3,4,angdeg),transformuv);
	 return transformuv;
 }
 public static double[][] gettuw(double angdeg){
	 transformCopy(gett(3,5,angdeg),transformuw);
	 return transformuw;
 }
 public static double[][] gettur(double angdeg){
	 transformCopy(gett(3,6,angdeg),transformur);
	 return transformur;
 }
 public static double[][] gettus(double angdeg){
	 transformCopy(gett(3,7,angdeg),transformus);
	 return transformus;
 }
 public static double[][] gettut(double angdeg){
	 transformCopy(gett(3,8,angdeg),transformut);
	 return transformut;
 }
 public static double[][] gettvw(double angdeg){
	 transformCopy(gett(4,5,angdeg),transformvw);
	 return transformvw;
 }
 public static double[][] gettvr(double angdeg){
	 transformCopy(gett(4,6,angdeg),transformvr);
	 return transformvr;
 }
 public static double[][] gettvs(double angdeg){
	 transformCopy(gett(4,7,angdeg),transformvs);
	 return transformvs;
 }
 public static double[][] gettvt(double angdeg){
	 transformCopy(gett(4,8,angdeg),transformvt);
	 return transformvt;
 }
 public static double[][] gettwr(double angdeg){
	 transformCopy(gett(5,6,angdeg),transformwr);
	 return transformwr;
 }
 public static double[][] gettws(double angdeg){
	 transformCopy(gett(5,7,angdeg),transformws);
	 return transformws;
 }
 public static double[][] gettwt(double angdeg){
	 transformCopy(gett(5,8,angdeg),transformwt);
	 return transformwt;
 }
 public static double[][] gettrs(double angdeg){
	 transformCopy(gett(6,7,angdeg),transformrs);
	 return transformrs;
 }
 public static double[][] gettrt(double angdeg){
	 transformCopy(gett(6,8,angdeg),transformrt);
	 return transformrt;
 }
 public static double[][] gettst(double angdeg){
	 transformCopy(gett(7,8,angdeg),transformst);
	 return transformst;
 }
 
 /**
  * Step rotation in plane 0-1: a sign above zero turns by +Global.delta, and any other sign,
  * including zero, turns by -Global.delta, using the values cached by Trigconstupdate.
  */
 public static double[][] gettransformxy(int sign){
	transformCopy(gettransform(0,1,sign),transformxy);	 
	return transformxy;
 }
 public static double[][] gettransformxz(int sign){
	transformCopy(gettransform(0,2,sign),transformxz);
	return transformxz;
 }
 public static double[][]gettransformxu(int sign){
	transformCopy(gettransform(0,3,sign),transformxu);
	return transformxu;
 }
 public static double[][] gettransformxv(int sign){
	transformCopy(gettransform(0,4,sign),transformxv);
	return transformxv;
 }
 public static double[][] gettransformxw(int sign){
	transformCopy(gettransform(0,5,sign),transformxw);
	return transformxw;
 }
 public static double[][] gettransformxr(int sign){
	transformCopy(gettransform(0,6,sign),transformxr);
	return transformxr;
 }
 public static double[][] gettransformxs(int sign){
	transformCopy(gettransform(0,7,sign),transformxs);
	return transformxs;
 }
 public static double[][] gettransformxt(int sign){
	transformCopy(gettransform(0,8,sign),transformxt);
	return transformxt;
 }
 
 public static double[][] gettransformyz(int sign){
	transformCopy(gettransform(1,2,sign),transformyz);
	return transformyz;
 }
 public static double[][] gettransformyu(int sign){
	transformCopy(gettransform(1,3,sign),transformyu);
	return transformyu;
 }
 public static double[][] gettransformyv(int sign){
	transformCopy(gettransform(1,4,sign),transformyv);
	return transformyv;
 }
 public static double[][] gettransformyw(int sign){
	transformCopy(gettransform(1,5,sign),transformyw);
	return transformyw;
 }
 public static double[][] gettransformyr(int sign){
	transformCopy(gettransform(1,6,sign),transformyr);
	return transformyr;
}
 public static double[][] gettransformys(int sign){
	transformCopy(gettransform(1,7,sign),transformys);
	return transformys;
}
 public static double[][] gettransformyt(int sign){
	transformCopy(gettransform(1,8,sign),transformyt);
	return transformyt;
}
 /**
  * Same pattern as the other step wrappers; only the two axis indices differ, here 2 and 3.
  */
 public static double[][] gettransformzu(int sign){
	transformCopy(gettransform(2,3,sign),transformzu);
	return transformzu;
 }
 public static double[][] gettransformzv(int sign){
	transformCopy(gettransform(2,4,sign),transformzv);
	return transformzv;
 }
 public static double[][] gettransformzw(int sign){
	transformCopy(gettransform(2,5,sign),transformzw);
	return transformzw;
 }
 public static double[][] gettransformzr(int sign){
	transformCopy(gettransform(2,6,sign),transformzr);
	return transformzr;
 }
 public static double[][] gettransformzs(int sign){
	transformCopy(gettransform(2,7,sign),transformzs);
	return transformzs;
 }
 public static double[][] gettransformzt(int sign){
	transformCopy(gettransform(2,8,sign),transformzt);
	return transformzt;
 }
 public static double[][] gettransformuv(int sign){
	transformCopy(gettransform(3,4,sign),transformuv);
	 return transformuv;
 }
 public static double[][]gettransformuw(int sign){
	transformCopy(gettransform(3,5,sign),transformuw);
	return transformuw;
 }
 public static double[][] gettransformur(int sign){
	transformCopy(gettransform(3,6,sign),transformur);
	return transformur;
 }
 public static double[][] gettransformus(int sign){
	transformCopy(gettransform(3,7,sign),transformus);
	return transformus;
}
 /**
  * Rotation in the plane of axes 3 and 8; the result lands in transformut, which gettut also
  * writes.
  */
 public static double[][] gettransformut(int sign){
	transformCopy(gettransform(3,8,sign),transformut);
	return transformut;
}
 public static double[][] gettransformvw(int sign){
	transformCopy(gettransform(4,5,sign),transformvw);
	return transformvw;
}
 public static double[][] gettransformvr(int sign){
	transformCopy(gettransform(4,6,sign),transformvr);
	 return transformvr;
}
 public static double[][] gettransformvs(int sign){
	transformCopy(gettransform(4,7,sign),transformvs);
	return transformvs;
 }
 public static double[][] gettransformvt(int sign){
	transformCopy(gettransform(4,8,sign),transformvt);
	 return transformvt;
 }
 public static double[][] gettransformwr(int sign){
	transformCopy(gettransform(5,6,sign),transformwr);
	return transformwr;
 }
 public static double[][] gettransformws(int sign){
	transformCopy(gettransform(5,7,sign),transformws);
	return transformws;
 }
 public static double[][] gettransformwt(int sign){
	transformCopy(gettransform(5,8,sign),transformwt);
	return transformwt;
 }
 public static double[][] gettransformrs(int sign){
	transformCopy(gettransform(6,7,sign),transformrs);
	return transformrs;
}
 public static double[][] gettransformrt(int sign){
	transformCopy(gettransform(6,8,sign),transformrt);
	return transformrt;
}
 public static double[][] gettransformst(int sign){
	transformCopy(gettransform(7,8,sign),transformst);
	return transformst;
}
 
  /**
   * Builds the fixed-step rotation from the four cached trig values rather than calling Math.cos
   * or Math.sin. Callers must run Trigconstupdate after changing Global.delta, or they get the
   * previous step. index1 and index2 must differ and both must be below Global.dims.
   */
  public static double[][] gettransform(int index1, int index2, int sign){
	   // Reset to identity first, so that only the 2x2 block at rows and columns index1 and index2
	   // differs and every other axis is left unchanged.
	   for(int i=0;i<Global.dims;i=i+1){
		for(int j=0;j<Global.dims;j=j+1){
			if(i == j){
				transform[i][j] = 1.0D;
			}
			else{
				transform[i][j] = 0.0D;
			}
		}		
	   }
	   	   
	   //forward rotation
	   if(sign > 0){
		// Column index1 becomes (cos, sin) in those two coordinates, so a vector along index1
		// turns toward index2. Example: with delta 10 the block is [[0.985, -0.174], [0.174,
		// 0.985]].
		transform[index1][index1] = Global.cosdelta;
		transform[index1][index2] = -Global.sindelta;
		transform[index2][index1] = Global.sindelta;
		transform[index2][index2] = Global.cosdelta;
	   }
	   //reverse rotation
	   else{
		// Since cos(-d) = cos(d) and sin(-d) = -sin(d), this block is the transpose of the forward
		// one. A forward step followed by a reverse step in the same plane therefore multiplies
		// back to the identity, up to rounding.
		transform[index1][index1] = Global.cosnegdelta;
		transform[index1][index2] = -Global.sinnegdelta;
		transform[index2][index1] = Global.sinnegdelta;
		transform[index2][index2] = Global.cosnegdelta;
	   }
	   return transform;
	   }
  
  // rotation by angdeg degrees in the plane spanned by axes index1 and index2
  public static double[][] gett(int index1, int index2, double angdeg){
	   // Same reset as in gettransform; without it, the entries from the previous plane's block
	   // would remain in the shared transform.
	   for(int i=0;i<Global.dims;i=i+1){
		for(int j=0;j<Global.dims;j=j+1){
			if(i == j){
				transform[i][j] = 1.0D;
			}
			else{
				transform[i][j] = 0.0D;
			}
		}		
	   }
	   	   	   
	// The angle is converted from degrees on each use, and any double is accepted. Angles that
	// differ by 360 give the same matrix up to rounding, and a negative angdeg turns index1 away
	// from index2.
	transform[index1][index1] = Math.cos(Math.toRadians(angdeg));
	transform[index1][index2] = -Math.sin(Math.toRadians(angdeg));
	transform[index2][index1] = Math.sin(Math.toRadians(angdeg));
	transform[index2][index2] = Math.cos(Math.toRadians(angdeg));
	   
	   return transform;
  }
	
  /**
   * Copies element by element over the top-left Global.dims square, so both arrays must be at
   * least that large. The destination array is reused in place, so references to it held elsewhere
   * see the new values.
   */
  public static void transformCopy(double[][] fromtransform, double[][] totransform){
	   for(int i=0;i<Global.dims;i=i+1){
		for(int j=0;j<Global.dims;j=j+1){
			totransform[i][j] = fromtransform[i][j];
		}		
	   }  
  }

  /**
   * Copies a matrix into Global.elements by value, so later rebuilding of transform or of the
   * per-plane fields does not change Global.elements.
   */
  public static void extractelements(double[][] tmatrix){
	for(int i = 0; i < Global.dims; i=i+1){
		for(int j = 0; j < Global.dims; j=j+1){
			Global.elements[i][j] = tmatrix[i][j];
		}
	}
   } 
  
  /**
   * Caches the cosine and sine of +delta and -delta degrees for gettransform, and must be called
   * each time Global.delta changes. Example: delta 5 gives cosdelta ≈ 0.9962, sindelta ≈ 0.0872,
   * cosnegdelta ≈ 0.9962 and sinnegdelta ≈ -0.0872.
   */
  public static void Trigconstupdate(){
	Global.cosdelta = Math.cos(Math.toRadians(Global.delta));
			       Global.sindelta = Math.sin(Math.toRadians(Global.delta));									
			       Global.cosnegdelta = Math.cos(-1.0D*Math.toRadians(Global.delta));
			       Global.sinnegdelta = Math.sin(-1.0D*Math.toRadians(Global.delta));				
					
	}
  
  
}
