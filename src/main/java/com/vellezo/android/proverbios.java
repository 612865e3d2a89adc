/*
 * Declares the empty class proverbios; main keeps a field of this type.
 */
package com.vellezo.android;

public class proverbios {
}
