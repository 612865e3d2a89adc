// Stand-in for B4A's HttpUtils2 library service (not served by any registry); named only as a field type.
package com.vellezo.android;

/**
 * Empty here, unlike B4A's HttpUtils2 service, which runs the HTTP jobs.
 */
public class httputils2service {
}
