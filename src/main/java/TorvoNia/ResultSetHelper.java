package TorvoNia;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Converts a JDBC ResultSet into String arrays of column names and column values. Reading values
 * may also throw IOException.
 */
public interface ResultSetHelper {
    /**
     * getColumnNames.
     *
     * @param rs a {@link java.sql.ResultSet} object.
     * @return a {@link java.lang.String} array.
     * @throws java.sql.SQLException if any.
     */
    public String[] getColumnNames(ResultSet rs) throws SQLException;

    /**
     * getColumnValues.
     *
     * @param rs a {@link java.sql.ResultSet} object.
     * @return a {@link java.lang.String} array.
     * @throws java.sql.SQLException if any.
     */
    public String[] getColumnValues(ResultSet rs) throws SQLException, IOException;


}
