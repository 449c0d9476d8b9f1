/*
 * Turns tabular data into GenericResultSet objects whose records hold each field as a string
 * attribute keyed by an unqualified QName. One path runs a Hibernate Criteria query that projects
 * properties under aliases and filters by equality, then maps each alias-keyed row to a record
 * plus fixed extra attributes. The other path walks a JDBC ResultSet and also fills header
 * metadata.
 */
package commons;

import commons.vo.GenericResultSet;
import commons.vo.Header;
import commons.vo.MetaData;
import commons.vo.Record;
import commons.vo.Records;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class ObjectModelUtils {

    public static GenericResultSet extractGenericResultSet(Session session, Class<?> entityClass,
                                                           Map<String, String> aliasAndValueMap,
                                                           Map<String, Object> filterMap, Map<String, String> extraAttributes) {

        // Rows come back as maps keyed by the alias values of aliasAndValueMap, because the query
        // uses ALIAS_TO_ENTITY_MAP.
        return extractGenericResultSet(getProjectedResultSet(session, entityClass, filterMap, aliasAndValueMap),
                extraAttributes);
    }

    public static GenericResultSet extractGenericResultSet(List<Object> rows, Map<String, String> extraAttributes) {

        final GenericResultSet rs = new GenericResultSet();
        final Records records = new Records();
        rs.setRecords(records);

        final List<Record> recordList = records.getRecord();

        // Each row must be a Map; the double cast only silences generics, so another element type
        // fails here with ClassCastException.
        for (Map<String, Object> fieldsMap : (List<Map<String, Object>>) (List<?>) rows) {
            final Record record = new Record();
            final Map<QName, String> otherAttributes = record.getOtherAttributes();

            Object value;
            String valueStr;
            for (Map.Entry<String, Object> entry : fieldsMap.entrySet()) {
                // Nulls become empty strings, and byte arrays are decoded with the platform
                // default charset.
                if ((value = entry.getValue()) == null) {
                    valueStr = Constants.EMPTY_STR;
                } else if (value instanceof byte[]) {
                    valueStr = new String((byte[]) value);
                } else {
                    valueStr = value.toString();
                }

                otherAttributes.put(new QName(null, entry.getKey()), valueStr);
            }

            if (extraAttributes != null) {
                // Extras are put after the row's fields, so an extra key equal to a field alias
                // replaces that field's value in every record.
                for (Map.Entry<String, String> entry : extraAttributes.entrySet()) {
                    otherAttributes.put(new QName(null, entry.getKey()), entry.getValue());
                }
            }

            recordList.add(record);
        }

        return rs;
    }

    private static List<Object> getProjectedResultSet(Session session, Class<?> entityClass,
                                                      Map<String, Object> filterMap, Map<String, String> aliasAndValueMap) {

        final Criteria criteria = session.createCriteria(entityClass).setProjection(
                getProjectionList(aliasAndValueMap)).setResultTransformer(Transformers.ALIAS_TO_ENTITY_MAP);

        // Each entry adds a property = value restriction, all combined with AND; a null map leaves
        // the query unfiltered.
        if (filterMap != null) {
            for (Map.Entry<String, Object> e : filterMap.entrySet()) {
                criteria.add(Restrictions.eq(e.getKey(), e.getValue()));
            }
        }

        return (List<Object>) criteria.list();
    }

    /**
     * Creates a projection list according to a map of property names and aliases.
     *
     * @param aliasAndValueMap The map whose keys are the projected properties and whose values are their aliases.
     * @return The projection list.
     */
    private static ProjectionList getProjectionList(Map<String, String> aliasAndValueMap) {

        final ProjectionList projectionList = Projections.projectionList();

        // For example, an entry name to label projects property name and exposes it in each row
        // map under the key label.
        for (Map.Entry<String, String> e : aliasAndValueMap.entrySet()) {
            projectionList.add(Projections.property(e.getKey()).as(e.getValue()));
        }

        return projectionList;
    }

    public static GenericResultSet toGenericResultSet(final ResultSet resultSet) throws SQLException {

        final GenericResultSet grs = new GenericResultSet();

        final ResultSetMetaData rsMetaData = resultSet.getMetaData();
        final int colCount = rsMetaData.getColumnCount();
        int rowCount = 0;

        final MetaData metaData = new MetaData();
        final List<Header> headers = metaData.getHeader();
        grs.setMetaData(metaData);

        final Records records = new Records();
        final List<Record> recordList = records.getRecord();
        grs.setRecords(records);

        while (resultSet.next()) {

            final Record record = new Record();
            final Map<QName, String> otherAttributes = record.getOtherAttributes();

            for (int i = 1; i <= colCount; i++) {
                final String label = rsMetaData.getColumnLabel(i);

                // Headers are built from the first row only
                if (rowCount == 0) {
                    final Header header = new Header();
                    // The label is split before each upper case letter and its first letter
                    // capitalised, so firstName gives First Name.
                    header.setDisplayName(GeneralUtils.normalizeString(label));
                    header.setName(label);
                    headers.add(header);
                }

                final String colValue = resultSet.getString(i);

                // SQL NULL is stored as the text null, unlike the Criteria path, which stores an
                // empty string.
                otherAttributes.put(new QName(null, label), colValue == null ? "null" : colValue);
            }

            recordList.add(record);

            // Any nonzero value stops header building after the first row; an empty ResultSet
            // leaves headers empty.
            rowCount = 1;
        }


        return grs;

    }
}
