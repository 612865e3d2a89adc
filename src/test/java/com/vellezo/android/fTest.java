/*
 * Checks fixed inputs of f's helpers against exact results, passing null for the BA, including
 * texts longer than the width, an empty text, and a two-character pattern that counts 0 in banana.
 */
package com.vellezo.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class fTest {
    @Test
    public void stringHelpers() throws Exception {
        assertEquals("   ", f._spaces(null, 3));
        assertEquals("   42", f._padleft(null, "42", 5));
        assertEquals("def", f._padleft(null, "abcdef", 3));
        assertEquals("abc  ", f._padright(null, "abc", 5));
        assertEquals("abc", f._padright(null, "abcdef", 3));
        assertEquals(3, f._countchar(null, "a", "banana"));
        assertEquals(0, f._countchar(null, "a", ""));
        assertEquals(0, f._countchar(null, "an", "banana"));
    }
}
