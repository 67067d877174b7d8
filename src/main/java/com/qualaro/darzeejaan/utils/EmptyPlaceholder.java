/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.qualaro.darzeejaan.utils;

class EmptyPlaceholder {}
