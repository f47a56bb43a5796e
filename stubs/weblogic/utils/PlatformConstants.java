package weblogic.utils;

/**
 * Stand-in for WebLogic's platform constants: the line separator the generated glue puts in its
 * messages.
 */
public interface PlatformConstants {

    String EOL = System.getProperty("line.separator");
}
