/**
 * Stand-in for android-styled-dialogs' SimpleDialogFragment: an AlertDialog with title, message and
 * positive/negative buttons, built from its arguments. Buttons call ISimpleDialogListener on the
 * target fragment (with the target request code) or else the activity (with the builder's code).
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

import com.avast.android.dialogs.iface.ISimpleDialogListener;

public class SimpleDialogFragment extends DialogFragment {

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager fm) {
        return new SimpleDialogBuilder(context, fm);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(args.getCharSequence("title"));
        b.setMessage(args.getCharSequence("message"));
        if (args.getCharSequence("positive") != null) {
            b.setPositiveButton(args.getCharSequence("positive"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    ISimpleDialogListener l = listener();
                    if (l != null) {
                        l.onPositiveButtonClicked(requestCode());
                    }
                    dismiss();
                }
            });
        }
        if (args.getCharSequence("negative") != null) {
            b.setNegativeButton(args.getCharSequence("negative"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    ISimpleDialogListener l = listener();
                    if (l != null) {
                        l.onNegativeButtonClicked(requestCode());
                    }
                    dismiss();
                }
            });
        }
        // Only positive and negative buttons are built, so onNeutralButtonClicked is never called
        // here, while the library's builder also offers a neutral button.
        Dialog dialog = b.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean("cancelableOnTouchOutside", true));
        return dialog;
    }

    private int requestCode() {
        return getTargetFragment() != null ? getTargetRequestCode() : getArguments().getInt("requestCode");
    }

    private ISimpleDialogListener listener() {
        if (getTargetFragment() instanceof ISimpleDialogListener) {
            return (ISimpleDialogListener) getTargetFragment();
        }
        if (getActivity() instanceof ISimpleDialogListener) {
            return (ISimpleDialogListener) getActivity();
        }
        return null;
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager fm;
        private final Bundle args = new Bundle();
        private boolean cancelable = true;
        private Fragment target;
        private int targetRequestCode;

        protected SimpleDialogBuilder(Context context, FragmentManager fm) {
            this.fm = fm;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            args.putCharSequence("title", title);
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            args.putCharSequence("message", message);
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            args.putCharSequence("positive", text);
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            args.putCharSequence("negative", text);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            args.putInt("requestCode", requestCode);
            return this;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SimpleDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
            args.putBoolean("cancelableOnTouchOutside", cancelable);
            return this;
        }

        public SimpleDialogBuilder setTargetFragment(Fragment fragment, int requestCode) {
            this.target = fragment;
            this.targetRequestCode = requestCode;
            return this;
        }

        public DialogFragment show() {
            SimpleDialogFragment f = new SimpleDialogFragment();
            f.setArguments(args);
            f.setCancelable(cancelable);
            if (target != null) {
                f.setTargetFragment(target, targetRequestCode);
            }
            f.show(fm, "simple_dialog");
            return f;
        }
    }
}
