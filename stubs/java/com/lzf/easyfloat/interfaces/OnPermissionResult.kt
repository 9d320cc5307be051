// Stand-in for EasyFloat 1.3.x (com.lzf.easyfloat), which no registry here serves:
// tells whether the overlay permission is granted.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
