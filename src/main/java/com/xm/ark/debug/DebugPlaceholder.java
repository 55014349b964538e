/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.xm.ark.debug;

class DebugPlaceholder {
}
