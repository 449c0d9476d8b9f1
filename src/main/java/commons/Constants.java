/*
 * Shared keys of directory system properties, plain string values, the commons domain name, and
 * enums for configuration file extensions and resource modes.
 */
package commons;

/**
 * Commons Constants file.
 */
public interface Constants {

    /**
     * Directories constants.
     */
    String CONF_DIR_PROP = "conf.dir";

    String TEST_CONF_DIR_PROP = "test.conf.dir";

    String HIBERNATE_CONF_DIR_PROP = "hibernate.conf.dir";

    String HIBERNATE_CONF_LIB = "hibernate.conf.lib";

    String TEMP_DIR_PROP = "temp.dir";

    String ROOT_DIR_PROP = "root.dir";

    String EMPTY_STR = "";

    String WHITE_SPACE = " ";


    String COMMONS_DOMAIN = "commons";

    enum FileExt {
        xml,
        properties;

        public static FileExt getFileExt(String name) {
            // Matches by suffix alone, so any name ending in the enum name counts, dot or not;
            // other names give null.
            return name.endsWith(xml.name()) ? xml : name.endsWith(properties.name()) ? properties : null;
        }
    }

    enum Mode {
        INTERNAL,
        EXTERNAL,
        DEVELOP
    }

}
