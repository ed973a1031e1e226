/*
 * Empty class with no members or behavior.
 */
package com.qd.maindeer.a.y.os.util;

public class Marker {
}
