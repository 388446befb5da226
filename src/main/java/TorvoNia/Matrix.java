package TorvoNia;

/**
 * Matrix arithmetic on plain double arrays, used to keep the rotation matrix t up to date.
 */
public class Matrix {

    /**
     * Returns a new array holding a times b. The number of columns of a must equal the number
     * of rows of b.
     */
    public static double[][] multiply(double[][] a, double[][] b) {
        double[][] product = new double[a.length][b[0].length];
        for (int i=0; i < a.length; i++) {
            for (int j=0; j < b[0].length; j++) {
                double sum = 0.0;
                for (int k=0; k < b.length; k++) {
                    sum = sum + a[i][k] * b[k][j];
                }
                product[i][j] = sum;
            }
        }
        return product;
    }
}
