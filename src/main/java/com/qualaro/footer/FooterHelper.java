/*
 * Declares an empty final class that has no members at all.
 */
package com.qualaro.footer;

public final class FooterHelper {
}
