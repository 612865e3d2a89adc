// Stand-in for B4A's DateUtils library module (not served by any registry); named only as a field type.
package b4a.example;

/**
 * Empty here, unlike B4A's DateUtils module, which holds date and time functions.
 */
public class dateutils {
}
