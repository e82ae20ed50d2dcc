// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): a picker shown in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

public class BasePickerView {

    protected Dialog dialog;

    public void show() {
        dialog.show();
    }
}
