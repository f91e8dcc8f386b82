/** Stand-in for android-styled-dialogs' ISimpleDialogListener: button callbacks of SimpleDialogFragment. */
package com.avast.android.dialogs.iface;

public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
