/*
 * Final class with no members, so it holds no ids.
 */
package com.qualaro.resourceids;

public final class EmptyResourceIds {
}
