/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ql.maindeer.ui.adapter;

class UnusedTaskItem {
}
