// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves:
// where a float shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only in the activity that created it. */
    CURRENT_ACTIVITY,
    /** While the app is in the foreground. */
    FOREGROUND
}
