// Stand-in for Android-PickerView 4.x (its wheel module, com.contrarywind), which no registry here serves:
// an option item that gives its own text for the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
