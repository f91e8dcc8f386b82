/*
 * Takes a plate number typed in the input field and sent with the keyboard's search action, then
 * starts a NopolRequest through a ProjectSpiceManager that is started in onStart and stopped in
 * onStop. submitNopol removes spaces and reads the letters before the first digit. A bare B prefix
 * first asks the user to choose Jakarta or Banten, and onListItemSelected turns that answer into
 * the extra data passed to fetchNopol. The requesting flag allows one request at a time;
 * NopolSearchListener clears it when the result or the error arrives.
 */
package com.weltezo.ceknopol.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltezo.ceknopol.AppUtils;
import com.weltezo.stnk.R;
import com.arifariyan.baseassets.events.CacheEntry;
import com.arifariyan.baseassets.events.IndexedValue;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import np.weltezo.util.log.AppLogger;

import org.fentemex.baseinternet.project.ProjectSpiceManager;
import org.fentemex.baseinternet.requests.NopolRequest;
import com.avast.android.dialogs.fragment.ListDialogFragment;
import com.avast.android.dialogs.fragment.ListDialogFragment.SimpleListDialogBuilder;
import com.avast.android.dialogs.iface.IListDialogListener;
import com.devspark.appmsg.AppMsg;
import com.norbsoft.typefacehelper.TypefaceHelper;
import de.greenrobot.event.EventBus;

public class FragmentInput extends Fragment implements TextView.OnEditorActionListener, IListDialogListener
{

    @Bind(R.id.activity_input_input)
    EditText input;
    @Bind(R.id.loading)
    SmoothProgressBar loading;
    private ProjectSpiceManager requestManager = new ProjectSpiceManager();

    public static FragmentInput newInstance()
    {
        return new FragmentInput();
    }


    @OnClick(R.id.activity_input_info)
    void info()
    {
        // Posts an IndexedValue with a null value and index 4 on the default EventBus; the
        // fragment does nothing else on the click.
        EventBus.getDefault().post(new IndexedValue(null, 4));
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean handled = false;
        // Only IME_ACTION_SEARCH is consumed; returning false for other actions leaves them to the
        // EditText's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            submitNopol();
            handled = true;
        }
        return handled;
    }

    /**
     * Called only on single characters: parseDouble accepts "0" to "9" and throws for letters and
     * for symbols such as "." or "-", so each character counts as a digit or not.
     */
    private boolean isNumeric(String str)
    {
        try
        {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }

    /**
     * Holds the cleaned number from submitNopol until the list dialog answers in
     * onListItemSelected.
     */
    private String nopolNumber;
    /**
     * Identifies the region picker's answer in onListItemSelected().
     */
    protected final int dialogRequestCode = 30;

    /**
     * Package-private so NopolSearchListener can reset it when a request ends; while it is true,
     * fetchNopol ignores new calls.
     */
    boolean requesting = false;

    void submitNopol()
    {
        nopolNumber = input.getText().toString();
        // Emptiness is checked before spaces are removed, so text made only of spaces passes here
        // and continues as an empty string.
        if (nopolNumber.equalsIgnoreCase(""))
        {
            EventBus.getDefault().post(new CacheEntry("Harap masukkan nomor polisi", AppMsg.STYLE_ALERT));
        } else
        {
            AppUtils.hideKeyboard(getActivity());
            nopolNumber = nopolNumber.replace(" ", "");
            // the letters before the first digit form the region prefix
            String head = "";
            boolean foundDigit = false;
            for (int i = 0; i < nopolNumber.length(); i++)
            {
                Character c = nopolNumber.charAt(i);
                if (!foundDigit)
                {
                    if (!isNumeric(Character.toString(c)))
                    {
                        head += Character.toString(c);
                    } else
                    {
                        foundDigit = true;
                    }
                }
            }
            AppLogger.debug("HEAD " + head);
            // Example: "B 1234 XY" becomes "B1234XY" with head "B", so the region dialog opens;
            // "AB1234" gives head "AB" and is fetched at once with null extra data.
            if (head.equalsIgnoreCase("B"))
            {
                // A lone "B" also leads to the region dialog.
                if (nopolNumber.length() > 1)
                {
                    if (!isNumeric(Character.toString(nopolNumber.charAt(1))))
                    {
                        fetchNopol(nopolNumber, null);
                    } else
                    {
                        SimpleListDialogBuilder dialog = ListDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                                .setTitle("Pilih Daerah :")
                                .setItems(new String[]{"Jakarta", "Banten"})
                                .setTargetFragment(this, dialogRequestCode);
                        // The chosen index arrives in onListItemSelected(), keyed by dialogRequestCode.
                        dialog.show();
                    }
                } else
                {
                    SimpleListDialogBuilder dialog = ListDialogFragment.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                            .setTitle("Pilih Daerah :")
                            .setItems(new String[]{"Jakarta", "Banten"})
                            .setTargetFragment(this, dialogRequestCode);
                    dialog.show();
                }
            } else
            {
                fetchNopol(nopolNumber, null);
            }
        }
    }

    private void fetchNopol(String nopol, String data)
    {
        if (!requesting)
        {
            requesting = true;
            loading.setVisibility(View.VISIBLE);
            NopolRequest request;
            request = new NopolRequest(nopol, data);
            NopolSearchListener listener = new NopolSearchListener(this, nopol);
            // The listener holds this fragment and the plate, so it can hide loading, clear
            // requesting and report the result.
            requestManager.executeCached(request, listener);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        AppLogger.debug("");
        View viewer = inflater.inflate(
                R.layout.fragment_input, container, false);
        ButterKnife.bind(this, viewer);
        TypefaceHelper.typeface(viewer);
        input.setOnEditorActionListener(this);
        // AllCaps turns typed letters into capitals before the head prefix is compared.
        input.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        return viewer;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.debug("");
    }


    @Override
    public void onPause()
    {
        super.onPause();
        AppLogger.debug("");
    }

    @Override
    public void onDestroy() {
        AppLogger.debug("");
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager is started with the activity here and told to stop in onStop, which brackets
        // the time the fragment is started.
        requestManager.start(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        requestManager.shouldStop();
    }

    @Override
    public void onListItemSelected(CharSequence text, int which, int requestCode) {
        if (requestCode == dialogRequestCode) {
            // Index 0 (Jakarta) sends "B" and index 1 (Banten) sends "BANTEN" as the extra data;
            // any other index sends nothing.
            switch (which) {
                case 0:
                    fetchNopol(nopolNumber, "B");
                    break;
                case 1:
                    fetchNopol(nopolNumber, "BANTEN");
                    break;
            }
        }
    }
}
