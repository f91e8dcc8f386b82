/** Stand-in for android-styled-dialogs' IListDialogListener: item callback of ListDialogFragment. */
package com.avast.android.dialogs.iface;

public interface IListDialogListener {
    void onListItemSelected(CharSequence value, int number, int requestCode);
}
