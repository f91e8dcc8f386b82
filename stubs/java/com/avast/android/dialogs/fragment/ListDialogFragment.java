/**
 * Stand-in for android-styled-dialogs' ListDialogFragment: an AlertDialog listing items, built from
 * its arguments. A tap calls IListDialogListener on the target fragment (with the target request
 * code) or else the activity (with the builder's request code, 0 here).
 */
package com.avast.android.dialogs.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.avast.android.dialogs.iface.IListDialogListener;

public class ListDialogFragment extends DialogFragment {

    public static SimpleListDialogBuilder createBuilder(Context context, FragmentManager fm) {
        return new SimpleListDialogBuilder(context, fm);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CharSequence[] items = getArguments().getCharSequenceArray("items");
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(getArguments().getCharSequence("title"));
        b.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                IListDialogListener l = null;
                if (getTargetFragment() instanceof IListDialogListener) {
                    l = (IListDialogListener) getTargetFragment();
                } else if (getActivity() instanceof IListDialogListener) {
                    l = (IListDialogListener) getActivity();
                }
                int code = getTargetFragment() != null ? getTargetRequestCode() : getArguments().getInt("requestCode");
                if (l != null) {
                    l.onListItemSelected(items[which], which, code);
                }
                dismiss();
            }
        });
        return b.create();
    }

    public static class SimpleListDialogBuilder {
        private final FragmentManager fm;
        private final Bundle args = new Bundle();
        private Fragment target;
        private int targetRequestCode;

        /**
         * The context is dropped here; the library's builder keeps it, for instance to turn string
         * resource ids into text.
         */
        protected SimpleListDialogBuilder(Context context, FragmentManager fm) {
            this.fm = fm;
        }

        public SimpleListDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public SimpleListDialogBuilder setItems(CharSequence[] items) {
            args.putCharSequenceArray("items", items);
            return this;
        }

        public SimpleListDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            this.target = fragment;
            this.targetRequestCode = requestCode;
            return this;
        }

        public DialogFragment show() {
            ListDialogFragment f = new ListDialogFragment();
            f.setArguments(args);
            if (target != null) {
                f.setTargetFragment(target, targetRequestCode);
            }
            f.show(fm, "list_dialog");
            return f;
        }
    }
}
