/*
 * Reads the header row of Global.INFILE to set the dimension count, row count and selection colour
 * in Global. It then opens the graph window class that matches that dimension count, from 3 to 9.
 */
package TorvoNia;

import au.com.bytecode.opencsv.CSVReader;
import java.io.FileReader;

public class Main {
    public static void main(String[] args){

        // Determine dimensionality of new graph from the data file
        try (CSVReader reader = new CSVReader(new FileReader(Global.INFILE))) {
            String[] nextLine;

            nextLine = reader.readNext();
            // Fields 0 and 1 are parsed as integers and fields 2 to 4 as floats. A short row, a
            // non-numeric field or an empty file jumps to the catch, so the Global values after
            // the failing one stay unset.
            Global.dims = Integer.parseInt(nextLine[0]);
            Global.numlines = Integer.parseInt(nextLine[1]);

            // 0-1 rgb color code of selection color
            Global.selcolor[0] = Float.parseFloat(nextLine[2]);
            Global.selcolor[1] = Float.parseFloat(nextLine[3]);
            Global.selcolor[2] = Float.parseFloat(nextLine[4]);

            reader.close();

        }catch(Exception e){System.out.println("Exception while reading csv file: "+e);}

        // Create a new graphics window for the data set of given dimensionality
        switch(Global.dims) {
            // Any other value matches no case, so no window opens. That includes the 0 that dims
            // keeps when reading fails.
            case 9:
                new Graph9D();
                break;
            case 8:
                new Graph8D();
                break;
            case 7:
                new Graph7D();
                break;
            case 6:
                new Graph6D();
                break;
            case 5:
                new Graph5D();
                break;
            case 4:
                new Graph4D();
                break;
            case 3:
                new Graph3D();
                break;
        }
    }
}
