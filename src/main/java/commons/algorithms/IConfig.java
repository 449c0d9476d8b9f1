package commons.algorithms;

/**
 * Marker interface with no members.
 */
public interface IConfig {
	//place where we have common algorithm config params.
	//to be extended
}
