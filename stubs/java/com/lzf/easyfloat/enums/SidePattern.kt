// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves:
// where a float goes after it is dragged.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is dropped. */
    DEFAULT,
    /** Moves to the nearer of the left and right edges when dropped. */
    RESULT_HORIZONTAL
}
