package commons.vo;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the commons.vo package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: commons.vo
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DBConfiguration }
     * 
     */
    public DBConfiguration createDBConfiguration() {
        // Every create method returns a new, empty instance. List fields are null until they are
        // first read, primitives are zero, and required attributes are not set.
        return new DBConfiguration();
    }

    /**
     * Create an instance of {@link OlapAttribute }
     * 
     */
    public OlapAttribute createOlapAttribute() {
        return new OlapAttribute();
    }

    /**
     * Create an instance of {@link OlapLevel }
     * 
     */
    public OlapLevel createOlapLevel() {
        return new OlapLevel();
    }

    /**
     * Create an instance of {@link GraphHeader }
     * 
     */
    public GraphHeader createGraphHeader() {
        // A fresh GraphHeader has null strings, false flags and zero numbers. The caller has to
        // set every required attribute before marshalling if the output is meant to satisfy the
        // schema.
        return new GraphHeader();
    }

    /**
     * Create an instance of {@link OlapSet }
     * 
     */
    public OlapSet createOlapSet() {
        return new OlapSet();
    }

    /**
     * Create an instance of {@link ExtendedGraph }
     * 
     */
    public ExtendedGraph createExtendedGraph() {
        return new ExtendedGraph();
    }

    /**
     * Create an instance of {@link DoubleArray }
     * 
     */
    public DoubleArray createDoubleArray() {
        return new DoubleArray();
    }

    /**
     * Create an instance of {@link OlapHierarchy }
     * 
     */
    public OlapHierarchy createOlapHierarchy() {
        return new OlapHierarchy();
    }

    /**
     * Create an instance of {@link OlapData }
     * 
     */
    public OlapData createOlapData() {
        return new OlapData();
    }

    /**
     * Create an instance of {@link MapEntry }
     * 
     */
    public MapEntry createMapEntry() {
        return new MapEntry();
    }

    /**
     * Create an instance of {@link IntArray }
     * 
     */
    public IntArray createIntArray() {
        return new IntArray();
    }

    /**
     * Create an instance of {@link ByteParameter }
     * 
     */
    public ByteParameter createByteParameter() {
        return new ByteParameter();
    }

    /**
     * Create an instance of {@link SelectedAttributes }
     * 
     */
    public SelectedAttributes createSelectedAttributes() {
        return new SelectedAttributes();
    }

    /**
     * Create an instance of {@link MetaData }
     * 
     */
    public MetaData createMetaData() {
        return new MetaData();
    }

    /**
     * Create an instance of {@link BooleanParameter }
     * 
     */
    public BooleanParameter createBooleanParameter() {
        return new BooleanParameter();
    }

    /**
     * Create an instance of {@link ReportType }
     * 
     */
    public ReportType createReportType() {
        return new ReportType();
    }

    /**
     * Create an instance of {@link Record }
     * 
     */
    public Record createRecord() {
        return new Record();
    }

    /**
     * Create an instance of {@link OlapAssoc }
     * 
     */
    public OlapAssoc createOlapAssoc() {
        return new OlapAssoc();
    }

    /**
     * Create an instance of {@link GroupField }
     * 
     */
    public GroupField createGroupField() {
        return new GroupField();
    }

    /**
     * Create an instance of {@link Graph }
     * 
     */
    public Graph createGraph() {
        return new Graph();
    }

    /**
     * Create an instance of {@link CubeDim }
     * 
     */
    public CubeDim createCubeDim() {
        return new CubeDim();
    }

    /**
     * Create an instance of {@link FloatParameter }
     * 
     */
    public FloatParameter createFloatParameter() {
        return new FloatParameter();
    }

    /**
     * Create an instance of {@link Header }
     * 
     */
    public Header createHeader() {
        return new Header();
    }

    /**
     * Create an instance of {@link CubeMeasure }
     * 
     */
    public CubeMeasure createCubeMeasure() {
        return new CubeMeasure();
    }

    /**
     * Create an instance of {@link Node }
     * 
     */
    public Node createNode() {
        return new Node();
    }

    /**
     * Create an instance of {@link IntParameter }
     * 
     */
    public IntParameter createIntParameter() {
        // The numeric attributes of a new IntParameter all start at 0, so minValue, maxValue and
        // interval are 0 until set.
        return new IntParameter();
    }

    /**
     * Create an instance of {@link GenericResultSet }
     * 
     */
    public GenericResultSet createGenericResultSet() {
        return new GenericResultSet();
    }

    /**
     * Create an instance of {@link ListParameter }
     * 
     */
    public ListParameter createListParameter() {
        // A new ListParameter has no values and multiple is null, which isMultiple reports as
        // false.
        return new ListParameter();
    }

    /**
     * Create an instance of {@link Edge }
     * 
     */
    public Edge createEdge() {
        return new Edge();
    }

    /**
     * Create an instance of {@link ReportDescriptor }
     * 
     */
    public ReportDescriptor createReportDescriptor() {
        return new ReportDescriptor();
    }

    /**
     * Create an instance of {@link Reports }
     * 
     */
    public Reports createReports() {
        return new Reports();
    }

    /**
     * Create an instance of {@link OlapQueryAxis }
     * 
     */
    public OlapQueryAxis createOlapQueryAxis() {
        return new OlapQueryAxis();
    }

    /**
     * Create an instance of {@link MetaConfiguration }
     * 
     */
    public MetaConfiguration createMetaConfiguration() {
        return new MetaConfiguration();
    }

    /**
     * Create an instance of {@link Grouping }
     * 
     */
    public Grouping createGrouping() {
        // A new Grouping has a null startIdx and an empty field list once that list is read.
        return new Grouping();
    }

    /**
     * Create an instance of {@link VisualData }
     * 
     */
    public VisualData createVisualData() {
        return new VisualData();
    }

    /**
     * Create an instance of {@link OlapCube }
     * 
     */
    public OlapCube createOlapCube() {
        return new OlapCube();
    }

    /**
     * Create an instance of {@link OlapSetFilter }
     * 
     */
    public OlapSetFilter createOlapSetFilter() {
        return new OlapSetFilter();
    }

    /**
     * Create an instance of {@link OlapQuery }
     * 
     */
    public OlapQuery createOlapQuery() {
        return new OlapQuery();
    }

    /**
     * Create an instance of {@link LongParameter }
     * 
     */
    public LongParameter createLongParameter() {
        // The long attributes of a new LongParameter all start at 0L.
        return new LongParameter();
    }

    /**
     * Create an instance of {@link Map }
     * 
     */
    public Map createMap() {
        // This Map is commons.vo.Map, not java.util.Map. Code that imports both has to qualify one
        // of them.
        return new Map();
    }

    /**
     * Create an instance of {@link Records }
     * 
     */
    public Records createRecords() {
        return new Records();
    }

    /**
     * Create an instance of {@link DoubleParameter }
     * 
     */
    public DoubleParameter createDoubleParameter() {
        return new DoubleParameter();
    }

    /**
     * Create an instance of {@link StringParameter }
     * 
     */
    public StringParameter createStringParameter() {
        return new StringParameter();
    }

    /**
     * Create an instance of {@link ExtendedConfiguration }
     * 
     */
    public ExtendedConfiguration createExtendedConfiguration() {
        return new ExtendedConfiguration();
    }

}
